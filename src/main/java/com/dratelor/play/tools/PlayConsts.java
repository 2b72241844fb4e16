/*
 * Gathers the shared constants for playback, device connection and device settings. It holds
 * integer codes for callbacks, connection states, device types, errors and remote-setting
 * commands. It also holds key names and String.format templates that build semicolon-separated
 * "key=value;" setting strings and small JSON requests, plus date/time pattern strings and storage
 * paths under external storage. Everything is static and fixed when the class is initialized: the
 * paths are built once from the external storage directory, and the static block at the end fills
 * two maps from connection-error message text to string resource ids. APP_NAME, the
 * capture/video/download/scene paths, CURRENT_LAN and the two maps are public and non-final, so
 * they act as global mutable state.
 */
package com.dratelor.play.tools;

import android.os.Environment;

import com.draneto.CloudSee.play.R;

import java.io.File;
import java.util.HashMap;

/**
 * Every member is static, so the class works only as a namespace; there is no instance state and
 * values are read as PlayConsts.NAME.
 */
public class PlayConsts {

	public static final int SECRET_KEY = 273897034;

	/**
	 * These 28 message strings are the keys of linkFailedMap and linkFailedMethodMap, and lookups
	 * are exact HashMap string matches: "connect ip timeout" finds its entry while "Connect IP
	 * timeout" does not. As compile-time constants they are copied into the bytecode of classes
	 * that read them, so editing one also means rebuilding those classes.
	 */
	public static final String JVN_CCONNECTTYPE_ERR_IP_TIMEOUT = "connect ip timeout";
	public static final String JVN_CCONNECTTYPE_ERR_INDEX = "Index not online";
	public static final String JVN_CCONNECTTYPE_ERR_PWD_TIME = "check Passwords timeout";
	public static final String JVN_CCONNECTTYPE_ERR_RECHECK = "Recheck error";
	public static final String JVN_CCONNECTTYPE_ERR_VER = "Local Version too old";
	public static final String JVN_CCONNECTTYPE_ERR_PARTNER = "Request partner list failed";
	public static final String JVN_CCONNECTTYPE_ERR_NICK_TIME = "Nickname query timeout";
	/**
	 * The bracketed "[1,65535]" is part of the key text itself, so a lookup must include it
	 * exactly as written.
	 */
	public static final String JVN_CCONNECTTYPE_ERR_CHANNEL = "Channel error[1,65535]";
	public static final String JVN_CCONNECTTYPE_ERR_IP = "IP error";
	public static final String JVN_CCONNECTTYPE_ERR_YST = "YST Error";
	public static final String JVN_CCONNECTTYPE_ERR_NICK = "NickName error";
	public static final String JVN_CCONNECTTYPE_ERR_PORT = "Port error";
	public static final String JVN_CCONNECTTYPE_ERR_PARAM = "param error";
	public static final String JVN_CCONNECTTYPE_ERR_QUICK = "connect failed. quick connect failed";
	public static final String JVN_CCONNECTTYPE_ERR_NO_CHANNEL = "No Channel service";
	public static final String JVN_CCONNECTTYPE_ERR_LIMIT = "client count limit";
	public static final String JVN_CCONNECTTYPE_ERR_CONNECT_TYPE = "connect type invalid";
	public static final String JVN_CCONNECTTYPE_ERR_TIMEOUT = "Connect Timeout";
	public static final String JVN_CCONNECTTYPE_ERR_REQUEST = "Request video failed";
	public static final String JVN_CCONNECTTYPE_ERR_THREAD = "Start work thread failed";
	public static final String JVN_CCONNECTTYPE_ERR_PWD = "Passwords is wrong";
	public static final String JVN_CCONNECTTYPE_ERR_OFFLINE = "YST is Offline";
	public static final String JVN_CCONNECTTYPE_ERR_NOT_GET_SERVER_T = "not find turn server";
	public static final String JVN_CCONNECTTYPE_ERR_NOT_SERVER_T = "connect turn server timeout";
	public static final String JVN_CCONNECTTYPE_ERR_MEMERY = "Memery error";
	public static final String JVN_CCONNECTTYPE_ERR_FORBIDDEN = "connect forbidden";
	public static final String JVN_CCONNECTTYPE_ERR_NICK_NO = "NickName not exist";
	public static final String JVN_CCONNECTTYPE_ERR_UNKNOWN = "Unknown error";

	/**
	 * Filled by the static block at the end of the class. Static initializers run in textual
	 * order, so this map exists before the puts run. Values are string resource ids for the error
	 * text. The field is public, static and non-final, and HashMap is not synchronized, so any
	 * caller can replace or change it, and concurrent writers need outside locking. get returns
	 * null for a message that is not among the 28 keys, and unboxing that null into an int throws
	 * NullPointerException.
	 */
	public static HashMap<String, Integer> linkFailedMap = new HashMap<String, Integer>();
	/**
	 * The static block puts the same 28 keys here, each mapped to the resource id of the matching
	 * remedy text. A message found in linkFailedMap is therefore also found here, unless a caller
	 * changes one map and not the other.
	 */
	public static HashMap<String, Integer> linkFailedMethodMap = new HashMap<String, Integer>();

	public static final int ONLY_CONNECT_INDEX = 99;
	/**
	 * TAG_CHATMODE_SAD equals TAG_CHATMODE_S | TAG_CHATMODE_D, since 1 | 2 = 3, so a value of 3
	 * passes a bit test for either single mode.
	 */
	public static final int TAG_CHATMODE_SAD = 3;
	public static final int TAG_CHATMODE_S = 1;
	public static final int TAG_CHATMODE_D = 2;
	public static final String TAG_CHATMODE = "chatMode";
	public static final String TAG_BBCENABLE = "bBCEnable";
	public static final String TAG_MODEBYMICSTATUS = "ModeByMicStatus";
	public static final String TAG_PRODUCT_TYPE = "ProductType";
	/**
	 * Rotation codes run 0..3 rather than holding degrees; passing TAG_ROTATE_180 to
	 * FORMATTER_ROTATE gives "rotate=2;".
	 */
	public static final int TAG_ROTATE_0 = 0;
	public static final int TAG_ROTATE_90 = 1;
	public static final int TAG_ROTATE_180 = 2;
	public static final int TAG_ROTATE_270 = 3;
	public static final String TAG_PLAY_VIDEO_HEIGHT = "height";
	public static final String TAG_PLAY_VIDEO_WIDTH = "width";
	public static final String TAG_PLAY_DEVICE_TYPE = "device_type";
	public static final String TAG_PLAY_IS_JFH = "is_jfh";
	public static final String TAG_PLAY_AUDIO_BIT = "audio_bit";
	public static final String TAG_EXTEND_TYPE = "extend_type";
	public static final String TAG_EXTEND_ARG1 = "extend_arg1";
	public static final String TAG_EXTEND_ARG2 = "extend_arg2";
	public static final String TAG_EXTEND_MSG = "extend_msg";
	public static final String TAG_CONNECT_FLAG = "ConnectFlag";
	public static final String TAG_PACKET_TYPE = "packet_type";
	public static final String TAG_FLAG = "flag";
	public static final String TAG_MOTORSPEED = "motorspeed";
	public static final String TAG_MOVESPEED = "moveSpeed";
	/**
	 * TAG_OLD_STREAM and TAG_STREAM name different keys; only "MobileQuality" is the key that
	 * FORMATTER_CHANGE_STREAM writes.
	 */
	public static final String TAG_OLD_STREAM = "MainStreamQos";
	public static final String TAG_STREAM = "MobileQuality";
	public static final String TAG_ALARMSWITCH = "bAlarmSwitch";
	public static final String TAG_STORAGEMODE = "storageMode";
	/**
	 * Unlike most setter templates here, this one ends without ";", so a pair appended after it
	 * must supply its own separator.
	 */
	public static final String TAG_TIME_FORMAT_SET = "nTimeFormat=%d";
	public static final String TAG_TIME_FORMAT = "nTimeFormat";
	public static final String TIME_ZONE = "timezone";
	public static final String TAG_LIGHT_MODE = "SmtLightMode";
	public static final String TAG_VOLUME = "level";
	/**
	 * Setter templates emit one "key=value;" pair each, so several can be appended into one
	 * settings string. For example, String.format(TAG_VOLUME_SET, 5) +
	 * String.format(TAG_WE_CHAT_SET, 1) gives "level=5;nMDOutWeixin=1;".
	 */
	public static final String TAG_VOLUME_SET = "level=%d;";
	public static final String TAG_WE_CHAT_SET = "nMDOutWeixin=%d;";
	public static final String TAG_WE_CHAT = "nMDOutWeixin";
	public static final String TAG_VOICE_TIPS = "bVoiceRecordSupport";
	public static final String TAG_VOICE_RECORD = "bVoiceRecordSupport";
	public static final String TAG_VOICE_MUTE = "bVoiceRecordSupport";
	public static final String TAG_VOICE_WARNING = "bVoiceRecordSupport";

	/**
	 * Each key constant and its setter template share the same key text: bPDEnable here, and
	 * likewise bPmvEnable, nMDSensitivity, storageMode, nMDOutEMail and bAlarmSound below.
	 * Renaming a key means changing both.
	 */
	public static final String TAG_HUMAN_DETECTION = "bPDEnable";
	public static final String TAG_HUMAN_TRACKING = "bSupportPerson";

	public static final String TAG_HUMAN_MOVE = "bSupportPersonMV";
	public static final String TAG_HUMAN_DETECTION_MOVE = "bPmvEnable";
	
	public static final String TAG_NMDSENSITIVITY = "nMDSensitivity";
	
	public static final String SET_HUMAN_DETECTION = "bPDEnable=%d;";

	public static final String SET_HUMAN_DETECTION_MOVE = "bPmvEnable=%d;";
	
	public static final String FORMATTER_NMDSENSITIVITY = "nMDSensitivity=%d;";
	public static final String FORMATTER_STORAGE_MODE = "storageMode=%d;";

	public static final String TAG_SEND_ALARM_EMAIL = "nMDOutEMail";
	public static final String FORMATTER_SEND_MAIL = "nMDOutEMail=%d;";

	public static final String TAG_SET_ALARM_SOUND = "bAlarmSound";
	public static final String FORMATTER_SET_ALARM_SOUND = "bAlarmSound=%d;";
	/**
	 * TAG_ALARM_TIME names "alarmTime1", while TAG_SET_ALARM_TIME further down names "alarmTime0";
	 * these are different keys.
	 */
	public static final String TAG_ALARM_TIME = "alarmTime1";
	public static final String TAG_ALARM_DELAY = "nAlarmDelay";
	public static final String TAG_PARAM_ALARM_EMAIL = "paramAlarmEMail";
	/**
	 * Takes 15 arguments in this order: alarm time, delay, sound flag, sender, SMTP server, user,
	 * password, VMS server IP, VMS server port, SMTP port, crypto setting, then four receivers.
	 * The four %d slots (delay, sound flag, VMS port, SMTP port) need integers. A String there
	 * throws IllegalFormatConversionException, and fewer than 15 arguments throw
	 * MissingFormatArgumentException. %s inserts text verbatim, so a value containing ";" or "="
	 * adds extra pairs.
	 */
	public static final String FORMATTER_ALARM_EMAIL_SET = "alarmTime1=%s;nAlarmDelay=%d;"
			+ "bAlarmSound=%d;acMailSender=%s;acSMTPServer=%s;acSMTPUser=%s;acSMTPPasswd=%s;vmsServerIp=%s;vmsServerPort=%d;"
			+ "acSMTPort=%d;acSMTPCrypto=%s;acReceiver0=%s;acReceiver1=%s;acReceicer2=%s;acReciever3=%s;";
	
	/**
	 * Takes 10 arguments. All are %s except the fifth, the SMTP port. It leaves out the alarm
	 * time, delay, sound and VMS fields of the full template above.
	 */
	public static final String FORMATTER_ALARM_SEND_TEST_EMAIL = "acMailSender=%s;acSMTPServer=%s;acSMTPUser=%s;"
			+ "acSMTPPasswd=%s;acSMTPort=%d;acSMTPCrypto=%s;acReceiver0=%s;acReceiver1=%s;acReceicer2=%s;acReciever3=%s;";

	/**
	 * Has the same "start-end" shape that FORMATTER_ALARM_TIME builds. Formatting 8, 30, 0 with
	 * FORMATTER_HOUR_MIN_SECONDS gives "08:30:00", and FORMATTER_ALARM_TIME with that and
	 * "23:59:59" gives "08:30:00-23:59:59".
	 */
	public static final String ALARM_TIME_ALL_DAY = "00:00:00-23:59:59";
	public static final String FORMATTER_ALARM_TIME = "%s-%s";

	public static final String FORMATTER_CHANGE_AUDIO_STATE = "MoRecordOrMonitor=%d;";

	/**
	 * FORMATTER_DATE and FORMATTER_TIME are date-pattern letters (yyyy, MM, HH...) for a date
	 * formatter, not String.format templates. FORMATTER_TIME separates with hyphens, while
	 * FORMATTER_HOUR_MIN_SECONDS uses colons.
	 */
	public static final String FORMATTER_DATE = "yyyy-MM-dd";
	public static final String FORMATTER_TIME = "HH-mm-ss";
	/**
	 * %04d and %02d zero-pad to at least four and two digits, so any four-digit year gives 10
	 * characters; larger numbers widen the result rather than being cut.
	 */
	public static final String FORMATTER_YEAR_MONTH_DAY = "%04d-%02d-%02d";
	/**
	 * In these JSON templates %d writes bare numbers, so values stay JSON numbers without quotes
	 * or padding; month 3 is written as 3, not "03". This one takes year then month.
	 */
	public static final String FORMATTER_REMOTE_TIMESTAMP_FILE_DATE = "{\"method\":\"remoteRecordDate\",\"year\":%d,\"month\":%d}";
	public static final String FORMATTER_HOUR_MIN_SECONDS = "%02d:%02d:%02d";
	/**
	 * Takes seven integers: the channel first, then year, month, day, hour, minute and second. The
	 * seek template below takes the same six time fields without the channel.
	 */
	public static final String FORMATTER_REMOTE_TIMESTAMP_PLAY_AT_TIME = "{\"method\":\"remotePlay\",\"chn\":%d,\"year\":%d,"
			+ "\"month\":%d,\"day\":%d,\"hour\":%d,\"minute\":%d,\"second\":%d}";
	public static final String FORMATTER_REMOTE_TIMESTAMP_SEEK_TO_TIME = "{\"method\":\"remoteSeek\",\"year\":%d,"
			+ "\"month\":%d,\"day\":%d,\"hour\":%d,\"minute\":%d,\"second\":%d}";

	/**
	 * Takes year, month and day only; "type" is fixed at 0 in the text and cannot be set through
	 * arguments.
	 */
	public static final String FORMATTER_REMOTE_TIMESTAMP_CHECK_DATE = "{\"method\": \"remoteSearchRecord\", \"year\" : %d,"
			+ "\"month\" : %d,  \"day\" : %d,\"type\" : 0}";
	
	/**
	 * Takes six integers: start year, month and day, then end year, month and day. Each half is
	 * eight digits plus a fixed "000000", so the result is 28 characters. REMOTE_SEARCH_FORMATTER
	 * holds identical text, but it is a separate constant that does not follow edits here.
	 */
	public static final String FORMATTER_REMOTE_CHECK_DATE = "%04d%02d%02d000000%04d%02d%02d000000";

	public static final String FORMATTER_EFFECT = "effect_flag=%d;";
	public static final String TAG_EFFECT = "effect_flag";
	public static final String FORMATTER_ROTATE = "rotate=%d;";
	// rotate
	public static final String TAG_ROTATE = "rotate";

	public static final String FORMATTER_BSNTP = "bSntp=%d;";
	public static final String TAG_BSNTP = "bSntp";

	/**
	 * Produces the eight-digit date that each half of FORMATTER_REMOTE_CHECK_DATE begins with.
	 */
	public static final String FORMATTER_YEARMONTHDAY = "%04d%02d%02d";

	/**
	 * Takes one integer, the zone. The text always appends bSntp=1, so setting the zone this way
	 * also switches on the key that FORMATTER_BSNTP writes on its own.
	 */
	public static final String FORMATTER_TIME_ZONE = "timezone=%d;bSntp=1";

	public static final String TAG_SET_MDENABLE_STATE = "bMDEnable";
	public static final String FORMATTER_SET_MDENABLE_STATE = "bMDEnable=%d;";

	public static final String TAG_SET_ALARM_TIME = "alarmTime0";
	public static final String FORMATTER_SET_ALARM_TIME = "alarmTime0=%s;";

	/**
	 * Takes six integers: channel, width, height, nMBPH, framerate and rcMode. For example, 1,
	 * 640, 360, 512, 15, 1 gives "[CH1];width=640;height=360;nMBPH=512;framerate=15;rcMode=1;".
	 */
	public static final String FORMATTER_SET_BPS_FPS = "[CH%d];width=%d;height=%d;nMBPH=%d;framerate=%d;rcMode=%d;";

	public static final String TAG_SET_DEV_SAFE_STATE = "bAlarmEnable";
	public static final String FORMATTER_SET_DEV_SAFE_STATE = "bAlarmEnable=%d;";

	public static final String FORMATTER_SET_DEV_LANGUAGE = "nLanguage=%d;";

	/**
	 * Takes four arguments, with only the name as %s. The add template takes the type alone, and
	 * the delete template takes type and guid.
	 */
	public static final String FORMATTER_SET_THIRD_ALARM_DEV = "type=%d;guid=%d;name=%s;enable=%d;";

	public static final String FORMATTER_ADD_THIRD_ALARM_DEV = "type=%d;";

	public static final String FORMATTER_DELETE_THIRD_ALARM_DEV = "type=%d;guid=%d;";

	public static final String FORMATTER_CHANGE_STREAM = "MobileQuality=%d;";

	public static final String FORMATTER_CHANGE_LIGHT = "SmtLightMode=%d;";

	public static final String FORMATTER_YEAR_MONTH_DAY_HOUR_MIN_SECONDS = "%04d-%02d-%02d %02d:%02d:%02d";

	/**
	 * Three orderings of the same pattern letters: month-first, year-first and day-first.
	 * FORMATTER_DATE_AND_TIME1 and FORMATTER_DATE_AND_TIME hold identical text.
	 */
	public static final String FORMATTER_DATE_AND_TIME0 = "MM/dd/yyyy HH:mm:ss";
	public static final String FORMATTER_DATE_AND_TIME1 = "yyyy-MM-dd HH:mm:ss";
	public static final String FORMATTER_DATE_AND_TIME2 = "dd/MM/yyyy HH:mm:ss";
	public static final String FORMATTER_DATE_AND_TIME = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Connection states 1..5 are followed by the buffering states 0x06..0x08, so the values 1..8
	 * are all distinct.
	 */
	public static final int TAG_PLAY_CONNECTING = 1;
	public static final int TAG_PLAY_CONNECTTED = 2;
	public static final int TAG_PLAY_DIS_CONNECTTED = 3;
	public static final int TAG_PLAY_CONNECTING_BUFFER = 4;
	public static final int TAG_PLAY_STATUS_UNKNOWN = 5;

	public static final int TAG_PLAY_BUFFERING = 0x06;

	public static final int TAG_PLAY_BUFFERED = 0x07;

	public static final int TAG_PLAY_NO_FILE = 0x08;

	/**
	 * Callback codes run one by one from 0xa1 (161) to 0xb1 (177), and the ones after that are
	 * placed individually. Check a new code against every value here before adding it.
	 */
	public static final int CALL_CONNECT_CHANGE = 0xa1;
	public static final int CALL_NORMAL_DATA = 0xa2;
	public static final int CALL_CHECK_RESULT = 0xa3;
	public static final int CALL_CHAT_DATA = 0xa4;
	public static final int CALL_TEXT_DATA = 0xa5;
	public static final int CALL_DOWNLOAD = 0xa6;
	public static final int CALL_PLAY_DATA = 0xa7;
	public static final int CALL_LAN_SEARCH = 0xa8;
	public static final int CALL_NEW_PICTURE = 0xa9;
	public static final int CALL_STAT_REPORT = 0xaa;
	public static final int CALL_GOT_SCREENSHOT = 0xab;
	public static final int CALL_PLAY_DOOMED = 0xac;
	public static final int CALL_PLAY_AUDIO = 0xad;
	public static final int CALL_QUERY_DEVICE = 0xae;
	public static final int CALL_HDEC_TYPE = 0xaf;
	public static final int CALL_LIB_UNLOAD = 0xb0;// 释放播放库
	public static final int CALL_GEN_VOICE = 0xb1;
	public static final int CALL_LAN_STOP = 0xb2;
	public static final int CALL_PLAY_BUFFER = 0xb2;
	public static final int CALL_REMOTE_CONNECT_FAILED = 0x8b;// 远程连接网络失败（播放、下载、搜索、设置、节点失败）
	public static final int CALL_SEARCH_REMOTE_LIST = 0x8c;

	public static final int CALL_CHECK_DATE_RESULT = 0xb9;
	public static final int CALL_CAT_BROAD_CALLBACK = 0xb7;

	public static final int PLAYBACK_DONE = 6;

	/**
	 * These codes reuse 0xa1..0xa5, the same numbers as CALL_CONNECT_CHANGE through
	 * CALL_TEXT_DATA. A value alone cannot show which group it belongs to, and a switch with case
	 * labels from both groups fails to compile with duplicate labels.
	 */
	public static final int RTMP_CONN_SCCUESS = 0xa1;
	public static final int RTMP_CONN_FAILED = 0xa2;
	public static final int RTMP_DISCONNECTED = 0xa3;
	public static final int RTMP_EDISCONNECT = 0xa4;
	public static final int RTMP_CONNECT_TIMEOUT = 0xa5;

	public static final String STATE_STORAGE_EXIST = "nStorage";
	public static final String STATE_STORAGE_TOTALSIZE = "nTotalSize";
	public static final String STATE_STORAGE_USEDSIZE = "nUsedSize";
	public static final String STATE_STORAGE_STATUS = "nStatus";
	public static final String STATE_STORAGE_REC = "bRecEnable";
	public static final String STATE_STORAGE_REC_ALARM = "bRecAlarmEnable";
	public static final String STATE_STORAGE_MODE = "storageMode";

	public static final String TAG_MSG = "msg";
	public static final String TAG_NSTORAGE = "nStorage";
	public static final String TAG_NTOTALSIZE = "nTotalSize";
	public static final String TAG_NUSEDSIZE = "nUsedSize";
	public static final String TAG_NSTATUS = "nStatus";
	public static final String TAG_BRECENABLE = "bRecEnable";
	public static final String TAG_BRECALARMENABLE = "bRecAlarmEnable";

	public static final String TAG_ADD_THIRD_ALRAM_DEV = "addThirdAlarmDev";
	public static final String TAG_VMS_SERVER_IP = "vmsServerIp";
	public static final String TAG_VMS_SERVER_PORT = "vmsServerPort";

	public static final String TAG_ACSMTPSERVER = "acSMTPServer";
	public static final String TAG_ACSMTPUSER = "acSMTPUser";
	public static final String TAG_ACSMTPPASSWD = "acSMTPPasswd";
	public static final String TAG_ACMAILSENDER = "acMailSender";
	public static final String TAG_ACSMTPORT = "acSMTPPort";
	public static final String TAG_ACSMTPCRYPTO = "acSMTPCrypto";
	public static final String TAG_ACRECEIVER0 = "acReceiver0";
	public static final String TAG_ACRECEIVER1 = "acReceiver1";
	public static final String TAG_ACRECEIVER2 = "acReceicer2";
	public static final String TAG_ACRECEIVER3 = "acReciever3";

	public static final int JVN_DATA_VI = 0x16;

	/**** JFH 声音格式 ****/
	// 标准AMR
	public static final int JAE_ENCODER_SAMR = 0;
	// G711A
	public static final int JAE_ENCODER_ALAW = 1;
	// G711U
	public static final int JAE_ENCODER_ULAW = 2;
	// G729
	public static final int JAE_ENCODER_G729 = 3;

	public static final int ENC_PCM_SIZE = 320;
	public static final int ENC_AMR_SIZE = 640;
	public static final int ENC_G711_SIZE = 640;
	public static final int ENC_G729_SIZE = 960;

	public static final int TEXT_REMOTE_CONFIG = 1;
	public static final int TEXT_AP = 2;
	public static final int TEXT_GET_STREAM = 3;

	/**
	 * APP_NAME is not final, but APP_PATH and every path built from it are computed once during
	 * class initialization, so assigning APP_NAME afterwards changes none of them.
	 */
	public static String APP_NAME = "NVSIP";

	/**
	 * Read from Environment while the class is initialized, and ends with File.separator so names
	 * can be appended directly. It is not a compile-time constant, so it is not copied into other
	 * classes. Reading only compile-time constants such as TAG_MSG does not trigger this
	 * initialization.
	 */
	public static final String SD_CARD_PATH = Environment
			.getExternalStorageDirectory().getPath() + File.separator;

	public static final String APP_PATH = SD_CARD_PATH + APP_NAME
			+ File.separator;
	/**
	 * These four paths are public and non-final, so any caller can redirect them at runtime. Each
	 * ends in a separator, so CAPTURE_PATH + "a.jpg" names a file inside the capture folder under
	 * APP_PATH.
	 */
	public static String CAPTURE_PATH = APP_PATH + "capture" + File.separator;
	public static String VIDEO_PATH = APP_PATH + "video" + File.separator;
	public static String DOWNLOAD_VIDEO_PATH = APP_PATH + "downvideo"
			+ File.separator;

	public static String SCENE_PATH = APP_PATH + "scene" + File.separator;
	
	/**
	 * Repeats SD_CARD_PATH + APP_NAME + File.separator, which is APP_PATH's text, so it equals
	 * APP_PATH + "bbsimage" + File.separator.
	 */
	public static final String BBSIMG_PATH = SD_CARD_PATH + APP_NAME + File.separator + "bbsimage" + File.separator;
	public static final String ALARM_IMG_PATH = APP_PATH + "alarmimage" + File.separator;

	public static final String IPC_DEFAULT_IP = "";
	public static final int IPC_DEFAULT_PORT = 9101;
	public static final String IPC_DEFAULT_USER = "abc";
	public static final String IPC_DEFAULT_PWD = "123";

	public static final String AP_DEFAULT_IP = "10.10.0.1";
	public static final int AP_DEFAULT_PORT = 9101;
	public static final String AP_DEFAULT_USER = "jwifiApuser";
	public static final String AP_DEFAULT_PWD = "^!^@#&1a**U";

	public static final String AP_WIFI_CONNECT_USER = "admin";
	public static final String AP_WIFI_CONNECT_PWD = "";

	/**
	 * COUNT_EX_UPDATE, NETWORK, STORAGE and SENSOR carry the same numbers (1, 2, 3, 8) as
	 * RC_EX_FIRMUP, RC_EX_NETWORK, RC_EX_STORAGE and RC_EX_SENSOR below.
	 */
	public static final int COUNT_EX_UPDATE = 1;
	public static final int COUNT_EX_NETWORK = 2;
	public static final int COUNT_EX_STORAGE = 3;
	public static final int COUNT_EX_SENSOR = 8;

	// 语言

	public static final int LANGUAGE_ZH = 1;
	public static final int LANGUAGE_EN = 2;
	public static final int LANGUAGE_ZHTW = 3; // 繁体

	/**
	 * DEVICE_TYPE_UNKOWN is -1, outside the 1..5 range of the other types, so it never equals a
	 * known type code.
	 */
	public final static int DEVICE_TYPE_UNKOWN = -1;
	public final static int DEVICE_TYPE_DVR = 0x01;
	public final static int DEVICE_TYPE_950 = 0x02;
	public final static int DEVICE_TYPE_951 = 0x03;
	public final static int DEVICE_TYPE_IPC = 0x04;
	public final static int DEVICE_TYPE_NVR = 0x05;

	public static final String CAPTURE_SOUND_FILE = "capture.wav";

	public static final String IMAGE_JPG_KIND = ".jpg";
	public static final String IMAGE_PNG_KIND = ".png";

	public static final String VIDEO_M3U8_KIND = ".m3u8";
	public static final String VIDEO_MP4_KIND = ".mp4";

	public static final int BUFFER_START = -1;
	public static final int BUFFER_FINISH = -2;

	// 播放失败
	public static final int ARG1_PLAY_BAD = 0x01;

	// 播放失败的原因

	public static final int ARG2_REMOTE_PLAY_OVER = 0x32;

	public static final int ARG2_REMOTE_PLAY_ERROR = 0x39;

	public static final int ARG2_REMOTE_PLAY_TIMEOUT = 0x77;

	/**
	 * The three BAD_ groups reuse small numbers: 1 is both BAD_STATUS_OMX and BAD_SCREENSHOT_INIT.
	 * A code therefore has meaning only together with the group it came from. Connection results
	 * are the negative ones, -1..-5.
	 */
	public static final int BAD_HAS_CONNECTED = -1;
	public static final int BAD_CONN_OVERFLOW = -2;
	public static final int BAD_NOT_CONNECT = -3;
	public static final int BAD_ARRAY_OVERFLOW = -4;
	public static final int BAD_CONN_UNKOWN = -5;

	public static final int BAD_STATUS_NOOP = 0;
	public static final int BAD_STATUS_OMX = 1;
	public static final int BAD_STATUS_FFMPEG = 2;
	public static final int BAD_STATUS_OPENGL = 3;
	public static final int BAD_STATUS_AUDIO = 4;
	public static final int BAD_STATUS_DECODE = 5;

	public static final int BAD_SCREENSHOT_NOOP = 0;
	public static final int BAD_SCREENSHOT_INIT = 1;
	public static final int BAD_SCREENSHOT_CONV = 2;
	public static final int BAD_SCREENSHOT_OPEN = 3;

	/**
	 * SCREEN_MIRROR (2) and SCREEN_OVERTURN (4) are separate bits, so OR-ing them gives 6 and each
	 * can still be tested with &; SCREEN_NORMAL sets no bit.
	 */
	public static final int SCREEN_NORMAL = 0;
	public static final int SCREEN_MIRROR = 2;
	public static final int SCREEN_OVERTURN = 4;

	public static final int NETLIB_TYPE_80 = 0;
	public static final int NETLIB_TYPE_76 = 1;

	/**
	 * TYPE_EX_ numbers differ from COUNT_EX_ and RC_EX_: the sensor code is 2 here but 8 there, so
	 * the groups are not interchangeable.
	 */
	public static final int TYPE_EX_UPDATE = 1;
	public static final int TYPE_EX_SENSOR = 2;
	public static final int TYPE_EX_STORAGE_SWITCH = 7;

	public static final int TYPE_GET_PARAM = 2;
	public static final int TYPE_SET_PARAM = 3;
	public static final int TYPE_EX_SET_DHCP = 9;

	public static final String ALARM_TIME = "ALARM_TIME";

	public static final String ALARM_VOICE_FLAG = "ALARM_VOICE_FLAG";

	public static final String WELCOME_TIME = "WELCOME_TIME";

	public static final int STORAGEMODE_NULL = 0;
	public static final int STORAGEMODE_NORMAL = 1;
	public static final int STORAGEMODE_ALARM = 2;

	public static final int SWITCH_CLOSE = 0;
	public static final int SWITCH_OPEN = 1;

	public static final int TIME_TYPE_0 = 0;
	public static final int TIME_TYPE_1 = 1;
	public static final int TIME_TYPE_2 = 2;

	public static final int MOBILECH_HOME = 2;
	public static final String TAG_MOBILECH = "MobileCH";
	public static final String TAG_HOMEIPCFLAG = "HomeIPCFlag";
	public static final int WHAT_AP_CONNECT_FINISHED = 0x46;
	public static final int WHAT_START_CONNECT = 0x47;
	public static final int WHAT_AP_CONNECT_REQUEST = 0x48;
	public static final int NSTORAGE_NO_SDCARD = 0;
	public static final int NSTORAGE_HAS_SDCARD = 1;

	public static final int MAX_ACCOUNT = 0x0d;

	public static final String TAG_VERSION = "Version";

	public static final int NETLIB_80_PRO_NONE = -1;
	public static final int NETLIB_80_PRO_OPTIMIZE = 0;
	public static final int NETLIB_80_PRO_NORMAL = 1;

	// 强制切换四通道
	public static final int FORCE_CHANGE_FOUR_SCREEN = 0x91;

	public static final int SIZE_ID = 20;
	public static final int SIZE_PW = 20;
	public static final int SIZE_DESCRIPT = 32;
	public static final String RESET_PWD_ID = "ID";
	public static final String RESET_PWD_POWER = "POWER";
	public static final String RESET_PWD_DESCRIPT = "DESCRIPT";
	/**
	 * Power values are single bits (1, 2, 4, 16) and combine with |. An administrator marked
	 * read-only is 0x04 | 0x10 = 0x14 (20), and (power & POWER_FIXED) != 0 tests the read-only
	 * bit.
	 */
	public static final int POWER_GUEST = 0x01; // 普通用户
	public static final int POWER_USER = 0x02; // 尊贵用户
	public static final int POWER_ADMIN = 0x04; // 管理员
	public static final int POWER_FIXED = 0x10; // 该项设置则表示该帐号为只读帐号

	public static final String CAT_TAG = "C";
	public static final String CAT_MD5_HEAD = "Example-YSTNUM-";

	public final static int RC_ALART_TIMESET = 0x01;
	public final static int RC_ALART_TIMESET_COUNT = 0x10;

	public static final String DEVSET_SYSTEM_RESETPWD_ADMIN = "admin";
	/**
	 * RC_EX_ codes run consecutively from 0x01 to 0x0f, 15 values in all.
	 */
	public static final int RC_EX_FIRMUP = 0x01;
	public static final int RC_EX_NETWORK = 0x02;
	public static final int RC_EX_STORAGE = 0x03;
	public static final int RC_EX_ACCOUNT = 0x04;
	public static final int RC_EX_COVERRGN = 0x05;
	public static final int RC_EX_MDRGN = 0x06;
	public static final int RC_EX_ALARM = 0x07;
	public static final int RC_EX_SENSOR = 0x08;
	public static final int RC_EX_PTZ = 0x09;
	public static final int RC_EX_AUDIO = 0xa;
	public static final int RC_EX_ALARMIN = 0xb;
	public static final int RC_EX_REGISTER = 0xc;
	public static final int RC_EX_ROI = 0xd;
	public static final int RC_EX_QRCODE = 0xe;
	public static final int RC_EX_IVP = 0x0f;
	/**
	 * RC_GPIN_ codes are 0x00, the consecutive run 0x10..0x15, and 0x18; 0x16 and 0x17 are not
	 * used here.
	 */
	public static final int RC_GPIN_BIND_PTZ = 0x00;
	public static final int RC_GPIN_ADD = 0x10;
	public static final int RC_GPIN_SET = 0x11;
	public static final int RC_GPIN_SECLECT = 0x12;
	public static final int RC_GPIN_DEL = 0x13;
	public static final int RC_GPIN_SET_SWITCH = 0x14;
	public static final int RC_GPIN_SET_SWITCH_TIMEOUT = 0x15;
	public static final int RC_GPIN_BIND_PTZPRE = 0x18;

	public static final int FLAG_BPS_CONFIG = 3;

	public static final int FLAG_CONFIG_SCCUESS = 4;

	public static final int FLAG_CONFIG_FAILED = 5;

	public static final int FLAG_CONFIG_ING = 6;

	public static final int FLAG_SET_PARAM = 7;

	public static final int FLAG_WIFI_AP = 2;

	public static final int FLAG_WIFI_CONFIG = 1;

	/**
	 * FLAG_GPIN_ADD through FLAG_GPIN_DEL are 16..19, the same numbers as RC_GPIN_ADD through
	 * RC_GPIN_DEL written in hex (0x10..0x13).
	 */
	public static final int FLAG_GPIN_ADD = 16;

	public static final int FLAG_GPIN_SET = 17;

	public static final int FLAG_GPIN_SELECT = 18;

	public static final int FLAG_GPIN_DEL = 19;
	
	public static final int HDEC_BUFFERING = 7;
	
	/**
	 * Result codes span 0..5 with ERR_OK = 0; ERR_PERMISION_DENIED is declared first although it
	 * is the highest value.
	 */
	public static final int ERR_PERMISION_DENIED = 5;

	public static final int ERR_OK = 0;

	public static final int ERR_EXISTED = 1;

	public static final int ERR_LIMITED = 2;

	public static final int ERR_NOTEXIST = 3;

	public static final int ERR_PASSWD = 4;
	
	
	/**
	 * Method codes are not declared in numeric order: HTTP is 0, file is 1 and FTP is 2.
	 */
	public final static int FIRMUP_HTTP = 0; 
	public final static int FIRMUP_FTP = 2; 
	public final static int FIRMUP_FILE = 1; 

	// 升级返回结果
	public final static int FIRMUP_SUCCESS = 1; 
	/**
	 * Result codes 1..6 overlap the method codes above, so 1 is both FIRMUP_FILE and
	 * FIRMUP_SUCCESS; which set a value belongs to depends on where it was received.
	 */
	public final static int FIRMUP_FAILED = 2; 
	public final static int FIRMUP_LATEST = 3; 
	public final static int FIRMUP_INVALID = 4; 
	public final static int FIRMUP_ERROR = 5;
	public final static int FIRMUP_NOTFIT = 6;

	public static final int WHAT_MANAGE_TIMEOUT = 104;

	public static final int EX_FIRMUP_UPDINFO_REQ = 17;
	
	public static final int EX_FIRMUP_UPDINFO_RESP = 33;

	public static final int COUNTRY_CHINA = 0;
	
	public static final int COUNTRY_OTHER = 1;
	
	
	/**
	 * Public, static and mutable, starting at -1. That matches none of LANGUAGE_ZH..LANGUAGE_ZHTW
	 * (1..3) or COUNTRY_CHINA/COUNTRY_OTHER (0, 1), so comparing it with any of them gives false
	 * until it is assigned.
	 */
	public static int CURRENT_LAN = -1;

	/**
	 * START through RET are 5..8, while REBOOT and RESTORE jump to 160 and 161 (0xa0 and 0xa1).
	 */
	public static final int EX_FIRMUP_START = 5;
	public static final int EX_FIRMUP_STEP = 6;
	public static final int EX_FIRMUP_OK = 7;
	public static final int EX_FIRMUP_RET = 8;
	public static final int EX_FIRMUP_REBOOT = 160;
	public static final int EX_FIRMUP_RESTORE = 161;

	public static final int EX_ACCOUNT_OK = 1;      // 登录帐号OK
	public static final int EX_ACCOUNT_ERR = 2;     // 登录帐号失败
	public static final int EX_ACCOUNT_REFRESH = 3; // 刷新账号列表
	public static final int EX_ACCOUNT_ADD = 4;     // 添加账号
	public static final int EX_ACCOUNT_DEL = 5;		// 删除账号
	public static final int EX_ACCOUNT_MODIFY = 6;  // 修改账号

	// 录制类型
	
	public final static int RECORD_AMR = 0x00; 
	
	public final static int RECORD_ALAW = 0x01; 

	public static final int EX_MDRGN_SUBMIT = 2;
	
	
	public static final int EX_WIFI_CONFIG = 10;

	public static final int EX_UPLOAD_START = 1; // 开始上传
	public static final int EX_UPLOAD_CANCEL = 2; // 取消上传的请求
	public static final int EX_UPLOAD_OK = 3;// 上传结束,外发成功
	public static final int EX_UPLOAD_DATA = 4;
	
	/**
	 * Same text as FORMATTER_YEAR_MONTH_DAY, but a separate constant, so editing one leaves the
	 * other unchanged.
	 */
	public final static String FORMATTER_REMOTE_DATE = "%04d-%02d-%02d";
	
	public static final int REFRESH_ALARM_LIST = 0x92;
	
	public static final String REMOTE_SEARCH_FORMATTER = "%04d%02d%02d000000%04d%02d%02d000000";
	
	/**
	 * DOWNLOAD_REQUEST through DOWNLOAD_STOP are consecutive, 32..36; DOWNLOAD_TIMEOUT (118) lies
	 * outside that run.
	 */
	public static final int DOWNLOAD_REQUEST = 32;
	
	public static final int DOWNLOAD_START = 33;
	
	public static final int DOWNLOAD_FINISHED = 34;
	
	public static final int DOWNLOAD_ERROR = 35;
	
	public static final int DOWNLOAD_STOP = 36;
	
	public static final int DOWNLOAD_TIMEOUT = 118;

	// 连接失败信息 -> 错误提示和解决方法的字符串资源
	static {
		// The resource number follows the order of these puts, not the order of the message
		// constants: JVN_CCONNECTTYPE_ERR_PWD_TIME is declared third but maps to error21. Adding a
		// message needs a put here and a matching put in linkFailedMethodMap, or lookups in one
		// map return null. HashMap.put on an existing key replaces its value, so a repeated
		// message would keep only the last id.
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_IP_TIMEOUT, R.string.connect_failed_error1);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_INDEX, R.string.connect_failed_error2);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_RECHECK, R.string.connect_failed_error3);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_VER, R.string.connect_failed_error4);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_PARTNER, R.string.connect_failed_error5);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_NICK_TIME, R.string.connect_failed_error6);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_CHANNEL, R.string.connect_failed_error7);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_IP, R.string.connect_failed_error8);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_YST, R.string.connect_failed_error9);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_NICK, R.string.connect_failed_error10);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_PORT, R.string.connect_failed_error11);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_PARAM, R.string.connect_failed_error12);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_QUICK, R.string.connect_failed_error13);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_NO_CHANNEL, R.string.connect_failed_error14);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_LIMIT, R.string.connect_failed_error15);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_CONNECT_TYPE, R.string.connect_failed_error16);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_TIMEOUT, R.string.connect_failed_error17);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_REQUEST, R.string.connect_failed_error18);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_THREAD, R.string.connect_failed_error19);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_PWD, R.string.connect_failed_error20);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_PWD_TIME, R.string.connect_failed_error21);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_OFFLINE, R.string.connect_failed_error22);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_NOT_GET_SERVER_T, R.string.connect_failed_error23);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_NOT_SERVER_T, R.string.connect_failed_error24);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_MEMERY, R.string.connect_failed_error25);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_FORBIDDEN, R.string.connect_failed_error26);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_NICK_NO, R.string.connect_failed_error27);
		linkFailedMap.put(JVN_CCONNECTTYPE_ERR_UNKNOWN, R.string.connect_failed_error28);

		// Puts the same 28 keys in the same order, each with the _method resource, so error number
		// N in both maps refers to the same message.
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_IP_TIMEOUT, R.string.connect_failed_error1_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_INDEX, R.string.connect_failed_error2_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_RECHECK, R.string.connect_failed_error3_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_VER, R.string.connect_failed_error4_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_PARTNER, R.string.connect_failed_error5_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_NICK_TIME, R.string.connect_failed_error6_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_CHANNEL, R.string.connect_failed_error7_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_IP, R.string.connect_failed_error8_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_YST, R.string.connect_failed_error9_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_NICK, R.string.connect_failed_error10_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_PORT, R.string.connect_failed_error11_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_PARAM, R.string.connect_failed_error12_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_QUICK, R.string.connect_failed_error13_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_NO_CHANNEL, R.string.connect_failed_error14_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_LIMIT, R.string.connect_failed_error15_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_CONNECT_TYPE, R.string.connect_failed_error16_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_TIMEOUT, R.string.connect_failed_error17_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_REQUEST, R.string.connect_failed_error18_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_THREAD, R.string.connect_failed_error19_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_PWD, R.string.connect_failed_error20_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_PWD_TIME, R.string.connect_failed_error21_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_OFFLINE, R.string.connect_failed_error22_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_NOT_GET_SERVER_T, R.string.connect_failed_error23_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_NOT_SERVER_T, R.string.connect_failed_error24_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_MEMERY, R.string.connect_failed_error25_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_FORBIDDEN, R.string.connect_failed_error26_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_NICK_NO, R.string.connect_failed_error27_method);
		linkFailedMethodMap.put(JVN_CCONNECTTYPE_ERR_UNKNOWN, R.string.connect_failed_error28_method);
	}
}
