/*
 * Logs the outcome of a backup lock call, with the whole response as JSON on success and the error
 * code and message on failure. FileUploadCallback passes one to each lock refresh.
 */
package app.album;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

public final class DirLockCallback implements OnCallback {

    @Override
    public void onSuccess(BaseResponse response) {
        Log.d("AlbumBackup_MAIN", "dir onSuccess response = " + JSONObject.toJSONString(response));
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        Log.i("AlbumBackupTask", "dir onFailure errCode = " + errCode + ", errMsg = " + errMsg);
    }

}
