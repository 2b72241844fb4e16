/*
 * Picks the localized address of the third-party device page from the app's current locale.
 * getLanguage maps the locale to a code, and getAddThirdDevUrl turns that code into one of three
 * URLs.
 */
package com.dratelor.play2.tools;

import com.dratelor.play2.modularization.PlayApplicationLogic;

public class UrlUtils {

    public static final String SERVER_PHONE_NUMBER = "4000000000";

    private static String addThirdDevZH = "http://devices.example/device.html?lan=ch";

    private static String addThirdDevTW = "http://devices.example/device.html?lan=tw";

    private static String addThirdDevEN = "http://devices.example/device.html?lan=en";

    public static String getAddThirdDevUrl() {
        int tempLan = getLanguage();
        // Codes other than 1 and 3 fall back to English. For example, en_US gives 2 and the en
        // URL, and zh_TW gives 3 and the tw URL.
        return tempLan == 1 ? addThirdDevZH : tempLan == 3 ? addThirdDevTW : addThirdDevEN;
    }

    // 1: simplified Chinese, 3: other Chinese locales, 2: everything else
    public static int getLanguage() {
        String name =PlayApplicationLogic.getInstance().getApplication().getResources().getConfiguration().locale.toString();
        int lan;
        if (name.startsWith("zh_")) {
            // CN is matched anywhere in the locale string, so zh_CN and zh_CN_#Hans both give 1.
            if(name.contains("CN")){
                lan = 1;
            }else {
                lan =3;
            }
        } else {
            lan = 2;
        }
        return lan;
    }

}
