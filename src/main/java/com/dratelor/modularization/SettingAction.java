/*
 * Routes requests from the MaAction routing layer, chosen by their "operation" value, to handlers
 * that edit devices, query device and alarm data, open screens or control the app's lifecycle.
 * Handlers that call JacJni first reset isTaskFinish, then start the request and park in
 * waitTaskFinish on mTaskLock. The response listener fills the shared builder and calls
 * notifyWaitThread to release the waiting thread, so the result is built only after the reply
 * arrives. Results use code 0 for success and code 1 for a failure or an unknown operation.
 */
package com.dratelor.modularization;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.dratelor.acct.ExtsDevInfo;
import com.dratelor.acct.UDevDevConfig;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.utils.ActivityManager;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.commons.AccountUtils;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.login.JVLoginGuideActivity;
import com.dratelor.main.JVMainActivity;
import com.dratelor.play.devsettings.ThirdAlarmDev;
import com.dratelor.request.JacJni;
import com.dratelor.alarm.ResponseListener;
import com.dratelor.web.JVWebViewActivity;
import com.dratelor.welcome.JVWelcomeActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Blocking handlers hand their work to JacJni callbacks, so the lock and flag below are shared
 * between a handler's thread and its listener.
 */
public class SettingAction extends MaAction {
	/**
	 * Monitor guarding isTaskFinish: waitTaskFinish waits on it and notifyWaitThread signals it.
	 */
	private final Object mTaskLock = new Object();
	/**
	 * Each blocking handler sets this to false before its request starts, and its listener sets it
	 * to true; a leftover true would let waitTaskFinish return before the builder is filled.
	 */
	private boolean isTaskFinish = false;

	@Override
	public boolean isAsync(Context context,
			HashMap<String, String> requestData) {
		// Reports true for every request, whatever the context or data.
		return true;
	}

	@Override
	public MaActionResult invoke(Context context,
			HashMap<String, String> requestData) {

		// Compared case-insensitively below; if the "operation" key is missing this is null, and
		// the first equalsIgnoreCase call throws a NullPointerException.
		String action = requestData.get("operation");

		if (action.equalsIgnoreCase("modify")) {
			return modifyPwd(requestData);
		} else if (action.equalsIgnoreCase("modifyIpPort")) {
			return modifyIpPort(requestData);
		} else if (action.equalsIgnoreCase("update")) {
			return checkDeviceUpdate(requestData);
		} else if (action.equalsIgnoreCase("getDevInfo")) {
			return checkDeviceInfo(requestData);
		} else if (action.equalsIgnoreCase("thirdDevices")) {
			String guid = requestData.get("guid");
			String list = requestData.get("list");
			return updateThirdDevices(guid, list);
		} else if (action.equalsIgnoreCase("jumpWebPage")) {
			String url = requestData.get("url");
			String title = requestData.get("title");
			return jumpWebpage(context, url, title);

		} else if (action.equalsIgnoreCase("updateAlarmMsgState")) {
			String guid = requestData.get("guid");
			String list = requestData.get("list");
			return updateAlarmMsgState(guid, list);
		} else if (action.equalsIgnoreCase("updateDeviceUseRate")) {
			// Integer.parseInt throws NumberFormatException if "deviceIndex" is missing or not
			// numeric, before updateDeviceUseRate runs.
			int position = Integer.parseInt(requestData
					.get("deviceIndex"));
			return updateDeviceUseRate(requestData, position);
		} else if (action.equalsIgnoreCase("combatkick")) {
			return handleCombatKick();

		} else if (action.equalsIgnoreCase("exitApp")) {
			return exitApp();
		} else if (action.equalsIgnoreCase("restartApp")) {
			return restartApp(context);
		} else if (action.equalsIgnoreCase("logout")) {
			return logout(context);
		} else if (action.equalsIgnoreCase("checkAppUpdate")) {
			return checkAppUpdate(context);

		} else if (action.equalsIgnoreCase("getAlarmList")) {
			String guid = requestData.get("guid");
			return getAlarmList(guid);

		} else if (action.equalsIgnoreCase("updateAlarmState")) {
			String guid = requestData.get("guid");
			String aguid = requestData.get("aguid");
			return updateAlarmState(guid, aguid);
		}

		// Any unrecognised operation falls through to code 1, with no message.
		return new MaActionResult.Builder().code(1).build();
	}

	private MaActionResult modifyPwd(HashMap<String, String> requestData) {
		final MaActionResult.Builder builder = new MaActionResult.Builder();
		String modifyDeviceId = requestData.get("guid");
		final String modifyName = requestData.get("user");
		final String modifyPwd = requestData.get("pwd");

		// There are three paths: AP-mode LAN connections keep passwords only in preferences,
		// visitor accounts edit the cached device list, and normal users edit on the server and
		// block until it replies.
		if (requestData.containsKey("isFromLanApConnect")
				&& requestData.get("isFromLanApConnect").equals(
						"true")) {
			Map<String, String> vectorMap = null;
			// The stored value is a JSON map from device id to password; the whole map is read,
			// updated and rewritten, so a new password for the same id replaces the old one.
			if (!TextUtils.isEmpty((String) MySharedPreference
					.getString("ap_device_pwd_map"))) {
				vectorMap = JSON.parseObject(MySharedPreference
						.getString("ap_device_pwd_map"),
						new TypeReference<Map<String, String>>() {
						});
			}
			// No stored value leaves the map null, so it starts empty and the first entry still
			// gets saved.
			if (vectorMap == null) {
				vectorMap = new HashMap<>();
			}
			vectorMap.put(modifyDeviceId, modifyPwd);
			MySharedPreference.putString("ap_device_pwd_map",
					JSON.toJSONString(vectorMap));
			MySharedPreference.getString("ap_device_pwd_map");
			// Nothing is sent to JacJni on this path, so success is reported immediately.
			builder.code(0);
		} else if (MySharedPreference.getBoolean("is_visitor", false)) {
			// 体验
			List<Device> deviceList = DeviceUtil.getDeviceList();
			int pos = DeviceUtil.getIndexByDevFullNo(modifyDeviceId);
			// pos indexes the list returned by getDeviceList; a negative pos or an empty list
			// means the device was not found, which gives code 1.
			if (deviceList != null && deviceList.size() != 0 && pos >= 0) {
				deviceList.get(pos).setUser(modifyName);
				deviceList.get(pos).setPwd(modifyPwd);
				// The edited list is serialised back to JSON before updateDeviceListJson is
				// called, so the stored list includes the new credentials.
				DeviceUtil.setDeviceListJson(JSON.toJSONString(deviceList));
				DeviceUtil.updateDeviceListJson();

				// 通知UI更新列表
				DeviceEvent devEvent = new DeviceEvent();
				// Every device edit in this class posts tag 5 so that listeners refresh the device
				// list.
				devEvent.setEventTag(5);
				EventBus.getDefault().post(devEvent);
				builder.code(0);
			} else {
				builder.code(1);
			}

		} else { // 正常用户编辑
			// This must be reset before editDevice starts; if it were reset afterwards, a fast
			// callback's true could be overwritten and waitTaskFinish would never return.
			isTaskFinish = false;

			final Device device = DeviceUtil
					.getDeviceByFullNo(modifyDeviceId);
			// Nickname, address and link mode are copied from the cached device so that only the
			// user and password change; if getDeviceByFullNo returns null, the getNickname call
			// above throws.
			UDevDevConfig config = new UDevDevConfig();
			config.nickname = device.getNickname();
			config.user = modifyName;
			config.pwd = modifyPwd;
			config.ip = device.getIp();
			config.port = device.getPort();
			config.linkMode = device.getLinkMode();
			JacJni.getInstance().editDevice(modifyDeviceId, config,
					new ResponseListener() {
						@Override
						public void onSuccess(String data, boolean cached) {
							// The cached device changes only after the server accepts the edit, so
							// an error leaves the local credentials as they were.
							device.setUser(modifyName);
							device.setPwd(modifyPwd);
							// 通知UI更新列表
							DeviceEvent devEvent = new DeviceEvent();
							devEvent.setEventTag(5);
							EventBus.getDefault().post(devEvent);
							builder.code(0);
							notifyWaitThread();
						}

						@Override
						public void onError(int code, String error) {
							builder.code(1).msg(error);
							notifyWaitThread();
						}
					});
			// Blocks until one of the callbacks calls notifyWaitThread; the builder is read only
			// after that.
			waitTaskFinish();
		}

		return builder.build();
	}

	private MaActionResult modifyIpPort(HashMap<String, String> requestData) {
		final MaActionResult.Builder builder = new MaActionResult.Builder();
		String modifyGuid = requestData.get("guid");
		final String ip = requestData.get("ip");
		final int modifyPort = Integer.parseInt(requestData
				.get("port"));
		isTaskFinish = false;
		final Device device = DeviceUtil.getDeviceByFullNo(modifyGuid);
		UDevDevConfig config = new UDevDevConfig();
		config.nickname = device.getNickname();
		config.user = device.getUser();
		config.pwd = device.getPwd();
		// A null or empty ip is sent as "", and the device is updated the same way on success.
		config.ip = TextUtils.isEmpty(ip) ? "" : ip;
		config.port = modifyPort;
		config.linkMode = device.getLinkMode();
		JacJni.getInstance().editDevice(modifyGuid, config,
				new ResponseListener() {
					@Override
					public void onSuccess(String data, boolean cached) {
						device.setIp(TextUtils.isEmpty(ip) ? "" : ip);
						device.setPort(modifyPort);
						// 通知UI更新列表
						DeviceEvent devEvent = new DeviceEvent();
						devEvent.setEventTag(5);
						EventBus.getDefault().post(devEvent);
						builder.code(0);
						notifyWaitThread();
					}

					@Override
					public void onError(int code, String error) {
						builder.code(1).msg(error);
						notifyWaitThread();
					}
				});
		waitTaskFinish();

		return builder.build();
	}

	private MaActionResult checkDeviceUpdate(HashMap<String, String> requestData) {
		isTaskFinish = false;
		final MaActionResult.Builder builder = new MaActionResult.Builder();

		ExtsDevInfo info = new ExtsDevInfo();
		info.deviceVersion = requestData.get("softVersion");
		// Type and product must be numeric strings, or parseInt throws before the request starts.
		info.deviceType = Integer.parseInt(requestData.get("type"));
		info.deviceSubType = Integer.parseInt(requestData
				.get("product"));
		JacJni.getInstance().getDevUpdateInfo(info, new ResponseListener() {

			@Override
			public void onSuccess(String data, boolean cached) {
				JSONObject json = JSONObject.parseObject(data);
				String version = "";
				// A reply without a "version" key gives data "", while object still carries the
				// whole parsed reply.
				if (json.containsKey("version")) {
					version = json.getString("version");
				}
				builder.code(0).data(version).object(json);
				notifyWaitThread();
			}

			@Override
			public void onError(int code, String error) {
				builder.code(1).msg(error);
				notifyWaitThread();
			}

		});

		waitTaskFinish();
		return builder.build();
	}

	private MaActionResult checkDeviceInfo(HashMap<String, String> requestData) {
		isTaskFinish = false;
		final MaActionResult.Builder builder = new MaActionResult.Builder();

		String deviceId = requestData.get("guid");
		JacJni.getInstance().getDevInfo(deviceId, new ResponseListener() {

			@Override
			public void onSuccess(String data, boolean cached) {
				JSONObject json = JSONObject.parseObject(data);
				// The whole parsed reply is returned as the object; nothing in it is extracted.
				builder.code(0).object(json);
				notifyWaitThread();
			}

			@Override
			public void onError(int code, String error) {
				builder.code(1).msg(error);
				notifyWaitThread();
			}

		});

		waitTaskFinish();
		return builder.build();
	}

	private MaActionResult updateThirdDevices(String guid, String list) {
		// No network call is made: the parsed list replaces the device's third-party alarm list in
		// memory only, and code 0 is returned whenever no exception is thrown.
		Device device = DeviceUtil.getDeviceByFullNo(guid);
		List<ThirdAlarmDev> playThirdAlarmDevList = JSON.parseArray(list,
				ThirdAlarmDev.class);
		device.setThirdDevList(playThirdAlarmDevList);
		MaActionResult.Builder builder = new MaActionResult.Builder();
		builder.code(0);
		return builder.build();
	}

	private MaActionResult jumpWebpage(Context context, final String url,
			String title) {
		// Code 0 is returned as soon as startActivity returns, without waiting for the page to
		// load.
		MaActionResult.Builder builder = new MaActionResult.Builder();
		Intent intent = new Intent();
		intent.setClass(context, JVWebViewActivity.class);
		// SINGLE_TOP reuses the web view if it is already at the top of the task instead of
		// stacking a second one.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		intent.putExtra("userId", AccountUtils.getInstance().getNewUserId());
        String userName = MySharedPreference.getString("UserName");
		intent.putExtra("lastLoginUser", userName);
		intent.putExtra("userPhone", AccountUtils.getInstance().getPhone());
		context.startActivity(intent);
		builder.code(0);
		return builder.build();
	}

	private MaActionResult updateAlarmMsgState(String guid, String list) {
		isTaskFinish = false;
		final MaActionResult.Builder builder = new MaActionResult.Builder();

		// The event with type 2 and the guid is posted before the server call, so listeners are
		// notified whether or not the update later succeeds.
		MsgEvent msgEvent = new MsgEvent(2);
		msgEvent.setGuid(guid);
		EventBus.getDefault().post(msgEvent);

		String deviceId = guid;
		// list is a JSON array of alarm ids, copied into a String[] for JacJni; for example,
		// ["a","b"] becomes {"a","b"}.
		List<String> ids = JSON.parseArray(list, String.class);
		int size = ids.size();
		String[] arrayToString = new String[size];
		for (int i = 0; i < size; i++) {
			arrayToString[i] = ids.get(i);
		}
		JacJni.getInstance().updateAlarmState(deviceId, arrayToString,
				new ResponseListener() {

					@Override
					public void onSuccess(String data, boolean cached) {
						builder.code(0);
						notifyWaitThread();
					}

					@Override
					public void onError(int code, String error) {
						builder.code(1).msg(error);
						notifyWaitThread();
					}

				});

		waitTaskFinish();
		return builder.build();
	}

	private MaActionResult updateDeviceUseRate(
			HashMap<String, String> requestData, int position) {
		List<Device> allDeviceList = null;
		List<Device> tempList = new ArrayList<Device>();
		allDeviceList = DeviceUtil.getDeviceList();
		// With "V1", devices whose guid isOctDev rejects are kept; with "V2", only those it
		// accepts; any other version uses the full list. For example, [A(oct), B, C(oct)] under V2
		// becomes [A, C], and position 1 picks C.
		if (requestData.get("version").equalsIgnoreCase(
				"V1")) {
			// With no scheduler, subscribe runs synchronously, so tempList is complete before
			// allDeviceList is replaced.
			Observable.from(allDeviceList)
					.filter(new Func1<Device, Boolean>() {
						@Override
						public Boolean call(Device device) {
							return !RegularUtil.isOctDev(device.getGuid());
						}
					}).subscribe(new Action1<Device>() {
						@Override
						public void call(Device device) {
							tempList.add(device);
						}
					});
			allDeviceList = tempList;
		} else if (requestData.get("version").equalsIgnoreCase(
				"V2")) {
			Observable.from(allDeviceList)
					.filter(new Func1<Device, Boolean>() {
						@Override
						public Boolean call(Device device) {
							return RegularUtil.isOctDev(device.getGuid());
						}
					}).subscribe(new Action1<Device>() {
						@Override
						public void call(Device device) {
							tempList.add(device);
						}
					});
			allDeviceList = tempList;
		}
		// position indexes the filtered list, not the full list; an out-of-range value throws
		// IndexOutOfBoundsException.
		Device device = allDeviceList.get(position);
		if (device != null) {
			device.setRate(device.getRate() + 1L); // +1之后的值只在内存中使用，不需要持久化
			// The refresh event is posted only when getOrder returns 2; otherwise the rate changes
			// without notifying the UI.
			if (DeviceUtil.getOrder() == 2) {
				// 通知UI更新列表
				DeviceEvent devEvent = new DeviceEvent();
				devEvent.setEventTag(5);
				EventBus.getDefault().post(devEvent);
			}
		}
		MaActionResult.Builder builder = new MaActionResult.Builder();
		builder.code(0);
		return builder.build();
	}

	private MaActionResult handleCombatKick() {
		// The work is delegated to the main activity found through ActivityManager, cast to
		// BaseActivity.
		BaseActivity activity = (BaseActivity) ActivityManager.getInstance()
				.getActivityByClass(JVMainActivity.class);
		activity.handleCombatKick();
		MaActionResult.Builder builder = new MaActionResult.Builder();
		builder.code(0);
		return builder.build();
	}

	private MaActionResult exitApp() {
		// The result is built only after doAppExit returns.
		MainApplicationLogic.getInstance().doAppExit();
		MaActionResult.Builder builder = new MaActionResult.Builder();
		builder.code(0);
		return builder.build();
	}

	private MaActionResult restartApp(Context context) {
		Intent intent = new Intent(context, JVWelcomeActivity.class);
		// CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, so both are set
		// here.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
		MaActionResult.Builder builder = new MaActionResult.Builder();
		builder.code(0);
		return builder.build();
	}

	private MaActionResult logout(Context context) {
		// 更改游客模式 状态
		MySharedPreference.putBoolean("guest_login_state", false);
		Intent gotoLoginIntent = new Intent();
		gotoLoginIntent.setClass(context, JVLoginGuideActivity.class);
		context.startActivity(gotoLoginIntent);

		MaActionResult.Builder builder = new MaActionResult.Builder();
		builder.code(0).data("");
		return builder.build();
	}

	@Deprecated
	private MaActionResult checkAppUpdate(Context context) {
		MaActionResult.Builder builder = new MaActionResult.Builder();
		builder.code(0).data("");
		return builder.build();
	}

	private MaActionResult getAlarmList(String guid) {
		isTaskFinish = false;
		MaActionResult.Builder builder = new MaActionResult.Builder();
		JacJni.getInstance().getAlarmList(guid, 0, -1,
				new ResponseListener() {

					@Override
					public void onSuccess(String data, boolean cached) {
						// The raw reply string, not parsed JSON, is returned as the object.
						builder.code(0).object(data);
						notifyWaitThread();
					}

					@Override
					public void onError(int code, String error) {
						builder.code(1).msg(error);
						notifyWaitThread();
					}

				});
		waitTaskFinish();

		return builder.build();
	}

	private MaActionResult updateAlarmState(String guid, String aguid) {
		isTaskFinish = false;
		final MaActionResult.Builder builder = new MaActionResult.Builder();
		// aguid is a comma-separated id list, so "a,b" becomes ["a","b"]; split drops trailing
		// empty strings, so "a," becomes ["a"].
		JacJni.getInstance().updateAlarmState(guid, aguid.split(","),
				new ResponseListener() {

					@Override
					public void onSuccess(String data, boolean cached) {
						builder.code(0).object(data);
						notifyWaitThread();
					}

					@Override
					public void onError(int code, String error) {
						builder.code(1).msg(error);
						notifyWaitThread();
					}

				});
		waitTaskFinish();

		return builder.build();
	}

	/**
	 * The flag is set under the lock before notifyAll, so a waiter that rechecks sees true; a
	 * signal sent before anyone waits is not lost, because the flag stays set.
	 */
	private void notifyWaitThread() {
		synchronized (mTaskLock) {
			isTaskFinish = true;
			mTaskLock.notifyAll();
		}
	}

	private void waitTaskFinish() {
		synchronized (mTaskLock) {
			// The loop rechecks the flag to absorb spurious wakeups; an interrupt is printed and
			// the wait resumes, so the method returns only after a callback has fired.
			while (!isTaskFinish) {
				try {
					mTaskLock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
