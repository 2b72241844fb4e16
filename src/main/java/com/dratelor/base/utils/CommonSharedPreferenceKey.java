package com.dratelor.base.utils;

/**
 * Keys of the MySharedPreference store that the base, play and set-up code share; the app adds
 * its own in consts.MySharedPreferenceKey. As there, each value is the stored key string: the
 * constant may be renamed, the string may not.
 */
public class CommonSharedPreferenceKey {

	/** Log switch (logcat and file). */
	public static final String LOG_OPEN = "JV_LOG_OPEN";
	/** Advertising switches. */
	public static final String AD_OPEN = "JV_AD_OPEN";
	public static final String AD_ADVIEW_ONLY = "JV_AD_ADVIEW_ONLY";
	/** Debug switches: device info, sound-wave set-up, smart link, device list always from cache. */
	public static final String DEVICE_INFO = "JV_DEVICE_INFO";
	/**
	 * All these strings share one store with the app's own keys, so a new key must not reuse any
	 * of them.
	 */
	public static final String WAVE = "JV_WAVE";
	public static final String LINK = "JV_LINK";
	public static final String DEVICE_CACHE_ALWAYS = "JV_DEVICE_CACHE_ALWAYS";
	public static final String DEVICE_MAX_COUNT = "JV_DEVICE_MAX_COUNT";
	public static final String DOOR_OPEN = "JV_DOOR_OPEN";
	/** Automatic connect test. */
	public static final String AUTOTEST_CONNECT = "JV_AUTOTEST_CONNECT";
	public static final String AUTOTEST_COUNT = "JV_AUTOTEST_COUNT";
	public static final String AUTOTEST_FLOAT = "JV_AUTOTEST_FLOAT";

	/** The account SDK's cache, handed back to the SDK at the next start. */
	public static final String ACCOUNT_CACHE = "account_cache";

	/** AP set-up. */
	public static final String AP_DEVICE_PWD_MAP = "ap_device_pwd_map";
	public static final String AP_SET_FINISH = "isApSetFinish";
	public static final String STA_SET_FINISH = "isStaSetFinish";
	public static final String NVR_SET_PWD_FINISH = "isNVRSetPwdFinish";

	/** Device OSD name. */
	public static final String DEVICE_OSD_NAME = "DevName";

	/** Alarm ring tone: shown name and file path; an empty path plays the built-in sound. */
	public static final String ALARM_SONG_NAME = "songname";
	/**
	 * getString returns "" for an unset key, so a tone never picked also plays the built-in sound.
	 */
	public static final String ALARM_SONG_URL = "songurl";
}
