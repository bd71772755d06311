/*
 * BaseResponse extended with a list of BatchOperationInfo, so one response can report several
 * batches, each with its own operation list.
 */
package com.huawei.koodrive.apiandroidlib.bean.carrier;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

import java.util.List;

public class BatchOperationResultResp extends BaseResponse {
    private List<BatchOperationInfo> data;

    public List<BatchOperationInfo> getData() {
        return data;
    }

    public void setData(List<BatchOperationInfo> data) {
        this.data = data;
    }
}
