/*
 * Applies per-device connection settings, both on device objects in memory and in the native layer
 * reached through Jni. These cover a local IP and port taken from a lookup map, the cloud IP after
 * a network change, and link-helper entries built from each device's credentials. Helper state is
 * read back from Jni.getHelperYSTNO as a JSON array of objects with "cno" and "enable" fields,
 * either for one device or as a whole map. The class keeps no state of its own; every result comes
 * from the device objects or the native calls.
 */
package com.dratelor.guest.commons;

import android.text.TextUtils;

import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.guest.bean.Device;
import com.dratelor.person.consts.OEMConsts;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSettingsUtil {

    private static final String TAG = "DeviceSettingsUtil";

    /**
     * 给列表中的设备设置IP
     *
     * @param devices 设备列表
     * @param ipArray fullNo 到 "ip:port" 的映射
     */
    public static void setIpToList(List<Device> devices, HashMap<String, String> ipArray) {
        if (devices == null || devices.size() == 0) {
            return;
        }

        // 初始化设备列表中的IP地址及相关信息
        for (Device dev : devices) {

            // Cat devices with link mode 0 keep their IP in this pass, and every other link-mode-0
            // device is cleared so a stale address doesn't outlive a new lookup.
            if (!dev.isCatDevice() && (dev.getLinkMode() == 0)) {
                dev.setIp("");
            }
        }

        // A null or empty map returns only after the clearing above, so it still wipes those IPs.
        if (ipArray == null || ipArray.size() == 0) {
            return;
        }

        // 往设备列表中添加IP地址及相关信息
        for (Device dev : devices) {
            String searchDevGuid = dev.getFullNo();
            String ipInfo = ipArray.get(searchDevGuid);
            if (TextUtils.isEmpty(ipInfo)) {
                continue;
            }

            // Unlike the clearing pass, this one doesn't skip cat devices. A value such as
            // "host:9101" splits into IP "host" and port 9101, so the value must hold a colon
            // followed by a number.
            if (dev.getLinkMode() == 0) {
                String[] infos = ipInfo.split(":");
                dev.setIp(infos[0]);
                dev.setPort(Integer.parseInt(infos[1]));
            }
        }
    }

    /**
     * Clears link-mode-0 devices, cat devices included; devices must not be null.
     */
    public static void deleteAllIp(List<Device> devices) {
        // 初始化设备列表中的IP地址及相关信息
        for (Device dev : devices) {
            if (dev.getLinkMode() == 0) {
                dev.setIp("");
            }
        }
    }

    /**
     * 切换网络的时候，通知云视通
     */
    public static void changeCloudIP(String ip) {
        Jni.setNewIP(ip);
        MyLog.e("net", "网络切换，修改云视通库的ip=" + ip);

    }

    public static void setHelperToDeviceList(List<Device> devices) {
        if (devices == null || devices.size() == 0) {
            return;
        }

        // 给所有的原生设备设置小助手
        DeviceSettingsUtil.getEnableHelperArray();

        MyLog.v("helper", "//-------操作设备列表中的设备 START------");
        for (Device dev : devices) {
            if (!dev.isCatDevice()) {
                // Group "F" devices are skipped only when the OEM flag is off; the match ignores
                // case, and getGroupId must not be null.
                if (!OEMConsts.BOOLEAN_DEVICE_F_HELPER && dev.getGroupId().equalsIgnoreCase("F")) {
                    MyLog.v("helper", "[" + dev.getFullNo() + "]国际版，F号段不设置小助手");
                    continue;
                }
                // 已设置状态不使用，每次都重新设置小助手
                boolean isenable = false;
                if (!isenable) {
                    MyLog.v("helper", "[" + dev.getFullNo() + "]_在线↓");
                    // 设置小助手
                    boolean result = setHelperToDevice(dev);
                    MyLog.v("helper", "    设置结果:" + result);
                } else {
                    MyLog.v("helper", "[" + dev.getFullNo() + "]_在线  已经设置小助手");
                }
            }
        }
        MyLog.v("helper", "//-------操作设备列表中的设备 END--------");

    }

    /**
     * Builds a one-element JSON array holding the group, number, channel, user name and password,
     * and passes it to Jni.setLinkHelper with 1. The result is the native call's answer, or false
     * for a null device.
     */
    public static boolean setHelperToDevice(Device device) {

        if (device == null) {
            return false;
        }

        boolean result = false;

        JSONArray xianLuArray = new JSONArray();
        try {
            JSONObject xianLuItemJSON = new JSONObject();
            xianLuItemJSON.put("gid", device.getGroupId());
            xianLuItemJSON.put("no", device.getNo());
            xianLuItemJSON.put("channel", device.getChannel());
            xianLuItemJSON.put("name", device.getUser());
            xianLuItemJSON.put("pwd", device.getPwd());
            xianLuArray.put(xianLuItemJSON);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        if (!"".equalsIgnoreCase(xianLuArray.toString())) {
            MyLog.v("helper", "    需要设置小助手:" + device.getFullNo());
            result = Jni.setLinkHelper(xianLuArray.toString(), 1);
        }
        return result;
    }

    /**
     * 判断此设备是否是设置了小助手的
     *
     * @param devGuid 设备号
     * @return 小助手是否启用
     */
    public static boolean hasEnableHelper(String devGuid) {
        // Returns the "enable" value of the first entry whose "cno" equals devGuid, ignoring case.
        // No match, empty data or malformed JSON gives false. devGuid must not be null.
        boolean enable = false;
        String allStr = Jni.getHelperYSTNO();
        if (allStr != null && !"".equalsIgnoreCase(allStr)) {
            JSONArray devArray;
            try {
                devArray = new JSONArray(allStr);
                if (devArray != null) {
                    for (int i = 0, len = devArray.length(); i < len; i++) {
                        JSONObject obj = devArray.getJSONObject(i);
                        if (devGuid.equalsIgnoreCase(obj.getString("cno"))) {
                            enable = obj.getBoolean("enable");
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        MyLog.e("helper", devGuid + "--小助手状态--" + enable);
        return enable;
    }

    public static HashMap<String, Boolean> getEnableHelperArray() {
        HashMap<String, Boolean> enableHelperArray = new HashMap<String, Boolean>();
        String allStr = Jni.getHelperYSTNO();
        MyLog.v("helper", "//-------已经设置小助手的设备 START------");
        MyLog.v("helper", TextUtils.isEmpty(allStr) ? "无数据" : allStr);
        MyLog.v("helper", "//-------已经设置小助手的设备 END--------");

        if (allStr != null && !"".equalsIgnoreCase(allStr)) {
            JSONArray devArray;
            try {
                // A repeated "cno" keeps the last entry's value. Malformed JSON stops the loop,
                // and the entries read so far are still returned.
                devArray = new JSONArray(allStr);
                for (int i = 0, len = devArray.length(); i < len; i++) {
                    JSONObject obj = devArray.getJSONObject(i);
                    enableHelperArray.put(obj.getString("cno"), obj.getBoolean("enable"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return enableHelperArray;
    }

}
