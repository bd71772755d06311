/*
 * Adapts the IUser calls onto request objects: each of the seven methods builds a fresh request of
 * its own type, stores the caller's bean and callback in public fields, and calls execute, so the
 * result reaches the caller only through that callback. The class holds no state, and each call
 * gets a new request, so calls share no data and can be made in any order. The field that takes
 * the bean is named differently per request type (userAuthBean, userIdBean, userListBean or
 * request), and a new method must use the name its request type declares.
 */
package com.huawei.koodrive.implandroidlib.cloudimpl;

import com.huawei.koodrive.apiandroidlib.IUser;
import com.huawei.koodrive.apiandroidlib.OnCallback;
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

import space.GetSpaceRequest;

import app.request.GetUserByIdRequest;
import app.request.GetUserListRequest;
import app.request.UserAuthRequest;
import carrier.BatchGetSpaceRequest;
import carrier.DeleteUserRequest;
import carrier.ModifyUserRequest;

/**
 * Has no fields, so one instance can serve many callers; each call works only on its own new
 * request.
 */
public class UserImpl implements IUser {
    @Override
    public void getToken(UserAuthBean param, OnCallback<UserAuthResponse> onCallback) {
        UserAuthRequest request = new UserAuthRequest();
        // The bean and callback are assigned before execute is called, and every method below
        // keeps that same order.
        request.userAuthBean = param;
        request.callback = onCallback;
        request.execute();
    }

    @Override
    public void getSpace(GetSpaceBean param, OnCallback<GetSpaceResponse> onCallback) {
        GetSpaceRequest request = new GetSpaceRequest();
        request.request = param;
        request.callback = onCallback;
        request.execute();
    }

    @Override
    public void getUserById(GetUserIdBean param, OnCallback<GetUsersByIdResponse> onCallback) {
        GetUserByIdRequest request = new GetUserByIdRequest();
        request.userIdBean = param;
        request.callback = onCallback;
        request.execute();
    }

    @Override
    public void getUserList(GetUserListBean param, OnCallback<GetUserListResponse> onCallback) {
        GetUserListRequest request = new GetUserListRequest();
        request.userListBean = param;
        request.callback = onCallback;
        request.execute();
    }

    /**
     * Modify and delete are typed to return only a BaseResponse, so their callback sees the
     * outcome without any user data.
     */
    @Override
    public void modifyUserByUserId(ModifyUserReq param, OnCallback<BaseResponse> onCallback) {
        ModifyUserRequest request = new ModifyUserRequest();
        request.request = param;
        request.callback = onCallback;
        request.execute();
    }

    @Override
    public void deleteUserByUserId(DeleteUserByUserIdReq param, OnCallback<BaseResponse> onCallback) {
        DeleteUserRequest request = new DeleteUserRequest();
        request.request = param;
        request.callback = onCallback;
        request.execute();
    }

    @Override
    public void batchGetSpace(BatchGetSpaceReq param, OnCallback<BatchGetSpaceInfoResponse> onCallback) {
        BatchGetSpaceRequest request = new BatchGetSpaceRequest();
        request.request = param;
        request.callback = onCallback;
        request.execute();
    }
}
