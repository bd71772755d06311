/*
 * Receives the outcome of the request logged as backupComplete and carries the success and failure
 * counts plus any earlier error recorded when it was built. On success it first reads the shared
 * state of the AlbumBackupTask: a cancelled run goes to abortAndReleaseLock instead. Otherwise it
 * reports completion, asks the backup service to delete the lock through a ReleaseLockCallback,
 * and starts the EXIF batch update. On failure it aborts and releases the lock.
 */
package app.album;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.utillib.StringUtil;

public final class BackupCompleteCallback implements OnCallback {

    public final AlbumBackupTask manager;
    public final String lockId;
    public final int successCount;
    public final int failCount;
    /**
     * An error seen earlier in the run; a non-zero code or non-empty message here wins over the
     * server's values in both onSuccess and onFailure.
     */
    public final int errorCode;
    public final String errorMsg;

    public BackupCompleteCallback(AlbumBackupTask manager, String lockId, int successCount,
                                    int failCount, int errorCode, String errorMsg) {
        this.manager = manager;
        this.lockId = lockId;
        this.successCount = successCount;
        this.failCount = failCount;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

	@Override
    public void onSuccess(BaseResponse resp) {
        Log.d("AlbumBackup_MAIN", "album backup backComplete onSuccess " + JSONObject.toJSONString(resp));
        Log.i("AlbumBackupTask", "backupComplete onSuccess");
        int state = manager.state.get();
        // State 2 is the cancelled case; checking it here catches a cancel that arrived while the
        // request was in flight, so no completion is reported for it.
        if (state == 2) {
            // 中途取消,触发一次全局取消
            manager.abortAndReleaseLock(100009, "User cancel", lockId);
            return;
        }
        
        // Example: stored errorCode 0 with server code 0 reports 0, while stored errorCode 5
        // reports 5 whatever the server returned; the message follows the same rule.
        manager.notifyComplete(successCount, failCount, errorCode == 0 ? resp.getCode() : errorCode,
                StringUtil.isEmpty(errorMsg) ? resp.getMsg() : errorMsg);

        // 释放备份锁
        Log.d("AlbumBackup_MAIN", "album backup deleteBackupLock start");
        // The lock release is not awaited, so batchUpdateExif starts without waiting for its
        // result.
        CloudInstance.getInstance().getBackupImpl().deleteBackupLock(lockId, new ReleaseLockCallback());
        manager.batchUpdateExif();
    }


	@Override
    public void onFailure(int code, String errorMsg) {
        Log.d("AlbumBackup_MAIN", "album backup backComplete onFailure errCode = " + code
                + ", errMsg = " + errorMsg);
        Log.i("AlbumBackupTask", "backupComplete onFailure errCode = " + code
                + ", errMsg = " + errorMsg);
        // The errorMsg parameter shadows the field, which is why the stored message is read
        // through this.errorMsg.
        manager.abortAndReleaseLock(errorCode != 0 ? errorCode : code,
                StringUtil.isEmpty(this.errorMsg) ? errorMsg : this.errorMsg, lockId);
    }
}
