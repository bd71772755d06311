package com.huawei.koodrive.apiandroidlib;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

/**
 * Used to return a request result.
 *
 * @param <T> Return data type.
 */
public interface OnCallback<T extends BaseResponse> {
    /**
     * Called when a task is successfully executed.
     *
     * @param response Return data buffer.
     */
    void onSuccess(T response);

    /**
     * Called when a task fails to be executed.
     *
     * @param errorCode Error code.
     * @param error Error information.
     */
    void onFailure(int errorCode, String error);
}
