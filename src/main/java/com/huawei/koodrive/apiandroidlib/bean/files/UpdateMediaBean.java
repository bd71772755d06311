/*
 * Batch media update request that wraps a list of per-item BatchUpdatePictureMetadataReq entries,
 * kept by reference.
 */
package com.huawei.koodrive.apiandroidlib.bean.files;

import java.util.List;

/**
 * 批量 更新媒体信息 请求类型
 */
public class UpdateMediaBean {
    private List<BatchUpdatePictureMetadataReq> batchReq;

    public List<BatchUpdatePictureMetadataReq> getBatchReq() {
        return batchReq;
    }

    public void setBatchReq(List<BatchUpdatePictureMetadataReq> batchReq) {
        this.batchReq = batchReq;
    }
}
