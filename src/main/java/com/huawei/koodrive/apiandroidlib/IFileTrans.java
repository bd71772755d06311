package com.huawei.koodrive.apiandroidlib;

import android.content.Context;

import java.io.File;

/**
 * Both transfers return a Cancelable so the caller can stop them. autoRename is an int that
 * selects how a same-named remote file is handled.
 */
public interface IFileTrans {
    /**
     * 下载文件
     *
     * @param context context
     * @param objectId 目标文件
     * @param saveDir 保存目录
     * @param fileName 文件名称
     * @param callback callback
     * @return 可取消的下载任务
     */
    Cancelable downloadFile(Context context, String objectId, String saveDir, String fileName,
        DownloadCallback callback);

    /**
     * 上传文件
     *
     * @param context context
     * @param parentFolderId 目标目录ID
     * @param localFile 本地文件
     * @param fileId 续传时的文件ID
     * @param autoRename 同名文件的重命名方式
     * @param callback callback
     * @return 可取消的上传任务
     */
    Cancelable uploadFile(Context context, String parentFolderId, File localFile, String fileId, int autoRename, OnUploadProcessCallback callback);
}
