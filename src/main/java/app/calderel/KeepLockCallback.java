/*
 * Receives the reply to each keep-lock request that UploadSliceCallback sends after a part
 * finishes; it only logs the response as JSON or logs the error, and changes no backup state.
 */
package app.calderel;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

public final class KeepLockCallback implements OnCallback {
    public KeepLockCallback() {
    }

    @Override
    public final void onSuccess(BaseResponse response) {
        Log.d("CaldeRel_MAIN", "dir onSuccess response = " + JSONObject.toJSONString(response));
    }

    @Override
    public final void onFailure(int errCode, String errMsg) {
        Log.i("CaldeRelTask", "dir onFailure errCode = " + errCode + ", errMsg = " + errMsg);
    }
}
