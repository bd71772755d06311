/*
 * Describes one file change: policy, changeType and deviceId as Strings, the affected File in
 * fileInfo and extra details in a FileChangeExtInfo. All five fields are null until set, and each
 * setter stores the given object by reference.
 */
package com.huawei.koodrive.apiandroidlib.bean.foldersync;

public class FileChangeInfo {
    private String policy;
    /**
     * changeType is free text; no allowed values are checked here.
     */
    private String changeType;
    private String deviceId;
    private File fileInfo;
    private FileChangeExtInfo extInfo;

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public File getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(File fileInfo) {
        this.fileInfo = fileInfo;
    }

    public FileChangeExtInfo getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(FileChangeExtInfo extInfo) {
        this.extInfo = extInfo;
    }
}
