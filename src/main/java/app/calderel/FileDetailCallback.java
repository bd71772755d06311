/*
 * Handles the file-detail reply in the contact restore. It picks the content download link, posts
 * a DownloadTask through ThreadPoolUtil that saves the file under the app cache as a .vcf, and
 * passes that path to RecordDownloadCallback, which imports it. Service failures, an empty reply
 * or a missing link are reported on the task's callback with the task's id.
 */
package app.calderel;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.DownloadLink;
import com.huawei.koodrive.apiandroidlib.bean.files.GetFileDetailResponse;
import com.huawei.koodrive.utillib.StringUtil;
import com.huawei.koodrive.utillib.ThreadPoolUtil;

import download.DownloadTask;

import java.util.List;

public final class FileDetailCallback implements OnCallback {

    public final ContactRestoreTask task;

    public FileDetailCallback(ContactRestoreTask recoverTask) {
        task = recoverTask;
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        Log.i("ContactRecoverTask", "getFileDetail onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        Log.d("ContactRecover_MAIN", "getFileDetail onFailure errCode = " + errCode + ", errMsg = " + errMsg);

        if (task.callback != null) {
            task.callback.onFailure(task.taskId, errCode, errMsg);
        }
    }

    @Override
    public void onSuccess(BaseResponse data) {
        // The reply must be a GetFileDetailResponse; any other type makes the cast throw.
        GetFileDetailResponse response = (GetFileDetailResponse) data;

        Log.i("ContactRecoverTask", "getFileDetail onSuccess");
        Log.d("ContactRecover_MAIN", "getFileDetail onSuccess " + JSONObject.toJSONString(response));

        if (response == null) {
            if (task.callback != null) {
                task.callback.onFailure(task.taskId, 100021, "File detail null");
            }
            return;
        }

        // A non-zero service code is passed on unchanged with its message, instead of a local
        // error code.
        if (response.getCode() != 0) {
            if (task.callback != null) {
                task.callback.onFailure(task.taskId, response.getCode(), response.getMsg());
            }
            return;
        }

        List<DownloadLink> downloadLinks = response.getDownloadLinks();
        if (downloadLinks != null) {
            String downloadUrl = "";
            // Only the first link whose usage is DOWNLOAD_CONTENT is taken; if none matches, the
            // url stays empty and error 100022 is reported.
            for (DownloadLink downloadLink : downloadLinks) {
                if (DownloadLink.DOWNLOAD_CONTENT.equals(downloadLink.getUsage())) {
                    downloadUrl = downloadLink.getDownloadLink();
                    break;
                }
            }

            // 下载联系人文件
            if (!StringUtil.isEmpty(downloadUrl)) {
                String fileId = response.getId();
                Log.d("ContactRecover_MAIN", "downloadRecordFile start");
                // The millisecond timestamp gives each restore its own file name, and the same
                // path goes to the download and to the import callback so the importer reads what
                // was written.
                String path = task.context.getCacheDir() + "/backup/contact/" + "contact_restore_" + System.currentTimeMillis() + ".vcf";
                ThreadPoolUtil.postNormal(new DownloadTask(task.context, downloadUrl, fileId, path, new RecordDownloadCallback(task, path)));
            } else {
                if (task.callback != null) {
                    task.callback.onFailure(task.taskId, 100022, "Download url failed");
                }
            }
            return;
        }

        // Reached only when the link list is null, which is treated like a missing reply.
        if (task.callback != null) {
            task.callback.onFailure(task.taskId, 100021, "File detail null");
        }
    }
}
