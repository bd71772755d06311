/*
 * Request for upload addresses, naming the file by id and carrying a list of multipart entries.
 * The list is stored by reference, not copied.
 */
package com.huawei.koodrive.apiandroidlib.bean.files;

import com.huawei.koodrive.apiandroidlib.bean.common.MultiPartInfo;

import java.util.List;

/**
 * 获取上传地址请求类
 *
 */
public class GetUploadUrlBean {
    private String fileId;
    private List<MultiPartInfo> multiParts;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public List<MultiPartInfo> getMultiParts() {
        return multiParts;
    }

    public void setMultiParts(List<MultiPartInfo> multiParts) {
        this.multiParts = multiParts;
    }
}
