/*
 * Extra detail for one file change, attached to FileChangeInfo through its extInfo field, with
 * plain getters and setters and no checks.
 */
package com.huawei.koodrive.apiandroidlib.bean.foldersync;

public class FileChangeExtInfo {
    /**
     * moveType is a raw int with no named constants in this class and reads 0 when never set.
     */
    private int moveType;
    private String srcParentFileId;
    private String idPath;
    /**
     * localOperatedAt is a long that reads 0 when never set; no conversion is applied here.
     */
    private long localOperatedAt;

    public int getMoveType() {
        return moveType;
    }

    public void setMoveType(int moveType) {
        this.moveType = moveType;
    }

    public String getSrcParentFileId() {
        return srcParentFileId;
    }

    public void setSrcParentFileId(String srcParentFileId) {
        this.srcParentFileId = srcParentFileId;
    }

    public String getIdPath() {
        return idPath;
    }

    public void setIdPath(String idPath) {
        this.idPath = idPath;
    }

    public long getLocalOperatedAt() {
        return localOperatedAt;
    }

    public void setLocalOperatedAt(long localOperatedAt) {
        this.localOperatedAt = localOperatedAt;
    }
}
