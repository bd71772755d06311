/*
 * Response type whose payload is a list of BatchOperationInfo entries. The list is null until
 * setData stores one.
 */
package com.huawei.koodrive.apiandroidlib.bean.carrier;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

import java.util.List;

public class OperationBatchResponse extends BaseResponse {
    private List<BatchOperationInfo> data;

    public List<BatchOperationInfo> getData() {
        return data;
    }

    public void setData(List<BatchOperationInfo> data) {
        this.data = data;
    }
}
