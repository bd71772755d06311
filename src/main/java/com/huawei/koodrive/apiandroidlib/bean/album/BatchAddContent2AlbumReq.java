/*
 * Holds the list of file mappings for one batch add; the target album id travels separately in
 * BatchAddContent2AlbumReqEx.
 */
package com.huawei.koodrive.apiandroidlib.bean.album;

import java.util.List;

public class BatchAddContent2AlbumReq {
    private List<FileMap> fileIds;

    public List<FileMap> getFileIds() {
        return fileIds;
    }

    public void setFileIds(List<FileMap> fileIds) {
        this.fileIds = fileIds;
    }
}
