/*
 * Android action that opens the device settings version screen as a single-top activity, copying
 * the "type", "devFullNo" and "name" entries of the request map into intent extras and reporting
 * code 0 with "success".
 */
package com.dratelor.play.modularization;

import android.content.Context;
import android.content.Intent;

import com.dratelor.play.devsettings.JVDevSettingsVersionActivity;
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
        // "type" must be present and numeric, since Integer.parseInt throws NumberFormatException
        // on null or non-digit text before any activity starts.
        intent.putExtra("type", Integer.parseInt(hashMap.get("type")));
        intent.putExtra("devFullNo", hashMap.get("devFullNo"));
        intent.putExtra("name", hashMap.get("name"));
        context.startActivity(intent);
        return new MaActionResult.Builder().code(0).msg("success").data("").build();
    }
}
