package com.huawei.koodrive.apiandroidlib.bean.foldersync;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

import java.util.List;

/**
 * Reply to walk-file: one page of files under the parent and the cursor of the next page.
 */
public class WalkFileResp extends BaseResponse {
    private List<File> files;
    private String nextCursor;

    public List<File> getFiles() {
        return files;
    }

    public void setFiles(List<File> files) {
        this.files = files;
    }

    public String getNextCursor() {
        return nextCursor;
    }

    public void setNextCursor(String nextCursor) {
        this.nextCursor = nextCursor;
    }
}
