/*
 * Deletes the upload part record of a completed file from the transfer preferences.
 */
package app.upload;

import android.content.Context;

public final class RemoveCacheRunnable implements Runnable {

    public final FileCompleteCallback callback;

    public RemoveCacheRunnable(FileCompleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Context context = callback.task.context;
        String fileId = this.callback.fileId;
        String sha256 = this.callback.sha256;
        // Same key form the upload forwarder writes, e.g. fileId "f1" and sha256 "ab" give
        // "f1__ab".
        String key = fileId + "__" + sha256;
        TransferSpUtil.removeKey(context, key);
    }
}
