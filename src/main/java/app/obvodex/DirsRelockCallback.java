/*
 * Continues after a request to delete an older module "100" lock. Both onSuccess and onFailure log
 * the result and then request a fresh lock the same way, handing the reply to a new
 * DirsCreateLockCallback for the same task. Whether the old lock was actually removed does not
 * change the path that follows.
 */
package app.obvodex;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IBackup;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.CreateLockBean;

public final class DirsRelockCallback implements OnCallback {
    public final ObvoDexWorker task;

    public DirsRelockCallback(ObvoDexWorker task) {
        this.task = task;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        Log.i("ObvoDexTask",
                "deleteBackupLock onSuccess " + JSONObject.toJSONString(baseResponse));
        Log.d("ObvoDex_MAIN", "dirs getBackupLock start");
        IBackup backup = CloudInstance.getInstance().getBackupImpl();
        CreateLockBean bean = new CreateLockBean();
        bean.setModuleCode("100");
        backup.createBackupLock(bean, new DirsCreateLockCallback(task));
    }

    @Override
    public void onFailure(int code, String msg) {
        // A failed delete does not stop the backup; the new lock is requested just as on success.
        Log.i("ObvoDexTask",
                "deleteBackupLock onFailure errCode = " + code + ", errMsg = " + msg);
        Log.d("ObvoDex_MAIN", "dirs getBackupLock start");
        IBackup backup = CloudInstance.getInstance().getBackupImpl();
        CreateLockBean bean = new CreateLockBean();
        bean.setModuleCode("100");
        backup.createBackupLock(bean, new DirsCreateLockCallback(task));
    }
}
