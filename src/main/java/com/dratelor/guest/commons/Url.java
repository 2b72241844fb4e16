/*
 * Holds fixed web and bundled-asset addresses the app opens, plus a service phone number, all as
 * static string fields with no behaviour.
 */
package com.dratelor.guest.commons;

public class Url {
    public static final String DRATELOR_HOMEPAGE_CH = "http://www.vendor-home.example/";
    public static final String DRATELOR_HOMEPAGE_DE = "http://www.vendor-home-de.example";
    public static final String DRATELOR_HOMEPAGE_EN = "http://en.vendor-home.example/";
    public static final String MENU_LEFT_FAQ = "http://www.vendor-faq.example/Android/";	// FAQ
    public static final String SERVER_PHONE_NUMBER = "4000000000";
    public static final String USER_RESIGN_ZH = "file:///android_asset/register/UserResign.html";
    public static final String USER_RESIGN_EN = "file:///android_asset/register/UserResign_en.html";
    public static final String USER_RESIGN_ZHTW = "file:///android_asset/register/UserResign_tw.html";
    public static final String OPEN_SOURCE_STATEMENT = "file:///android_asset/statement/DratelorOpenSourceSoftwareNotice.txt";

    /**
     * These three device pages differ only in the lan query parameter, and unlike the fields above
     * they are not final, so any code may reassign them at run time.
     */
    public static String addThirdDevZH = "http://devices.vendor-cloud.example/device.html?lan=ch";
    public static String addThirdDevTW = "http://devices.vendor-cloud.example/device.html?lan=tw";
    public static String addThirdDevEN = "http://devices.vendor-cloud.example/device.html?lan=en";
}
