package com.huawei.koodrive.apiandroidlib;

import com.huawei.koodrive.apiandroidlib.bean.other.sharein.ExitShareBean;
import com.huawei.koodrive.apiandroidlib.bean.other.sharein.ExitShareResponse;
import com.huawei.koodrive.apiandroidlib.bean.other.sharein.GetShareReceivedBean;
import com.huawei.koodrive.apiandroidlib.bean.other.sharein.GetShareReceivedDetailBean;
import com.huawei.koodrive.apiandroidlib.bean.other.sharein.GetShareReceivedDetailResponse;
import com.huawei.koodrive.apiandroidlib.bean.other.sharein.GetShareReceivedResponse;

/**
 * Received share operations.
 */
public interface IShareIn {
    /**
     * Obtain the list of shares received by a user.
     *
     * @param bean data
     * @param callback callback
     */
    public void getShareReceived(GetShareReceivedBean bean, OnCallback<GetShareReceivedResponse> callback);

    /**
     * Obtain details of a share received by a user.
     *
     * @param bean data
     * @param callback callback
     */
    public void getShareReceivedDetail(GetShareReceivedDetailBean bean,
                                       OnCallback<GetShareReceivedDetailResponse> callback);

    /**
     * Exit a received share.
     *
     * @param bean data
     * @param callback callback
     */
    public void exitShare(ExitShareBean bean, OnCallback<ExitShareResponse> callback);
}
