package com.huawei.koodrive.apiandroidlib.bean.files;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

/**
 * Reply to create-directory: the new folder's id, or existFileId when the folder already exists
 * (code 13000405).
 */
public class CreateDirectoryResponse extends BaseResponse {
    private String id;
    private String existFileId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExistFileId() {
        return existFileId;
    }

    public void setExistFileId(String existFileId) {
        this.existFileId = existFileId;
    }
}
