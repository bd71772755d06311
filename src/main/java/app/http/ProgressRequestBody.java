/*
 * Streams an in-memory byte array as an application/octet-stream upload in 1024-byte slices. After
 * each slice it reports the running byte count to a ProgressListener, together with the caller's
 * tag.
 */
package app.http;

import com.huawei.koodrive.apiandroidlib.ProgressListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;

public final class ProgressRequestBody extends RequestBody {
    public final ProgressListener listener;
    public final byte[] content;
    public final String contentTypeValue;
    public final String tag;

    public ProgressRequestBody(byte[] content, ProgressListener listener, String tag) {
        this.content = content;
        this.contentTypeValue = "application/octet-stream";
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public final long contentLength() {
        // Because the exact length is known, OkHttp can send a Content-Length header instead of
        // chunked encoding.
        return this.content.length;
    }

    @Override
    public final MediaType contentType() {
        return MediaType.parse(this.contentTypeValue);
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) {

        long total = this.content.length;

        try {
            Buffer buffer = new Buffer();
            long alreadyWrite = 0;
            int write = 0;
            int offset = 0;
            int remainToWrite = this.content.length;
            int byteCount = remainToWrite;
            // For 2500 bytes the loop writes 1024, 1024 and 452 and reports 1024, 2048 and 2500 of
            // 2500; an empty array skips the loop and reports no progress.
            while (byteCount > 0) {
                write = Math.min(1024, remainToWrite);
                buffer.write(this.content, offset, write);
                offset += write;
                remainToWrite -= write;
                byteCount = remainToWrite;
                // This moves the slice out of the reused buffer into the sink, leaving the buffer
                // empty for the next slice.
                bufferedSink.write(buffer, write);

                alreadyWrite = alreadyWrite + write;
                if (this.listener != null) {
                    this.listener.onProgress(this.tag, alreadyWrite, total);
                }
            }
            bufferedSink.flush();
        } catch (Exception ex) {
            System.out.println("ProgressRequestBody writeFile exception " + ex.getMessage());
        }


    }
}
