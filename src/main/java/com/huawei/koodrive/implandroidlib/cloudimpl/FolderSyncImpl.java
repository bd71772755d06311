/*
 * Implements IFolderSync by wrapping each sync-folder call in a new request object from app.sync.
 * The caller's Req bean goes into the request field, the callback goes beside it, and execute() is
 * called. The class keeps no state, so nothing here ties one call to another. Whatever order is
 * expected among the create, close, cursor, change-listing and walk calls is not checked before a
 * request is sent.
 */
package com.huawei.koodrive.implandroidlib.cloudimpl;

import com.huawei.koodrive.apiandroidlib.IFolderSync;
import com.huawei.koodrive.apiandroidlib.OnCallback;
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

import app.sync.CloseSyncDirRequest;
import app.sync.CreateSyncDirRequest;
import app.sync.GetStartCursorRequest;
import app.sync.ListChangeRequest;
import app.sync.WalkFileRequest;

/**
 * 文件夹映射接口实现类
 *
 */
public class FolderSyncImpl implements IFolderSync {
    /**
     * Each method pairs a Req bean with its matching Resp type; here CreateSyncDirReq yields
     * CreateSyncDirResp.
     */
    @Override
    public void createSyncFolder(CreateSyncDirReq request, OnCallback<CreateSyncDirResp> callback){
        CreateSyncDirRequest baseRequest = new CreateSyncDirRequest();
        baseRequest.request = request;
        baseRequest.callback = callback;
        baseRequest.execute();
    }

    @Override
    public void closeSyncFolder(CloseSyncDirReq request, OnCallback<CloseSyncDirResp> callback) {
        CloseSyncDirRequest baseRequest = new CloseSyncDirRequest();
        baseRequest.request = request;
        baseRequest.callback = callback;
        baseRequest.execute();
    }

    /**
     * The start cursor reply comes back only through the callback; this class stores no cursor for
     * later listChangeSyncFolder calls.
     */
    @Override
    public void getSyncFolderStartCursor(GetStartCursorReq request, OnCallback<GetStartCursorResp> callback) {
        GetStartCursorRequest baseRequest = new GetStartCursorRequest();
        baseRequest.request = request;
        baseRequest.callback = callback;
        baseRequest.execute();
    }

    @Override
    public void listChangeSyncFolder(ListChangeReq request, OnCallback<ListChangeResp> callback) {
        ListChangeRequest baseRequest = new ListChangeRequest();
        baseRequest.request = request;
        baseRequest.callback = callback;
        baseRequest.execute();
    }

    /**
     * Walking files follows the same steps; the local is named baseRequest in every method here,
     * but each one holds a different request class.
     */
    @Override
    public void walkFileSyncFolder(WalkFileReq request, OnCallback<WalkFileResp> callback) {
        WalkFileRequest baseRequest = new WalkFileRequest();
        baseRequest.request = request;
        baseRequest.callback = callback;
        baseRequest.execute();
    }
}
