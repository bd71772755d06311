/*
 * Implements IShareFolder by turning each shared-folder operation into a new request from the
 * sharefolder package. The caller's Req bean goes into the request field, the callback goes next
 * to it, and execute() sends it. The class keeps no state, so calls share nothing through it.
 */
package com.huawei.koodrive.implandroidlib.cloudimpl;

import com.huawei.koodrive.apiandroidlib.IShareFolder;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.sharefolder.CreateShareFolderReq;
import com.huawei.koodrive.apiandroidlib.bean.sharefolder.CreateShareFolderResp;
import com.huawei.koodrive.apiandroidlib.bean.sharefolder.DeleteShareFolderReq;
import com.huawei.koodrive.apiandroidlib.bean.sharefolder.GetShareFolderDetailReq;
import com.huawei.koodrive.apiandroidlib.bean.sharefolder.ListShareFolderReq;
import com.huawei.koodrive.apiandroidlib.bean.sharefolder.RenameShareFolderReq;
import com.huawei.koodrive.apiandroidlib.bean.sharefolder.RenameShareFolderResp;
import com.huawei.koodrive.apiandroidlib.bean.sharefolder.ShareFolderMetadataResp;
import com.huawei.koodrive.apiandroidlib.bean.sharefolder.ShareFolderPageResp;

import sharefolder.CreateShareFolderRequest;
import sharefolder.DeleteShareFolderRequest;
import sharefolder.GetShareFolderDetailRequest;
import sharefolder.ListShareFolderRequest;
import sharefolder.RenameShareFolderRequest;

/**
 * 共享文件夹接口实现类
 *
 */
public class ShareFolderImpl implements IShareFolder {

    /**
     * Creation and rename each have their own Resp type, whereas delete is typed to the generic
     * BaseResponse.
     */
    @Override
    public void shareFolderCreate(CreateShareFolderReq request, OnCallback<CreateShareFolderResp> callback){
        CreateShareFolderRequest baseRequest = new CreateShareFolderRequest();
        baseRequest.request = request;
        baseRequest.callback = callback;
        // Both fields are set before execute(), and nothing runs after it.
        baseRequest.execute();
    }

    @Override
    public void shareFolderRename(RenameShareFolderReq request, OnCallback<RenameShareFolderResp> callback){
        RenameShareFolderRequest baseRequest = new RenameShareFolderRequest();
        baseRequest.request = request;
        baseRequest.callback = callback;
        baseRequest.execute();
    }

    /**
     * Deletion answers with a BaseResponse only, so the callback gets no folder data back.
     */
    @Override
    public void shareFolderDelete(DeleteShareFolderReq request, OnCallback<BaseResponse> callback){
        DeleteShareFolderRequest baseRequest = new DeleteShareFolderRequest();
        baseRequest.request = request;
        baseRequest.callback = callback;
        baseRequest.execute();
    }

    /**
     * The detail reply type is ShareFolderMetadataResp, not a Detail-named type, so callbacks must
     * use that name.
     */
    @Override
    public void shareFolderDetail(GetShareFolderDetailReq request, OnCallback<ShareFolderMetadataResp> callback){
        GetShareFolderDetailRequest baseRequest = new GetShareFolderDetailRequest();
        baseRequest.request = request;
        baseRequest.callback = callback;
        baseRequest.execute();
    }

    /**
     * Listing answers with ShareFolderPageResp; the ListShareFolderReq is passed on as given, with
     * nothing added here.
     */
    @Override
    public void shareFolderList(ListShareFolderReq request, OnCallback<ShareFolderPageResp> callback){
        ListShareFolderRequest baseRequest = new ListShareFolderRequest();
        baseRequest.request = request;
        baseRequest.callback = callback;
        baseRequest.execute();
    }
}
