/*
 * Router action that connects a device to a play window: it parses the window index, channel and
 * device JSON from the request map, hands them to PlayUtil.connectDevice and reports success.
 */
package com.dratelor.play2.modularization;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dratelor.play2.bean.Device;
import com.dratelor.play2.tools.PlayUtil;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class ConnectDeviceAction extends MaAction {

    @Override
    public boolean isAsync(Context context, HashMap<String, String> hashMap) {
        return true;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> hashMap) {
        // A missing or non-numeric value throws NumberFormatException before any connection
        // starts.
        int windowIndex = Integer.parseInt(hashMap.get("windowIndex"));
        int channel = Integer.parseInt(hashMap.get("channel"));
        Device device = JSON.parseObject(hashMap.get("deviceJson"), Device.class);
        PlayUtil.connectDevice(windowIndex, channel, device);
        return new MaActionResult.Builder().code(0).msg("success").data("").build();
    }
}
