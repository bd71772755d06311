/*
 * Implements IAlbum by handing each album call to its own request class from the album package:
 * create, update, delete, list albums, list album contents, add contents and delete contents.
 * Every method builds a fresh object, copies the caller's request and callback into its public
 * fields, then calls execute(). The class keeps no state between calls, so calls can be made in
 * any order and may overlap. Results come back only through the OnCallback passed in; the methods
 * themselves return nothing.
 */
package com.huawei.koodrive.implandroidlib.cloudimpl;

import com.huawei.koodrive.apiandroidlib.IAlbum;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.album.BatchAddContent2AlbumReqEx;
import com.huawei.koodrive.apiandroidlib.bean.album.CreateAlbumReq;
import com.huawei.koodrive.apiandroidlib.bean.album.CreateAlbumResp;
import com.huawei.koodrive.apiandroidlib.bean.album.DeleteAlbumContentReq;
import com.huawei.koodrive.apiandroidlib.bean.album.DeleteAlbumReq;
import com.huawei.koodrive.apiandroidlib.bean.album.GetAlbumFileListReq;
import com.huawei.koodrive.apiandroidlib.bean.album.GetAlbumListReq;
import com.huawei.koodrive.apiandroidlib.bean.album.ListAlbumContentResp;
import com.huawei.koodrive.apiandroidlib.bean.album.ListAlbumsResp;
import com.huawei.koodrive.apiandroidlib.bean.album.UpdateAlbumReqEx;

import album.AddAlbumContent;
import album.DeleteAlbumContent;
import album.CreateAlbum;
import album.DeleteAlbum;
import album.GetAlbumFileList;
import album.GetAlbumList;
import album.UpdateAlbum;

public class AlbumImpl implements IAlbum {
    @Override
    public void albumCreate(CreateAlbumReq request, OnCallback<CreateAlbumResp> callback) {
        // Arguments are not checked here: a null request or callback is stored as is and handed on
        // unchanged.
        CreateAlbum obj = new CreateAlbum();
        obj.request = request;
        obj.callback = callback;
        // execute() comes only after both fields are assigned. Calling it earlier would run with
        // request or callback not yet assigned.
        obj.execute();
    }

    @Override
    public void albumUpdate(UpdateAlbumReqEx request, OnCallback<BaseResponse> callback) {
        UpdateAlbum obj = new UpdateAlbum();
        obj.request = request;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void albumDelete(DeleteAlbumReq request, OnCallback<BaseResponse> callback) {
        DeleteAlbum obj = new DeleteAlbum();
        obj.request = request;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void albumList(GetAlbumListReq request, OnCallback<ListAlbumsResp> callback) {
        GetAlbumList obj = new GetAlbumList();
        obj.request = request;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void albumContentList(GetAlbumFileListReq request, OnCallback<ListAlbumContentResp> callback) {
        // Listing album contents pairs a GetAlbumFileListReq request with a ListAlbumContentResp
        // result.
        GetAlbumFileList obj = new GetAlbumFileList();
        obj.request = request;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void albumContentAdd(BatchAddContent2AlbumReqEx request, OnCallback<BaseResponse> callback) {
        AddAlbumContent obj = new AddAlbumContent();
        obj.request = request;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void albumContentDelete(DeleteAlbumContentReq request, OnCallback<BaseResponse> callback) {
        DeleteAlbumContent obj = new DeleteAlbumContent();
        obj.request = request;
        obj.callback = callback;
        obj.execute();
    }
}
