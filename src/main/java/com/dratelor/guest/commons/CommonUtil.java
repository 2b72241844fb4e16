/*
 * Reads build facts about the running app from the application held by GuestApplicationLogic:
 * version code, version name, the debuggable flag, and a version type derived from those.
 */
package com.dratelor.guest.commons;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dratelor.base.utils.SuperCommonUtils;
import com.dratelor.guest.modularization.GuestApplicationLogic;

public class CommonUtil extends SuperCommonUtils {

    /**
     * 获取应用版本号（versionCode）
     *
     * @return 版本号，获取失败返回 0
     */
    public static int getAppVersion() {
        int versionCode = 0;
        Context application = GuestApplicationLogic.getInstance().getApplication();
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);

            // 如上是获取版本信息，接下来是获取版本号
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

        Context application = GuestApplicationLogic.getInstance().getApplication();
        PackageManager packageManager = application.getPackageManager();
        // 0代表是获取版本信息
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
            versionName = packageInfo.versionName;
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
        int type = -1;
        // 判断是否是调试版
        if (isDebug()) {
            type = 0;
        } else if (appVersion.contains(".")) {
            // 判断是否是BETA版,版本号是偶数为beta版
            String[] parts = appVersion.split("\\.");
            String minor = parts.length > 1 ? parts[1] : "";
            // keyValue is the character code of the last character of the second dot-separated
            // part, and digit codes have the same parity as the digits. "2.4.1" gives '4', which
            // is even, so the type is beta 1. "2.3" gives '3', which is odd, so the type is
            // release 2. With an empty second part, the name's third character is used instead.
            int keyValue = minor.isEmpty() ? appVersion.charAt(2) : minor.charAt(minor.length() - 1);
            if (keyValue % 2 == 0) {
                type = 1;
            } else {
                type = 2;
            }
        } else {
            // 其他情况
            type = -1;
        }
        return type;
    }

    /**
     * 是否处于debug模式
     *
     * @return 是否可调试
     */
    public static boolean isDebug() {
        Context context = GuestApplicationLogic.getInstance().getApplication();
        // Without ApplicationInfo the flags default to 0, so the build reads as not debuggable.
        int flags = context.getApplicationInfo() != null ? context.getApplicationInfo().flags : 0;
        return (flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

    }

}
