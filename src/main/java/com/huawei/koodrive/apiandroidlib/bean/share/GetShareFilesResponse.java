package com.huawei.koodrive.apiandroidlib.bean.share;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.ShareFileInfo;

import java.util.List;

/**
 * Reply to share-files: one page of the share's files and the cursor of the next page.
 */
public class GetShareFilesResponse extends BaseResponse {
    private List<ShareFileInfo> files;
    private String nextCursor;

    public List<ShareFileInfo> getFiles() {
        return files;
    }

    public void setFiles(List<ShareFileInfo> files) {
        this.files = files;
    }

    public String getNextCursor() {
        return nextCursor;
    }

    public void setNextCursor(String nextCursor) {
        this.nextCursor = nextCursor;
    }
}
