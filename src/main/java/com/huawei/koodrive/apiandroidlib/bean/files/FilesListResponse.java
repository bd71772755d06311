/*
 * Response to a file list request. It adds to BaseResponse the returned file metadata list, a
 * category, a cursor for the next page and a search-completed flag.
 */
package com.huawei.koodrive.apiandroidlib.bean.files;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.FileListMetadata;

import java.util.List;

/**
 * 文件列表返回类
 *
 */
public class FilesListResponse extends BaseResponse {
    private List<FileListMetadata> files;
    private String category;
    private String nextCursor;
    /**
     * false when the response never set it.
     */
    private boolean searchCompleted;

    public List<FileListMetadata> getFiles() {
        return files;
    }

    public void setFiles(List<FileListMetadata> files) {
        this.files = files;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getNextCursor() {
        return nextCursor;
    }

    public void setNextCursor(String nextCursor) {
        this.nextCursor = nextCursor;
    }

    public boolean isSearchCompleted() {
        return searchCompleted;
    }

    public void setSearchCompleted(boolean searchCompleted) {
        this.searchCompleted = searchCompleted;
    }
}
