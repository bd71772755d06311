/*
 * Counts the replies from a batch of parallel delete requests that all share one instance. It
 * reports to the listener after the count reaches total: failure with code -1 if any reply failed
 * or had a nonzero code, otherwise success.
 */
package app.calderel;

import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

import java.util.concurrent.atomic.AtomicInteger;

public final class BatchDeleteCallback implements OnCallback {
    public final int total;
    public final AtomicInteger completedCount = new AtomicInteger(0);
    public final DeleteListener listener;

    /**
     * Set by any failed or nonzero reply and read only when the last reply arrives.
     */
    public boolean failed;

    public BatchDeleteCallback(int total, DeleteListener listener) {
        this.total = total;
        this.listener = listener;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (response == null || response.getCode() != 0) {
            failed = true;
        }

        // Only the call that raises the count to total notifies the listener, e.g. the third reply
        // of three.
        if (completedCount.incrementAndGet() >= total) {
            if (listener != null) {
                if (failed) {
                    listener.onFailure(-1, "part failure");
                } else {
                    listener.onSuccess();
                }
            }
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        failed = true;

        // A failure counts toward total just like a success, so the batch still finishes when some
        // requests fail.
        if (completedCount.incrementAndGet() >= total) {
            if (listener != null) {
                if (failed) {
                    listener.onFailure(-1, "part failure");
                } else {
                    listener.onSuccess();
                }
            }
        }
    }
}
