/*
 * Records one upload piece by its sub hash, with whether it has finished and when, through plain
 * getters and setters.
 */
package com.huawei.koodrive.transfer.upload.bean;

public class UploadCacheItemBean {
    private String subHash;
    private boolean hasFinish;
    /**
     * Starts at 0 and keeps whatever value is set, with no conversion.
     */
    private long finishTime;

    public String getSubHash() {
        return subHash;
    }

    public void setSubHash(String subHash) {
        this.subHash = subHash;
    }

    public boolean isHasFinish() {
        return hasFinish;
    }

    public void setHasFinish(boolean hasFinish) {
        this.hasFinish = hasFinish;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }
}
