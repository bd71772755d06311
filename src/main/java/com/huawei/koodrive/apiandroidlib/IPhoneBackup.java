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
     * @param authCode auth code
     * @param listener listener
     * @param reInit init again even when already initialized
     * @param sliceFile slice
     */
    void initCloudInstance(Context context, String authCode, OnInitListener listener, boolean reInit,
                           ISliceFile sliceFile);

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
     * @param nextBackupTime time the backup slots are counted from
     * @param moduleCode module code
     * @param deviceId deviceId
     */
    void timeExactAlarm(Context context, long nextBackupTime, String moduleCode, long deviceId);

    /**
     * clear alarm
     *
     * @param context context
     * @param moduleCode module code
     * @param deviceId deviceId
     */
    void clearAlarm(Context context, String moduleCode, long deviceId);

    /**
     * get BackupManager
     *
     * @param moduleCode module code
     * @return backup manager
     */
    IBackupManager getBackupManager(String moduleCode);

    /**
     * 手动备份通讯录
     *
     * @param context context
     * @param userId user id, handed back in the callbacks
     * @param deviceId deviceId
     * @param strategy strategy
     * @param callback callback
     * @return success
     */
    boolean backupContact(Context context, String userId, long deviceId, int strategy,
                          ContactCallback callback);

    /**
     * restoreContact
     *
     * @param context context
     * @param tag tag handed back in the callbacks
     * @param recordId backup record to restore
     * @param strategy strategy
     * @param callback callback
     * @return success
     */
    boolean restoreContact(Context context, String tag, String recordId, int strategy,
                           ContactCallback callback);

    /**
     * 备份相册
     *
     * @param context context
     * @param userId user id, handed back in the callbacks
     * @param deviceId deviceId
     * @param callback callback
     * @return success
     */
    boolean backupAlbum(Context context, String userId, long deviceId, AlbumBackupCallback callback);

    /**
     * 备份目录
     *
     * @param context context
     * @param userId user id, handed back in the callbacks
     * @param deviceId deviceId
     * @param callback callback
     * @return success
     */
    boolean backupDirs(Context context, String userId, long deviceId, ObvoDexCallback callback);
}
