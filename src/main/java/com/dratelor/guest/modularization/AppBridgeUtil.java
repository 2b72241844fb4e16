/*
 * Sends app-level commands through the LocalRouter of the MaApplication: each method builds a
 * request to the "app" provider's "settings" action whose "operation" value names the command,
 * which is exitApp, restartApp, logout or checkAppUpdate. Exceptions from routing are printed and
 * logged under TAG instead of reaching the caller. Only logout does work around the route call: it
 * closes the other activities before it and finishes the current one after it.
 */
package com.dratelor.guest.modularization;

import android.app.Activity;
import android.content.Context;

import com.dratelor.base.utils.ActivityManager;
import com.dratelor.base.utils.SuperCommonUtils;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.LocalRouter;
import com.spinytech.macore.router.RouterRequest;
import com.spinytech.macore.router.RouterResponse;

public class AppBridgeUtil {
    private static final String TAG = "AppBridgeUtil";

    /**
     * 退出应用
     */
    public static void exitApp(Context context) {
        try {
            LocalRouter.getInstance(MaApplication.getMaApplication())
                    .route(context, RouterRequest.obtain(context)
                            .provider("app")
                            .action("settings")
                            .data("operation", "exitApp"));
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * 重新启动应用
     */
    public static void restartApp(Context context) {
        try {
            LocalRouter.getInstance(MaApplication.getMaApplication())
                    .route(context, RouterRequest.obtain(context)
                            .provider("app")
                            .action("settings")
                            .data("operation", "restartApp"));
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }

    }

    /**
     * 注销用户
     */
    public static void logout(Context context) {
        //销毁除当前外的所有Activity
        ActivityManager.getInstance().popAllActivityExceptThis();

        // The other activities are already closed at this point, even if the routing below throws.
        try {
            RouterResponse response = LocalRouter.getInstance(MaApplication.getMaApplication())
                    .route(context, RouterRequest.obtain(context)
                            .provider("app")
                            .action("settings")
                            .data("operation", "logout"));
            response.getData();

            // This runs only after route returns; if routing throws, the catch skips it and the
            // current activity stays open.
            Activity activity = ActivityManager.getInstance().currentActivity();
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * 检测应用更新
     */
    public static void checkUpdate(Context context) {
        try {
            // Like exitApp, the response is not read, so the caller gets no result back from the
            // update check.
            LocalRouter.getInstance(MaApplication.getMaApplication())
                    .route(context, RouterRequest.obtain(context)
                            .provider("app")
                            .action("settings")
                            .data("operation", "checkAppUpdate"));
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }
}
