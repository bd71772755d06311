package com.huawei.koodrive.apiandroidlib.bean.files;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.MultiPartInfo;

import java.util.List;

/**
 * Reply to file create: the file id, rapid-upload/exist flags and the parts to PUT with their
 * upload URLs.
 */
public class FilesCreateResponse extends BaseResponse {
    private String fileId;
    private String existFileId;
    private boolean rapidUpload;
    private boolean exist;
    private List<MultiPartInfo> multiParts;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getExistFileId() {
        return existFileId;
    }

    public void setExistFileId(String existFileId) {
        this.existFileId = existFileId;
    }

    public boolean isRapidUpload() {
        return rapidUpload;
    }

    public void setRapidUpload(boolean rapidUpload) {
        this.rapidUpload = rapidUpload;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public List<MultiPartInfo> getMultiParts() {
        return multiParts;
    }

    public void setMultiParts(List<MultiPartInfo> multiParts) {
        this.multiParts = multiParts;
    }
}
