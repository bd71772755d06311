package sdktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.koodrive.apiandroidlib.backup.OnInitListener;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;

import stub.PlainSliceFile;

/**
 * The start an app makes: auth code, token, user space.
 */
public class SessionTest extends DriveTestBase {

    @Test
    public void initCloudInstanceStartsSession() {
        signIn();
        assertTrue(cloud.getPhoneBackup().isHasInitInstance());
        assertNotNull(cloud.getToken());
        assertNotNull(cloud.getInnerUserId());
        assertEquals(server.containerIdFor(AUTH_CODE), cloud.getContentId());
        // The code is kept for the alarm runs, which start without one.
        assertEquals(AUTH_CODE, app.getSharedPreferences("backup_config", Context.MODE_PRIVATE)
                .getString("AUTH_CODE", ""));
    }

    @Test
    public void emptyAuthCodeFails() {
        CountDownLatch done = new CountDownLatch(1);
        String[] result = new String[1];
        cloud.getPhoneBackup().initCloudInstance(app, "", new OnInitListener() {
            @Override
            public void onInitSuccess() {
                result[0] = "success";
                done.countDown();
            }

            @Override
            public void onInitFailure(int code, String msg) {
                result[0] = code + " " + msg;
                done.countDown();
            }
        }, true, new PlainSliceFile());
        await(done);
        assertEquals("-1 auth code is empty", result[0]);
        assertFalse(cloud.getPhoneBackup().isHasInitInstance());
    }
}
