package com.dratelor.request.cache;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 缓存工具类
 */
public class CacheUtil {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * 将url等字符串转换成可做文件名的key（MD5的小写十六进制串）
     */
    public static String hashKeyForDisk(String key) {
        // The result is 32 hex chars (16 MD5 bytes), which fits DiskLruCache's [a-z0-9_-]{1,120}
        // key rule.
        String cacheKey;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // A null key throws NullPointerException here.
            digest.update(key.getBytes("UTF-8"));
            cacheKey = bytesToHexString(digest.digest());
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Without MD5 the hash code still gives a name made of allowed characters.
            cacheKey = Integer.toHexString(key.hashCode());
        }
        return cacheKey;
    }

    private static String bytesToHexString(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Bytes are signed; masking maps (byte) 0xA3 (-93) to 163, so the shifts index HEX
            // from 0 to 15: 163 gives "a3".
            int v = bytes[i] & 0xFF;
            chars[i * 2] = HEX[v >>> 4];
            chars[i * 2 + 1] = HEX[v & 0x0F];
        }
        return new String(chars);
    }
}
