/*
 * Maps the current configuration locale to the numeric language code that the rest of the app
 * uses.
 */
package com.dratelor.guest.commons;

import android.content.Context;
import android.content.res.Configuration;

import com.dratelor.base.utils.MyLog;
import com.dratelor.guest.modularization.GuestApplicationLogic;

public class ConfigUtil {

    private static final String TAG = "ConfigUtil";

    /**
     * 1 简体中文 2 英文 3 繁体中文 4 德语
     *
     * @return 语言编号
     */
    public static int getLanguage() {
        Context context = GuestApplicationLogic.getInstance().getApplication();
        Configuration config = context.getResources().getConfiguration();

        int lan;
        String l = config.locale.toString();
        MyLog.v(TAG, "Locale Language=" + l);
        // Matching is on the Locale.toString text. "zh_CN" gives 1, "zh_TW" gives 3 and "de_DE"
        // gives 4, and anything else, such as "fr_FR", falls back to 2.
        if (l.startsWith("zh_")) {
            if (l.contains("CN"))
                // Chinese-hans
                lan = 1;
            else
                // Chinese-hant
                lan = 3;
        } else if (l.startsWith("de_")) {// German
            lan = 4;
        } else {// English
            lan = 2;
        }
        return lan;
    }

}
