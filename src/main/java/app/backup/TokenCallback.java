/*
 * Handles the token reply in BaseManager.init. A non-empty access token is stored in the
 * CloudInstance along with the inner user id. A space request is then sent with a SpaceCallback
 * that carries this callback onward. A null reply, an empty token or a failure reports
 * onInitFailure instead, and the chain stops there.
 */
package app.backup;

import android.util.Log;

import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IUser;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.backup.OnInitListener;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.UserAuthResponse;
import com.huawei.koodrive.apiandroidlib.bean.space.GetSpaceBean;
import com.huawei.koodrive.utillib.StringUtil;

public final class TokenCallback implements OnCallback {

    public final CloudInstance instance;

    public final OnInitListener listener;

    /**
     * Not used here, but SpaceCallback reads it to set the manager's initialized flag.
     */
    public final BaseManager manager;

    public TokenCallback(BaseManager manager, CloudInstance instance, OnInitListener listener) {
        this.manager = manager;
        this.instance = instance;
        this.listener = listener;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        UserAuthResponse userAuthResponse = (UserAuthResponse) baseResponse;
        if (userAuthResponse == null || StringUtil.isEmpty(userAuthResponse.getAccessToken())) {
            Log.i("BaseManager", "initCloudInstance getToken onSuccess but response is null");
            if (listener != null) {
                if (userAuthResponse == null) {
                    listener.onInitFailure(-1, "token response is null");
                } else {
                    // A reply that arrived but has no token forwards the server's own code and
                    // message rather than -1.
                    listener.onInitFailure(userAuthResponse.getCode(), userAuthResponse.getMsg());
                }
            }
            return;
        }

        Log.i("BaseManager", "initCloudInstance getToken onSuccess");
        instance.setToken(userAuthResponse.getAccessToken().replace(" ", "+"));
        // The inner user id must be stored before the getInnerUserId call below, which supplies
        // the owner id of the space request.
        instance.setInnerUserId(userAuthResponse.getInnerUserId());

        IUser userImpl = instance.getUserImpl();
        GetSpaceBean getSpaceBean = new GetSpaceBean();
        getSpaceBean.setType("1");
        getSpaceBean.setOwnerId(instance.getInnerUserId());
        userImpl.getSpace(getSpaceBean, new SpaceCallback(this, instance, listener));
    }

    @Override
    public void onFailure(int errCode, String msg) {
        Log.i("BaseManager", "initCloudInstance getToken onFailure errCode = " + errCode + ", msg = " + msg);
        if (listener != null) {
            listener.onInitFailure(errCode, msg);
        }
    }
}
