/*
 * Describes one part of a multi-part transfer: its number, size, byte offset, a long array of hash
 * context, an upload URL and a part id. Values are kept exactly as set, with no check between
 * number, offset and size.
 */
package com.huawei.koodrive.apiandroidlib.bean.common;

public class MultiPartInfo {

    private int partNumber;

    private long partSize;

    /**
     * Held as a long, like partSize, so offsets beyond the int range fit.
     */
    private long partOffset;

    private long[] hashCtx;

    private String uploadUrl;

    private String partId;

    public int getPartNumber() {
        return this.partNumber;
    }

    public void setPartNumber(int partNumber) {
        this.partNumber = partNumber;
    }

    public long getPartSize() {
        return this.partSize;
    }

    public void setPartSize(long partSize) {
        this.partSize = partSize;
    }

    public long getPartOffset() {
        return this.partOffset;
    }

    public void setPartOffset(long partOffset) {
        this.partOffset = partOffset;
    }

    public long[] getHashCtx() {
        return this.hashCtx;
    }

    /**
     * Keeps the caller's array itself, not a copy, so changing its elements afterwards changes
     * what getHashCtx returns.
     */
    public void setHashCtx(long[] hashCtx) {
        this.hashCtx = hashCtx;
    }

    public String getUploadUrl() {
        return this.uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getPartId() {
        return this.partId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

}
