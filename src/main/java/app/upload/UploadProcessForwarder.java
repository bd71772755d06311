/*
 * Sits between the file-upload process and the task's listener. Events are passed on, and each
 * successfully finished part is recorded in the "transfer_sp" preferences under the key
 * fileId__sha256, building a persistent list of finished parts. When the whole upload succeeds and
 * the task is not cancelled, it sends fileComplete with the stored fileId and sha256.
 * FileCompleteCallback handles that reply and then removes the same record.
 */
package app.upload;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IFiles;
import com.huawei.koodrive.apiandroidlib.OnUploadProcessCallback;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCompleteBean;
import com.huawei.koodrive.transfer.upload.bean.UploadCacheBean;
import com.huawei.koodrive.transfer.upload.bean.UploadCacheItemBean;

import java.util.ArrayList;
import java.util.List;

public final class UploadProcessForwarder implements OnUploadProcessCallback {

    public final UploadProcessTask task;
    public final String fileId;
    public final String sha256;

    public UploadProcessForwarder(UploadProcessTask task, String fileId, String sha256) {
        this.task = task;
        this.fileId = fileId;
        this.sha256 = sha256;
    }

    // 上传结果
    @Override
    public void onSuccess(int code, String msg, String sha256) {
        // A cancel that arrives after every part was sent still stops the upload before
        // fileComplete is sent, reporting error 100009.
        if (this.task.cancelled.get()) {
            if (this.task.callback != null) {
                this.task.callback.onFailure(100009, "User cancel");
            }
            return;
        }
        // The sha256 argument of this method is not used; the value given at construction is sent,
        // so it matches the preference key.
        String sha256Val = this.sha256;
        System.out.println("UploadProcessManager submitComplete fileId = " + fileId + ", sha256 = " + sha256Val);
        IFiles filesImpl = CloudInstance.getInstance().getFilesImpl();
        FilesCompleteBean completeBean = new FilesCompleteBean();
        completeBean.setFileId(fileId);
        completeBean.setSha256(sha256Val);
        filesImpl.fileComplete(completeBean, new FileCompleteCallback(this.task, fileId, sha256Val));
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        if (this.task.callback != null) {
            this.task.callback.onFailure(errCode, errMsg);
        }
    }

    // 上传进度
    @Override
    public void onProgress(long progress, long totalByte) {
        if (this.task.callback != null) {
            // Raw byte counts are forwarded without conversion to a percentage.
            this.task.callback.onProgress(progress, totalByte);
        }
    }

    @Override
    public void onItemFinish(String subHash, int startOffset, boolean isSuccess) {
        Log.i("UploadProcessTask", "onItemFinish subHash " + subHash + ", isSuccess = " + isSuccess);
        if (this.task.callback != null) {
            // The listener hears of every part, failed or not, before the cache is touched; failed
            // parts are never recorded.
            this.task.callback.onItemFinish(subHash, startOffset, isSuccess);
        }

        if (!isSuccess) {
            return;
        }

        String hash = this.fileId + "__" + this.sha256;
        Context uploadContext = this.task.context;

        UploadCacheBean cacheBean;
        List<UploadCacheItemBean> items;

        // Opens the shared preferences here if no earlier call has, using the same name
        // TransferSpUtil uses.
        if (TransferSpUtil.preferences == null) {
            TransferSpUtil.preferences = uploadContext.getApplicationContext().getSharedPreferences("transfer_sp", Context.MODE_PRIVATE);
        }
        String jsonStr = TransferSpUtil.preferences.getString(hash, "");
        cacheBean = JSONObject.parseObject(jsonStr, UploadCacheBean.class);
        // No stored record parsed, so a new one is built for this file, marked not complete,
        // holding just this part.
        if (cacheBean == null) {
            cacheBean = new UploadCacheBean();
            cacheBean.setFileId(this.fileId);
            cacheBean.setHash(hash);
            cacheBean.setSha256(this.sha256);
            cacheBean.setHasComplete(false);
            items = new ArrayList<>();
            UploadCacheItemBean itemBean = new UploadCacheItemBean();
            itemBean.setFinishTime(System.currentTimeMillis());
            itemBean.setSubHash(subHash);
            itemBean.setHasFinish(true);
            items.add(itemBean);
            cacheBean.setItems(items);
        } else {
            items = cacheBean.getItems();
            if (items != null) {
                boolean foundMatch = false;
                // Parts are matched by subHash: a repeat only refreshes the first matching item's
                // finish time and flag, so finishing "a", "b", then "a" again leaves items [a, b].
                for (UploadCacheItemBean item : items) {
                    if (subHash.equals(item.getSubHash())) {
                        foundMatch = true;
                        item.setFinishTime(System.currentTimeMillis());
                        item.setHasFinish(true);
                        break;
                    }
                }
                if (!foundMatch) {
                    UploadCacheItemBean newItem = new UploadCacheItemBean();
                    newItem.setFinishTime(System.currentTimeMillis());
                    newItem.setSubHash(subHash);
                    newItem.setHasFinish(true);
                    items.add(newItem);
                }
            } else {
                // A stored record without an item list gets a fresh list holding this part.
                items = new ArrayList<>();
                UploadCacheItemBean itemBean = new UploadCacheItemBean();
                itemBean.setFinishTime(System.currentTimeMillis());
                itemBean.setSubHash(subHash);
                itemBean.setHasFinish(true);
                items.add(itemBean);
                cacheBean.setItems(items);
            }
        }

        // The write runs here, before the next part's read, so no finished part is lost.
        new PutCacheRunnable(this, hash, cacheBean).run();
    }
}
