package com.huawei.koodrive.apiandroidlib.bean.filedelegate;

import java.io.IOException;
import java.io.InputStream;

/**
 * 文件流跳转工具类
 */
public final class StreamSkipUtil {

    private StreamSkipUtil() {
    }

    /**
     * This function can use to skip some data manually.
     *
     * @param inputStream input stream
     * @param skipSize skip size.
     * @return skip number, numbers of skipping.
     * @throws IOException IO Exception.
     */
    public static long skip(InputStream inputStream, long skipSize) throws IOException {
        // Returns -2 for a null stream or a negative size. Otherwise it returns the bytes actually
        // skipped, which is less than asked when the stream ends first. For example, skipping 10
        // from a 4-byte stream returns 4.
        if (!validateParameters(inputStream, skipSize)) {
            return -2;
        }

        if (skipSize == 0) {
            return 0;
        }

        long skipped = 0;
        while (skipSize > 0) {
            // real skipped size
            long skippedNow = inputStream.skip(skipSize);
            // A negative count from skip() stops the loop.
            if (skippedNow < 0) {
                break;
            }

            // skip() may return 0 before the end, so one byte is read to tell a stall from end of
            // stream.
            if (skippedNow == 0) {
                if (inputStream.read() == -1) {
                    break;
                }
                skippedNow = 1;
            }
            skipSize -= skippedNow;
            skipped += skippedNow;
        }
        return skipped;
    }

    /**
     * Reads until the buffer is full or the stream ends, since one read may return less than asked
     * before the end.
     *
     * @param inputStream input stream
     * @param buffer buffer to fill
     * @return bytes read, or -1 when the stream ended before the first byte, as InputStream.read
     * @throws IOException IO Exception.
     */
    public static int read(InputStream inputStream, byte[] buffer) throws IOException {
        int read = inputStream.read(buffer);
        for (int n; read > 0 && read < buffer.length && (n = inputStream.read(buffer, read, buffer.length - read)) != -1; ) {
            read += n;
        }
        return read;
    }

    /**
     * Verify skipping parameters.
     *
     * @param inputStream input stream.
     * @param skipSize skipping size.
     * @return true/false.
     */
    private static boolean validateParameters(InputStream inputStream, long skipSize) {
        if (inputStream == null) {
            return false;
        }

        if (skipSize < 0) {
            return false;
        }
        return true;
    }

}
