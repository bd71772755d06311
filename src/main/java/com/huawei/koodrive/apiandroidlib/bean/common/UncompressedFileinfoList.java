package com.huawei.koodrive.apiandroidlib.bean.common;

import java.util.List;

/**
 * The entries of an archive.
 */
public class UncompressedFileinfoList {
    private List<UncompressedFileInfo> fileList;

    public List<UncompressedFileInfo> getFileList() {
        return fileList;
    }

    public void setFileList(List<UncompressedFileInfo> fileList) {
        this.fileList = fileList;
    }
}
