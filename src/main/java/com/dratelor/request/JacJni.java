/*
 * Wraps the native account and device SDK in ClientSDK as one process-wide singleton that the rest
 * of the app calls for login, registration, devices, channels, ads, feedback and alarm records.
 * Nearly every public method follows one pattern: it derives a task name and returns at once if
 * RequestHandler reports a task of that name still executing. Otherwise it wraps a single
 * ClientSDK call in a RequestBuilder whose onWork performs it, and hands that builder, carrying
 * the caller's listener, to RequestHandler.execute. Shared fields (language, product, platform,
 * push system) are set at construction and by updateCurrentLan, and are read when requests are
 * built or run. initSdk must run before the SDK calls, and the SDK writes account data back
 * through WriteCache, which setDefaultValue reads as the cache passed to JAC_InitSDK.
 */
package com.dratelor.request;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dratelor.acct.AcctProperty;
import com.dratelor.acct.ClientSDK;
import com.dratelor.acct.EventHandler;
import com.dratelor.acct.ExtsAdCurrentVer;
import com.dratelor.acct.ExtsAdList;
import com.dratelor.acct.ExtsAppCurrentVer;
import com.dratelor.acct.ExtsAppVersionInfo;
import com.dratelor.acct.ExtsDevInfo;
import com.dratelor.acct.ExtsDevOnlineInfo;
import com.dratelor.acct.ExtsDevUpdateInfo;
import com.dratelor.acct.ExtsGetWebLinkParam;
import com.dratelor.acct.ExtsGetWebLinkResult;
import com.dratelor.acct.ExtsPortalCurrentVer;
import com.dratelor.acct.ExtsPortalInfo;
import com.dratelor.acct.PushAlarmInfo;
import com.dratelor.acct.UDevAddDev;
import com.dratelor.acct.UDevAddDevResult;
import com.dratelor.acct.UDevDevChannel;
import com.dratelor.acct.UDevDevConfig;
import com.dratelor.acct.UDevDevProperty;
import com.dratelor.alarm.ResponseListener;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.bean.Device;
import com.dratelor.commons.AdUtils;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.person.consts.OEMConsts;

/**
 * Implements EventHandler so it can pass itself to JAC_InitSDK as the handler whose WriteCache the
 * SDK calls.
 */
public class JacJni implements EventHandler {
	public static final String TAG = "JacJni";
	/**
	 * Language index sent with requests; it stays 0 until updateCurrentLan runs.
	 */
	private int mCurrentLan;
	private String mProduct;
	/**
	 * Client type sent with login, registration, app version and ad requests; setDefaultValue
	 * fixes it at 1.
	 */
	private int mPlatfrom;
	/**
	 * Push system value, passed only to the login call; setDefaultValue fixes it at 1.
	 */
	private int mPushSys;
	/**
	 * Account cache read from preferences once, at construction, and handed to JAC_InitSDK;
	 * WriteCache updates the stored preference but not this field.
	 */
	private String mAccountCache;
	/**
	 * Set only by initSdk: true only when JAC_InitSDK returned 0.
	 */
	private boolean isInitSdk;
	final String mServerUrlCn = "http://acct-cn.cloudacct.example:6798/pub/servers";
	final String mServerUrlUs = "http://acct-us.cloudacct.example:6798/pub/servers";
	/**
	 * Server list address, chosen once in the constructor: the CN address when
	 * OEMConsts.BOOLEAN_CHINA_SEVICE is true, the US address otherwise.
	 */
	String mServerUrl;

	private JacJni() {
		mServerUrl = OEMConsts.BOOLEAN_CHINA_SEVICE ? mServerUrlCn : mServerUrlUs;
		setDefaultValue();
	}

	/**
	 * Holder class: the JVM initialises it, and so constructs INSTANCE, only on the first
	 * getInstance call, which gives lazy, thread-safe creation without locking.
	 */
	private static class SingletonLoader {
		private static final JacJni INSTANCE = new JacJni();
	}

	public static JacJni getInstance() {
		return SingletonLoader.INSTANCE;
	}

	/**
	 * Loads the account cache from shared preferences under "account_cache" and the product name
	 * from OEMConsts.OEM_NAME, and sets platform and push system to 1.
	 */
	private void setDefaultValue() {
		mAccountCache = MySharedPreference.getString("account_cache");
		mProduct = OEMConsts.OEM_NAME;
		mPlatfrom = 1;
		mPushSys = 1;
	}

	/**
	 * 获取当前语言
	 */
	public void updateCurrentLan() {
		// Shifts the configured language down by one, e.g. a ConfigUtil value of 1 becomes index
		// 0. Call it before requests that send the language, because they read mCurrentLan when
		// they are built or run.
		mCurrentLan = ConfigUtil.getLanguage() - 1;
	}

	/**
	 * 初始化 SDK
	 */
	public void initSdk() {
		// Initialises the SDK with the chosen server address, the cached account data, the literal
		// 30 and this object as event handler.
		int result = ClientSDK.JAC_InitSDK(mServerUrl, mAccountCache, 30, this);
		String version = ClientSDK.JAC_GetVersion();
		MyLog.v(TAG, "\r\n");
		MyLog.v(TAG, "//------------------------------------");
		MyLog.v(TAG, "//----" + "INIT START" + "-----");
		MyLog.v(TAG, "//------------------------------------");
		MyLog.v(TAG, "initSdk:" + result + ", version:" + version);
		// Only a zero result counts as success; isInitSdk() reports this flag.
		isInitSdk = result == 0;
	}

	/**
	 * 释放 SDK
	 */
	public void releaseSdk() {
		// Releases the native SDK; this call does not change the isInitSdk flag.
		ClientSDK.JAC_ReleaseSDK();
		MyLog.v(TAG, "releaseSdk");
	}

	/**
	 * 设置输出日志
	 *
	 * @param level 日志等级
	 */
	public void enableLog(int level) {
		// The SDK writes its log at the given level to AppConsts.LOG_ACCOUNT_PATH.
		ClientSDK.JAC_EnableLog(level, AppConsts.LOG_ACCOUNT_PATH);
		MyLog.v(TAG, "enableLog");
	}

	/**
	 * 获取最近一次的错误码
	 *
	 * @return 错误码
	 */
	public int getLastErrorCode() {
		// Returns the SDK's last recorded error code; pass it to getErrorMsg for readable text.
		return ClientSDK.JAC_GetLastError();
	}

	/**
	 * 获取错误信息
	 *
	 * @param errorCode 错误码
	 * @return 错误信息
	 */
	public String getErrorMsg(int errorCode) {
		// Turns an SDK error code into its message through the package's Error class.
		return Error.getErrorMsg(errorCode);
	}

	/**
	 * 账号是否已经登录
	 *
	 * @return true:已登录;false:未登录
	 */
	public boolean isLogin() {
		boolean isLogin = false;
		// Runs on the caller's thread. A result of 0 means logged in; any other code is logged
		// with its message and treated as not logged in.
		int result = ClientSDK.JAC_USER_IsLoggedIn();
		if (result == 0) {
			isLogin = true;
		} else {
			MyLog.e(TAG, getErrorMsg(result));
		}
		return isLogin;
	}

	/**
	 * 登录
	 *
	 * @param aid      登录账号
	 * @param pwd      密码
	 * @param cguid    客户端标识
	 * @param listener 返回监听
	 */
	public void doLogin(final String aid, final String pwd, final String cguid, final boolean isForce, ResponseListener listener) {
		// When a task named "doLogin" is still executing, the method returns without passing this
		// listener anywhere, so a second call made meanwhile gets no callback from that second
		// call.
		if (!RequestHandler.checkRequestTaskIsExecuting("doLogin")) {
			RequestBuilder builder = new RequestBuilder("doLogin", listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					// Adds the current language, product, platform and push system from the shared
					// fields to the caller's credentials, client id and force flag.
					int result = ClientSDK.JAC_USER_Login(aid, pwd, mCurrentLan, mProduct, mPlatfrom, cguid, mPushSys, isForce);
					return result;
				}
			});
			// Hands the builder, which holds the task name, the listener and the work, to
			// RequestHandler.
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 登出
	 *
	 * @param listener 返回监听
	 */
	public void doLogout(ResponseListener listener) {
		if (!RequestHandler.checkRequestTaskIsExecuting("doLogout")) {
			RequestBuilder builder = new RequestBuilder("doLogout", listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					int result = ClientSDK.JAC_USER_Logout();
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 快速登出
	 */
	public void doQuickLogout() {
		// Runs on the caller's thread with no listener and no duplicate check, unlike doLogout.
		ClientSDK.JAC_USER_RapidLogout();
	}

	/**
	 * 用户是否存在
	 *
	 * @param aid      登录账号
	 * @param listener 返回监听
	 */
	public void checkUserExist(final String aid, ResponseListener listener) {
		if (!RequestHandler.checkRequestTaskIsExecuting("checkUserExist")) {
			RequestBuilder builder = new RequestBuilder("checkUserExist", listener, new RequestBuilder.OnRequestListener<Boolean>() {
				@Override
				public Boolean onWork() {
					// The Boolean from JAC_USER_Exist is passed on unchanged as the task result.
					Boolean isExist = ClientSDK.JAC_USER_Exist(aid);
					return isExist;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 发送验证码
	 *
	 * @param aid
	 * @param bindType
	 * @param usage
	 * @param route
	 * @param ttl
	 * @param listener
	 */
	public void sendVeriyCode(final String aid, final String bindType, final int usage, final int route, final int ttl, ResponseListener listener) {
		if (!RequestHandler.checkRequestTaskIsExecuting("sendVeriyCode")) {
			RequestBuilder builder = new RequestBuilder("sendVeriyCode", listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					// Adds the current language and product to the caller's arguments; usage,
					// route and ttl are forwarded as given.
					int result = ClientSDK.JAC_USER_SendSecCode(aid, bindType, usage, route, mCurrentLan, ttl, mProduct);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 注册
	 *
	 * @param mail
	 * @param phone
	 * @param pwd
	 * @param veriyCode
	 * @param location
	 * @param listener
	 */
	public void doRegister(final String mail, final String phone, final String pwd, final String veriyCode, final String location, ResponseListener listener) {
		if (!RequestHandler.checkRequestTaskIsExecuting("doRegister")) {
			RequestBuilder builder = new RequestBuilder("doRegister", listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					// Sends both mail and phone together; product and platform come from the
					// shared fields.
					int result = ClientSDK.JAC_USER_Register(mail, phone, pwd, veriyCode, mProduct, mPlatfrom, location);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 更改密码
	 *
	 * @param oldPwd
	 * @param newPwd
	 * @param listener
	 */
	public void modifyPwd(final String oldPwd, final String newPwd, ResponseListener listener) {
		if (!RequestHandler.checkRequestTaskIsExecuting("modifyPwd")) {
			RequestBuilder builder = new RequestBuilder("modifyPwd", listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					// Old and new password are passed straight to the SDK; the integer result
					// becomes the task result.
					int result = ClientSDK.JAC_USER_ModifyPwd(oldPwd, newPwd);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 找回密码
	 *
	 * @param aid
	 * @param newPwd
	 * @param veriyCode
	 * @param listener
	 */
	public void findPwd(final String aid, final String newPwd, final String veriyCode, ResponseListener listener) {
		if (!RequestHandler.checkRequestTaskIsExecuting("findPwd")) {
			RequestBuilder builder = new RequestBuilder("findPwd", listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					int result = ClientSDK.JAC_USER_ResetPwd(aid, newPwd, veriyCode, true);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 绑定邮箱
	 *
	 * @param mail
	 * @param secCode
	 * @param listener
	 */
	public void bindMail(final String mail, final String secCode, ResponseListener listener) {
		if (!RequestHandler.checkRequestTaskIsExecuting("bindMail")) {
			RequestBuilder builder = new RequestBuilder("bindMail", listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					int result = ClientSDK.JAC_USER_BindMail(mail, secCode);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 绑定手机
	 *
	 * @param phone
	 * @param secCode
	 * @param listener
	 */
	public void bindPhone(final String phone, final String secCode, ResponseListener listener) {
		if (!RequestHandler.checkRequestTaskIsExecuting("bindPhone")) {
			RequestBuilder builder = new RequestBuilder("bindPhone", listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					int result = ClientSDK.JAC_USER_BindPhone(phone, secCode);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 获取账号属性
	 *
	 * @param flags
	 * @param threadName
	 * @param listener
	 */
	public void getProperty(final int flags, final String threadName, ResponseListener listener) {
		// The duplicate check and task key use the caller's threadName, so getProperty calls with
		// different names can run together while a call reusing a running name is dropped.
		if (!RequestHandler.checkRequestTaskIsExecuting(threadName)) {
			RequestBuilder builder = new RequestBuilder(threadName, listener, new RequestBuilder.OnRequestListener<AcctProperty>() {
				@Override
				public AcctProperty onWork() {
					AcctProperty result = ClientSDK.JAC_USER_GetProperty(flags);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 修改账号昵称
	 *
	 * @param nickname
	 * @param listener
	 */
	public void setProperty(final String nickname, ResponseListener listener) {
		if (!RequestHandler.checkRequestTaskIsExecuting("setProperty")) {
			RequestBuilder builder = new RequestBuilder("setProperty", listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					int result = ClientSDK.JAC_USER_SetProperty(nickname);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/***************************************************** device *************************************************/

	/**
	 * 获取设备列表
	 *
	 * @param useCache
	 * @param listener
	 */
	public void getDeviceList(boolean useCache, int cacheType, ResponseListener listener) {
		if (!RequestHandler.checkRequestTaskIsExecuting("getDeviceList")) {
			RequestBuilder builder = new RequestBuilder("getDeviceList", listener, new RequestBuilder.OnRequestListener<UDevDevProperty[]>() {
				@Override
				public UDevDevProperty[] onWork() {
					// Requests the list with the flag value 0x07, the same value
					// getSingleDeviceSyn and getDevInfo use.
					UDevDevProperty[] deviceArray = ClientSDK.JAC_UDev_GetDevList(0x07);
					return deviceArray;
				}
			});
			// The cache type is set only when useCache is true; otherwise cacheType is ignored.
			builder.setUseCache(useCache);
			if (useCache) {
				builder.setUseCacheType(cacheType);
			}
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 获取单个设备信息(同步)
	 *
	 * @param guid
	 */
	public String getSingleDeviceSyn(final String guid) {
		// Blocking variant: runs on the caller's thread and returns the device serialised to JSON
		// by fastjson, or null when the SDK returns null.
		UDevDevProperty result = ClientSDK.JAC_UDev_GetDev(guid, 0x07);
		return result != null ? JSON.toJSONString(result) : null;
	}

	/**
	 * 根据guid列表获取设备信息
	 *
	 * @param guids    guid列表
	 * @param listener 返回监听
	 */
	public void getDeviceState(final String[] guids, ResponseListener listener) {
		// Fixed task key, so only one online-state query runs at a time regardless of which guids
		// it covers.
		if (!RequestHandler.checkRequestTaskIsExecuting("getDeviceState")) {
			RequestBuilder builder = new RequestBuilder("getDeviceState", listener, new RequestBuilder.OnRequestListener<ExtsDevOnlineInfo[]>() {
				@Override
				public ExtsDevOnlineInfo[] onWork() {
					ExtsDevOnlineInfo[] deviceArray = ClientSDK.JAC_EXTS_GetDevOnlineInfo(guids);
					return deviceArray;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 添加设备
	 *
	 * @param guid         设备guid
	 * @param userName     设备访问用户名
	 * @param password     设备访问密码
	 * @param channelCount 通道数
	 * @param nickName     设备昵称
	 * @param listener
	 */
	public void addDevice(final String guid, final String userName, final String password, final int channelCount, final String nickName, ResponseListener listener) {
		// Task key includes the guid, e.g. guid "G1" gives "addDevice-G1", so adds for different
		// devices can run together while a repeat for the same device is dropped.
		String taskName = TextUtils.concat("addDevice", "-", guid).toString();
		if (!RequestHandler.checkRequestTaskIsExecuting(taskName)) {
			RequestBuilder builder = new RequestBuilder(taskName, listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					int result = ClientSDK.JAC_UDev_AddDev(guid, userName, password, channelCount, nickName);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 批量添加设备
	 *
	 * @param devices  设备列表
	 * @param listener 返回监听
	 */
	public void addDevices(final Device[] devices, ResponseListener listener) {
		if (!RequestHandler.checkRequestTaskIsExecuting("addDevices")) {
			RequestBuilder builder = new RequestBuilder("addDevices", listener, new RequestBuilder.OnRequestListener<UDevAddDevResult[]>() {
				@Override
				public UDevAddDevResult[] onWork() {
					// devices must be non-null because its length is read here; each Device
					// becomes a UDevAddDev at the same index.
					int length = devices.length;
					UDevAddDev[] uDeviceArray = new UDevAddDev[length];
					for (int i = 0; i < length; i++) {
						Device device = devices[i];
						UDevAddDev uDevice = new UDevAddDev();
						uDevice.szGuid = device.getGuid();
						uDevice.szUser = device.getUser();
						uDevice.szPwd = device.getPwd();
						// The channel count is taken from Device.getChannel().
						uDevice.nChSum = device.getChannel();
						uDevice.szDnick = device.getNickname();
						uDeviceArray[i] = uDevice;
					}
					UDevAddDevResult[] result = ClientSDK.JAC_UDev_AddDevs(uDeviceArray);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * Guest variant: forwards caller-built UDevAddDev entries unchanged, under its own task key so
	 * it does not block addDevices.
	 */
	public void addGuestDevices(final UDevAddDev[] devices, ResponseListener listener) {
		if (!RequestHandler.checkRequestTaskIsExecuting("addGuestDevices")) {
			RequestBuilder builder = new RequestBuilder("addGuestDevices", listener, new RequestBuilder.OnRequestListener<UDevAddDevResult[]>() {
				@Override
				public UDevAddDevResult[] onWork() {
					UDevAddDevResult[] result = ClientSDK.JAC_UDev_AddDevs(devices);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 删除单个设备
	 *
	 * @param guid     设备guid
	 * @param listener 返回监听
	 */
	public void delDevice(final String guid, ResponseListener listener) {
		// Unlike addDevice the key is fixed, so while one delete runs, a delete of any other
		// device is dropped.
		if (!RequestHandler.checkRequestTaskIsExecuting("delDevice")) {
			RequestBuilder builder = new RequestBuilder("delDevice", listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					int result = ClientSDK.JAC_UDev_DelDev(guid);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 批量删除设备
	 *
	 * @param guids    设备guid列表
	 * @param listener 返回监听
	 */
	public void delDevices(final String[] guids, ResponseListener listener) {
		if (!RequestHandler.checkRequestTaskIsExecuting("delDevices")) {
			RequestBuilder builder = new RequestBuilder("delDevices", listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					int result = ClientSDK.JAC_UDev_DelDevs(guids);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/****
	 * 编辑单个设备信息
	 *
	 * @param guid          设备guid
	 * @param config        编辑的设备内容
	 * @param listener 返回监听
	 */
	public void editDevice(final String guid, final UDevDevConfig config, ResponseListener listener) {
		// Fixed key again: only one device edit runs at a time; the config object is forwarded as
		// given.
		if (!RequestHandler.checkRequestTaskIsExecuting("editDevice")) {
			RequestBuilder builder = new RequestBuilder("editDevice", listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					int result = ClientSDK.JAC_UDev_ModifyDev(guid, config);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 获取单个设备升级地址
	 *
	 * @param devInfo
	 * @param listener 返回监听
	 */
	public void getDevUpdateInfo(final ExtsDevInfo devInfo, ResponseListener listener) {
		if (!RequestHandler.checkRequestTaskIsExecuting("getDevUpdateInfo")) {
			RequestBuilder builder = new RequestBuilder("getDevUpdateInfo", listener, new RequestBuilder.OnRequestListener<ExtsDevUpdateInfo>() {
				@Override
				public ExtsDevUpdateInfo onWork() {
					// Forwards the caller's ExtsDevInfo unchanged and returns the SDK's update
					// info as the task result.
					ExtsDevUpdateInfo info = ClientSDK.JAC_EXTS_GetDevUpdateInfo(devInfo);
					return info;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 获取单个设备信息
	 *
	 * @param guid
	 * @param listener
	 */
	public void getDevInfo(final String guid, ResponseListener listener) {
		if (!RequestHandler.checkRequestTaskIsExecuting("getDevInfo")) {
			RequestBuilder builder = new RequestBuilder("getDevInfo", listener, new RequestBuilder.OnRequestListener<UDevDevProperty>() {
				@Override
				public UDevDevProperty onWork() {
					// Same SDK call and 0x07 flag as getSingleDeviceSyn, but run as a task that
					// returns the raw UDevDevProperty instead of JSON.
					UDevDevProperty result = ClientSDK.JAC_UDev_GetDev(guid, 0x07);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/***************************************************** device channel *************************************************/

	/**
	 * 获取通道列表
	 *
	 * @param guid     设备guid
	 * @param listener 回掉函数
	 */
	public void getChannelList(final String guid, ResponseListener listener) {
		// Per-device key, e.g. "getChannelList-G1", so channel lists of different devices load in
		// parallel.
		String taskName = TextUtils.concat("getChannelList", "-", guid).toString();
		if (!RequestHandler.checkRequestTaskIsExecuting(taskName)) {
			RequestBuilder builder = new RequestBuilder(taskName, listener, new RequestBuilder.OnRequestListener<UDevDevChannel[]>() {
				@Override
				public UDevDevChannel[] onWork() {
					UDevDevChannel[] result = ClientSDK.JAC_UDev_GetChns(guid);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 获取设备通道列表(同步)
	 *
	 * @param guid
	 */
	public String getChannelListSyn(final String guid) {
		// Blocking variant: returns the channel array as a JSON string, or null when the SDK
		// returns null.
		UDevDevChannel[] result = ClientSDK.JAC_UDev_GetChns(guid);
		return result != null ? JSON.toJSONString(result) : null;
	}

	/**
	 * 添加通道
	 *
	 * @param guid     设备guid
	 * @param chName   通道名称
	 * @param chNo     通道号
	 * @param listener 回掉函数
	 */
	public void addChannel(final String guid, final String chName, final int chNo, ResponseListener listener) {
		// Key combines guid and channel number, e.g. guid "G1" with channel 3 gives
		// "addChannel-G1-3", so only an identical add still running blocks this one.
		String taskName = TextUtils.concat("addChannel", "-", guid, "-", String.valueOf(chNo)).toString();
		if (!RequestHandler.checkRequestTaskIsExecuting(taskName)) {
			RequestBuilder builder = new RequestBuilder(taskName, listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					Integer result = ClientSDK.JAC_UDev_AddChn(guid, chName, chNo);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 批量添加通道
	 *
	 * @param guid     设备guid
	 * @param chInfo   通道列表
	 * @param listener 回掉函数
	 */
	public void addChannels(final String guid, final UDevDevChannel[] chInfo, ResponseListener listener) {
		// Batch add keys on the guid alone, so one batch per device runs at a time.
		String taskName = TextUtils.concat("addChannels", "-", guid).toString();
		if (!RequestHandler.checkRequestTaskIsExecuting(taskName)) {
			RequestBuilder builder = new RequestBuilder(taskName, listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					Integer result = ClientSDK.JAC_UDev_AddChns(guid, chInfo);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 删除单个通道
	 *
	 * @param guid     设备guid
	 * @param chNo     通道号
	 * @param listener 回掉函数
	 */
	public void delChannel(final String guid, final int chNo, ResponseListener listener) {
		// Same guid-plus-channel key scheme as addChannel, e.g. "delChannel-G1-3".
		String taskName = TextUtils.concat("delChannel", "-", guid, "-", String.valueOf(chNo)).toString();
		if (!RequestHandler.checkRequestTaskIsExecuting(taskName)) {
			RequestBuilder builder = new RequestBuilder(taskName, listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					int result = ClientSDK.JAC_UDev_DelChn(guid, chNo);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 批量删除通道
	 *
	 * @param guid     设备guid
	 * @param chnNos   通道号列表
	 * @param listener 回掉函数
	 */
	public void delChannels(final String guid, final int[] chnNos, ResponseListener listener) {
		// Batch delete keys on the guid alone; chnNos is forwarded unchanged.
		String taskName = TextUtils.concat("delChannels", "-", guid).toString();
		if (!RequestHandler.checkRequestTaskIsExecuting(taskName)) {
			RequestBuilder builder = new RequestBuilder(taskName, listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					int result = ClientSDK.JAC_UDev_DelChns(guid, chnNos);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 修改通道名称
	 *
	 * @param guid     设备guid
	 * @param chNo     通道号
	 * @param chName   通道名称
	 * @param listener 返回监听
	 */
	public void modChannelName(final String guid, final int chNo, final String chName, ResponseListener listener) {
		// Key follows the guid-plus-channel scheme, e.g. "modChannelName-G1-3", so renames of
		// different channels can overlap.
		String taskName = TextUtils.concat("modChannelName", "-", guid, "-", String.valueOf(chNo)).toString();
		if (!RequestHandler.checkRequestTaskIsExecuting(taskName)) {
			RequestBuilder builder = new RequestBuilder(taskName, listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					int result = ClientSDK.JAC_UDev_ModifyChn(guid, chNo, chName);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 获取app版本信息
	 *
	 * @param currentVersion 当前版本版本号
	 * @param listener       回掉函数
	 */
	public void getAppVersionInfo(final int currentVersion, ResponseListener listener) {
		if (!RequestHandler.checkRequestTaskIsExecuting("getUpdateInfo")) {
			// The request object is filled on the calling thread before execution, so it captures
			// the language at call time. The task key is "getUpdateInfo", not the method name.
			final ExtsAppCurrentVer currentVer = new ExtsAppCurrentVer();
			currentVer.product = mProduct;
			currentVer.language = mCurrentLan;
			currentVer.currentVersion = currentVersion;
			currentVer.clientType = mPlatfrom;
			RequestBuilder builder = new RequestBuilder("getUpdateInfo", listener, new RequestBuilder.OnRequestListener<ExtsAppVersionInfo>() {
				@Override
				public ExtsAppVersionInfo onWork() {
					ExtsAppVersionInfo extsAppVersionInfo = ClientSDK.JAC_EXTS_GetAppUpdateInfo(currentVer);
					return extsAppVersionInfo;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 获取广告列表
	 *
	 * @param useCache 是否使用缓存
	 * @param listener 回掉函数
	 */
	public void getAdList(boolean useCache, ResponseListener listener) {
		// Key includes the language at call time, e.g. "getAdList-0", so a request in a new
		// language is not blocked by one still running in the old language.
		String taskName = TextUtils.concat("getAdList", "-", String.valueOf(mCurrentLan)).toString();
		if (!RequestHandler.checkRequestTaskIsExecuting(taskName)) {
			RequestBuilder builder = new RequestBuilder(taskName, listener, new RequestBuilder.OnRequestListener<ExtsAdList>() {
				@Override
				public ExtsAdList onWork() {
					// Built inside onWork, so language, product and platform are read when the
					// work runs; the current version is always sent as 0.
					ExtsAdCurrentVer versionData = new ExtsAdCurrentVer();
					versionData.language = mCurrentLan;
					versionData.product = mProduct;
					versionData.clientType = mPlatfrom;
					versionData.currentVersion = 0;
					// Region choice: a custom city from AdUtils wins; failing that, the cached
					// "SINA_COUNTRY" value is used when it contains a hyphen; otherwise an empty
					// region is sent.
					String city = AdUtils.getCustomAdCity();
					if (TextUtils.isEmpty(city)) {
						String cacheCountry = MySharedPreference.getString("SINA_COUNTRY");
						if (!TextUtils.isEmpty(cacheCountry) && cacheCountry.contains("-")) {
							String[] countrySplit = cacheCountry.split("-");
							// Takes the last hyphen-separated part, e.g. "A-B-C" gives "C"; a
							// cached value without a hyphen yields an empty region, not the whole
							// string.
							city = countrySplit[countrySplit.length - 1];
						} else {
							city = "";
						}
					}
					versionData.region = city;
					ExtsAdList result = ClientSDK.JAC_EXTS_GetAdList(versionData);
					return result;
				}
			});
			// When caching is requested, ad lists use cache type 2.
			builder.setUseCache(useCache);
			if (useCache) {
				builder.setUseCacheType(2);
			}
			RequestHandler.execute(builder);
		}
	}

	/**
	 * app启动页广告
	 *
	 * @param version  当前版本
	 * @param listener 回掉函数
	 */
	public void getSplashAd(final int version, ResponseListener listener) {
		if (!RequestHandler.checkRequestTaskIsExecuting("getSplashAd")) {
			RequestBuilder builder = new RequestBuilder("getSplashAd", listener, new RequestBuilder.OnRequestListener<ExtsPortalInfo>() {
				@Override
				public ExtsPortalInfo onWork() {
					// Portal request fields are set inside onWork from the shared fields; picSize
					// is always sent as 0.
					ExtsPortalCurrentVer currentVer = new ExtsPortalCurrentVer();
					currentVer.product = mProduct;
					currentVer.currentVersion = version;
					currentVer.clientType = mPlatfrom;
					currentVer.language = mCurrentLan;
					currentVer.picSize = 0;
					ExtsPortalInfo splash = ClientSDK.JAC_EXTS_GetPortalAd(currentVer);
					return splash;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 问题反馈
	 *
	 * @param msg      反馈内容
	 * @param time     问题发生时间
	 * @param contact  联系方式（手机/邮箱）
	 * @param user     用户
	 * @param listener 回掉函数
	 */
	public void sendFeedBackMsg(final String msg, final String time, final String contact, final String user, ResponseListener listener) {
		if (!RequestHandler.checkRequestTaskIsExecuting("sendFeedBackMsg")) {
			RequestBuilder builder = new RequestBuilder("sendFeedBackMsg", listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					// Joins brand and model with a comma and space, e.g. "BrandX, ModelY". The
					// call also sends the app version name, "android", the OS release, the current
					// network type and the cached "SINA_COUNTRY" value.
					String mobileBrand = Build.BRAND + ", " + Build.MODEL;
					int result = ClientSDK.JAC_EXTS_AddFeedbackMsg(mProduct, CommonUtil.getVersionName(), msg, time, contact, user, "android",
							Build.VERSION.RELEASE, mobileBrand, NetWorkUtil.getCurrentNetworkType(), MySharedPreference.getString("SINA_COUNTRY"));
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 获取服务器端配置参数
	 *
	 * @param paramList
	 * @param listener
	 */
	public void getServerParams(final String paramList, ResponseListener listener) {
		// paramList is forwarded as linkNameList; language and product are read from the shared
		// fields when the work runs.
		if (!RequestHandler.checkRequestTaskIsExecuting("getServerParams")) {
			RequestBuilder builder = new RequestBuilder("getServerParams", listener, new RequestBuilder.OnRequestListener<ExtsGetWebLinkResult[]>() {
				@Override
				public ExtsGetWebLinkResult[] onWork() {
					ExtsGetWebLinkParam webLinkParam = new ExtsGetWebLinkParam();
					webLinkParam.language = mCurrentLan;
					webLinkParam.product = mProduct;
					webLinkParam.linkNameList = paramList;
					ExtsGetWebLinkResult[] result = ClientSDK.JAC_EXTS_GetWebLinks(webLinkParam);
					return result;
				}
			});
			// Always requests caching with cache type 0, whatever the caller wants.
			builder.setUseCache(true);
			builder.setUseCacheType(0);
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 设置报警开关
	 *
	 * @param flag     开关标志
	 * @param listener 回掉函数
	 */
	public void setAlarmSwitch(final int flag, ResponseListener listener) {
		if (!RequestHandler.checkRequestTaskIsExecuting("setAlarmSwitch")) {
			RequestBuilder builder = new RequestBuilder("setAlarmSwitch", listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					// The flag is passed to the SDK unchanged.
					int result = ClientSDK.JAC_UDev_SetAlarmFlag(flag);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 获取报警开关信息
	 *
	 * @param listener 回掉函数
	 */
	public void getAlarmSwitch(ResponseListener listener) {
		if (!RequestHandler.checkRequestTaskIsExecuting("getAlarmSwitch")) {
			RequestBuilder builder = new RequestBuilder("getAlarmSwitch", listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					// The SDK's Integer result is returned as the task result.
					Integer result = ClientSDK.JAC_UDev_GetAlarmFlag();
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 获取报警列表
	 *
	 * @param guid       设备id
	 * @param startIndex 开始位置
	 * @param endIndex   结束位置
	 * @param listener   回掉函数
	 */
	public void getAlarmList(final String guid, final int startIndex, final int endIndex, ResponseListener listener) {
		if (!RequestHandler.checkRequestTaskIsExecuting("getAlarmList")) {
			RequestBuilder builder = new RequestBuilder("getAlarmList", listener, new RequestBuilder.OnRequestListener<PushAlarmInfo[]>() {
				@Override
				public PushAlarmInfo[] onWork() {
					// Start and end index are forwarded as given; no range check is done here.
					PushAlarmInfo[] result = ClientSDK.JAC_PUSH_GetAlarmList(guid, startIndex, endIndex);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 删除报警内容
	 *
	 * @param guid     设备id
	 * @param aguids   报警uid列表
	 * @param listener 回掉函数
	 */
	public void delAlarm(final String guid, final String[] aguids, ResponseListener listener) {
		if (!RequestHandler.checkRequestTaskIsExecuting("delAlarm")) {
			RequestBuilder builder = new RequestBuilder("delAlarm", listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					// The device guid and the alarm id list are forwarded unchanged.
					int result = ClientSDK.JAC_PUSH_DelAlarm(guid, aguids);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 清空报警列表
	 *
	 * @param guid     设备id
	 * @param listener 回掉函数
	 */
	public void clearAlarmList(final String guid, ResponseListener listener) {
		if (!RequestHandler.checkRequestTaskIsExecuting("clearAlarmList")) {
			RequestBuilder builder = new RequestBuilder("clearAlarmList", listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					// Fixed key "clearAlarmList", so clearing one device's alarms blocks a
					// concurrent clear for another device.
					int result = ClientSDK.JAC_PUSH_ClearAlarm(guid);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/**
	 * 修改已读状态
	 *
	 * @param guid     设备id
	 * @param aguids   报警uid列表
	 * @param listener 回掉函数
	 */
	public void updateAlarmState(final String guid, final String[] aguids, ResponseListener listener) {
		// aguids[0] is read to build the key, so aguids must be non-null and non-empty, or this
		// throws before any request. The key joins the guid and the first alarm id, e.g.
		// "updateAlarmState-G1-A7".
		String taskName = TextUtils.concat("updateAlarmState", "-", guid, "-", aguids[0]).toString();
		if (!RequestHandler.checkRequestTaskIsExecuting(taskName)) {
			RequestBuilder builder = new RequestBuilder(taskName, listener, new RequestBuilder.OnRequestListener<Integer>() {
				@Override
				public Integer onWork() {
					int result = ClientSDK.JAC_PUSH_MarkAlarmRead(guid, aguids);
					return result;
				}
			});
			RequestHandler.execute(builder);
		}
	}

	/***************************************************** interface *************************************************/

	/**
	 * 写入帐号缓存信息
	 *
	 */
	@Override
	public void WriteCache(String data) {
		MyLog.v(TAG, "//------------------------------------");
		// Logs only the data length (0 for null), never the content.
		MyLog.v(TAG, "account data length:" + (data == null ? 0 : data.length()));
		MyLog.v(TAG, "//------------------------------------");
		// Stores under "account_cache", the key setDefaultValue reads, so the SDK's latest account
		// data is what a later construction passes to JAC_InitSDK.
		MySharedPreference.putString("account_cache",
				data);
	}

	/***************************************************** utils *************************************************/

	public boolean isInitSdk() {
		// Reports the result of the most recent initSdk call; false until initSdk succeeds.
		return isInitSdk;
	}
}
