/*
 * Wraps the system WifiManager, fetched once from the application context, to switch Wi-Fi on,
 * read the connected network's name, list nearby networks and map a network's scan capabilities to
 * an authentication and encryption index pair. getInstance hands out one shared object, and a list
 * from getWiFiList or getFilterWiFiList is what getWifiAuthEnc searches.
 */
package com.dratelor.commons;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.MainApplicationLogic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WiFiUtils {
	private WifiManager mWifiManager;

	public WiFiUtils() {

		mWifiManager = (WifiManager) MainApplicationLogic.getInstance()
				.getApplication().getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
	}

	/**
	 * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialization
	 * runs that only once, so MainApplicationLogic must already have its application by then.
	 */
	private static class SingletonLoader {
		private static final WiFiUtils INSTANCE = new WiFiUtils();
	}

	/**
	 * 打开WiFi
	 */
	public void openWifi() {

		if (!mWifiManager.isWifiEnabled()) {
			mWifiManager.setWifiEnabled(true);
		}
	}

	/**
	 * 获取当前连接的WIFI的名字。
	 */
	public String getWiFiName() {

		WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();
		return mWifiInfo.getSSID().replace("\"", "");
	}

	/**
	 * 获取当前环境下所有可用的WiFi信息。
	 */
	public List<ScanResult> getWiFiList() {

		openWifi();
		// startScan only requests a scan, so getScanResults returns whatever results the system
		// holds now, possibly from an earlier scan.
		mWifiManager.startScan();

		return mWifiManager.getScanResults();
	}

	/**
	 * 获取过滤掉IPC热点和5G频段后的WiFi列表。
	 */
	public List<ScanResult> getFilterWiFiList() {

		List<ScanResult> mScanResult = new ArrayList<ScanResult>();
		String wifiName;
		int frequency;

		mWifiManager.startScan();
		List<ScanResult> tempList = mWifiManager.getScanResults();
		for (ScanResult result : tempList) {

			wifiName = result.SSID.replace("\"", "");
			frequency = result.frequency;

			// Keeps 2.4 GHz networks not named like IPC hotspots: "IPC-1234" at 2437 MHz and
			// "Home" at 5180 MHz are dropped, while "Home" at 2412 MHz is kept.
			if (!wifiName.startsWith(AppConsts.IPC_FLAG)
					&& frequency < 5000) {
				mScanResult.add(result);
			}
		}

		return mScanResult;
	}

	/**
	 * 获取指定WiFi的认证方式和加密方式的下标，ssid为空时取当前连接的WiFi。
	 */
	public int[] getWifiAuthEnc(String ssid, List<ScanResult> mScanResult) {

		int[] wifiAuthEnc = null;

		if (TextUtils.isEmpty(ssid)) {
			WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();
			if (null != mWifiInfo) {
				// getSSID returns the name wrapped in quotes, while ScanResult.SSID has none, so
				// the quotes are stripped before comparing.
				ssid = mWifiInfo.getSSID().replace("\"", "");
			}
		}

		if (!TextUtils.isEmpty(ssid)) {
			// Stays {0, 0} when no scan entry has exactly this SSID; the method returns null only
			// when no name is given and none is read from the connection.
			wifiAuthEnc = new int[] { 0, 0 };
			String[] wifiAuth = { "NONE", "NEO", "NEO", "WPA-PSK", "WPA2-PSK",
					"NEO" };
			String[] wifiEnc = { "NONE", "WEP", "TKIP", "CCMP" };
			ScanResult mScanTemp;
			String[] allCapabilities;
			for (Iterator<ScanResult> iterator = mScanResult.iterator(); iterator
					.hasNext();) {
				mScanTemp = iterator.next();
				if (mScanTemp.SSID.equals(ssid)) {
					// Capabilities "[WPA2-PSK-CCMP][ESS]" split into "WPA2-PSK-CCMP" and "ESS";
					// the first yields auth 4 and encryption 3, "ESS" matches nothing, and the
					// result is {4, 3}; a later matching token would overwrite earlier indices.
					allCapabilities = mScanTemp.capabilities.replace("[", "")
							.split("]");
					int capability_len = allCapabilities.length;
					for (int i = 0; i < capability_len; i++) {
						for (int j = 0; j < 6; j++) {
							if (allCapabilities[i].contains(wifiAuth[j])) {
								wifiAuthEnc[0] = j;
								break;
							}
						}
						for (int j = 0; j < 4; j++) {
							if (allCapabilities[i].contains(wifiEnc[j])) {
								wifiAuthEnc[1] = j;
								break;
							}
						}
					}
					break;
				}
			}
		}
		return wifiAuthEnc;
	}

	public static WiFiUtils getInstance() {
		return SingletonLoader.INSTANCE;
	}
}
