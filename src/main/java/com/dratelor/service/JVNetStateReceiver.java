/*
 * Resets connection-related state each time the connectivity broadcast arrives. It clears the
 * native helper cache, deletes the stored direct-connect IPs for every device and adjusts the
 * background thread count for the active network. It then logs the current Wi-Fi name and posts a
 * tag-7 DeviceEvent only when Wi-Fi is available. Last, it switches the cloud address from the
 * local IP. All of these steps run in order on the receiver thread.
 */
package com.dratelor.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dratelor.Jni;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.commons.DeviceSettingsUtil;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.NetWorkUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Wi-Fi网络状态变更广播
 */
public class JVNetStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when no network is active, and it is passed to adjustThreadCount unchanged.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        // 清空helper缓存, 网络变更需清空helper, 使在线状态判断正确有效
        Jni.clearHelperCache();

        // 清除ip直连的ip&port
        DeviceSettingsUtil.deleteAllIp(DeviceUtil.getDeviceList());

        // 线程调整
        BackgroundHandler.adjustThreadCount(info);

        // 信息日志输出
        String currentWifi = getCurrentWifi(context);
        MyLog.v("3Minute", "当前Wi-Fi:" + currentWifi);

        // Wi-Fi连接上网络的情况下, 才发送广播推送
        if(NetWorkUtil.isWifiAvailable()) {
            MyLog.v("3Minute", "网络切换了, 尝试执行3分钟广播.");
            // Event tag 7 is posted only on the Wi-Fi branch; subscribers on the EventBus pick it
            // up.
            DeviceEvent deviceEvent = new DeviceEvent(7);
            deviceEvent.setAttachment("网络切换");
            EventBus.getDefault().post(deviceEvent);
        } else {
            MyLog.v("3Minute", "Wi-Fi没有连接网络, 不执行广播");
        }

        // 切换域名
        DeviceSettingsUtil.changeCloudIP(NetWorkUtil.getLocalHostIp());
    }

    /**
     * 获取当前连接的wifi的名字
     */
    public String getCurrentWifi(Context context) {

        // The empty string is returned when there is no connection info or the lookup throws;
        // getSSID usually wraps the name in double quotes.
        String wifiName = "";

        try {
            WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();
            if (null != mWifiInfo) {
                wifiName = mWifiInfo.getSSID();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wifiName;
    }

}
