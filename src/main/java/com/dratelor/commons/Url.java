/*
 * Holds the fixed addresses the app opens. These are a web base path with share and help-center
 * pages built on it, localized homepages, third-party device pages and pages bundled in the app's
 * assets.
 */
package com.dratelor.commons;

import java.io.File;

public class Url {

    public static final String BASE_PATH = "http://app.vendor.example/fep/";

    public static final String SHARE_PATH = BASE_PATH + File.separator + "pages/common/download";

    public static final String HELP_CENTER_PATH = BASE_PATH + File.separator + "pages/helpcenter";

    // 服务电话号码
    public static final String SERVER_PHONE_NUMBER = "4000000000";

    public static final String OPEN_SOURCE_STATEMENT = "file:///android_asset/statement/DratelorOpenSourceSoftwareNotice.txt";
    // 添加第三方设备页面,中文
    public static String addThirdDevZH = "http://xwdev1.camapp.example/device.html?lan=ch";
    // 添加第三方设备页面,繁体
    public static String addThirdDevTW = "http://xwdev1.camapp.example/device.html?lan=tw";
    // 添加第三方设备页面,英文
    public static String addThirdDevEN = "http://xwdev1.camapp.example/device.html?lan=en";

    public static final String DRATELOR_HOMEPAGE_CH = "http://www.vendor.example/";
    public static final String DRATELOR_HOMEPAGE_EN = "http://en.vendor.example/";
    public static final String DRATELOR_HOMEPAGE_DE = "http://de.vendor.example";

    /**
     * There is one variant each for simplified Chinese, English and traditional Chinese; nothing
     * here picks among them.
     */
    public static final String USER_RESIGN_ZH = "file:///android_asset/register/UserResign.html";
    public static final String USER_RESIGN_EN = "file:///android_asset/register/UserResign_en.html";
    public static final String USER_RESIGN_ZHTW = "file:///android_asset/register/UserResign_tw.html";

    public static final String MENU_LEFT_FAQ = "http://www.camapp.example/Android/";
}
