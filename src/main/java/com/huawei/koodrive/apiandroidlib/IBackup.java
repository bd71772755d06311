package com.huawei.koodrive.apiandroidlib;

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

/**
 * These are backup operations in five groups: bound devices, backup locks, backup records and
 * their files, backup scopes, and backup configuration. Every method returns void, and results
 * arrive only through the callback.
 */
public interface IBackup {
    // 设备管理
    /**
     * 外置接口：绑定设备
     * 
     * @param reqBean params
     * @param callback callback
     */
    void bindDevice(BindDeviceBean reqBean, final OnCallback<DeviceResponse> callback);
    
    /**
     * 外置接口：解绑设备
     * 
     * @param reqBean params
     * @param callback callback
     */
    void unbindDevice(UnBindDeviceBean reqBean, final OnCallback<DeviceResponse> callback);
    
    /**
     * 查询已绑定设备列表
     * 
     * @param callback callback
     */
    void getDevices(final OnCallback<DevicesResponse> callback);
    
    /**
     * 创建备份锁
     * 
     * @param reqBean params
     * @param callback callback
     */
    void createBackupLock(CreateLockBean reqBean, final OnCallback<CreateBackupLockResponse> callback);
    
    /**
     * 更新备份锁
     * 
     * @param backupLockId params
     * @param callback callback
     */
    void keepBackupLock(String backupLockId, final OnCallback<BaseResponse> callback);
    
    /**
     * 删除备份锁
     * 
     * @param backupLockId params
     * @param callback callback
     */
    void deleteBackupLock(String backupLockId, final OnCallback<BaseResponse> callback);
    
    /**
     * 完成备份
     * 
     * @param reqBean params
     * @param lockId 备份锁ID
     * @param callback callback
     */
    void backupComplete(CompleteRecordBean reqBean, String lockId, final OnCallback<BaseResponse> callback);
    
    /**
     * 删除备份记录
     * 
     * @param reqBean params
     * @param lockId 备份锁ID
     * @param callback callback
     */
    void backupDelete(BaseRecordBean reqBean, String lockId, final OnCallback<BaseResponse> callback);
    
    /**
     * 查询备份记录详情
     * 
     * @param reqBean params
     * @param callback callback
     */
    void backupGet(BaseRecordBean reqBean, final OnCallback<RecordDetailResponse> callback);
    
    /**
     * 创建备份记录
     * 
     * @param reqBean params
     * @param lockId 备份锁ID
     * @param callback callback
     */
    void createRecord(CreateRecordBean reqBean, String lockId, final OnCallback<RecordDetailResponse> callback);
    
    /**
     * 查询备份记录列表
     * 
     * @param reqBean params
     * @param callback callback
     */
    void getRecords(GetRecordBean reqBean, final OnCallback<GetRecordsResponse> callback);
    
    /**
     * 查询备份记录中的全部备份文件
     * 
     * @param reqBean params
     * @param callback callback
     */
    void getRecordFiles(GetRecordFilesBean reqBean, final OnCallback<GetRecordFilesResponse> callback);
    
    /**
     * 备份记录中文件创建
     * 
     * @param reqBean params
     * @param lockId 备份锁ID
     * @param callback callback
     */
    void createRecordFile(RecordFileBean reqBean, String lockId, final OnCallback<FilesCreateResponse> callback);
    
    /**
     * 添加备份目录
     * 
     * @param reqBean params
     * @param callback callback
     */
    void addScope(AddScopeBean reqBean, final OnCallback<AddScopeResponse> callback);
    
    /**
     * 删除备份目录
     * 
     * @param reqBean params
     * @param callback callback
     */
    void deleteScope(DeleteScopeBean reqBean, final OnCallback<DeleteScopeResponse> callback);
    
    /**
     * 查询备份目录
     * 
     * @param reqBean params
     * @param callback callback
     */
    void getScope(BaseScopeBean reqBean, final OnCallback<GetScopeResponse> callback);
    
    /**
     * 查询备份配置信息列表
     * 
     * @param reqBean params
     * @param callback callback
     */
    void listConfigInfos(ListConfigInfosBean reqBean, final OnCallback<ListConfigInfosResponse> callback);
    
    /**
     * 查询备份配置信息
     * 
     * @param reqBean params
     * @param callback callback
     */
    void getConfigInfo(GetConfigInfoBean reqBean, final OnCallback<GetConfigInfoResponse> callback);
    
    /**
     * 更新备份配置信息
     * 
     * @param reqBean params
     * @param callback callback
     */
    void updateConfigInfo(UpdateConfigInfoBean reqBean, final OnCallback<UpdateConfigInfoResponse> callback);
    
    /**
     * 添加备份配置信息
     * 
     * @param reqBean params
     * @param callback callback
     */
    void addConfigInfo(AddConfigInfoBean reqBean, final OnCallback<AddConfigInfoResponse> callback);
}
