package com.huawei.koodrive.apiandroidlib.bean.common;

/**
 * One entry of an archive: name, path inside the archive and size.
 */
public class UncompressedFileInfo {
    private String fileName;
    private String filePath;
    private long size;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
