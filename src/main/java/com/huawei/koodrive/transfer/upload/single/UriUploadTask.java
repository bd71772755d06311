/*
 * Uploads one byte range of the content behind a Uri. It opens the Uri through the
 * ContentResolver, reads length bytes starting at offset into memory, and sends them with a
 * blocking UploadPutRequest to uploadUrl. The caller fills hash, file, uploadUrl, offset and
 * length through setters, sets an UploadCallback, runs the task, and may pass its Future to
 * setFuture. Progress, success and failure all go to the UploadCallback, keyed by hash. cancel
 * sets a volatile flag that run checks before opening the stream and again after the upload
 * returns.
 */
package com.huawei.koodrive.transfer.upload.single;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import app.upload.FileNameSizeUtil;
import app.http.ErrorPrinter;
import app.upload2.UploadPutRequest;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.Cancelable;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.ProgressListener;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.filedelegate.StreamSkipUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Future;

public class UriUploadTask implements Runnable, Cancelable {
    private static final String TAG = "UploadTask";
    /**
     * Identifies this task in every UploadCallback call.
     */
    private String hash;
    private String uploadUrl;
    private Uri file;
    /**
     * offset is where the range starts in the content; length is both the number of bytes read and
     * the size of the upload buffer.
     */
    private long offset;
    private long length;
    private UploadCallback onCallback;
    /**
     * volatile so that a cancel from another thread is seen by run.
     */
    private volatile boolean hasCancel;
    /**
     * Used only by cancel; without it, cancel can only set the flag.
     */
    private Future<?> future;
    private Context context;


    public UriUploadTask(Context c) {
        this.context = c;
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

    public Uri getFile() {
        return file;
    }

    public void setFile(Uri file) {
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

    /**
     * Read bytes from input stream.
     *
     * @param buffer byte readed store
     * @param input  file input stream
     * @param offset position to read
     * @param length total length of the file
     * @return result info
     */
    public static String readBytesFromFile(byte[] buffer, InputStream input, long offset, long length) {
        // Returns SUCCESSFULL only when the buffer is filled completely from position offset;
        // every other outcome is a message that run passes on as the failure text. Here length is
        // the whole content size, not the task's length field. Example: offset 100 and length 1000
        // leave 900 bytes, so a buffer of 1000 is rejected while a buffer of 900 is read.
        if (null == input || null == buffer) {
            return "invalid params";
        }

        long fileLength;
        if (offset > length) {
            return "offset is bigger then file length";
        } else {
            fileLength = length - offset;
        }

        try {
            if (buffer.length > fileLength) {
                return "length is bigger then file length";
            } else {
                // skip and read may each do less than asked before the end, so both go on until
                // done.
                StreamSkipUtil.skip(input, offset);
                int readLength = StreamSkipUtil.read(input, buffer);
                // A short read means the content ended before the buffer was filled.
                if (readLength != buffer.length) {
                    return "read length not equal buffer length";
                }
            }
        } catch (IOException ex) {
            System.out.println("UploadTask readBytesFromFile IOException " + ex.getMessage());
            // An I/O error becomes a returned message rather than a thrown exception.
            return "exception " + ex.getMessage();
        }
        return "SUCCESSFULL";
    }

    @Override
    public void run() {
        // Missing inputs and an early cancel are reported as failures with code -1, before
        // anything is opened.
        if ((file == null) || (uploadUrl == null)) {
            System.out.println("UploadTask uploadFile file or uploadUrl is null");
            if (onCallback != null) {
                onCallback.onFailure(hash, -1, "invalid params");
            }
            return;
        }
        if (hasCancel) {
            System.out.println("UploadTask uploadFile has cancel");
            if (onCallback != null) {
                onCallback.onFailure(hash, -1, "has cancel");
            }
            return;
        }

        // The content size from the Uri bounds the range. An unknown size counts as 0, and then
        // any nonzero length fails the range check: offset 0 leaves 0 bytes, which is less than a
        // buffer of even 1 byte.
        Pair<String, Long> data = FileNameSizeUtil.getFileNameAndSize(context, file);
        Long filesize = data.second;
        if (filesize == null) {
            filesize = 0L;
        }

        InputStream inputStream = null;
        System.out.println("UploadTask start");
        Log.i(TAG, "UploadTask start hash = " + hash);
        try {
            inputStream = context.getContentResolver().openInputStream(file);
            // The whole range is held in memory as one array, with length cast to int for its
            // size.
            byte[] buf = new byte[(int) length];
            String result = readBytesFromFile(buf, inputStream, offset, filesize);
            if (!"SUCCESSFULL".equals(result)) {
                if (onCallback != null) {
                    onCallback.onFailure(hash, -1, result);
                }
                return;
            }

            UploadPutRequest request = new UploadPutRequest();
            request.url = uploadUrl;
            request.fileBytes = buf;
            request.hash = hash;
            // Progress and the request's own result are passed straight to the UploadCallback
            // under this task's hash.
            request.progressListener = new ProgressListener() {
                @Override
                public void onProgress(String hash, long bytesWitten, long totalBytes) {
                    System.out.println("UploadTask uploadFile onProgress hash = " + hash + ", bytesWitten = " + bytesWitten
                            + ", totalBytes = " + totalBytes);
                    if (onCallback != null) {
                        onCallback.onProgress(hash, bytesWitten, totalBytes);
                    }
                }
            };
            request.callback = new OnCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    Log.i(TAG, "UploadTask success hash = " + hash);
                    System.out.println("UploadTask uploadFile onSuccess = " + JSONObject.toJSONString(response));
                    if (onCallback != null) {
                        onCallback.onSuccess(hash, response);
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    Log.i(TAG, "UploadTask failure hash = " + hash);
                    System.out.println("UploadTask uploadFile onFailure errCode = " + errCode + ", errMsg = " + errMsg);
                    if (onCallback != null) {
                        onCallback.onFailure(hash, errCode, errMsg);
                    }
                }
            };
            // uploadSync blocks until the request finishes; its return value is judged separately
            // below.
            BaseResponse response = request.uploadSync();
            // A cancel during the upload turns any response, even a successful one, into a has
            // cancel failure.
            if (hasCancel) {
                System.out.println("UploadTask uploadFile has response but is cancel");
                if (onCallback != null) {
                    onCallback.onFailure(hash, -1, "has cancel");
                }
                return;
            }
            // Only a non-null response with code 0 counts as success; anything else is reported
            // with code -1.
            if (response != null && response.getCode() == 0) {
                Log.i(TAG, "UploadTask onSuccess hash = " + hash);
                if (onCallback != null) {
                    onCallback.onSuccess(hash, response);
                }
            } else {
                Log.i(TAG, "UploadTask failure hash = " + hash);
                if (onCallback != null) {
                    onCallback.onFailure(hash, -1, "upload sync error");
                }
            }
        } catch (IOException ex) {
            System.out.println("UploadTask uploadFile IOException");
            if (onCallback != null) {
                onCallback.onFailure(hash, -1, "file exception " + ex.getMessage());
            }
        } finally {
            // The stream is closed on every path; a close error is only printed and does not
            // change what was reported.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ex) {
                ErrorPrinter.printError(ex, new StringBuilder("UploadTask uploadFile close IOE, "), System.out);
            }
        }
    }

    @Override
    public void cancel() {
        // Sets the flag that run checks, then cancels the Future without interrupting. An upload
        // already in progress therefore runs to its end, and the check after uploadSync then
        // reports it as a cancel failure.
        hasCancel = true;
        if (future != null) {
            future.cancel(false);
        }
    }

    /**
     * Receives every task result; each call carries the task's hash, so one receiver can serve
     * many tasks.
     */
    public interface UploadCallback {
        void onSuccess(String hash, BaseResponse response);

        void onFailure(String hash, int errCode, String errMsg);

        void onProgress(String hash, long bytesWritten, long totalBytes);
    }
}
