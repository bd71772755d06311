/*
 * Extends BaseResponse with a list of RecordDetailBean items. The getter hands back the same list
 * reference the setter was given, without copying it.
 */
package com.huawei.koodrive.apiandroidlib.bean.backuprecord;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

import java.util.List;

public class GetRecordsResponse extends BaseResponse {
    private List<RecordDetailBean> data;

    public List<RecordDetailBean> getData() {
        return data;
    }

    public void setData(List<RecordDetailBean> data) {
        this.data = data;
    }
}
