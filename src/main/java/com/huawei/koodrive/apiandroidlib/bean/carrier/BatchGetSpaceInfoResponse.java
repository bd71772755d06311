/*
 * Lets one BaseResponse carry several GetSpaceInfoResponse entries in a single list. The list is
 * null until set and is returned exactly as stored.
 */
package com.huawei.koodrive.apiandroidlib.bean.carrier;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

import java.util.List;

public class BatchGetSpaceInfoResponse extends BaseResponse {
    private List<GetSpaceInfoResponse> batchGetSpaceResponse;

    public List<GetSpaceInfoResponse> getBatchGetSpaceResponse() {
        return batchGetSpaceResponse;
    }

    public void setBatchGetSpaceResponse(List<GetSpaceInfoResponse> batchGetSpaceResponse) {
        this.batchGetSpaceResponse = batchGetSpaceResponse;
    }
}
