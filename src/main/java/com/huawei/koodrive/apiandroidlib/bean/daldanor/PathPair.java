/*
 * Plain pair of strings that ties a local path to a target folder path. Both fields are null until
 * set, and neither setter checks its input.
 */
package com.huawei.koodrive.apiandroidlib.bean.daldanor;

public class PathPair {
    private String localPath;
    private String targetFolderPath;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getTargetFolderPath() {
        return targetFolderPath;
    }

    public void setTargetFolderPath(String targetFolderPath) {
        this.targetFolderPath = targetFolderPath;
    }
}
