/*
 * Responds to a connectivity broadcast by clearing the native helper cache, passing the device
 * list to DeviceSettingsUtil.deleteAllIp and logging the current Wi-Fi SSID. It then posts a
 * DeviceEvent with tag 7 on the default EventBus only when Wi-Fi is available, and in either case
 * hands the local host IP to DeviceSettingsUtil.changeCloudIP.
 */
package com.dratelor.guest.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.guest.commons.DeviceSettingsUtil;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.commons.NetWorkUtil;

import org.greenrobot.eventbus.EventBus;

public class JVNetStateReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		cm.getActiveNetworkInfo();
		Jni.clearHelperCache();
		DeviceSettingsUtil.deleteAllIp(DeviceUtil.getDeviceList());
		String currentWifi = getCurrentWifi(context);
		MyLog.v("3Minute", "当前Wi-Fi:" + currentWifi);
		//网络切换3分钟广播
		if (NetWorkUtil.isWifiAvailable()) {
			MyLog.v("3Minute", "网络切换了, 尝试执行3分钟广播.");
			DeviceEvent devEvent = new DeviceEvent(7);
			devEvent.setAttachment("网络切换");
			EventBus.getDefault().post(devEvent);
		} else {
			MyLog.v("3Minute", "Wi-Fi没有连接网络, 不执行广播");
		}
		
		// This runs after the Wi-Fi check, whichever branch was taken.
		DeviceSettingsUtil.changeCloudIP(NetWorkUtil.getLocalHostIp());
	}

	/**
	 * Returns the SSID from WifiManager's connection info, or an empty string when that info is
	 * null or any exception is thrown; onReceive uses the result only for logging.
	 */
	public String getCurrentWifi(Context context){
		String currentWifiName = "";
		try {// 有可能取wifi名称时的异常
			WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();
			currentWifiName = mWifiInfo != null ? mWifiInfo.getSSID() : "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return currentWifiName;
	}
}
