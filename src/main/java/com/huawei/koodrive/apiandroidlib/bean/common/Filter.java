/*
 * Search criteria for files, held as six strings: keyword, container, parent folder, file type,
 * update time range and owner.
 */
package com.huawei.koodrive.apiandroidlib.bean.common;

public class Filter {

    /**
     * 检索词
     */
    private String keyWord;

    /**
     * 文件容器ID
     */
    private String containerId;

    /**
     * 父文件夹ID
     */
    private String parentFolder;

    /**
     * 检索文件类型，具体见FileTypeEnum文件枚举类型
     */
    private String fileType;

    /**
     * 文件修改时间范围，见TimeRangeEnum枚举类型
     */
    private String updateTimeRange;

    /**
     * 文件创建者
     */
    private String ownerId;

    /**
     * No field is required, and an unset field stays null. This class itself does not combine,
     * validate or apply any of the criteria.
     */
    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getParentFolder() {
        return parentFolder;
    }

    public void setParentFolder(String parentFolder) {
        this.parentFolder = parentFolder;
    }

    public String getFileType() {
        return fileType;
    }

    /**
     * fileType and updateTimeRange hold values from the enums named in their field comments, but
     * as plain strings. Nothing here rejects a value outside those enums, so a wrong value is
     * stored unchanged and only shows up where it is read.
     */
    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getUpdateTimeRange() {
        return updateTimeRange;
    }

    public void setUpdateTimeRange(String updateTimeRange) {
        this.updateTimeRange = updateTimeRange;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
