/*
 * Keeps device objects and the native Jni library in step. It covers the LAN IP and port of each
 * device, the library's own IP, and registration with the helper service. setHelperToDeviceList
 * filters the devices and first logs the current helper state through getEnableHelperArray. It
 * then passes the rest to setHelperToDevice, which builds a JSON array and sends it with
 * Jni.setLinkHelper. hasEnableHelper and getEnableHelperArray both parse the JSON string from
 * Jni.getHelperYSTNO, reading "cno" and "enable" from each entry.
 */
package com.dratelor.commons;

import android.text.TextUtils;

import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.bean.Device;
import com.dratelor.person.consts.OEMConsts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备设置工具类
 * 
 */
public class DeviceSettingsUtil {
	private static final String TAG = "DeviceSettingsUtil";

	/**
	 * set IP to device object and list
	 * 
	 * @param deviceList
	 *            设备列表对象
	 * @param ipMap
	 *            IP列表数据
	 */
	public static void setIpToList(List<Device> deviceList,
			HashMap<String, String> ipMap) {
		if (deviceList == null || deviceList.size() == 0) {
			return;
		}
		// 先清空所有IP
		for (Device dev : deviceList) {
			if (!dev.isCatDevice() && dev.getLinkMode() == 0) {
				dev.setIp("");
			}
		}
		if (ipMap == null || ipMap.size() == 0) {
			return;
		}
		// 为设备对象设置IP以及端口号
		for (Device dev : deviceList) {
			String ipStr = ipMap.get(dev.getFullNo());
			if (!TextUtils.isEmpty(ipStr) && dev.getLinkMode() == 0) {// 否则保持清空
				// Map values are "ip:port", keyed by getFullNo, for example "x:9101" gives IP "x"
				// and port 9101. A value without a colon throws ArrayIndexOutOfBoundsException,
				// and a non-numeric port throws NumberFormatException.
				String[] infos = ipStr.split(":");
				dev.setIp(infos[0]);
				dev.setPort(Integer.parseInt(infos[1]));
			}
		}
	}

	/**
	 * Clears link-mode-0 devices whether or not they are cat devices. A null list throws
	 * NullPointerException.
	 */
	public static void deleteAllIp(List<Device> deviceList) {

		for (Device dev : deviceList) {
			if (dev.getLinkMode() == 0) {
				dev.setIp("");
			}
		}
	}

	/**
	 * 修改云视通库的IP
	 * 
	 * @param ip
	 */
	public static void changeCloudIP(final String ip) {
		Jni.setNewIP(ip);
		MyLog.e("net", "网络切换，修改云视通库的ip=" + ip);

	}

	/**
	 * 设置小助手
	 * 
	 * @param deviceList
	 */
	public static void setHelperToDeviceList(List<Device> deviceList) {
		if (deviceList == null || deviceList.size() == 0) {
			return;
		}
		List<Device> needSetDeviceList = new ArrayList<Device>();
		// 输出已经设置小助手的设备日志
		getEnableHelperArray();
		MyLog.v("helper", "//-------操作设备列表中的设备 START------");
		for (Device dev : deviceList) {
			if (!dev.isCatDevice()) {
				// When the OEM flag is false, group "F" devices are skipped. Otherwise only
				// devices whose GUID starts with "si" or "SI" are queued, and the rest are logged
				// as already set.
				if (!OEMConsts.BOOLEAN_DEVICE_F_HELPER
						&& dev.getGroupId().equalsIgnoreCase("F")) {// 设备的F不设置
					MyLog.v("helper", "[" + dev.getFullNo() + "]国际版，F号段不设置小助手");
					continue;
				} else {
					if (dev.getGuid().startsWith("si") || dev.getGuid()
							.startsWith("SI")) {
						MyLog.v("helper", "[" + dev.getFullNo() + "]_在线↓");
						needSetDeviceList.add(dev);
					} else {
						MyLog.v("helper", "[" + dev.getFullNo()
								+ "]_在线  已经设置小助手");
					}
				}
			}
		}
		boolean setRes = setHelperToDevice(needSetDeviceList);
		MyLog.v("helper", "    设置结果:" + setRes);
		MyLog.v("helper", "//-------操作设备列表中的设备 END--------");
	}

	/**
	 * 拼接json数据导小助手服务器
	 * 
	 * @param deviceList
	 */
	public static boolean setHelperToDevice(List<Device> deviceList) {
		boolean setRes = false;
		if (deviceList == null || deviceList.size() == 0) {
			return setRes;
		}
		JSONArray helperArray = new JSONArray();
		for (int i = 0; i < deviceList.size(); i++) {
			// 一次最多50个
			if (i >= 50) {
				MyLog.v("helper", "    小助手设置超过最大数量限制了，:" + i + ";listSize=" + deviceList.size());
				break;
			}
			Device device = deviceList.get(i);
			try {
				JSONObject object = new JSONObject();
				object.put("gid", device.getGroupId());
				object.put("no", device.getNo());
				object.put("channel", device.getChannel());
				object.put("name", device.getUser());
				object.put("pwd", device.getPwd());
				helperArray.put(object);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// A JSONArray's toString is at least "[]", so this branch runs whenever the list was
		// non-empty.
		if (!"".equalsIgnoreCase(helperArray.toString())) {
			MyLog.v("helper", "    需要设置小助手数量:" + helperArray.length());
			setRes = Jni.setLinkHelper(helperArray.toString(), 1);
			MyLog.v("helper", "    设置结果:" + setRes);
		}
		return setRes;
	}

	/**
	 * 查询设备是否设置小助手
	 * 
	 * @param deviceNum
	 * @return
	 */
	public static boolean hasEnableHelper(String deviceNum) {
		boolean isEnable = false;
		String allStr = Jni.getHelperYSTNO();
		if (allStr != null && !"".equalsIgnoreCase(allStr)) {
			try {
				JSONArray devArray = new JSONArray(allStr);
				if (devArray != null) {
					int length = devArray.length();
					JSONObject obj = null;
					for (int i = 0; i < length; i++) {
						obj = devArray.getJSONObject(i);
						// The first entry whose "cno" matches, ignoring case, decides the result.
						// A malformed string logs the error and leaves the result false.
						if (deviceNum.equalsIgnoreCase(obj.getString("cno"))) {
							isEnable = obj.getBoolean("enable");
							break;
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		MyLog.e("helper", deviceNum + "--小助手状态--" + isEnable);
		return isEnable;
	}

	/**
	 * 返回已经设置小助手的所有设备
	 * 
	 * @return
	 */
	public static HashMap<String, Boolean> getEnableHelperArray() {
		HashMap<String, Boolean> helperMap = new HashMap<String, Boolean>();
		String allStr = Jni.getHelperYSTNO();
		MyLog.v("helper", "//-------已经设置小助手的设备 START------");
		MyLog.v("helper", TextUtils.isEmpty(allStr) ? "无数据" : allStr);
		MyLog.v("helper", "//-------已经设置小助手的设备 END--------");
		if (allStr != null && !"".equalsIgnoreCase(allStr)) {
			try {
				JSONArray devArray = new JSONArray(allStr);
				int length = devArray.length();
				JSONObject obj = null;
				for (int i = 0; i < length; i++) {
					obj = devArray.getJSONObject(i);
					// A repeated "cno" overwrites the earlier entry. If parsing fails partway, the
					// entries read so far are still returned.
					helperMap.put(obj.getString("cno"), obj.getBoolean("enable"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return helperMap;
	}

}
