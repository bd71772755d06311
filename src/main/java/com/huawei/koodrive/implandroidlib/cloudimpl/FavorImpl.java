/*
 * Implements IFavor by building a StarFilesRequest or StarBatchRequest, putting the caller's bean
 * in its body field and the callback in callback, and then calling execute(). Results come back
 * only through the callback, and nothing is kept between calls.
 */
package com.huawei.koodrive.implandroidlib.cloudimpl;

import com.huawei.koodrive.apiandroidlib.IFavor;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.favor.GetStarBatchBean;
import com.huawei.koodrive.apiandroidlib.bean.favor.GetStarBatchResponse;
import com.huawei.koodrive.apiandroidlib.bean.favor.GetStarFilesBean;
import com.huawei.koodrive.apiandroidlib.bean.favor.GetStarFilesResponse;

import app.star.StarBatchRequest;
import app.star.StarFilesRequest;

public class FavorImpl implements IFavor {

    @Override
    public void getStarFiles(GetStarFilesBean request, OnCallback<GetStarFilesResponse> callback) {
        StarFilesRequest obj = new StarFilesRequest();
        // These request classes take the bean through a field named body, not request as in the
        // other implementations.
        obj.body = request;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void getStarBatch(GetStarBatchBean request, OnCallback<GetStarBatchResponse> callback) {
        StarBatchRequest obj = new StarBatchRequest();
        obj.body = request;
        obj.callback = callback;
        obj.execute();
    }
}
