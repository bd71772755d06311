/*
 * Logs the outcome of deleting the backup lock: a success writes the response as JSON plus a short
 * info line, and a failure writes the error code and message. No state is changed.
 */
package app.album;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

public final class ReleaseLockCallback implements OnCallback {

    @Override
    public void onFailure(int errCode, String errMsg) {
        Log.i("AlbumBackup_MAIN", "deleteBackupLock onFailure errCode = " + errCode
                + ", errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        Log.d("AlbumBackup_MAIN", "album backup deleteBackupLock onSuccess "
                + JSONObject.toJSONString(response));
        Log.i("AlbumBackupTask", "deleteBackupLock onSuccess");
    }

}
