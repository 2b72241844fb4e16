/*
 * Maps the app's current locale to a small language code and uses that code to pick one of three
 * localized addresses for the page that adds third-party devices. getLanguage reads the locale
 * through the application held by PlayApplicationLogic, so that singleton must already hold an
 * application before either method is called.
 */
package com.dratelor.play.tools;

import com.dratelor.play.modularization.PlayApplicationLogic;

public class UrlUtils {

    public static final String SERVER_PHONE_NUMBER = "4000000000";

    public static String getAddThirdDevUrl() {
        String ret = "";
        // Code 1 selects the simplified Chinese address, 3 the traditional one, and any other
        // value falls through to English.
        int lan = UrlUtils.getLanguage();
        if (lan == 1) {
            ret = addThirdDevZH;
        } else if (lan == 3) {
            ret = addThirdDevTW;
        } else {
            ret = addThirdDevEN;
        }
        return ret;
    }

    private static String addThirdDevZH = "http://thirddev.example/device.html?lan=ch";
    private static String addThirdDevTW = "http://thirddev.example/device.html?lan=tw";
    private static String addThirdDevEN = "http://thirddev.example/device.html?lan=en";

    public static int getLanguage() {
        int lan = 2;
        String local = PlayApplicationLogic.getInstance().getApplication()
                .getResources().getConfiguration().locale.toString();
        // Locale.toString gives forms such as "zh_CN" or "zh_TW": a zh locale whose string
        // contains "CN" yields 1, every other zh locale yields 3, and all non-zh locales yield 2.
        if (local.startsWith("zh_")) {
            if (local.contains("CN")) {
                lan = 1;
            } else {
                lan = 3;
            }
        } else {
            lan = 2;
        }
        return lan;
    }
}
