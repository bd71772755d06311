/*
 * Implements ICarrier by wrapping each carrier call in a new request object from the carrier
 * package, assigning the given request and callback, and calling execute(). Outcomes arrive only
 * through the callback. The batch operation and the expiry notification take a request bean, while
 * the two standard-package queries take only a callback. No state is kept between calls.
 */
package com.huawei.koodrive.implandroidlib.cloudimpl;

import com.huawei.koodrive.apiandroidlib.ICarrier;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.carrier.BatchOperationResultResp;
import com.huawei.koodrive.apiandroidlib.bean.carrier.GetStandPackagesOrdersResponse;
import com.huawei.koodrive.apiandroidlib.bean.carrier.GetStandPackagesResponse;
import com.huawei.koodrive.apiandroidlib.bean.carrier.NotifyPackageExpireReq;
import com.huawei.koodrive.apiandroidlib.bean.carrier.ReverseBatchOperationReq;

import carrier.NotifyPackageExpireRequest;
import carrier.ReverseBatchOperationRequest;
import carrier.GetStandPackagesRequest;
import carrier.GetStandPackagesOrdersRequest;

public class CarrierImpl implements ICarrier {

    @Override
    public void operationBatch(ReverseBatchOperationReq request, OnCallback<BatchOperationResultResp> callback) {
        ReverseBatchOperationRequest obj = new ReverseBatchOperationRequest();
        obj.request = request;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void notifyPackageExpire(NotifyPackageExpireReq request, OnCallback<BaseResponse> callback) {
        NotifyPackageExpireRequest obj = new NotifyPackageExpireRequest();
        obj.request = request;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void standardPackages(OnCallback<GetStandPackagesResponse> callback) {
        // There is no request body here. Only callback is set.
        GetStandPackagesRequest obj = new GetStandPackagesRequest();
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void standardPackagesOrders(OnCallback<GetStandPackagesOrdersResponse> callback) {
        // As in standardPackages, this call has no request bean, so only callback is assigned
        // before execute().
        GetStandPackagesOrdersRequest obj = new GetStandPackagesOrdersRequest();
        obj.callback = callback;
        obj.execute();
    }
}
