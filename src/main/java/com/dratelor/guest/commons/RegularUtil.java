package com.dratelor.guest.commons;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 访客模块的输入格式校验
 * <p>
 * The guest module connects and plays through the "play" module only (V1 SDK: channel count by
 * Jni.getChannelCount, LAN search 168), so a device number here is a cloud number of a letter group
 * and a number, never an Oct number (leading digit) as in commons.RegularUtil. The device user,
 * password, nickname and port rules are the app's, taken from commons.RegularUtil.
 */
public class RegularUtil {

    /**
     * 云视通号：1到4个字母的组号加1到9位编号，如 "A361"
     */
    private static final Pattern YST_NUMBER = Pattern.compile("^[A-Za-z]{1,4}(\\d{1,9})$");

    /**
     * 检查云视通号，编号不能为0
     */
    public static boolean checkYSTNum(String guid) {
        // A null or empty number is rejected before the pattern is tried.
        if (TextUtils.isEmpty(guid)) {
            return false;
        }
        Matcher matcher = YST_NUMBER.matcher(guid);
        // matches() must succeed before group(1) is read. The group has at most 9 digits, so
        // parseLong cannot overflow. A zero number such as "A0" or "A000" is rejected.
        return matcher.matches() && Long.parseLong(matcher.group(1)) > 0;
    }

    /**
     * 检查设备用户名
     */
    public static boolean checkDeviceUsername(String userName) {
        // The guest module applies the same user name rule as the app.
        return com.dratelor.commons.RegularUtil.checkDeviceUsername(userName);
    }

    /**
     * 检查设备密码，空密码合法
     */
    public static boolean checkAddDevPwd(String pwd) {
        return com.dratelor.commons.RegularUtil.checkAddDevPwd(pwd);
    }

    /**
     * 检查设备或通道昵称，空昵称合法（调用处以设备号代替）
     */
    public static boolean checkDevNickName(String nickName) {
        return com.dratelor.commons.RegularUtil.checkDevNickName(nickName);
    }

    /**
     * 检查端口号：1到65535
     */
    public static boolean checkPortNum(String port) {
        return com.dratelor.commons.RegularUtil.checkPortNum(port);
    }
}
