package com.dratelor.play2.tools;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

/**
 * 正则校验与摘要工具
 */
public class RegularUtil {

    /**
     * 第三方报警设备昵称：1到16个字符，中文、字母、数字、下划线和短横线
     */
    private static final Pattern THIRD_DEV_NICKNAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_\\-]{1,16}$");

    /**
     * 设备用户名：1到16个字母、数字或下划线
     */
    private static final Pattern DEVICE_USERNAME = Pattern.compile("^[A-Za-z0-9_]{1,16}$");

    /**
     * 设备密码：最多20个可见ASCII字符，不含空格；可以为空
     */
    private static final Pattern DEVICE_PASSWORD = Pattern.compile("^[\\x21-\\x7e]{0,20}$");

    /**
     * Each check returns false for null instead of throwing.
     */
    public static boolean checkThirdDevNickName(String nickName) {
        return nickName != null && THIRD_DEV_NICKNAME.matcher(nickName).matches();
    }

    public static boolean checkDeviceUsername(String userName) {
        return userName != null && DEVICE_USERNAME.matcher(userName).matches();
    }

    public static boolean checkAddDevPwd(String pwd) {
        return pwd != null && DEVICE_PASSWORD.matcher(pwd).matches();
    }

    /**
     * 计算字符串的MD5摘要（32位小写十六进制），Oct设备命令的digest即为
     * hashKeyForDisk(用户名 + 方法名 + 密码)。Without MD5 support the hash code is used instead.
     */
    public static String hashKeyForDisk(String key) {
        // Either branch yields a value. Without MD5 or UTF-8 the result is a signed decimal hash
        // code rather than 32 hex characters.
        String cacheKey;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // A null key throws NullPointerException here; neither catch handles it.
            digest.update(key.getBytes("UTF-8"));
            cacheKey = bytesToHexString(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        } catch (UnsupportedEncodingException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    private static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // 0xFF & widens the signed byte to 0..255, so -1 gives "ff", not "ffffffff".
            String hex = Integer.toHexString(0xFF & bytes[i]);
            // Single digits are padded: 0x0A becomes "0a". This keeps every byte at two characters
            // and the MD5 result at 32.
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
