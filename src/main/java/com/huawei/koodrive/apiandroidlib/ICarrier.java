/*
 * Carrier package operations, each reporting asynchronously through OnCallback: the batch
 * operation and the expiry notice take request beans, while the two standard package queries take
 * only a callback.
 */
package com.huawei.koodrive.apiandroidlib;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.carrier.BatchOperationResultResp;
import com.huawei.koodrive.apiandroidlib.bean.carrier.GetStandPackagesOrdersResponse;
import com.huawei.koodrive.apiandroidlib.bean.carrier.GetStandPackagesResponse;
import com.huawei.koodrive.apiandroidlib.bean.carrier.NotifyPackageExpireReq;
import com.huawei.koodrive.apiandroidlib.bean.carrier.ReverseBatchOperationReq;

/**
 * CloudInstance.getCarrierImpl supplies the implementation, loaded from CarrierImpl by initImpls;
 * it is null until then or if the load failed.
 */
public interface ICarrier {
    /**
     * 使用ReverseBatchOperation实现的批量操作
     *
     * @param reqBean 批量操作结构体
     * @param callback 回调
     */
    void operationBatch(ReverseBatchOperationReq reqBean, OnCallback<BatchOperationResultResp> callback);

    /**
     * 通知有套餐过期
     *
     * @param reqBean 过期套餐
     * @param callback 回调
     */
    void notifyPackageExpire(NotifyPackageExpireReq reqBean, OnCallback<BaseResponse> callback);

    /**
     * 获取标准包列表
     *
     * @param callback 回调
     */
    void standardPackages(OnCallback<GetStandPackagesResponse> callback);

    /**
     * 获取标准包订购状况列表
     *
     * @param callback 回调
     */
    void standardPackagesOrders(OnCallback<GetStandPackagesOrdersResponse> callback);
}
