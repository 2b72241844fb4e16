/*
 * Router action that opens the device settings screen, passing the connection index, stream data,
 * device number, visitor flag and device JSON as intent extras.
 */
package com.dratelor.play2.modularization;

import android.content.Context;
import android.content.Intent;

import com.dratelor.play2.devsettings.JVDevSettingsMainActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class StartDevSettingAction extends MaAction {

    @Override
    public boolean isAsync(Context context, HashMap<String, String> hashMap) {
        return true;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> hashMap) {
        Intent devSet = new Intent(context, JVDevSettingsMainActivity.class);
        // SINGLE_TOP reuses the settings screen if it is already at the top of the task instead of
        // stacking another.
        devSet.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        devSet.putExtra("connectIndex", Integer.parseInt(hashMap.get("connectIndex")));
        // The deviceIndex extra takes the same parsed connectIndex value; no separate
        // "deviceIndex" key is read from the map.
        devSet.putExtra("deviceIndex", Integer.parseInt(hashMap.get("connectIndex")));
        devSet.putExtra("streamData", hashMap.get("streamData"));
        devSet.putExtra("devFullNo", hashMap.get("devFullNo"));
        devSet.putExtra("isVisitor", Boolean.parseBoolean(hashMap.get("isVisitor")));
        // isJVPlayActivity and isIPC are fixed to false for every launch through this action.
        devSet.putExtra("isJVPlayActivity", false);
        devSet.putExtra("isIPC", false);
        devSet.putExtra("deviceJson", hashMap.get("deviceJson"));
        context.startActivity(devSet);
        return new MaActionResult.Builder().code(0).msg("success").data("").build();
    }
}
