/*
 * Android action that opens the remote playback screen as a single-top activity, passes request
 * entries through as intent extras, logs the VI-frame flag, and reports code 0 with "success".
 */
package com.dratelor.play.modularization;

import android.content.Context;
import android.content.Intent;

import com.dratelor.base.utils.MyLog;
import com.dratelor.play.ui.JVRemotePlayActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class StartRemotePlayAction extends MaAction {

    @Override
    public boolean isAsync(Context context, HashMap<String, String> hashMap) {
        return true;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> hashMap) {
        Intent intent = new Intent(context, JVRemotePlayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The extra names differ from the map keys: map "channelIndex" becomes "indexOfChannel"
        // and map "channel" becomes "channelOfChannel", so the receiving side must read the new
        // names.
        intent.putExtra("indexOfChannel", Integer.parseInt(hashMap.get("channelIndex")));
        intent.putExtra("channelOfChannel", Integer.parseInt(hashMap.get("channel")));
        intent.putExtra("acBuffStr", hashMap.get("acBuffStr"));
        // Boolean.parseBoolean returns true only for "true" in any case, so a missing key or any
        // other text yields false.
        intent.putExtra("isAlarm", Boolean.parseBoolean(hashMap.get("isAlarm")));
        intent.putExtra("alarmTime", hashMap.get("alarmTime"));
        intent.putExtra("isSupportVIFrame", Boolean.parseBoolean(hashMap.get("isSupportVIFrame")));
        intent.putExtra("isNeedConnect", Boolean.parseBoolean(hashMap.get("isNeedConnect")));
        intent.putExtra("deviceJson", hashMap.get("deviceJson"));
        context.startActivity(intent);
        // The flag is parsed again here for the log, so the logged value always matches the one
        // put in the intent.
        MyLog.e("SupportVIFrame", "StartRemotePlayAction：isSupportVIFrame=" + Boolean.parseBoolean(hashMap.get("isSupportVIFrame")));
        return new MaActionResult.Builder().code(0).msg("success").data("").build();
    }

}
