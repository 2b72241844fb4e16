package com.dratelor.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and density, read once by {@link #init(Context)} at application start. Until then
 * the values are the system's display metrics, so early readers never see zero.
 */
public class ScreenUtil {

    public static int SCREEN_WIDTH_PIXELS;
    public static int SCREEN_HEIGHT_PIXELS;
    public static float SCREEN_DENSITY;

    static {
        // Gives non-zero values before init runs. init then replaces them with the app context's
        // metrics.
        readMetrics(Resources.getSystem().getDisplayMetrics());
    }

    public static void init(Context context) {
        readMetrics(context.getResources().getDisplayMetrics());
    }

    private static void readMetrics(DisplayMetrics dm) {
        SCREEN_WIDTH_PIXELS = dm.widthPixels;
        SCREEN_HEIGHT_PIXELS = dm.heightPixels;
        SCREEN_DENSITY = dm.density;
    }

    /**
     * Converts dp to pixels at the screen's density, rounded to the nearest pixel.
     */
    public static int dp2px(int dp) {
        // Adding 0.5 before truncating rounds half up for positive values. Example: 3 dp at
        // density 1.5 gives 4.5 + 0.5, which is 5 px.
        return (int) (dp * SCREEN_DENSITY + 0.5f);
    }
}
