package androidx.core.content;

import android.content.Context;
import android.os.Process;

/**
 * Stand-in for androidx core's ContextCompat (an AAR no registry here serves): only the permission
 * check the library calls, answered by the context's own permission state.
 */
public final class ContextCompat {
    private ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
