/*
 * Request for creating a task over files. It carries a FileInfo list, a source container id, a new
 * file path string and a list of paths to uncompress.
 */
package com.huawei.koodrive.apiandroidlib.bean.common;

import java.util.List;

public class CreateTaskInfoReq {
    private List<FileInfo> fileInfo;
    private String newFilePath;
    private String srcContainerId;
    private List<String> uncompressFilePaths;

    public List<FileInfo> getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(List<FileInfo> fileInfo) {
        this.fileInfo = fileInfo;
    }

    public String getNewFilePath() {
        return newFilePath;
    }

    public void setNewFilePath(String newFilePath) {
        this.newFilePath = newFilePath;
    }

    public String getSrcContainerId() {
        return srcContainerId;
    }

    public void setSrcContainerId(String srcContainerId) {
        this.srcContainerId = srcContainerId;
    }

    public List<String> getUncompressFilePaths() {
        return uncompressFilePaths;
    }

    /**
     * The path list is stored by reference without checks, so null or empty is accepted as is.
     * Nothing here ties these paths to the entries in fileInfo.
     */
    public void setUncompressFilePaths(List<String> uncompressFilePaths) {
        this.uncompressFilePaths = uncompressFilePaths;
    }
}
