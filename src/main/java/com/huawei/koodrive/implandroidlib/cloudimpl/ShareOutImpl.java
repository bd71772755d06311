/*
 * Implements IShareOut for outgoing shares: cancelling, creating, reading and changing a share's
 * detail, listing shares, and listing a share's files. Each method builds a new request object,
 * sets its request field to the caller's bean and its callback, and calls execute(). Five request
 * classes come from share2. No state is kept between calls.
 */
package com.huawei.koodrive.implandroidlib.cloudimpl;

import com.huawei.koodrive.apiandroidlib.IShareOut;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.share.CancelShareBean;
import com.huawei.koodrive.apiandroidlib.bean.share.CancelShareResponse;
import com.huawei.koodrive.apiandroidlib.bean.share.CreateShareBean;
import com.huawei.koodrive.apiandroidlib.bean.share.CreateShareResponse;
import com.huawei.koodrive.apiandroidlib.bean.share.GetShareBean;
import com.huawei.koodrive.apiandroidlib.bean.share.GetShareDetailBean;
import com.huawei.koodrive.apiandroidlib.bean.share.GetShareDetailResponse;
import com.huawei.koodrive.apiandroidlib.bean.share.GetShareFilesBean;
import com.huawei.koodrive.apiandroidlib.bean.share.GetShareFilesResponse;
import com.huawei.koodrive.apiandroidlib.bean.share.GetShareResponse;
import com.huawei.koodrive.apiandroidlib.bean.share.ModifyShareDetailBean;
import com.huawei.koodrive.apiandroidlib.bean.share.ModifyShareDetailResponse;

import share2.CancelShareRequest;
import share2.CreateShareRequest;
import share2.GetShareDetailRequest;
import share2.GetShareRequest;
import share2.ModifyShareDetailRequest;
import sharefiles.GetShareFilesRequest;

/**
 * The class has no fields, so one instance can serve any number of share operations.
 */
public class ShareOutImpl implements IShareOut {
    @Override
    public void cancelShare(CancelShareBean request, OnCallback<CancelShareResponse> callback){
        // Cancelling answers with CancelShareResponse; the bean is passed as given, with no checks
        // here.
        CancelShareRequest cancelShareRequest = new CancelShareRequest();
        cancelShareRequest.request = request;
        cancelShareRequest.callback = callback;
        cancelShareRequest.execute();
    }

    @Override
    public void createShare(CreateShareBean request, OnCallback<CreateShareResponse> callback){
        // Creation delivers its result as a CreateShareResponse on the callback; the method itself
        // returns nothing.
        CreateShareRequest createShareRequest = new CreateShareRequest();
        createShareRequest.request = request;
        createShareRequest.callback = callback;
        createShareRequest.execute();
    }

    /**
     * Reading and modifying a share's detail use different response types, GetShareDetailResponse
     * and ModifyShareDetailResponse, so their callbacks are not interchangeable.
     */
    @Override
    public void getShareDetail(GetShareDetailBean request, OnCallback<GetShareDetailResponse> callback){
        GetShareDetailRequest getShareDetailRequest = new GetShareDetailRequest();
        getShareDetailRequest.request = request;
        getShareDetailRequest.callback = callback;
        getShareDetailRequest.execute();
    }

    @Override
    public void modifyShareDetail(ModifyShareDetailBean request, OnCallback<ModifyShareDetailResponse> callback){
        ModifyShareDetailRequest modifyShareDetailRequest= new ModifyShareDetailRequest();
        modifyShareDetailRequest.request = request;
        modifyShareDetailRequest.callback = callback;
        // As elsewhere, both fields are set before execute(), which is the last step of the
        // method.
        modifyShareDetailRequest.execute();
    }

    /**
     * The method is named getShares, but the classes are the singular GetShareBean,
     * GetShareRequest and GetShareResponse; use those names when wiring callbacks.
     */
    @Override
    public void getShares(GetShareBean request, OnCallback<GetShareResponse> callback){
        GetShareRequest getShareRequest = new GetShareRequest();
        getShareRequest.request = request;
        getShareRequest.callback = callback;
        getShareRequest.execute();
    }

    /**
     * Unlike the other methods, the file listing comes from the sharefiles package, not share2.
     */
    @Override
    public void getShareFiles(GetShareFilesBean request, OnCallback<GetShareFilesResponse> callback){
        GetShareFilesRequest getShareFilesRequest = new GetShareFilesRequest();
        getShareFilesRequest.request = request;
        getShareFilesRequest.callback = callback;
        getShareFilesRequest.execute();
    }


}
