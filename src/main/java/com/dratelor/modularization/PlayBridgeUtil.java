/*
 * Sends play-related commands to other modules through the local router. Each method builds a
 * RouterRequest naming a provider ("play", "play2" or one the caller passes), an action and string
 * data, then routes it with the given context. Numbers and booleans go as their String.valueOf
 * text, and a Device travels as JSON of a DeviceBridge made by serializing the device and parsing
 * it back. Any exception while building or routing is printed and logged under TAG, never
 * rethrown, so callers get no signal that a jump failed. doPlaySettings is the one method that
 * calls another: it always follows up with doPlay2Settings.
 */
package com.dratelor.modularization;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.SuperCommonUtils;
import com.dratelor.bean.Device;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.LocalRouter;
import com.spinytech.macore.router.RouterRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PlayBridgeUtil {
    private static final String TAG = "PlayBridgeUtil";

    /**
     * Forwards every entry of params to the "play" settings action, renaming four keys matched
     * without regard to case. For example, "little" becomes "isDebugMode" and "playver2hor"
     * becomes "isSupportMultiScreen"; other keys and all values pass through unchanged.
     */
    public static void doPlaySettings(Context context, HashMap<String, String> params) {
        RouterRequest request = null;
        try {
            request = RouterRequest
                    .obtain(context)
                    .provider("play")
                    .action("settings");
            // Each entry is read once; the if chain applies at most one rename per key, and a
            // renamed entry is sent only under its new name.
            Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String key = entry.getKey();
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
                // Values are sent as they are, including null ones.
                request.data(key, val);
            }
            LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, request);
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
        // This call sits outside the try, so "play2" receives the same settings even when routing
        // to "play" has thrown.
        doPlay2Settings(context, params);
    }

    /**
     * Applies the same renaming as doPlaySettings and sends the result to the "play2" provider;
     * params is only read, never changed.
     */
    public static void doPlay2Settings(Context context, HashMap<String, String> params) {
        RouterRequest request = null;
        try {
            request = RouterRequest
                    .obtain(context)
                    .provider("play2")
                    .action("settings");
            Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String key = entry.getKey();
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
            LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, request);
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * Returns the stored visitor flag as the text "true" or "false"; concatenating with an empty
     * string gives the same text as String.valueOf.
     */
    public static String isGuest() {
        boolean isVisitor = MySharedPreference.getBoolean("is_visitor");
        String isguest = "" + isVisitor;
        return isguest;
    }

    public static void jumpPlay(Context context, int deviceIndex, String guid, int channelIndex, boolean isAllConnection) {
        RouterRequest request = null;
        try {
            // Both preferences are read at call time, so a change saved just before the jump is
            // included. A null guid is sent as the text "null", because String.valueOf turns null
            // into "null".
            request = RouterRequest.obtain(context)
                    .provider("play")
                    .action("startPlay")
                    .data("isVisitor", String.valueOf(MySharedPreference.getBoolean("is_visitor")))
                    .data("isScreenOn", String.valueOf(MySharedPreference.getBoolean("screen_light_on")))
                    .data("deviceIndex", String.valueOf(deviceIndex))
                    .data("guid", String.valueOf(guid))
                    .data("channelIndex", String.valueOf(channelIndex))
                    .data("isConnectAll", String.valueOf(isAllConnection));
            LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, request);
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * Sends the same request as jumpPlay, plus a version entry of "V1".
     */
    public static void jumpPlayV1(Context context, int deviceIndex, String guid, int channelIndex, boolean isAllConnection) {
        RouterRequest request = null;
        try {
            request = RouterRequest.obtain(context)
                    .provider("play")
                    .action("startPlay")
                    .data("isVisitor", "" + MySharedPreference.getBoolean("is_visitor"))
                    .data("isScreenOn", String.valueOf(MySharedPreference.getBoolean("screen_light_on")))
                    .data("deviceIndex", String.valueOf(deviceIndex))
                    .data("guid", String.valueOf(guid))
                    .data("channelIndex", String.valueOf(channelIndex))
                    .data("isConnectAll", String.valueOf(isAllConnection))
                    .data("version", "V1");
            LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, request);
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * Sends the same data as jumpPlay, routed to the "play2" provider instead.
     */
    public static void jumpPlay2(Context context, int deviceIndex, String guid, int channelIndex, boolean isAllConnection) {
        RouterRequest request = null;
        try {
            request = RouterRequest.obtain(context)
                    .provider("play2")
                    .action("startPlay")
                    .data("isVisitor", "" + MySharedPreference.getBoolean("is_visitor"))
                    .data("isScreenOn", String.valueOf(MySharedPreference.getBoolean("screen_light_on")))
                    .data("deviceIndex", String.valueOf(deviceIndex))
                    .data("guid", String.valueOf(guid))
                    .data("channelIndex", String.valueOf(channelIndex))
                    .data("isConnectAll", String.valueOf(isAllConnection));
            LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, request);
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * The provider is chosen by the caller, and some values change names on the way: videoPath is
     * sent as "acBuffStr" and iaAlarm as "isAlarm". alarmTime and videoPath go as given, so a null
     * stays null.
     */
    public static void jumpRemotePlay(Context context, String provider, int channelIndex, int channel, String videoPath,
                                      String alarmTime, boolean isSupportVIFrame, boolean iaAlarm, boolean isNeedConnect, Device device) {
        RouterRequest request = null;
        try {
            String deviceJson = "";
            // A null device leaves deviceJson empty and the request is still routed.
            if (device != null) {
                DeviceBridge bridgeDevice = JSON.parseObject(JSON.toJSONString(device), DeviceBridge.class);
                deviceJson = JSON.toJSONString(bridgeDevice);
            }
            request = RouterRequest.obtain(context)
                    .provider(provider)
                    .action("startRemotePlay")
                    .data("isVisitor", "" + MySharedPreference.getBoolean("is_visitor"))
                    .data("channelIndex", String.valueOf(channelIndex))
                    .data("channel", String.valueOf(channel))
                    .data("acBuffStr", videoPath)
                    .data("isAlarm", String.valueOf(iaAlarm))
                    .data("alarmTime", alarmTime)
                    .data("isSupportVIFrame", String.valueOf(isSupportVIFrame))
                    .data("isNeedConnect", String.valueOf(isNeedConnect))
                    .data("deviceJson", deviceJson);
            LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, request);
            // Logged only after route returns, so this line is skipped when building or routing
            // throws.
            MyLog.e("SupportVIFrame", "PlayBridgeUtil：isSupportVIFrame=" + String.valueOf(isSupportVIFrame));
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * * 跳转远程设置页面 *
     */
    public static void jumpDevSetting(Context context, int connectIndex, int deviceIndex, int channelIndex, String guid, int channel, Device device, boolean isVisitor) {
        RouterRequest request = null;
        try {
            // The device is converted to DeviceBridge JSON before the request is built, so an
            // exception here means nothing is routed.
            DeviceBridge bridgeDevice = JSON.parseObject(JSON.toJSONString(device), DeviceBridge.class);
            String deviceJson = JSON.toJSONString(bridgeDevice);
            // guid travels as "devFullNo". channelIndex and isVisitor are each added twice: the
            // first isVisitor comes from the stored preference and the second from the parameter.
            request = RouterRequest
                    .obtain(context).provider("play")
                    .action("startDevSetting")
                    .data("connectIndex", String.valueOf(connectIndex))
                    .data("deviceIndex", String.valueOf(deviceIndex))
                    .data("channelIndex", String.valueOf(channelIndex))
                    .data("devFullNo", String.valueOf(guid))
                    .data("isVisitor", "" + MySharedPreference.getBoolean("is_visitor"))
                    .data("channelIndex", String.valueOf(channelIndex))
                    .data("channel", String.valueOf(channel))
                    .data("isVisitor", String.valueOf(isVisitor))
                    .data("deviceJson", deviceJson);
            LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, request);
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * Sends the same request as jumpDevSetting to "play2" instead of "play".
     */
    public static void jumpDevSettingV2(Context context, int connectIndex, int deviceIndex, int channelIndex, String guid, int channel, Device device, boolean isVisitor) {
        RouterRequest request = null;
        try {
            DeviceBridge bridgeDevice = JSON.parseObject(JSON.toJSONString(device), DeviceBridge.class);
            String deviceJson = JSON.toJSONString(bridgeDevice);
            request = RouterRequest
                    .obtain(context)
                    .provider("play2")
                    .action("startDevSetting")
                    .data("connectIndex", String.valueOf(connectIndex))
                    .data("deviceIndex", String.valueOf(deviceIndex))
                    .data("channelIndex", String.valueOf(channelIndex))
                    .data("devFullNo", String.valueOf(guid))
                    .data("isVisitor", "" + MySharedPreference.getBoolean("is_visitor"))
                    .data("channelIndex", String.valueOf(channelIndex))
                    .data("channel", String.valueOf(channel))
                    .data("isVisitor", String.valueOf(isVisitor))
                    .data("deviceJson", deviceJson);
            LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, request);
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * Opens the version settings action on the provider the caller names. type becomes its decimal
     * text and title goes under "name", so type 3 with title "A" sends "3" and "A", and a null
     * title sends "null".
     */
    public static void jumpDevSettingVersion(Context context, String providerName, String guid, int type, String title) {
        RouterRequest request = null;
        try {
            request = RouterRequest
                    .obtain(context)
                    .provider(providerName)
                    .action("startDevSettingVersion")
                    .data("devFullNo", String.valueOf(guid))
                    .data("type", String.valueOf(type))
                    .data("name", String.valueOf(title));
            LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, request);
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * * 游客登录列表 *
     */
    public static void jumpPlayFromGuest(Context context, HashMap<String, String> params) {
        RouterRequest request = null;
        try {
            // Copies seven connection entries from params under the same key names; a key absent
            // from params is passed on as null.
            request = RouterRequest.obtain(context)
                    .provider("play")
                    .action("startPlay")
                    .data("isLanFunction", params.get("isLanFunction"))
                    .data("isIpConn", params.get("isIpConn"))
                    .data("mFormNumber", params.get("mFormNumber"))
                    .data("mFormPort", params.get("mFormPort"))
                    .data("mFormUser", params.get("mFormUser"))
                    .data("mFormPwd", params.get("mFormPwd"))
                    .data("mChannelCount", params.get("mChannelCount"));
            LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, request);
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * Sends the same guest entries as jumpPlayFromGuest, routed to "play2".
     */
    public static void jumpOctPlayFromGuest(Context context, HashMap<String, String> params) {
        RouterRequest request = null;
        try {
            request = RouterRequest.obtain(context)
                    .provider("play2")
                    .action("startPlay")
                    .data("isLanFunction", params.get("isLanFunction"))
                    .data("isIpConn", params.get("isIpConn"))
                    .data("mFormNumber", params.get("mFormNumber"))
                    .data("mFormPort", params.get("mFormPort"))
                    .data("mFormUser", params.get("mFormUser"))
                    .data("mFormPwd", params.get("mFormPwd"))
                    .data("mChannelCount", params.get("mChannelCount"));
            LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, request);
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * Asks "play" to connect the device with the given channel and windowIndex, passing the device
     * as DeviceBridge JSON.
     */
    public static void connectDevice(Context context, Device deivce, int channel, int windowIndex) {
        RouterRequest request = null;
        try {
            // Conversion happens before the request is built, so a serialization exception means
            // nothing is routed.
            DeviceBridge bridgeDevice = JSON.parseObject(JSON.toJSONString(deivce), DeviceBridge.class);
            String deviceJson = JSON.toJSONString(bridgeDevice);
            request = RouterRequest.obtain(context)
                    .provider("play")
                    .action("connect")
                    .data("channel", String.valueOf(channel))
                    .data("windowIndex", String.valueOf(windowIndex))
                    .data("deviceJson", deviceJson);
            LocalRouter.getInstance(MaApplication.getMaApplication()).route(context, request);
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

}
