/*
 * Shared constants for the app: storage directories under a per-brand folder on external storage,
 * language and country codes, date and number format patterns, device name prefixes, access-point
 * defaults, and integer codes for handler messages and callbacks. The directory strings are built
 * at class initialization, each from the one before, and two message ids derive from BASE_MSG_ID.
 */
package com.dratelor.consts;

import android.os.Environment;

import com.dratelor.person.consts.OEMConsts;

import java.io.File;

public class AppConsts {

    public static final String APP_NAME = OEMConsts.OEM_NAME;
    public static final String APK_NAME = OEMConsts.OEM_NAME + ".apk";
    /**
     * Read once when AppConsts is first used, so every path below is fixed then; with storage at
     * /storage/emulated/0 and brand name N, APP_PATH is /storage/emulated/0/N/ and LOG_PATH adds
     * log/.
     */
    public static final String SD_CARD_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator;
    public static final String APP_PATH = SD_CARD_PATH + APP_NAME + File.separator;
    public static final String LOG_PATH = APP_PATH + "log" + File.separator;
    public static final String LOG_ACCOUNT_PATH = APP_PATH + "log_accout" + File.separator;
    /**
     * Not final, unlike its neighbours, so it can be reassigned at run time.
     */
    public static String LOG_CLOUD_PATH = APP_PATH + "log_cloud" + File.separator;
    public static final String LOG_PUSH_PATH = APP_PATH + "log_push" + File.separator;
    public static final String LOG_PUSH_TEMP_PATH = APP_PATH + "temp_push" + File.separator;
    public static final String CAPTURE_PATH = APP_PATH + "capture" + File.separator;
    public static final String VIDEO_PATH = APP_PATH + "video" + File.separator;
    public static final String DOWNLOAD_VIDEO_PATH = APP_PATH + "downvideo" + File.separator;
    // 用户中心头像缓存
    public static final String USERCENTER_IMAGE_HEAD = APP_PATH + "head" + File.separator;
    /**
     * The leading dot makes this a hidden directory by Unix naming convention.
     */
    public static final String AD_PATH = APP_PATH + ".ad" + File.separator;
    public static final String WELCOME_IMG_PATH = APP_PATH + "welcome" + File.separator;
    // 场景模式
    public static final String SCENE_PATH = APP_PATH + "scene" + File.separator;
    public static final String DOWNLOAD = APP_PATH + "download" + File.separator;
    // mta本地缓存
    public static final String MTA_NATIVE_PATH = APP_PATH + "mta" + File.separator;
    public static final String ALARM_IMG_PATH = APP_PATH + "alarmimage" + File.separator;
    public static final String ALARM_VIDEO_PATH = APP_PATH + "alarmvideo" + File.separator;
    public static final String APP_TEST_AUTO = AppConsts.APP_PATH + "autotest" + File.separator;
    public static final String JNI_CACHE_PATH = AppConsts.APP_PATH + "cache_jni" + File.separator;
    /**
     * Starts at -1, a value none of the LANGUAGE_ codes 1 to 5 use, and can be reassigned at run
     * time.
     */
    public static int CURRENT_LAN = -1;
    /**
     * Country codes start at 0 while language codes start at 1, so COUNTRY_OTHER and LANGUAGE_ZH
     * share the value 1 and the two sets must not be mixed.
     */
    public static final int COUNTRY_CHINA = 0;
    public static final int COUNTRY_OTHER = 1;
    public static final int LANGUAGE_ZH = 1;
    public static final int LANGUAGE_EN = 2;
    public static final int LANGUAGE_ZHTW = 3;
    public static final int LANGUAGE_DE = 4;
    public static final int LANGUAGE_TH = 5;
    public static final String IMAGE_JPG_KIND = ".jpg";
    public static final String IMAGE_PNG_KIND = ".png";
    public static final String VIDEO_MP4_KIND = ".mp4";
    public static final String VIDEO_M3U8_KIND = ".m3u8";
    /**
     * These are patterns in SimpleDateFormat syntax that differ only in field order: month-first,
     * year-first and day-first.
     */
    public static final String FORMATTER_DATE_AND_TIME0 = "MM/dd/yyyy HH:mm:ss";
    public static final String FORMATTER_DATE_AND_TIME1 = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMATTER_DATE_AND_TIME2 = "dd/MM/yyyy HH:mm:ss";

    public static final String CAT_MD5_HEAD = "Dratelor-YSTNUM-";

    /**
     * WiFiUtils matches IPC_FLAG with startsWith, so a name carrying the longer IPC_TAG prefix
     * IPC-H- also matches IPC-.
     */
    public static final String ALONE_FLAG = "ALONE-";
    public static final String IPC_FLAG = "IPC-";
    public static final String FREEDOM_FLAG = "FREEDOM-";
    public static final String FREEDOM2_FLAG = "FREEDOM2-";
    public static final String ALONE_TAG = "ALONE-H-";
    public static final String CAT_TAG = "C";
    public static final String FREEDOM_TAG = "FREEDOM-";
    public static final String FREEDOM2_TAG = "FREEDOM2-";
    /**
     * IPC_TAG and IPC_H_ hold the same text, and FREEDOM_TAG and FREEDOM2_TAG repeat their _FLAG
     * values.
     */
    public static final String IPC_TAG = "IPC-H-";
    public static final String CLOUDSEE_LIFE_HOME_TAG = "H";
    public static final String X_TAG = "X";
    public static final String IPC_C_ = "IPC-C-";
    public static final String IPC_H_ = "IPC-H-";

    // AP模式下的配置信息
    public static final String AP_SSID = "AP_SSID";
    public static final String AP_EXIT = "AP_EXIT";

    public static final String HELPER_STATE = "HELPER_STATE";
    public static final String BROADCAST_STATE = "BROADCAST_STATE";
    // 判断是否是AP连接模式
    public static final String IS_AP_CHECK = "IS_AP_CHECK";
    // 定制SDK
    public static final String INIT_CLOUD_SDK = "INIT_CLOUD";

    public static final int SEARCH_DEVICE_COUNTS = 120;

    public static final int DEVICE_ADD_REQUEST = 130;

    public static final int DEVICE_ADD_SUCCESS_RESULT = 131;

    public static final int WHAT_COUNT_END = 34;

    public static final int WHAT_COUNTING = 35;

    public static final int WHAT_SEARCH_IPC_WIFI_SUCCESS = 9;

    public static final int WHAT_SEARCH_IPC_WIFI_FAILED = 10;

    /**
     * The shake codes reuse 9 and 10 from the search codes, so one switch cannot list a search
     * code and its shake counterpart as separate case labels.
     */
    public static final int WHAT_SHAKE_IPC_WIFI_SUCCESS = 9;

    public static final int WHAT_SHAKE_IPC_WIFI_FAILED = 10;

    public static final int WHAT_AP_SET_SUCCESS = 11;

    public static final int WHAT_AP_SET_FAILED = 12;

    public static final int WHAT_DEVICE_MOST_COUNT = 13;

    public static final String IPC_DEFAULT_USER = "jwifiApuser";

    public static final String IPC_DEFAULT_PWD = "AP_DEFAULT_PASSWORD_PLACEHOLDER";

    /**
     * The AP_DEFAULT_ constants further down repeat this user, password, address and port 9101, so
     * a change here must be mirrored there.
     */
    public static final String IPC_DEFAULT_IP = "10.10.0.1";

    public static final int IPC_DEFAULT_PORT_V2 = 18320;

    public static final int IPC_DEFAULT_PORT = 9101;

    /**
     * Channel limits are 64 per device and 1 for a home device, with 4 added by default.
     */
    public static final int MAX_DEVICE_CHANNEL_COUNT = 64;

    public static final int MAX_HOME_DEVICE_CHANNEL_COUNT = 1;

    public static final String DEFAULT_USERNAME = "admin";

    public static final String DEFAULT_PASSWORD = "";

    public static final int DEFAULT_ADD_CHANNEL_COUNT = 4;

    public static final int MAX_DEVICE_COUNT = 100;

    // 播放类型
    public static final String KEY_PLAY_AP = "PLAY_AP";
    // 播放类型 正常连接线上设备
    public static final int PLAY_NORMAL = 1;
    // 播放类型 连接演示设备
    public static final int PLAY_DEMO = 2;
    // 播放类型 AP直连设备
    public static final int PLAY_AP = 3;

    /**
     * The quick-setting codes take 6 to 8, 14 to 17 and 84 to 86, filling gaps between the other
     * WHAT_ codes so that none repeats another.
     */
    public static final int WHAT_QUICK_SETTING_IPC_WIFI_SUCCESS = 7;

    public static final int WHAT_QUICK_SETTING_IPC_WIFI_FAILED = 8;

    public static final int WHAT_QUICK_SETTING_SEARCH_DEV_FINISH = 6;

    public static final int WHAT_QUICK_SETTING_ERROR = 84;

    public static final int WHAT_QUICK_SETTING_DEV_ONLINE = 85;

    public static final int WHAT_QUICK_SETTING_CONNECT_FAILED = 86;

    public static final int WHAT_QUICK_SETTING_WIFI_CHANGED_FAIL = 14;

    public static final int WHAT_QUICK_SETTING_MOBILE_WIFI_SUCC = 15;

    public static final int WHAT_QUICK_SETTING_WIFI_CONTINUE_SET = 16;

    public static final int WHAT_QUICK_SETTING_WIFI_FINISH_SET = 17;

    // AP模式下的默认账号、密码、IP和端口
    public static final String AP_DEFAULT_USER = "jwifiApuser";
    public static final String AP_DEFAULT_PWD = "AP_DEFAULT_PASSWORD_PLACEHOLDER";
    public static final String AP_DEFAULT_IP = "10.10.0.1";
    /**
     * The same port appears as text and, on the next line, as a number; both must stay 9101
     * together.
     */
    public static final String AP_DEFAULT_PORT = "9101";
    public static final int AP_DEFAULT_PORT_ = 9101;

    public static final String NEWFUNC_SHOW_VERSION = "7.2.0";

    // 设置移动侦测开关状态
    public static final String FORMATTER_SET_MDENABLE_STATE = "bMDEnable=%d;";
    /**
     * FORMATTER_SET_MDENABLE_STATE fills %d into a key=value; pair, so 1 gives "bMDEnable=1;";
     * this tag is the key alone.
     */
    public static final String TAG_SET_MDENABLE_STATE = "bMDEnable";

    // 不做错误处理的中间值
    public static final int BAD_HAS_CONNECTED = -1;
    /**
     * All three are negative, so none equals a count or index of zero or more.
     */
    public static final int BAD_CONN_OVERFLOW = -2;
    public static final int BAD_NOT_CONNECT = -3;

    /**
     * The image and file load codes run 29 to 33, with FINISHED (30) placed between the two
     * SUCCESS codes.
     */
    public static final int WHAT_LOAD_IMAGE_SUCCESS = 29;
    public static final int WHAT_FILE_LOAD_SUCCESS = 31;
    public static final int WHAT_LOAD_IMAGE_FINISHED = 30;
    public static final int WHAT_FILE_NUM = 32;
    public static final int WHAT_FILE_SUM = 33;

    public static final String FORMATTER_YEAR_MONTH_DAY = "%04d-%02d-%02d";
    public static final String FORMATTER_HOUR_MIN_SECONDS = "%02d:%02d:%02d";
    public static final String FORMATTER_YEAR_MONTH_DAY_HOUR_MIN_SECONDS = "%04d-%02d-%02d %02d:%02d:%02d";
    public static final String FORMATTER_REMOTE_DATE = "%04d-%02d-%02d";
    /**
     * Two day stamps sit back to back, each yyyyMMdd followed by six zeros for the time of day, 28
     * characters in all; it takes six arguments, year, month and day twice.
     */
    public static final String FORMATTER_REMOTE_CHECK_DATE = "%04d%02d%02d000000%04d%02d%02d000000";
    public static final int NETLIB_80_PRO_NORMAL = 1;
    public static final int RECORD_AMR = 0;
    public static final int RECORD_ALAW = 1;

    /**
     * Reads BASE_MSG_ID, which is declared further down. This works because that field is a
     * compile-time constant, giving 32769 here and 32770 below; if it were computed at run time,
     * this line would read 0.
     */
    public static final int WHAT_ALARM_MSG = AppConsts.BASE_MSG_ID + 1;
    public static final int WHAT_CAT_ALARM_MSG = AppConsts.BASE_MSG_ID + 2;
    /**
     * Callback codes run 161 to 170, with 163 listed out of order, then 174, 177 and 195.
     */
    public static final int CALL_CONNECT_CHANGE = 161;
    public static final int CALL_NORMAL_DATA = 162;
    public static final int CALL_CHAT_DATA = 164;
    public static final int CALL_TEXT_DATA = 165;
    public static final int CALL_HLS_PLAY_OVER = 195;
    public static final int CALL_CHECK_RESULT = 163;
    public static final int CALL_DOWNLOAD = 166;
    public static final int CALL_PLAY_DATA = 167;
    public static final int CALL_LAN_SEARCH = 168;
    public static final int CALL_NEW_PICTURE = 169;
    public static final int CALL_STAT_REPORT = 170;
    public static final String PLATFORM = "android";
    public static final String FORMATTER_TIME = "HH-mm-ss";
    public static final int CALL_QUERY_DEVICE = 174;
    public static final int CALL_GEN_VOICE = 177;
    public static final String FORMATTER_DATE = "yyyy-MM-dd";
    public static final String FORMATTER_DATE_AND_TIME = "yyyy-MM-dd HH:mm:ss";
    /**
     * 1 << 15 is 32768, above every literal message code here (the largest is 241), so ids built
     * on it do not collide with them.
     */
    public static final int BASE_MSG_ID = 1 << 15;
    public static final String TAG_MSG = "msg";
    public static final String USER_CENTER_HEAD_IMAGE = "head.png";
    /**
     * These are two MTU sizes, 700 and 1400.
     */
    public static final int MTU_700 = 700;
    public static final int MTU_1400 = 1400;

    public static final int HELPER_MAX_COUNT = 50;
    public static final int WHAT_START_CONNECT = 71;
    /**
     * The AP connect codes are 70 to 72, with finished (70) numbered below start (71).
     */
    public static final int WHAT_AP_CONNECT_FINISHED = 70;

    public static final int WHAT_AP_CONNECT_REQUEST = 72; // 连接AP
    /**
     * Dialog-close codes take 98 to 101, one per screen kind.
     */
    public static final int WHAT_DIALOG_CLOSE = 98; //关闭dialog
    public static final int WHAT_DIALOG_CLOSE_VIDEO = 99; //关闭播放界面的dialog
    public static final int WHAT_DIALOG_CLOSE_VIDEO_DOWNLOAN = 100; //关闭下载中心界面的dialog
    public static final int WHAT_DIALOG_CLOSE_COLLECTION = 101;
    /**
     * The video, download and collection sets each mirror the plain codes 29 to 33 in the same
     * order, at 205, 221 and 237, each block 16 above the last.
     */
    public static final int WHAT_LOAD_IMAGE_SUCCESS_VIDEO = 205; //加载视频第一帧图片
    public static final int WHAT_LOAD_IMAGE_FINISHED_VIDEO = 206; //加载视频成功后，显示视频的宽高图片
    public static final int WHAT_FILE_LOAD_SUCCESS_VIDEO = 207; //文件加载成功
    public static final int WHAT_FILE_NUM_VIDEO = 208; //加载视频第几个文件
    public static final int WHAT_FILE_SUM_VIDEO = 209; //加载视频文件总数
    public static final int WHAT_LOAD_IMAGE_SUCCESS_VIDEO_DOWNLOAD = 221; //加载视频第一帧图片
    public static final int WHAT_LOAD_IMAGE_FINISHED_VIDEO_DOWNLOAD = 222; //加载视频成功后，显示视频的宽高图片
    public static final int WHAT_FILE_LOAD_SUCCESS_VIDEO_DOWNLOAD = 223; //文件加载成功
    public static final int WHAT_FILE_NUM_VIDEO_DOWNLOAD = 224; //加载视频第几个文件
    public static final int WHAT_FILE_SUM_VIDEO_DOWNLOAD = 225; //加载视频文件总数
    public static final int WHAT_LOAD_IMAGE_SUCCESS_COLLECTION = 237; //加载视频第一帧图片
    public static final int WHAT_LOAD_IMAGE_FINISHED_COLLECTION = 238; //加载视频成功后，显示视频的宽高图片
    public static final int WHAT_FILE_LOAD_SUCCESS_COLLECTION = 239; //文件加载成功
    public static final int WHAT_FILE_NUM_COLLECTION = 240; //加载视频第几个文件
    public static final int WHAT_FILE_SUM_COLLECTION = 241; //加载视频文件总数

    public static final String LOGIN_GUIDE_VIDEO = "login_guide_video.mp4";
}
