/*
 * Receives the reply to a backup lock delete and only logs it at debug and info level, so neither
 * success nor failure changes any task state or reaches a caller.
 */
package app.calderel;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

public final class DeleteBackupLockCallback implements OnCallback {

    @Override
    public void onSuccess(BaseResponse response) {
        Log.d("CaldeRel_MAIN", "contact backup deleteBackupLock onSuccess " + JSONObject.toJSONString(response));
        Log.i("CaldeRelTask", "deleteBackupLock onSuccess");
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        Log.d("CaldeRel_MAIN", "contact backup deleteBackupLock onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        Log.i("CaldeRelTask", "deleteBackupLock onFailure errCode = " + errCode + ", errMsg = " + errMsg);
    }
}
