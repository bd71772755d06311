/*
 * Response to an upload address request. It adds to BaseResponse the returned list of multipart
 * entries, held as received.
 */
package com.huawei.koodrive.apiandroidlib.bean.files;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.MultiPartInfo;

import java.util.List;

/**
 * 获取上传地址返回类
 *
 */
public class GetUploadUrlResponse extends BaseResponse {
    private List<MultiPartInfo> multiParts;

    public List<MultiPartInfo> getMultiParts() {
        return multiParts;
    }

    public void setMultiParts(List<MultiPartInfo> multiParts) {
        this.multiParts = multiParts;
    }
}
