package com.huawei.koodrive.apiandroidlib.bean.files;

/**
 * Body of the file complete call: the created file's id and its sha256.
 */
public class FilesCompleteBean {
    private String fileId;
    private String sha256;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getSha256() {
        return sha256;
    }

    public void setSha256(String sha256) {
        this.sha256 = sha256;
    }
}
