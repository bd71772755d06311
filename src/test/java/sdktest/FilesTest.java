package sdktest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.Cancelable;
import com.huawei.koodrive.apiandroidlib.DownloadCallback;
import com.huawei.koodrive.apiandroidlib.IFiles;
import com.huawei.koodrive.apiandroidlib.OnUploadProcessCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.FileIdInfo;
import com.huawei.koodrive.apiandroidlib.bean.common.Filter;
import com.huawei.koodrive.apiandroidlib.bean.common.PageInfo;
import com.huawei.koodrive.apiandroidlib.bean.files.BatchUpdatePictureMetadataReq;
import com.huawei.koodrive.apiandroidlib.bean.files.CreateDirectoryBean;
import com.huawei.koodrive.apiandroidlib.bean.files.CreateDirectoryResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.FilePreviewLinkBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilePreviewLinkResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCreateBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCreateResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesListBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesListResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesPathBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesPathResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesRenameBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesSearchBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesStatsDirBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesStatsDirResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.GetDownloadUrlBean;
import com.huawei.koodrive.apiandroidlib.bean.files.GetDownloadUrlResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.GetFileDetailBean;
import com.huawei.koodrive.apiandroidlib.bean.files.GetFileDetailResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.Location;
import com.huawei.koodrive.apiandroidlib.bean.files.PictureMetadata;
import com.huawei.koodrive.apiandroidlib.bean.files.UpdateMediaBean;
import com.huawei.koodrive.apiandroidlib.bean.user.GetAccessBean;
import com.huawei.koodrive.apiandroidlib.bean.user.GetAccessResponse;
import com.huawei.koodrive.utillib.ThreadPoolUtil;

import com.sun.net.httpserver.HttpServer;

import download.DownloadTask;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.HexFormat;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;

import stub.PlainSliceFile;

/**
 * Files and transfers as an app drives them: browse, folders, upload (multi-part, rapid, resumed),
 * download, links, rename and picture metadata, and the error paths of upload and download.
 */
public class FilesTest extends DriveTestBase {

    @Test
    public void browseAndInspect() {
        signIn();
        String docs = mkdir("Docs");
        String a = uploadOk(docs, local("a.txt", "alpha".getBytes()));
        uploadOk(docs, local("b.txt", "bravo!".getBytes()));

        FilesListBean list = new FilesListBean();
        list.setType("all");
        list.setContainerId(ctr());
        list.setParentFileId(docs);
        PageInfo page = new PageInfo();
        page.setPageSize(1);
        list.setPageInfo(page);
        Answer<FilesListResponse> listed = new Answer<>();
        files().filesList(list, listed);
        assertEquals("a.txt", listed.ok().getFiles().get(0).getFileName());
        assertEquals(1, listed.ok().getFiles().size());
        assertEquals("1", listed.ok().getNextCursor());

        FilesSearchBean search = new FilesSearchBean();
        Filter filter = new Filter();
        filter.setKeyWord("B.T");
        filter.setContainerId(ctr());
        search.setFilter(filter);
        Answer<FilesListResponse> found = new Answer<>();
        files().fileSearch(search, found);
        assertEquals(1, found.ok().getFiles().size());
        assertEquals("b.txt", found.ok().getFiles().get(0).getFileName());

        GetFileDetailBean detail = new GetFileDetailBean();
        detail.setFileId(a);
        detail.setContainerId(ctr());
        Answer<GetFileDetailResponse> detailed = new Answer<>();
        files().getFileDetail(detail, detailed);
        GetFileDetailResponse d = detailed.ok();
        assertEquals("a.txt", d.getFileName());
        assertEquals(5, d.getSize());
        assertEquals(sha256("alpha".getBytes()), d.getSha256());
        assertEquals("content", d.getDownloadLinks().get(0).getUsage());

        FilesPathBean path = new FilesPathBean();
        path.setFileId(a);
        path.setContainerId(ctr());
        Answer<FilesPathResponse> pathed = new Answer<>();
        files().filesPath(path, pathed);
        assertEquals("/Docs/a.txt", pathed.ok().getNamePath());
        assertEquals("/" + docs + "/" + a, pathed.ok().getFileIdPath());

        FilesStatsDirBean stats = new FilesStatsDirBean();
        stats.setContainerId(ctr());
        Answer<FilesStatsDirResponse> counted = new Answer<>();
        files().filesStatsDir(stats, counted);
        assertEquals("1", counted.ok().getData().getSubDirCount());
        assertEquals("2", counted.ok().getData().getSubFileCount());
        assertEquals("11", counted.ok().getData().getTotalSize());

        Answer<GetAccessResponse> recent = new Answer<>();
        files().getAccessFiles(new GetAccessBean(), recent);
        // The detail read of a.txt is its latest access.
        assertEquals(a, recent.ok().getList().get(0).getFileId());
        assertEquals(2, recent.ok().getList().size());
    }

    @Test
    public void createDirectoryTwiceAnswersTheExistingId() {
        signIn();
        String id = mkdir("Docs");
        Answer<CreateDirectoryResponse> again = new Answer<>();
        files().createDirectory(dirBean("Docs"), again);
        assertEquals(13000405, again.get().getCode());
        assertEquals(id, again.get().getExistFileId());
        assertEquals(id, server.fileIdAt(ctr(), "/Docs"));
        assertEquals(List.of("Docs"), server.childNames(ctr(), "/"));
    }

    @Test
    public void multiPartUploadStoresTheFile() {
        signIn();
        String dir = mkdir("Up");
        byte[] data = big();
        Upload up = upload(dir, local("big.bin", data), null, new Upload());
        assertTrue(up.msg, up.ok);
        assertEquals(0, up.code);
        assertEquals(sha256(data), up.sha256);
        assertEquals(2, up.created.getMultiParts().size());
        assertEquals(2, server.partPutCount());
        assertArrayEquals(data, server.fileBytes(ctr(), "/Up/big.bin"));
        assertEquals(up.created.getFileId(), server.fileIdAt(ctr(), "/Up/big.bin"));
        assertEquals(data.length, up.current);
    }

    @Test
    public void knownContentIsRapidUpload() {
        signIn();
        byte[] data = "same bytes".getBytes();
        uploadOk("", local("a.txt", data));
        Upload copy = upload("", local("copy.txt", data), null, new Upload());
        assertTrue(copy.msg, copy.ok);
        assertTrue(copy.created.isRapidUpload());
        assertEquals(1, server.partPutCount());
        assertArrayEquals(data, server.fileBytes(ctr(), "/copy.txt"));
    }

    @Test
    public void resumeSendsOnlyTheMissingParts() {
        signIn();
        byte[] data = big();
        File file = local("big.bin", data);
        CompletableFuture<Cancelable> task = new CompletableFuture<>();
        Upload first = new Upload() {
            @Override
            public void onItemFinish(String part, int result, boolean ok) {
                // The user pauses once the first part is stored.
                task.join().cancel();
            }
        };
        task.complete(cloud.getFileTrans().uploadFile(app, "", file, null, 1, first));
        await(first.done);
        assertEquals(100009, first.code);
        assertEquals(1, server.partPutCount());
        assertNull(server.fileIdAt(ctr(), "/big.bin"));

        String fileId = first.created.getFileId();
        Upload resumed = upload("", file, fileId, new Upload());
        assertTrue(resumed.msg, resumed.ok);
        assertEquals(0, resumed.code);
        assertEquals(2, server.partPutCount());
        assertArrayEquals(data, server.fileBytes(ctr(), "/big.bin"));
        assertEquals(fileId, server.fileIdAt(ctr(), "/big.bin"));
        // Progress counts the part sent before the pause.
        assertEquals(data.length, resumed.current);
        // The paused upload ended once.
        assertEquals(1, first.ends);
    }

    @Test
    public void partsStoredBeforeAFailedCompletionAreNotSentAgain() {
        signIn();
        byte[] data = big();
        File file = local("big.bin", data);
        // The library's single background thread is busy during the upload.
        CountDownLatch busy = new CountDownLatch(1);
        ThreadPoolUtil.postSingle(() -> await(busy));
        server.gate = (method, path) -> !path.endsWith("/files/complete");
        Upload first = upload("", file, null, new Upload());
        busy.countDown();
        assertFalse(first.ok);
        server.gate = null;

        Upload resumed = upload("", file, first.created.getFileId(), new Upload());
        assertTrue(resumed.msg, resumed.ok);
        assertEquals(2, server.partPutCount());
        assertArrayEquals(data, server.fileBytes(ctr(), "/big.bin"));
    }

    @Test
    public void uploadFailsBeforeCreateWithoutFileOrSlices() {
        signIn();
        Upload missing = upload("", new File(app.getFilesDir(), "gone.txt"), null, new Upload());
        assertEquals(100001, missing.code);
        cloud.setSliceFile((file, size) -> null);
        try {
            Upload unsliced = upload("", local("a.txt", "abc".getBytes()), null, new Upload());
            assertEquals(100013, unsliced.code);
        } finally {
            cloud.setSliceFile(new PlainSliceFile());
        }
        assertEquals(Collections.emptyList(), server.childNames(ctr(), "/"));
    }

    @Test
    public void uploadRefusedAtCreateOrAtAPartFails() {
        signIn();
        Upload noFolder = upload("F404", local("a.txt", "abc".getBytes()), null, new Upload());
        assertEquals(404, noFolder.code);
        assertEquals(0, server.partPutCount());

        Upload up = upload("", local("a.txt", "abc".getBytes()), null, new Upload() {
            @Override
            public void onFileCreate(FilesCreateResponse response) {
                super.onFileCreate(response);
                // Another client starts an upload of the same name; this one's part URL dies.
                FilesCreateBean other = new FilesCreateBean();
                other.setFileName("a.txt");
                other.setContainerId(ctr());
                other.setParentFolder(List.of(""));
                Answer<FilesCreateResponse> created = new Answer<>();
                files().filesCreate(other, created);
                created.ok();
            }
        });
        assertEquals(100016, up.code);
        assertEquals(1, server.partPutCount());
        assertEquals(Collections.emptyList(), server.childNames(ctr(), "/"));
    }

    @Test
    public void downloadWritesTheCloudFile() throws Exception {
        signIn();
        byte[] data = random(3000);
        String id = uploadOk("", local("notes.bin", data));
        File dir = new File(app.getFilesDir(), "down");
        Download d = download(id, dir, "copy.bin");
        assertEquals(d.message, 0, d.code);
        assertEquals(dir + "/copy.bin", d.message);
        assertArrayEquals(server.fileBytes(ctr(), "/notes.bin"), Files.readAllBytes(new File(dir, "copy.bin").toPath()));
        assertEquals(data.length, d.current);
    }

    @Test
    public void downloadGoesOnFromItsTempFile() throws Exception {
        signIn();
        byte[] data = random(3000);
        String id = uploadOk("", local("notes.bin", data));
        // What an interrupted download of this name left in the cache.
        File temp = new File(app.getCacheDir(), "copy.bin");
        Files.write(temp.toPath(), Arrays.copyOf(data, 1000));
        File dir = new File(app.getFilesDir(), "down");
        Download d = download(id, dir, "copy.bin");
        assertEquals(d.message, 0, d.code);
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "copy.bin").toPath()));
        assertFalse(temp.exists());
    }

    @Test
    public void downloadFromAServerWithoutRangesStartsOver() throws Exception {
        byte[] data = random(3000);
        // A file server that answers every request with the whole file.
        HttpServer plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        plain.createContext("/f", ex -> {
            ex.sendResponseHeaders(200, data.length);
            ex.getResponseBody().write(data);
            ex.close();
        });
        plain.start();
        try {
            Files.write(new File(app.getCacheDir(), "copy.bin").toPath(), Arrays.copyOf(data, 1000));
            File target = new File(app.getFilesDir(), "copy.bin");
            Download d = new Download();
            new DownloadTask(app, "http://127.0.0.1:" + plain.getAddress().getPort() + "/f", "copy.bin", target.getPath(), d).run();
            assertEquals(d.message, 0, d.code);
            assertArrayEquals(data, Files.readAllBytes(target.toPath()));
        } finally {
            plain.stop(0);
        }
    }

    @Test
    public void downloadOfUnknownFileOrFolderFails() {
        signIn();
        String folder = mkdir("Docs");
        File dir = new File(app.getFilesDir(), "down");
        assertEquals(404, download("F404", dir, "x.bin").code);
        assertEquals(100022, download(folder, dir, "x.bin").code);
        assertFalse(new File(dir, "x.bin").exists());
    }

    @Test
    public void downloadUrlAndPreviewLinkServeTheFile() throws Exception {
        signIn();
        byte[] data = random(2000);
        String id = uploadOk("", local("p.jpg", data));
        FileIdInfo file = new FileIdInfo();
        file.setFileId(id);
        file.setContainerId(ctr());
        GetDownloadUrlBean urls = new GetDownloadUrlBean();
        urls.setFiles(List.of(file));
        Answer<GetDownloadUrlResponse> links = new Answer<>();
        files().getDownloadUrl(urls, links);
        assertEquals(0, links.ok().getBatchCode());
        assertEquals(id, links.ok().getDownloads().get(0).getFileId());
        assertArrayEquals(data, fetch(links.ok().getDownloads().get(0).getDownloadLinks().get(0).getDownloadLink()));

        FilePreviewLinkBean preview = new FilePreviewLinkBean();
        preview.setFileId(id);
        Answer<FilePreviewLinkResponse> previewed = new Answer<>();
        files().filePreview(preview, previewed);
        assertArrayEquals(data, fetch(previewed.ok().getPreviewLink()));
    }

    @Test
    public void renameChangesTheName() {
        signIn();
        String id = uploadOk("", local("old.txt", "x".getBytes()));
        FilesRenameBean bean = new FilesRenameBean();
        bean.setFileId(id);
        bean.setFileName("new.txt");
        Answer<BaseResponse> renamed = new Answer<>();
        files().fileRename(bean, renamed);
        renamed.ok();
        assertEquals(List.of("new.txt"), server.childNames(ctr(), "/"));
        assertEquals(id, server.fileIdAt(ctr(), "/new.txt"));
    }

    @Test
    public void updateMediaStoresCaptureTimeAndPlace() {
        signIn();
        String id = uploadOk("", local("p.jpg", random(100)));
        Location place = new Location();
        place.setLatitude(48.8584);
        place.setLongitude(2.2945);
        place.setAltitude(35.5f);
        PictureMetadata meta = new PictureMetadata();
        meta.setExifTime("20240501120000");
        meta.setLocation(place);
        BatchUpdatePictureMetadataReq one = new BatchUpdatePictureMetadataReq();
        one.setId(id);
        one.setPictureMetadata(meta);
        UpdateMediaBean bean = new UpdateMediaBean();
        bean.setBatchReq(List.of(one));
        Answer<BaseResponse> updated = new Answer<>();
        files().updateMedia(bean, updated);
        updated.ok();
        JSONObject stored = server.pictureMetadata(ctr(), "/p.jpg");
        assertEquals("20240501120000", stored.getString("exifTime"));
        assertEquals(48.8584, stored.getJSONObject("location").getDoubleValue("latitude"), 1e-9);
        assertEquals(2.2945, stored.getJSONObject("location").getDoubleValue("longitude"), 1e-9);
        assertEquals(35.5, stored.getJSONObject("location").getDoubleValue("altitude"), 1e-9);
    }

    // ---- helpers ----

    private IFiles files() {
        return cloud.getFilesImpl();
    }

    private String ctr() {
        return cloud.getContentId();
    }

    private CreateDirectoryBean dirBean(String name) {
        CreateDirectoryBean bean = new CreateDirectoryBean();
        bean.setContainerId(ctr());
        bean.setFileName(name);
        bean.setFileType("10");
        bean.setRenameMode(3);
        bean.setParentFolder(List.of(""));
        return bean;
    }

    private String mkdir(String name) {
        Answer<CreateDirectoryResponse> made = new Answer<>();
        files().createDirectory(dirBean(name), made);
        return made.ok().getId();
    }

    private File local(String name, byte[] data) {
        File file = new File(app.getFilesDir(), "local/" + name);
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), data);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    private static byte[] random(int size) {
        byte[] data = new byte[size];
        new Random(size).nextBytes(data);
        return data;
    }

    /** The smallest two-part file: the library slices at 4 MiB. */
    private static byte[] big() {
        return random(4 * 1024 * 1024 + 1000);
    }

    private static String sha256(byte[] data) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(data));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private Upload upload(String parentId, File file, String fileId, Upload callback) {
        cloud.getFileTrans().uploadFile(app, parentId, file, fileId, 1, callback);
        await(callback.done);
        return callback;
    }

    private String uploadOk(String parentId, File file) {
        Upload up = upload(parentId, file, null, new Upload());
        assertTrue(up.msg, up.ok);
        assertEquals(0, up.code);
        return up.created.getFileId();
    }

    private Download download(String fileId, File dir, String name) {
        Download d = new Download();
        cloud.getFileTrans().downloadFile(app, fileId, dir.getPath(), name, d);
        await(d.done);
        return d;
    }

    /** One upload's callbacks; done at its first end. */
    private static class Upload implements OnUploadProcessCallback {
        final CountDownLatch done = new CountDownLatch(1);
        volatile FilesCreateResponse created;
        volatile boolean ok;
        volatile int code = Integer.MIN_VALUE;
        volatile String msg;
        volatile String sha256;
        volatile long current;
        volatile int ends;

        @Override
        public void onFileCreate(FilesCreateResponse response) {
            created = response;
        }

        @Override
        public void onSuccess(int code, String msg, String sha256) {
            this.sha256 = sha256;
            end(true, code, msg);
        }

        @Override
        public void onFailure(int code, String msg) {
            end(false, code, msg);
        }

        private synchronized void end(boolean ok, int code, String msg) {
            ends++;
            if (done.getCount() > 0) {
                this.ok = ok;
                this.code = code;
                this.msg = msg;
            }
            done.countDown();
        }

        @Override
        public void onProgress(long current, long total) {
            this.current = current;
        }

        @Override
        public void onItemFinish(String part, int result, boolean ok) {
        }
    }

    /** One download's callbacks. */
    private static final class Download implements DownloadCallback {
        final CountDownLatch done = new CountDownLatch(1);
        volatile int code = Integer.MIN_VALUE;
        volatile String message;
        volatile long current;

        @Override
        public void onProgress(long current, long total) {
            this.current = current;
        }

        @Override
        public void onSuccess(int code, String path) {
            this.code = code;
            this.message = path;
            done.countDown();
        }

        @Override
        public void onFailure(int code, String msg) {
            this.code = code;
            this.message = msg;
            done.countDown();
        }
    }
}
