/*
 * Adds a list of OrderedPackageInfo entries to BaseResponse. The reference set by setData is the
 * one getData returns.
 */
package com.huawei.koodrive.apiandroidlib.bean.carrier;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

import java.util.List;

public class GetStandPackagesOrdersResponse extends BaseResponse {
    private List<OrderedPackageInfo> data;

    public List<OrderedPackageInfo> getData() {
        return data;
    }

    public void setData(List<OrderedPackageInfo> data) {
        this.data = data;
    }
}
