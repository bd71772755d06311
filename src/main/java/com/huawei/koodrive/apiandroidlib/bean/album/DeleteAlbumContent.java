package com.huawei.koodrive.apiandroidlib.bean.album;

import java.util.List;

/**
 * Body of the album content deletion: the file references to take out of the album.
 */
public class DeleteAlbumContent {
    private List<FileMap> fileIds;

    public List<FileMap> getFileIds() {
        return fileIds;
    }

    public void setFileIds(List<FileMap> fileIds) {
        this.fileIds = fileIds;
    }
}
