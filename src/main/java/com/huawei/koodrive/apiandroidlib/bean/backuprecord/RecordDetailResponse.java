/*
 * Single-item counterpart to the list responses: BaseResponse plus one RecordDetailBean, which
 * stays null until setData is called.
 */
package com.huawei.koodrive.apiandroidlib.bean.backuprecord;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

public class RecordDetailResponse extends BaseResponse {
    private RecordDetailBean data;

    public RecordDetailBean getData() {
        return data;
    }

    public void setData(RecordDetailBean data) {
        this.data = data;
    }
}
