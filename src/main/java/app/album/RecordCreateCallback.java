/*
 * Handles the reply to creating a backup record and, on success, starts uploading both media
 * lists. Every failure path calls task.abortAndReleaseLock with the lock id. A cancel seen after
 * the record exists instead closes the record through completeBackupRecord. On the normal path it
 * submits one PathSubmitter per cloud folder, each with an UploadListCallback carrying the lock
 * and the new record id.
 */
package app.album;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.RecordDetailResponse;
import com.huawei.koodrive.utillib.StringUtil;

import app.calderel.PathSubmitter;

/**
 * 创建备份记录的回调
 */
public final class RecordCreateCallback implements OnCallback {

    public final String lockId;
    public final AlbumBackupTask task;

    public RecordCreateCallback(AlbumBackupTask task, String lockId) {
        this.task = task;
        this.lockId = lockId;
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        Log.i("AlbumBackupTask", "createRecord onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        Log.d("AlbumBackup_MAIN", "album backup createRecord onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        task.abortAndReleaseLock(errCode, errMsg, lockId);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // A null response casts to null, so the null check below still applies.
        RecordDetailResponse resp = (RecordDetailResponse) response;
        Log.d("AlbumBackup_MAIN", "album backup createRecord onSuccess response = " + JSONObject.toJSONString(resp));

        // The checks run in order. A missing response and a missing record id both abort with code
        // 100010, while a non-zero server code is passed through with its message.
        if (resp == null) {
            task.abortAndReleaseLock(100010, "Record resp null", lockId);
        } else if (resp.getCode() != 0) {
            task.abortAndReleaseLock(resp.getCode(), resp.getMsg(), lockId);
        } else {
            if (resp.getData() == null || StringUtil.isEmpty(resp.getData().getRecordId())) {
                task.abortAndReleaseLock(100010, "Record id empty", lockId);
            } else {
                String recordId = resp.getData().getRecordId();
                // State 2 is handled as a user cancel. The record already exists at this point, so
                // it is completed with zero counts and code 100009 rather than aborted.
                if (task.state.get() == 2) {
                    task.completeBackupRecord(0, 0, 0, lockId, recordId, 100009, "User cancel");
                } else {
                    Log.i("AlbumBackupTask", "createRecord onSuccess");
                    // 开始提交文件上传
                    String cloudPath = "/Images";
                    Log.d("AlbumBackup_MAIN", "album backup uploadList2Path start cloudPath = " + cloudPath);
                    // The images list goes to "/Images" with isPic true, and the videos list goes
                    // to "/Videos" with isPic false. Each callback sets its own ready flag.
                    PathSubmitter pathSubmitter = new PathSubmitter(false, cloudPath, "backup",
                            new UploadListCallback(task, cloudPath, lockId, recordId, true, task.images));
                    pathSubmitter.submit();

                    cloudPath = "/Videos";
                    Log.d("AlbumBackup_MAIN", "album backup uploadList2Path start cloudPath = " + cloudPath);
                    pathSubmitter = new PathSubmitter(false, cloudPath, "backup",
                            new UploadListCallback(task, cloudPath, lockId, recordId, false, task.videos));
                    pathSubmitter.submit();
                }
            }
        }
    }
}
