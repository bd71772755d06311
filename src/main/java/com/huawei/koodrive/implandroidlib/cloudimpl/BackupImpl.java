/*
 * Implements IBackup by mapping each backup-related call to a request class from one of several
 * packages: sysaro for devices, backuprecord for records and locks, daldanor for scopes, and
 * backup.config for configuration. Each method creates a new request object, assigns its public
 * fields (request, lockId and/or callback) and calls execute() last. Results arrive only through
 * the supplied OnCallback. The class holds no state, so nothing here links a lockId to
 * createBackupLock. The caller must supply lockId on every call that takes one. No argument is
 * checked; null values are passed through unchanged.
 */
package com.huawei.koodrive.implandroidlib.cloudimpl;

import com.huawei.koodrive.apiandroidlib.IBackup;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.AddConfigInfoBean;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.AddConfigInfoResponse;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.GetConfigInfoBean;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.GetConfigInfoResponse;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.ListConfigInfosBean;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.ListConfigInfosResponse;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.UpdateConfigInfoBean;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.UpdateConfigInfoResponse;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.BaseRecordBean;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.CompleteRecordBean;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.CreateBackupLockResponse;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.CreateLockBean;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.CreateRecordBean;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.GetRecordBean;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.GetRecordFilesBean;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.GetRecordFilesResponse;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.GetRecordsResponse;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.RecordDetailResponse;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.RecordFileBean;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.AddScopeBean;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.AddScopeResponse;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.BaseScopeBean;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.DeleteScopeBean;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.DeleteScopeResponse;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.GetScopeResponse;
import com.huawei.koodrive.apiandroidlib.bean.device.BindDeviceBean;
import com.huawei.koodrive.apiandroidlib.bean.device.DeviceResponse;
import com.huawei.koodrive.apiandroidlib.bean.device.DevicesResponse;
import com.huawei.koodrive.apiandroidlib.bean.device.UnBindDeviceBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCreateResponse;

import backuprecord.CompleteRecord;
import backuprecord.DeleteRecord;
import backuprecord.GetRecordDetail;
import backuprecord.CreateRecord;
import backuprecord.GetRecords;
import backuprecord.GetRecordFiles;
import backuprecord.CreateRecordFile;
import backuprecord.CreateBackupLock;
import backuprecord.DeleteBackupLock;
import backuprecord.UpdateBackupLock;

import daldanor.AddScopeRequest;
import daldanor.DeleteScopeRequest;
import daldanor.GetScopeRequest;

import backup.config.ListConfigInfos;
import backup.config.GetConfigInfo;
import backup.config.UpdateConfigInfo;
import backup.config.AddConfigInfo;

import sysaro.BindDeviceRequest;
import sysaro.UnBindDeviceRequest;
import sysaro.GetDevicesRequest;

public class BackupImpl implements IBackup {
    @Override
    public void unbindDevice(UnBindDeviceBean request, OnCallback<DeviceResponse> callback) {
        // Unbind and bind both answer with DeviceResponse; only the bean type differs.
        UnBindDeviceRequest obj = new UnBindDeviceRequest();
        obj.request = request;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void bindDevice(BindDeviceBean request, OnCallback<DeviceResponse> callback) {
        BindDeviceRequest obj = new BindDeviceRequest();
        // callback is assigned before request here, unlike most methods. The order has no effect
        // because both are in place before execute().
        obj.callback = callback;
        obj.request = request;
        obj.execute();
    }

    @Override
    public void getDevices(OnCallback<DevicesResponse> callback) {
        // Only callback is set: this call sends no request body.
        GetDevicesRequest obj = new GetDevicesRequest();
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void createBackupLock(CreateLockBean request, OnCallback<CreateBackupLockResponse> callback) {
        CreateBackupLock obj = new CreateBackupLock();
        obj.callback = callback;
        obj.request = request;
        obj.execute();
    }

    @Override
    public void keepBackupLock(String lockId, OnCallback<BaseResponse> callback) {
        // No request bean is set for this call. The lock is identified only by lockId, taken as
        // given with no null or empty check.
        UpdateBackupLock obj = new UpdateBackupLock();
        obj.lockId = lockId;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void deleteBackupLock(String lockId, OnCallback<BaseResponse> callback) {
        // Mirrors keepBackupLock but uses DeleteBackupLock: only lockId and callback are assigned.
        DeleteBackupLock obj = new DeleteBackupLock();
        obj.lockId = lockId;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void backupComplete(CompleteRecordBean request, String lockId, OnCallback<BaseResponse> callback) {
        // Completing a record needs both the record bean and the lockId. If lockId is missing, it
        // is passed on as null rather than rejected.
        CompleteRecord obj = new CompleteRecord();
        obj.request = request;
        obj.lockId = lockId;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void backupDelete(BaseRecordBean request, String lockId, OnCallback<BaseResponse> callback) {
        // Deletion takes a BaseRecordBean, the same bean type backupGet uses, plus the lockId.
        DeleteRecord obj = new DeleteRecord();
        obj.request = request;
        obj.lockId = lockId;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void backupGet(BaseRecordBean request, OnCallback<RecordDetailResponse> callback) {
        // backupGet, getRecords and getRecordFiles set no lockId, unlike createRecord,
        // createRecordFile, backupComplete and backupDelete.
        GetRecordDetail obj = new GetRecordDetail();
        obj.request = request;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void createRecord(CreateRecordBean request, String lockId, OnCallback<RecordDetailResponse> callback) {
        // createRecord answers with RecordDetailResponse, the same type as backupGet, and needs a
        // lockId like backupComplete.
        CreateRecord obj = new CreateRecord();
        obj.request = request;
        obj.lockId = lockId;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void getRecords(GetRecordBean request, OnCallback<GetRecordsResponse> callback) {
        GetRecords obj = new GetRecords();
        obj.request = request;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void getRecordFiles(GetRecordFilesBean request, OnCallback<GetRecordFilesResponse> callback) {
        GetRecordFiles obj = new GetRecordFiles();
        obj.request = request;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void createRecordFile(RecordFileBean request, String lockId, OnCallback<FilesCreateResponse> callback) {
        // Creating a record file answers with FilesCreateResponse from the files bean package
        // rather than a backuprecord type. It still takes the caller's lockId.
        CreateRecordFile obj = new CreateRecordFile();
        obj.request = request;
        obj.lockId = lockId;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void addScope(AddScopeBean request, OnCallback<AddScopeResponse> callback) {
        // The three scope methods each take a different bean type (AddScopeBean, DeleteScopeBean,
        // BaseScopeBean), and each has its own response type.
        AddScopeRequest obj = new AddScopeRequest();
        obj.request = request;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void deleteScope(DeleteScopeBean request, OnCallback<DeleteScopeResponse> callback) {
        DeleteScopeRequest obj = new DeleteScopeRequest();
        obj.request = request;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void getScope(BaseScopeBean request, OnCallback<GetScopeResponse> callback) {
        GetScopeRequest obj = new GetScopeRequest();
        obj.request = request;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void listConfigInfos(ListConfigInfosBean request, OnCallback<ListConfigInfosResponse> callback) {
        // The four config methods set only request and callback; none of them takes a lockId.
        ListConfigInfos obj = new ListConfigInfos();
        obj.request = request;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void getConfigInfo(GetConfigInfoBean request, OnCallback<GetConfigInfoResponse> callback) {
        GetConfigInfo obj = new GetConfigInfo();
        obj.request = request;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void updateConfigInfo(UpdateConfigInfoBean request, OnCallback<UpdateConfigInfoResponse> callback) {
        UpdateConfigInfo obj = new UpdateConfigInfo();
        obj.request = request;
        obj.callback = callback;
        obj.execute();
    }

    @Override
    public void addConfigInfo(AddConfigInfoBean request, OnCallback<AddConfigInfoResponse> callback) {
        AddConfigInfo obj = new AddConfigInfo();
        obj.request = request;
        obj.callback = callback;
        obj.execute();
    }
}
