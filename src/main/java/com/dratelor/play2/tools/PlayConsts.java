/*
 * Gathers the shared constants of a device-viewing client: error texts for failed connections, two
 * tables that turn those texts into Android string resources, numeric codes for playback,
 * callback, firmware, account and download events, key names with printf and JSON templates for
 * device parameter text, and directory paths under external storage. Most members are compile-time
 * constants. The exceptions are the two maps, which the static block fills once when the class
 * loads, and the path strings, which are computed at class load from the external storage
 * directory and APP_NAME. A few non-final statics can also be reassigned by any code. Values in
 * different groups often share numbers, so a code has meaning only together with the group it was
 * taken from.
 */
package com.dratelor.play2.tools;

import android.os.Environment;

import com.draneto.CloudSee.play2.R;

import java.io.File;
import java.util.HashMap;

/**
 * Every member is static, so no member needs an instance; code reads the values through the class
 * name.
 */
public class PlayConsts {

	/**
	 * 魔盒的网段
	 */
	public final static String AP_DEFAULT_IP = "10.10.0.1";
	/**
	 * These are the login defaults that go with AP_DEFAULT_IP. AP_DEFAULT_PORT has the same value
	 * as IPC_DEFAULT_PORT, so changing one no longer keeps the two kinds of connection on a shared
	 * default port.
	 */
	public final static String AP_DEFAULT_USER = "jwifiApuser";
	public final static String AP_DEFAULT_PWD = "^!^@#&1a**U";
	public final static int AP_DEFAULT_PORT = 9101;

	public final static String IPC_DEFAULT_IP = "";
	public final static String IPC_DEFAULT_USER = "abc";
	public final static String IPC_DEFAULT_PWD = "123";
	public final static int IPC_DEFAULT_PORT = 9101;

	/**
	 * Each text is used as a key in both linkFailedMap and linkFailedMethodMap, and the lookup
	 * compares the whole string with case. A reported error only finds its resources if it equals
	 * one of these texts exactly, spelling included. All 28 texts declared here appear in both
	 * maps.
	 */
	public final static String JVN_CCONNECTTYPE_ERR_TIMEOUT = "Connect Timeout";
	public final static String JVN_CCONNECTTYPE_ERR_CHANNEL = "Channel error[1,65535]";
	public final static String JVN_CCONNECTTYPE_ERR_IP_TIMEOUT = "connect ip timeout";
	public final static String JVN_CCONNECTTYPE_ERR_IP = "IP error";
	public final static String JVN_CCONNECTTYPE_ERR_NICK = "NickName error";
	public final static String JVN_CCONNECTTYPE_ERR_PORT = "Port error";
	public final static String JVN_CCONNECTTYPE_ERR_PWD = "Passwords is wrong";
	public final static String JVN_CCONNECTTYPE_ERR_PWD_TIME = "check Passwords timeout";
	public final static String JVN_CCONNECTTYPE_ERR_LIMIT = "client count limit";
	public final static String JVN_CCONNECTTYPE_ERR_OFFLINE = "YST is Offline";
	public final static String JVN_CCONNECTTYPE_ERR_VER = "Local Version too old";

	public final static String JVN_CCONNECTTYPE_ERR_MEMERY = "Memery error";
	public final static String JVN_CCONNECTTYPE_ERR_THREAD = "Start work thread failed";
	public final static String JVN_CCONNECTTYPE_ERR_PARAM = "param error";
	public final static String JVN_CCONNECTTYPE_ERR_REQUEST = "Request video failed";
	public final static String JVN_CCONNECTTYPE_ERR_UNKNOWN = "Unknown error";
	public final static String JVN_CCONNECTTYPE_ERR_RECHECK = "Recheck error";
	public final static String JVN_CCONNECTTYPE_ERR_INDEX = "Index not online";
	public final static String JVN_CCONNECTTYPE_ERR_FORBIDDEN = "connect forbidden";
	public final static String JVN_CCONNECTTYPE_ERR_QUICK = "connect failed. quick connect failed";
	public final static String JVN_CCONNECTTYPE_ERR_CONNECT_TYPE = "connect type invalid";
	public final static String JVN_CCONNECTTYPE_ERR_NICK_TIME = "Nickname query timeout";
	public final static String JVN_CCONNECTTYPE_ERR_NICK_NO = "NickName not exist";
	public final static String JVN_CCONNECTTYPE_ERR_NO_CHANNEL = "No Channel service";
	public final static String JVN_CCONNECTTYPE_ERR_YST = "YST Error";
	public final static String JVN_CCONNECTTYPE_ERR_PARTNER = "Request partner list failed";

	public final static String JVN_CCONNECTTYPE_ERR_NOT_GET_SERVER_T = "not find turn server";
	public final static String JVN_CCONNECTTYPE_ERR_NOT_SERVER_T = "connect turn server timeout";

	/**
	 * Maps a failure text to the string resource id of its message. HashMap.get returns null for a
	 * text that has no entry, and unboxing that null into an int throws NullPointerException, so
	 * callers must check the result before using it as a resource id.
	 */
	public static HashMap<String, Integer> linkFailedMap = new HashMap<String, Integer>();
	/**
	 * Runs parallel to linkFailedMap and holds the same 28 keys. Each value is the _method
	 * resource with the same number as its message, for example JVN_CCONNECTTYPE_ERR_PWD gives
	 * connect_failed_error20 in one map and connect_failed_error20_method in the other.
	 */
	public static HashMap<String, Integer> linkFailedMethodMap = new HashMap<String, Integer>();
	static {
		// The block runs once, when the class loads, so both maps are full before any code can
		// read them. Both maps are public, mutable and unsynchronized HashMaps. A later put with
		// an existing key replaces the resource id for every caller in the process.
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_IP_TIMEOUT,
				R.string.connect_failed_error1);// 连接设备超时
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_INDEX,
				R.string.connect_failed_error2);// 该设备尚未上线
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_RECHECK,
				R.string.connect_failed_error3);// 重复检测
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_VER,
				R.string.connect_failed_error4);// 本地版本过低
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_PARTNER,
				R.string.connect_failed_error5);// 请求合作伙伴失败

		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_NICK_TIME,
				R.string.connect_failed_error6);// 检查用户信息超时
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_CHANNEL,
				R.string.connect_failed_error7);// 通道错误
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_IP,
				R.string.connect_failed_error8);// 查询IP失败
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_YST,
				R.string.connect_failed_error9);// YST错误
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_NICK,
				R.string.connect_failed_error10);// 用户名错误

		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_PORT,
				R.string.connect_failed_error11);// 端口错误
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_PARAM,
				R.string.connect_failed_error12);// 参数错误
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_QUICK,
				R.string.connect_failed_error13);// 快速连接失败
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_NO_CHANNEL,
				R.string.connect_failed_error14);// 通道服务未开启
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_LIMIT,
				R.string.connect_failed_error15);// 超出连接客户端上限
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_CONNECT_TYPE,
				R.string.connect_failed_error16);// 连接服务器类型错误
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_TIMEOUT,
				R.string.connect_failed_error17);// 连接超时
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_REQUEST,
				R.string.connect_failed_error18);// 请求实时视频失败
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_THREAD,
				R.string.connect_failed_error19);// 开启工作线程失败
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_PWD,
				R.string.connect_failed_error20);// 密码错误
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_PWD_TIME,
				R.string.connect_failed_error21);// 检查用户信息失败
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_OFFLINE,
				R.string.connect_failed_error22);// 该YST号没有上线
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_NOT_GET_SERVER_T,
				R.string.connect_failed_error23);// 连接转发服务器错误
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_NOT_SERVER_T,
				R.string.connect_failed_error24);// 转发服务器拒绝连接
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_MEMERY,
				R.string.connect_failed_error25);// 内存错误
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_FORBIDDEN,
				R.string.connect_failed_error26);// 服务器禁止连接设备账户
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_NICK_NO,
				R.string.connect_failed_error27);// 昵称不存在
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_UNKNOWN,
				R.string.connect_failed_error28);// 未知错误

		// get connect fail method
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_IP_TIMEOUT,
				R.string.connect_failed_error1_method);// 连接设备超时
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_INDEX,
				R.string.connect_failed_error2_method);// 该设备尚未上线
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_RECHECK,
				R.string.connect_failed_error3_method);// 重复检测
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_VER,
				R.string.connect_failed_error4_method);// 本地版本过低
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_PARTNER,
				R.string.connect_failed_error5_method);// 请求合作伙伴失败

		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_NICK_TIME,
				R.string.connect_failed_error6_method);// 检查用户信息超时
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_CHANNEL,
				R.string.connect_failed_error7_method);// 通道错误
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_IP,
				R.string.connect_failed_error8_method);// 查询IP失败
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_YST,
				R.string.connect_failed_error9_method);// YST错误
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_NICK,
				R.string.connect_failed_error10_method);// 用户名错误

		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_PORT,
				R.string.connect_failed_error11_method);// 端口错误
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_PARAM,
				R.string.connect_failed_error12_method);// 参数错误
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_QUICK,
				R.string.connect_failed_error13_method);// 快速连接失败
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_NO_CHANNEL,
				R.string.connect_failed_error14_method);// 通道服务未开启
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_LIMIT,
				R.string.connect_failed_error15_method);// 超出连接客户端上限
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_CONNECT_TYPE,
				R.string.connect_failed_error16_method);// 连接服务器类型错误
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_TIMEOUT,
				R.string.connect_failed_error17_method);// 连接超时
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_REQUEST,
				R.string.connect_failed_error18_method);// 请求实时视频失败
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_THREAD,
				R.string.connect_failed_error19_method);// 开启工作线程失败
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_PWD,
				R.string.connect_failed_error20_method);// 密码错误
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_PWD_TIME,
				R.string.connect_failed_error21_method);// 检查用户信息失败
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_OFFLINE,
				R.string.connect_failed_error22_method);// 该YST号没有上线
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_NOT_GET_SERVER_T,
				R.string.connect_failed_error23_method);// 连接转发服务器错误
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_NOT_SERVER_T,
				R.string.connect_failed_error24_method);// 转发服务器拒绝连接
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_MEMERY,
				R.string.connect_failed_error25_method);// 内存错误
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_FORBIDDEN,
				R.string.connect_failed_error26_method);// 服务器禁止连接设备账户
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_NICK_NO,
				R.string.connect_failed_error27_method);// 昵称不存在
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_UNKNOWN,
				R.string.connect_failed_error28_method);// 未知错误
	};

	/**
	 * APP_PATH is declared after this field, so it reads APP_NAME once during class
	 * initialization. The capture, video, download, scene, alarm and forum image paths are built
	 * from APP_PATH or APP_NAME in the same pass. Assigning a new APP_NAME later does not rebuild
	 * any of them.
	 */
	public static String APP_NAME = "NVSIP";// App的名称
	public final static String CAT_TAG = "C"; // 猫眼手机所带的tag
	public final static String CAT_MD5_HEAD = "Dratelor-YSTNUM-";

	/*
	 * 播放状态标识
	 */
	public final static int ARG2_REMOTE_PLAY_OVER = 50;
	public final static int ARG2_REMOTE_PLAY_ERROR = 57;
	// 播放超时
	public final static int ARG2_REMOTE_PLAY_TIMEOUT = 119;
	// 播放坏帧标示，卡顿处理
	public final static int ARG1_PLAY_BAD = 1;

	// LINK CODE
	public final static int BAD_HAS_CONNECTED = -1;
	/**
	 * Every link result code here is negative, from -1 to -5, so a result of zero or more is never
	 * one of these failures.
	 */
	public final static int BAD_CONN_OVERFLOW = -2;// 连接数已满
	public final static int BAD_NOT_CONNECT = -3;// 该设备尚未上线
	public final static int BAD_ARRAY_OVERFLOW = -4;
	public final static int BAD_CONN_UNKOWN = -5;// 未知错误

	// BAD STATUS
	public final static int BAD_STATUS_NOOP = 0x00;
	/**
	 * Zero means no failure, and 1 to 5 name the stage that failed. BAD_SCREENSHOT_ below follows
	 * the same rule with 0 to 3.
	 */
	public final static int BAD_STATUS_OMX = 0x01;
	public final static int BAD_STATUS_FFMPEG = 0x02;
	public final static int BAD_STATUS_OPENGL = 0x03;
	public final static int BAD_STATUS_AUDIO = 0x04;
	public final static int BAD_STATUS_DECODE = 0x05;

	// BAD SCREENSHOT
	public final static int BAD_SCREENSHOT_NOOP = 0x00;
	public final static int BAD_SCREENSHOT_INIT = 0x01;
	public final static int BAD_SCREENSHOT_CONV = 0x02;
	public final static int BAD_SCREENSHOT_OPEN = 0x03;

	// HDEC CALLBACK
	public final static int HDEC_BUFFERING = 0x07;

	// PLAY STATUS
	public final static int TAG_PLAY_CONNECTING = 0x01;
	/**
	 * The play states run without gaps from 1 to 8. TAG_PLAY_STATUS_UNKNOWN sits at 5, in the
	 * middle of the range, so it cannot serve as a bound in a range check.
	 */
	public final static int TAG_PLAY_CONNECTTED = 0x02;
	public final static int TAG_PLAY_DIS_CONNECTTED = 0x03;
	public final static int TAG_PLAY_CONNECTING_BUFFER = 0x04;
	public final static int TAG_PLAY_STATUS_UNKNOWN = 0x05;
	public final static int TAG_PLAY_BUFFERING = 0x06;
	public final static int TAG_PLAY_BUFFERED = 0x07;
	public final static int TAG_PLAY_NO_FILE = 0x08;

	// extend type
	public final static String TAG_EXTEND_TYPE = "extend_type";
	/**
	 * The four extend keys and TAG_MSG are plain key strings. A writer and a reader of the same
	 * data must use the identical constant.
	 */
	public final static String TAG_EXTEND_MSG = "extend_msg";
	public final static String TAG_EXTEND_ARG1 = "extend_arg1";
	public final static String TAG_EXTEND_ARG2 = "extend_arg2";
	public final static String TAG_MSG = "msg";

	public final static int EX_WIFI_CONFIG = 10;
	public final static int EX_MDRGN_SUBMIT = 0x02;

	// param
	public final static String PARAM_CHANNEL_ID = "channelid";

	/**
	 * 上传的类型
	 */
	public final static int EX_UPLOAD_CANCEL = 0x02;
	/**
	 * EX_UPLOAD_START, declared below, supplies 1 and completes the upload sequence 1 to 4: start,
	 * cancel, ok, data.
	 */
	public final static int EX_UPLOAD_OK = 0x03;
	public final static int EX_UPLOAD_DATA = 0x04;

	// 文件上传的过程
	public final static int EX_UPLOAD_START = 0x01;

	// 码率，帧率的设置
	public final static int FLAG_BPS_CONFIG = 0x03;

	/**
	 * FLAG_CONFIG_SCCUESS, declared a few lines below, is 4. Together with failed at 5 and in
	 * progress at 6 it forms one run of configuration result codes.
	 */
	public final static int FLAG_CONFIG_FAILED = 0x05;
	public final static int FLAG_CONFIG_ING = 0x06;
	public final static String FLAG_ERROR = "error";
	public final static String FLAG_ERROR_CODE = "errorcode";
	public final static int FLAG_CONFIG_SCCUESS = 4;

	/**
	 * These carry the same numbers as RC_GPIN_ADD, RC_GPIN_SET, RC_GPIN_SECLECT and RC_GPIN_DEL
	 * (0x10 to 0x13). A change to one set must be matched in the other, or the codes stop lining
	 * up.
	 */
	public final static int FLAG_GPIN_ADD = 0x10;
	public final static int FLAG_GPIN_SET = 0x11;
	public final static int FLAG_GPIN_SELECT = 0x12;
	public final static int FLAG_GPIN_DEL = 0x13;

	/**
	 * "method" is the same key that the remote playback JSON templates below write first.
	 * FLAG_RESULT and TAG_SESULT hold the same text, "result", so the two can be used
	 * interchangeably.
	 */
	public final static String FLAG_METHOD = "method";
	public final static String FLAG_RESULT = "result";
	public final static int FLAG_SET_PARAM = 0x07;

	public final static int FLAG_WIFI_AP = 0x02;

	public final static int FLAG_WIFI_CONFIG = 0x01;

	public final static int RC_GPIN_ADD = 0x10;
	// 绑定预置点
	public final static int RC_GPIN_BIND_PTZ = 0;
	public final static int RC_GPIN_BIND_PTZPRE = 24;
	public final static int RC_GPIN_DEL = 0x13;

	public final static int RC_GPIN_SECLECT = 0x12;

	public final static int RC_GPIN_SET = 0x11;
	public final static int RC_GPIN_SET_SWITCH = 20;
	// 定时
	public final static int RC_GPIN_SET_SWITCH_TIMEOUT = 21;

	// 扩展命令类型
	public final static int RC_EX_FIRMUP = 0x01;
	/**
	 * The extended command types run without gaps from 0x01 to 0x0f. COUNT_EX_UPDATE,
	 * COUNT_EX_NETWORK, COUNT_EX_STORAGE and COUNT_EX_SENSOR repeat the values of FIRMUP, NETWORK,
	 * STORAGE and SENSOR here (1, 2, 3 and 8).
	 */
	public final static int RC_EX_NETWORK = 0x02;
	public final static int RC_EX_STORAGE = 0x03;
	public final static int RC_EX_ACCOUNT = 0x04;
	public final static int RC_EX_COVERRGN = 0x05;
	public final static int RC_EX_MDRGN = 0x06;
	public final static int RC_EX_ALARM = 0x07;
	public final static int RC_EX_SENSOR = 0x08;
	public final static int RC_EX_PTZ = 0x09;
	public final static int RC_EX_AUDIO = 0x0a;
	public final static int RC_EX_ALARMIN = 0x0b;
	public final static int RC_EX_REGISTER = 0x0c;
	public final static int RC_EX_ROI = 0x0d;
	public final static int RC_EX_QRCODE = 0x0e;
	public final static int RC_EX_IVP = 0x0f;

	// yst
	public final static String TAG_CHATMODE = "chatMode";
	/**
	 * The chat modes are 1 to 3 and are stored under the key TAG_CHATMODE.
	 */
	public final static int TAG_CHATMODE_S = 1;
	public final static int TAG_CHATMODE_D = 2;
	public final static int TAG_CHATMODE_SAD = 3;

	public final static String TAG_DUAL_LIGHT_SUPPORT = "bDualLightSupport";

	public final static String TAG_EFFECT = "effect_flag";

	public final static String TAG_HOMEIPCFLAG = "HomeIPCFlag";

	public final static String TAG_MOBILECH = "MobileCH";

	public final static String TAG_MODEBYMICSTATUS = "ModeByMicStatus";

	public final static String TAG_MIUP_SUPPORT = "bMISup";

	public final static String TAG_PACKET_TYPE = "packet_type";

	public final static String TAG_PRODUCT_TYPE = "ProductType";

	public final static String TAG_PTZ_SUPPORT = "bPtzSupport";

	public final static String TAG_OLD_STREAM = "MainStreamQos";

	/**
	 * "MobileQuality" is the same key that FORMATTER_CHANGE_STREAM writes, so a value read under
	 * TAG_STREAM can be sent back through that template. TAG_OLD_STREAM reads a different key.
	 */
	public final static String TAG_STREAM = "MobileQuality";
	public final static String TAG_STSUP_SUPPORT = "bSTSup";

	public final static String TAG_VERSION = "Version";

	// audio
	public final static String TAG_VOICE_TIPS = "bVoiceRecordSupport";
	public final static String TAG_VOICE_WARNING = "bVoiceRecordSupport";
	public final static String TAG_VOICE_RECORD_SUPPORT = "bVoiceRecordSupport";
	public final static String TAG_VOICE_MUTE = "bVoiceRecordSupport";

	/**
	 * Each extension includes its leading dot, so it is appended straight to a base name. For
	 * example, "a" + IMAGE_JPG_KIND gives "a.jpg".
	 */
	public final static String IMAGE_JPG_KIND = ".jpg";
	public final static String IMAGE_PNG_KIND = ".png";
	public final static String VIDEO_MP4_KIND = ".mp4";
	public final static String VIDEO_M3U8_KIND = ".m3u8";

	/**
	 * The external storage directory is looked up once, when the class loads, and a separator is
	 * appended. Every path below can therefore add a folder name without inserting its own
	 * separator, for example "<root>/" + APP_NAME + "/".
	 */
	public final static String SD_CARD_PATH = Environment
			.getExternalStorageDirectory().getPath() + File.separator;
	public final static String APP_PATH = SD_CARD_PATH + APP_NAME + File.separator;

	/**
	 * CAPTURE_PATH, VIDEO_PATH, DOWNLOAD_VIDEO_PATH and SCENE_PATH are non-final, so any code can
	 * point one of them elsewhere without changing the others. ALARM_IMG_PATH and BBSIMG_PATH are
	 * final. Each path ends in a separator. These fields only hold strings and create no
	 * directories.
	 */
	public static String CAPTURE_PATH = APP_PATH + "capture" + File.separator;
	public static String VIDEO_PATH = APP_PATH + "video" + File.separator;
	public static String DOWNLOAD_VIDEO_PATH = APP_PATH + "downvideo"
			+ File.separator;
	public static String SCENE_PATH = APP_PATH + "scene" + File.separator;
	public final static String ALARM_IMG_PATH = APP_PATH + "alarmimage"
			+ File.separator;
	/**
	 * This path is built from SD_CARD_PATH and APP_NAME rather than from APP_PATH, yet it ends up
	 * with the same prefix, because both are evaluated from the same values during class load.
	 */
	public final static String BBSIMG_PATH = SD_CARD_PATH + APP_NAME
			+ File.separator + "bbsimage" + File.separator;

	public final static String DEVSET_SYSTEM_RESETPWD_ADMIN = "admin";

	/**
	 * These two values are compared with the number read under STATE_STORAGE_EXIST: 1 means a card
	 * is present and 0 means none.
	 */
	public final static int NSTORAGE_HAS_SDCARD = 1;
	public final static int NSTORAGE_NO_SDCARD = 0;
	/**
	 * These are key names for the detection settings. The B prefix marks flag keys, and nPreset,
	 * sensitivity, delay, videoChannel and voiceType carry other values.
	 */
	public final static String STATE_DETECT_ALARM = "bAlarming";
	// 表示状态报警
	public final static String STATE_DETECT_BUZZING = "bBuzzing";
	// 设置中表示报警使能
	public final static String STATE_DETECT_ENABLE = "bEnable";
	public final static String STATE_DETECT_ENABLE_REC = "bEnableRecord";
	// 发送邮件
	public final static String STATE_DETECT_OUT_CLIENT = "bOutClient";
	public final static String STATE_DETECT_OUT_EMAIL = "bOutEmail";
	public final static String STATE_DETECT_OUT_SERVER = "bSendToAlmServer";

	public final static String STATE_DETECT_OUT_WECHAT = "bOutWeChat";
	public final static String STATE_DETECT_PRESET = "nPreset";
	public final static String STATE_DETECT_SENSITIVITY = "sensitivity";
	// 拍照
	public final static String STATE_DETECT_SNAPSHOT = "bSnapshot";
	// 声音使能
	public final static String STATE_DETECT_SOUND_ENABLE = "bAlarmSoundEnable";

	public final static String STATE_DETECT_VIDEO_CHANNEL = "videoChannel";
	public final static String STATE_DETECT_VOICE_TYPE = "voiceType";
	// sdcard status
	public final static String STATE_STORAGE_EXIST = "nStorage";
	public final static String STATE_STORAGE_MODE = "storageMode";
	public final static String STATE_STORAGE_REC = "bRecEnable";
	public final static String STATE_STORAGE_REC_ALARM = "bRecAlarmEnable";
	public final static String STATE_STORAGE_STATUS = "nStatus";
	public final static String STATE_STORAGE_TOTALSIZE = "nTotalSize";
	public final static String STATE_STORAGE_USEDSIZE = "nUsedSize";
	/**
	 * The storage modes are 0 (none), 1 (normal) and 2 (alarm). A mode is sent as, for example,
	 * String.format(FORMATTER_STORAGE_MODE, STORAGEMODE_ALARM), which gives "storageMode=2;".
	 */
	public final static int STORAGEMODE_ALARM = 0x02;
	// sd card mode
	public final static int STORAGEMODE_NORMAL = 0x01;
	public final static int STORAGEMODE_NULL = 0x00;
	/**
	 * 国家判断
	 */
	public final static int COUNTRY_CHINA = 0x00;// 中国
	public final static int COUNTRY_OTHER = 0x01;// 国外

	/**
	 * Supplies 3 in the DEVICE_TYPE_ series further down, which otherwise runs DVR 1, 950 2, IPC 4
	 * and NVR 5.
	 */
	public final static int DEVICE_TYPE_951 = 0x03;

	/**
	 * 固件更新返回类型
	 */
	public final static int EX_FIRMUP_OK = 0x07;
	/**
	 * The firmware update steps are numbered start 5, step 6, ok 7 and ret 8. They are declared
	 * out of that order.
	 */
	public final static int EX_FIRMUP_RET = 0x08;
	public final static int EX_FIRMUP_START = 0x05;
	public final static int EX_FIRMUP_STEP = 0x06;
	/**
	 * 获取新的升级信息
	 */
	public final static int EX_FIRMUP_UPDINFO_REQ = 0x11;
	/**
	 * Each response code is its request code plus 0x10: 0x11 + 0x10 = 0x21. Restore (0xa1) and
	 * reboot (0xa0) lie outside that pair.
	 */
	public final static int EX_FIRMUP_UPDINFO_RESP = 0x21;
	public final static int EX_FIRMUP_RESTORE = 0xa1;
	/**
	 * The account codes are ok 1, err 2, refresh 3, add 4, del 5 and modify 6. EX_ACCOUNT_ERR is
	 * declared last, but its value is 2.
	 */
	public final static int EX_ACCOUNT_OK = 0x01;
	public final static int EX_ACCOUNT_REFRESH = 0x03;
	public final static int EX_ACCOUNT_ADD = 0x04;
	public final static int EX_ACCOUNT_DEL = 0x05;
	public final static int EX_ACCOUNT_MODIFY = 0x06;
	public final static int EX_ACCOUNT_ERR = 0x02;
	public final static int EX_FIRMUP_REBOOT = 0xa0;
	// 时间格式
	public final static String FORMATTER_DATE = "yyyy-MM-dd";

	// 各种类型的时间格式
	public final static String FORMATTER_DATE_AND_TIME = "yyyy-MM-dd HH:mm:ss";
	/**
	 * These are SimpleDateFormat patterns, not printf templates. HH is the 24-hour field, so an
	 * afternoon hour prints as 13 to 23. Pattern 0 puts the month first and pattern 2 puts the day
	 * first. FORMATTER_DATE_AND_TIME and FORMATTER_DATE_AND_TIME1 are the same text.
	 */
	public final static String FORMATTER_DATE_AND_TIME0 = "MM/dd/yyyy HH:mm:ss";
	public final static String FORMATTER_DATE_AND_TIME1 = "yyyy-MM-dd HH:mm:ss";
	public final static String FORMATTER_DATE_AND_TIME2 = "dd/MM/yyyy HH:mm:ss";
	/**
	 * 报警添加第三方设备格式
	 */
	public final static String FORMATTER_ADD_THIRD_ALARM_DEV = "type=%d;";
	/**
	 * This template takes 15 arguments in exactly this order: alarmTime1 and the other %s slots
	 * take strings, while nAlarmDelay, bAlarmSound, vmsServerPort and acSMTPort take integers.
	 * Passing a String to a %d slot throws IllegalFormatConversionException, and passing too few
	 * arguments throws MissingFormatArgumentException.
	 */
	public final static String FORMATTER_ALARM_EMAIL_SET = "alarmTime1=%s;nAlarmDelay=%d;bAlarmSound=%d;acMailSender=%s;acSMTPServer=%s;acSMTPUser=%s;acSMTPPasswd=%s;vmsServerIp=%s;vmsServerPort=%d;acSMTPort=%d;acSMTPCrypto=%s;acReceiver0=%s;acReceiver1=%s;acReceicer2=%s;acReciever3=%s;";
	/**
	 * 对邮件服务器的测试，发送邮件
	 */
	public final static String FORMATTER_ALARM_SEND_TEST_EMAIL = "acMailSender=%s;acSMTPServer=%s;acSMTPUser=%s;acSMTPPasswd=%s;acSMTPort=%d;acSMTPCrypto=%s;acReceiver0=%s;acReceiver1=%s;acReceicer2=%s;acReciever3=%s;";

	/**
	 * Joins a start time and an end time with a dash. For example,
	 * String.format(FORMATTER_ALARM_TIME, "00:00:00", "23:59:59") produces exactly
	 * ALARM_TIME_ALL_DAY.
	 */
	public final static String FORMATTER_ALARM_TIME = "%s-%s";
	/**
	 * 是否设置使用NTP 1:开启 0：不开启
	 */
	public final static String FORMATTER_BSNTP = "bSntp=%d;";
	public final static String FORMATTER_CHANGE_AUDIO_STATE = "MoRecordOrMonitor=%d;";

	/**
	 * 切换流畅，平衡，高清
	 */
	public final static String FORMATTER_CHANGE_STREAM = "MobileQuality=%d;";
	/**
	 * 删除第三方报警设备
	 * type：设备类型
	 * guid：设备id
	 */
	public final static String FORMATTER_DELETE_THIRD_ALARM_DEV = "type=%d;guid=%d;";
	/**
	 * The key written here, effect_flag, is the same as TAG_EFFECT, so a value read under that tag
	 * can be written back unchanged.
	 */
	public final static String FORMATTER_EFFECT = "effect_flag=%d;";

	/**
	 * Writes the same key as TAG_NMDSENSITIVITY. The result ends in a semicolon, so several of
	 * these key=value templates can be concatenated into one parameter string.
	 */
	public final static String FORMATTER_NMDSENSITIVITY = "nMDSensitivity=%d;";
	/**
	 * Two 8-digit dates, each followed by six zeros, give 4+2+2+6 = 14 characters per half and 28
	 * characters in all. REMOTE_SEARCH_FORMATTER below is the same text.
	 */
	public final static String FORMATTER_REMOTE_CHECK_DATE = "%04d%02d%02d000000%04d%02d%02d000000";

	/**
	 * Zero-pads the three fields to widths 4, 2 and 2, so single-digit values print as 01 and so
	 * on, and the result is always 10 characters while the year stays at four digits.
	 * FORMATTER_YEAR_MONTH_DAY is the same text.
	 */
	public final static String FORMATTER_REMOTE_DATE = "%04d-%02d-%02d";

	/**
	 * 云回放时间格式
	 * 检查日期
	 */
	public final static String FORMATTER_REMOTE_TIMESTAMP_CHECK_DATE = "{\"method\": \"remoteSearchRecord\", \"year\" : %d,\"month\" : %d,  \"day\" : %d,\"type\" : 0}";
	/**
	 * These JSON templates take plain %d values without padding, so a month of 3 appears as
	 * "month":3. The play-at-time template alone starts with a channel number, chn, ahead of the
	 * seven date and time fields.
	 */
	public final static String FORMATTER_REMOTE_TIMESTAMP_FILE_DATE = "{\"method\":\"remoteRecordDate\",\"year\":%d,\"month\":%d}";
	// 直接播放到指定时间
	public final static String FORMATTER_REMOTE_TIMESTAMP_PLAY_AT_TIME = "{\"method\":\"remotePlay\",\"chn\":%d,\"year\":%d,\"month\":%d,\"day\":%d,\"hour\":%d,\"minute\":%d,\"second\":%d}";

	/**
	 * 回看的seek
	 */
	public final static String FORMATTER_REMOTE_TIMESTAMP_SEEK_TO_TIME = "{\"method\":\"remoteSeek\",\"year\":%d,\"month\":%d,\"day\":%d,\"hour\":%d,\"minute\":%d,\"second\":%d}";
	/**
	 * 更改视频显示的方向
	 */
	public final static String FORMATTER_ROTATE = "rotate=%d;";
	/**
	 * Writes nMDOutEMail, the same key as TAG_SEND_ALARM_EMAIL.
	 */
	public final static String FORMATTER_SEND_MAIL = "nMDOutEMail=%d;";
	/**
	 * 设置是否开启声光报警 bAlarmSound
	 */
	public final static String FORMATTER_SET_ALARM_SOUND = "bAlarmSound=%d;";
	/**
	 * 设置报警时间 alarmTime0
	 */
	public final static String FORMATTER_SET_ALARM_TIME = "alarmTime0=%s;";
	
	/**
	 * 设置码率帧率
	 */
	public final static String FORMATTER_SET_BPS_FPS = "[CH%d];width=%d;height=%d;nMBPH=%d;framerate=%d;rcMode=%d;";
	/**
	 * 设置猫眼语言
	 */
	public final static String FORMATTER_SET_DEV_LANGUAGE = "nLanguage=%d;";

	/**
	 * 设置安全模式
	 */
	public final static String FORMATTER_SET_DEV_SAFE_STATE = "bAlarmEnable=%d;";

	/**
	 * 设置运动侦测使能
	 */
	public final static String FORMATTER_SET_MDENABLE_STATE = "bMDEnable=%d;";
	/**
	 * 设置第三方报警
	 * type:设备类型
	 * guid:设备ID
	 * name:输入报警名称
	 * enable：是否有效
	 */
	public final static String FORMATTER_SET_THIRD_ALARM_DEV = "type=%d;guid=%d;name=%s;enable=%d;";
	/**
	 * Takes one of the STORAGEMODE_ values, 0 to 2, and writes the key TAG_STORAGEMODE.
	 */
	public final static String FORMATTER_STORAGE_MODE = "storageMode=%d;";
	/**
	 * A SimpleDateFormat pattern that separates the fields with dashes. FORMATTER_HOUR_MIN_SECONDS
	 * is a printf template that uses colons.
	 */
	public final static String FORMATTER_TIME = "HH-mm-ss";

	/**
	 * Sets the zone and also fixes bSntp at 1, which FORMATTER_BSNTP documents as turning the
	 * setting on. Sending a time zone through this template therefore always turns that setting
	 * on.
	 */
	public final static String FORMATTER_TIME_ZONE = "timezone=%d;bSntp=1";
	/**
	 * Produces 8 digits with no separators, for example 4+2+2 characters for year, month and day.
	 */
	public final static String FORMATTER_YEARMONTHDAY = "%04d%02d%02d";
	// 年月日时小分秒
	public final static String FORMATTER_YEAR_MONTH_DAY_HOUR_MIN_SECONDS = "%04d-%02d-%02d %02d:%02d:%02d";
	public final static String FORMATTER_YEAR_MONTH_DAY = "%04d-%02d-%02d";

	/**
	 * Writes the same key that TAG_VOLUME reads, "level", in key=value; form.
	 */
	public final static String TAG_VOLUME_SET = "level=%d;";
	// 时分秒格式化如：10:10:10
	public final static String FORMATTER_HOUR_MIN_SECONDS = "%02d:%02d:%02d";
	/**
	 * This is the whole-day window in the "start-end" form that FORMATTER_ALARM_TIME builds.
	 */
	public final static String ALARM_TIME_ALL_DAY = "00:00:00-23:59:59";
	public final static String REMOTE_SEARCH_FORMATTER = "%04d%02d%02d000000%04d%02d%02d000000";
	/**
	 * The three values are -1 for none, 0 for optimize and 1 for normal.
	 */
	public final static int NETLIB_80_PRO_NORMAL = 0x01;
	public final static int NETLIB_80_PRO_NONE = -1;
	public final static int NETLIB_80_PRO_OPTIMIZE = 0x00;
	// Nat0和非Nat0
	public final static int NETLIB_TYPE_76 = 0x01;

	/**
	 * NETLIB_TYPE_80 is 0 and NETLIB_TYPE_76 is 1.
	 */
	public final static int NETLIB_TYPE_80 = 0x00;// Nat0软件库
	/**
	 * 密钥生成
	 */
	public final static int SECRET_KEY = 0;
	public final static String STATE_DETECT_DELAY = "delay";

	public final static int MAX_ACCOUNT = 13;
	public final static int MOBILECH_HOME = 0x02;

	// 编码
	public final static int JAE_ENCODER_SAMR = 0x00;
	/**
	 * The encoder codes are 0 to 3. RECORD_AMR (0) and RECORD_ALAW (1) below carry the same
	 * numbers as SAMR and ALAW here.
	 */
	public final static int JAE_ENCODER_ALAW = 0x01;
	public final static int JAE_ENCODER_ULAW = 0x02;
	public final static int JAE_ENCODER_G729 = 0x03;
	

	/**
	 * 固件升级错误码
	 */
	public static final int FIRMUP_ERROR = 5;
	/**
	 * 固件下载失败
	 */
	public static final int FIRMUP_FAILED = 2;
	/**
	 * 选择本地文件升级
	 */
	public static final int FIRMUP_FILE = 1;
	/**
	 * FTP
	 */
	public static final int FIRMUP_FTP = 2;
	/**
	 * HTTP
	 */
	public static final int FIRMUP_HTTP = 0;
	/**
	 * 版本信息无效
	 */
	public static final int FIRMUP_INVALID = 4;
	/**
	 * 已是最新版本
	 */
	public static final int FIRMUP_LATEST = 3;
	/**
	 * 升级文件不匹配
	 */
	public static final int FIRMUP_NOTFIT = 6;
	/**
	 * 固件下载成功
	 */
	public static final int FIRMUP_SUCCESS = 1;
	/**
	 * 
	 * 缓存文件的大小
	 */
	public final static int ENC_AMR_SIZE = 640;
	public final static int ENC_G711_SIZE = 640;
	public final static int ENC_PCM_SIZE = 320;
	public final static int ENC_G729_SIZE = 960;
	
	/**
	 * 录像编码类型 0：amr 1 alaw
	 * 
	 */
	public final static int RECORD_AMR = 0;
	/**
	 * The numbers match JAE_ENCODER_SAMR and JAE_ENCODER_ALAW, so either set of constants yields
	 * the same value.
	 */
	public final static int RECORD_ALAW = 1;
	
	public final static String TAG_ACMAILSENDER = "acMailSender";

	/**
	 * The receiver key strings must stay identical to the receiver keys written in
	 * FORMATTER_ALARM_EMAIL_SET and FORMATTER_ALARM_SEND_TEST_EMAIL, or values read under these
	 * tags will not match the ones that are sent.
	 */
	public final static String TAG_ACRECEIVER0 = "acReceiver0";
	public final static String TAG_ACRECEIVER1 = "acReceiver1";
	public final static String TAG_ACRECEIVER2 = "acReceicer2";
	public final static String TAG_ACRECEIVER3 = "acReciever3";
	public final static String TAG_ACSMTPCRYPTO = "acSMTPCrypto";

	public final static String TAG_ACSMTPORT = "acSMTPPort";
	public final static String TAG_ACSMTPPASSWD = "acSMTPPasswd";
	public final static String TAG_ACSMTPSERVER = "acSMTPServer";
	public final static String TAG_ACSMTPUSER = "acSMTPUser";
	/**
	 * 第三方添加的设备
	 */
	public final static String TAG_ADD_THIRD_ALRAM_DEV = "addThirdAlarmDev";
	/**
	 * nAlarmDelay and alarmTime1 are the keys used in the alarm email template. TAG_SET_ALARM_TIME
	 * reads alarmTime0, which is a different key.
	 */
	public final static String TAG_ALARM_DELAY = "nAlarmDelay";
	/**
	 * 报警时间
	 */
	public final static String TAG_ALARM_TIME = "alarmTime1";
	public final static String TAG_BBCENABLE = "bBCEnable";
	/**
	 * These two keys hold the same text as STATE_STORAGE_REC_ALARM and STATE_STORAGE_REC.
	 */
	public final static String TAG_BRECALARMENABLE = "bRecAlarmEnable";
	public final static String TAG_BRECENABLE = "bRecEnable";
	public final static String TAG_BSNTP = "bSntp";
	
	/**
	 * 设置猫眼类型
	 */
	public final static String TAG_PLAY_DEVICE_TYPE = "device_type";
	public final static String TAG_MOTORSPEED = "motorspeed";
	/**
	 * 移动云台的速度
	 */
	public final static String TAG_MOVESPEED = "moveSpeed";
	/**
	 * 当前时间音量
	 */
	public final static String TAG_VOLUME = "level";
	public final static String TAG_NMDSENSITIVITY = "nMDSensitivity";
	public final static String TAG_NSTATUS = "nStatus";
	public final static String TAG_NSTORAGE = "nStorage";
	public final static String TAG_NTOTALSIZE = "nTotalSize";
	public final static String TAG_NUSEDSIZE = "nUsedSize";
	/**
	 * 报警邮箱配置
	 */
	public final static String TAG_PARAM_ALARM_EMAIL = "paramAlarmEMail";
	public final static String TAG_PLAY_AUDIO_BIT = "audio_bit";
	public final static String TAG_PLAY_VIDEO_HEIGHT = "height";
	public final static String TAG_PLAY_VIDEO_WIDTH = "width";
	/**
	 * 当前猫眼的旋转方向
	 */
	public final static String TAG_ROTATE = "rotate";
	/**
	 * Each code is the angle divided by 90, for example 270 / 90 = 3. The code is sent with
	 * FORMATTER_ROTATE, which gives "rotate=3;".
	 */
	public final static int TAG_ROTATE_0 = 0x00;
	public final static int TAG_ROTATE_90 = 0x01;
	public final static int TAG_ROTATE_180 = 0x02;
	public final static int TAG_ROTATE_270 = 0x03;
	/**
	 * 报警邮箱发送给谁
	 */
	public final static String TAG_SEND_ALARM_EMAIL = "nMDOutEMail";
	/**
	 * Holds the same text as FLAG_RESULT.
	 */
	public final static String TAG_SESULT = "result";
	/**
	 * 声光报警打开标识
	 */
	public final static String TAG_SET_ALARM_SOUND = "bAlarmSound";
	/**
	 * Each key here matches the key its FORMATTER_SET_ template writes: alarmTime0, bAlarmEnable
	 * and bMDEnable.
	 */
	public final static String TAG_SET_ALARM_TIME = "alarmTime0";
	public final static String TAG_SET_DEV_SAFE_STATE = "bAlarmEnable";
	public final static String TAG_SET_MDENABLE_STATE = "bMDEnable";

	public final static String TAG_STORAGEMODE = "storageMode";
	public final static String TAG_TIME_FORMAT = "nTimeFormat";
	/**
	 * 设置猫眼的时间类型
	 */
	public final static String TAG_TIME_FORMAT_SET = "nTimeFormat=%d";

	/**
	 * 服务器的IP
	 */
	public final static String TAG_VMS_SERVER_IP = "vmsServerIp";
	/**
	 * These keys match the vmsServerIp and vmsServerPort slots of FORMATTER_ALARM_EMAIL_SET. The
	 * port goes in as %d.
	 */
	public final static String TAG_VMS_SERVER_PORT = "vmsServerPort";

	/**
	 * 最大的密碼長度
	 */
	public static final int SIZE_PW = 20;
	/**
	 * 最大唯一ID长度
	 */
	public static final int SIZE_ID = 20;
	/**
	 * 最大描述信息
	 */
	public static final int SIZE_DESCRIPT = 32;

	public static final String RESET_PWD_ID = "ID";
	public static final String RESET_PWD_POWER = "POWER";
	public static final String RESET_PWD_DESCRIPT = "DESCRIPT";

	/**
	 * The power levels are single bits (1, 2 and 4, plus 0x10 for fixed) that are combined with
	 * OR. For example, POWER_ADMIN | POWER_FIXED = 0x14 = 20, and (20 & POWER_ADMIN) != 0 tests
	 * for the admin bit.
	 */
	public static final int POWER_GUEST = 0x01;
	public static final int POWER_USER = 0x02;
	public static final int POWER_ADMIN = 0x04;
	/**
	 * 权限按位或获得，可以表示不同的权限
	 */
	public static final int POWER_FIXED = 0x10;

	/**
	 * 账户操作结果
	 */
	public static final int ERR_OK = 0x00;
	/**
	 * The account results are 0 for success and 1 to 5 for specific failures, so any nonzero value
	 * means the operation did not succeed.
	 */
	public static final int ERR_EXISTED = 0x01;
	public static final int ERR_LIMITED = 0x02;
	public static final int ERR_NOTEXIST = 0x03;
	public static final int ERR_PASSWD = 0x04;
	public static final int ERR_PERMISION_DENIED = 0x05;
	/**
	 * 语言格式
	 */
	public static final int LANGUAGE_ZH = 0x01;
	public static final int LANGUAGE_EN = 0x02;
	public static final int LANGUAGE_ZHTW = 0x03;

	/**
	 * 猫眼标识符，和底下的命令有着对应的关系
	 */
	public static final int TYPE_EX_UPDATE = 0x01;
	/**
	 * The extended type codes are 1, 2, 7 and 9. This series leaves gaps, unlike the RC_EX_ run.
	 */
	public static final int TYPE_EX_SENSOR = 0x02;
	public static final int TYPE_EX_STORAGE_SWITCH = 0x07;
	public static final int TYPE_EX_SET_DHCP = 0x09;

	public static final int COUNT_EX_UPDATE = 0x01;
	public static final int COUNT_EX_NETWORK = 0x02;
	public static final int COUNT_EX_STORAGE = 0x03;
	public static final int COUNT_EX_SENSOR = 0x08;

	/**
	 * 参数获取与设置
	 */
	public static final int TYPE_GET_PARAM = 0x02;
	public static final int TYPE_SET_PARAM = 0x03;

	/**
	 * 时间格式
	 */
	public static final int TIME_TYPE_0 = 0x00;
	/**
	 * The three time types are numbered 0 to 2.
	 */
	public static final int TIME_TYPE_1 = 0x01;
	public static final int TIME_TYPE_2 = 0x02;

	/**
	 * 切换状态
	 */
	public static final int SWITCH_CLOSE = 0x00;
	/**
	 * Close is 0 and open is 1. These are the same 0/1 values that the flag templates above write.
	 */
	public static final int SWITCH_OPEN = 0x01;

	/**
	 * 影像品质
	 */
	public static final String METHOD_GET_IMAGE_PARAM = "image_get_param";
	/**
	 * The method names come in get and set pairs that share a prefix, such as image_,
	 * mrecordvoice_ and mdetect_. Each name is a complete string and is not split or parsed.
	 */
	public static final String METHOD_SET_IMAGE_PARAM = "image_set_param";
	/**
	 * 红外夜视模式
	 */
	public static final String METHOD_SET_DNCUT = "image_set_dncut_param";
	public static final String METHOD_GET_DNCUT = "image_get_dncut_param";
	public static final String METHOD_GET_IMAGE_ABILITY = "image_get_ability";

	/**
	 * 录音
	 */
	public static final String METHOD_GET_RECORD_VOICE = "mrecordvoice_get_param";
	public static final String METHOD_SET_RECORD_VOICE = "mrecordvoice_set_param";
	/**
	 * 移动侦测
	 */
	public static final String METHOD_SET_DETECT = "mdetect_set_param";
	public static final String METHOD_GET_DETECT = "mdetect_get_param";
	public static final String METHOD_GET_VERSION_FILE = "dev_get_version_file";
	public static final String METHOD_GET_SNAPSHOT = "stream_snapshot_base64";
	public static final String METHOD_GET_DEV_INFO = "dev_get_info";

	/**
	 * PTZ控制
	 */
	public static final String METHOD_PTZ_AUTO = "ptz_auto";
	/**
	 * Most PTZ actions here have a start name and a matching stop name: move, fi and scan.
	 * ptz_patrol_stop pairs with ptz_patrol_locate.
	 */
	public static final String METHOD_PTZ_MOVE_START = "ptz_move_start";
	public static final String METHOD_PTZ_MOVE_STOP = "ptz_move_stop";
	public static final String METHOD_PTZ_FI_START = "ptz_fi_start";
	public static final String METHOD_PTZ_FI_STOP = "ptz_fi_stop";
	public static final String METHOD_PTZ_SCAN_GET_SPEED = "ptz_scan_get_speed";
	public static final String METHOD_PTZ_SCAN_START = "ptz_scan_start";
	public static final String METHOD_PTZ_SCAN_STOP = "ptz_scan_stop";
	public static final String METHOD_PTZ_VER_SCAN_START = "ptz_ver_scan_start";
	public static final String METHOD_PTZ_PATROL_LOCATE = "ptz_patrol_locate";
	/**
	 * 停止预置点巡航
	 */
	public static final String METHOD_PTZ_PATROL_STOP = "ptz_patrol_stop";

	public static final String METHOD_DEV_REBOOT = "dev_reboot";
	public static final String METHOD_DEV_FACTORY_DEFAULT = "dev_factory_default";

	/**
	 * 设备升级
	 */
	public static final String METHOD_DEV_UPDATE = "dev_update";
	public static final String METHOD_DEV_UPDATE_CHECK = "dev_update_check";
	public static final String METHOD_DEV_UPDATE_UPINFO_GET = "dev_update_upinfo_get";

	public static final String METHOD_GET_DEV_HW_INFO = "dev_get_hwinfo";
	public static final String METHOD_GET_DEV_NTP = "dev_ntp_get";
	public static final String METHOD_SET_DEV_NTP = "dev_ntp_set";
	public static final String  METHOD_SET_DEV_TIME = "dev_stime";
	public static final String  METHOD_GET_DEV_TIME = "dev_gtime";
	
	/**
	 * 设备播放方向
	 */
	public static final int SCREEN_NORMAL = 0x00;

	/**
	 * The values are distinct bits (0, 2 and 4). Mirror and overturn together fit in one int as
	 * 0x06 if they are combined with OR.
	 */
	public static final int SCREEN_MIRROR = 0x02;
	public static final int SCREEN_OVERTURN = 0x04;
	
	/**
	 * 设备类型
	 */
	public static final int DEVICE_TYPE_UNKOWN = -0x01;
	/**
	 * Together with DEVICE_TYPE_951 (3), declared earlier, these form the series 1 to 5.
	 * DEVICE_TYPE_UNKOWN is -1, which lies outside it.
	 */
	public static final int DEVICE_TYPE_DVR = 0x01;
	public static final int DEVICE_TYPE_950 = 0x02;
	public static final int DEVICE_TYPE_IPC = 0x04;
	public static final int DEVICE_TYPE_NVR = 0x05;
	
	/*
	 * 当前屏幕的方向
	 */
	public static int CURRENT_LAN = -1;
	
	/**
	 * 刷新报警列表
	 */
	public final static int REFRESH_ALARM_LIST = 0x92;
	
	/**
	 * 当前猫眼的类型
	 */
	public final static String TAG_FLAG = "flag";
	
	public static final String TAG_PLAY_IS_JFH = "is_jfh";
	/**
	 * 猫眼和服务器的时间差
	 */
	public final static String TIME_ZONE = "timezone";
	
	/**
	 * 抓拍声音文件
	 */
	public static final String CAPTURE_SOUND_FILE = "capture.wav";
	
	/**
	 * 回放开始缓冲
	 */
	public static final int BUFFER_START = -1;
	/**
	 * 回放结束缓冲
	 */
	public static final int BUFFER_FINISH = -2;
	/**
	 * 文件播放结束
	 */
	public static final int PLAYBACK_DONE = 0x06;
	
	/**
	 * The text codes are 1 for remote config, 2 for AP and 3 for get stream.
	 */
	public static final int TEXT_REMOTE_CONFIG = 0x0001;
	
	public final static int TEXT_AP = 0x02;
	
	public static final int TEXT_GET_STREAM = 0x03;

	public static final int JVN_DATA_VI = 22;

	public static final int WHAT_AP_CONNECT_FINISHED = 70;

	/**
	 * 下载状态
	 */
	public static final int DOWNLOAD_REQUEST = 32;
	/**
	 * The download codes run without gaps from 32 to 36. DOWNLOAD_TIMEOUT (118) stands apart from
	 * that run.
	 */
	public static final int DOWNLOAD_START = 33;
	public static final int DOWNLOAD_FINISHED = 34;
	public static final int DOWNLOAD_ERROR = 35;
	public static final int DOWNLOAD_STOP = 36;
	public static final int DOWNLOAD_TIMEOUT = 118;

	/**
	 * RTMP连接状态
	 */
	public static final int RTMP_CONN_SCCUESS = 0xa1;
	/**
	 * These RTMP states reuse 0xa1 to 0xa5, the same numbers as the first five CALL_ codes below
	 * and the same as EX_FIRMUP_RESTORE. A handler can only read these values correctly if it
	 * knows which source sent them.
	 */
	public static final int RTMP_CONN_FAILED = 0xa2;
	public static final int RTMP_DISCONNECTED = 0xa3;
	public static final int RTMP_EDISCONNECT = 0xa4;
	public static final int RTMP_CONNECT_TIMEOUT = 0xa5;
	
	/**
	 * JNI回调
	 */
	// 连接模式的改变
	public static final int CALL_CONNECT_CHANGE = 0xa1;
	/**
	 * The JNI callback codes mostly take values from 0xa1 to 0xb2, plus 0xB7 and 0xb9. They are
	 * compared only among callback messages.
	 */
	public static final int CALL_NORMAL_DATA = 0xa2;
	// 检查协议
	public static final int CALL_CHECK_RESULT = 0xa3;
	// 对透明通道的处理，虚拟消息
	public static final int CALL_CHAT_DATA = 0xa4;
	public static final int CALL_TEXT_DATA = 0xa5;
	// 下载
	public static final int CALL_DOWNLOAD = 0xa6;

	//播放数据
	public static final int CALL_PLAY_DATA = 0xa7;
	// 局域网回访搜索
	public final static int CALL_LAN_SEARCH = 0xa8;
	// 播放数据问题
	public static final int CALL_NEW_PICTURE = 0xa9;
	// 回调信息心跳包
	public static final int CALL_STAT_REPORT = 0xaa;
	// 截图
	public static final int CALL_GOT_SCREENSHOT = 0xab;
	public static final int CALL_PLAY_DOOMED = 0xac;
	public static final int CALL_PLAY_AUDIO = 0xad;
	// 回放标识
	public final static int CALL_PLAY_BUFFER = 0xb2;
	// 获取硬解类型
	public static final int CALL_HDEC_TYPE = 0xaf;
	// 播放类型，设备类型
	public static final int CALL_QUERY_DEVICE = 0xae;
	// 生成音频
	public static final int CALL_GEN_VOICE = 0xb1;
	//广播的结果
	public static final int CALL_CAT_BROAD_CALLBACK = 0xB7;
	public static final int CALL_LIB_UNLOAD = 0xb0;
	public static final int CALL_LAN_STOP = 0xb2;
	
	//获取文档日期返回
	public static final int CALL_CHECK_DATE_RESULT = 0xb9;
}
