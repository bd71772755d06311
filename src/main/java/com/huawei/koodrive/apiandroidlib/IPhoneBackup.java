package com.huawei.koodrive.apiandroidlib;

import android.content.Context;

import com.huawei.koodrive.apiandroidlib.backup.AlbumBackupCallback;
import com.huawei.koodrive.apiandroidlib.backup.ContactCallback;
import com.huawei.koodrive.apiandroidlib.backup.ObvoDexCallback;
import com.huawei.koodrive.apiandroidlib.backup.IBackupManager;
import com.huawei.koodrive.apiandroidlib.backup.OnInitListener;
import com.huawei.koodrive.utillib.slice.ISliceFile;

/**
 * Phone backup operations.
 */
public interface IPhoneBackup {
    /**
     * Module code of directory backup.
     */
    String DIRS_MODULE_CODE = "100";

    /**
     * Module code of album backup.
     */
    String ALBUM_MODULE_CODE = "101";

    /**
     * Module code of contact backup.
     */
    String CONTACT_MODULE_CODE = "102";

    /**
     * Cover strategy.
     */
    int STRATEGY_COVER = 1;

    /**
     * Merge strategy.
     */
    int STRATEGY_MERGE = 2;

    /**
     * init cloud instance
     *
     * @param context context
     * @param userId userId
     * @param listener listener
     * @param isRetry retry
     * @param slicePic slice
     */
    void initCloudInstance(Context context, String userId, OnInitListener listener, boolean isRetry,
                           ISliceFile slicePic);

    /**
     * has init instance
     *
     * @return is init
     */
    boolean isHasInitInstance();

    /**
     * alarm
     *
     * @param context context
     * @param triggerTime time
     * @param userId userId
     * @param delayMill mill
     */
    void timeExactAlarm(Context context, long triggerTime, String userId, long delayMill);

    /**
     * clear alarm
     *
     * @param context context
     * @param userId userID
     * @param triggerTime time
     */
    void clearAlarm(Context context, String userId, long triggerTime);

    /**
     * get BackupManager
     *
     * @param userId userId
     * @return backup manager
     */
    IBackupManager getBackupManager(String userId);

    /**
     * 手动备份通讯录
     *
     * @param context context
     * @param userId userId
     * @param backupId uuid
     * @param strategy strategy
     * @param callback callback
     * @return success
     */
    boolean backupContact(Context context, String userId, long backupId, int strategy,
                          ContactCallback callback);

    /**
     * restoreContact
     *
     * @param context context
     * @param srcBackupId srcBackupId
     * @param dstBackupId dstBackupId
     * @param strategy strategy
     * @param callback callback
     * @return success
     */
    boolean restoreContact(Context context, String srcBackupId, String dstBackupId, int strategy,
                           ContactCallback callback);

    /**
     * 备份相册
     *
     * @param context context
     * @param userId userId
     * @param backupId uuid
     * @param callback callback
     * @return success
     */
    boolean backupAlbum(Context context, String userId, long backupId, AlbumBackupCallback callback);

    /**
     * 备份目录
     *
     * @param context context
     * @param userId userId
     * @param backupId backupId
     * @param callback callback
     * @return success
     */
    boolean backupDirs(Context context, String userId, long backupId, ObvoDexCallback callback);
}
