package com.huawei.koodrive.apiandroidlib;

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

/**
 * Share folder operations.
 */
public interface IShareFolder {
    /**
     * Create a share folder.
     *
     * @param bean CreateShareFolderReq
     * @param callback callback
     */
    void shareFolderCreate(CreateShareFolderReq bean, OnCallback<CreateShareFolderResp> callback);

    /**
     * Rename a share folder.
     *
     * @param bean RenameShareFolderReq
     * @param callback callback
     */
    void shareFolderRename(RenameShareFolderReq bean, OnCallback<RenameShareFolderResp> callback);

    /**
     * Delete a share folder.
     *
     * @param bean DeleteShareFolderReq
     * @param callback callback
     */
    void shareFolderDelete(DeleteShareFolderReq bean, OnCallback<BaseResponse> callback);

    /**
     * Obtain the details of a share folder.
     *
     * @param bean GetShareFolderDetailReq
     * @param callback callback
     */
    void shareFolderDetail(GetShareFolderDetailReq bean, OnCallback<ShareFolderMetadataResp> callback);

    /**
     * List share folders.
     *
     * @param bean ListShareFolderReq
     * @param callback callback
     */
    void shareFolderList(ListShareFolderReq bean, OnCallback<ShareFolderPageResp> callback);
}
