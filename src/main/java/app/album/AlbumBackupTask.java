/*
 * Runs one album backup. run() checks for a slice helper, a context, Wi-Fi and media permission,
 * fills the image and video lists through MediaLoader, and then either requests a backup lock for
 * module "101" or deletes the stored lock id, after which the flow goes on in the lock callbacks.
 * Uploads are tracked in uploadTasks. reportProgress counts their states as 1 for success, -1 for
 * failure and 0 for still running, and turns them into a progress callback or one completion
 * record. notifyComplete and abortAndReleaseLock end a run early, and cancel() sets state to 2 and
 * stops every tracked upload.
 */
package app.album;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.Cancelable;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IBackup;
import com.huawei.koodrive.apiandroidlib.IFiles;
import com.huawei.koodrive.apiandroidlib.backup.AlbumBackupCallback;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.CompleteRecordBean;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.CreateLockBean;
import com.huawei.koodrive.apiandroidlib.bean.files.BatchUpdatePictureMetadataReq;
import com.huawei.koodrive.apiandroidlib.bean.files.PictureMetadata;
import com.huawei.koodrive.apiandroidlib.bean.files.UpdateMediaBean;
import com.huawei.koodrive.utillib.StringUtil;
import com.huawei.koodrive.utillib.slice.ISliceFile;

import app.obvodex.UploadTask;
import app.backup.NetworkUtil;
import app.backup.StoragePermissionUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AlbumBackupTask implements Runnable, Cancelable {
    public Context context;

    public String userId;

    /**
     * Left null to have run() take the shared one from CloudInstance; run() stops with 100001 if
     * neither exists.
     */
    public ISliceFile sliceFile = null;

    /**
     * May be null: notifyComplete then reports to no one, and reportProgress skips its normal
     * progress and completion step.
     */
    public AlbumBackupCallback callback;

    public final ArrayList<MediaItem> images = new ArrayList<>();

    public final ArrayList<MediaItem> videos = new ArrayList<>();

    /**
     * reportProgress does nothing until both flags are true, so totals are never judged on a
     * half-built uploadTasks map.
     */
    public volatile boolean imagesQueued;

    public volatile boolean videosQueued;

    /**
     * Filled by the image and the video list at once, on two threads.
     */
    public final ConcurrentHashMap<String, UploadTask> uploadTasks = new ConcurrentHashMap<>();

    /**
     * Once set, completeBackupRecord returns at once, so a later report does not send a second
     * completion record.
     */
    public final AtomicBoolean completed = new AtomicBoolean(false);

    public long deviceId;

    /**
     * Set to 2 by cancel(); reportProgress reads 2 as a user cancel and closes the record with
     * 100009.
     */
    public volatile AtomicInteger state = new AtomicInteger(0);

    @Override
    public void run() {
        Log.d("AlbumBackup_MAIN", "album backup start");

        if (sliceFile == null) {
            sliceFile = CloudInstance.getInstance().getSliceFile();
        }

        // The checks run in this order, and the first that fails ends the run through
        // notifyComplete with zero counts; for example, no Wi-Fi gives onComplete(userId, 0, 0,
        // 100002, "No wifi").
        if (sliceFile == null || context == null) {
            notifyComplete(0, 0, 100001, "params invalid");
            return;
        }

        if (!NetworkUtil.isWifiConnected(context)) {
            notifyComplete(0, 0, 100002, "No wifi");
            return;
        }

        if (!StoragePermissionUtil.hasMediaPermission(context)) {
            notifyComplete(0, 0, 100004, "No album permission");
            return;
        }

        // Cleared first so a repeated run does not list the same items twice.
        images.clear();
        videos.clear();
        images.addAll(MediaLoader.loadImages(context));
        videos.addAll(MediaLoader.loadVideos(context));

        // Reads the id saved under key "LOCK_ID_101" in the private "backup_config" preferences,
        // with "0" when the key is absent.
        String oldLockId = context.getSharedPreferences("backup_config", Context.MODE_PRIVATE)
                .getString("LOCK_ID_".concat("101"), "0");
        // An empty stored id leads straight to a new lock request, while any other id is first
        // passed to deleteBackupLock; run() returns without waiting for either callback.
        if (StringUtil.isEmpty(oldLockId)) {
            Log.d("AlbumBackup_MAIN", "album backup getBackupLock");
            IBackup backup = CloudInstance.getInstance().getBackupImpl();
            CreateLockBean bean = new CreateLockBean();
            bean.setModuleCode("101");
            backup.createBackupLock(bean, new CreateLockCallback(this));
        } else {
            CloudInstance.getInstance().getBackupImpl()
                    .deleteBackupLock(oldLockId, new DeleteLockCallback(this));
        }
    }

    /**
     * Ends a run that already holds a lock: it counts finished uploads, reports them with the
     * given code, releases lockId, sends collected EXIF data and cancels. Uploads in state 0 are
     * in neither count, so states 1, 1, -1, 0 report 2 successes and 1 failure.
     */
    public void abortAndReleaseLock(int code, String msg, String lockId) {
        int success = 0;
        int fail = 0;
        // Iterates a snapshot copy of the entries, as the map is filled from two threads.
        for (Map.Entry<String, UploadTask> upMap : new HashSet<>(uploadTasks.entrySet())) {
            UploadTask upTask = upMap.getValue();
            if (upTask == null) {
                continue;
            }

            if (upTask.state == 1) {
                success++;
            } else if (upTask.state == -1) {
                fail++;
            }
        }

        notifyComplete(success, fail, code, msg);

        Log.d("AlbumBackup_MAIN", "album backup deleteBackupLock start");
        CloudInstance.getInstance().getBackupImpl().deleteBackupLock(lockId, new ReleaseLockCallback());

        // Runs after notifyComplete has already cancelled uploads, so metadata goes out for those
        // that already hold a fileId.
        batchUpdateExif();

        cancel();
    }

    /**
     * Sends capture time and location for tracked uploads, each under its upload's file id.
     */
    public void batchUpdateExif() {
        ArrayList<ExifInfo> exifRet = new ArrayList<>();
        for (Map.Entry<String, UploadTask> upMap : new HashSet<>(uploadTasks.entrySet())) {
            UploadTask upTask = upMap.getValue();
            // Drops uploads without EXIF data or without a server file id, and stamps each kept
            // ExifInfo with that id so its request targets the uploaded file.
            if (upTask == null || upTask.exifInfo == null || StringUtil.isEmpty(upTask.fileId)) {
                continue;
            }

            upTask.exifInfo.fileId = upTask.fileId;
            exifRet.add(upTask.exifInfo);
        }

        Log.i("AlbumBackupTask",
                "batchUploadExif ret = " + JSONObject.toJSONString(exifRet));
        if (exifRet.isEmpty()) {
            return;
        }

        IFiles files = CloudInstance.getInstance().getFilesImpl();
        UpdateMediaBean bean = new UpdateMediaBean();
        ArrayList<BatchUpdatePictureMetadataReq> list = new ArrayList<>();
        for (ExifInfo bi : exifRet) {
            // An entry with neither location nor capture time is dropped; the request is still
            // sent with what is left, even an empty list.
            if (bi == null || (bi.location == null && StringUtil.isEmpty(bi.exifTime))) {
                continue;
            }

            BatchUpdatePictureMetadataReq req = new BatchUpdatePictureMetadataReq();
            req.setId(bi.fileId);

            PictureMetadata pm = new PictureMetadata();
            req.setPictureMetadata(pm);

            pm.setExifTime(ExifHelper.formatDateTime(bi.exifTime));
            pm.setLocation(bi.location);

            list.add(req);
        }
        bean.setBatchReq(list);
        files.updateMedia(bean, new BatchExifCallback());
    }

    public void reportProgress(final String backupId, final String backupNo) {
        // Progress is reported only after both the image and the video list are queued.
        if (!imagesQueued || !videosQueued) {
            return;
        }

        // Nothing was queued, so the record is closed at once with zero counts and code 0.
        if (uploadTasks.isEmpty()) {
            completeBackupRecord(0, 0, 0, backupId, backupNo, 0, "");
            return;
        }

        boolean complete = true;
        boolean continueError = false;
        int success = 0;
        int fail = 0;
        long size = 0;
        int code = 0;
        String msg = "success";
        for (Map.Entry<String, UploadTask> upMap : new HashSet<>(uploadTasks.entrySet())) {
            UploadTask upTask = upMap.getValue();
            if (upTask == null) {
                continue;
            }

            if (upTask.state == 1) {
                success++;
                size += upTask.fileSize;
            } else if (upTask.state == -1) {
                fail++;
                // Once a fatal code is seen, it is kept: a later failure in this loop does not
                // replace it.
                if (CloudInstance.UNCONTINUE_ERRCODE.contains(upTask.errorCode) || continueError) {
                    code = continueError ? code : upTask.errorCode;
                    msg = "Fatal can not continue";
                    continueError = true;
                } else {
                    code = 100016;
                    msg = "upload partially failed";
                }
            } else if (upTask.state == 0) {
                complete = false;
            }
        }

        // A fatal code closes the record even while uploads are pending, and every upload not yet
        // succeeded is reported as failed: with 5 tracked uploads of which 2 succeeded, the fail
        // count is max(1, 5 - 2) = 3.
        if (CloudInstance.UNCONTINUE_ERRCODE.contains(code)) {
            int total = Math.max(1, uploadTasks.size() - success);
            completeBackupRecord(success, total, size, backupId, backupNo, code, msg);
            return;
        }

        if (state.get() == 2) {
            // max keeps the count at least 1, so a cancel after all 4 of 4 uploads succeeded still
            // reports 1 failure.
            int total = Math.max(1, uploadTasks.size() - success);
            completeBackupRecord(success, total, size, backupId, backupNo, 100009, "User cancel");
            return;
        }

        if (callback == null) {
            return;
        }

        // The record is closed once no upload is in state 0, and until then the caller gets
        // progress counts. States 1, 1, -1 with a non-fatal error give 2 successes, 1 failure and
        // code 100016.
        if (complete) {
            completeBackupRecord(success, fail, size, backupId, backupNo, code, msg);
        } else {
            callback.onProgress(userId, success, fail);
        }
    }

    public void completeBackupRecord(int success, int fail, long size,
                                     String backupId, String backupNo, int code, String msg) {
        // Returns once completed is set, whether by an earlier record or by notifyComplete.
        if (completed.get()) {
            Log.d("AlbumBackup_MAIN", "album backup backComplete has callCompleter");
            return;
        }
        completed.set(true);
        Log.d("AlbumBackup_MAIN", "album backup backComplete start");
        IBackup backup = CloudInstance.getInstance().getBackupImpl();
        CompleteRecordBean bean = new CompleteRecordBean();
        bean.setRecordId(backupNo);
        // backupCount and successCount both carry the success count; backupSize is the summed
        // fileSize of successful uploads.
        JSONObject js = new JSONObject();
        js.put("backupCount", success);
        js.put("backupSize", size);
        js.put("successCount", success);
        js.put("failedCount", fail);
        js.put("errorCode", code);
        bean.setProperties(JSONObject.toJSONString(js));
        backup.backupComplete(bean, backupId,
                new BackupCompleteCallback(this, backupId, success, fail, code, msg));
    }

    public void notifyComplete(int success, int fail, int code, String msg) {
        Log.d("AlbumBackup_MAIN", "callComplete");
        // Read once into a local so the null check and the call use the same reference.
        AlbumBackupCallback cb = callback;
        if (cb != null) {
            cb.onComplete(userId, success, fail, code, msg);
        }

        // Set after reporting so any later completeBackupRecord does nothing; cancel() then stops
        // the tracked uploads.
        completed.set(true);
        cancel();
    }

    @Override
    public void cancel() {
        state.set(2);
        Log.i("AlbumBackupTask", "cancel");
        for (Map.Entry<String, UploadTask> upMap : new HashSet<>(uploadTasks.entrySet())) {
            UploadTask upTask = upMap.getValue();
            if (upTask == null) {
                continue;
            }

            // Both the future and the upload's cancelable are asked to stop; either may be absent.
            if (upTask.future != null) {
                upTask.future.cancel(false);
            }

            if (upTask.cancelable != null) {
                upTask.cancelable.cancel();
            }
        }
    }
}
