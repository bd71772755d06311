package com.huawei.koodrive.utillib.slice;

/**
 * One part of a sliced file: its number, offset, size and hash context, as the slicer gives them.
 */
public class FilePartInfo {

    private int partNumber;

    private long partOffset;

    private long partSize;

    private long[] hashCtx;

    public int getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(int partNumber) {
        this.partNumber = partNumber;
    }

    public long getPartOffset() {
        return partOffset;
    }

    public void setPartOffset(long partOffset) {
        this.partOffset = partOffset;
    }

    public long getPartSize() {
        return partSize;
    }

    public void setPartSize(long partSize) {
        this.partSize = partSize;
    }

    public long[] getHashCtx() {
        return hashCtx;
    }

    public void setHashCtx(long[] hashCtx) {
        this.hashCtx = hashCtx;
    }
}
