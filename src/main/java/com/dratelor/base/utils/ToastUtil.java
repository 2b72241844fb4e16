package com.dratelor.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows short messages. Callable from any thread: off the UI thread the toast is posted to it.
 * A new message replaces the one still showing instead of queueing behind it.
 */
public class ToastUtil {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read and written only in showNow, which always runs on the main thread, so it needs no lock.
     */
    private static Toast sToast;

    public static void show(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId, int duration) {
        if (context == null) {
            return;
        }
        show(context, context.getString(resId), duration);
    }

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     */
    public static void show(Context context, final String msg, final int duration) {
        // A null or empty message shows nothing.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context keeps a posted or showing toast from holding on to an Activity.
        final Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(appContext, msg, duration);
        } else {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showNow(appContext, msg, duration);
                }
            });
        }
    }

    private static void showNow(Context context, String msg, int duration) {
        if (sToast != null) {
            // Cancelling the toast still showing lets the new one appear at once instead of
            // queueing behind it.
            sToast.cancel();
        }
        sToast = Toast.makeText(context, msg, duration);
        sToast.show();
    }
}
