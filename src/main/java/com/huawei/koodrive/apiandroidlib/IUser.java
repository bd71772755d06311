package com.huawei.koodrive.apiandroidlib;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.carrier.BatchGetSpaceInfoResponse;
import com.huawei.koodrive.apiandroidlib.bean.carrier.BatchGetSpaceReq;
import com.huawei.koodrive.apiandroidlib.bean.carrier.DeleteUserByUserIdReq;
import com.huawei.koodrive.apiandroidlib.bean.carrier.ModifyUserReq;
import com.huawei.koodrive.apiandroidlib.bean.common.UserAuthResponse;
import com.huawei.koodrive.apiandroidlib.bean.space.GetSpaceBean;
import com.huawei.koodrive.apiandroidlib.bean.space.GetSpaceResponse;
import com.huawei.koodrive.apiandroidlib.bean.user.GetUserIdBean;
import com.huawei.koodrive.apiandroidlib.bean.user.GetUserListBean;
import com.huawei.koodrive.apiandroidlib.bean.user.GetUserListResponse;
import com.huawei.koodrive.apiandroidlib.bean.user.GetUsersByIdResponse;
import com.huawei.koodrive.apiandroidlib.bean.user.UserAuthBean;

/**
 * User operations.
 */
public interface IUser {
    /**
     * Obtain a token for the user.
     *
     * @param bean data
     * @param callback callback
     */
    void getToken(UserAuthBean bean, OnCallback<UserAuthResponse> callback);

    /**
     * Obtain the space information.
     *
     * @param bean GetSpaceBean
     * @param callback callback
     */
    void getSpace(GetSpaceBean bean, OnCallback<GetSpaceResponse> callback);

    /**
     * Obtain a user by ID.
     *
     * @param bean GetUserIdBean
     * @param callback callback
     */
    void getUserById(GetUserIdBean bean, OnCallback<GetUsersByIdResponse> callback);

    /**
     * Obtain the user list.
     *
     * @param bean GetUserListBean
     * @param callback callback
     */
    void getUserList(GetUserListBean bean, OnCallback<GetUserListResponse> callback);

    /**
     * Modify a user by user ID.
     *
     * @param bean ModifyUserReq
     * @param callback callback
     */
    void modifyUserByUserId(ModifyUserReq bean, OnCallback<BaseResponse> callback);

    /**
     * Delete a user by user ID.
     *
     * @param bean DeleteUserByUserIdReq
     * @param callback callback
     */
    void deleteUserByUserId(DeleteUserByUserIdReq bean, OnCallback<BaseResponse> callback);

    /**
     * Obtain the space information of several users.
     *
     * @param bean BatchGetSpaceReq
     * @param callback callback
     */
    void batchGetSpace(BatchGetSpaceReq bean, OnCallback<BatchGetSpaceInfoResponse> callback);
}
