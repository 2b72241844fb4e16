/*
 * Static bridge between the play module and the module PlaySettings names as the request provider:
 * each method builds a RouterRequest with action "devices" or "settings" plus an "operation" key
 * and routes it through the LocalRouter singleton. getDeviceList fills a shared static device
 * cache that getDeviceByGuid and getIndexByGuid read and clearDevices resets, so the lookups miss
 * until it has run. Methods that need the answer wrap the routed response in a SimpleTask and
 * branch on its code in onFinish. Routing errors are caught and logged.
 */
package com.dratelor.play2.modularization;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play2.R;
import com.dratelor.alarm.ResponseExtendListener;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.SuperCommonUtils;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play2.base.BaseActivity;
import com.dratelor.play2.bean.Device;
import com.dratelor.play2.devsettings.JVDevSettingsVersionActivity;
import com.dratelor.play.devsettings.ThirdAlarmDev;
import com.dratelor.play2.ui.JVPlayActivity;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.LocalRouter;
import com.spinytech.macore.router.RouterRequest;
import com.spinytech.macore.router.RouterResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AppBridgeUtil {
    /**
     * Cached device list shared by all lookups; null means not loaded yet or cleared, which makes
     * getDeviceList query the provider again.
     */
    private static List<Device> sDeviceList;
    private static final String TAG = "AppBridgeUtil";

    /**
     * Empties and drops the cache so the next getDeviceList call routes a fresh "devices" request;
     * does nothing when nothing is cached.
     */
    public static void clearDevices() {
        if (sDeviceList != null) {
            sDeviceList.clear();
            sDeviceList = null;
        }
    }

    /**
     * Returns the cached list whenever one exists, even an empty one; otherwise asks the provider
     * for version "V2" devices, parses the JSON array into Device objects and keeps only those
     * whose guid starts with a digit. Returns null when the response data is empty or routing
     * throws before the cache is set.
     */
    public static List<Device> getDeviceList(Context mContext) {
        if(sDeviceList != null) {
            return sDeviceList;
        }
        try {
            RouterResponse response = LocalRouter.getInstance(MaApplication.getMaApplication()).route(mContext,
                    RouterRequest.obtain(mContext).provider(PlaySettings.getInstance().getRequestModule())
                            .action("devices").data("version", "V2").data("guid", ""));

            if(!TextUtils.isEmpty(response.getData())) {
                sDeviceList = JSON.parseArray(response.getData(), Device.class);
                // A null parse result is replaced by an empty list, so the cache counts as loaded
                // and no further request is made.
                if(sDeviceList == null) {
                    sDeviceList = new ArrayList<>();
                } else {
                    // Keeps digit-led guids only: for guids "A361" and "123", only the "123"
                    // device survives.
                    List<Device> deviceListV2 = new ArrayList<>();
                    for (int i = 0; i < sDeviceList.size(); i++) {
                        if (isOctDev(sDeviceList.get(i).getGuid())) {
                            deviceListV2.add(sDeviceList.get(i));
                        }
                    }
                    sDeviceList = deviceListV2;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
        return sDeviceList;
    }

    /**
     * 判断设备号是否以数字开头
     *
     * @param ystNum 云视通号
     * @return true-是 false-否
     */
    public static boolean isOctDev(String ystNum) {
        // Tests only the first character against '0'..'9'; a null or empty string throws, because
        // charAt(0) has no character to read. Every call writes a log line.
        boolean isOctDev = (ystNum.charAt(0) <= '9' && ystNum.charAt(0) >= '0');
        MyLog.e("isOctDev", "ystNum=" + ystNum + ";isOctDev=" + isOctDev);
        return isOctDev;
    }

    /**
     * Linear search of the cache by exact, null-tolerant guid match; returns null when the cache
     * is empty, unloaded or has no match. It never loads the list itself.
     */
    public static Device getDeviceByGuid(String guid){
        if(sDeviceList == null || sDeviceList.size() == 0) {
            return null;
        }
        int len = sDeviceList.size();
        for (int i = 0; i < len; i++) {
            Device device = sDeviceList.get(i);
            if(TextUtils.equals(device.getGuid(), guid)) {
                return device;
            }
        }
        return null;
    }

    /**
     * Unlike getDeviceByGuid, this compares against getFullNo() and ignores case, so "ab12"
     * matches a full number "AB12". Returns the position in the cached list or -1; guid must be
     * non-null once the list has entries.
     */
    public static int getIndexByGuid(String guid) {
        if(sDeviceList == null || sDeviceList.size() == 0) {
            return -1;
        }
        for (int i = 0; i < sDeviceList.size(); i++) {
            if(guid.equalsIgnoreCase(sDeviceList.get(i).getFullNo())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Requires a context that is a BaseActivity; the cast sits outside the try, so any other
     * context throws to the caller. Shows a saving dialog, routes the "modify" operation and, on
     * success, writes the new user and password into the given Device object.
     */
    public static void modifyDeviceUserPwd(final Context context, final Device device, final String guid, final String user, final String pwd) {
        final BaseActivity activity = (BaseActivity) context;
        activity.createDialog(R.string.dialog_saveing, false);
        try {
            final RouterResponse response = LocalRouter.getInstance(MaApplication.getMaApplication()).route(context,
                    RouterRequest.obtain(context).provider(PlaySettings.getInstance().getRequestModule())
                            .action("settings").data("operation", "modify").data("guid", guid)
                            .data("user", user).data("pwd", pwd));
            // doInBackground only reads the response data; onFinish then branches on the response
            // code. Code 1 means failure with a displayable message, and any other code counts as
            // success here.
            SimpleTask mTask = new SimpleTask() {

                @Override
                public void doInBackground() {
                    try {
                        response.getData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish(boolean canceled) {
                    try {
                        if (response.getCode() == 1) {
                            ToastUtil.show(activity, response.getMessage());
                        } else {
                            device.setUser(user);
                            device.setPwd(pwd);
                            // Signals the activity through onNotify only after the Device fields
                            // have been changed.
                            activity.onNotify(4363, 0, 0, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after both branches and after a caught exception, so the dialog opened
                    // above is closed whenever onFinish runs.
                    activity.dismissDialog();
                }
            };
            BackgroundHandler.execute(mTask);
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * Guest mode only shows a toast and sends nothing. Otherwise the context must be a
     * JVDevSettingsVersionActivity; the device's software version, type and sub-type (as
     * "product") are sent, and the version returned is compared with deviceVersion.
     */
    public static void checkDeviceUpdate(final Context context, final String deviceVersion, int deviceType, int deviceSubType){
        if(PlaySettings.getInstance().isFromGuestModule()) {
            ToastUtil.show(context, R.string.guest_not_support_func);
        } else {
            final JVDevSettingsVersionActivity activity = (JVDevSettingsVersionActivity) context;
            activity.createDialog("", false);
            try {
                final RouterResponse response = LocalRouter.getInstance(MaApplication.getMaApplication()).route(context,
                        RouterRequest.obtain(context).provider(PlaySettings.getInstance().getRequestModule())
                                .action("settings").data("operation", "update")
                                .data("softVersion", deviceVersion).data("type", String.valueOf(deviceType)).data("product", String.valueOf(deviceSubType)));
                SimpleTask mTask = new SimpleTask() {

                    @Override
                    public void doInBackground() {
                        try {
                            response.getData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish(boolean canceled) {
                        try {
                            if (response.getCode() == 1) {
                                ToastUtil.show(activity, response.getMessage());
                            } else {
                                String version = response.getData();
                                // An empty version string from the provider gets its own toast and
                                // is not treated as up to date.
                                if (TextUtils.isEmpty(version)) {
                                    ToastUtil.show(activity, R.string.devset_version_null);
                                } else {
                                    // The versions are compared numerically, part by part. For
                                    // example "V1.10" sorts after "V1.9".
                                    if (SuperCommonUtils.compareVersion(version, deviceVersion) <= 0) {
                                        ToastUtil.show(activity, R.string.devset_version_latest);
                                    } else {
                                        // Only when the returned version is strictly newer does
                                        // the response object, expected to be a JSONObject, go to
                                        // showUpdate; another object type throws and is caught
                                        // below.
                                        JSONObject json = (JSONObject) response.getObject();
                                        activity.showUpdate(json);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        activity.dismissDialog();
                    }
                };
                BackgroundHandler.execute(mTask);
            } catch (Exception e) {
                e.printStackTrace();
                SuperCommonUtils.printError(TAG, e);
            }
        }
    }

    /**
     * Same guest check and activity cast as checkDeviceUpdate; unless the code is 1, the
     * "getDevInfo" result object goes to showInfo as a JSONObject.
     */
    public static void checkDeviceInfo(final Context context, String guid) {
        if(PlaySettings.getInstance().isFromGuestModule()) {
            ToastUtil.show(context, R.string.guest_not_support_func);
        } else {
            final JVDevSettingsVersionActivity activity = (JVDevSettingsVersionActivity) context;
            activity.createDialog("", false);
            try {
                final RouterResponse response = LocalRouter.getInstance(MaApplication.getMaApplication()).route(context,
                        RouterRequest.obtain(context).provider(PlaySettings.getInstance().getRequestModule())
                                .action("settings").data("operation", "getDevInfo")
                                .data("guid", guid));
                SimpleTask mTask = new SimpleTask() {

                    @Override
                    public void doInBackground() {
                        try {
                            response.getData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish(boolean canceled) {
                        try {
                            if (response.getCode() == 1) {
                                ToastUtil.show(activity, response.getMessage());
                            } else {
                                JSONObject json = (JSONObject) response.getObject();
                                activity.showInfo(json);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        activity.dismissDialog();
                    }
                };
                BackgroundHandler.execute(mTask);
            } catch (Exception e) {
                e.printStackTrace();
                SuperCommonUtils.printError(TAG, e);
            }
        }
    }

    /**
     * Serializes the list to a JSON string before routing it as "list"; the response is ignored,
     * so the caller gets no success or failure signal.
     */
    public static void setThirdDevices(Context context, String guid, ArrayList<ThirdAlarmDev> thirdAlarmDevs) {
        String dataJson = JSON.toJSONString(thirdAlarmDevs);
        try {
            LocalRouter.getInstance(MaApplication.getMaApplication()).route(context,
                    RouterRequest.obtain(context).provider(PlaySettings.getInstance().getRequestModule())
                            .action("settings").data("operation", "thirdDevices").data("guid", guid)
                            .data("list", dataJson));
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * Every map entry becomes an extra request parameter after "operation"; the response is
     * ignored. A null map throws inside the try and is only logged.
     */
    public static void jumpWebPage(Context context, HashMap<String, String> params) {
        try {
            RouterRequest request = RouterRequest.obtain(context);
            request.provider(PlaySettings.getInstance().getRequestModule()).action("settings");
            request.data("operation", "jumpWebPage");

            Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String key = entry.getKey();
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
     * The list is serialized before routing, so the request carries its contents at call time.
     * When the code is anything but 1, onFinish clears the caller's own list, so the caller sees
     * an empty list after success.
     */
    public static void updateAlarmMsgState(Context context, String guid, final List<String> aguids) {
        String dataJson = JSON.toJSONString(aguids);
        try {
            final RouterResponse response = LocalRouter.getInstance(MaApplication.getMaApplication()).route(context,
                    RouterRequest.obtain(context).provider(PlaySettings.getInstance().getRequestModule())
                            .action("settings").data("operation", "updateAlarmMsgState")
                            .data("guid", guid).data("list", dataJson));
            SimpleTask mTask = new SimpleTask() {

                @Override
                public void doInBackground() {
                    try {
                        response.getData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish(boolean canceled) {
                    try {
                        // Success here means any code other than 1, matching the other settings
                        // calls.
                        if (response.getCode() != 1) {
                            aguids.clear();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            BackgroundHandler.execute(mTask);
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * Sends the index as a decimal string, so 3 becomes "3", with version "V2" as in
     * getDeviceList; no response is read.
     */
    public static void updateDeviceUseRate(Context context, int deviceIndex) {
        try {
            LocalRouter.getInstance(MaApplication.getMaApplication()).route(context,
                    RouterRequest.obtain(context).provider(PlaySettings.getInstance().getRequestModule())
                            .action("settings").data("operation", "updateDeviceUseRate")
                            .data("version", "V2").data("deviceIndex", String.valueOf(deviceIndex)));
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * Routes the "combatkick" operation with no extra data and reads no response; errors are only
     * logged.
     */
    public static void handleCombatKick(Context context) {
        try {
            LocalRouter.getInstance(MaApplication.getMaApplication()).route(context,
                    RouterRequest.obtain(context).provider(PlaySettings.getInstance().getRequestModule())
                            .action("settings").data("operation", "combatkick"));
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }

    /**
     * Reports the outcome only through the listener: code 1 shows a toast and calls onError with
     * the code and message, and any other code passes the response object's string form to
     * onSuccess with false. Guest mode shows a toast and never calls the listener.
     */
    public static void getAlarmListInfo(Context context, String guid, final ResponseExtendListener responseExtendListener) {
        if(PlaySettings.getInstance().isFromGuestModule()) {
            ToastUtil.show(context, R.string.guest_not_support_func);
        } else {
            // The context must be a JVPlayActivity; it serves only as the toast context, and no
            // progress dialog is shown.
            final JVPlayActivity activity = (JVPlayActivity) context;
            try {
                final RouterResponse response = LocalRouter.getInstance(MaApplication.getMaApplication()).route(context,
                        RouterRequest.obtain(context).provider(PlaySettings.getInstance().getRequestModule())
                                .action("settings").data("operation", "getAlarmList")
                                .data("guid", guid));
                SimpleTask mTask = new SimpleTask() {

                    @Override
                    public void doInBackground() {
                        try {
                            response.getData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish(boolean canceled) {
                        try {
                            int code = response.getCode();
                            if (code == 1) {
                                ToastUtil.show(activity, response.getMessage());
                                responseExtendListener.onError(code, response.getMessage());
                            } else {
                                // A null response object throws here and is caught, so the
                                // listener then receives neither callback.
                                responseExtendListener.onSuccess(response.getObject().toString(), false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                BackgroundHandler.execute(mTask);
            } catch (Exception e) {
                e.printStackTrace();
                SuperCommonUtils.printError(TAG, e);
            }
        }
    }

    /**
     * Unlike the calls that test for code 1, success here is exactly code 0: then a MsgEvent built
     * with 3 and carrying aguid is posted on the default EventBus; every other code is ignored.
     */
    public static void updateAlarmState(Context context, String guid, final String aguid) {
        try {
            final RouterResponse response = LocalRouter.getInstance(MaApplication.getMaApplication()).route(context,
                    RouterRequest.obtain(context).provider(PlaySettings.getInstance().getRequestModule())
                            .action("settings").data("operation", "updateAlarmState")
                            .data("guid", guid).data("aguid", aguid));
            SimpleTask mTask = new SimpleTask() {

                @Override
                public void doInBackground() {
                    try {
                        response.getData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish(boolean canceled) {
                    try {
                        if (response.getCode() == 0) {
                            MsgEvent event = new MsgEvent(3);
                            event.setAguid(aguid);
                            EventBus.getDefault().post(event);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            BackgroundHandler.execute(mTask);
        } catch (Exception e) {
            e.printStackTrace();
            SuperCommonUtils.printError(TAG, e);
        }
    }
}
