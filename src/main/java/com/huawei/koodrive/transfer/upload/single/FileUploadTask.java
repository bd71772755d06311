/*
 * Uploads one byte range of a file to a given URL and reports the outcome, tagged with the task's
 * hash, through an UploadCallback. Run first checks the file, URL and cancel flag. It then opens
 * the file's stream, reads exactly length bytes starting at offset through readBytesFromFile, and
 * sends them with a synchronous UploadPutRequest. File, URL, offset, length, hash, callback and,
 * optionally, the future are set through the setters before the task runs. Cancel can come from
 * another thread: it sets an atomic flag, which run checks before the read and again after the
 * upload returns, and it cancels the stored future.
 */
package com.huawei.koodrive.transfer.upload.single;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.Cancelable;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.ProgressListener;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.filedelegate.IFileDelegate;
import com.huawei.koodrive.apiandroidlib.bean.filedelegate.StreamSkipUtil;

import app.http.ErrorPrinter;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import app.upload2.UploadPutRequest;

/**
 * 上传文件的线程
 */
public class FileUploadTask implements Runnable, Cancelable {
    private static final String TAG = "UploadTask";
    /**
     * Written by cancel and read by run, which may be on different threads, so the flag is atomic.
     */
    private final AtomicBoolean hasCancel = new AtomicBoolean(false);
    private String hash;

    private long offset;
    private long length;
    private String uploadUrl;
    private IFileDelegate file;
    private UploadCallback onCallback;
    private Future<?> future;

    /**
     * Returns the literal "SUCCESSFULL" on success and otherwise a text naming the failure, which
     * run passes to the callback as the error message. The range check uses the whole buffer
     * length: for a 100-byte file at offset 80, a 20-byte buffer passes, but a 30-byte buffer
     * fails because only 20 bytes are left.
     */
    public static String readBytesFromFile(byte[] buffer, InputStream inputStream,
            long offset, long inputFileLength) {
        if (inputStream == null || buffer == null) {
            return "invalid params";
        }

        // 校验 offset 和 buffer 长度是否超过文件大小
        if (offset > inputFileLength) {
            return "offset is bigger then file length";
        }

        long leftSize = inputFileLength - offset;
        if (buffer.length > leftSize) {
            return "length is bigger then file length";
        }

        try {
            // The stream is taken to start at the file's beginning, so skipping offset bytes
            // reaches the part; the count actually skipped is only logged.
            long ret = StreamSkipUtil.skip(inputStream, offset);
            Log.i(TAG, "readBytesFromFile StreamSkip ret = " + ret + ", expect = " + offset);

            // Reading goes on until the buffer is full; a stream that ends first is reported as a
            // failure.
            int read = StreamSkipUtil.read(inputStream, buffer);
            if (read != buffer.length) {
                return "read length not equal buffer length";
            }
        } catch (IOException e) {
            System.out.println("UploadTask readBytesFromFile IOException " + e.getMessage());
            return "exception " + e.getMessage();
        }
        return "SUCCESSFULL";
    }

    public void setOnCallback(UploadCallback onCallback) {
        this.onCallback = onCallback;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setFuture(Future<?> future) {
        this.future = future;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public IFileDelegate getFile() {
        return file;
    }

    public void setFile(IFileDelegate file) {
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
        // A missing or invalid file, or a null URL, fails at once with code -1, before any stream
        // is opened.
        if (file == null || !file.isValid() || uploadUrl == null) {
            System.out.println("UploadTask uploadFile file or uploadUrl is null");
            if (onCallback != null) {
                onCallback.onFailure(hash, -1, "invalid params");
            }
            return;
        }

        // A cancel made before the task started ends it here, without reading.
        if (hasCancel.get()) {
            System.out.println("UploadTask uploadFile has cancel");
            if (onCallback != null) {
                onCallback.onFailure(hash, -1, "has cancel");
            }
            return;
        }

        InputStream inputStream = null;
        System.out.println("UploadTask start");
        Log.i(TAG, "UploadTask start hash = " + hash);
        try {
            inputStream = file.getInputStream();
            // Length is cast to int, so a part must fit in an int-sized array.
            byte[] buffer = new byte[(int) length];
            String result = readBytesFromFile(buffer, inputStream, offset, file.getSize());
            // Any status other than the success text stops the upload, and that text is reported
            // as the message with code -1.
            if (!"SUCCESSFULL".equals(result)) {
                if (onCallback != null) {
                    onCallback.onFailure(hash, -1, result);
                }
                return;
            }

            UploadPutRequest request = new UploadPutRequest();
            request.url = uploadUrl;
            request.fileBytes = buffer;
            request.hash = hash;
            // Progress from the request is forwarded unchanged to the task's callback.
            request.progressListener = new ProgressListener() {
                @Override
                public void onProgress(String hash, long byteWritten, long totalBytes) {
                    System.out.println("UploadTask uploadFile onProgress hash = " + hash + ", bytesWitten = " + byteWritten + ", totalBytes = " + totalBytes);
                    if (onCallback != null) {
                        onCallback.onProgress(hash, byteWritten, totalBytes);
                    }
                }
            };
            request.callback = new OnCallback<BaseResponse>() {

                @Override
                public void onSuccess(BaseResponse data) {
                    Log.i(TAG, "UploadTask success hash = " + hash);
                    System.out.println("UploadTask uploadFile onSuccess = " + JSONObject.toJSONString(data));
                    if (onCallback != null) {
                        onCallback.onSuccess(hash, data);
                    }
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    Log.i(TAG, "UploadTask failure hash = " + hash);
                    System.out.println("UploadTask uploadFile onFailure errCode = " + errorCode + ", errMsg = " + message);
                    if (onCallback != null) {
                        onCallback.onFailure(hash, errorCode, message);
                    }
                }
            };
            BaseResponse baseResponse = request.uploadSync();
            // A cancel made while the upload runs is seen only here, after uploadSync returns, and
            // it turns any result into a "has cancel" failure.
            if (hasCancel.get()) {
                System.out.println("UploadTask uploadFile has response but is cancel");
                if (onCallback != null) {
                    onCallback.onFailure(hash, -1, "has cancel");
                }
                return;
            }
            // Only a non-null response with code 0 counts as success; a null response or any other
            // code becomes code -1 with "upload sync error".
            if (baseResponse != null && baseResponse.getCode() == 0) {
                System.out.println("UploadTask uploadFile onSuccess = " + JSONObject.toJSONString(baseResponse));
                Log.i(TAG, "UploadTask onSuccess hash = " + hash);
                if (onCallback != null) {
                    onCallback.onSuccess(hash, baseResponse);
                }
            } else {
                System.out.println("UploadTask uploadFile onFailure ret = " + JSONObject.toJSONString(baseResponse));
                Log.i(TAG, "UploadTask failure hash = " + hash);
                if (onCallback != null) {
                    onCallback.onFailure(hash, -1, "upload sync error");
                }
            }
        } finally {
            // The stream is closed on every path, including the early returns above; a close error
            // is only printed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ErrorPrinter.printError(e, new StringBuilder("UploadTask uploadFile close IOE, "), System.out);
                }
            }
        }

    }

    /**
     * Passing false lets a running upload finish its request instead of interrupting the thread;
     * if no future was stored, only the flag is set.
     */
    @Override
    public void cancel() {
        Log.i(TAG, "cancel");
        hasCancel.set(true);
        if (future != null) {
            future.cancel(false);
        }
    }

    /**
     * Every method takes the task's hash first, so one callback can serve several tasks and tell
     * their results apart.
     */
    public interface UploadCallback {
        void onSuccess(String hash, BaseResponse data);

        void onFailure(String hash, int errCode, String errMsg);

        void onProgress(String hash, long byteWritten, long totalBytes);
    }

}
