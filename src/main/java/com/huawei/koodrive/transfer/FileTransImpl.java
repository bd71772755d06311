/*
 * Implements file download and upload on top of the cloud instance. A download first asks for the
 * file detail of the given id in the instance's content container. It picks the link whose usage
 * is the content one, then builds a DownloadTask that writes to the target folder and name. The
 * returned Cancelable shares two one-element arrays with that callback, guarded by the task
 * array's lock, so a cancel made before the link is known still stops the download. An upload
 * fills an UploadProcessTask with the folder, wrapped file, id, rename flag, callback and, when
 * present, the instance's slice splitter.
 */
package com.huawei.koodrive.transfer;

import download.DownloadTask;

import android.content.Context;

import app.upload.UploadProcessTask;

import com.huawei.koodrive.apiandroidlib.Cancelable;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.DownloadCallback;
import com.huawei.koodrive.apiandroidlib.IFileTrans;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.OnUploadProcessCallback;
import com.huawei.koodrive.apiandroidlib.bean.common.DownloadLink;
import com.huawei.koodrive.apiandroidlib.bean.filedelegate.FileDelegate;
import com.huawei.koodrive.apiandroidlib.bean.files.GetFileDetailBean;
import com.huawei.koodrive.apiandroidlib.bean.files.GetFileDetailResponse;
import com.huawei.koodrive.utillib.StringUtil;
import com.huawei.koodrive.utillib.ThreadPoolUtil;
import com.huawei.koodrive.utillib.slice.ISliceFile;

import java.io.File;

/**
 * Both transfers are posted to the shared normal-priority pool. The upload task itself is handed
 * back as the Cancelable.
 */
public class FileTransImpl implements IFileTrans {
    @Override
    public Cancelable downloadFile(Context context, String fileId, String targetDirUri, String targetFileName,
                                   DownloadCallback callback) {
        // The file id is resolved to its "content" link through the file detail, as the contact
        // restore does; the download starts once the link is known. A cancel before that is kept
        // and handed on to the download.
        final DownloadTask[] downloadTask = new DownloadTask[1];
        // Set by the Cancelable; one-element arrays let the anonymous callback and the lambda
        // share and change these values.
        final boolean[] cancelled = new boolean[1];
        GetFileDetailBean bean = new GetFileDetailBean();
        bean.setFileId(fileId);
        bean.setContainerId(CloudInstance.getInstance().getContentId());
        CloudInstance.getInstance().getFilesImpl().getFileDetail(bean, new OnCallback<GetFileDetailResponse>() {
            @Override
            public void onSuccess(GetFileDetailResponse response) {
                // A nonzero code is passed to the caller unchanged and no download starts.
                if (response.getCode() != 0) {
                    callback.onFailure(response.getCode(), response.getMsg());
                    return;
                }
                // A missing link list and a missing content link fail with two separate codes, so
                // the caller can tell them apart.
                if (response.getDownloadLinks() == null) {
                    callback.onFailure(100021, "File detail null");
                    return;
                }
                String url = "";
                // Only the first link whose usage equals the content constant is used; a list with
                // no such link leaves url empty, and it fails below.
                for (DownloadLink link : response.getDownloadLinks()) {
                    if (DownloadLink.DOWNLOAD_CONTENT.equals(link.getUsage())) {
                        url = link.getDownloadLink();
                        break;
                    }
                }
                if (StringUtil.isEmpty(url)) {
                    callback.onFailure(100022, "Download url failed");
                    return;
                }
                // The task is stored before the cancel check, under the same lock the Cancelable
                // takes. If cancel ran first, the task is created but never posted; if cancel runs
                // later, it finds the task and cancels it.
                synchronized (downloadTask) {
                    // The target path joins the folder uri and the file name with a slash; for
                    // example, folder "/sdcard/Download" and name "a.txt" give
                    // "/sdcard/Download/a.txt".
                    downloadTask[0] = new DownloadTask(context, url, targetFileName, targetDirUri + "/" + targetFileName, callback);
                    if (cancelled[0]) {
                        return;
                    }
                }
                // Posting happens outside the lock; a cancel arriving now acts on the task already
                // stored.
                ThreadPoolUtil.postNormal(downloadTask[0]);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                callback.onFailure(errCode, errMsg);
            }
        });
        // May be called before, during or after the detail request: it always sets the flag, and
        // it cancels the task only once one exists.
        return () -> {
            synchronized (downloadTask) {
                cancelled[0] = true;
                if (downloadTask[0] != null) {
                    downloadTask[0].cancel();
                }
            }
        };
    }

    @Override
    public Cancelable uploadFile(Context context, String parentFolderId, File file, String fileId, int autoRename, OnUploadProcessCallback callback) {
        UploadProcessTask task = new UploadProcessTask(context);
        task.parentFolderId = parentFolderId;
        task.file = new FileDelegate(file);
        task.fileId = fileId;
        ISliceFile sliceFile = CloudInstance.getInstance().getSliceFile();
        // Without a slice splitter on the instance, the task's field is left as the constructor
        // set it.
        if (sliceFile != null) {
            task.sliceSplitter = sliceFile;
        }
        task.autoRename = autoRename;
        task.callback = callback;
        ThreadPoolUtil.postNormal(task);
        return task;
    }
}
