package com.dratelor.commons;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.MainApplicationLogic;

import java.util.HashMap;
import java.util.Locale;

/**
 * 语言、地区和云视通库的配置
 */
public class ConfigUtil {

    private static final String TAG = "ConfigUtil";

    /**
     * 本应用对应的云视通库版本
     */
    public static final String CLOUD_VERSION = "1.0.0";

    /**
     * 实际加载的云视通库版本，由getCloudJniVersion读取
     */
    public static String USING_CLOUD_VERSION = "";

    /**
     * 初始化云视通库时使用的国家
     */
    public static String currentCountry = "";

    /**
     * 1 简体中文 2 英文 3 繁体中文 4 德语
     *
     * @return 语言编号
     */
    public static int getLanguage() {
        Context context = MainApplicationLogic.getInstance().getApplication();
        Configuration config = context.getResources().getConfiguration();

        int lan;
        // Compares the Locale string form, e.g. "zh_CN", "zh_TW", "de_DE". Any zh locale without
        // "CN" counts as traditional; every other language falls back to English (2).
        String l = config.locale.toString();
        if (l.startsWith("zh_")) {
            if (l.contains("CN"))
                lan = AppConsts.LANGUAGE_ZH;
            else
                lan = AppConsts.LANGUAGE_ZHTW;
        } else if (l.startsWith("de_")) {
            lan = AppConsts.LANGUAGE_DE;
        } else {
            lan = AppConsts.LANGUAGE_EN;
        }
        return lan;
    }

    /**
     * 用户所在地区
     * <p>
     * Taken from the Sina lookup that JVMainActivity caches as "SINA_COUNTRY"
     * ("country-province-city"); before the first lookup, from the phone's locale.
     *
     * @return {@link AppConsts#COUNTRY_CHINA} 中国大陆, {@link AppConsts#COUNTRY_OTHER} 其他
     */
    public static int getSinaRegion() {
        String country = getSinaCountry();
        if (TextUtils.isEmpty(country)) {
            // Before any lookup, the region is China only when the phone's default locale country
            // is "CN".
            return Locale.CHINA.getCountry().equals(Locale.getDefault().getCountry())
                    ? AppConsts.COUNTRY_CHINA : AppConsts.COUNTRY_OTHER;
        }
        return isChina(country) ? AppConsts.COUNTRY_CHINA : AppConsts.COUNTRY_OTHER;
    }

    private static String getSinaCountry() {
        String cacheCountry = MySharedPreference.getString("SINA_COUNTRY");
        if (TextUtils.isEmpty(cacheCountry)) {
            return "";
        }
        // Keeps the first "-" separated part, so "China-Guangdong-Shenzhen" gives "China".
        return cacheCountry.split("-")[0].trim();
    }

    private static boolean isChina(String country) {
        // Matches the Chinese name, the English name in any case, or the code "CN" in any case.
        return "中国".equals(country) || "China".equalsIgnoreCase(country)
                || Locale.CHINA.getCountry().equalsIgnoreCase(country);
    }

    /**
     * 读取实际加载的云视通库版本，保存在{@link #USING_CLOUD_VERSION}
     */
    public static String getCloudJniVersion() {
        String version = Jni.getVersion();
        USING_CLOUD_VERSION = version == null ? "" : version;
        MyLog.v(TAG, "cloud version:" + USING_CLOUD_VERSION + ", expected:" + CLOUD_VERSION);
        return USING_CLOUD_VERSION;
    }

    /**
     * 初始化云视通库：按用户所在地区启动库，设置MTU并开启小助手。
     * 结果记入MainApplicationLogic的状态表（INIT_CLOUD、BROADCAST_STATE、HELPER_STATE）。
     * 在后台线程调用。
     *
     * @return 是否初始化成功
     */
    public static boolean initCloudSDK(Context context) {
        // Region and country come from the same cache; without a cached value, currentCountry is
        // the phone's country code.
        int region = getSinaRegion();
        String country = getSinaCountry();
        currentCountry = TextUtils.isEmpty(country) ? Locale.getDefault().getCountry() : country;

        // Created first so the paths handed to Jni.init() exist.
        SuperFileUtils.createDirectory(AppConsts.LOG_CLOUD_PATH);
        SuperFileUtils.createDirectory(AppConsts.JNI_CACHE_PATH);
        boolean ret = Jni.init(context.getApplicationContext(), AppConsts.LOG_CLOUD_PATH,
                AppConsts.JNI_CACHE_PATH, region);
        MyLog.v(TAG, "init cloud sdk, country:" + currentCountry + ", region:" + region + ", result:" + ret);

        HashMap<String, String> statusMap = MainApplicationLogic.getInstance().getStatusHashMapString();
        // Stored as the string "true" or "false".
        statusMap.put(AppConsts.INIT_CLOUD_SDK, String.valueOf(ret));
        // On failure, BROADCAST_STATE and HELPER_STATE are not written and keep whatever they
        // held.
        if (ret) {
            // The LAN search server runs from init on; MainApplicationLogic.doAppExit stops it.
            statusMap.put(AppConsts.BROADCAST_STATE, "true");

            // The MTU chosen in JVSetActivity (0: 700, 1: 1400) is not kept by the library.
            int mtuMode = MySharedPreference.getInt("MtuRadioBtn", 1);
            int mtu = mtuMode == 0 ? 700 : 1400;
            // Both setters receive the same value.
            Jni.setMTU(mtu);
            Jni.octSetMtu(mtu);

            boolean helper = Jni.startLinkHelper(3, 10);
            statusMap.put(AppConsts.HELPER_STATE, String.valueOf(helper));
            MyLog.v(TAG, "mtu:" + mtu + ", helper:" + helper);
        }
        return ret;
    }
}
