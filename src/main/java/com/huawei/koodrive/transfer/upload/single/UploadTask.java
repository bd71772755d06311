/*
 * Uploads one byte range of a local file. The caller first sets the file, offset, length, url,
 * hash and callback. run then reads the range [offset, offset + length) into memory and sends it
 * with a synchronous UploadPutRequest. Results reach the UploadCallback tagged with the hash.
 * cancel can be called from another thread: it sets a volatile flag that run checks before reading
 * and after the upload returns, and it cancels the stored Future without interrupting.
 */
package com.huawei.koodrive.transfer.upload.single;

import app.http.ErrorPrinter;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.Cancelable;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.ProgressListener;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.filedelegate.StreamSkipUtil;

import app.upload2.UploadPutRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.Future;

public class UploadTask implements Runnable, Cancelable {

    private static final String TAG = "UploadTask";
    private String uploadUrl;
    private File file;
    /**
     * Number of bytes skipped before the read starts. It must not exceed file.length().
     */
    private long offset;
    /**
     * Size of the slice in bytes. run allocates byte[(int) length], so the value must lie between
     * 0 and Integer.MAX_VALUE, and offset + length must not pass the end of the file.
     */
    private long length;
    /**
     * Passed back in every callback and sent with the request, so a listener shared by several
     * tasks can tell the slices apart.
     */
    private String hash;
    private UploadCallback onCallback;
    private Future<?> future;
    /**
     * Volatile because cancel writes it on another thread while run reads it.
     */
    private volatile boolean hasCancel;

    /**
     * Every method receives the task's hash as its first argument, so a single listener can handle
     * several tasks.
     */
    public static interface UploadCallback {
        void onSuccess(String hash, BaseResponse response);

        void onFailure(String hash, int errCode, String errMsg);

        void onProgress(String hash, long bytesWritten, long totalBytes);
    }

    /**
     * 从FileInputStream中读取分片内容到buff
     *
     * @param buff       用于存放分片内容的缓冲区
     * @param inputStream 分片对应的文件输入流
     * @param offset     偏移量
     * @param fileLength 文件长度
     * @return 读取结果, 成功时为"SUCCESSFULL"
     */
    public static String readBytesFromFile(byte[] buff, FileInputStream inputStream, long offset,
                                           long fileLength) {
        // Bad input is reported as a message string instead of an exception; callers pass any
        // string other than "SUCCESSFULL" on as the error text.
        if (inputStream == null || buff == null) {
            return "invalid params";
        }

        // offset == fileLength passes this check, but then only an empty buffer gets through the
        // next one.
        if (offset > fileLength) {
            return "offset is bigger then file length";
        }

        // The buffer must fit in what remains after offset. Example: fileLength 100 and offset 60
        // leave 40 bytes, so a 50-byte buffer is rejected and a 40-byte buffer reads bytes 60 to
        // 99.
        if (buff.length > (fileLength - offset)) {
            return "length is bigger then file length";
        }

        int readBytes = 0;
        try {
            // skip and read may each do less than asked before the end, so both go on until done.
            StreamSkipUtil.skip(inputStream, offset);
            readBytes = StreamSkipUtil.read(inputStream, buff);
        } catch (IOException e) {
            System.out.println("UploadTask readBytesFromFile IOException " + e.getMessage());
            return "exception " + e.getMessage();
        }
        // Catches a read that stops short of filling the buffer, so the upload never sends partly
        // filled data.
        if (readBytes != buff.length) {
            return "read length not equal buffer length";
        }

        return "SUCCESSFULL";
    }

    /**
     * May be left null; every callback site in run checks for null first.
     */
    public void setOnCallback(UploadCallback onCallback) {
        this.onCallback = onCallback;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    /**
     * 设置任务对应的future
     *
     * @param future 要设置的future
     */
    public void setFuture(Future<?> future) {
        // Call this after submitting the task to an executor; cancel can only stop a queued run
        // once this reference is set.
        this.future = future;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }


    @Override
    public void run() {
        // Rejected before any stream is opened; a missing file or null url is reported with code
        // -1.
        if (file == null || !file.exists() || uploadUrl == null) {
            System.out.println("UploadTask uploadFile file or uploadUrl is null");
            if (onCallback != null) {
                onCallback.onFailure(hash, -1, "invalid params");
            }
            return;
        }

        // A task cancelled before it starts reports failure without touching the file.
        if (hasCancel) {
            System.out.println("UploadTask uploadFile has cancel");
            if (onCallback != null) {
                onCallback.onFailure(hash, -1, "has cancel");
            }
            return;
        }

        System.out.println("UploadTask start");
        Log.i(TAG, "GXX, UploadTask start hash = " + hash);

        // Starts as null so the finally block closes the stream only if it was actually opened.
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);

            // The whole slice is held in memory; for example, length 4,194,304 allocates a 4 MiB
            // array.
            byte[] buff = new byte[(int) length];
            // The file's current length is passed as the bound, so a slice past the end fails here
            // with a message instead of an exception.
            String readResult = readBytesFromFile(buff, inputStream, offset, file.length());
            if (!"SUCCESSFULL".equals(readResult)) {
                if (onCallback != null) {
                    onCallback.onFailure(hash, -1, readResult);
                }
                return;
            }

            UploadPutRequest request = new UploadPutRequest();
            request.url = uploadUrl;
            request.fileBytes = buff;
            request.hash = hash;
            // Forwards progress to onCallback, using the hash that the request reports.
            request.progressListener = new ProgressListener() {
                @Override
                public void onProgress(String hash, long bytesWitten, long totalBytes) {
                    System.out.println("UploadTask uploadFile onProgress hash = " + hash
                            + ", bytesWitten = " + bytesWitten + ", totalBytes = " + totalBytes);
                    if (onCallback != null) {
                        onCallback.onProgress(hash, bytesWitten, totalBytes);
                    }
                }
            };
            // Relays the request's own success or failure to onCallback, tagged with the hash.
            request.callback = new OnCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    Log.i(TAG, "GXX, UploadTask success hash = " + hash);
                    System.out.println("UploadTask uploadFile onSuccess = " + JSONObject
                            .toJSONString(response));
                    if (onCallback != null) {
                        onCallback.onSuccess(hash, response);
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    Log.i(TAG, "GXX, UploadTask failure hash = " + hash);
                    System.out.println("UploadTask uploadFile onFailure errCode = " + errCode
                            + ", errMsg = " + errMsg);
                    if (onCallback != null) {
                        onCallback.onFailure(hash, errCode, errMsg);
                    }
                }
            };
            // 同步上传, 返回上传结果
            BaseResponse response = request.uploadSync();
            // A cancel that arrives during the upload cannot stop it, because future.cancel(false)
            // does not interrupt. The finished result is therefore dropped here and reported as a
            // "has cancel" failure.
            if (hasCancel) {
                System.out.println("UploadTask uploadFile has response but is cancel");
                if (onCallback != null) {
                    onCallback.onFailure(hash, -1, "has cancel");
                }
                return;
            }

            // Success requires a non-null response with code 0. Any other code, or a null
            // response, is reported as -1 "upload sync error", and the server's own code is not
            // passed through.
            if (response != null && response.getCode() == 0) {
                System.out.println("UploadTask uploadFile onSuccess = " + JSONObject
                        .toJSONString(response));
                Log.i(TAG, "GXX, UploadTask onSuccess hash = " + hash);
                if (onCallback != null) {
                    onCallback.onSuccess(hash, response);
                }
            } else {
                System.out.println("UploadTask uploadFile onFailure ret = " + JSONObject
                        .toJSONString(response));
                Log.i(TAG, "GXX, UploadTask failure hash = " + hash);
                if (onCallback != null) {
                    onCallback.onFailure(hash, -1, "upload sync error");
                }
            }
        } catch (IOException e) {
            // Covers failures to open the stream, for example a FileNotFoundException if the file
            // disappears between the exists check and opening it.
            System.out.println("UploadTask uploadFile IOException");
            if (onCallback != null) {
                onCallback.onFailure(hash, -1, "file exception " + e.getMessage());
            }
        } finally {
            // The finally block runs on every early return as well. A close failure is only
            // logged, because the outcome has already been reported.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ErrorPrinter.printError(e, new StringBuilder("UploadTask uploadFile close IOE, "), System.out);
                }
            }
        }

    }

    @Override
    public void cancel() {
        // The flag is set before touching the future so that a run already in progress sees it at
        // its next check.
        hasCancel = true;
        if (future != null) {
            // false means a running upload is not interrupted. If the task was still queued, run
            // never executes, so no callback fires at all.
            future.cancel(false);
        }
    }
}
