package com.dratelor.play.tools;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dratelor.base.utils.MyLog;
import com.dratelor.play.bean.VoiceCustomizedBean;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 输入校验与设备数据解析
 */
public class RegularUtil {

	private static final String TAG = "RegularUtil";

	/**
	 * 第三方报警设备别名的最大字节数（GBK），别名以 "name=%s;" 发给设备
	 */
	private static final int THIRD_DEV_NICKNAME_MAX_BYTES = 16;

	/**
	 * 检查设备用户名：1到20字节（PlayConsts.SIZE_ID），规则与主模块相同
	 */
	public static boolean checkDeviceUsername(String userName) {
		return com.dratelor.commons.RegularUtil.checkDeviceUsername(userName);
	}

	/**
	 * 检查设备密码：0到20字节（PlayConsts.SIZE_PW），空密码合法，规则与主模块相同
	 */
	public static boolean checkAddDevPwd(String pwd) {
		return com.dratelor.commons.RegularUtil.checkAddDevPwd(pwd);
	}

	/**
	 * 检查第三方报警设备别名：非空，不超过16字节，不含 ; = 和首尾空白
	 */
	public static boolean checkThirdDevNickName(String nickName) {
		if (nickName == null || nickName.length() == 0) {
			return false;
		}
		// Leading or trailing whitespace is rejected, not trimmed, so the name sent is exactly the
		// name checked.
		if (!nickName.equals(nickName.trim())) {
			return false;
		}
		// ';' and '=' would break the "name=%s;" command.
		if (nickName.contains(";") || nickName.contains("=")) {
			return false;
		}
		int length;
		try {
			// Counted in GBK, so a Chinese character takes two bytes: 8 Chinese characters or 16
			// ASCII ones fit.
			length = nickName.getBytes("GBK").length;
		} catch (UnsupportedEncodingException e) {
			// Without GBK the default charset counts instead, which can give a different length
			// for the same name.
			length = nickName.getBytes().length;
		}
		return length <= THIRD_DEV_NICKNAME_MAX_BYTES;
	}

	/**
	 * 解析设备返回的自定义语音列表，例如
	 * [{"nVoiceIndex":0,"nEnable":1,"cVoiceName":"hello"}]；也接受index/enable/name键名。
	 * 数据不是JSON数组时返回null。
	 */
	public static List<VoiceCustomizedBean> fromJsonArray(String json) {
		// An empty JSON array gives an empty list. Only input that is not an array gives null.
		List<VoiceCustomizedBean> list = new ArrayList<VoiceCustomizedBean>();
		JSONArray array;
		try {
			array = JSON.parseArray(json);
		} catch (JSONException e) {
			MyLog.e(TAG, "fromJsonArray: not a json array, " + json);
			return null;
		}
		if (array == null) {
			return null;
		}
		for (int i = 0; i < array.size(); i++) {
			JSONObject item = array.getJSONObject(i);
			// Null elements are skipped, so the list can be shorter than the array.
			if (item == null) {
				continue;
			}
			VoiceCustomizedBean bean = new VoiceCustomizedBean();
			// The n/c-prefixed key wins when both are present. A missing key gives 0 for the
			// numbers and null for the name.
			bean.setnVoiceIndex(item.containsKey("nVoiceIndex") ? item.getIntValue("nVoiceIndex")
					: item.getIntValue("index"));
			bean.setnEnable(item.containsKey("nEnable") ? item.getIntValue("nEnable")
					: item.getIntValue("enable"));
			bean.setcVoiceName(item.containsKey("cVoiceName") ? item.getString("cVoiceName")
					: item.getString("name"));
			list.add(bean);
		}
		return list;
	}
}
