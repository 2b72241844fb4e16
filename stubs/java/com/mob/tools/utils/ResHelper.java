/*
 * Stand-in for MobTools (com.mob.tools.utils, shipped with ShareSDK), which no registry serves:
 * looks up a string resource of the app by its name.
 */
package com.mob.tools.utils;

import android.content.Context;

public class ResHelper {

    /**
     * The id of the app's string resource with this name, or 0 when there is none.
     */
    public static int getStringRes(Context context, String name) {
        if (context == null || name == null || name.length() == 0) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
