/*
 * Continues a contact backup once a cloud folder for it has been resolved. It checks for
 * cancellation, for unrecoverable error codes and for an empty folder id, then describes the local
 * VCF file as a hidden multipart upload tied to the record and sends it for creation. Each early
 * exit ends the record through completeRecord with the lock and record ids this callback was built
 * with. The slicing result supplies both the part list and the whole-file SHA-256, and the proof
 * code is computed from the current token over the same file.
 */
package app.calderel;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IBackup;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.RecordFileBean;
import com.huawei.koodrive.apiandroidlib.bean.common.MultiPartInfo;
import com.huawei.koodrive.apiandroidlib.bean.filedelegate.FileDelegate;
import com.huawei.koodrive.utillib.CommonFileUtil;
import com.huawei.koodrive.utillib.FileUtils;
import com.huawei.koodrive.utillib.StringUtil;
import com.huawei.koodrive.utillib.slice.FilePartInfo;
import com.huawei.koodrive.utillib.slice.ProofCodeCalculator;
import com.huawei.koodrive.utillib.slice.SliceFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/* 
*   创建 file callback
 */
public final class CreateFileCallback implements PathCallback {
    /**
     * Number of contacts written to the file; here it is only passed on to the next callback.
     */
    public final int contactCount;

    /**
     * Path of the local VCF file; its name and length are read only when the path result arrives.
     */
    public final String filePath;

    public final String lockId;

    public final String recordId;

    public final CaldeRelTask backupTask;

    public CreateFileCallback(CaldeRelTask task, String lockId, String recordId, String filePath, int contactCount) {
        this.backupTask = task;
        this.lockId = lockId;
        this.recordId = recordId;
        this.filePath = filePath;
        this.contactCount = contactCount;
    }

    @Override
    public final void onPathResult(int errCode, String pathId, String errMsg) {
        Log.d("CaldeRel_MAIN", "contact backup createCloudPath onResult pathId = " + pathId);
        // Cancellation is checked first, so a cancelled task ends the record even when the path
        // call itself succeeded.
        if (this.backupTask.cancelled) {
            this.backupTask.completeRecord(this.lockId, this.recordId, 0, 100009, "User cancel");
            return;
        }
        // Error codes in the unrecoverable set end the record with the server's own code and
        // message rather than a local code.
        if (CloudInstance.UNCONTINUE_ERRCODE.contains(errCode)) {
            this.backupTask.completeRecord(this.lockId, this.recordId, 0, errCode, errMsg);
            return;
        }
        Log.i("CaldeRelTask", "CloudPathHelper onResult pathId = " + pathId);
        // A result without a folder id is still a failure, because that id becomes the file's
        // single parent folder below.
        if (StringUtil.isEmpty(pathId)) {
            this.backupTask.completeRecord(this.lockId, this.recordId, 0, 100012, errMsg);
            return;
        }
        Log.i("CaldeRelTask", "createFiles lockId = " + this.lockId);
        Log.d("CaldeRel_MAIN", "contact backup createFiles start");
        IBackup backupImpl = CloudInstance.getInstance().getBackupImpl();
        RecordFileBean bean = new RecordFileBean();
        File file = new File(this.filePath);
        bean.setFileName(file.getName());
        bean.setContainerId(CloudInstance.getInstance().getContentId());
        bean.setAutoRename(4);
        // The declared length is the file size at this moment, read before slicing.
        bean.setLength(file.length());
        bean.setFileType(FileUtils.convertFileTypeToString(FileUtils.FileType.OTHER));
        bean.setParentFolder(Collections.singletonList(pathId));
        bean.setUploadMode("multipart");
        bean.setMimeType(CommonFileUtil.getMimeType(file.getName()));
        bean.setUploadType(1);
        bean.setHidden(true);
        bean.setRecordId(this.recordId);
        bean.setScene("backup");
        ArrayList<MultiPartInfo> multiParts = new ArrayList<>();
        // split the file into 10 MB parts for the multipart upload
        SliceFileInfo sliceFileInfo = this.backupTask.sliceFile.sliceFile(new FileDelegate(file), 10485760);
        // Without slice info there is no part list or hash to declare, so the record is closed
        // instead of creating the file.
        if (sliceFileInfo == null) {
            Log.i("CaldeRelTask", "filesCreate, not get sliceFileInfo");
            this.backupTask.completeRecord(this.lockId, this.recordId, 0, 100013, "Get slice info error");
            return;
        }
        // Each slice becomes one MultiPartInfo with the same part number, hash context, size and
        // offset, kept in the order getFilePartInfo returns.
        for (FilePartInfo filePartInfo : sliceFileInfo.getFilePartInfo()) {
            MultiPartInfo multiPartInfo = new MultiPartInfo();
            multiPartInfo.setPartNumber(filePartInfo.getPartNumber());
            multiPartInfo.setHashCtx(filePartInfo.getHashCtx());
            multiPartInfo.setPartSize(filePartInfo.getPartSize());
            multiPartInfo.setPartOffset(filePartInfo.getPartOffset());
            multiParts.add(multiPartInfo);
        }
        bean.setMultiParts(multiParts);
        bean.setSha256(sliceFileInfo.getSha256());
        // The proof code reads the file through a new FileDelegate, separate from the one used for
        // slicing.
        bean.setProofCode(ProofCodeCalculator.calcProofCode(CloudInstance.getInstance().getToken(),
                new FileDelegate(file)));
        Log.i("CaldeRelTask", "create file = " + JSONObject.toJSONString(bean));
        Log.i("CaldeRelTask", "create lockId = " + this.lockId);
        Log.i("CaldeRelTask", "create recordId = " + this.recordId);
        // The upload continues in CreateFilesCallback with the same lock, record, file, slice info
        // and contact count.
        backupImpl.createRecordFile(bean, this.lockId, new CreateFilesCallback(this.backupTask, this.lockId, this.recordId, file, sliceFileInfo, this.contactCount));
    }
}
