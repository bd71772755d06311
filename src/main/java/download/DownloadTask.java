/*
 * Downloads a URL into a cache file named after fileName. It resumes from the bytes already there
 * with an HTTP Range request, then moves the file to targetPath. Progress, success and failure go
 * to the DownloadCallback, and every failure uses code 100022. cancel sets paused under the same
 * lock that the copy loop holds for each chunk. The loop therefore stops after the chunk in
 * progress and leaves the partial file in place to be resumed.
 */
package download;

import android.content.Context;

import app.http.ErrorPrinter;

import com.huawei.koodrive.apiandroidlib.Cancelable;
import com.huawei.koodrive.apiandroidlib.DownloadCallback;
import com.huawei.koodrive.utillib.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载任务
 */
public final class DownloadTask implements Runnable, Cancelable {
    public final String url;

    public final String fileName;

    public final String tempPath;

    public final String targetPath;

    public final DownloadCallback callback;

    public volatile boolean paused;

    /**
     * 构造函数
     *
     * @param context    Context
     * @param url        下载链接
     * @param fileName   文件名
     * @param targetPath 本地存储路径
     * @param callback   下载回调
     */
    public DownloadTask(Context context, String url, String fileName, String targetPath,
                        DownloadCallback callback) {
        this.url = url;
        this.fileName = fileName;
        // The temp file lives in the app cache directory, so tasks with the same fileName share
        // and resume the same partial file.
        this.tempPath = context.getCacheDir().getAbsolutePath() + "/" + fileName;
        this.targetPath = targetPath;
        this.callback = callback;
    }

    @Override
    public void run() {
        InputStream input = null;
        OutputStream output = null;
        long downloaded = 0L;
        int progress;
        try {
            File file = new File(tempPath);
            // An existing partial file's length becomes the resume offset; otherwise an empty file
            // is created first.
            if (file.isFile()) {
                downloaded = file.length();
            } else {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Example: with 1000 bytes kept, the header is "bytes=1000-", which asks for the rest
            // of the file.
            conn.setRequestProperty("Range", "bytes=" + downloaded + "-");
            conn.connect();
            // Any 2xx code counts as a good answer; any other code fails without reading the body.
            if ((conn.getResponseCode() / 100) == 2) {
                // Only 206 answers the Range; a 200 sends the whole file, which replaces what was kept.
                if (conn.getResponseCode() != 206) {
                    downloaded = 0L;
                }
                // On a 206 the content length covers only the remaining part, so the kept bytes
                // are added: 1000 kept plus 4000 sent gives a total of 5000.
                long total = downloaded + conn.getContentLengthLong();
                input = conn.getInputStream();
                // Appends when resuming; on a fresh start or a 200 the file is overwritten from
                // the beginning.
                output = new FileOutputStream(file, downloaded > 0);
                // The buffer is 4096 * 1024 bytes, which is 4 MiB per read.
                byte[] buffer = new byte[4096 * 1024]; //MB
                int length;
                float totalProgress;
                while ((length = input.read(buffer)) != -1) {
                    // Holding the lock for a whole chunk means cancel waits until that chunk is
                    // written, so the file never ends partway through a chunk.
                    synchronized (this) {
                        if (paused) {
                            System.out.println("DownloadTaskdownload but cancel");
                            output.flush();
                            // Returning here skips the move and onSuccess, so the callback gets no
                            // outcome, and the partial file stays for resumption.
                            return;
                        } else {
                            downloaded += length;
                            output.write(buffer, 0, length);
                            if (callback != null) {
                                // Example: 2500 of 5000 bytes gives 50.
                                totalProgress = (float) downloaded * 100 / total;
                                progress = Math.min((int) totalProgress, 100);
                                callback.onProgress(downloaded, total);
                            }
                        }
                    }
                }
                progress = Math.min((int) (downloaded * 100 / total), 100);
                if (callback != null) {
                    callback.onProgress(downloaded, total);
                }
                output.flush();
                // The file is moved to targetPath only after the whole body is written, and
                // success is reported with code 0 after that.
                FileUtils.moveFileWithNio(tempPath, targetPath);
                if (callback != null) {
                    callback.onSuccess(0, targetPath);
                }
            } else {
                if (callback != null) {
                    callback.onFailure(100022,
                            "Connect error code = " + conn.getResponseCode());
                }
            }
        } catch (Exception e) {
            // Any exception, including a failed connect or move, is reported as 100022 with its
            // message.
            System.out.println(getTag() + "Download error = " + e.getMessage());
            if (callback != null) {
                callback.onFailure(100022,
                        "Download error " + e.getMessage());
            }
        } finally {
            // The streams are closed on every path, including pause and error; a failure to close
            // is only logged.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    ErrorPrinter.printError(e, new StringBuilder().append(getTag()).append("close input IOException "),
                            System.out);
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    ErrorPrinter.printError(e, new StringBuilder().append(getTag()).append("close output IOException "),
                            System.out);
                }
            }
        }
    }

    @Override
    public void cancel() {
        synchronized (this) {
            System.out.println(getTag() + "setPause = true");
            // The flag is volatile and set under the task's lock, so the copy loop sees it before
            // its next chunk.
            paused = true;
        }
    }

    /**
     * log tag
     *
     * @return 日志标签
     */
    public final String getTag() {
        return "DownloadTask_" + fileName;
    }
}
