/*
 * Derives a proof code from a file. Two SHA-256 rounds over the caller's string choose an 8-byte
 * window inside the file, and the hex SHA-256 of that window is returned. calcProofCode runs every
 * step, reading through a RandomAccessFile when the delegate has a path and through the delegate's
 * stream with skipping otherwise. Any exception yields an empty string, and the stream and file
 * are closed in finally.
 */
package com.huawei.koodrive.utillib.slice;

import android.util.Log;

import com.huawei.koodrive.apiandroidlib.bean.filedelegate.IFileDelegate;
import com.huawei.koodrive.apiandroidlib.bean.filedelegate.StreamSkipUtil;
import com.huawei.koodrive.utillib.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.bouncycastle.util.encoders.Hex;

public class ProofCodeCalculator {

    private static final String TAG = "ProofCodeCalculator";

    // 8字节
    private static final int PROOF_RANGE = 8;

    /**
     * 计算一个文件proofCode值
     *
     * @param value 用于计算读取偏移量的字符串
     * @param delegate 文件
     * @return proofCode，异常时返回空字符串
     */
    public static String calcProofCode(String value, IFileDelegate delegate) {
        InputStream fis = null;
        RandomAccessFile file = null;
        try {
            // 第一步：对value做两次sha256
            byte[] sha256Value = sha256Bytes(sha256(value));
            // 第二步：复制摘要
            byte[] offsetBytes = new byte[sha256Value.length];
            // The first round yields a 64-character lowercase hex string; the second hashes that
            // text rather than the raw digest, giving 32 bytes.
            System.arraycopy(sha256Value, 0, offsetBytes, 0, sha256Value.length);
            // 高位抹0
            offsetBytes[24] &= 0x7f;

            // 截取第24字节起的8字节
            byte[] longOffset = new byte[8];
            // With the top bit of byte 24 cleared, bytes 24 to 31 (the digest's last eight) form a
            // value below 2^63, so longValue() below stays positive and exact.
            System.arraycopy(offsetBytes, 24, longOffset, 0, longOffset.length);
            // 第四步：转为10进制数字
            BigInteger start = bytesToBigInteger(longOffset);
            // The stream is opened even when a path is available and the stream goes unused;
            // finally closes it either way.
            fis = delegate.getInputStream();
            // 大于文件大小求余
            BigInteger big = BigInteger.valueOf(delegate.getSize());
            // Only offsets above the size wrap. Example: size 100, start 250 becomes 50 and the
            // window is 50 to 58. A start equal to the size stays and gives an empty window. With
            // a zero-size file and a non-zero start, mod throws, and the catch returns "".
            if (start.compareTo(big) > 0) {
                start = start.mod(big);
            }
            // 设置结束点
            BigInteger end = start.add(BigInteger.valueOf(PROOF_RANGE));
            // Clamps the window to the file end, so near the end it is shorter than 8 bytes: size
            // 100, start 95 gives 5 bytes.
            end = end.compareTo(big) < 0 ? end : big;

            // 第三步：获得指定范围内的文件buffer
            byte[] buffer = null;
            String filePath = delegate.getPath();
            if (StringUtil.isEmpty(filePath)) {
                buffer = readFileBytes(fis, start.longValue(), end.longValue());
            } else {
                file = new RandomAccessFile(filePath, "r");
                buffer = readFileBytes(file, start.longValue(), end.longValue());
            }

            // 第五步：对buffer进行sha256，最后进行sha256后的hex格式字符串
            byte[] hexBytes = Hex.encode(sha256(buffer));
            return new String(hexBytes);
        } catch (Exception e) {
            System.out.println("calcProofCode exception = " + e.getMessage());
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    System.out.println("calcProofCode stream close exception = " + e.getMessage());
                }
            }
            if (file != null) {
                try {
                    file.close();
                } catch (IOException e) {
                    System.out.println("calcProofCode file close exception = " + e.getMessage());
                }
            }
        }
        return "";
    }

    /**
     * 将字符串转换成为sha-256值
     *
     * @param s 字符串
     * @return 字符串的sha256的值
     * @throws NoSuchAlgorithmException
     */
    private static String sha256(String s) throws NoSuchAlgorithmException {
        // getBytes uses the platform default charset, so for non-ASCII input the digest depends on
        // that charset.
        byte[] bytes = MessageDigest.getInstance("SHA-256").digest(s.getBytes());
        return bytesToHex(bytes);
    }

    /**
     * 将字节码转化为hex格式的字符串
     *
     * @param bytes 字节数组
     * @return hex格式字符串
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // For a negative byte, %02x formats the unsigned value, so (byte) -1 gives "ff".
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * 将字符串转换为sha-256字节数组返回
     *
     * @param s 字符串
     * @return bytes值
     * @throws NoSuchAlgorithmException
     */
    private static byte[] sha256Bytes(String s) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA-256").digest(s.getBytes());
    }

    /**
     * 返回字节数组的sha-256值
     *
     * @param bytes 字节数组
     * @return 字节数组的sha-256值
     * @throws NoSuchAlgorithmException
     */
    private static byte[] sha256(byte[] bytes) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA-256").digest(bytes);
    }

    private static BigInteger bytesToBigInteger(byte[] buffer) {
        BigInteger bigInteger = BigInteger.ZERO;
        for (byte b : buffer) {
            // b & 0xFF undoes sign extension so each byte adds 0 to 255; shifting by 8 per byte
            // builds an unsigned big-endian number.
            bigInteger = bigInteger.shiftLeft(8).add(BigInteger.valueOf(b & 0xFF));
        }
        return bigInteger;
    }

    private static byte[] readFileBytes(InputStream fis, long start, long end) throws IOException {
        // end - start is at most PROOF_RANGE after clamping, so the int cast does not truncate.
        byte[] buffer = new byte[(int) (end - start)];
        // The skipped count is logged beside the expected offset and not checked further.
        long skipRet = StreamSkipUtil.skip(fis, start);
        Log.i(TAG, "readFileBytes skip ret = " + skipRet + ", expect = " + start);
        StreamSkipUtil.read(fis, buffer);
        return buffer;
    }

    private static byte[] readFileBytes(RandomAccessFile raf, long start, long end) throws IOException {
        byte[] buffer = new byte[(int) (end - start)];
        raf.seek(start);
        // read may fill fewer bytes than the buffer holds; any unfilled bytes keep the value zero.
        raf.read(buffer);
        return buffer;
    }
}
