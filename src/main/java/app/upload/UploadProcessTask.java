/*
 * Runs one multipart upload of a file delegate to the cloud drive and reports the outcome through
 * an OnUploadProcessCallback. run checks its inputs, slices the file with the supplied ISliceFile,
 * then looks in shared preferences for a resume record keyed by fileId and the file's SHA-256.
 * With no record it creates the file on the server and either finishes at once (rapid upload or
 * existing file) or uploads the parts the server returns. With a record it asks for upload URLs
 * only for parts not marked finished. uploadFileSlices queues one FileUploadTask per part in the
 * UploadManager, and cancel sets a flag that run and uploadFileSlices check between steps and also
 * cancels that manager.
 */
package app.upload;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.Cancelable;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IFiles;
import com.huawei.koodrive.apiandroidlib.OnUploadProcessCallback;
import com.huawei.koodrive.apiandroidlib.bean.common.MultiPartInfo;
import com.huawei.koodrive.apiandroidlib.bean.filedelegate.IFileDelegate;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCompleteBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCreateBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCreateResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.GetUploadUrlBean;
import com.huawei.koodrive.apiandroidlib.bean.files.GetUploadUrlResponse;
import com.huawei.koodrive.transfer.upload.bean.UploadCacheBean;
import com.huawei.koodrive.transfer.upload.bean.UploadCacheItemBean;
import com.huawei.koodrive.transfer.upload.single.FileUploadTask;
import com.huawei.koodrive.transfer.upload.single.UploadManager;
import com.huawei.koodrive.utillib.CommonFileUtil;
import com.huawei.koodrive.utillib.FileUtils;
import com.huawei.koodrive.utillib.StringUtil;
import com.huawei.koodrive.utillib.slice.FilePartInfo;
import com.huawei.koodrive.utillib.slice.ISliceFile;
import com.huawei.koodrive.utillib.slice.ProofCodeCalculator;
import com.huawei.koodrive.utillib.slice.SliceFileInfo;

import app.http.ErrorPrinter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UploadProcessTask implements Runnable, Cancelable {

    /**
     * Used only to reach the application context when the shared preferences are first opened.
     */
    public final Context context;

    /**
     * Atomic so a cancel from another thread is seen here; it is checked before slicing, after the
     * create call and before each part is queued.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    /**
     * Sent as the only entry of the parent folder list in the create request.
     */
    public String parentFolderId;

    /**
     * Part of the resume cache key, and the file id on the resume path; the create path uses the
     * id the server returns instead.
     */
    public String fileId;

    /**
     * Must be non-null and valid, otherwise run fails with 100001 before anything else happens.
     */
    public IFileDelegate file;

    /**
     * If set before run, slicing is skipped and this value is used as is.
     */
    public SliceFileInfo sliceInfo;

    /**
     * One manager per task; it collects the part uploads and is the object cancel stops.
     */
    public final UploadManager uploadManager;

    public OnUploadProcessCallback callback;

    /**
     * Passed unchanged into the create request.
     */
    public int autoRename = 4;

    /**
     * Required; run fails with 100001 when it is null.
     */
    public ISliceFile sliceSplitter = null;

    public UploadProcessTask(Context c) {
        this.uploadManager = new UploadManager();
        this.context = c;
    }

    @Override
    public void run() {
        Log.i("UploadProcessTask", "submit hasCancel = " + this.cancelled.get() + ", hash = " + hashCode());
        //validate param
        if (file == null || !file.isValid()) {
            if (callback != null) {
                System.out.println("UploadProcessTask file invalid name = " + (file == null ? "null" : file.getName()));
                callback.onFailure(100001, "Params invalid");
            }
            return;
        }

        // A task cancelled before it starts fails without slicing or any network call.
        if (cancelled.get()) {
            if (callback != null) {
                callback.onFailure(100009, "User cancel");
            }
            return;
        }

        System.out.println("UploadProcessManager sumbit = " + file.getName());

        if (sliceSplitter == null) {
            if (callback != null) {
                callback.onFailure(100001, "Params invalid");
            }
            return;
        }
        //slice file
        Log.i("UploadProcessTask", "slice file start");
        if (sliceInfo == null) {
            // Slices use CloudInstance.SLICE_SIZE; the result is kept in sliceInfo so a later run
            // reuses it.
            sliceInfo = sliceSplitter.sliceFile(file, CloudInstance.SLICE_SIZE);
            if (sliceInfo == null) {
                System.out.println("fileCreate, not get sliceFileInfo");
                if (callback != null) {
                    callback.onFailure(100013, "Get slice info error");
                }
                return;
            }
        }
        Log.i("UploadProcessTask", "slice file end");
        //org file create.

        String cacheKey = this.fileId + "" + "__" + sliceInfo.getSha256();
        // Initialised lazily from the application context so the shared preferences do not hold
        // this task's context.
        if (TransferSpUtil.preferences == null) {
            TransferSpUtil.preferences = context.getApplicationContext().getSharedPreferences("transfer_sp", Context.MODE_PRIVATE);
        }
        // A null result, as when nothing was stored, takes the create path; any other result
        // resumes an earlier upload.
        UploadCacheBean uploadCacheBean = JSONObject.parseObject(TransferSpUtil.preferences.getString(cacheKey, ""),
                UploadCacheBean.class);

        if (uploadCacheBean == null) {
            //err handle, if fileCreate failed;

            CallResult createResult = createOrgFile(sliceInfo);

            // A negative status is a failure, and its code and message are forwarded unchanged.
            if (createResult != null && createResult.status < 0) {

                if (callback != null) {
                    callback.onFailure(createResult.code, createResult.message);
                }
                return;
            }
            if (createResult == null) {
                if (callback != null) {
                    callback.onFailure(100014, "File create error");
                }
                return;
            }

            // On success the future's data holds the create response.
            FilesCreateResponse orgFileResp = (FilesCreateResponse) createResult.data;

            // This check runs after the server call, so a cancel here still leaves the created
            // file on the server.
            if (cancelled.get()) {
                Log.i("UploadProcessTask", "createOrgFile cancel");
                if (callback != null) {
                    callback.onFailure(100009, "User cancel");
                }
                return;
            }

            if (orgFileResp == null) {
                if (callback != null) {
                    callback.onFailure(100014, "File create resp null");
                }
                return;
            }

            // onFileCreate fires before the response code is checked, so the callback sees the
            // response even when the server reports an error.
            if (callback != null) {
                callback.onFileCreate(orgFileResp);
            }

            if (orgFileResp.getCode() != 0) {
                //返回异常
                if (callback != null) {
                    callback.onFailure(orgFileResp.getCode(), orgFileResp.getMsg());
                }
                return;
            }

            // Nothing is uploaded when the server already has the content; success carries the
            // file's SHA-256.
            if (orgFileResp.isRapidUpload() || orgFileResp.isExist()) {
                if (callback != null) {
                    callback.onSuccess(0, "success " + "is rapid upload or " + "isExist", sliceInfo.getSha256());
                }
                return;
            }

            // Nothing is on the server yet, so the progress base is 0.
            uploadFileSlices(orgFileResp.getFileId(), sliceInfo.getSha256(), orgFileResp.getMultiParts(), 0);
        } else {
            // Resume path: rebuild the part list from sliceInfo, drop parts the cache marks
            // finished and add their sizes to uploadedSize.
            long uploadedSize = 0;
            GetUploadUrlBean getUploadUrlBean = new GetUploadUrlBean();
            List<MultiPartInfo> multiParts = new ArrayList<>();
            for (FilePartInfo filePartInfo : sliceInfo.getFilePartInfo()) {
                MultiPartInfo multiPartInfo = new MultiPartInfo();
                multiPartInfo.setPartNumber(filePartInfo.getPartNumber());
                multiPartInfo.setHashCtx(filePartInfo.getHashCtx());
                multiPartInfo.setPartSize(filePartInfo.getPartSize());
                multiPartInfo.setPartOffset(filePartInfo.getPartOffset());
                boolean hasFinish = false;
                // With no cached items no part counts as finished, so every part is asked for
                // again.
                if (uploadCacheBean.getItems() != null) {
                    for (UploadCacheItemBean item : uploadCacheBean.getItems()) {
                        if (item != null) {
                            // Cache entries are matched by "partNumber_partOffset"; part 2 at
                            // offset 4096 matches subHash "2_4096". The first matching entry
                            // decides and the loop stops.
                            if (StringUtil.isEquals(item.getSubHash(), multiPartInfo.getPartNumber() + "_" + multiPartInfo.getPartOffset())) {
                                hasFinish = item.isHasFinish();
                                break;
                            }
                        }
                    }
                }
                if (hasFinish) {
                    // For example, finished parts of 4096 and 2048 bytes give a progress base of
                    // 6144.
                    uploadedSize += multiPartInfo.getPartSize();
                } else {
                    multiParts.add(multiPartInfo);
                }
            }
            getUploadUrlBean.setMultiParts(multiParts);
            // Uses the task's own fileId, since no create call happens on this path.
            getUploadUrlBean.setFileId(fileId);
            IFiles filesImpl = CloudInstance.getInstance().getFilesImpl();
            CompletableFuture<CallResult> uploadUrlRespFuture = new CompletableFuture<>();
            // UploadContinueCallback completes the future, and get below blocks this thread until
            // it does.
            filesImpl.getUploadUrl(getUploadUrlBean, new UploadContinueCallback(this, uploadUrlRespFuture));

            CallResult uploadUrlResp;
            try {
                uploadUrlResp = uploadUrlRespFuture.get();
            } catch (ExecutionException | InterruptedException e) {
                // An interrupt or a failed future becomes a status -1 result with code 100022,
                // handled like any other failure.
                uploadUrlResp = new CallResult(-1, 100022, "Get download url error", null);
            }
            // A negative status is a failure, as on the create path.
            if (uploadUrlResp == null || uploadUrlResp.status < 0) {
                if (uploadUrlResp != null) {
                    if (callback != null) {
                        callback.onFailure(uploadUrlResp.code, uploadUrlResp.message);
                    }
                    return;
                }

                if (callback != null) {
                    callback.onFailure(100022, "Get download url error");
                }
                return;
            }
            // A result without data is treated as a failure too.
            if (uploadUrlResp.data != null) {
                GetUploadUrlResponse uploadUrlResponse = (GetUploadUrlResponse) uploadUrlResp.data;
                // The summed size of finished parts is passed on as the progress base.
                uploadFileSlices(fileId, sliceInfo.getSha256(), uploadUrlResponse.getMultiParts(), uploadedSize);
            } else if (callback != null) {
                callback.onFailure(100022, "Get download url error");
            }
        }
    }


    /**
     * Builds the create request from the file and its slices, sends it, and blocks until
     * CreateOrgFileCallback completes the future; a failed or interrupted wait returns status -1
     * with code 100013.
     */
    private CallResult createOrgFile(SliceFileInfo sliceFileInfo) {
        //create bean
        CompletableFuture<CallResult> respFuture = new CompletableFuture<>();

        CloudInstance cloudInstance = CloudInstance.getInstance();
        IFiles filesOnline = cloudInstance.getFilesImpl();
        FilesCreateBean orgFileCreate = new FilesCreateBean();
        orgFileCreate.setFileName(file.getName());
        orgFileCreate.setContainerId(cloudInstance.getContentId());

        orgFileCreate.setAutoRename(autoRename);
        orgFileCreate.setLength(file.getSize());
        String mimeType = CommonFileUtil.getMimeType(file.getName());
        FileUtils.FileType fileType = FileUtils.getFileType(file.getName());
        orgFileCreate.setFileType(FileUtils.convertFileTypeToString(fileType));
        orgFileCreate.setParentFolder(Collections.singletonList(this.parentFolderId));
        Log.i("UploadProcessTask", "createOrgFile fileType = " + fileType);
        // Multipart mode with every slice's number, hash context, size and offset listed up front.
        orgFileCreate.setUploadMode("multipart");
        orgFileCreate.setMimeType(mimeType);
        orgFileCreate.setUploadType(1);
        List<MultiPartInfo> multiParts = new ArrayList<>();
        for (FilePartInfo filePartInfo : sliceFileInfo.getFilePartInfo()) {
            MultiPartInfo multiPartInfo = new MultiPartInfo();
            multiPartInfo.setPartNumber(filePartInfo.getPartNumber());
            multiPartInfo.setHashCtx(filePartInfo.getHashCtx());
            multiPartInfo.setPartSize(filePartInfo.getPartSize());
            multiPartInfo.setPartOffset(filePartInfo.getPartOffset());
            multiParts.add(multiPartInfo);
        }
        orgFileCreate.setMultiParts(multiParts);
        orgFileCreate.setSha256(sliceFileInfo.getSha256());


        // The proof code is computed from the current token and the file contents.
        orgFileCreate.setProofCode(ProofCodeCalculator.calcProofCode(CloudInstance.getInstance().getToken(), file));


        System.out.println("UploadProcessManager createOrgFile = " + JSONObject.toJSONString(orgFileCreate));

        filesOnline.filesCreate(orgFileCreate, new CreateOrgFileCallback(this, respFuture));

        CallResult respResult;
        try {
            // Blocks the calling thread until the create call answers.
            respResult = respFuture.get();
        } catch (ExecutionException | InterruptedException e) {
            respResult = new CallResult(-1, 100013, "Files create error", null);
        }

        return respResult;
    }

    /**
     * Queues one upload task per part and submits them. uploadedSize is the byte count already
     * on the server, used as the progress base. The input stream stays open while tasks are queued
     * and submitted and is closed in finally.
     */
    public void uploadFileSlices(String fileId, String fileSha256, List<MultiPartInfo> multiParts, long uploadedSize) {

        //keep file opened
        InputStream inputStream = null;

        try {
            inputStream = file.getInputStream();
            // Starts true and is cleared by the first part, so an empty part list skips the
            // manager and goes straight to fileComplete.
            boolean rapidUpload = true;
            // 上传任务加入队列
            for (MultiPartInfo multiPartInfo : multiParts) {
                // Returning here leaves parts already added to the manager queued but not
                // submitted; finally still closes the stream.
                if (cancelled.get()) {
                    if (callback != null) {
                        callback.onFailure(100009, "User cancel");
                    }
                    return;
                }
                rapidUpload = false;
                String uploadUrl = multiPartInfo.getUploadUrl();
                FileUploadTask uploadTask = new FileUploadTask();
                uploadTask.setUploadUrl(uploadUrl);
                uploadTask.setFile(file);
                uploadTask.setOffset(multiPartInfo.getPartOffset());
                uploadTask.setLength(multiPartInfo.getPartSize());
                // Uses the same "partNumber_partOffset" key that run matches against cached
                // subHash values.
                uploadTask.setHash(multiPartInfo.getPartNumber() + "_" + multiPartInfo.getPartOffset());
                uploadManager.addTask(multiPartInfo.getPartNumber() + "_" + multiPartInfo.getPartOffset(), uploadTask);
            }

            //是秒传不用等待片传输完成
            if (rapidUpload) {
                System.out.println("UploadProcessManager submitComplete fileId = " + fileId + ", sha256 = " + fileSha256);
                IFiles filesService = CloudInstance.getInstance().getFilesImpl();
                FilesCompleteBean filesCompleteBean = new FilesCompleteBean();
                filesCompleteBean.setFileId(fileId);
                filesCompleteBean.setSha256(fileSha256);
                // FileCompleteCallback is given the file id and SHA-256 to report the result.
                filesService.fileComplete(filesCompleteBean, new FileCompleteCallback(this, fileId, fileSha256));
            } else {
                // Progress base and total length are set before submit, so totals forwarded by
                // UploadProcessForwarder count already-uploaded bytes.
                uploadManager.setUploadedSize(uploadedSize);
                Log.i("UploadProcessTask", "uploadManager continue hasDownloadSize = " + uploadedSize);
                uploadManager.setTotalLength(file.getSize());
                uploadManager.setOnTotalCallback(new UploadProcessForwarder(this, fileId, fileSha256));
                uploadManager.submit();
            }
        } catch (Exception e) {
            System.out.println("UploadProcessManager uploadFileSlices but exception " + e.getMessage());
            if (callback != null) {
                callback.onFailure(100016, "Upload partially failed");
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // A failed close is only printed; the callback is not told.
                    ErrorPrinter.printError(e, new StringBuilder("UploadProcessManager uploadFileSlices but close exception "), System.out);
                }
            }
        }
    }


    @Override
    public void cancel() {
        // Work already past its last cancel check keeps going; the flag only stops the next
        // checked step.
        Log.i("UploadProcessTask", "set cancel, hash = " + hashCode());
        this.cancelled.set(true);
        // Cancels the manager as well, so parts it is already running are told to stop.
        uploadManager.cancel();
    }
}
