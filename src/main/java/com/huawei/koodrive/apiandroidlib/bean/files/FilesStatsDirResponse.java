/*
 * Response to a directory statistics request. It adds one StatsData payload to BaseResponse, which
 * stays null when never set.
 */
package com.huawei.koodrive.apiandroidlib.bean.files;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.StatsData;

/**
 * 获取目录信息返回
 *
 */
public class FilesStatsDirResponse extends BaseResponse {
    private StatsData data;

    public StatsData getData() {
        return data;
    }

    public void setData(StatsData data) {
        this.data = data;
    }
}
