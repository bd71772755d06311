/*
 * Uploads a file in the parts listed by a create response. The file is read once from its start,
 * each part taking the next partSize bytes, and each part is sent as its own UploadPutRequest to
 * that part's upload URL. Per-part progress and state are kept in a map keyed by a short hash made
 * from the upload URL, and the progress listeners update it. The state field records the helper's
 * phase: uploadFile sets it to uploading, and a part failure sets it to error and tells the
 * OnUploadCallback. StatsProcessManager takes a map of the same kind, sets a part's state, and
 * throttles progress calls to one per second.
 */
package com.huawei.koodrive.transfer.upload.single;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.ProgressListener;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.MultiPartInfo;
import com.huawei.koodrive.apiandroidlib.bean.filedelegate.StreamSkipUtil;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCreateResponse;
import com.huawei.koodrive.utillib.StringUtil;

import app.http.ErrorPrinter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.upload2.UploadPutRequest;

public class UploadHelper {

    /**
     * Phase values kept in state and passed to onStateChange.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_DEFAULT = 0;
    public static final int STATE_CREATE = 1;
    public static final int STATE_UPLOADING = 2;
    public static final int STATE_COMPLETE = 3;
    /**
     * Keyed by each part's hash; an entry is added as its part is started and is updated by that
     * part's progress callbacks.
     */
    private final Map<String, ItemData> map = new HashMap<>();
    private int state = STATE_DEFAULT;
    private File file;
    private OnUploadCallback callback;
    private CloudInstance instance;

    public void uploadFile(FilesCreateResponse data, CloudInstance instance, File file, OnUploadCallback callback) {
        this.instance = instance;
        this.file = file;
        this.callback = callback;
        List<MultiPartInfo> list = data.getMultiParts();
        state = STATE_UPLOADING;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // The parts must be listed in file order, since each one reads the bytes right after
            // the previous part.
            for (MultiPartInfo info : list) {
                long partSize = info.getPartSize();
                // partSize is cast to int, so each part must fit in an int-sized array.
                byte[] buffer = new byte[(int) partSize];
                // Reading goes on until the part is full or the file ends.
                int count = StreamSkipUtil.read(fileInputStream, buffer);
                // A count of -1 skips the part entirely: it gets no map entry and no request.
                if (count == -1) {
                    continue;
                }
                // A part cut short by the end of the file is only logged. The buffer is still sent
                // at its full partSize length.
                if (count != partSize) {
                    System.out.println("uploadFile count not equal partSize " + count + ", " + partSize);
                }
                String uploadUrl = info.getUploadUrl();
                ItemData partData = new ItemData();
                partData.setBytesWritten(0);
                partData.setTotalBytes((int) partSize);
                // The hash made from the upload URL is both the map key and the hash given to the
                // request, so that request's progress finds this entry.
                partData.setHash(StringUtil.get16BitUnique(uploadUrl));
                partData.setState(0);
                map.put(partData.getHash(), partData);
                UploadPutRequest request = new UploadPutRequest();
                request.url = uploadUrl;
                request.fileBytes = buffer;
                request.hash = partData.getHash();
                request.progressListener = new ProgressListener() {
                    @Override
                    public void onProgress(String hash, long byteWritten, long totalBytes) {
                        System.out.println("uploadFile onProgress hash = " + hash + ", bytesWitten = " + byteWritten);
                        ItemData itemData = map.get(hash);
                        // Overwrites the entry's totals with the values the request reports,
                        // replacing the partSize set above.
                        itemData.setBytesWritten(byteWritten);
                        itemData.setTotalBytes(totalBytes);
                    }
                };
                request.callback = new OnCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        System.out.println("uploadFile onSuccess = " + JSONObject.toJSONString(data));
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        System.out.println("uploadFile onFailure errCode = " + errorCode + ", errMsg = " + message);
                        // Any one part failing marks the whole helper as error; parts already
                        // started are not stopped here.
                        state = STATE_ERROR;
                        if (callback != null) {
                            callback.onStateChange(STATE_ERROR, -1, message);
                        }
                    }
                };
                request.execute();
            }
        } catch (Exception e) {
            System.out.println("uploadFile but exception " + e.getMessage());
            if (callback != null) {
                callback.onStateChange(STATE_ERROR, -1, "Exception " + e.getMessage());
            }
        } finally {
            // The stream is closed on every path, and a close error is only printed.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    ErrorPrinter.printError(e, new StringBuilder("uploadFile but close exception "), System.out);
                }
            }
        }
    }

    public interface OnUploadCallback {
        void onStateChange(int state, int current, String message);

        void onProgress(long bytesWritten, long totalBytes);
    }

    /**
     * Progress and state for one part, looked up by its hash.
     */
    public static class ItemData {
        private String hash;
        private int state;
        private long bytesWritten;
        private long totalBytes;

        public long getBytesWritten() {
            return bytesWritten;
        }

        public void setBytesWritten(long bytesWritten) {
            this.bytesWritten = bytesWritten;
        }

        public long getTotalBytes() {
            return totalBytes;
        }

        public void setTotalBytes(long totalBytes) {
            this.totalBytes = totalBytes;
        }

        public String getHash() {
            return hash;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * Works on a map and callback passed in from outside, not on the helper's own fields.
     */
    public static class StatsProcessManager {
        private final Map<String, ItemData> map;
        private final OnUploadCallback callback;
        private long lastTime = 0L;

        public StatsProcessManager(Map<String, ItemData> map, OnUploadCallback callback) {
            this.map = map;
            this.callback = callback;
        }

        /**
         * The hash must already be in the map; otherwise itemData is null and setState throws.
         */
        public void onStateChange(String hash, int state, int current, String message) {
            ItemData itemData = map.get(hash);
            itemData.setState(state);
        }

        public void onProgress(String hash, long byteWritten, long totalBytes) {
            // Calls within 1000 ms of the last accepted one return at once. Since lastTime starts
            // at 0, the first call always passes; after that, a call 1500 ms later passes and one
            // 900 ms later does not.
            long now = System.currentTimeMillis();
            if (now - lastTime < 1000L) {
                return;
            }
            lastTime = now;

        }
    }
}
