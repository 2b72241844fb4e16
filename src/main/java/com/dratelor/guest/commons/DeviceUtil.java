/*
 * Keeps the user's device list as a static in-memory list backed by a devices.json file, and
 * provides lookups, edits, sorting and list-view settings over it. getDeviceList loads the file
 * once, parses it with fastjson, picks a default layout, sets the big-data flag, sorts the list
 * and writes it back, and later calls return the same cached list. addDevice and removeDevice
 * rewrite the whole file after each change. The lookup methods read only the cached list, so they
 * find nothing until getDeviceList has run. Layout, order, the big-data flag and the device limit
 * are kept in MySharedPreference.
 */
package com.dratelor.guest.commons;

import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dratelor.base.utils.MyLog;
import com.dratelor.commons.FileUtil;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.consts.AppConsts;
import com.dratelor.guest.modularization.GuestApplicationLogic;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 设备列表信息
 */
public class DeviceUtil {

    private static final String TAG = "DeviceUtil";

    /** 大图模式 */
    public static final int TYPE_ITEM_LARGE = 0;
    /** 小图模式 */
    public static final int TYPE_ITEM_SMALL = 1;

    /** 大图模式大数据阈值 */
    private static final int MAX_BIG_DATA_LARGE = 20;
    /** 小图模式大数据阈值 */
    private static final int MAX_BIG_DATA_SMALL = 30;

    /**
     * These are the values stored under DEVICE_LIST_ORDER. The comparator in setOrder treats any
     * value other than name or date as rate order.
     */
    public static final int TYPE_ITEM_ORDER_NAME = 0;
    public static final int TYPE_ITEM_ORDER_DATE = 1;
    public static final int TYPE_ITEM_ORDER_RATE = 2;

    private static List<Device> sDeviceList;
    private static File mDevicesJsonFile;

    /**
     * Set to the list's JSON at load time; later edits through updateDeviceListJson write the file
     * but leave this copy unchanged.
     */
    private static String sDeviceListJson;
    /**
     * Chosen at load from the device count, and 0 (large) before any list has been loaded.
     */
    private static int mDefaultLayoutStyle;
    private static int mDefaultOrder;

    public static List<Device> getDeviceList() {
        if (sDeviceList != null) {
            return sDeviceList;
        }

        // Remains an empty list when the file is empty or couldn't be read.
        List<Device> deviceList = new ArrayList<Device>();
        String devicesJson = readDevicesJsonByFile();
        if (!TextUtils.isEmpty(devicesJson)) {
            deviceList = (List<Device>) JSON.parseArray(devicesJson, Device.class);
        }

        sDeviceList = deviceList;

        if (sDeviceList != null) {
            // For example, 12 devices default to the small layout and 9 to the large one. This has
            // to run before setBigDataMode, which reads the layout and falls back to this default.
            mDefaultLayoutStyle = sDeviceList.size() >= 10 ? DeviceUtil.TYPE_ITEM_SMALL : DeviceUtil.TYPE_ITEM_LARGE;
            setBigDataMode();

            setOrder();
        }

        // Serialising after the sort means the saved file keeps the sorted order.
        sDeviceListJson = JSON.toJSONString(sDeviceList);

        // A null read only follows an IOException, so the file is left alone rather than
        // overwritten. An empty file reads as "" and gets "[]" written back.
        if (devicesJson != null) {
            setDeviceListJson(sDeviceListJson);
        }

        return sDeviceList;
    }

    public static void setDeviceListJson(String deviceListJson) {
        writeDevicesJsonToFile(deviceListJson);
    }

    public static int getCount() {
        return sDeviceList == null ? 0 : sDeviceList.size();
    }

    /**
     * Sums getChannel over the cached list, giving 0 before it is loaded.
     */
    public static int getTotalChannelCount() {
        int maxCount = 0;
        int count = getCount();
        for (int i = 0; i < count; i++) {
            Device device = sDeviceList.get(i);
            maxCount += device.getChannel();
        }
        return maxCount;
    }

    /**
     * Only the cached list is emptied; devices.json keeps its content until the next write.
     */
    public static void clearDeviceList() {
        if (sDeviceList != null) {
            sDeviceList.clear();
        }
    }

    /**
     * 获取当前guid列表
     */
    public static String[] getGuids() {
        // Requires a loaded list, and positions follow the list order.
        int length = sDeviceList.size();
        String[] guids = new String[length];
        for (int i = 0; i < length; i++) {
            guids[i] = sDeviceList.get(i).getGuid();
        }
        return guids;
    }

    /**
     * 往集合加入一个设备(guid)
     */
    public static void addDevice(Device device) {
        // No duplicate-guid check, re-sort or device-limit check happens here (see
        // isAddDeviceEnable). The file is rewritten immediately.
        sDeviceList.add(device);
        updateDeviceListJson();
    }

    /**
     * 移除相应位置的设备
     *
     * @param index 位置
     */
    public static void removeDevice(int index) {
        // index must be valid for the cached list, otherwise List.remove throws before anything is
        // written.
        sDeviceList.remove(index);
        updateDeviceListJson();
    }

    /**
     * 移除相应guid的设备
     *
     * @param guid 设备guid
     */
    public static void removeDevice(String guid) {
        // The lookup compares each device's getGuid to guid exactly; an unknown guid is only
        // logged.
        int index = getIndexByFullNo(guid);
        if (index != -1) {
            removeDevice(index);
        } else {
            MyLog.e(TAG, "[" + guid + "] is not found");
        }

    }

    /**
     * 找到相应guid的设备
     *
     * @param guid 设备guid
     * @return 设备，没有返回 null
     */
    public static Device getDeviceByFullNo(String guid) {

        // TextUtils.equals treats two nulls as equal, so a null guid matches a device whose guid
        // is null. The first match wins.
        if (sDeviceList == null || sDeviceList.size() == 0) {
            return null;
        }

        Device device;
        int length = sDeviceList.size();
        for (int i = 0; i < length; i++) {
            device = sDeviceList.get(i);
            if (TextUtils.equals(device.getGuid(), guid)) {
                return device;
            }
        }
        return null;
    }


    public static int getIndexByDevFullNo(String devFullNo) {
        int result = -1;
        if (sDeviceList == null || sDeviceList.size() == 0) {
            return result;
        }
        for (int i = 0; i < sDeviceList.size(); i++) {
            // Unlike the guid lookups, this compares getFullNo and ignores case; devFullNo must
            // not be null.
            if (devFullNo.equalsIgnoreCase(sDeviceList.get(i).getFullNo())) {
                result = i;
                break;
            }
        }

        return result;
    }

    /**
     * 找到该guid的设备的索引，没有返回 -1
     *
     * @param guid 设备guid
     * @return 索引
     */
    public static int getIndexByFullNo(String guid) {
        int result = -1;
        if (sDeviceList == null || sDeviceList.size() == 0) {
            return result;
        }

        Device device;
        int length = sDeviceList.size();
        for (int i = 0; i < length; i++) {
            device = sDeviceList.get(i);
            if (TextUtils.equals(device.getGuid(), guid)) {
                result = i;
                break;
            }
        }
        return result;
    }

    public static JSONObject getLocalJsonObjectByFullNo(String guid) {
        // Reads devices.json again instead of the cached list, so the result reflects the last
        // written state.
        String localDevices = DeviceUtil.readDevicesJsonByFile();

        JSONArray localDevArr = JSON.parseArray(localDevices);
        return getLocalDeviceObjByFullNo(guid, localDevArr);
    }

    /**
     * 判断guid是否存在
     *
     * @param guid 当前guid
     * @return 是否存在
     */
    public static boolean isExist(String guid) {
        if (sDeviceList != null && sDeviceList.size() != 0) {
            Device device;
            int length = sDeviceList.size();
            for (int i = 0; i < length; i++) {
                device = sDeviceList.get(i);
                if (TextUtils.equals(device.getGuid(), guid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断guid是否存在
     *
     * @param guid       当前guid
     * @param deviceList 列表
     * @return 是否存在
     */
    public static boolean isExist(String guid, List<Device> deviceList) {
        if (deviceList != null && deviceList.size() != 0) {

            Device device;
            int length = deviceList.size();
            for (int i = 0; i < length; i++) {
                device = deviceList.get(i);
                if (TextUtils.equals(device.getGuid(), guid)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void updateDeviceListJson() {
        // Writes the whole list, and does nothing before a list has been loaded.
        if (sDeviceList != null) {
            String newJson = JSON.toJSONString(sDeviceList);
            setDeviceListJson(newJson);
        }
    }

    /**
     * 通过guid查询本地数据
     *
     * @param guid             设备guid
     * @param localDeviceArray 本地设备数组
     * @return 设备JSON对象，没有返回 null
     */
    private static JSONObject getLocalDeviceObjByFullNo(String guid, JSONArray localDeviceArray) {
        if (localDeviceArray == null || localDeviceArray.size() == 0) {
            return null;
        }

        int length = localDeviceArray.size();
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = localDeviceArray.getJSONObject(i);

            // Matches the stored object's raw "guid" key.
            if (TextUtils.equals(jsonObject.getString("guid"), guid)) {
                return jsonObject;
            }
        }
        return null;
    }

    public static int getLayoutStyle() {
        // A saved preference overrides the default chosen at load.
        return MySharedPreference.getInt("DEVICE_LIST_LAYOUT_STYLE", mDefaultLayoutStyle);
    }

    public static int getDefaultLayoutStyle() {
        return mDefaultLayoutStyle;
    }

    public static int getOrder() {
        return MySharedPreference.getInt("DEVICE_LIST_ORDER", getDefaultOrder());
    }

    public static int getDefaultOrder() {
        return TYPE_ITEM_ORDER_DATE;
    }

    public static void setBigDataMode() {
        int limit;

        // The threshold depends on the layout. With 25 devices, BIG_DEVICE_DATA becomes true in
        // the large layout (limit 20) but false in the small one (limit 30). The flag is rewritten
        // on every call.
        if (DeviceUtil.getLayoutStyle() == DeviceUtil.TYPE_ITEM_LARGE) {
            limit = MAX_BIG_DATA_LARGE;
        } else {
            limit = MAX_BIG_DATA_SMALL;
        }

        int devCount = DeviceUtil.getCount();
        if (devCount >= limit) {
            MySharedPreference.putBoolean("BIG_DEVICE_DATA", true);
        } else {
            MySharedPreference.putBoolean("BIG_DEVICE_DATA", false);
        }
    }

    /**
     * 对设备列表进行排序
     */
    public static void setOrder() {
        setOrder(sDeviceList);
    }

    /**
     * 对设备列表进行排序，在线设备在前
     *
     * @param deviceList 设备列表
     */
    public static void setOrder(List<Device> deviceList) {

        // Sorts in place, and deviceList must not be null. Online devices come first. Within the
        // same online state, the order preference chooses guid ascending, bind time descending or
        // rate descending.
        Collections.sort(deviceList, new Comparator<Device>() {
                @Override
                public int compare(Device device1, Device device2) {
                    int ret = 1;

                    // device1 offline with device2 online returns 1, which puts device1 after
                    // device2.
                    if ((!device1.isOnline() && device2.isOnline())) {
                        return ret;
                    }

                    if (device1.isOnline() == device2.isOnline()) {
                        // The preference is read on every comparison. In name order, getGuid must
                        // not be null, and compareTo's result is reduced to -1, 0 or 1.
                        if (getOrder() == TYPE_ITEM_ORDER_NAME) {
                            ret = device1.getGuid().compareTo(device2.getGuid());
                            if (ret > 0) {
                                ret = 1;
                            } else if (ret == 0) {
                                ret = 0;
                            } else {
                                ret = -1;
                            }
                        } else if (getOrder() == TYPE_ITEM_ORDER_DATE) {
                            // The sign of the long difference decides the order.
                            long dateDiff = device1.getBindTime() - device2.getBindTime();
                            // For example, bind times 200 and 100 give a difference of 100, so the
                            // result is -1 and the newer device comes first.
                            if (dateDiff > 0) {
                                ret = -1;
                            } else if (dateDiff == 0) {
                                ret = 0;
                            } else {
                                ret = 1;
                            }
                        } else {
                            // Follows the same descending rule as the date order, using getRate.
                            long rateDiff = device1.getRate() - device2.getRate();
                            if (rateDiff > 0) {
                                ret = -1;
                            } else if (rateDiff == 0) {
                                ret = 0;
                            } else {
                                ret = 1;
                            }
                        }
                    } else {
                        // Reached only when device1 is online and device2 offline, so device1 goes
                        // first.
                        ret = -1;
                    }

                    return ret;
                }
            });
    }

    /**
     * 获取最大设备数
     *
     * @return 最大设备数
     */
    public static int getDeviceMaxCount() {
        // Falls back to 100 when no limit has been saved.
        return MySharedPreference.getInt("JV_DEVICE_MAX_COUNT", 100);
    }

    /**
     * 判断能否添加设备
     *
     * @return 是否可以添加设备
     */
    public static boolean isAddDeviceEnable() {
        // The comparison is strict: with the default limit of 100, a 100th device can be added but
        // a 101st cannot.
        return getDeviceMaxCount() > getCount();
    }

    public static boolean isOnlyOneChannel(String fullNo) {
        // Group "H" counts as single-channel without any lookup. Otherwise the cached device with
        // a matching guid decides, and an unknown fullNo gives false.
        boolean isOnlyOneChannel = TextUtils.equals(CommonUtil.getGroup(fullNo), "H");
        if (!isOnlyOneChannel) {
            Device device = DeviceUtil.getDeviceByFullNo(fullNo);
            if (device != null && device.isConditionCodeDevice()) {
                isOnlyOneChannel = true;
            }
        }
        return isOnlyOneChannel;
    }

    public static boolean isOnlyOneChannel(Device device) {
        boolean isOnlyOneChannel = false;
        if (device == null) {
            isOnlyOneChannel = false;
        } else if (TextUtils.equals(CommonUtil.getGroup(device.getGuid()), "H")) {
            isOnlyOneChannel = true;
        } else {
            // For a non-null device outside group "H", the device's own condition-code flag
            // decides.
            isOnlyOneChannel = device.isConditionCodeDevice();
        }
        return isOnlyOneChannel;
    }

    /**
     * 读取用户的设备列表JSON文件
     *
     * @return json字符串，读取失败返回 null
     */
    public static String readDevicesJsonByFile() {
        FileInputStream in = null;
        String result = null;
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try {
            in = new FileInputStream(getJsonFile());
            FileChannel channel = in.getChannel();
            // Each pass flips the buffer, copies exactly len bytes from the start of its array,
            // then clears it for the next read of up to 8192 bytes.
            ByteBuffer bb = ByteBuffer.allocate(8192);
            int len;
            while ((len = channel.read(bb)) != -1) {
                bb.flip();
                bo.write(bb.array(), 0, len);
                bb.clear();
            }
            // Decodes with the platform default charset. An empty file yields "", and null is
            // returned only after an IOException.
            result = bo.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bo.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 写入用户的设备列表JSON文件
     *
     * @param jsonData json内容
     */
    public static void writeDevicesJsonToFile(String jsonData) {
        // FileWriter truncates devices.json, so each call replaces the whole file. Data is copied
        // 1024 characters at a time in the platform default charset, and jsonData must not be
        // null.
        BufferedReader reader;
        try {
            reader = new BufferedReader(new StringReader(jsonData));
            BufferedWriter writer = new BufferedWriter(new FileWriter(getJsonFile()));

            char[] buf = new char[1024];
            int len; // 读取到的字符长度
            while ((len = reader.read(buf)) != -1) {
                writer.write(buf, 0, len);
            }
            writer.flush();
            writer.close();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private static File getJsonFile() {
        if (mDevicesJsonFile == null) {
            String cachePath;
            // The app's internal files directory is used only when external storage is both not
            // mounted and removable; otherwise the fixed AppConsts.FILE_DEVICELIST path is used.
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
                String fileDirPath = GuestApplicationLogic.getInstance().getApplication().getFilesDir().getPath();
                cachePath = TextUtils.concat(fileDirPath, File.separator, "devices").toString();
            } else {
                cachePath = AppConsts.FILE_DEVICELIST;
            }

            FileUtil.createDirectory(cachePath);
            // The file location is cached after the first call, so a later change in storage state
            // doesn't move it.
            mDevicesJsonFile = new File(cachePath, "devices.json");
        }


        // Creating an empty file when it is missing makes the first read return "" instead of
        // failing.
        if (!mDevicesJsonFile.exists()) {
            try {
                mDevicesJsonFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return mDevicesJsonFile;
    }

}
