/*
 * String helpers for null-safe checks and for short 16-character hex ids derived from a string or
 * drawn at random.
 */
package com.huawei.koodrive.utillib;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class StringUtil {
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Returns the first 16 hex characters, that is the first 8 bytes, of the MD5 digest of the
     * input's bytes in the platform default charset; a null input throws.
     */
    public static String to16BitUnique(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(input.getBytes());

            // 将16字节摘要转换为十六进制（32字符）
            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                hexString.append(String.format("%02x", b));
            }
            return hexString.toString().substring(0, 16); // 取16字符
        } catch (NoSuchAlgorithmException e) {
            return input; // 失败时直接返回原字符串
        }
    }

    /**
     * nameUUIDFromBytes also hashes with MD5 but overwrites the version bits, so for the same
     * input the result equals to16BitUnique except the 13th character, which is always 3.
     */
    public static String get16BitUnique(String str) {
        UUID uuid = UUID.nameUUIDFromBytes(str.getBytes());
        String unique = uuid.toString().replaceAll("-", "");
        return unique.substring(0, 16);
    }

    public static String getRandom16CharString() {
        // The 13th character is always the version digit 4, leaving 60 random bits.
        return UUID.randomUUID().toString().replaceAll("-", "").substring(0, 16);
    }

    public static boolean isEquals(String first, String second) {
        // Two nulls count as not equal here.
        if (second == null || first == null) {
            return false;
        }
        return second.equals(first);
    }
}
