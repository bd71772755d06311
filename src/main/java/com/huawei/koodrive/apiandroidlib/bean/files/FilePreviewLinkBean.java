package com.huawei.koodrive.apiandroidlib.bean.files;

/**
 * Preview-link request: only the file id, which goes into the path.
 */
public class FilePreviewLinkBean {
    private String fileId;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
