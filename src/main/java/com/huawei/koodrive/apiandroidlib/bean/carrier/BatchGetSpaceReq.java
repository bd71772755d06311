/*
 * Holds a list of GetSpaceReq items so that several lookups travel in one request. The list is
 * stored and returned without copying or checks.
 */
package com.huawei.koodrive.apiandroidlib.bean.carrier;

import java.util.List;

public class BatchGetSpaceReq {

    /**
     * 批量查询空间的请求列表
     */
    private List<GetSpaceReq> batchGetSpaceReq;

    public List<GetSpaceReq> getBatchGetSpaceReq() {
        return batchGetSpaceReq;
    }

    public void setBatchGetSpaceReq(List<GetSpaceReq> batchGetSpaceReq) {
        this.batchGetSpaceReq = batchGetSpaceReq;
    }
}
