/*
 * Builds router requests to the "play" provider. doPlaySettings forwards a settings map to its
 * "settings" action and renames four known keys. jumpPlay asks its "startPlay" action to play a
 * device and channel. Every value is sent as a string, and routing exceptions are printed and
 * logged under TAG rather than rethrown.
 */
package com.dratelor.guest.modularization;

import android.content.Context;

import com.dratelor.base.utils.SuperCommonUtils;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.LocalRouter;
import com.spinytech.macore.router.RouterRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PlayBridgeUtil {
    private static final String TAG = "PlayBridgeUtil";

    public static void doPlaySettings(Context ctx, HashMap<String, String> settings) {
        try {
            RouterRequest request = RouterRequest.obtain(ctx);
            request.provider("play").action("settings");

            Iterator<Map.Entry<String, String>> iter = settings.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String key = entry.getKey();
                // Keys are matched ignoring case. For example, "little" becomes isDebugMode, while
                // a key with no match, such as "Foo", is sent unchanged with its value.
                if (key.equalsIgnoreCase("LITTLE")) {
                    key = "isDebugMode";
                } else if (key.equalsIgnoreCase("PlayVer2Hor")) {
                    key = "isSupportMultiScreen";
                } else if (key.equalsIgnoreCase("PlayDeviceMode")) {
                    key = "isMultiDevPlayMode";
                } else if (key.equalsIgnoreCase("DeviceScene")) {
                    key = "isSceneOn";
                }
                String val = entry.getValue();
                request.data(key, val);
            }

            // The request is routed only once after all entries are added, and an empty map still
            // routes a settings request with no data.
            LocalRouter.getInstance(MaApplication.getMaApplication()).route(ctx, request);
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    public static void jumpPlay(Context ctx, int deviceIndex, int channelIndex, boolean isAllConnection) {
        try {
            // The indices and the flag go through String.valueOf, so true is sent as "true" and
            // channel 3 as "3".
            LocalRouter.getInstance(MaApplication.getMaApplication()).route(ctx,
                    RouterRequest.obtain(ctx)
                            .provider("play")
                            .action("startPlay")
                            .data("deviceIndex", String.valueOf(deviceIndex))
                            .data("channelIndex", String.valueOf(channelIndex))
                            .data("isConnectAll", String.valueOf(isAllConnection)));
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }
}
