package com.dratelor.commons;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.dratelor.consts.AppConsts;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入格式校验
 */
public class RegularUtil {

    /**
     * 云视通号：1到4个字母的组号加1到9位编号，如 "A361"
     */
    private static final Pattern YST_NUMBER = Pattern.compile("^[A-Za-z]{1,4}(\\d{1,9})$");

    /**
     * Oct设备号：以数字开头的6到20位数字
     */
    private static final Pattern OCT_NUMBER = Pattern.compile("^\\d{6,20}$");

    /**
     * 设备用户名：1到20字节，字母、数字、下划线、减号、点和@（与play模块的规则相同）
     */
    private static final Pattern DEVICE_USER = Pattern.compile("^[A-Za-z0-9_\\-.@]{1,20}$");

    /**
     * 设备密码：0到20字节，可见ASCII字符，不含空格和协议分隔符 ; =（与play模块的规则相同）
     */
    private static final Pattern DEVICE_PWD = Pattern.compile("^[\\x21-\\x3A\\x3C\\x3E-\\x7E]{0,20}$");

    /**
     * 设备和通道昵称的最大字节数（GBK，即16个汉字）
     */
    private static final int NICKNAME_MAX_BYTES = 32;

    /**
     * 检查设备号（云视通号或Oct设备号）
     */
    public static boolean checkYSTNum(String guid) {
        if (TextUtils.isEmpty(guid)) {
            return false;
        }
        Matcher matcher = YST_NUMBER.matcher(guid);
        if (matcher.matches()) {
            // 编号不能为0
            return Long.parseLong(matcher.group(1)) > 0;
        }
        return OCT_NUMBER.matcher(guid).matches();
    }

    /**
     * 以数字开头的设备号为Oct设备
     */
    public static boolean isOctDev(String guid) {
        return !TextUtils.isEmpty(guid) && Character.isDigit(guid.charAt(0));
    }

    public static boolean checkDeviceUsername(String userName) {
        return userName != null && DEVICE_USER.matcher(userName).matches();
    }

    /**
     * 检查设备密码，空密码合法
     */
    public static boolean checkAddDevPwd(String pwd) {
        return pwd != null && DEVICE_PWD.matcher(pwd).matches();
    }

    /**
     * 检查设备或通道昵称：空昵称合法（调用处以设备号代替）；不超过32字节（GBK），
     * 不含 ; = 和控制字符
     */
    public static boolean checkDevNickName(String nickName) {
        if (nickName == null) {
            return false;
        }
        if (nickName.length() == 0) {
            return true;
        }
        for (int i = 0; i < nickName.length(); i++) {
            char c = nickName.charAt(i);
            if (c == ';' || c == '=' || Character.isISOControl(c)) {
                return false;
            }
        }
        int length;
        try {
            length = nickName.getBytes("GBK").length;
        } catch (UnsupportedEncodingException e) {
            length = nickName.getBytes().length;
        }
        return length <= NICKNAME_MAX_BYTES;
    }

    /**
     * 检查端口号：1到65535
     */
    public static boolean checkPortNum(String port) {
        if (TextUtils.isEmpty(port) || !TextUtils.isDigitsOnly(port) || port.length() > 5) {
            return false;
        }
        int value = Integer.parseInt(port);
        return value >= 1 && value <= 65535;
    }

    /**
     * 手机当前连接的设备热点（名称以 "IPC-" 开头的WiFi）
     *
     * @return 热点名称，没有连接设备热点时返回空字符串
     */
    public static String getConnectWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return "";
        }
        String ssid = info.getSSID().replace("\"", "");
        return ssid.startsWith(AppConsts.IPC_FLAG) ? ssid : "";
    }
}
