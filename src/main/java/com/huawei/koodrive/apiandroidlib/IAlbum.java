/*
 * Album operations that run asynchronously: each method takes a request bean and reports its
 * result through an OnCallback instead of returning it. Create, album listing and content listing
 * hand back their own response types. Update, delete, content add and content delete report only a
 * BaseResponse.
 */
package com.huawei.koodrive.apiandroidlib;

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

/**
 * CloudInstance.getAlbumImpl supplies the implementation after initImpls has loaded AlbumImpl by
 * reflection; it is null if that load failed.
 */
public interface IAlbum {
    /**
     * 创建相册
     */
    void albumCreate(CreateAlbumReq reqBean, OnCallback<CreateAlbumResp> callback);

    /**
     * 更新相册
     */
    void albumUpdate(UpdateAlbumReqEx reqBean, OnCallback<BaseResponse> callback);

    /**
     * 删除相册
     */
    void albumDelete(DeleteAlbumReq reqBean, OnCallback<BaseResponse> callback);

    /**
     * 查询相册
     */
    void albumList(GetAlbumListReq reqBean, OnCallback<ListAlbumsResp> callback);

    /**
     * 相册内容列表
     */
    void albumContentList(GetAlbumFileListReq reqBean, OnCallback<ListAlbumContentResp> callback);

    /**
     * 新增相册内容
     */
    void albumContentAdd(BatchAddContent2AlbumReqEx reqBean, OnCallback<BaseResponse> callback);

    /**
     * 删除相册内容
     */
    void albumContentDelete(DeleteAlbumContentReq reqBean, OnCallback<BaseResponse> callback);
}
