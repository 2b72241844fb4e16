/*
 * String constants that name stored entries, grouped loosely by feature: help and tab links, alarm
 * and display switches, device lists, login and account data, ads, version checks and guest state.
 * Callers pass a constant rather than a literal, so each entry is read and written under the same
 * key. The key strings it inherits from CommonSharedPreferenceKey are also reachable through this
 * class.
 */
package com.dratelor.consts;

import com.dratelor.base.utils.CommonSharedPreferenceKey;

/**
 * A value here that equals an inherited key string would point at the same stored entry, so each
 * new key string should be distinct from the inherited ones.
 */
public class MySharedPreferenceKey extends CommonSharedPreferenceKey {

	/**
	 * The stored key is the string value, not the constant's name, and several values here differ
	 * from their names. Changing a value orphans data already saved under the old string.
	 */
	public static final String HELP_URL = "help_url";
	public static final String TAB_DYNAMIC_URL = "tab_dynamic";
	public static final String TAB_SHOP_URL = "tab_shop";
	public static final String SPLASH_VERSION = "SPLASH_VERSION";

	public static final String FIRST_OPEN_APP = "FIRST_OPEN_APP";
	public final static String NET_ALERT = "net_alert_tip";
	public final static String SCREEN_LIGHT_ON = "screen_light_on";
	public final static String AP_NOT_PROMPT = "ap_not_prompt";
	public static final String HAS_NICKNAME = "hasNickName";
	public static final String ALARM_SETTING_SOUND = "alarm_set_sound";
	public static final String ALARM_SETTING_VIBRATE = "alarm_set_vibrate";
	public static final String BADGE_CLICK_TIME = "badge_click_time";
	public static final String BADGE_IS_CLICK = "badge_is_click";
	/**
	 * Some values repeat their constant's name exactly while others use lower case or camel case;
	 * new keys can follow either form as long as the string is unique.
	 */
	public static final String DEVICE_LIST_LAYOUT_STYLE = "DEVICE_LIST_LAYOUT_STYLE";
	public final static String PUSH_ID_KEY = "pushIdKey";
	public final static String PUSH_TYPE_KEY = "pushTypeKey";
	public final static String SEARCH_HISTORY = "search_history";
	public final static String AP_WIFI_PWD = "ap_wifi_pwd";

	public static final String PROFILE_SETTING_MTU_RADIO_BTN = "MtuRadioBtn";

	/**
	 * The field name and its value "timetype" differ, so only the value identifies the stored
	 * entry.
	 */
	public static final String DEVSET_ZONE_DATETYPE = "timetype";

	public static final String MORE_ALARMSWITCH = "AlarmSwitch";
	public static final String MORE_PLAYMODE = "PlayDeviceMode";
	public static final String MORE_PLAYVER2HOR = "PlayVer2Hor";
	public static final String MORE_LITTLE = "LITTLE";

	public static final String MORE_DEVICE_SCENESWITCH = "DeviceScene";// 场景开关

	public static final String LOCAL_DEVICE_LIST = "LOCAL_DEVICE_LIST";
	/**
	 * This differs from LOCAL_DEVICE_LIST only by the "_N" suffix, so the two constants name two
	 * separate entries.
	 */
	public static final String LOCAL_DEVICE_LIST_N = "LOCAL_DEVICE_LIST_N";

	/**
	 * This is stored under "UserName" and USER_NAME under "user_name". Keys are case-sensitive
	 * strings, so these two constants address separate entries.
	 */
	public static final String LAST_LOGIN_USER = "UserName";
	public static final String LAST_LOGIN_USER_ID = "LAST_LOGIN_USER_ID";
    public static final String LOCAL_USER_LIST = "LOCAL_USER_LIST";

    public static final String LAN_CONN_IP = "LAN_CONN_IP";//LAN通道IP
    public static final String LAN_CONN_NUMBER = "LAN_CONN_NUMBER"; //LAN通道的号码
	public static final String USER_KEY1 ="user_key1";
	public static final String USER_KEY2 ="user_key2";
	public static final String USER_HEAD_IMG="user_headPortrait";
	public static final String USER_CENTER_NICKNAME="nickname";
	public static final String BIG_DEVICE_DATA = "BIG_DEVICE_DATA";
	public static final String ALL_ACCOUNT_INFO = "all_account";
	public static final String DEVICE_LIST_ORDER = "DEVICE_LIST_ORDER";//设备列表排序 在线
	public static final String SINA_COUNTRY = "SINA_COUNTRY";  //sina登录中存储的国家信息
	public static final String AD_LIST_HOT = "AD_LIST_HOT"; //热门问答广告
	public static final String AD_LIST_QA = "AD_LIST_QA";//问答页面广告
	public static final String ACCOUNT_HAS_TOKEN = "account_has_token";//账号是否具有发送token到消息推送服务器的能力
	public static final String AD_LIST_1 = "AD_LIST_1";// 问答界面广告1
	public static final String AD_LIST_2 = "AD_LIST_2";// 问答界面广告2
	public static final String AD_LIST_3 = "AD_LIST_3";// 问答界面广告3
	public static final String APP_IMAGE = "APP_IMAGE";// app图标
	public static final String AD_LIST = "AD_LIST";// 问答广告
	public static final String IS_TUIA_MANUAL_CLOSE = "tuia_manual_closing"; //是否手动关闭过window推广标志
	public static final String LAST_VERSION_CODE = "LAST_VERSION_CODE"; //最新版本号
	public static final String IGNORE_VERSION = "ignore_version"; //忽略版本
	/**
	 * Entries under this key are stored as "is_visitor", which does not match the constant's name.
	 */
	public static final String IS_FROM_GUEST = "is_visitor"; //是否从游客跳转
	public static final String IS_REFRESH_ANSWER_ACTIVITY = "isRefreshAnswerActivity"; //是否刷新回答页面
	public static final String GUEST_LOGIN_STATE = "guest_login_state"; //游客登录标志
    public static final String IS_REFRESH_JVQAFRAGMENT = "isRefreshJVQAFragment"; //是否刷新问答页面
    public static final String DROP_AD_SHOW_DATE = "drop_ad_show_date"; //推广弹框显示日期
	/**
	 * These last three keys, for user name, password and session id, are separate from the
	 * LAST_LOGIN_USER and USER_KEY entries above.
	 */
	public static final String USER_NAME = "user_name";
	public static final String USER_PASSWORD = "user_password";
	public static final String USER_SESSIONID = "user_sessionid";
}
