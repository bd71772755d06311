package com.huawei.koodrive.apiandroidlib;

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

/**
 * Outgoing share operations.
 */
public interface IShareOut {
    /**
     * Create a share.
     *
     * @param bean data
     * @param callback callback
     */
    public void createShare(CreateShareBean bean, OnCallback<CreateShareResponse> callback);

    /**
     * Cancel a share.
     *
     * @param bean data
     * @param callback callback
     */
    public void cancelShare(CancelShareBean bean, OnCallback<CancelShareResponse> callback);

    /**
     * Obtain the share information.
     *
     * @param bean data
     * @param callback callback
     */
    public void getShareDetail(GetShareDetailBean bean, OnCallback<GetShareDetailResponse> callback);

    /**
     * Modify share information.
     *
     * @param bean data
     * @param callback callback
     */
    public void modifyShareDetail(ModifyShareDetailBean bean, OnCallback<ModifyShareDetailResponse> callback);

    /**
     * Obtain the shares of the user.
     *
     * @param bean data
     * @param callback callback
     */
    public void getShares(GetShareBean bean, OnCallback<GetShareResponse> callback);

    /**
     * Obtain the shared files.
     *
     * @param bean data
     * @param callback callback
     */
    public void getShareFiles(GetShareFilesBean bean, OnCallback<GetShareFilesResponse> callback);
}
