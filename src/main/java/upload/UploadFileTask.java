/*
 * Upload job that holds its settings in public fields, which callers fill before execute. execute
 * copies them into an UploadProcessTask and submits it to the normal thread pool. It keeps the
 * future and the task so cancel can stop either.
 */
package upload;

import android.content.Context;
import android.util.Log;

import app.upload.UploadProcessTask;

import com.huawei.koodrive.apiandroidlib.Cancelable;
import com.huawei.koodrive.apiandroidlib.OnUploadProcessCallback;
import com.huawei.koodrive.apiandroidlib.bean.filedelegate.FileDelegate;
import com.huawei.koodrive.utillib.ThreadPoolUtil;
import com.huawei.koodrive.utillib.slice.ISliceFile;
import com.huawei.koodrive.utillib.slice.SliceFileInfo;

import java.io.File;
import java.util.concurrent.Future;

public final class UploadFileTask implements Cancelable {
    private static final String TAG = "UploadFileTask";

    public Context context;

    public File localFile;

    public String targetPath;

    public String fileHash;

    /**
     * Default rename mode passed to the process task when a caller does not set one.
     */
    public int autoRename = 4;

    public OnUploadProcessCallback progressCallback;

    public ISliceFile sliceFile;

    public SliceFileInfo sliceInfo;

    public Future uploadFuture;

    public UploadProcessTask uploadTask;

    @Override
    public void execute() {
        Log.i(TAG, "UploadFileTask start hash = " + fileHash);
        // This local shadows the uploadTask field; the field is set only after the task has been
        // submitted.
        UploadProcessTask uploadTask = new UploadProcessTask(context);
        uploadTask.file = new FileDelegate(localFile);
        uploadTask.parentFolderId = targetPath;
        uploadTask.autoRename = autoRename;
        uploadTask.sliceSplitter = sliceFile;
        uploadTask.sliceInfo = sliceInfo;
        uploadTask.callback = progressCallback;
        uploadFuture = ThreadPoolUtil.postNormal(uploadTask);
        this.uploadTask = uploadTask;
    }

    @Override
    public void cancel() {
        Log.d(TAG, "cancel");
        // Both null checks let cancel run before execute with no effect. cancel(false) does not
        // interrupt a running upload, so the process task is also told to cancel itself.
        if (uploadFuture != null) {
            uploadFuture.cancel(false);
        }
        if (uploadTask != null) {
            uploadTask.cancel();
        }
    }

}
