package sdktest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;

import app.http.OkHttpHelper;
import backup.ObvoDexManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.backup.IBackupManager;
import com.huawei.koodrive.apiandroidlib.backup.ObvoDexCallback;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.AddScopeBean;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.AddScopeResponse;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.BatchAddDaldaNorReq;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.ScopeBaseInfo;

import okhttp3.Dispatcher;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Directory backup (module "100"): the device's scopes mirrored into the cloud, cancel, and the
 * paths that stop it.
 */
public class DirBackupTest extends DriveTestBase {
    private static final String STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private IBackupManager manager;
    private String container;
    private long device;

    @Before
    public void phone() {
        // The manager is a process-wide singleton; a very fast failure can leave it "running".
        ObvoDexManager.INSTANCE.task = null;
        ShadowEnvironment.addExternalDir("ext0");
        grant(STORAGE);
        wifi(true);
        signIn();
        container = server.containerIdFor(AUTH_CODE);
        device = bindDevice();
        manager = cloud.getPhoneBackup().getBackupManager("100");
    }

    @Test
    public void backupDirsMirrorsScopesThenUploadsOnlyNewFiles() throws Exception {
        File docs = tree("docs", "a.txt", "sub/b.txt", "sub/deep/c.bin", "sub/empty/");
        File pics = tree("pics", "p1.jpg", "2024/p2.jpg");
        scope(docs, "/");
        scope(pics, "/Backup/Phone");

        Run run = new Run().start();
        assertEquals("tag-1 5 0 0 success", run.result());
        assertTrue(run.progress.get() > 0);
        idle();
        assertMirrored(docs, "/docs");
        assertMirrored(pics, "/Backup/Phone/pics");
        assertRecord(0, 1, 5, 0, 0);
        assertTrue(server.heldLockIds().isEmpty());
        assertFalse(manager.isRunning());

        int puts = server.partPutCount();
        write(docs, "sub/deep/new.txt");
        assertEquals("tag-1 1 0 0 success", new Run().start().result());
        idle();
        assertEquals(puts + 1, server.partPutCount());
        assertMirrored(docs, "/docs");
        assertEquals(2, server.records().size());
        assertRecord(1, 1, 1, 0, 0);
        assertTrue(server.heldLockIds().isEmpty());
    }

    @Test
    public void singleFileScopeGoesIntoItsTargetFolder() throws Exception {
        File file = new File(tree("docs", "a.txt"), "a.txt");
        scope(file, "/Backup/Phone");
        assertEquals("tag-1 1 0 0 success", new Run().start().result());
        idle();
        assertEquals(Arrays.asList("a.txt"), server.childNames(container, "/Backup/Phone"));
        assertArrayEquals(Files.readAllBytes(file.toPath()), server.fileBytes(container, "/Backup/Phone/a.txt"));
    }

    @Test
    public void cancelStopsRunningBackupWithItsCode() throws Exception {
        scope(tree("docs", "a.txt"), "/");
        CountDownLatch putArrived = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        server.gate = (method, path) -> {
            if ("PUT".equals(method)) {
                putArrived.countDown();
                await(release);
            }
            return true;
        };
        Run run = new Run().start();
        await(putArrived);
        assertTrue(manager.isRunning());
        manager.cancel();
        assertFalse(manager.isRunning());
        release.countDown();

        // The part in flight fails on the cancel; the record is completed with the cancel code.
        assertEquals("tag-1 0 1 100009 User cancel", run.result());
        idle();
        assertEquals(Arrays.asList(), server.childNames(container, "/docs"));
        assertRecord(0, 2, 0, 1, 100009);
        assertTrue(server.heldLockIds().isEmpty());
    }

    @Test
    public void noWifiOrNoStorageAccessStopsBeforeTheServer() {
        wifi(false);
        assertEquals("tag-1 0 0 100002 No wifi", new Run().start().result());
        // A failure this fast can beat startBackup's own "task = newTask" (notes: seen, left).
        ObvoDexManager.INSTANCE.task = null;
        wifi(true);
        // All-files access turned off by the user (the app op; Robolectric allows it by default).
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        assertEquals("tag-1 0 0 100005 No file permission", new Run().start().result());
        assertTrue(server.records().isEmpty());
        assertTrue(server.heldLockIds().isEmpty());
    }

    @Test
    public void failedRecordCompletionReachesCallerAndReleasesLock() throws Exception {
        File docs = tree("docs", "a.txt");
        scope(docs, "/");
        // The completion PATCH gets no reply: the connection drops.
        server.gate = (method, path) -> !("PATCH".equals(method) && path.contains("/backup/record/"));

        // The local message wins over the transport error (notes: seen, left as it is).
        assertEquals("tag-1 1 0 -1 success", new Run().start().result());
        idle();
        assertMirrored(docs, "/docs");
        assertEquals(0, server.records().get(0).getIntValue("status"));
        assertTrue(server.heldLockIds().isEmpty());
        assertFalse(manager.isRunning());

        // A later run starts; it prunes the record left open and has nothing new to upload.
        server.gate = null;
        assertEquals("tag-1 0 0 0 success", new Run().start().result());
        idle();
        assertEquals(1, server.records().size());
        assertRecord(0, 1, 0, 0, 0);
    }

    /** One backup run, as the app starts it. */
    private final class Run implements ObvoDexCallback {
        private final CountDownLatch done = new CountDownLatch(1);
        private volatile String result;
        final AtomicInteger progress = new AtomicInteger();

        Run start() {
            assertTrue(cloud.getPhoneBackup().backupDirs(app, "tag-1", device, this));
            return this;
        }

        @Override
        public void onComplete(String tag, int success, int fail, int code, String msg) {
            result = tag + " " + success + " " + fail + " " + code + " " + msg;
            done.countDown();
        }

        @Override
        public void onProgress(String tag, int success, int fail) {
            progress.incrementAndGet();
        }

        String result() {
            await(done);
            return result;
        }
    }

    /** Waits until no HTTP call is in flight: the lock release and the manager reset follow onComplete. */
    private static void idle() {
        Dispatcher dispatcher = OkHttpHelper.getInstance().client.dispatcher();
        CountDownLatch idle = new CountDownLatch(1);
        dispatcher.setIdleCallback(idle::countDown);
        if (dispatcher.runningCallsCount() == 0) {
            idle.countDown();
        }
        await(idle);
    }

    private void scope(File local, String target) {
        ScopeBaseInfo scope = new ScopeBaseInfo();
        scope.setLocalPath(local.getAbsolutePath());
        scope.setTargetFolderPath(target);
        BatchAddDaldaNorReq req = new BatchAddDaldaNorReq();
        req.setModuleCode("100");
        req.setScopeList(new ArrayList<>(Arrays.asList(scope)));
        AddScopeBean bean = new AddScopeBean();
        bean.setDeviceId(device);
        bean.setModuleCode("100");
        bean.setReq(req);
        Answer<AddScopeResponse> added = new Answer<>();
        cloud.getBackupImpl().addScope(bean, added);
        added.ok();
    }

    /** A local folder with the given files (and, ending in "/", empty folders), each its own bytes. */
    private File tree(String name, String... paths) throws Exception {
        File root = tmp.newFolder(name);
        for (String p : paths) {
            if (p.endsWith("/")) {
                assertTrue(new File(root, p).mkdirs());
            } else {
                write(root, p);
            }
        }
        return root;
    }

    private static void write(File root, String path) throws Exception {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), ("bytes of " + f.getAbsolutePath()).getBytes(StandardCharsets.UTF_8));
    }

    /** The cloud folder holds the same names, folders and bytes as the local one, all the way down. */
    private void assertMirrored(File local, String cloudPath) throws Exception {
        List<String> names = new ArrayList<>(Arrays.asList(local.list()));
        names.sort(null);
        assertEquals(cloudPath, names, server.childNames(container, cloudPath));
        for (File f : local.listFiles()) {
            if (f.isDirectory()) {
                assertMirrored(f, cloudPath + "/" + f.getName());
            } else {
                assertArrayEquals(f.getPath(), Files.readAllBytes(f.toPath()),
                        server.fileBytes(container, cloudPath + "/" + f.getName()));
            }
        }
    }

    private void assertRecord(int index, int status, int success, int failed, int code) {
        JSONObject record = server.records().get(index);
        assertEquals(status, record.getIntValue("status"));
        JSONObject props = JSON.parseObject(record.getString("properties"));
        assertEquals(success, props.getIntValue("successCount"));
        assertEquals(failed, props.getIntValue("failedCount"));
        assertEquals(code, props.getIntValue("errorCode"));
    }
}
