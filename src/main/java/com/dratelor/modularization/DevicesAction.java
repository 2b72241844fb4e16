/*
 * Answers a router request for device data with a JSON string in the result's data, with code 0 on
 * success and 1 when nothing is found. A non-empty guid selects one device by its full number.
 * Otherwise the whole device list is returned, narrowed by the request's version. Each Device
 * becomes a DeviceBridge by serializing it and parsing the JSON back, so only properties whose
 * names DeviceBridge shares are carried over.
 */
package com.dratelor.modularization;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dratelor.bean.Device;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.RegularUtil;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class DevicesAction extends MaAction {
    @Override
    public boolean isAsync(Context context, HashMap<String, String> hashMap) {
        // Reports the action as synchronous for every request, whatever the context or data.
        return false;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> requestData) {
        MaActionResult.Builder builder = new MaActionResult.Builder();
        final String guid = requestData.get("guid");
        String deviceStr = "";
        if (!TextUtils.isEmpty(guid)) {
            Device device = DeviceUtil.getDeviceByFullNo(guid);
            if (device != null) {
                // The JSON round trip copies matching properties from Device into DeviceBridge,
                // and serializing the bridge again gives the payload returned to the caller.
                DeviceBridge bridgeDevice = JSON.parseObject(JSON.toJSONString(device), DeviceBridge.class);
                deviceStr = JSON.toJSONString(bridgeDevice);
                builder.code(0);
                builder.data(deviceStr);
            } else {
                builder.code(1);
                builder.data("");
            }
        } else {
            List<Device> deviceList = DeviceUtil.getDeviceList();
            final List<Device> tempList = new ArrayList<Device>();
            // V1 keeps devices whose guid RegularUtil.isOctDev rejects, and V2 keeps those it
            // accepts; any other version returns the full list unfiltered. The Observable has no
            // scheduler, so subscribe runs on this thread and tempList is complete before it
            // replaces deviceList.
            if (requestData.get("version").equalsIgnoreCase("V1")) {
                Observable.from(deviceList)
                        .filter(new Func1<Device, Boolean>() {
                            @Override
                            public Boolean call(Device device) {
                                return !RegularUtil.isOctDev(device.getGuid());
                            }
                        })
                        .subscribe(new Action1<Device>() {
                            @Override
                            public void call(Device device) {
                                tempList.add(device);
                            }
                        });
                deviceList = tempList;
            } else if (requestData.get("version").equalsIgnoreCase("V2")) {
                Observable.from(deviceList)
                        .filter(new Func1<Device, Boolean>() {
                            @Override
                            public Boolean call(Device device) {
                                return RegularUtil.isOctDev(device.getGuid());
                            }
                        })
                        .subscribe(new Action1<Device>() {
                            @Override
                            public void call(Device device) {
                                tempList.add(device);
                            }
                        });
                deviceList = tempList;
            }
            String deviceDatas = JSON.toJSONString(deviceList);
            // Code 1 with empty data is chosen only when serialization yields an empty string.
            if (!TextUtils.isEmpty(deviceDatas)) {
                List<DeviceBridge> bridgeDevices = JSON.parseArray(deviceDatas, DeviceBridge.class);
                deviceStr = JSON.toJSONString(bridgeDevices);
                builder.code(0);
                builder.data(deviceStr);
            } else {
                builder.code(1);
                builder.data("");
            }
        }
        return builder.build();
    }
}
