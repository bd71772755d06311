/*
 * Handles the answer to a request for backup record files during a contact restore. A request
 * failure and every bad answer are passed to the task's callback together with the task id. Bad
 * answers are a null response, a nonzero code, an empty list or a null first entry. A good answer
 * starts the next step, a file detail request for the first record's file, whose reply goes to a
 * FileDetailCallback bound to the same task.
 */
package app.calderel;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IFiles;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.GetRecordFilesResponse;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.RecordFileDetailBean;
import com.huawei.koodrive.apiandroidlib.bean.files.GetFileDetailBean;

import java.util.List;

public final class ContactRecoverCallback
        implements OnCallback {
    /**
     * The restore task shared with the next callback. When its callback field is null, failures
     * are only logged.
     */
    public final ContactRestoreTask task;

    public ContactRecoverCallback(ContactRestoreTask task) {
        this.task = task;
    }

    @Override
    public final void onFailure(int errCode, String errMsg) {
        Log.d("ContactRecover_MAIN", "getRecordFile onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        Log.i("ContactRecoverTask", "getRecordFile onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        if (task.callback != null) {
            task.callback.onFailure(task.taskId, errCode, errMsg);
        }
    }

    @Override
    public final void onSuccess(BaseResponse response) {
        // A null response casts to null and takes the first branch below.
        GetRecordFilesResponse bean = (GetRecordFilesResponse) response;
        Log.d("ContactRecover_MAIN", "getRecordFile onSuccess " + JSONObject.toJSONString(bean));
        if (bean == null) {
            if (task.callback != null) {
                // 100020 is passed for each of the three empty-answer cases, while a nonzero
                // response code is forwarded with its own message.
                task.callback.onFailure(task.taskId, 100020, "File record resp null");
            }
        } else if (bean.getCode() != 0) {
            if (task.callback != null) {
                task.callback.onFailure(task.taskId, bean.getCode(), bean.getMsg());
            }
        } else {
            Log.i("ContactRecoverTask", "getRecordFile onSuccess " + JSONObject.toJSONString(bean));
            List<RecordFileDetailBean> data = bean.getData();
            if (data == null || data.isEmpty()) {
                if (task.callback != null) {
                    task.callback.onFailure(task.taskId, 100020, "File record empty");
                }
            } else {
                // Only the first record is used, and any further entries are ignored.
                RecordFileDetailBean recordFileDetailBean = data.get(0);
                if (recordFileDetailBean == null) {
                    if (task.callback != null) {
                        task.callback.onFailure(task.taskId, 100020, "File record null");
                    }
                } else {
                    Log.d("ContactRecover_MAIN", "getFileDetail start");
                    CloudInstance instance = CloudInstance.getInstance();
                    IFiles filesImpl = instance.getFilesImpl();
                    GetFileDetailBean getFileDetailBean = new GetFileDetailBean();
                    getFileDetailBean.setFileId(recordFileDetailBean.getFileId());
                    // The file id comes from the record, and the container id comes from the
                    // shared CloudInstance.
                    getFileDetailBean.setContainerId(instance.getContentId());
                    filesImpl.getFileDetail(getFileDetailBean, new FileDetailCallback(task));
                }
            }
        }
    }
}
