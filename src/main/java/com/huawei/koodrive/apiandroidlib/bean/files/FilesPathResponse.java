/*
 * Response to a path request. It adds to BaseResponse two path strings, one built from file ids
 * and one from names, each stored as received.
 */
package com.huawei.koodrive.apiandroidlib.bean.files;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

/**
 * 文件路径返回类
 *
 */
public class FilesPathResponse extends BaseResponse {
    private String fileIdPath;
    private String namePath;

    public String getFileIdPath() {
        return fileIdPath;
    }

    public void setFileIdPath(String fileIdPath) {
        this.fileIdPath = fileIdPath;
    }

    public String getNamePath() {
        return namePath;
    }

    public void setNamePath(String namePath) {
        this.namePath = namePath;
    }
}
