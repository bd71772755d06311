package sdktest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.MediaStore;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.backup.AlbumBackupCallback;
import com.huawei.koodrive.apiandroidlib.backup.IBackupManager;
import com.huawei.koodrive.apiandroidlib.bean.filedelegate.IFileDelegate;
import com.huawei.koodrive.utillib.slice.SliceFileInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import stub.PlainSliceFile;

/**
 * Album backup (module 101) through IPhoneBackup.backupAlbum, its cancel and status.
 */
public class AlbumBackupTest extends DriveTestBase {
    private long deviceId;
    private IBackupManager manager;

    @Before
    public void phone() {
        deviceId = albumPhone();
        manager = cloud.getPhoneBackup().getBackupManager("101");
    }

    @After
    public void endRun() {
        // A run that ends before startBackup stores its task leaves it set (notes: seen, left as it is).
        manager.cancel();
    }

    @Test
    public void picturesAndVideoGoUpOnceWithCaptureTime() throws Exception {
        byte[] a = jpeg("2024:05:06 07:08:09");
        byte[] b = jpeg(null);
        byte[] c = "not really a video".getBytes(StandardCharsets.UTF_8);
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", a);
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "b.jpg", b);
        media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "c.mp4", c);

        Run run = backup();
        assertEquals("3 0 0 success", run.await());
        String container = cloud.getContentId();
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), server.childNames(container, "/Images"));
        assertArrayEquals(a, server.fileBytes(container, "/Images/a.jpg"));
        assertArrayEquals(b, server.fileBytes(container, "/Images/b.jpg"));
        assertArrayEquals(c, server.fileBytes(container, "/Videos/c.mp4"));
        List<JSONObject> records = server.records();
        assertEquals(1, records.size());
        assertEquals(1, records.get(0).getIntValue("status"));
        JSONObject props = JSONObject.parseObject(records.get(0).getString("properties"));
        assertEquals(a.length + b.length + c.length, props.getLongValue("backupSize"));
        assertEquals("3 3 0 0", props.getIntValue("backupCount") + " " + props.getIntValue("successCount")
                + " " + props.getIntValue("failedCount") + " " + props.getIntValue("errorCode"));
        // Lock release and capture times go out after onComplete.
        assertTrue(server.waitUntil(() -> server.heldLockIds().isEmpty()
                && server.pictureMetadata(container, "/Images/a.jpg") != null));
        assertEquals("20240506070809", server.pictureMetadata(container, "/Images/a.jpg").getString("exifTime"));

        // The local database knows what went up: the second run uploads nothing.
        int puts = server.partPutCount();
        assertEquals("0 0 0 success", backup().await());
        assertEquals(puts, server.partPutCount());
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), server.childNames(container, "/Images"));
        assertTrue(server.waitUntil(() -> server.heldLockIds().isEmpty()));
    }

    @Test
    public void runningBackupRefusesSecondStartAndCancelEndsIt() throws Exception {
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", jpeg(null));
        // The app's slicer is slow on the first file: the run stays in its upload step meanwhile.
        CountDownLatch slicing = new CountDownLatch(1);
        CountDownLatch go = new CountDownLatch(1);
        cloud.setSliceFile(new PlainSliceFile() {
            @Override
            public SliceFileInfo sliceFile(IFileDelegate file, int blockSize) {
                if (slicing.getCount() > 0) {
                    slicing.countDown();
                    DriveTestBase.await(go);
                }
                return super.sliceFile(file, blockSize);
            }
        });
        Run run = backup();
        await(slicing);
        assertTrue(manager.isRunning());
        Run second = new Run();
        assertFalse(cloud.getPhoneBackup().backupAlbum(app, "second", deviceId, second));
        assertEquals("0 0 -1 has task running", second.await());

        manager.cancel();
        assertFalse(manager.isRunning());
        go.countDown();
        String result = run.await();
        assertTrue(result, result.endsWith(" 100009 User cancel"));
        assertTrue(server.waitUntil(() -> server.heldLockIds().isEmpty()));
        List<JSONObject> records = server.records();
        assertEquals(1, records.size());
        assertEquals(100009, JSONObject.parseObject(records.get(0).getString("properties")).getIntValue("errorCode"));
    }

    @Test
    public void unavailableMediaProviderMeansNothingToUpload() {
        ShadowContentResolver.registerProviderInternal("media", null);
        assertEquals("0 0 0 success", backup().await());
        assertEquals(0, server.partPutCount());
    }

    @Test
    public void noWifiEndsBeforeTakingLock() {
        wifi(false);
        assertEquals("0 0 100002 No wifi", backup().await());
        assertTrue(server.heldLockIds().isEmpty());
        assertTrue(server.records().isEmpty());
    }

    private Run backup() {
        Run run = new Run();
        assertTrue(cloud.getPhoneBackup().backupAlbum(app, "tag", deviceId, run));
        return run;
    }

    /** A small JPEG (no image data), with an EXIF DateTimeOriginal when a time is given. */
    private static byte[] jpeg(String time) {
        ByteBuffer buf = ByteBuffer.allocate(80);
        buf.putShort((short) 0xFFD8);
        if (time != null) {
            // APP1 "Exif": big-endian TIFF, IFD0 points at the Exif IFD, which holds the time.
            buf.putShort((short) 0xFFE1).putShort((short) 72).put("Exif\0\0".getBytes(StandardCharsets.US_ASCII));
            buf.put("MM".getBytes(StandardCharsets.US_ASCII)).putShort((short) 42).putInt(8);
            buf.putShort((short) 1).putShort((short) 0x8769).putShort((short) 4).putInt(1).putInt(26).putInt(0);
            buf.putShort((short) 1).putShort((short) 0x9003).putShort((short) 2).putInt(20).putInt(44).putInt(0);
            buf.put((time + "\0").getBytes(StandardCharsets.US_ASCII));
        }
        buf.putShort((short) 0xFFD9);
        return Arrays.copyOf(buf.array(), buf.position());
    }

    /** The app's callback: one onComplete, as "success fail code msg". */
    private static final class Run implements AlbumBackupCallback {
        private final CountDownLatch done = new CountDownLatch(1);
        private volatile String result;

        @Override
        public void onComplete(String tag, int success, int fail, int code, String msg) {
            result = success + " " + fail + " " + code + " " + msg;
            done.countDown();
        }

        @Override
        public void onProgress(String tag, int success, int fail) {
        }

        String await() {
            DriveTestBase.await(done);
            return result;
        }
    }
}
