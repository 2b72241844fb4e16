/*
 * Handles a module-router request to open the live play screen. invoke clears the cached devices,
 * turns the map's string values into typed extras and starts JVPlayActivity. Which extras are sent
 * depends on whether the map holds the isLanFunction key: without it they describe a saved device
 * and channel, and with it a LAN or IP connection given by number, port, user, password and
 * channel count. Every successful call returns code 0 with the message "success".
 */
package com.dratelor.play2.modularization;

import android.content.Context;
import android.content.Intent;

import com.dratelor.play2.ui.JVPlayActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class StartPlayAction extends MaAction {

    @Override
    public boolean isAsync(Context context, HashMap<String, String> map) {
        return true;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> map) {
        //清除缓存
        AppBridgeUtil.clearDevices();

        Intent intent = new Intent(context, JVPlayActivity.class);
        // setFlags replaces any flags already on the intent, so only FLAG_ACTIVITY_SINGLE_TOP is
        // set.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Only the key's presence counts, so a value of "false" still takes the LAN branch.
        if (!map.containsKey("isLanFunction")){
            // Integer.parseInt throws NumberFormatException when a numeric key is missing or not a
            // number, so the activity is never started without deviceIndex and channelIndex.
            // Boolean.parseBoolean gives false for a missing value or anything other than "true".
            intent.putExtra("deviceIndex", Integer.parseInt(map.get("deviceIndex")));
            intent.putExtra("channelIndex", Integer.parseInt(map.get("channelIndex")));
            intent.putExtra("isConnectAll", Boolean.parseBoolean(map.get("isConnectAll")));
            intent.putExtra("isVisitor", Boolean.parseBoolean(map.get("isVisitor")));
            intent.putExtra("isScreenOn", Boolean.parseBoolean(map.get("isScreenOn")));
            intent.putExtra("guid", map.get("guid"));
        }else {
            intent.putExtra("isLanFunction", true);
            intent.putExtra("isIpConn", Boolean.parseBoolean(map.get("isIpConn")));
            intent.putExtra("mFormNumber", map.get("mFormNumber"));
            intent.putExtra("mFormPort", Integer.parseInt(map.get("mFormPort")));
            intent.putExtra("mFormUser", map.get("mFormUser"));
            intent.putExtra("mFormPwd", map.get("mFormPwd"));
            intent.putExtra("mChannelCount", Integer.parseInt(map.get("mChannelCount")));
            intent.putExtra("isScreenOn", Boolean.parseBoolean(map.get("isScreenOn")));
            intent.putExtra("guid", map.get("guid"));
        }
        context.startActivity(intent);

        return new MaActionResult.Builder().code(0).msg("success").data("").build();
    }

}
