/*
 * Starts the cloud client once per process by passing control down a chain. TokenCallback
 * exchanges the auth code for a token, and on success asks for the user's space through
 * SpaceCallback. SpaceCallback records the container id and sets initialized before calling
 * onInitSuccess. Each failure along the chain ends in onInitFailure, and the listener may be null
 * throughout.
 */
package app.backup;

import android.content.Context;
import android.util.Log;

import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IUser;
import com.huawei.koodrive.apiandroidlib.backup.OnInitListener;
import com.huawei.koodrive.apiandroidlib.bean.user.UserAuthBean;
import com.huawei.koodrive.utillib.StringUtil;
import com.huawei.koodrive.utillib.slice.ISliceFile;

public final class BaseManager {

    public static final BaseManager INSTANCE = new BaseManager();

    /**
     * Set true only by SpaceCallback after a space reply with data; init never clears it, so a
     * failed re-init keeps the earlier value.
     */
    public boolean initialized;

    public final void init(Context context, String authCode, OnInitListener listener, boolean reInit, ISliceFile iSliceFile) {
        // A second call without reInit reports success at once and skips the network chain
        // entirely.
        if (initialized && !reInit) {
            if (listener != null) {
                listener.onInitSuccess();
            }
            return;
        }
        CloudInstance instance = CloudInstance.getInstance();
        instance.initImpls();
        instance.setSliceFile(iSliceFile);

        IUser userImpl = instance.getUserImpl();
        UserAuthBean userAuthBean = new UserAuthBean();
        if (StringUtil.isEmpty(authCode)) {
            // Context must be non-null when authCode is empty. A missing key gives "", which fails
            // below.
            authCode = context.getSharedPreferences("backup_config", Context.MODE_PRIVATE).getString("AUTH_CODE", "");
            Log.i("BaseManager", "initCloudInstance read auth code from sp");
        } else if (context != null) {
            // Kept for the alarm runs, which start with an empty code.
            context.getSharedPreferences("backup_config", Context.MODE_PRIVATE).edit().putString("AUTH_CODE", authCode).apply();
        }

        if (StringUtil.isEmpty(authCode)) {
            if (listener != null) {
                listener.onInitFailure(-1, "auth code is empty");
            }
            return;
        }
        userAuthBean.setAuthCode(authCode);
        userImpl.getToken(userAuthBean, new TokenCallback(this, instance, listener));
    }
}
