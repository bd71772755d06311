/*
 * Runs once a cloud folder for one media list is ready, and queues an upload for each file in that
 * list. onPathResult first stops on a cancel or a non-continuable error by completing the record.
 * Otherwise it marks the list done when no folder id came back, or walks the list. Each remaining
 * file gets an UploadProcessTask with a FileUploadCallback, plus an UploadTask registered in
 * task.uploadTasks under a hash of its URI, unless its cache key is already in backup_101.
 * Afterwards isPic picks which of imagesQueued or videosQueued to set before task.reportProgress
 * runs.
 */
package app.album;

import android.net.Uri;
import android.util.Log;

import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.bean.filedelegate.UriFileDelegate;
import com.huawei.koodrive.utillib.StringUtil;
import com.huawei.koodrive.utillib.ThreadPoolUtil;
import com.huawei.koodrive.utillib.slice.SliceFileInfo;

import backupdb.DbManager;
import app.calderel.PathCallback;
import app.obvodex.UploadTask;
import app.upload.UploadProcessTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 路径创建完成的回调
 */
public final class UploadListCallback implements PathCallback {

    public final String cloudPath;
    public final String lockId;
    public final String recordId;
    public final boolean isPic;
    /**
     * Raw list of MediaItem objects. Entries are cast one at a time and null entries are skipped.
     */
    public final List fileList;
    public final AlbumBackupTask task;

    public UploadListCallback(AlbumBackupTask task, String cloudPath, String lockId, String recordId, boolean isPic, ArrayList fileList) {
        this.task = task;
        this.cloudPath = cloudPath;
        this.lockId = lockId;
        this.recordId = recordId;
        this.isPic = isPic;
        this.fileList = fileList;
    }

    @Override
    public void onPathResult(int errCode, String pathId, String msg) {
        Log.d("AlbumBackup_MAIN", "album backup uploadList2Path onResult cloudPath = " + cloudPath
                + ", pathId = " + pathId);
        if (task.state.get() == 2) {
            // The total passed is at least 1. With 3 images and 2 videos it is 5, and with both
            // lists empty it is 1.
            task.completeBackupRecord(0, Math.max(1, task.images.size() + task.videos.size()), 0, lockId, recordId, 100009, "User cancel");
        } else {
            // The count passed to completeBackupRecord covers both lists, not only the one this
            // callback handles.
            if (CloudInstance.UNCONTINUE_ERRCODE.contains(errCode)) {
                task.completeBackupRecord(0, Math.max(1, task.images.size() + task.videos.size()), 0, lockId, recordId, errCode, "Fatal can not continue");
            } else {
                if (StringUtil.isEmpty(pathId)) {
                    // 没有返回路径：直接把该列表标记为完成
                    Log.i("AlbumBackupTask", "uploadList2Path pathId is null, isPic = " + isPic);
                    if (isPic) {
                        task.imagesQueued = true;
                    } else {
                        task.videosQueued = true;
                    }
                    // reportProgress runs here too, after the flag for this list has been set.
                    task.reportProgress(lockId, recordId);
                } else {
                    Log.d("AlbumBackup_MAIN", "album backup uploadFiles start pathId = " + pathId);
                    Log.i("AlbumBackupTask", "uploadFiles start");
                    Iterator iterator = fileList.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            Log.i("AlbumBackupTask", "uploadFiles end");
                            break;
                        }
                        MediaItem item = (MediaItem) iterator.next();
                        // Cancel is checked before each item and again just before the item is
                        // registered, so a cancel stops queuing further files. Uploads already
                        // posted are not touched here.
                        if (task.state.get() == 2) {
                            Log.i("AlbumBackupTask", "uploadFiles cancel");
                            break;
                        }
                        if (item == null) {
                            continue;
                        }
                        File file = new File(item.path);
                        // Items whose path is not an existing regular file are skipped before any
                        // UploadTask is made, so they never reach uploadTasks.
                        if (!file.isFile() || !file.exists()) {
                            continue;
                        }
                        Uri uri = item.uri;
                        UploadProcessTask processTask = new UploadProcessTask(task.context);
                        String name = file.getName();
                        long length = file.length();
                        processTask.file = new UriFileDelegate(processTask.context, uri, name, length);
                        processTask.sliceSplitter = task.sliceFile;
                        // This URI hash is the key FileUploadCallback uses to find the UploadTask
                        // in task.uploadTasks.
                        String filePathHash = StringUtil.get16BitUnique(uri.toString());
                        processTask.parentFolderId = pathId;
                        processTask.autoRename = 4;
                        processTask.callback = new FileUploadCallback(task, filePathHash, pathId, file, lockId, recordId, item);
                        UploadTask uploadTask = new UploadTask();
                        // Only images get exif info, which is read from item.path. The URI stream
                        // is opened and closed without being read. If opening throws
                        // FileNotFoundException, the exif read is skipped and exifInfo keeps its
                        // default, but the upload still goes ahead.
                        if (item.image) {
                            InputStream stream = null;
                            try {
                                stream = task.context.getContentResolver().openInputStream(uri);
                                uploadTask.exifInfo = ExifHelper.getLocationFromImage(item.path);
                            } catch (FileNotFoundException e) {
                                Log.i("AlbumBackupTask", "getExifMetadata by uri FileNotFoundException " + e.getMessage());
                            } finally {
                                if (stream != null) {
                                    try {
                                        stream.close();
                                    } catch (IOException e) {
                                        Log.i("AlbumBackupTask", "getExifMetadata close error " + e.getMessage());
                                    }
                                }
                            }
                        }
                        uploadTask.cancelable = processTask;
                        uploadTask.state = 0;
                        Log.d("AlbumBackup_MAIN", "album backup uploadFiles item start localPath = " + item.path
                                + ", filePathHash = " + filePathHash);
                        uploadTask.fileSize = file.length();
                        if (task.state.get() == 2) {
                            break;
                        }
                        Log.d("AlbumBackupTask", "AllFile fileName = " + file.getName());
                        // The file is sliced here, and info is used only for its SHA-256 in the
                        // cache key. A null result skips the cache check, and the file is
                        // uploaded.
                        SliceFileInfo info = task.sliceFile.sliceFile(
                                new UriFileDelegate(task.context, uri, file.getName(), file.length()), CloudInstance.SLICE_SIZE);
                        if (info != null) {
                            // 已上传过的文件（命中缓存）直接跳过
                            String cacheId = DbManager.buildKey(task.deviceId, "", file.getName(), info.getSha256());
                            Log.d("AlbumBackupTask", "get cacheId = " + cacheId);
                            DbManager dbManager;
                            synchronized (DbManager.class) {
                                if (DbManager.instance == null) {
                                    DbManager.instance = new DbManager(task.context);
                                }
                                dbManager = DbManager.instance;
                            }
                            String tableName = "backup_101";
                            // A hit means an earlier onSuccess stored this key. The item is
                            // dropped before it is registered or posted, and the UploadProcessTask
                            // built above is discarded.
                            if (!dbManager.dbHelper.query(tableName, new String[]{cacheId}).isEmpty()) {
                                Log.d("AlbumBackupTask", "album backup uploadFiles =========== hit catch " + cacheId);
                                continue;
                            }
                            Log.d("AlbumBackupTask", "album backup uploadFiles ************************** not hit catch " + cacheId);
                        }
                        // The task is registered before posting, so the callbacks can find the
                        // entry once the upload runs. The returned future is kept on the
                        // UploadTask.
                        task.uploadTasks.put(filePathHash, uploadTask);
                        uploadTask.future = ThreadPoolUtil.postNormal(processTask);
                    }
                    // This point is reached after a normal end or a cancel break alike, so the
                    // queued flag is set either way.
                    if (isPic) {
                        task.imagesQueued = true;
                    } else {
                        task.videosQueued = true;
                    }
                    task.reportProgress(lockId, recordId);
                }
            }
        }
    }
}
