package com.dratelor.commons;

import android.app.Activity;
import android.text.TextUtils;

import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.consts.AppConsts;
import com.tencent.stat.StatConfig;

/**
 * 广告相关设置
 */
public class AdUtils {

    private static final String TAG = "AdUtils";

    /**
     * 调试页设置的广告城市，代替定位得到的城市
     */
    private static final String KEY_CUSTOM_AD_CITY = "AD_CUSTOM_CITY";

    /**
     * Online parameters read from the statistics service and copied into the preferences.
     * "jv_secret" is the passphrase of the hidden debug page (see JVAboutActivity).
     */
    private static final String[] MTA_PARAMS = {"jv_secret"};

    private static boolean sInitialized;

    public static String getCustomAdCity() {
        return MySharedPreference.getString(KEY_CUSTOM_AD_CITY);
    }

    public static void setCustomAdCity(String city) {
        // null is stored as "" and whitespace is trimmed, so "  X " is saved as "X".
        MySharedPreference.putString(KEY_CUSTOM_AD_CITY, city == null ? "" : city.trim());
    }

    /**
     * 安装或升级后首次打开时关闭调试页入口（需重新输入口令）
     */
    public static void resetDoor() {
        // After this the debug page entry stays closed until the passphrase is entered again.
        MySharedPreference.putBoolean("JV_DOOR_OPEN", false);
    }

    /**
     * 把统计服务下发的在线参数保存到本地
     */
    public static void getMTAParams() {
        for (String key : MTA_PARAMS) {
            String value = StatConfig.getCustomProperty(key);
            // A missing or empty value does not overwrite the stored one, so the last received
            // value is kept.
            if (!TextUtils.isEmpty(value)) {
                MySharedPreference.putString(key, value);
            }
        }
    }

    /**
     * 广告是否打开（调试页的广告开关，默认打开）
     */
    private static boolean isAdOpen() {
        // Defaults to true when the switch was never written.
        return MySharedPreference.getBoolean("JV_AD_OPEN", true);
    }

    /**
     * 启动页广告初始化：广告打开时准备广告图片目录
     */
    public static void initialize() {
        // When ads are off, sInitialized keeps its previous value and no directory is created.
        if (!isAdOpen()) {
            MyLog.v(TAG, "ad is closed.");
            return;
        }
        // False when the directory could not be created.
        sInitialized = SuperFileUtils.createDirectory(AppConsts.AD_PATH);
        MyLog.v(TAG, "ad initialize:" + sInitialized);
    }

    /**
     * 主页面第三方广告。本版本不带第三方广告SDK，广告只用应用自己的图片广告，这里只记录状态。
     */
    public static void loadThirdADSdk(Activity activity) {
        boolean adViewOnly = MySharedPreference.getBoolean("JV_AD_ADVIEW_ONLY", false);
        // activity must not be null, since its class name is read for the log.
        MyLog.v(TAG, "third ad sdk not bundled, ad open:" + isAdOpen() + ", adview only:" + adViewOnly
                + ", activity:" + activity.getClass().getSimpleName());
    }
}
