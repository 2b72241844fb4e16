/*
 * Keeps the signed-in account's device list in one static list and saves it as JSON. For visitor
 * sessions it goes to a shared-preferences string; otherwise it goes to a per-user devices.json
 * file. Server results enter through mergeDeviceList, which keeps locally known connection state
 * by guid, sorts online devices first and saves the result. Add, remove and channel-update methods
 * edit the same list and then call updateDeviceListJson, which rewrites storage and the
 * "getDeviceList" cache entry. Synchronous JacJni calls fetch single devices and channel lists,
 * and Jni.connect opens device connections; small helpers keep a short list of remembered Wi-Fi
 * passwords and convert devices to org.json objects.
 */
package com.dratelor.commons;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dratelor.Jni;
import com.dratelor.ap.WifiBean;
import com.dratelor.base.utils.DateUtils;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.bean.Channel;
import com.dratelor.bean.Device;
import com.dratelor.modularization.MainApplicationLogic;
import com.dratelor.request.JacJni;
import com.dratelor.request.cache.CacheManager;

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

import org.json.JSONException;

/**
 * All members are static, so the device list, its cached JSON and the devices.json path are shared
 * across the whole process.
 */
public class DeviceUtil {
    private static final String TAG = "DeviceUtil";


    public static final int TYPE_ITEM_LARGE = 0;
    public static final int TYPE_ITEM_SMALL = 1;
    /**
     * setBigDataMode sets the "BIG_DEVICE_DATA" flag when the device count reaches these limits:
     * 20 for the large item layout, 30 for the small one.
     */
    private static final int MAX_BIG_DATA_LARGE = 20;
    private static final int MAX_BIG_DATA_SMALL = 30;
    /**
     * Cached path of the current user's devices.json, returned by getJsonFile and replaced when
     * the user folder changes.
     */
    private static File mDevicesJsonFile;
    /**
     * Key under which updateDeviceListJson stores the serialized list in CacheManager and
     * removeCache deletes it.
     */
    private static String sCacheKey = "getDeviceList";
    /**
     * Last JSON saved by mergeDeviceList or addDevice_visitor; releaseDeviceList resets it to
     * null.
     */
    private static String sDeviceListJson;
    private static int mDefaultLayoutStyle = TYPE_ITEM_SMALL;
    private static int mDefaultOrder;
    public static final int TYPE_ITEM_ORDER_NAME = 0;
    public static final int TYPE_ITEM_ORDER_DATE = 1;
    public static final int TYPE_ITEM_ORDER_RATE = 2;
    /**
     * In-memory device list that nearly every method reads or edits; null until loaded and again
     * after releaseDeviceList. getGuids, addDevice, addDevices and removeDevice(int) dereference
     * it directly, so it must be loaded before they run.
     */
    private static List<Device> sDeviceList;

    /**
     * With isCache true, data simply replaces the in-memory list. Otherwise data is server output,
     * merged with the local list (from memory, or else parsed from devices.json) so that fields
     * only known locally survive. In both cases the list is checked against the big-data limit,
     * sorted, saved and returned as JSON.
     */
    public static String mergeDeviceList(boolean isCache, String data) {

        List<Device> netList = null;
        if (isCache) {
            sDeviceList = JSON.parseArray(data, Device.class);
        } else {
            netList = JSON.parseArray(data, Device.class);

            List<Device> localList = null;
            if (sDeviceList != null) {
                localList = sDeviceList;
            } else {
                // An empty devices.json (getJsonFile creates one on first use) or a failed read
                // leaves localList null, so no local fields are carried over.
                String localJson = DeviceUtil.readDevicesJsonByFile();
                if (!TextUtils.isEmpty(localJson)) {
                    localList = JSON.parseArray(localJson, Device.class);
                }
            }

            // Server data is the JSON text of a non-null device array (RequestBuilder.run sends a
            // null result to onError instead), so netList is never null here.
            for (Device dev : netList) {
                int linkMode = dev.getLinkMode();
                // Devices with link mode 0 lose any IP sent by the server; a matching local entry
                // below can set it again.
                if (linkMode == 0) {
                    if (!TextUtils.isEmpty(dev.getIp())) {
                        dev.setIp(""); //清除ip
                    }
                }
            }

            // Matching is by guid with a linear scan of the local list for each server device;
            // only the first local match for a guid is used.
            if (localList != null && localList.size() > 0) {
                int size = netList.size();
                int localSize = localList.size();

                for (int i = 0; i < size; i++) {
                    Device netDev = netList.get(i);
                    String guid = netDev.getGuid();

                    Device localDev = null;
                    for (int k = 0; k < localSize; k++) {
                        if (TextUtils.equals(guid, localList.get(k).getGuid())) {
                            localDev = localList.get(k);
                            break;
                        }
                    }

                    // IP, port, condition-code flag, online state, new-message flag and rate come
                    // from the local copy; every other field keeps the server's value.
                    if (localDev != null) {
                        netDev.setIp(localDev.getIp());
                        netDev.setPort(localDev.getPort());
                        netDev.setConditionCodeDevice(localDev.isConditionCodeDevice());
                        netDev.setOnline(localDev.isOnline());
                        netDev.setHasNewMsg(localDev.isHasNewMsg());
                        netDev.setRate(localDev.getRate());
                    }
                }
            }
            sDeviceList = netList;
        }

        if (null != sDeviceList) {
            int size = sDeviceList.size();

            // Both run before serialization, so the stored JSON is already in display order.
            setBigDataMode();
            setOrder();
        }

        sDeviceListJson = JSON.toJSONString(sDeviceList);
        setDeviceListJson(sDeviceListJson);

        return sDeviceListJson;
    }

    /**
     * Visitor sessions keep the list in the "LOCAL_DEVICE_LIST" preference; signed-in sessions
     * write it to the per-user devices.json file.
     */
    public static void setDeviceListJson(String deviceListJson) {
        if (MySharedPreference.getBoolean("is_visitor", false)) {
            MySharedPreference.putString("LOCAL_DEVICE_LIST", deviceListJson);
        } else {
            writeDevicesJsonToFile(deviceListJson);
        }
    }

    /**
     * In visitor mode the list is parsed again from preferences on every call and replaces
     * sDeviceList; empty or unparsable JSON gives an empty list. Otherwise the in-memory list is
     * returned without reading storage. When that list is non-null the caller gets the shared
     * object itself, so edits change it.
     */
    public static List<Device> getDeviceList() {
        List<Device> deviceList;
        if (MySharedPreference.getBoolean("is_visitor", false)) {
            String json = MySharedPreference.getString("LOCAL_DEVICE_LIST");
            if (!TextUtils.isEmpty(json)) {
                try {
                    sDeviceList = JSON.parseArray(json, Device.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    sDeviceList = new ArrayList<>();
                }
            } else {
                sDeviceList = new ArrayList<>();
            }
            deviceList = sDeviceList != null ? sDeviceList : new ArrayList<>();
        } else {
            deviceList = sDeviceList != null ? sDeviceList : new ArrayList<>();
        }
        return deviceList;
    }

    public static int getCount() {
        return sDeviceList == null ? 0 : sDeviceList.size();
    }

    /**
     * Sums each loaded device's channel count; 0 when no list is loaded.
     */
    public static int getTotalChannelCount() {
        int max = 0;
        int size = getCount();
        for (int i = 0; i < size; i++) {
            Device dev = sDeviceList.get(i);
            max += dev.getChannel();
        }
        return max;
    }

    /**
     * Empties the list but keeps the object, unlike releaseDeviceList, which also drops the list
     * and its cached JSON.
     */
    public static void clearDeviceList() {
        if (null != sDeviceList) {
            sDeviceList.clear();
        }
    }

    public static void releaseDeviceList() {
        if (null != sDeviceList) {
            sDeviceList.clear();
            sDeviceList = null;
            sDeviceListJson = null;
        }
    }

    public static String[] getGuids() {
        int length = sDeviceList.size();
        String guids[] = new String[length];

        for (int i = 0; i < length; i++) {
            guids[i] = sDeviceList.get(i).getGuid();
        }

        return guids;
    }

    /**
     * Fetches the server record for the guid and copies only connection fields from dev; for guids
     * matched by RegularUtil.isOctDev it also copies dev's type, subtype and sub-stream count. If
     * the fetch fails, dev itself is added with bindTime set to now. The device is appended and
     * saved in both cases; the return value only tells whether the server copy was used.
     */
    public static boolean addDevice(String from, Device dev) {
        boolean isOK;

        String guid = dev.getGuid();
        Device netDev = getRealDeviceFromServer(from, guid);

        if (netDev != null) {
            netDev.setIp(dev.getIp());
            netDev.setPort(dev.getPort());
            netDev.setOnline(dev.isOnline());
            netDev.setConditionCodeDevice(dev.isConditionCodeDevice());
            if (RegularUtil.isOctDev(guid)) {
                netDev.setDevType(dev.getDevType());
                netDev.setDevSubType(dev.getDevSubType());
                netDev.setSubStreamNum(dev.getSubStreamNum());
            }
            sDeviceList.add(netDev);
            updateDeviceListJson();
            isOK = true;
        } else {
            MyLog.e(from, "real add device[" + guid + "] failed.");
            // This format orders correctly as plain strings, which the date order in setOrder
            // depends on.
            String currentTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
            dev.devConfig.bindTime = currentTime;
            sDeviceList.add(dev);
            updateDeviceListJson();
            isOK = false;
        }
        return isOK;
    }

    /**
     * Loads the list from storage when none is in memory, appends dev and saves. Any exception,
     * including a parse failure, is caught and reported as false.
     */
    public static boolean addDevice_visitor(String from, Device dev) {
        boolean isOK;

        try {
            if (sDeviceList == null) {
                sDeviceList = getDeviceList();
            }
            sDeviceList.add(dev);
            updateDeviceListJson();
            sDeviceListJson = JSON.toJSONString(sDeviceList);
            setDeviceListJson(sDeviceListJson);
            isOK = true;
        } catch (Exception e) {
            e.printStackTrace();
            isOK = false;
        }
        return isOK;
    }

    /**
     * Appends in the given order without checking for guids already present, then saves.
     */
    public static void addDevices(List<Device> list) {
        sDeviceList.addAll(list);
        updateDeviceListJson();
    }

    /**
     * index is a position in sDeviceList; an out-of-range value throws from List.remove before
     * anything is saved.
     */
    public static void removeDevice(int index) {
        sDeviceList.remove(index);
        updateDeviceListJson();
    }

    /**
     * Only the first device with this guid is removed; a guid that is not found is logged and
     * nothing is saved.
     */
    public static void removeDevice(String guid) {
        int devIndex = getIndexByFullNo(guid);
        if (devIndex != -1) {
            removeDevice(devIndex);
        } else {
            MyLog.e(TAG, "[" + guid + "] is not found");
        }
    }

    /**
     * Returns the first device whose guid equals guid, or null when the list is missing or empty
     * or nothing matches.
     */
    public static Device getDeviceByFullNo(String guid) {
        Device result = null;

        if (sDeviceList == null) {
            return result;
        }

        int size = sDeviceList.size();
        if (size == 0) {
            return result;
        }

        for (int i = 0; i < size; i++) {
            Device dev = sDeviceList.get(i);
            String id = dev.getGuid();
            if (TextUtils.equals(id, guid)) {
                result = dev;
                break;
            }
        }
        return result;
    }

    /**
     * Returns the device's position among devices of its own kind: among isOctDev devices if
     * fullNo is one, otherwise among the rest. It matches getFullNo case-insensitively, not
     * getGuid. Example: in [A, B, C] where only B is an isOctDev device, C gives i=2, v2Num=1,
     * index 1, and B gives v2Num=1, index 0. Returns -1 when nothing matches; fullNo must not be
     * null.
     */
    public static int getIndexByDevFullNo(String fullNo) {
        int index = -1;
        boolean isOctDev = false;

        if (RegularUtil.isOctDev(fullNo)) {
            isOctDev = true;
        }

        if (null == sDeviceList || 0 == sDeviceList.size()) {
            return index;
        }

        int v2Num = 0;
        String permisitonGuid;
        // v2Num counts isOctDev devices up to and including position i, so i - v2Num counts the
        // other devices before i.
        for (int i = 0; i < sDeviceList.size(); i++) {
            permisitonGuid = sDeviceList.get(i).getFullNo();
            if (RegularUtil.isOctDev(permisitonGuid)) {
                v2Num++;
            }
            if (fullNo.equalsIgnoreCase(permisitonGuid)) {
                if (isOctDev) {
                    index = v2Num - 1;
                } else {
                    index = i - v2Num;
                }
                break;
            }
        }

        return index;
    }

    /**
     * Compares getGuid exactly and returns the list position, or -1 when the list is missing or
     * empty or nothing matches.
     */
    public static int getIndexByFullNo(String guid) {
        int index = -1;

        if (sDeviceList == null) {
            return index;
        }

        int size = sDeviceList.size();
        if (size == 0) {
            return index;
        }

        for (int i = 0; i < size; i++) {
            Device dev = sDeviceList.get(i);
            String id = dev.getGuid();
            if (TextUtils.equals(id, guid)) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Reads devices.json instead of the in-memory list and returns the raw fastjson object, so
     * fields outside Device are kept; null when no element's "guid" matches.
     */
    public static JSONObject getLocalJsonObjectByFullNo(String guid) {
        String localDevJson = readDevicesJsonByFile();
        JSONArray array = JSON.parseArray(localDevJson);
        return getLocalDeviceObjByFullNo(guid, array);
    }

    public static boolean isExist(String guid) {
        boolean result = false;

        if (sDeviceList == null) {
            return result;
        }

        int size = sDeviceList.size();
        if (size == 0) {
            return result;
        }

        for (int i = 0; i < size; i++) {
            Device dev = sDeviceList.get(i);
            String id = dev.getGuid();
            if (TextUtils.equals(id, guid)) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Same guid lookup as isExist(String), but over the given list instead of sDeviceList.
     */
    public static boolean isExist(String guid, List<Device> totalList) {
        boolean result = false;

        if (totalList == null) {
            return result;
        }

        int size = totalList.size();
        if (size == 0) {
            return result;
        }

        for (int i = 0; i < size; i++) {
            Device dev = totalList.get(i);
            String id = dev.getGuid();
            if (TextUtils.equals(id, guid)) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Does nothing while no list is loaded. An empty list is still written to storage, but its
     * cache entry is removed instead of set.
     */
    public static void updateDeviceListJson() {
        if (sDeviceList != null) {
            String devJson = JSON.toJSONString(sDeviceList);
            setDeviceListJson(devJson);

            if (sDeviceList != null && sDeviceList.size() > 0) {
                updateCache(devJson);
            } else {
                removeCache();
            }
        }
    }

    public static void updateCache(String json) {
        CacheManager.getInstance().setCacheData(sCacheKey, json);
    }

    public static void removeCache() {
        CacheManager.getInstance().removeCache(sCacheKey);
    }

    /**
     * Compares each element's "guid" string; the first match wins.
     */
    private static JSONObject getLocalDeviceObjByFullNo(String guid, JSONArray array) {
        JSONObject dev = null;
        if (array == null) {
            return dev;
        }

        int size = array.size();
        if (size == 0) {
            return dev;
        }

        for (int i = 0; i < size; i++) {
            JSONObject item = array.getJSONObject(i);
            if (TextUtils.equals(item.getString("guid"), guid)) {
                dev = item;
                break;
            }
        }
        return dev;
    }

    /**
     * Saved "DEVICE_LIST_LAYOUT_STYLE" preference, defaulting to TYPE_ITEM_SMALL.
     */
    public static int getLayoutStyle() {
        int layoutStyle = MySharedPreference.getInt("DEVICE_LIST_LAYOUT_STYLE", mDefaultLayoutStyle);
        return layoutStyle;
    }

    public static int getDefaultLayoutStyle() {
        return mDefaultLayoutStyle;
    }

    /**
     * Saved "DEVICE_LIST_ORDER" preference, defaulting to TYPE_ITEM_ORDER_DATE.
     */
    public static int getOrder() {
        int order = MySharedPreference.getInt("DEVICE_LIST_ORDER", getDefaultOrder());
        return order;
    }

    public static int getDefaultOrder() {
        return TYPE_ITEM_ORDER_DATE;
    }

    /**
     * The limit follows the current layout: with 25 devices the small layout's limit of 30 gives
     * false, while the large layout's limit of 20 gives true.
     */
    public static void setBigDataMode() {
        int maxCount;
        if (getLayoutStyle() == TYPE_ITEM_LARGE) {
            maxCount = MAX_BIG_DATA_LARGE;
        } else {
            maxCount = MAX_BIG_DATA_SMALL;
        }

        int size = getCount();
        if (size >= maxCount) {
            MySharedPreference.putBoolean("BIG_DEVICE_DATA", true);
        } else {
            MySharedPreference.putBoolean("BIG_DEVICE_DATA", false);
        }
    }

    public static void setOrder() {
        setOrder(sDeviceList);
    }

    /**
     * Skipped in visitor mode and for lists with fewer than two devices. Online devices come
     * first, and ties are broken by the saved order setting, read again on each comparison.
     */
    public static void setOrder(List<Device> devList) {//在线在前，离线在后
        if (MySharedPreference.getBoolean("is_visitor", false) || devList == null || devList.size() < 2) {
            return;
        }

        Collections.sort(devList, new Comparator<Device>() {
            @Override
            public int compare(Device lhs, Device rhs) {
                // isOnline values are subtracted, so the larger value sorts earlier: lhs 1 and rhs
                // 0 give res 1, which returns -1.
                int res = (lhs.onlineInfo.isOnline - rhs.onlineInfo.isOnline);
                if (res > 0) {
                    return -1;
                } else if (res == 0) {
                    // Name order compares guids in ascending order, not nicknames.
                    if (getOrder() == TYPE_ITEM_ORDER_NAME) {
                        res = lhs.getGuid().compareTo(rhs.getGuid());
                        if (res > 0) {
                            return 1;
                        } else if (res == 0) {
                            return 0;
                        } else {
                            return -1;
                        }
                    } else if (getOrder() == TYPE_ITEM_ORDER_DATE) {
                        // Date order puts the larger bindTime string first, which for the
                        // "yyyy-MM-dd HH:mm:ss" format set in addDevice means the most recent
                        // binding; both bindTimes must be non-null.
                        res = lhs.devConfig.bindTime.compareTo(rhs.devConfig.bindTime);
                        if (res > 0) {
                            return -1;
                        } else if (res == 0) {
                            return 0;
                        } else {
                            return 1;
                        }
                    } else {
                        // Any other order value sorts by rate, highest first; only the sign of the
                        // difference is used.
                        long result = lhs.getRate() - rhs.getRate();
                        if (result > 0) {
                            return -1;
                        } else if (result == 0) {
                            return 0;
                        } else {
                            return 1;
                        }
                    }
                } else {
                    // A negative res means lhs has the smaller isOnline value, so it goes after
                    // rhs.
                    return 1;
                }
            }
        });
    }

    /**
     * Defaults to 100 when the "JV_DEVICE_MAX_COUNT" preference is unset.
     */
    public static int getDeviceMaxCount() {
        return MySharedPreference.getInt("JV_DEVICE_MAX_COUNT", 100);
    }

    /**
     * Turns false once the count reaches the limit: with the default of 100, having 100 devices
     * already blocks adding.
     */
    public static boolean isAddDeviceEnable() {
        return getDeviceMaxCount() > getCount();
    }

    /**
     * Guids whose CommonUtil.getGroup is "H" count as single-channel. Other guids count only if a
     * loaded device with that guid is a condition-code device, so an unknown guid gives false.
     */
    public static boolean isOnlyOneChannel(String guid) {
        boolean onlyOneChannel = true;
        if (!TextUtils.equals(CommonUtil.getGroup(guid), "H")) {
            Device dev = getDeviceByFullNo(guid);
            onlyOneChannel = null != dev && dev.isConditionCodeDevice();
        }

        return onlyOneChannel;
    }

    /**
     * Same rule as the guid overload, but read from the device object itself; null gives false.
     */
    public static boolean isOnlyOneChannel(Device device) {
        if (device == null) {
            return false;
        }
        return TextUtils.equals(CommonUtil.getGroup(device.getGuid()), "H") || device.isConditionCodeDevice();
    }


    /**
     * Blocks the calling thread on a synchronous JacJni request. An empty response counts as
     * failure: the last JacJni error code and message are logged and null is returned.
     */
    public static Device getRealDeviceFromServer(final String from, final String guid) {
        String json = JacJni.getInstance().getSingleDeviceSyn(guid);

        Device result;
        if (TextUtils.isEmpty(json)) {
            int errorCode = JacJni.getInstance().getLastErrorCode();
            String errorMsg = JacJni.getInstance().getErrorMsg(errorCode);
            MyLog.e(from, "get real device[" + guid + "] data, error:[" + errorCode + "]" + errorMsg);
            result = null;
        } else {
            result = JSON.parseObject(json, Device.class);
        }
        return result;
    }

    /**
     * Blocking fetch; on an empty response the error is logged and the device's current channel
     * list is left as it is.
     */
    public static void setChannelList(final Device device) {

        String channelJson = JacJni.getInstance().getChannelListSyn(device.getGuid());
        if (TextUtils.isEmpty(channelJson)) {
            int errorCode = JacJni.getInstance().getLastErrorCode();
            String errorMsg = JacJni.getInstance().getErrorMsg(errorCode);
            MyLog.e(TAG, "guid:" + device.getGuid() + " channel error:[" + errorCode + "]" + errorMsg);
        } else {
            setChannelList(device, channelJson);
        }

    }

    /**
     * Sets the list on the first in-memory device whose guid equals fullNo, and saves only when
     * such a device was found.
     */
    public static void setChannelList_visitor(String fullNo, MyList<Channel> channelList) {
        if (sDeviceList == null) {
            return;
        }

        int size = sDeviceList.size();
        if (size == 0) {
            return;
        }

        boolean setSuccess = false;
        for (int i = 0; i < size; i++) {
            Device dev = sDeviceList.get(i);
            String id = dev.getGuid();
            if (TextUtils.equals(id, fullNo)) {
                sDeviceList.get(i).setChannelList(channelList);
                setSuccess = true;
                break;
            }
        }

        if (setSuccess) {
            updateDeviceListJson();
        }
    }

    /**
     * Each parsed channel is added to the MyList with its own channel number as the first argument
     * of add. If data parses to null or an empty array, an empty MyList still replaces the
     * device's channels.
     */
    public static void setChannelList(final Device device, final String data) {
        MyList<Channel> channelList = new MyList<>();
        List<Channel> list = JSON.parseArray(data, Channel.class);

        if (list != null && list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Channel channel = list.get(i);
                int num = channel.getChannel();
                channelList.add(num, channel);
            }
        }

        device.setChannelList(channelList);
    }

    /**
     * Reads devices.json in 8 KB chunks through a FileChannel and decodes the bytes with the
     * platform default charset. Returns null on an IOException and an empty string for a newly
     * created empty file.
     */
    public static String readDevicesJsonByFile() {
        FileInputStream fis = null;
        String json = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            fis = new FileInputStream(getJsonFile());
            FileChannel fc = fis.getChannel();
            ByteBuffer buffer = ByteBuffer.allocate(8192);
            int state = -1;

            while ((state = fc.read(buffer)) != -1) {
                // The buffer is cleared after each chunk, so every read starts at position 0 and
                // the first state bytes of the backing array are exactly what was read.
                buffer.flip();
                baos.write(buffer.array(), 0, state);
                buffer.clear();
            }
            json = baos.toString();
        } catch (IOException e) {
            e.printStackTrace();
            json = null;
        } finally {

            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return json;
    }

    /**
     * FileWriter truncates devices.json, so the file holds only the latest list; the text is
     * copied 1024 characters at a time, and IOExceptions are only logged.
     */
    public static void writeDevicesJsonToFile(String data) {
        try {
            BufferedReader reader = new BufferedReader(new StringReader(data));
            BufferedWriter writer = new BufferedWriter(new FileWriter(getJsonFile()));
            char[] buf = new char[1024];
            int len;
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

    /**
     * The path is built from "LAST_LOGIN_USER_ID" and cached statically. It is rebuilt whenever
     * that user id points to a different folder.
     */
    private static File getJsonFile() {
        String path = MainApplicationLogic.getInstance().getApplication().getFilesDir().getPath();
        String dirName = MySharedPreference.getString("LAST_LOGIN_USER_ID");
        String folder = TextUtils.concat(path, File.separator, dirName).toString();
        // FileUtil.createDirectory and the new File run only when no file is cached or the cached
        // file's parent differs from the folder just built, not on every call.
        if (null == mDevicesJsonFile || !TextUtils.equals(new File(folder).getPath(), mDevicesJsonFile.getParent())) {
            FileUtil.createDirectory(folder);
            mDevicesJsonFile = new File(folder, "devices.json");
        }
        // Creating an empty file here means readDevicesJsonByFile gets an empty string instead of
        // an IOException on first use.
        if (!mDevicesJsonFile.exists()) {
            try {
                mDevicesJsonFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return mDevicesJsonFile;
    }


    /**
     * True only when the list holds at least one isOctDev device and at least one other device; a
     * null or empty list, or a list of one kind, gives false.
     */
    public static boolean isHybridDeviceList() {
        boolean isHybrid = false;
        boolean isOctDev = false;
        boolean isJFYDev = false;

        if (null == sDeviceList) {
            return isHybrid;
        }

        for (Device device : sDeviceList) {
            if (!isJFYDev && !RegularUtil.isOctDev(device.getGuid())) {
                isJFYDev = true;
            }

            if (!isOctDev && RegularUtil.isOctDev(device.getGuid())) {
                isOctDev = true;
            }
        }

        int dev = 0;
        if (isJFYDev) dev++;

        if (isOctDev) dev++;

        if (dev == 2) {
            isHybrid = true;
        }

        return isHybrid;

    }

    /**
     * Returns the password of the first saved entry whose name equals wifiName exactly. Returns ""
     * when nothing is saved, the name is empty, nothing matches or the JSON cannot be parsed.
     */
    public static String getWifiPwd(String wifiName) {
        String pwd = "";
        String wifiListJson = MySharedPreference.getString("ap_wifi_pwd");
        if (TextUtils.isEmpty(wifiListJson) || TextUtils.isEmpty(wifiName)) {
            pwd = "";
        } else {
            try {
                List<WifiBean> localWifiList = JSON.parseArray(wifiListJson, WifiBean.class);
                if (localWifiList != null && localWifiList.size() > 0) {
                    for (int i = 0; i < localWifiList.size(); i++) {
                        if (wifiName.equals(localWifiList.get(i).getWifiName())) {
                            pwd = localWifiList.get(i).getWifiPassWord();
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pwd;
    }

    /**
     * Keeps at most three networks in "ap_wifi_pwd", the most recently saved first; empty names or
     * passwords are ignored.
     */
    public static void saveWifiPwd(String wifiName, String wifiPwd) {
        if (TextUtils.isEmpty(wifiName) || TextUtils.isEmpty(wifiPwd)) {
            return;
        }

        WifiBean insertWifi = new WifiBean();
        insertWifi.setWifiName(wifiName);
        insertWifi.setWifiPassWord(wifiPwd);

        String wifiListJson = MySharedPreference.getString("ap_wifi_pwd");
        if (TextUtils.isEmpty(wifiListJson)) {
            List<WifiBean> insertList = new ArrayList<>();
            insertList.add(insertWifi);
            MySharedPreference.putString("ap_wifi_pwd", JSON.toJSONString(insertList));
        } else {
            try {
                List<WifiBean> localWifiList = JSON.parseArray(wifiListJson, WifiBean.class);
                if (localWifiList != null && localWifiList.size() > 0) {
                    boolean isExist = false;
                    int existIndex = 0;
                    for (int i = 0; i < localWifiList.size(); i++) {
                        if (wifiName.equals(localWifiList.get(i).getWifiName())) {
                            isExist = true;
                            existIndex = i;
                            localWifiList.get(i).setWifiPassWord(wifiPwd);
                            break;
                        }
                    }
                    // Example: with [A, B, C] saved, saving B with a new password gives [B, A, C],
                    // and saving a new D gives [D, A, B, C] before trimming.
                    if (!isExist) {
                        //放在list第一个
                        localWifiList.add(0, insertWifi);
                    } else {
                        //存在则放在list第一个
                        WifiBean wifiBean = localWifiList.get(existIndex);
                        localWifiList.remove(existIndex);
                        localWifiList.add(0, wifiBean);
                    }

                    // Removes entries from the end down to index 3, so [D, A, B, C] becomes [D, A,
                    // B].
                    if (localWifiList.size() > 3) {
                        for (int size = localWifiList.size() - 1; size > 2; size--) {
                            localWifiList.remove(size);
                        }
                    }
                    MySharedPreference.putString("ap_wifi_pwd", JSON.toJSONString(localWifiList));
                } else {
                    // A stored value that parses to an empty list is cleared, and the new entry is
                    // not stored.
                    MySharedPreference.putString("ap_wifi_pwd", "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Sets each channel's index to its position in the list from getChannelList().toList() of the
     * device at index, then returns devList itself.
     */
    public static ArrayList<Device> prepareConnect(ArrayList<Device> devList, int index) {

        ArrayList<Channel> clist = new ArrayList<>();
        clist.addAll(devList.get(index).getChannelList().toList());

        int size = clist.size();
        for (int i = 0; i < size; i++) {
            clist.get(i).setIndex(i);
        }

        return devList;
    }

    /**
     * Builds the string with org.json through toJsonArray, not fastjson, so the keys are the ones
     * set in toJson.
     */
    public static String listToString(ArrayList<Device> mDeviceList) {
        return toJsonArray(mDeviceList).toString();
    }

    /**
     * A null or empty list gives an empty array; a JSONException stops filling and keeps what was
     * added so far.
     */
    public static org.json.JSONArray toJsonArray(ArrayList<Device> devList) {
        org.json.JSONArray dArray = new org.json.JSONArray();
        if (devList != null && devList.size() != 0) {
            try {
                int size = devList.size();
                for (int i = 0; i < size; i++) {
                    dArray.put(i, toJson(devList.get(i)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return dArray;
    }

    /**
     * Renames fields for this format: guid becomes "fullNo", group id "gid" and nickname
     * "nickName". "deviceVerNum" is always an empty string and both online-state keys are always
     * 1. If reading the channels throws, the object is returned without "channelList".
     */
    public static org.json.JSONObject toJson(Device dev) {
        org.json.JSONObject json = new org.json.JSONObject();
        org.json.JSONArray channelArray = new org.json.JSONArray();

        try {
            json.put("ip", dev.getIp());
            json.put("port", dev.getPort());
            json.put("gid", dev.getGroupId());
            json.put("fullNo", dev.getGuid());
            json.put("user", dev.getUser());
            json.put("pwd", dev.getPwd());
            json.put("deviceType", dev.getDevType());
            json.put("nickName", dev.getNickname());
            json.put("deviceVerNum", "");
            json.put("onlineStateNet", 1);
            json.put("onlineStateLan", 1);
            json.put("hasWifi", dev.getWifi());

            try {
                ArrayList<Channel> list = dev.getChannelList().toList();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    channelArray.put(i, channeltoJson(list.get(i)));
                }
                json.put("channelList", channelArray);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Holds only index, channel number and name; a JSONException leaves the remaining keys out.
     */
    public static org.json.JSONObject channeltoJson(Channel ch) {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("index", ch.getIndex());
            json.put("channel", ch.getChannel());
            json.put("channelName", ch.getChannelName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * 功能：局域网直连ap
     */
    public static int connectDevice_AP(int index, Device mChannelDevice) {
        int jniResult = -1;
        String ip;
        int port;
        int mode;
        String userName;
        String userPwd;
        int channel;
        String fullNo;
        String timeZone;
        int activieCheck;

        // A null device returns -1 without connecting; otherwise the result of Jni.connect is
        // returned.
        if (null != mChannelDevice) {
            //J设备的连接
            mode = 1;
            ip = mChannelDevice.getIp();
            port = mChannelDevice.getPort();
            userName = mChannelDevice.getUser();
            userPwd = mChannelDevice.getPwd();
            // Passes channel -1 and the device's group id to Jni.connect; connectDevice instead
            // passes getNo() as the channel and 0, 1 instead of 1, 0 as the first two arguments.
            channel = -1;
            fullNo = mChannelDevice.getGroupId();
            timeZone = "";
            activieCheck = 1;


            jniResult = Jni.connect(1, 0, mode, ip, port, userName, userPwd, channel, fullNo, 1,
                    activieCheck, null, false, timeZone, 1, 1, true, mChannelDevice.getFullNo(), 2);
        }
        return jniResult;
    }

    /**
     * Same Jni.connect call as connectDevice_AP except for the first two arguments and the
     * channel, which comes from getNo(); a null device returns -1.
     */
    public static int connectDevice(Device mChannelDevice) {
        int jniResult = -1;
        String ip;
        int port;
        int mode;
        String userName;
        String userPwd;
        int channel;
        String fullNo;
        String timeZone;
        int activieCheck;

        if (null != mChannelDevice) {
            //J设备的连接
            mode = 1;
            ip = mChannelDevice.getIp();
            port = mChannelDevice.getPort();
            userName = mChannelDevice.getUser();
            userPwd = mChannelDevice.getPwd();
            channel = mChannelDevice.getNo();
            fullNo = mChannelDevice.getGroupId();
            timeZone = "";
            activieCheck = 1;


            jniResult = Jni.connect(0, 1, mode, ip, port, userName, userPwd, channel, fullNo, 1,
                    activieCheck, null, false, timeZone, 1, 1, true, mChannelDevice.getFullNo(), 2);
        }
        return jniResult;
    }

}
