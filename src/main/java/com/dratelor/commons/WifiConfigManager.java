package com.dratelor.commons;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.List;

/**
 * 手机当前连接的WiFi信息（给设备配网时使用）
 */
public class WifiConfigManager {

    private final WifiManager mWifiManager;

    public WifiConfigManager(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * WiFi是否打开
     */
    public boolean getWifiState() {
        return mWifiManager != null && mWifiManager.isWifiEnabled();
    }

    /**
     * 当前连接的WiFi名称，系统返回的名称带双引号，例如 "\"Home\""；未连接时为空字符串
     */
    public String getSSID() {
        if (mWifiManager == null) {
            return "";
        }
        WifiInfo info = mWifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID())) {
            return "";
        }
        return info.getSSID();
    }

    /**
     * 扫描结果中当前连接的WiFi（用来取频段和加密方式）
     *
     * @return 扫描结果，未连接或不在最近的扫描结果中时返回null
     */
    public ScanResult getCurrentScanResult() {
        if (mWifiManager == null) {
            return null;
        }
        WifiInfo info = mWifiManager.getConnectionInfo();
        List<ScanResult> results = mWifiManager.getScanResults();
        if (info == null || results == null) {
            return null;
        }
        String bssid = info.getBSSID();
        String ssid = info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
        ScanResult sameName = null;
        for (ScanResult result : results) {
            if (!TextUtils.isEmpty(bssid) && bssid.equalsIgnoreCase(result.BSSID)) {
                return result;
            }
            if (sameName == null && !TextUtils.isEmpty(ssid) && ssid.equals(result.SSID)) {
                sameName = result;
            }
        }
        return sameName;
    }

    /**
     * 频段名称
     *
     * @param frequency 频率（MHz）
     * @return "5G" 或 "2.4G"
     */
    public static String getWifiG(int frequency) {
        return frequency > 4900 ? "5G" : "2.4G";
    }
}
