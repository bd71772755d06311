/*
 * Response for listing configs; data holds a list of config records and is null when not set.
 */
package com.huawei.koodrive.apiandroidlib.bean.backupconfig;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

import java.util.List;

public class ListConfigInfosResponse extends BaseResponse{
    private List<BaseConfigRespBean> data;

    public List<BaseConfigRespBean> getData() {
        return data;
    }

    public void setData(List<BaseConfigRespBean> data) {
        this.data = data;
    }
}
