/*
 * Value returned by ISliceFile.sliceFile, holding a list of file parts and a SHA-256 string; it
 * starts with an empty list and a null hash.
 */
package com.huawei.koodrive.utillib.slice;

import java.util.ArrayList;
import java.util.List;

public class SliceFileInfo {

    private List<FilePartInfo> filePartInfo;

    private String sha256;

    public SliceFileInfo() {
        this.filePartInfo = new ArrayList<FilePartInfo>();
    }

    public List<FilePartInfo> getFilePartInfo() {
        return filePartInfo;
    }

    /**
     * Stores the given reference as is, so a null list is accepted and returned later by
     * getFilePartInfo.
     */
    public void setFilePartInfo(List<FilePartInfo> filePartInfo) {
        this.filePartInfo = filePartInfo;
    }

    public String getSha256() {
        return sha256;
    }

    public void setSha256(String sha256) {
        this.sha256 = sha256;
    }
}
