/*
 * Answers a synchronous router action with device data as JSON. A non-empty "guid" value looks up
 * one device by that full number; otherwise the whole device list is ordered by
 * DeviceUtil.setOrder and serialized. Code 0 carries the JSON string, and code 1 carries an empty
 * string.
 */
package com.dratelor.guest.modularization;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.commons.DeviceUtil;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;
import java.util.List;

public class DevicesAction extends MaAction {

    @Override
    public boolean isAsync(Context context, HashMap<String, String> requestData) {
        return false;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> requestData) {
        MaActionResult.Builder builder = new MaActionResult.Builder();

        String guid = requestData.get("guid");
        // TextUtils.isEmpty is true for both null and "", so a missing guid also takes the list
        // branch.
        if (!TextUtils.isEmpty(guid)) {
            //获取单个设备
            Device device = DeviceUtil.getDeviceByFullNo(guid);
            if (null != device) {
                builder.code(0);

                String devStr = JSON.toJSONString(device);
                builder.data(devStr);
            } else {
                // An unknown guid gives code 1 with empty data rather than an exception.
                builder.code(1);
                builder.data("");
            }
        } else {
            //获取设备列表
                final List<Device> deviceList = DeviceUtil.getDeviceList();
                // 初始化排序
                DeviceUtil.setOrder(deviceList);

                String devStr = JSON.toJSONString(deviceList);
                if (!TextUtils.isEmpty(devStr)) {
                    builder.code(0);
                    builder.data(devStr);
                } else {
                    builder.code(1);
                    builder.data("");
                }
        }

        return builder.build();
    }
}
