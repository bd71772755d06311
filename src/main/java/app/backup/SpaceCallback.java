/*
 * Handles the space reply, the last step of BaseManager.init. A reply with data stores its
 * container id in the CloudInstance, marks the manager initialized and reports success. An empty
 * reply or a failure goes to the listener instead.
 */
package app.backup;

import android.util.Log;

import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.backup.OnInitListener;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.space.GetSpaceResponse;

public final class SpaceCallback implements OnCallback {

    public final CloudInstance instance;

    public final OnInitListener listener;

    /**
     * Held to reach BaseManager through its manager field, since the initialized flag lives there.
     */
    public final TokenCallback tokenCallback;

    public SpaceCallback(TokenCallback tokenCallback, CloudInstance instance, OnInitListener listener) {
        this.tokenCallback = tokenCallback;
        this.instance = instance;
        this.listener = listener;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        GetSpaceResponse getSpaceResponse = (GetSpaceResponse) baseResponse;
        if (getSpaceResponse != null && getSpaceResponse.getData() != null) {
            Log.i("BaseManager", "initCloudInstance getSpace onSuccess");
            instance.setContentId(getSpaceResponse.getData().getContainerId());
            // The flag is set before the listener is told, so a listener that calls init again
            // without reInit gets an immediate success.
            tokenCallback.manager.initialized = true;
        } else {
            Log.i("BaseManager", "initCloudInstance getSpace onSuccess but response or data is null");
            if (listener != null) {
                // On this path initialized is left unchanged and no content id is set.
                listener.onInitFailure(-1, "space response or data is null");
            }
            return;
        }

        if (listener != null) {
            listener.onInitSuccess();
        }
    }

    @Override
    public void onFailure(int errCode, String msg) {
        Log.i("BaseManager", "initCloudInstance getSpace onFailure errCode = " + errCode + ", msg = " + msg);
        if (listener != null) {
            listener.onInitFailure(errCode, msg);
        }
    }
}
