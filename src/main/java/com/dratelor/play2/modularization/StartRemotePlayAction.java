/*
 * Handles a module-router request to open the remote play screen. invoke converts the map's string
 * values into typed extras for JVRemotePlayActivity, starts it, logs the VI-frame flag and returns
 * code 0 with the message "success".
 */
package com.dratelor.play2.modularization;

import android.content.Context;
import android.content.Intent;

import com.dratelor.base.utils.MyLog;
import com.dratelor.play2.ui.JVRemotePlayActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class StartRemotePlayAction extends MaAction {

    @Override
    public boolean isAsync(Context context, HashMap<String, String> map) {
        return true;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> map) {
        Intent intent = new Intent(context, JVRemotePlayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Map keys are renamed here: channelIndex becomes indexOfChannel and channel becomes
        // channelOfChannel. Both must be numeric strings, or parseInt throws before the activity
        // starts.
        intent.putExtra("indexOfChannel", Integer.parseInt(map.get("channelIndex")));
        intent.putExtra("channelOfChannel", Integer.parseInt(map.get("channel")));
        intent.putExtra("acBuffStr", map.get("acBuffStr"));
        intent.putExtra("isAlarm", Boolean.parseBoolean(map.get("isAlarm")));
        intent.putExtra("alarmTime", map.get("alarmTime"));
        intent.putExtra("isSupportVIFrame", Boolean.parseBoolean(map.get("isSupportVIFrame")));
        intent.putExtra("isNeedConnect", Boolean.parseBoolean(map.get("isNeedConnect")));
        intent.putExtra("deviceJson", map.get("deviceJson"));
        context.startActivity(intent);

        // Logs the parsed flag at error level after the activity starts. A missing or non-"true"
        // value logs false.
        MyLog.e("SupportVIFrame", "StartRemotePlayAction：isSupportVIFrame=" + Boolean.parseBoolean(map.get("isSupportVIFrame")));

        return new MaActionResult.Builder().code(0).msg("success").data("").build();
    }

}
