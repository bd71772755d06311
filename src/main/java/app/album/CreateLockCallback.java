/*
 * Handles the reply to a backup-lock request, the step before history deletion through
 * DeleteRecordTask and DeleteHistoryCallback. A null response, a non-zero code or an empty lock id
 * ends the run through notifyComplete with zero counts. A valid id is kept in lockId and saved
 * locally through BackupLockStore. The shared cancel state is then checked before history deletion
 * is posted to the worker pool.
 */
package app.album;

import android.util.Log;

import app.calderel.BackupLockStore;
import app.calderel.DeleteRecordTask;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.CreateBackupLockResponse;
import com.huawei.koodrive.utillib.StringUtil;
import com.huawei.koodrive.utillib.ThreadPoolUtil;

public final class CreateLockCallback implements OnCallback {

    public final AlbumBackupTask manager;
    /**
     * Stays null until onSuccess receives a valid id; onFailure substitutes an empty string while
     * it is null, so abortAndReleaseLock never receives null from here.
     */
    public String lockId;

    public CreateLockCallback(AlbumBackupTask manager) {
        this.manager = manager;
    }

	@Override
    public void onFailure(int errorCode, String errorMsg) {
        Log.d("AlbumBackup_MAIN", "album backup getBackupLock onFailure errCode = " + errorCode
                + ", errMsg = " + errorMsg);
        Log.i("AlbumBackupTask", "createBackupLock onFailure errCode = "
                + errorCode + ", errMsg = " + errorMsg);
        manager.abortAndReleaseLock(errorCode, errorMsg, lockId == null ? "" : lockId);
    }

	@Override
    public void onSuccess(BaseResponse response) {
        // Casting a null response yields null without an exception, so the null check below still
        // catches it.
        CreateBackupLockResponse resp = (CreateBackupLockResponse) response;
        Log.d("AlbumBackup_MAIN", "album backup getBackupLock onSuccess " + JSONObject.toJSONString(resp));
        Log.i("AlbumBackupTask", "createBackupLock onSuccess");
        if (resp == null) {
            // These early exits use notifyComplete rather than abortAndReleaseLock because no lock
            // id is held yet.
            manager.notifyComplete(0, 0, 100006, "Lock resp null");
        } else {
            if (resp.getCode() != 0) {
                // 创建锁失败，直接回调最外层complete
                manager.notifyComplete(0, 0, resp.getCode(), resp.getMsg());
            } else {
                if (resp.getData() == null || StringUtil.isEmpty(resp.getData().getLockId())) {
                    manager.notifyComplete(0, 0, 100007, "Lock id empty");
                } else {
                    // The id is saved locally before the cancel check, so a lock obtained after
                    // cancellation is still on record.
                    lockId = resp.getData().getLockId();
                    // 将锁id持久化本地
                    BackupLockStore.saveLockId(manager.context, "101", lockId);
                    // 检查取消
                    if (manager.state.get() == 2) {
                        // 回调的新锁id再主动取消
                        manager.abortAndReleaseLock(100009, "User cancel", lockId);
                        return;
                    }
                    // 删除历史备份记录
                    Log.d("AlbumBackup_MAIN", "album deleteHistoryRecord start");
                    // History deletion runs off the callback thread, and its result goes to a
                    // DeleteHistoryCallback bound to the same lock id.
                    ThreadPoolUtil.postNormal(new DeleteRecordTask(lockId, manager.deviceId, "101",
                            new DeleteHistoryCallback(manager, lockId)));
                }
            }
        }
    }
}
