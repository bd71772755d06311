/*
 * Logs the result of a batch exif upload: a success writes the response serialized to JSON, and a
 * failure writes the error code and message. No state is changed.
 */
package app.album;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

public final class BatchExifCallback implements OnCallback {

    @Override
    public void onSuccess(BaseResponse response) {
        Log.i("AlbumBackupTask", "batchUploadExif onSuccess " + JSONObject.toJSONString(response));
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        Log.i("AlbumBackupTask", "batchUploadExif onFailure errCode = " + errCode + ", errMsg = " + errMsg);
    }
}
