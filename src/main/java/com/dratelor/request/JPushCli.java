/*
 * Wraps the static JPushClient calls in an abstract base that subclasses complete by implementing
 * OnEvent, since this object is registered as the SDK's event handler. The constructor keeps the
 * application context and takes the installation id as the app id, which both init calls and
 * doOnline pass on. initSdkApp reports success to StateUtils, while initSdkService stores it in
 * isSDKInited, which isInitSdk returns. doOnline records the online state the same way. A return
 * code of JPUSHCLI_ERRCODE_NOERROR counts as success.
 */
package com.dratelor.request;

import android.content.Context;

import com.dratelor.base.utils.Installation;
import com.dratelor.base.utils.MyLog;
import com.dratelor.commons.StateUtils;
import com.dratelor.consts.AppConsts;
import com.dratelor.jpush.EventHandler;
import com.dratelor.jpush.JPushClient;
import com.dratelor.person.consts.OEMConsts;

public abstract class JPushCli implements EventHandler {

	private final static String TAG = "JPushCli";

	private boolean isSDKInited;

	/**
	 * Package-private so that subclasses in this package can reach the application context.
	 */
	Context mContext;

	private String mAppID;

	private String urlCn = "http://push-cn.pushserver.example:6798/pub/jpush_servers";
	private String urlUs = "http://push-us.pushserver.example:6798/pub/jpush_servers";

	/**
	 * The server list address is chosen once per instance from the OEMConsts flag, and only
	 * initSdkService uses it.
	 */
	private String url = OEMConsts.BOOLEAN_CHINA_SEVICE ? urlCn : urlUs;


	public final static int JPUSHCLI_LOGLEVEL_DEBUG = 0;
	public final static int JPUSHCLI_LOGLEVEL_INFO = 1;
	public final static int JPUSHCLI_LOGLEVEL_NOTIFY = 2;
	public final static int JPUSHCLI_LOGLEVEL_WARN = 3;
	public final static int JPUSHCLI_LOGLEVEL_ERROR = 4;
	public final static int JPUSHCLI_LOGLEVEL_NONE = 5;

	/**
	 * Results from the SDK calls: 0 means success and the negative values are failure codes.
	 */
	public final static int JPUSHCLI_ERRCODE_NOERROR = 0;
	public final static int JPUSHCLI_ERRCODE_UNINIT = -1;
	public final static int JPUSHCLI_ERRCODE_CRTTHERR = -2;
	public final static int JPUSHCLI_ERRCODE_INVAILDPROC = -3;
	public final static int JPUSHCLI_ERRCODE_CREATETEM = -4;
	public final static int JPUSHCLI_ERRCODE_BINDADDRERR = -5;

	public final static int JPUSHCLI_EVENTTYPE_PUSHMSG = 0;

	/**
	 * Event types passed to OnEvent besides JPUSHCLI_EVENTTYPE_PUSHMSG.
	 */
	public final static int JPUSH_CLIOL_OFFLINE_SYSTEM_APPLE = 1;
	public final static int JPUSH_CLIOL_OFFLINE_SYSTEM_OLDJPUSH = 2;

	public JPushCli(Context context) {
		// The application context is kept instead of the passed one, so this object does not hold
		// a reference to a short-lived Activity.
		this.mContext = context.getApplicationContext();
		this.mAppID = Installation.id(mContext);
	}

	/**
	 * 初始化APP版本SDK
	 */
	public int initSdkApp() {
		int code = JPushClient.JPushCli_Application_InitSDK(mAppID, AppConsts.LOG_PUSH_TEMP_PATH, this);
		MyLog.e(TAG, "JPushCli_Application_InitSDK(" + mAppID + ", " + AppConsts.LOG_PUSH_TEMP_PATH + ", this):" + code);
		StateUtils.getInstance().setPushOnlineSdkState(code == JPUSHCLI_ERRCODE_NOERROR);
		return code;
	}

	/**
	 * 初始化服务版本SDK
	 *
	 */
	public void initSdkService() {
		int code = JPushClient.JPushCli_Service_InitSDK(mAppID, url, AppConsts.LOG_PUSH_TEMP_PATH, this);
		MyLog.e(TAG, "JPushCli_Service_InitSDK(" + mAppID + ", " + url + ", " + AppConsts.LOG_PUSH_TEMP_PATH + ", this):" + code);
		// Only this service-side init updates isSDKInited; initSdkApp leaves it unchanged.
		this.isSDKInited = code == JPUSHCLI_ERRCODE_NOERROR;
	}

	public String getJPushVersion() {
		String version = JPushClient.JPushCli_GetVersion();
		return version;
	}

	/**
	 * 释放SDK资源
	 */
	public void releaseSdk() {
		JPushClient.JPushCli_ReleaseSDK();
		MyLog.e(TAG, "jpush releaseSdk");
	}

	public void enableLog(int level, String path) {
		JPushClient.JPushCli_EnableLog(level, AppConsts.LOG_PUSH_PATH);
		MyLog.e(TAG, "JPushCli_EnableLog(" + level + ", " + path + "):void");
	}

	/**
	 * 上线通道
	 */
	public int doOnline(String username, String acptoken) {
		int res = JPushClient.JPushCli_Online(username, acptoken, mAppID);
		// The access token is masked as *** in the log line while the user name and app id appear
		// in full.
		MyLog.e(TAG, "JPushClient.JPushCli_Online(" + username + ", ***, " + mAppID + "):" + res);
		StateUtils.getInstance().setOnline(res == JPUSHCLI_ERRCODE_NOERROR);
		return res;
	}

	/**
	 * 下线通道
	 *
	 */
	public void doOffline() {
		JPushClient.JPushCli_Offline();
		MyLog.e(TAG, "jpush releaseSdk");
	}

	public boolean isInitSdk() {
		return isSDKInited;
	}
}
