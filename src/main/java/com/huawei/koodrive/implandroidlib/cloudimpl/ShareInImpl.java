/*
 * Implements IShareIn with three calls: exiting a share, listing received shares, and fetching one
 * received share's detail. Each builds a new request from the share package, sets its bean and
 * callback fields, and calls execute().
 */
package com.huawei.koodrive.implandroidlib.cloudimpl;

import com.huawei.koodrive.apiandroidlib.IShareIn;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.other.sharein.ExitShareBean;
import com.huawei.koodrive.apiandroidlib.bean.other.sharein.ExitShareResponse;
import com.huawei.koodrive.apiandroidlib.bean.other.sharein.GetShareReceivedBean;
import com.huawei.koodrive.apiandroidlib.bean.other.sharein.GetShareReceivedDetailBean;
import com.huawei.koodrive.apiandroidlib.bean.other.sharein.GetShareReceivedDetailResponse;
import com.huawei.koodrive.apiandroidlib.bean.other.sharein.GetShareReceivedResponse;

import share.ExitShareRequest;
import share.GetShareReceivedDetailRequest;
import share.GetShareReceivedRequest;

/**
 * The class has no fields, so one instance can be reused for every call.
 */
public class ShareInImpl implements IShareIn {


    @Override
    public void exitShare(ExitShareBean bean, OnCallback<ExitShareResponse> callback) {
        ExitShareRequest request = new ExitShareRequest();
        // The input field here is named bean, not body or request as in the other implementation
        // classes; it must match these request classes.
        request.bean = bean;
        request.callback = callback;
        request.execute();
    }

    /**
     * Detail and list use separate bean and response types, so a list callback cannot be passed
     * for a detail call.
     */
    @Override
    public void getShareReceivedDetail(GetShareReceivedDetailBean bean,
                                       OnCallback<GetShareReceivedDetailResponse> callback) {
        GetShareReceivedDetailRequest request = new GetShareReceivedDetailRequest();
        request.bean = bean;
        request.callback = callback;
        request.execute();
    }

    @Override
    public void getShareReceived(GetShareReceivedBean bean, OnCallback<GetShareReceivedResponse> callback) {
        GetShareReceivedRequest request = new GetShareReceivedRequest();
        request.bean = bean;
        request.callback = callback;
        request.execute();
    }
}
