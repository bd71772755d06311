package sdktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.BatteryManager;

import app.backup.BaseManager;
import app.upload.TransferSpUtil;
import backupdb.DbManager;

import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.OnUploadProcessCallback;
import com.huawei.koodrive.apiandroidlib.backup.OnInitListener;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.device.BindDeviceBean;
import com.huawei.koodrive.apiandroidlib.bean.device.DeviceResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCreateResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import stub.DriveServer;
import stub.MediaProvider;
import stub.PlainSliceFile;

/**
 * Starts the stand-in drive server on a loopback port for each test and points the library at it,
 * as an app does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DriveTestBase {
    protected static final String AUTH_CODE = "auth-code-1";

    protected DriveServer server;
    protected Application app;
    protected CloudInstance cloud;

    @Before
    public void startServer() {
        app = RuntimeEnvironment.getApplication();
        server = DriveServer.start(0);
        // The library keeps its session and helpers in process-wide singletons.
        BaseManager.INSTANCE.initialized = false;
        DbManager.instance = null;
        TransferSpUtil.preferences = null;
        cloud = CloudInstance.getInstance();
        cloud.setToken(null);
        cloud.setContentId(null);
        cloud.setHost(server.url());
        cloud.initImpls();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts a session the way an app does and waits for its answer. */
    protected void signIn() {
        CountDownLatch done = new CountDownLatch(1);
        String[] failure = new String[1];
        cloud.initImpls();
        cloud.getPhoneBackup().initCloudInstance(app, AUTH_CODE, new OnInitListener() {
            @Override
            public void onInitSuccess() {
                done.countDown();
            }

            @Override
            public void onInitFailure(int code, String msg) {
                failure[0] = code + " " + msg;
                done.countDown();
            }
        }, true, new PlainSliceFile());
        await(done);
        if (failure[0] != null) {
            fail("sign-in failed: " + failure[0]);
        }
    }

    /** A signed-in phone on Wi-Fi with media access and the media provider; returns a bound device id. */
    protected long albumPhone() {
        signIn();
        wifi(true);
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        return bindDevice();
    }

    /** Binds a device through IBackup, as an app does before its backups; returns its id. */
    protected long bindDevice() {
        Answer<DeviceResponse> bound = new Answer<>();
        cloud.getBackupImpl().bindDevice(new BindDeviceBean(), bound);
        return bound.ok().getData().getDeviceId();
    }

    /** Writes a real file and adds it to a media table (MediaStore.Images/Video.Media.EXTERNAL_CONTENT_URI). */
    protected void media(Uri table, String name, byte[] bytes) throws IOException {
        File file = new File(app.getFilesDir(), name);
        Files.write(file.toPath(), bytes);
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        app.getContentResolver().insert(table, values);
    }

    /** Uploads a small text file into a cloud folder ("" = root) as an app does; returns its file id. */
    protected String upload(String parentId, String name, String text) {
        File file = new File(app.getCacheDir(), name);
        try {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        CountDownLatch done = new CountDownLatch(1);
        String[] result = new String[2];
        cloud.getFileTrans().uploadFile(app, parentId, file, null, 1, new OnUploadProcessCallback() {
            @Override
            public void onFileCreate(FilesCreateResponse response) {
                result[0] = response.getFileId();
            }

            @Override
            public void onSuccess(int code, String msg, String sha256) {
                done.countDown();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                result[1] = errorCode + " " + message;
                done.countDown();
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
            }

            @Override
            public void onItemFinish(String filePath, int result, boolean status) {
            }
        });
        await(done);
        if (result[1] != null) {
            fail("upload failed: " + result[1]);
        }
        return result[0];
    }

    /** Makes one Impl call with a fresh Answer and returns its reply, which must have code 0. */
    protected static <T extends BaseResponse> T ok(Consumer<Answer<T>> call) {
        Answer<T> answer = new Answer<>();
        call.accept(answer);
        return answer.ok();
    }

    /** The call was refused before anything was sent: onFailure(-1, "params invalid") came at once. */
    protected static void assertRefused(Answer<?> answer) {
        assertEquals("-1 params invalid", answer.errorCode + " " + answer.error);
    }

    protected void wifi(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } else {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    protected void charging(boolean on) {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_STATUS,
                on ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING);
        app.sendStickyBroadcast(battery);
    }

    protected void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    protected static void await(CountDownLatch latch) {
        try {
            assertTrue("timed out", latch.await(60, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** One OnCallback answer, waited for. */
    protected static final class Answer<T extends BaseResponse> implements OnCallback<T> {
        private final CountDownLatch done = new CountDownLatch(1);
        public volatile T response;
        public volatile int errorCode;
        public volatile String error;

        @Override
        public void onSuccess(T response) {
            this.response = response;
            done.countDown();
        }

        @Override
        public void onFailure(int errorCode, String error) {
            this.errorCode = errorCode;
            this.error = error;
            done.countDown();
        }

        /** Waits and returns the reply, which must have code 0. */
        public T ok() {
            await(done);
            if (response == null) {
                fail("failed: " + errorCode + " " + error);
            }
            assertEquals(response.getMsg(), 0, response.getCode());
            return response;
        }

        /** Waits and returns the reply, whatever its code; null after onFailure. */
        public T get() {
            await(done);
            return response;
        }
    }
}
