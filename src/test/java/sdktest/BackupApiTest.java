package sdktest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.IBackup;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.AddConfigInfoBean;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.AddConfigInfoResponse;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.ConfigBean;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.GetConfigInfoBean;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.GetConfigInfoResponse;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.ListConfigInfosBean;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.ListConfigInfosResponse;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.UpdateConfigBean;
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
import com.huawei.koodrive.apiandroidlib.bean.common.MultiPartInfo;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.AddScopeBean;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.AddScopeResponse;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.BaseScopeBean;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.BatchAddDaldaNorReq;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.DeleteScopeBean;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.DeleteScopeResponse;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.GetScopeResponse;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.ScopeBaseInfo;
import com.huawei.koodrive.apiandroidlib.bean.device.BaseDeviceInfoBean;
import com.huawei.koodrive.apiandroidlib.bean.device.BindDeviceBean;
import com.huawei.koodrive.apiandroidlib.bean.device.DeviceResponse;
import com.huawei.koodrive.apiandroidlib.bean.device.DevicesResponse;
import com.huawei.koodrive.apiandroidlib.bean.device.UnBindDeviceBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCompleteBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCreateResponse;

import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The backup API an app calls directly (IBackup): devices, locks and records, scopes, configs.
 */
public class BackupApiTest extends DriveTestBase {
    private IBackup backup;

    @Before
    public void session() {
        signIn();
        backup = cloud.getBackupImpl();
    }

    private long bind(String name) {
        BaseDeviceInfoBean info = new BaseDeviceInfoBean();
        info.setDeviceName(name);
        BindDeviceBean bean = new BindDeviceBean();
        bean.setReq(info);
        DeviceResponse bound = ok(a -> backup.bindDevice(bean, a));
        assertNotEquals(0, bound.getData().getDeviceId());
        return bound.getData().getDeviceId();
    }

    private List<String> deviceNames() {
        DevicesResponse devices = ok(a -> backup.getDevices(a));
        List<String> names = new ArrayList<>();
        for (BaseDeviceInfoBean d : devices.getData()) {
            names.add(d.getDeviceId() + " " + d.getDeviceName());
        }
        return names;
    }

    @Test
    public void devicesAreBoundListedAndUnbound() {
        long phone = bind("phone");
        long tablet = bind("tablet");
        assertEquals(Arrays.asList(phone + " phone", tablet + " tablet"), deviceNames());

        UnBindDeviceBean unbind = new UnBindDeviceBean();
        unbind.setDeviceId(phone);
        DriveTestBase.<DeviceResponse>ok(a -> backup.unbindDevice(unbind, a));
        assertEquals(Collections.singletonList(tablet + " tablet"), deviceNames());
    }

    @Test
    public void recordUnderLockHoldsFileThenIsCompletedAndDeleted() throws Exception {
        long device = bind("phone");
        CreateLockBean lockBean = new CreateLockBean();
        lockBean.setModuleCode("102");
        CreateBackupLockResponse locked = ok(a -> backup.createBackupLock(lockBean, a));
        String lock = locked.getData().getLockId();
        assertEquals(Collections.singleton(lock), server.heldLockIds());
        DriveTestBase.<BaseResponse>ok(a -> backup.keepBackupLock(lock, a));

        CreateRecordBean create = new CreateRecordBean();
        create.setDeviceId(device);
        create.setModuleCode("102");
        RecordDetailResponse created = ok(a -> backup.createRecord(create, lock, a));
        BaseRecordBean record = new BaseRecordBean();
        record.setRecordId(created.getData().getRecordId());
        RecordDetailResponse got = ok(a -> backup.backupGet(record, a));
        assertEquals(device, got.getData().getDeviceId());
        assertEquals(0, got.getData().getStatus());

        // A file of the record: created under the lock, its part PUT to the URL given, completed.
        byte[] bytes = "BEGIN:VCARD".getBytes(StandardCharsets.UTF_8);
        String sha256 = sha256(bytes);
        MultiPartInfo part = new MultiPartInfo();
        part.setPartNumber(1);
        part.setPartSize(bytes.length);
        RecordFileBean fileBean = new RecordFileBean();
        fileBean.setRecordId(record.getRecordId());
        fileBean.setContainerId(cloud.getContentId());
        fileBean.setFileName("c.vcf");
        fileBean.setLength(bytes.length);
        fileBean.setSha256(sha256);
        fileBean.setMultiParts(Collections.singletonList(part));
        FilesCreateResponse file = ok(a -> backup.createRecordFile(fileBean, lock, a));
        HttpURLConnection put = (HttpURLConnection) new URL(file.getMultiParts().get(0).getUploadUrl()).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(bytes);
        }
        assertEquals(200, put.getResponseCode());
        FilesCompleteBean complete = new FilesCompleteBean();
        complete.setFileId(file.getFileId());
        complete.setSha256(sha256);
        DriveTestBase.<BaseResponse>ok(a -> cloud.getFilesImpl().fileComplete(complete, a));
        GetRecordFilesBean filesBean = new GetRecordFilesBean();
        filesBean.setRecordId(record.getRecordId());
        filesBean.setPageSize(100);
        GetRecordFilesResponse files = ok(a -> backup.getRecordFiles(filesBean, a));
        assertEquals(file.getFileId() + " c.vcf " + bytes.length, files.getData().get(0).getFileId() + " "
                + files.getData().get(0).getFileName() + " " + files.getData().get(0).getLength());

        CompleteRecordBean done = new CompleteRecordBean();
        done.setRecordId(record.getRecordId());
        done.setProperties("{\"backupCount\":1,\"successCount\":1,\"failedCount\":0,\"errorCode\":0}");
        DriveTestBase.<BaseResponse>ok(a -> backup.backupComplete(done, lock, a));
        GetRecordBean list = new GetRecordBean();
        list.setDeviceId(device);
        list.setModuleCode("102");
        list.setPageSize(100);
        GetRecordsResponse records = ok(a -> backup.getRecords(list, a));
        assertEquals(1, records.getData().size());
        assertEquals(1, records.getData().get(0).getStatus());
        assertEquals(done.getProperties(), records.getData().get(0).getProperties());
        assertArrayEquals(bytes, server.fileBytes(cloud.getContentId(), "/c.vcf"));

        DriveTestBase.<BaseResponse>ok(a -> backup.backupDelete(record, lock, a));
        assertTrue(server.records().isEmpty());
        assertNull(server.fileBytes(cloud.getContentId(), "/c.vcf"));
        DriveTestBase.<BaseResponse>ok(a -> backup.deleteBackupLock(lock, a));
        assertTrue(server.heldLockIds().isEmpty());
    }

    @Test
    public void scopesAreAddedListedAndDeleted() {
        long device = bind("phone");
        AddScopeBean add = new AddScopeBean();
        add.setDeviceId(device);
        add.setReq(scopes(scope("/sdcard/DCIM", "/Backup/DCIM"), scope("/sdcard/Docs", "/Backup/Docs")));
        AddScopeResponse added = ok(a -> backup.addScope(add, a));
        assertEquals(2, added.getScopeList().size());
        assertEquals("/sdcard/DCIM>/Backup/DCIM,/sdcard/Docs>/Backup/Docs", scopeList(device));

        DeleteScopeBean delete = new DeleteScopeBean();
        delete.setDeviceId(device);
        delete.setReq(scopes(scope("/sdcard/DCIM", null)));
        DriveTestBase.<DeleteScopeResponse>ok(a -> backup.deleteScope(delete, a));
        assertEquals("/sdcard/Docs>/Backup/Docs", scopeList(device));
    }

    private static ScopeBaseInfo scope(String local, String target) {
        ScopeBaseInfo s = new ScopeBaseInfo();
        s.setLocalPath(local);
        s.setTargetFolderPath(target);
        return s;
    }

    private static BatchAddDaldaNorReq scopes(ScopeBaseInfo... list) {
        BatchAddDaldaNorReq req = new BatchAddDaldaNorReq();
        req.setModuleCode("100");
        req.setScopeList(Arrays.asList(list));
        return req;
    }

    private String scopeList(long device) {
        BaseScopeBean get = new BaseScopeBean();
        get.setDeviceId(device);
        get.setModuleCode("100");
        GetScopeResponse got = ok(a -> backup.getScope(get, a));
        StringBuilder sb = new StringBuilder();
        for (ScopeBaseInfo s : got.getScopeList()) {
            sb.append(sb.length() == 0 ? "" : ",").append(s.getLocalPath()).append('>').append(s.getTargetFolderPath());
        }
        return sb.toString();
    }

    @Test
    public void configIsAddedListedSwitchedAndRead() {
        long device = bind("phone");
        AddConfigInfoBean add = new AddConfigInfoBean();
        add.setDeviceId(device);
        add.setReq(new ConfigBean());
        add.getReq().setModuleCode("101");
        add.getReq().setConfigName("autoBackup");
        add.getReq().setNewConfigValue("on");
        DriveTestBase.<AddConfigInfoResponse>ok(a -> backup.addConfigInfo(add, a));
        ListConfigInfosBean list = new ListConfigInfosBean();
        list.setDeviceId(device);
        list.setModuleCode("101");
        ListConfigInfosResponse listed = ok(a -> backup.listConfigInfos(list, a));
        assertEquals("autoBackup=on", listed.getData().get(0).getConfigName() + "=" + listed.getData().get(0).getConfigValue());

        // The device id goes into the path of the switch call.
        UpdateConfigInfoBean update = new UpdateConfigInfoBean();
        update.setDeviceId(device);
        update.setReq(new UpdateConfigBean());
        update.getReq().setModuleCode("101");
        update.getReq().setConfigName("autoBackup");
        update.getReq().setCurrentConfigValue("on");
        update.getReq().setNewConfigValue("off");
        UpdateConfigInfoResponse updated = ok(a -> backup.updateConfigInfo(update, a));
        assertEquals("off", updated.getData().getConfigValue());
        GetConfigInfoBean get = new GetConfigInfoBean();
        get.setDeviceId(device);
        GetConfigInfoResponse got = ok(a -> backup.getConfigInfo(get, a));
        assertEquals("101 autoBackup=off", got.getData().getModuleCode() + " "
                + got.getData().getConfigName() + "=" + got.getData().getConfigValue());
    }

    private static String sha256(byte[] bytes) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
