package com.dratelor.commons;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.StatusBarUtil;
import com.dratelor.base.utils.SuperCommonUtils;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.MainApplicationLogic;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

public class CommonUtil extends SuperCommonUtils {

    private static final String TAG = "CommonUtil";

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9\\-]+(\\.[A-Za-z0-9\\-]+)*\\.[A-Za-z]{2,}$");

    /**
     * 中国大陆手机号：1开头的11位数字，第二位3到9
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Host names such as "cam.example.com": labels of letters, digits and inner hyphens, ending in
     * a label of letters, so a dotted IP address does not count.
     */
    private static final Pattern DOMAIN = Pattern.compile(
            "^([A-Za-z0-9]([A-Za-z0-9\\-]{0,61}[A-Za-z0-9])?\\.)+[A-Za-z]{2,63}$");

    private static Context getContext() {
        return MainApplicationLogic.getInstance().getApplication();
    }

    /**
     * 获取应用版本号（versionCode）
     *
     * @return 版本号，获取失败返回 0
     */
    public static int getAppVersion() {
        int versionCode = 0;
        Context application = getContext();
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取客户端版本名称
     *
     * @return 版本名称，获取失败返回空字符串
     */
    public static String getVersionName() {
        String versionName = "";
        Context application = getContext();
        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            if (packageInfo.versionName != null) {
                versionName = packageInfo.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取当前apk的版本类型
     *
     * @return debug 0; beta 1; release 2; unknown -1
     */
    public static int getAppVersionType() {
        String appVersion = getVersionName();
        int type;
        // Debuggable builds are type 0 whatever the version name.
        if (isDebug()) {
            type = 0;
        } else if (appVersion.length() > 2 && appVersion.contains(".")) {
            // 版本号第二位（次版本号）为偶数是beta版，例如 7.2.0 为beta，7.3.0 为release
            String[] parts = appVersion.split("\\.");
            // Worked example: "7.2.0" gives minor "2"; "7.12.0" gives minor "12", whose last
            // character '2' decides.
            String minor = parts.length > 1 ? parts[1] : "";
            // keyValue is a character code; '0' is 48, so each code has the same parity as its
            // digit. An empty minor, as in "7..0", falls back to the third character, which exists
            // because length > 2.
            int keyValue = minor.isEmpty() ? appVersion.charAt(2) : minor.charAt(minor.length() - 1);
            if (keyValue % 2 == 0) {
                type = 1;
            } else {
                type = 2;
            }
        } else {
            type = -1;
        }
        return type;
    }

    /**
     * 是否处于debug模式
     */
    public static boolean isDebug() {
        Context context = getContext();
        int flags = context.getApplicationInfo() != null ? context.getApplicationInfo().flags : 0;
        return (flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 计算某天是星期几
     *
     * @param month 1到12
     * @return 0 星期日, 1 星期一 ... 6 星期六
     */
    public static int calcWeekByDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the time of day and other fields that getInstance() filled in from now.
        calendar.clear();
        // Calendar is lenient by default, so out-of-range values roll over: month 13 becomes
        // January of the next year.
        calendar.set(year, month - 1, day);
        // SUNDAY is 1 and SATURDAY is 7, so the result runs from 0 to 6.
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /**
     * 是否为域名（不含IP地址）
     */
    public static boolean checkDomain(String text) {
        // 253 is the DNS limit for a whole name, and the regex limits each label to 63 characters.
        // The length is checked before trimming.
        return !TextUtils.isEmpty(text) && text.length() <= 253 && DOMAIN.matcher(text.trim()).matches();
    }

    /**
     * 解析域名对应的IP地址（IPv4优先），需在后台线程调用
     *
     * @return IP地址，解析失败返回空字符串
     */
    public static String getIpAddress(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return "";
        }
        try {
            // Blocking network lookup; an IP literal comes back as is without a lookup.
            InetAddress[] addresses = InetAddress.getAllByName(domain.trim());
            for (InetAddress address : addresses) {
                if (address instanceof Inet4Address) {
                    return address.getHostAddress();
                }
            }
            // With no IPv4 address, the first address of another family, such as IPv6, is
            // returned.
            return addresses.length > 0 ? addresses[0].getHostAddress() : "";
        } catch (UnknownHostException e) {
            MyLog.e(TAG, "getIpAddress(" + domain + ") failed: " + e.getMessage());
            return "";
        }
    }

    /**
     * 数组中是否有与value相同的字符串
     */
    public static boolean contains(String[] array, String value) {
        if (array == null) {
            return false;
        }
        for (String item : array) {
            // Null-aware: a null value matches a null entry.
            if (TextUtils.equals(item, value)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmailFormatLegal(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isMobileFormatLegal(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * 当前账号的网络数据缓存目录：有外部存储时在外部缓存目录下，否则在内部缓存目录下，
     * 每个账号（LAST_LOGIN_USER_ID）一个子目录
     */
    public static File getDiskCacheDir(Context context) {
        File root = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Can be null even when the state reports mounted, hence the fallback below.
            root = context.getExternalCacheDir();
        }
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, "data");
        String userId = MySharedPreference.getString("LAST_LOGIN_USER_ID");
        // Without a logged-in user, the data directory is shared.
        if (!TextUtils.isEmpty(userId)) {
            dir = new File(dir, userId);
        }
        return dir;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 是否使用简体中文且在中国（广告等只对这部分用户开放）
     */
    public static boolean isUseSimplifiedInChina(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Accepts zh_CN and any zh locale with the Hans script; the Sina region must also be
        // China.
        boolean isSimplified = "zh".equals(locale.getLanguage())
                && ("CN".equals(locale.getCountry()) || "Hans".equals(locale.getScript()));
        return isSimplified && ConfigUtil.getSinaRegion() == AppConsts.COUNTRY_CHINA;
    }

    /**
     * 设置控件外边距（像素），控件须在支持外边距的父布局中
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            // Needed for the new margins to take effect.
            view.requestLayout();
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param colorResId 颜色资源
     */
    public static void setStatusBarColor(Activity activity, int colorResId) {
        StatusBarUtil.setStatusBarColor(activity, colorResId);
    }
}
