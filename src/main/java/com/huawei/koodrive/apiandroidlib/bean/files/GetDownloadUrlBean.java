package com.huawei.koodrive.apiandroidlib.bean.files;

import com.huawei.koodrive.apiandroidlib.bean.common.FileIdInfo;

import java.util.List;

/**
 * Body of the download-URL call: the files, each by id and container, to get links for.
 */
public class GetDownloadUrlBean {
    private List<FileIdInfo> files;

    public List<FileIdInfo> getFiles() {
        return files;
    }

    public void setFiles(List<FileIdInfo> files) {
        this.files = files;
    }
}
