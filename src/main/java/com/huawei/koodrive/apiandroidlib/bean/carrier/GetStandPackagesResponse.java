/*
 * BaseResponse carrying a list of DrivePackageInfo entries in its data field. The field is null
 * until set and is not filtered or copied.
 */
package com.huawei.koodrive.apiandroidlib.bean.carrier;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

import java.util.List;

public class GetStandPackagesResponse extends BaseResponse {
    private List<DrivePackageInfo> data;

    public List<DrivePackageInfo> getData() {
        return data;
    }

    public void setData(List<DrivePackageInfo> data) {
        this.data = data;
    }
}
