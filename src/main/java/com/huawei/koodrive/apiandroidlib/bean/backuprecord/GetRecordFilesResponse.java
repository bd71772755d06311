/*
 * Adds a list of RecordFileDetailBean entries to BaseResponse. The list is null until set, and
 * getData returns the same reference that setData received.
 */
package com.huawei.koodrive.apiandroidlib.bean.backuprecord;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

import java.util.List;

public class GetRecordFilesResponse extends BaseResponse {
    private List<RecordFileDetailBean> data;

    public List<RecordFileDetailBean> getData() {
        return data;
    }

    public void setData(List<RecordFileDetailBean> data) {
        this.data = data;
    }
}
