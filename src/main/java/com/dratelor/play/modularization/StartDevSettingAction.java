/*
 * Router action that opens the device settings screen from request data. It parses connectIndex
 * and deviceIndex as integers, passes streamData, devFullNo, deviceJson and the visitor flag
 * through as extras, and fixes isJVPlayActivity and isIPC to false. A missing or non-numeric index
 * throws before the activity starts.
 */
package com.dratelor.play.modularization;

import android.content.Context;
import android.content.Intent;

import com.dratelor.play.devsettings.JVDevSettingsMainActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class StartDevSettingAction extends MaAction {
    @Override
    public boolean isAsync(Context context, HashMap<String, String> requestData) {
        return true;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> requestData) {
        Intent devSet = new Intent(context, JVDevSettingsMainActivity.class);

        // FLAG_ACTIVITY_SINGLE_TOP reuses the settings screen when it is already on top instead of
        // stacking another copy.
        devSet.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        devSet.putExtra("connectIndex", Integer.parseInt(requestData.get("connectIndex")));
        devSet.putExtra("deviceIndex", Integer.parseInt(requestData.get("deviceIndex")));

        devSet.putExtra("streamData", requestData.get("streamData"));

        devSet.putExtra("devFullNo",  requestData.get("devFullNo"));
        // Boolean.parseBoolean makes a missing isVisitor false.
        devSet.putExtra("isVisitor", Boolean.parseBoolean(requestData.get("isVisitor")));
        devSet.putExtra("isJVPlayActivity", false);
        devSet.putExtra("isIPC", false);
        devSet.putExtra("deviceJson", requestData.get("deviceJson"));

        context.startActivity(devSet);

        return new MaActionResult.Builder().code(0).msg("success").data("").build();
    }
}
