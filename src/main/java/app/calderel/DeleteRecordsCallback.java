/*
 * Turns the record list into deletes. It sorts the records newest first, keeps the first one with
 * status 1, and deletes every other non-null record under the task's lock id. A null reply or null
 * data list fails the listener with -1, and an empty delete list reports success at once.
 * Otherwise one shared BatchDeleteCallback collects the parallel delete replies and notifies the
 * listener once.
 */
package app.calderel;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IBackup;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.BaseRecordBean;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.GetRecordsResponse;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.RecordDetailBean;

import java.util.ArrayList;

public final class DeleteRecordsCallback implements OnCallback {
    public final DeleteRecordTask task;

    public DeleteRecordsCallback(DeleteRecordTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        Log.i("DeleteRecordTask", "deleteHistoryRecord onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        DeleteListener listener = task.listener;
        if (listener != null) {
            listener.onFailure(errCode, errMsg);
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        GetRecordsResponse res = (GetRecordsResponse) response;
        Log.i("DeleteRecordTask", "deleteHistoryRecord onSuccess response = " + JSONObject.toJSONString(res));
        if (res == null) {
            DeleteListener listener = task.listener;
            if (listener != null) {
                listener.onFailure(-1, "response is null");
            }
            return;
        }
        if (res.getData() == null) {
            DeleteListener listener = task.listener;
            if (listener != null) {
                listener.onFailure(-1, "response.data is null");
            }
            return;
        }

        // Copying into a new list lets it be sorted without reordering the reply's own list.
        ArrayList<RecordDetailBean> records = new ArrayList<>(res.getData());
        // RecordTimeComparator orders by creation time descending and puts records without a time
        // first.
        records.sort(new RecordTimeComparator());

        RecordDetailBean topOne = null;
        ArrayList<String> deleteRecordIds = new ArrayList<>();
        //根据接口返回状态记性判断，以第一个状态为1的元素为基准，将其他记录的recordId放到删除列表中
        for (RecordDetailBean bean : records) {
            if (bean == null) {
                continue;
            }
            // Example: statuses [0, 1, 1] after sorting keep the second record and delete the
            // first and third; if no record has status 1, every non-null record is deleted.
            if (bean.getStatus() == 1 && topOne == null) {
                topOne = bean;
            } else {
                deleteRecordIds.add(bean.getRecordId());
            }
        }
        if (deleteRecordIds.isEmpty()) {
            DeleteListener listener = task.listener;
            if (listener != null) {
                listener.onSuccess();
            }
        } else {
            IBackup iBackup = CloudInstance.getInstance().getBackupImpl();
            // The expected count equals the number of ids sent, so the listener fires only after
            // the last delete reply.
            BatchDeleteCallback batchCallback = new BatchDeleteCallback(deleteRecordIds.size(), task.listener);
            for (String recordId : deleteRecordIds) {
                BaseRecordBean recordBean = new BaseRecordBean();
                recordBean.setRecordId(recordId);
                iBackup.backupDelete(recordBean, task.lockId, batchCallback);
            }
        }
    }
}
