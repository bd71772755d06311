package com.huawei.koodrive.apiandroidlib;

import com.huawei.koodrive.apiandroidlib.bean.foldersync.CloseSyncDirReq;
import com.huawei.koodrive.apiandroidlib.bean.foldersync.CloseSyncDirResp;
import com.huawei.koodrive.apiandroidlib.bean.foldersync.CreateSyncDirReq;
import com.huawei.koodrive.apiandroidlib.bean.foldersync.CreateSyncDirResp;
import com.huawei.koodrive.apiandroidlib.bean.foldersync.GetStartCursorReq;
import com.huawei.koodrive.apiandroidlib.bean.foldersync.GetStartCursorResp;
import com.huawei.koodrive.apiandroidlib.bean.foldersync.ListChangeReq;
import com.huawei.koodrive.apiandroidlib.bean.foldersync.ListChangeResp;
import com.huawei.koodrive.apiandroidlib.bean.foldersync.WalkFileReq;
import com.huawei.koodrive.apiandroidlib.bean.foldersync.WalkFileResp;

/**
 * Folder synchronization operations.
 */
public interface IFolderSync {
    /**
     * Create a sync folder.
     *
     * @param req CreateSyncDirReq
     * @param callback callback
     */
    void createSyncFolder(CreateSyncDirReq req, OnCallback<CreateSyncDirResp> callback);

    /**
     * Close a sync folder.
     *
     * @param req CloseSyncDirReq
     * @param callback callback
     */
    void closeSyncFolder(CloseSyncDirReq req, OnCallback<CloseSyncDirResp> callback);

    /**
     * Obtain the start cursor of a sync folder.
     *
     * @param req GetStartCursorReq
     * @param callback callback
     */
    void getSyncFolderStartCursor(GetStartCursorReq req, OnCallback<GetStartCursorResp> callback);

    /**
     * List the changes of a sync folder.
     *
     * @param req ListChangeReq
     * @param callback callback
     */
    void listChangeSyncFolder(ListChangeReq req, OnCallback<ListChangeResp> callback);

    /**
     * Walk the files of a sync folder.
     *
     * @param req WalkFileReq
     * @param callback callback
     */
    void walkFileSyncFolder(WalkFileReq req, OnCallback<WalkFileResp> callback);
}
