/*
 * Reacts to the request that deletes an old backup lock by requesting a new lock for module "102".
 * Both outcomes do the same thing, so a failed deletion still leads to a lock request, and the
 * task carries on through a new CreateLockCallback.
 */
package app.calderel;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IBackup;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.CreateLockBean;

/* 
*   lock callback 删除callback
 */
public final class LockDeleteCallback implements OnCallback {
    public final CaldeRelTask task;

    public LockDeleteCallback(CaldeRelTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(BaseResponse response) {
        // The response is only logged; its content does not affect the next step.
        Log.i("CaldeRelTask", "deleteBackupLock onSuccess " + JSONObject.toJSONString(response));
        Log.i("CaldeRelTask", "createBackupLock");
        Log.d("CaldeRel_MAIN", "contact backup createBackupLock start");
        IBackup backupImpl = CloudInstance.getInstance().getBackupImpl();
        CreateLockBean bean = new CreateLockBean();
        bean.setModuleCode("102");
        backupImpl.createBackupLock(bean, new CreateLockCallback(this.task));
    }

    @Override
    public final void onFailure(int errCode, String errMsg) {
        // Deletion errors are only logged and are not reported to the task.
        Log.i("CaldeRelTask", "deleteBackupLock onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        Log.i("CaldeRelTask", "createBackupLock");
        Log.d("CaldeRel_MAIN", "contact backup createBackupLock start");
        IBackup backupImpl = CloudInstance.getInstance().getBackupImpl();
        CreateLockBean bean = new CreateLockBean();
        bean.setModuleCode("102");
        backupImpl.createBackupLock(bean, new CreateLockCallback(this.task));
    }
}
