/*
 * Static helpers the play module uses to read data from, and push changes to, another module
 * through the LocalRouter. Requests always go to the provider named by
 * PlaySettings.getRequestModule(), with an action ("devices" or "settings"), an "operation" key
 * and string parameters. The device list is fetched once, filtered and cached in a static field;
 * getDeviceByGuid and getIndexByGuid search that cache, and clearDevices and setDeviceList replace
 * it. Most settings calls route the request, then run a SimpleTask through BackgroundHandler that
 * reads the response data in doInBackground and, in onFinish, treats code 1 as failure, showing
 * the message, and other codes as success. Routing exceptions are caught and logged.
 */
package com.dratelor.play.modularization;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play.R;
import com.dratelor.alarm.AlarmMsgBean;
import com.dratelor.alarm.ResponseExtendListener;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.SuperCommonUtils;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.play.base.BaseActivity;
import com.dratelor.play.bean.Device;
import com.dratelor.play.devsettings.JVDevSettingsVersionActivity;
import com.dratelor.play.devsettings.ThirdAlarmDev;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play.ui.JVPlayActivity;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.LocalRouter;
import com.spinytech.macore.router.RouterRequest;
import com.spinytech.macore.router.RouterResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 主应用跨应用桥接工具类
 * 功能说明：进行预览、回放模块与主模块的跨进程通信
 */
public class AppBridgeUtil {
	private static final String TAG = "AppBridgeUtil";
	/**
	 * Cached device list shared by every lookup here; null means not fetched yet, so the next
	 * getDeviceList call asks the other module again.
	 */
	private static List<Device> sDeviceList;
	private static List<AlarmMsgBean> sAlarmList;

	/**
	 * 注销预览、回放模块时需要清理保存的数据
	 */
	public static void clearDevices(){
		// The list is emptied in place before the reference is dropped, so a list returned earlier
		// by getDeviceList is emptied too.
		if (sDeviceList != null) {
			sDeviceList.clear();
			sDeviceList = null;
		}
	}

	/**
	 * Returns the cached list if there is one; otherwise asks the other module for it once and
	 * caches the filtered result.
	 */
	public static List<Device> getDeviceList(Context context){
		if (sDeviceList != null) {
			return sDeviceList;
		}
		
		try {
			// The guid is sent empty, and the version comes from PlaySettings.
			RouterResponse response =  LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, RouterRequest.obtain(context)
					.provider(PlaySettings.getInstance().getRequestModule())
					.action("devices")
					.data("version", PlaySettings.getInstance().getVersion())
					.data("guid", ""));
			// Empty response data leaves the cache null, so null is returned and the next call
			// asks again.
			if (!TextUtils.isEmpty(response.getData())) {
				sDeviceList = JSON.parseArray(response.getData()  , Device.class);
				// A parse that yields null is cached as an empty list, so later calls return it
				// without routing again.
				if (sDeviceList == null) {
					sDeviceList = new ArrayList<Device>();
				}else{
					// Builds a new list without the devices that isOctDev accepts, so those
					// devices never reach the cache or the lookups below.
					List<Device> deviceListV1 = new ArrayList<Device>();
					for(int i=0;i<sDeviceList.size();i++){
						if(!isOctDev(sDeviceList.get(i).getGuid())){
							deviceListV1.add(sDeviceList.get(i));
						}
					}
					sDeviceList = deviceListV1;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			SuperCommonUtils.printError( TAG, e );
		}
		// May be null after a failed or empty request; callers must check.
		return sDeviceList;
	}

	/**
	 * 号码以数字开头的设备，获取设备列表时会被过滤掉
	 */
	public static boolean isOctDev(String ystNum){
		boolean isOctDev = false;
		// The number must be non-empty and non-null, since charAt(0) throws otherwise. Example:
		// "123" starts with '1', so it returns true and is filtered out of the list; "A123"
		// returns false and is kept.
		char firstC = ystNum.charAt(0);
		if(firstC <= '9' && firstC >= '0'){//第一位是数字
			isOctDev = true;
			MyLog.e("isOctDev", "ystNum="+ystNum+";isOctDev="+isOctDev);
		}else{
			MyLog.e("isOctDev", "ystNum="+ystNum+";isOctDev="+isOctDev);
		}
		return isOctDev;
	}
	
	
	/**
	 * In guest mode only a toast is shown and no request is made. Otherwise the alarm list reaches
	 * the listener as a string from onFinish.
	 */
	public static void  getAlarmListInfo(final Context context,final String guid,final ResponseExtendListener responseExtendListener){
		if (PlaySettings.getInstance().isFromGuestModule()) {
			ToastUtil.show(context, R.string.guest_not_support_func);
		}else{
			// The cast is outside the try, so a context that is not a JVPlayActivity throws
			// straight to the caller.
			final JVPlayActivity activity = (JVPlayActivity)context;
			try {
				final RouterResponse response =  LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, RouterRequest.obtain(context)
						.provider(PlaySettings.getInstance().getRequestModule())
						.action("settings")
						.data("operation", "getAlarmList")
						.data("guid", guid));
				
				// The response data is read in doInBackground; onFinish then branches on the
				// response code.
				SimpleTask mTask = new SimpleTask() {
					@Override
					public void doInBackground() {
						try {
							response.getData();
						}catch (Exception e){
							e.printStackTrace();
						}
					}
					
					@Override
					public void onFinish(boolean cancel) {
						try {
							int code = response.getCode();
							// Code 1 shows the message and calls onError; any other code is passed
							// to onSuccess with false as the second argument.
							if (code == 1) {
								ToastUtil.show(activity, response.getMessage());
								responseExtendListener.onError(code,response.getMessage());
							} else {
								// If the response object is null, toString throws inside the try,
								// so the listener gets neither callback.
								responseExtendListener.onSuccess(response.getObject().toString(),false);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				};
				BackgroundHandler.execute(mTask);
			} catch (Exception e) {
				e.printStackTrace();
				SuperCommonUtils.printError( TAG, e );
			}
		}
	}
	/**
	 * Marks one alarm (aguid) of a device (guid) in the other module; on success the result is
	 * broadcast through EventBus.
	 */
	public static void updateAlarmState(final Context context,final String guid,final String aguid){
		try {
			final RouterResponse response =  LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, RouterRequest.obtain(context)
					.provider(PlaySettings.getInstance().getRequestModule())
					.action("settings")
					.data("operation", "updateAlarmState")
					.data("guid", guid)
					.data("aguid", aguid));

			SimpleTask mTask = new SimpleTask() {
				@Override
				public void doInBackground() {
					try {
						response.getData();
					}catch (Exception e){
						e.printStackTrace();
					}
				}

				@Override
				public void onFinish(boolean cancel) {
					try {
						int code = response.getCode();
						// Unlike the other callbacks here, only code 0 counts as success. It posts
						// a MsgEvent of type 3 with the aguid set.
						if (code == 0) {
							MsgEvent msgEvent = new MsgEvent(3);
							msgEvent.setAguid(aguid);
							EventBus.getDefault().post(msgEvent);
						} 
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			BackgroundHandler.execute(mTask);
		} catch (Exception e) {
			e.printStackTrace();
			SuperCommonUtils.printError( TAG, e );
		}
	}
	
	
	public static void setDeviceList(List<Device> deviceList){
		// A previous list other than the new one is cleared first, so anyone still holding it sees
		// it emptied; the cached list passed back in is kept.
		if (deviceList != sDeviceList) {
			clearDevices();
		}
		sDeviceList = deviceList;
	}

	/**
	 * Matches on getGuid with TextUtils.equals, which allows null on either side; returns the
	 * first match, or null when nothing is cached or nothing matches.
	 */
	public static Device getDeviceByGuid(String guid) {
		if (sDeviceList == null || sDeviceList.size() == 0){
			return null;
		}
		Device tempDev = null;
		int len = sDeviceList.size();
		for (int i=0; i<len; i++) {
			Device device = sDeviceList.get(i);
			if (TextUtils.equals(device.getGuid(), guid)) {
				tempDev = device;
				break;
			}
		}
		return tempDev;
	}
	
	/**
	 * Matches on getFullNo, not getGuid, and ignores case. Returns -1 when nothing is cached or
	 * nothing matches.
	 */
	public static int getIndexByGuid(String guid) {
		int index = -1;
		if (sDeviceList == null || sDeviceList.size() == 0){
			return index;
		}
		for (int i = 0; i < sDeviceList.size(); i++) {
			// guid must not be null, since equalsIgnoreCase is called on it.
			if (guid.equalsIgnoreCase(sDeviceList.get(i).getFullNo())){
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * 修改设备用户名、密码
	 * 
	 * @param   context
	 * @param   device
	 * @param   user
	 * @param   pwd
	 */
	public static void modifyDeviceUserPwd(final Context context,final Device device, final String user, 
			final String pwd,final int connectIndex) {
		// context must be a BaseActivity; the cast and the saving dialog come before the try.
		final BaseActivity activity = (BaseActivity) context;
		activity.createDialog(R.string.dialog_saveing, false);
		try {
			String guid = device.getFullNo();
			boolean isFromLanApConnect = device.isFromLanApConnect();
			// The LAN/AP connect flag is sent as the string "true" or "false", since request data
			// holds strings.
			final RouterResponse response =  LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, RouterRequest.obtain(context)
					.provider(PlaySettings.getInstance().getRequestModule())
					.action("settings")
					.data("operation", "modify")
					.data("guid", guid)
					.data("user", user)
					.data("pwd", pwd)
					.data("isFromLanApConnect", isFromLanApConnect ? "true" : "false"));
			
			SimpleTask mTask = new SimpleTask() {
				@Override
				public void doInBackground() {
					try {
						response.getData();
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				
				@Override
				public void onFinish(boolean cancel) {
					try {
						if (response.getCode() == 1) {
							ToastUtil.show(activity, response.getMessage());
						} else {
							// Only after the other module reports success are the local Device
							// fields updated and the activity notified with the connect index.
							device.setUser(user);
							device.setPwd(pwd);
							Log.e(TAG,"NVR修改onNotify  connectIndex ="+connectIndex);
							activity.onNotify(4363, connectIndex, 0, null);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// This sits after the try/catch, so the dialog is dismissed even when handling
					// the response throws.
					activity.dismissDialog();
				}
			};
			BackgroundHandler.execute(mTask);
			
		} catch (Exception e) {
			e.printStackTrace();
			SuperCommonUtils.printError( TAG, e );
		}
	}

	/**
	 * 修改设备IP、port
	 * 
	 * @param   context
	 * @param   device
	 * @param   ip
	 * @param   port
	 */
	public static void modifyDeviceIpPort(final Context context,final Device device, final String ip, 
			final String port,final int connectIndex) {
		// Same flow as modifyDeviceUserPwd, sending ip and port under the "modifyIpPort"
		// operation.
		final BaseActivity activity = (BaseActivity) context;
		activity.createDialog(R.string.dialog_saveing, false);
	
		try {
			final RouterResponse response =  LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, RouterRequest.obtain(context)
					.provider(PlaySettings.getInstance().getRequestModule())
					.action("settings")
					.data("operation", "modifyIpPort")
					.data("guid", device.getFullNo())
					.data("ip", ip)
					.data("port", port));
			
			SimpleTask mTask = new SimpleTask() {
				
				@Override
				public void doInBackground() {
					try {
						response.getData();
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				
				@Override
				public void onFinish(boolean cancel) {
					try {
						if (response.getCode() == 1) {
							ToastUtil.show(activity, response.getMessage());
						} else {
							device.setIp(ip);
							// A port that is not an integer throws here after the IP was already
							// set, so onNotify is skipped; the dialog is still dismissed below.
							device.setPort(Integer.parseInt(port));
							Log.e(TAG,"NVR修改onNotify  connectIndex ="+connectIndex);
							activity.onNotify(4363, connectIndex, 0, null);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					activity.dismissDialog();
				}
			};
			BackgroundHandler.execute(mTask);
	
		} catch (Exception e) {
			e.printStackTrace();
			SuperCommonUtils.printError( TAG, e );
		}
	}

	/**
	 * 检测设备是否有更新
	 * 
	 * @param   context
	 * @param   deviceVersion
	 * @param   deviceType:产品类型
	 * @param   deviceSubType:产品细分类型
	 */
	public static void checkDeviceUpdate(final Context context,
			final String deviceVersion, final int deviceType,
			final int deviceSubType) {
	
		if (PlaySettings.getInstance().isFromGuestModule()) {
			ToastUtil.show(context, R.string.guest_not_support_func);
		} else {
			// context must be a JVDevSettingsVersionActivity. The loading dialog shows an empty
			// message.
			final JVDevSettingsVersionActivity activity = (JVDevSettingsVersionActivity) context;
			activity.createDialog("", false);
			try {
				final RouterResponse response =  LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, RouterRequest.obtain(context)
						.provider(PlaySettings.getInstance().getRequestModule())
						.action("settings")
						.data("operation", "update")
						.data("softVersion", deviceVersion)
						.data("type", String.valueOf(deviceType))
						.data("product", String.valueOf(deviceSubType)));
				SimpleTask mTask = new SimpleTask() {
					@Override
					public void doInBackground(){
						try {
							response.getData();
						}catch (Exception e){
							e.printStackTrace();
						}
					}
					
					@Override
					public void onFinish(boolean cancel) {
						try {
							if (response.getCode() == 1) {
								ToastUtil.show(activity, response.getMessage());
							} else {
								// The response data is the server's newest version string,
								// compared with deviceVersion.
								String longestVersion = response.getData();
								// Empty data shows "version null". A compareVersion result of zero
								// or less shows "already latest". Only a positive result passes
								// the response object, cast to a JSONObject, to showUpdate.
								if (TextUtils.isEmpty(longestVersion)) {
									ToastUtil.show(activity, R.string.devset_version_null);
								} else if (SuperCommonUtils.compareVersion(longestVersion, deviceVersion) <= 0) {
									ToastUtil.show(activity, R.string.devset_version_latest);
								} else {
									JSONObject json = (JSONObject) response.getObject();
									activity.showUpdate(json);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						activity.dismissDialog();
					}
				};
				BackgroundHandler.execute(mTask);
				
			} catch (Exception e) {
				e.printStackTrace();
				SuperCommonUtils.printError( TAG, e );
			}
	
		}
	}

	/**
	 * 获取设备详情
	 * 
	 * @param   context
	 * @param   guid
	 */
	public static void checkDeviceInfo(final Context context,  final String guid) {
	
		if (PlaySettings.getInstance().isFromGuestModule()) {
			ToastUtil.show(context, R.string.guest_not_support_func);
		} else {
			// Same flow as checkDeviceUpdate; on success the response object is shown through
			// showInfo.
			final JVDevSettingsVersionActivity activity = (JVDevSettingsVersionActivity) context;
			activity.createDialog("", false);
			try {
				final RouterResponse response =  LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, RouterRequest.obtain(context)
						.provider(PlaySettings.getInstance().getRequestModule())
						.action("settings")
						.data("operation", "getDevInfo")
						.data("guid", guid));

				SimpleTask mTask = new SimpleTask() {
					@Override
					public void doInBackground(){
						try {
							response.getData();
						}catch (Exception e){
							e.printStackTrace();
						}
					}
					
					@Override
					public void onFinish(boolean cancel) {
						try {
							if (response.getCode() == 1) {
								ToastUtil.show(activity, response.getMessage());
							} else {
								JSONObject json = (JSONObject) response.getObject();
								activity.showInfo(json);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						activity.dismissDialog();
					}
				};
				BackgroundHandler.execute(mTask);

			} catch (Exception e) {
				e.printStackTrace();
				SuperCommonUtils.printError( TAG, e );
			}
		}
	}

	/**
	 * 设置三方报警设备
	 * 
	 * @param   thirdAlarmDevs
	 */
	public static void setThirdDevices(Context context,  final String guid,
			ArrayList<ThirdAlarmDev> thirdAlarmDevs) {
		// The list is serialized to a JSON array string, since request data holds strings.
		final String dataJson = JSON.toJSONString(thirdAlarmDevs);
		try {
			// The response is ignored: no code check and no callback.
			LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, RouterRequest.obtain(context)
					.provider(PlaySettings.getInstance().getRequestModule())
					.action("settings")
					.data("operation", "thirdDevices")
					.data("guid", guid)
					.data("list", dataJson));

		} catch (Exception e) {
			e.printStackTrace();
			SuperCommonUtils.printError( TAG, e );
		}
	}

	public static  void jumpWebPage(Context context,HashMap<String, String> data) {
		try {
			// Each entry of data is added to the request after the operation key; a null map
			// throws and is caught below.
			RouterRequest request = RouterRequest.obtain(context);
			request.provider(PlaySettings.getInstance().getRequestModule()).action("settings");
			request.data("operation", "jumpWebPage");
			// 将所有参数原样传给主模块
			Iterator< Map.Entry<String, String>> iter =  data.entrySet().iterator();
			  while( iter.hasNext() ){
				 Map.Entry<String, String> entry =  iter.next();
			    String key = entry.getKey();
			    String val = entry.getValue();
			    request.data(key,val);
			  }
			LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, request);
		} catch (Exception e) {
			e.printStackTrace();
			SuperCommonUtils.printError( TAG, e );
		}
	}

	/**
	 * 更新报警信息状态，成功后清空 aguids
	 * 
	 * @param   guid
	 * @param   aguids
	 */
	public static void updateAlarmMsgState(final Context context, String guid,
			final List<String> aguids) {
		// The ids are serialized before routing, so clearing the list later does not change what
		// was sent.
		String dataJson = JSON.toJSONString(aguids);
		try {
			final RouterResponse response =  LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, RouterRequest.obtain(context)
					.provider(PlaySettings.getInstance().getRequestModule())
					.action("settings")
					.data("operation", "updateAlarmMsgState")
					.data("guid", guid)
					.data("list", dataJson));
			SimpleTask mTask = new SimpleTask() {
			@Override
			public void doInBackground(){
				try {
					response.getData();
				}catch (Exception e){
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFinish(boolean cancel) {
				try {
					// Any code other than 1 clears the caller's list in place, so after success
					// the same list object is empty.
					if (response.getCode() != 1) {
						aguids.clear();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			};
			BackgroundHandler.execute(mTask);
		} catch (Exception e) {
			e.printStackTrace();
			SuperCommonUtils.printError( TAG, e );
		}
	}

	/**
	 * 更新使用频率
	 * 
	 * @param   deviceIndex
	 */
	public static void updateDeviceUseRate(final Context context, int deviceIndex) {
		try {
			// The device index is sent as a string; the response is ignored.
			LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, RouterRequest.obtain(context)
					.provider(PlaySettings.getInstance().getRequestModule())
					.action("settings")
					.data("operation", "updateDeviceUseRate")
					.data("version", PlaySettings.getInstance().getVersion())
					.data("deviceIndex", String.valueOf(deviceIndex)));
		} catch (Exception e) {
			e.printStackTrace();
			SuperCommonUtils.printError( TAG, e );
		}
	}

	public static void handleCombatKick(final Context context) {
		try {
			// Only the operation key is sent, and the response is ignored.
			LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, RouterRequest.obtain(context)
					.provider(PlaySettings.getInstance().getRequestModule())
					.action("settings")
					.data("operation", "combatkick"));
		} catch (Exception e) {
			e.printStackTrace();
			SuperCommonUtils.printError( TAG, e );
		}
	}

}
