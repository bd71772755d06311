/*
 * Holds a total size and two counts, of subdirectories and of subfiles, all as strings.
 */
package com.huawei.koodrive.apiandroidlib.bean.common;

public class StatsData {

    /**
     * Kept as a String, not a number, so callers parse it themselves; a value such as "1024" comes
     * back unchanged.
     */
    private String totalSize;

    private String subDirCount;

    private String subFileCount;

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getSubDirCount() {
        return subDirCount;
    }

    public void setSubDirCount(String subDirCount) {
        this.subDirCount = subDirCount;
    }

    public String getSubFileCount() {
        return subFileCount;
    }

    public void setSubFileCount(String subFileCount) {
        this.subFileCount = subFileCount;
    }

}
