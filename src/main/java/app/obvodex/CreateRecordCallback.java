/*
 * Handles the reply to the createRecord request sent by DeleteHistoryCallback and decides whether
 * the backup moves on to the scope query. Failed or invalid replies end the run through
 * ObvoDexWorker.abortBackup, which reports zero counts and releases the lock for backupId. Once a
 * record id exists, a cancellation goes through submitBackupComplete instead, so the new record is
 * closed on the server. On success it queries the scope for the task's device under module code
 * "100" and passes both ids to ScopeCallback.
 */
package app.obvodex;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IBackup;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.RecordDetailResponse;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.BaseScopeBean;
import com.huawei.koodrive.utillib.StringUtil;

public final class CreateRecordCallback implements OnCallback
{
    public final String backupId;

    public final ObvoDexWorker task;

    public CreateRecordCallback(ObvoDexWorker task, String backupId)
    {
        this.task = task;
        this.backupId = backupId;
    }

    @Override
    public final void onFailure(int errCode, String errMsg) {
        Log.d("ObvoDex_MAIN", "dirs createRecord onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        Log.i("ObvoDexTask", "createRecord onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        task.abortBackup(errMsg, 0, 0, errCode, backupId);
    }

    @Override
    public final void onSuccess(BaseResponse response) {
        RecordDetailResponse recordResponse = (RecordDetailResponse)response;

        Log.d("ObvoDex_MAIN", "dirs createRecord onSuccess " + JSONObject.toJSONString(recordResponse));
        Log.d("ObvoDex_MAIN", "dirs createRecord onSuccess");
        if (recordResponse == null) {
            task.abortBackup("Record resp null", 0, 0, 100010, backupId);
            return;
        }
        // A non-zero server code aborts with the server's own message and code.
        if (recordResponse.getCode() != 0) {
            task.abortBackup(recordResponse.getMsg(), 0, 0, recordResponse.getCode(), backupId);
            return;
        }

        // A missing data object and an empty record id both abort with 100010, the same code used
        // for a null response.
        if ((recordResponse.getData() == null) || (StringUtil.isEmpty(recordResponse.getData().getRecordId())))
        {
            task.abortBackup("Record id empty", 0, 0, 100010, backupId);
            return;
        }

        // A cancellation after the record exists completes that record with 100009 and zero counts
        // rather than aborting, so the record and the lock are both closed through
        // BackupCompleteCallback.
        if (task.cancelled.get()) {
            task.submitBackupComplete(backupId, recordResponse.getData().getRecordId(), 100009, "User cancel", 0, 0);
            return;
        }

        Log.i("ObvoDexTask", "createRecord onSuccess");
        String recordId = recordResponse.getData().getRecordId();
        IBackup backupImpl = CloudInstance.getInstance().getBackupImpl();
        BaseScopeBean bean = new BaseScopeBean();
        bean.setDeviceId(task.deviceId);
        bean.setModuleCode("100");
        backupImpl.getScope(bean, new ScopeCallback(task, backupId, recordId));
    }
}
