/*
 * Logs the outcome of releasing a backup lock. Nothing is reported back to the worker, so a failed
 * release leaves the backup result unchanged and shows up only in the log.
 */
package app.obvodex;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

public final class DeleteLockCallback implements OnCallback
{
    @Override
    public final void onSuccess(BaseResponse response) {
        Log.d("ObvoDex_MAIN", "dirs deleteBackupLock onSuccess " + JSONObject.toJSONString(response));
        Log.i("ObvoDexTask", "deleteBackupLock onSuccess");
    }

    @Override
    public final void onFailure(int errCode, String errMsg) {
        Log.i("ObvoDex_MAIN", "deleteBackupLock onFailure errCode = " + errCode + ", errMsg = " + errMsg);
    }
}
