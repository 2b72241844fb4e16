/*
 * Moves values saved by earlier builds in MySharedPreference into their current form. start first
 * turns the stored splash JSON into a plain version number, then writes the old device list to a
 * file, and each step removes its old key. The guest-data methods check for and delete the guest
 * device list key.
 */
package com.dratelor.commons;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dratelor.base.utils.MySharedPreference;

/**
 * 老数据处理类
 * 
 */
public class OldDataConvertUtil {

	/**
	 * 开始处理老数据
	 */
	public static void start() {
		doSplashDataConvert();
		convertDevicesData();
	}

	/**
	 * Splash版本号转换
	 */
	private static void doSplashDataConvert() {
		String localSplashJson = MySharedPreference.getString("APP_IMAGE");
		if (!TextUtils.isEmpty(localSplashJson)) {
			// Only the "version" field is kept, and fastjson's getIntValue gives 0 when it is
			// missing. The old JSON key is removed once converted.
			JSONObject splashJsonObject = JSON.parseObject(localSplashJson);
			int version = splashJsonObject.getIntValue("version");
			MySharedPreference.putInt("SPLASH_VERSION", version);
			MySharedPreference.remove("APP_IMAGE");
		}
	}

	private static void doAdDataConvert() {
	}

	/**
	 * 校验游客模式，本地设备是否为空
	 * 
	 * @return
	 */
	public static boolean isExistGuestData() {
		String data = MySharedPreference.getString("LOCAL_DEVICE_LIST");
		JSONArray dataArray = JSON.parseArray(data);
		// A null or empty string stops at the isEmpty check before the parsed array's size is
		// read.
		return !TextUtils.isEmpty(data) && dataArray.size() > 0;
	}

	/**
	 * 去除游客数据
	 */
	public static void removeGuestData() {
		MySharedPreference.remove("LOCAL_DEVICE_LIST");
	}

	/**
	 * 将旧的设备列表数据写入文件
	 */
	private static void convertDevicesData() {
		String oldDevicesJson = MySharedPreference.getString("LOCAL_DEVICE_LIST_N");
		if (!TextUtils.isEmpty(oldDevicesJson)) {
			DeviceUtil.writeDevicesJsonToFile(oldDevicesJson);
		}
		// The old key is removed even when it was empty, so this migration runs its write at most
		// once.
		MySharedPreference.remove("LOCAL_DEVICE_LIST_N");
	}
}
