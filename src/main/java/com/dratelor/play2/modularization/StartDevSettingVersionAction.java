/*
 * Router action that opens JVDevSettingsVersionActivity, the activity that AppBridgeUtil's update
 * and info checks cast their context to, with the device type, full number and name as extras.
 */
package com.dratelor.play2.modularization;

import android.content.Context;
import android.content.Intent;

import com.dratelor.play2.devsettings.JVDevSettingsVersionActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class StartDevSettingVersionAction extends MaAction {

    @Override
    public boolean isAsync(Context context, HashMap<String, String> hashMap) {
        return true;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> hashMap) {
        Intent intent = new Intent(context, JVDevSettingsVersionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A missing or non-numeric "type" throws NumberFormatException before the activity starts.
        intent.putExtra("type", Integer.parseInt(hashMap.get("type")));
        intent.putExtra("devFullNo", hashMap.get("devFullNo"));
        intent.putExtra("name", hashMap.get("name"));
        context.startActivity(intent);
        return new MaActionResult.Builder().code(0).msg("success").data("").build();
    }
}
