package com.huawei.koodrive.apiandroidlib.bean.daldanor;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

/**
 * Reply to scope deletion: code and msg only.
 */
public class DeleteScopeResponse extends BaseResponse {
}
