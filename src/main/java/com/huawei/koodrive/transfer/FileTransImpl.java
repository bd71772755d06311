package com.huawei.koodrive.transfer;

import download.DownloadTask;

import android.content.Context;

import app.upload.UploadProcessTask;

import com.huawei.koodrive.apiandroidlib.Cancelable;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.DownloadCallback;
import com.huawei.koodrive.apiandroidlib.IFileTrans;
import com.huawei.koodrive.apiandroidlib.OnUploadProcessCallback;
import com.huawei.koodrive.apiandroidlib.bean.filedelegate.FileDelegate;
import com.huawei.koodrive.utillib.ThreadPoolUtil;
import com.huawei.koodrive.utillib.slice.ISliceFile;

import java.io.File;

/**
 * Both transfers are posted to the shared normal-priority pool. The task object itself is handed
 * back as the Cancelable.
 */
public class FileTransImpl implements IFileTrans {
    @Override
    public Cancelable downloadFile(Context context, String fileId, String targetDirUri, String targetFileName,
                                   DownloadCallback callback) {
        DownloadTask downloadTask = new DownloadTask(context, fileId, targetDirUri, targetFileName, callback);
        // The task is posted before it is returned, so it may already be running when the caller
        // gets it.
        ThreadPoolUtil.postNormal(downloadTask);
        return downloadTask;
    }

    @Override
    public Cancelable uploadFile(Context context, String parentFolderId, File file, String folderId, int autoRename, OnUploadProcessCallback callback) {
        UploadProcessTask task = new UploadProcessTask(context);
        task.parentFolderId = parentFolderId;
        task.file = new FileDelegate(file);
        // The folderId argument is stored in the task's fileId field.
        task.fileId = folderId;
        ISliceFile instance = CloudInstance.getInstance().getSliceFile();
        // The task's own sliceSplitter is replaced only when the cloud instance supplies one.
        if (instance != null) {
            task.sliceSplitter = instance;
        }
        task.autoRename = autoRename;
        task.callback = callback;
        ThreadPoolUtil.postNormal(task);
        return task;
    }
}
