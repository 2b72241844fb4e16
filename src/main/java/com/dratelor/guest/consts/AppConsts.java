/*
 * Gathers app-wide constants: storage directories under external storage, message ids, default
 * device accounts and ports, broadcast names, date and number format patterns, language and
 * country codes, and file suffixes. The directory paths are computed once, during static
 * initialisation, and each ends in a separator so that a file name can be appended directly.
 * LOG_CLOUD_PATH and CURRENT_LAN are not final, so they act as shared global state that any code
 * may change.
 */
package com.dratelor.guest.consts;

import android.os.Environment;

import com.dratelor.person.consts.OEMConsts;

import java.io.File;

public class AppConsts {

    public final static String APP_NAME             = OEMConsts.OEM_NAME;
    public final static String APK_NAME             = OEMConsts.OEM_NAME + ".apk";// 在线升级包名称
    /**
     * This is evaluated when the class is first loaded, so it reflects the external storage path
     * at that moment. Every directory below derives from it; for example, LOG_PATH becomes
     * <root>/<OEM_NAME>/guest/log/.
     */
    public final static String SD_CARD_PATH         = Environment.getExternalStorageDirectory().getPath() + File.separator;// sd卡根目录
    public final static String APP_PATH             = SD_CARD_PATH + APP_NAME + File.separator + "guest" + File.separator;// SD下工程目录下包在名称

    public final static String LOG_PATH             = APP_PATH   + "log" + File.separator;
    public final static String LOG_ACCOUNT_PATH     = APP_PATH + "log_accout" + File.separator;// 账号日志管理
    /**
     * Unlike its neighbours this path is not final, so it can be reassigned at run time, and code
     * reading it afterwards sees the new value.
     */
    public static String LOG_CLOUD_PATH             = APP_PATH + "log_cloud" + File.separator;// 云日志管理
    public final static String LOG_PUSH_PATH        = APP_PATH + "log_push" + File.separator;// 推送日志管理
    public final static String LOG_PUSH_TEMP_PATH   = APP_PATH + "temp_push" + File.separator;// 推送日志临时文件管理
    public final static String CAPTURE_PATH         = APP_PATH + "capture" + File.separator;// 截屏
    public final static String VIDEO_PATH           = APP_PATH + "video" + File.separator;// 录像
    public final static String DOWNLOAD_VIDEO_PATH  = APP_PATH + "downvideo" + File.separator;
    public final static String USERCENTER_IMAGE_HEAD= APP_PATH + "head" + File.separator;
    /**
     * The leading dot makes this folder hidden in Unix-style directory listings.
     */
    public final static String AD_PATH              =  APP_PATH + ".ad" + File.separator;// 广告
    public final static String WELCOME_IMG_PATH     =  APP_PATH + "welcome" + File.separator;// 欢迎图片下载保存路径
    public final static String SCENE_PATH           = APP_PATH + "scene" + File.separator;// 场景
    public final static String DOWNLOAD             = APP_PATH + "download" + File.separator;
    public final static String ALARM_IMG_PATH       = APP_PATH + "alarmimage" + File.separator;
    public final static String ALARM_VIDEO_PATH     = APP_PATH + "alarmvideo" + File.separator;
    public final static String MTA_NATIVE_PATH      = APP_PATH + "mta" + File.separator;
	public final static String APP_TEST_AUTO        = APP_PATH + "autotest" + File.separator;

    //直播nativecache路径
    public final static String JNI_CACHE_PATH       = APP_PATH + "cache_jni" + File.separator;

    public final static String FILE_DEVICELIST      = APP_PATH + "devices" + File.separator;//用来保存登入成功后的设备列表

    public final static String CAT_MD5_HEAD         = "Dratelor-YSTNUM-";// md5前缀，切勿改动

    // 镜像逻辑中用到的一些常量
    public static final String CLOUDSEE_LIFE_HOME_TAG   = "H";
    public static final String CAT_TAG                  = "C";

    // 报警消息
    public static final int WHAT_ALARM_MSG      = AppConsts.BASE_MSG_ID + 1;// 镜像报警消息
    public static final int WHAT_CAT_ALARM_MSG  = AppConsts.BASE_MSG_ID + 2;// cat报警消息

    // 设备支持的通道数
    public static final int MAX_DEVICE_CHANNEL_COUNT        = 64;
    public static final int MAX_DEVICE_COUNT                = 100;
    public static final int MAX_HOME_DEVICE_CHANNEL_COUNT   =  1;
    public static final int DEFAULT_ADD_CHANNEL_COUNT       =  4;

    // AP默认账号密码
    public static final String AP_DEFAULT_IP        = "10.10.0.1";
    public static final String AP_DEFAULT_USER      = "jwifiApuser";
    public static final String AP_DEFAULT_PWD       = "^!^@#&1a**U";
    public static final int AP_DEFAULT_PORT         = 9101;

    // IPC默认账号密码
    public static final String IPC_DEFAULT_IP       = "";
    public static final String IPC_DEFAULT_USER     = "abc";
    public static final String IPC_DEFAULT_PWD      = "123";
    public static final int IPC_DEFAULT_PORT        = 9101;

    // 默认的MTU大小设置
    public static final int MTU_700                 = 700;
    public static final int MTU_1400                = 1400;

    // 广播
    public static final String HELPER_STATE         = "HELPER_STATE";//登入状态
    public static final String BROADCAST_STATE      = "BROADCAST_STATE";
    public static final String INIT_CLOUD_SDK       = "INIT_CLOUD";

    public final static int BASE_MSG_ID             = 32768;
    /**
     * These three patterns use the same letters and differ only in the order of day, month and
     * year.
     */
    public final static String FORMATTER_DATE_AND_TIME0    = "MM/dd/yyyy HH:mm:ss";
    public final static String FORMATTER_DATE_AND_TIME1    = "yyyy-MM-dd HH:mm:ss";
    public final static String FORMATTER_DATE_AND_TIME2    = "dd/MM/yyyy HH:mm:ss";
    /**
     * These are String.format patterns: %04d pads to four digits and %02d pads to two, so the
     * values 7, 3 and 5 become 0007-03-05.
     */
    public final static String FORMATTER_YEAR_MONTH_DAY    = "%04d-%02d-%02d";
    public final static String FORMATTER_HOUR_MIN_SECONDS    = "%02d:%02d:%02d";
    public final static String FORMATTER_YEAR_MONTH_DAY_HOUR_MIN_SECONDS    = "%04d-%02d-%02d %02d:%02d:%02d";
    /**
     * This pattern takes six values, two year-month-day triples, and appends a literal 000000 time
     * part to each with no separator. For example, 1, 2, 3, 4, 5, 6 yields
     * 0001020300000000040506000000.
     */
    public final static String FORMATTER_REMOTE_CHECK_DATE    = "%04d%02d%02d000000%04d%02d%02d000000";
    public final static String FORMATTER_REMOTE_DATE    = "%04d-%02d-%02d";

    public static final int RECORD_AMR  = 0;
    public static final int RECORD_ALAW = 1;

    /**
     * None of these codes equals -1, the initial value of CURRENT_LAN, so that field matches no
     * language until it is assigned.
     */
    public final static int LANGUAGE_ZH = 1;
    public final static int LANGUAGE_EN = 2;
    public final static int LANGUAGE_ZHTW = 3;
    public final static int LANGUAGE_DE = 4;

    public final static int COUNTRY_CHINA = 0;
    public final static int COUNTRY_OTHER = 1;

    public static final String PLATFORM            = "android";

    public final static String FORMATTER_DATE              = "yyyy-MM-dd";
    /**
     * This pattern separates the time fields with hyphens instead of colons, unlike the other time
     * patterns here.
     */
    public final static String FORMATTER_TIME              = "HH-mm-ss";
    public final static String FORMATTER_DATE_AND_TIME              = "yyyy-MM-dd HH:mm:ss";

    public final static String USER_CENTER_HEAD_IMAGE = "head.png";
    public final static String LOGIN_GUIDE_VIDEO = "login_guide_video.mp4";

    public final static String IMAGE_JPG_KIND = ".jpg";

    public final static String VIDEO_M3U8_KIND = ".m3u8";
    public final static String VIDEO_MP4_KIND = ".mp4";
    public final static String IMAGE_PNG_KIND = ".png";

    // 当前的语言
    public static int CURRENT_LAN = -1;
}
