package app.upload;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.transfer.upload.bean.UploadCacheBean;

/**
 * Stores one upload cache record as JSON under its fileId__sha256 key. It runs on the upload's
 * thread, so the record is written before the next part reads it.
 */
public final class PutCacheRunnable implements Runnable {

    public final UploadProcessForwarder forwarder;
    public final String key;
    public final UploadCacheBean cacheBean;

    public PutCacheRunnable(UploadProcessForwarder forwarder, String key, UploadCacheBean cacheBean) {
        this.forwarder = forwarder;
        this.key = key;
        this.cacheBean = cacheBean;
    }

    @Override
    public void run() {
        Context uploadContext = forwarder.task.context;
        String value = JSONObject.toJSONString(this.cacheBean);
        if (TransferSpUtil.preferences == null) {
            TransferSpUtil.preferences = uploadContext.getApplicationContext().getSharedPreferences("transfer_sp", Context.MODE_PRIVATE);
        }
        // commit() writes synchronously and returns whether the write succeeded. A false result is
        // only logged, along with the value, so the lost record can be seen.
        boolean ret = TransferSpUtil.preferences.edit().putString(key, value).commit();
        Log.w("TransferSpUtil", "putString, key = " + key + ", commit = " + ret);
        if (!ret) {
            Log.w("TransferSpUtil", "putString return false, value = " + value);
        }
    }
}
