/*
 * Router action that connects a device in a play window: it reads the window index, channel and
 * device JSON from the request, hands them to PlayUtil.connectDevice, and reports success. A
 * missing or non-numeric index throws from parseInt before any connection is tried.
 */
package com.dratelor.play.modularization;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dratelor.play.bean.Device;
import com.dratelor.play.tools.PlayUtil;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class ConnectDeviceAction extends MaAction {
    @Override
    public boolean isAsync(Context context, HashMap<String, String> requestData) {
        return true;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> requestData) {

        int windowIndex = Integer.parseInt(requestData.get("windowIndex"));
        int channel = Integer.parseInt(requestData.get("channel"));
        Device device = JSON.parseObject(requestData.get("deviceJson"), Device.class);

        PlayUtil.connectDevice(windowIndex, channel, device);

        // Success is reported once connectDevice returns; nothing from that call is checked.
        return new MaActionResult.Builder().code(0).msg("success").data("").build();
    }
}
