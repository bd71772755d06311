import android.content.Context;

import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.DownloadCallback;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.OnUploadProcessCallback;
import com.huawei.koodrive.apiandroidlib.backup.OnInitListener;
import com.huawei.koodrive.apiandroidlib.bean.files.CreateDirectoryBean;
import com.huawei.koodrive.apiandroidlib.bean.files.CreateDirectoryResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCreateResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import stub.DriveServer;
import stub.PlainSliceFile;

/**
 * What an app does with the library: start a session, make a folder, upload a file into it and
 * download it again. Runs under Robolectric against the stand-in drive server:
 * mvn -B test -Dtest=ExampleApp
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleApp {

    @Test
    public void run() throws Exception {
        DriveServer server = DriveServer.start(0);
        Context context = RuntimeEnvironment.getApplication();

        // 1. Point the library at the drive and load its services.
        CloudInstance cloud = CloudInstance.getInstance();
        cloud.setHost(server.url());
        cloud.initImpls();

        // 2. Start a session: auth code -> token -> user space. The app hands in its slicer.
        CompletableFuture<String> session = new CompletableFuture<>();
        cloud.getPhoneBackup().initCloudInstance(context, "example-auth-code", new OnInitListener() {
            @Override
            public void onInitSuccess() {
                session.complete("started");
            }

            @Override
            public void onInitFailure(int code, String msg) {
                session.complete("failed " + code + " " + msg);
            }
        }, false, new PlainSliceFile());
        System.out.println("session " + session.get(30, TimeUnit.SECONDS) + ": user " + cloud.getInnerUserId()
                + ", container " + cloud.getContentId());

        // 3. Make a folder at the top of the drive.
        CreateDirectoryBean folder = new CreateDirectoryBean();
        folder.setContainerId(cloud.getContentId());
        folder.setFileName("Notes");
        folder.setFileType("10");
        folder.setRenameMode(3);
        folder.setParentFolder(Collections.singletonList(""));
        CompletableFuture<String> folderId = new CompletableFuture<>();
        cloud.getFilesImpl().createDirectory(folder, new OnCallback<CreateDirectoryResponse>() {
            @Override
            public void onSuccess(CreateDirectoryResponse response) {
                folderId.complete(response.getId());
            }

            @Override
            public void onFailure(int code, String msg) {
                folderId.completeExceptionally(new IllegalStateException(code + " " + msg));
            }
        });
        System.out.println("folder Notes: " + folderId.get(30, TimeUnit.SECONDS));

        // 4. Upload a local file into it.
        File local = new File(context.getCacheDir(), "hello.txt");
        Files.write(local.toPath(), "Hello, drive!".getBytes(StandardCharsets.UTF_8));
        CompletableFuture<String> fileId = new CompletableFuture<>();
        cloud.getFileTrans().uploadFile(context, folderId.get(), local, null, 1, new OnUploadProcessCallback() {
            private String id;

            @Override
            public void onFileCreate(FilesCreateResponse response) {
                id = response.getFileId();
            }

            @Override
            public void onSuccess(int code, String msg, String sha256) {
                System.out.println("uploaded hello.txt, sha256 " + sha256);
                fileId.complete(id);
            }

            @Override
            public void onFailure(int code, String msg) {
                fileId.completeExceptionally(new IllegalStateException(code + " " + msg));
            }

            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onItemFinish(String part, int result, boolean ok) {
            }
        });

        // 5. Download it again.
        File saveDir = new File(context.getFilesDir(), "downloads");
        CompletableFuture<String> saved = new CompletableFuture<>();
        cloud.getFileTrans().downloadFile(context, fileId.get(30, TimeUnit.SECONDS), saveDir.getPath(), "hello-copy.txt",
                new DownloadCallback() {
                    @Override
                    public void onProgress(long current, long total) {
                    }

                    @Override
                    public void onSuccess(int code, String path) {
                        saved.complete(path);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        saved.completeExceptionally(new IllegalStateException(code + " " + msg));
                    }
                });
        String path = saved.get(30, TimeUnit.SECONDS);
        System.out.println("downloaded to " + path + ": "
                + new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        server.stop();
    }
}
