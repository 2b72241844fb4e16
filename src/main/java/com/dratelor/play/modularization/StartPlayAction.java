/*
 * Android action that launches the live play screen in one of two parameter layouts. It first
 * clears the app bridge's devices and records the requested version in the shared PlaySettings
 * singleton, then fills a single-top intent and returns code 0 with "success" once the activity
 * has been started.
 */
package com.dratelor.play.modularization;

import android.content.Context;
import android.content.Intent;

import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play.ui.JVPlayActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class StartPlayAction extends MaAction {

    @Override
    public boolean isAsync(Context context, HashMap<String, String> hashMap) {
        return true;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> hashMap) {
        // Runs before the version is stored and before the intent is built, so the devices are
        // cleared even if a later parse throws.
        AppBridgeUtil.clearDevices();
        if (hashMap.containsKey("version")) {
            PlaySettings.getInstance().setVersion(hashMap.get("version"));
        }else{
            PlaySettings.getInstance().setVersion("");
        }
        Intent intent = new Intent(context, JVPlayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The branch depends only on whether the key exists, not on its value, so "isLanFunction"
        // = "false" still takes the LAN branch.
        if (!hashMap.containsKey("isLanFunction")) {
            // Every Integer.parseInt key in either branch must be present and numeric, or
            // NumberFormatException ends the call before the activity starts.
            intent.putExtra("deviceIndex", Integer.parseInt(hashMap.get("deviceIndex")));
            intent.putExtra("channelIndex", Integer.parseInt(hashMap.get("channelIndex")));
            intent.putExtra("isConnectAll", Boolean.parseBoolean(hashMap.get("isConnectAll")));
            intent.putExtra("isVisitor", Boolean.parseBoolean(hashMap.get("isVisitor")));
            intent.putExtra("isScreenOn", Boolean.parseBoolean(hashMap.get("isScreenOn")));
            intent.putExtra("guid", hashMap.get("guid"));
        } else {
            intent.putExtra("isLanFunction", true);
            intent.putExtra("isIpConn", Boolean.parseBoolean(hashMap.get("isIpConn")));
            intent.putExtra("mFormNumber", hashMap.get("mFormNumber"));
            intent.putExtra("mFormPort", Integer.parseInt(hashMap.get("mFormPort")));
            intent.putExtra("mFormUser", hashMap.get("mFormUser"));
            intent.putExtra("mFormPwd", hashMap.get("mFormPwd"));
            intent.putExtra("mChannelCount", Integer.parseInt(hashMap.get("mChannelCount")));
            intent.putExtra("isScreenOn", Boolean.parseBoolean(hashMap.get("isScreenOn")));
            intent.putExtra("guid", hashMap.get("guid"));
        }
        context.startActivity(intent);
        return new MaActionResult.Builder().code(0).msg("success").data("").build();
    }

}
