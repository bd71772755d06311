/*
 * Logs a server reply without acting on it: the response as JSON on success, or the code and
 * message on failure. UploadCallback uses it for lock renewals.
 */
package app.obvodex;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

public final class BackupLogCallback implements OnCallback {
    public BackupLogCallback() {
    }

    @Override
    public void onSuccess(BaseResponse resp) {
        Log.d("ObvoDex_MAIN",
                "dir onSuccess response = " + JSONObject.toJSONString(resp));
    }

    @Override
    public void onFailure(int code, String msg) {
        Log.i("ObvoDexTask",
                "dir onFailure errCode = " + code + ", errMsg = " + msg);
    }
}
