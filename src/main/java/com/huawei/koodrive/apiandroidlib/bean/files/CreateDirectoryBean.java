package com.huawei.koodrive.apiandroidlib.bean.files;

import java.util.List;

/**
 * Body of the create-directory call: one folder named fileName under parentFolder[0] ("" = root).
 */
public class CreateDirectoryBean {
    private String containerId;
    private String fileType;
    private String fileName;
    private boolean hidden;
    private String scene;
    private int renameMode;
    private List<String> parentFolder;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public int getRenameMode() {
        return renameMode;
    }

    public void setRenameMode(int renameMode) {
        this.renameMode = renameMode;
    }

    public List<String> getParentFolder() {
        return parentFolder;
    }

    public void setParentFolder(List<String> parentFolder) {
        this.parentFolder = parentFolder;
    }
}
