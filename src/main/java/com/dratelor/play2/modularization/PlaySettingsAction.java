/*
 * Synchronous router action that copies settings from the request map into the PlaySettings
 * singleton; each key is applied only if present, so absent keys keep their current values. Path
 * keys are also mirrored into static fields of PlayConsts. It always reports success, whatever was
 * applied.
 */
package com.dratelor.play2.modularization;

import android.content.Context;

import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play2.tools.PlayConsts;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class PlaySettingsAction extends MaAction {

    @Override
    public boolean isAsync(Context context, HashMap<String, String> hashMap) {
        return false;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> hashMap) {
        if(hashMap.containsKey("module")) {
            // The module name set here is the provider that AppBridgeUtil routes every request to.
            PlaySettings.getInstance().setRequestModule(hashMap.get("module"));
        }
        if(hashMap.containsKey("capturePath")) {
            PlaySettings.getInstance().setCapturePath(hashMap.get("capturePath"));
            // Set right after PlaySettings so both copies hold the same path; code that reads
            // PlayConsts directly sees it without consulting PlaySettings.
            PlayConsts.CAPTURE_PATH = hashMap.get("capturePath");
        }
        if(hashMap.containsKey("videoPath")) {
            PlaySettings.getInstance().setVideoPath(hashMap.get("videoPath"));
            PlayConsts.VIDEO_PATH = hashMap.get("videoPath");
        }
        if(hashMap.containsKey("videoDownloadPath")) {
            PlaySettings.getInstance().setVideoDownloadPath(hashMap.get("videoDownloadPath"));
            PlayConsts.DOWNLOAD_VIDEO_PATH = hashMap.get("videoDownloadPath");
        }
        if(hashMap.containsKey("scenePath")) {
            PlaySettings.getInstance().setScenePath(hashMap.get("scenePath"));
            PlayConsts.SCENE_PATH = hashMap.get("scenePath");
        }
        if(hashMap.containsKey("isDebugMode")) {
            // Boolean.parseBoolean yields true only for "true" in any letter case; a value like
            // "1" or "yes" sets false.
            boolean isDebugMode = Boolean.parseBoolean(hashMap.get("isDebugMode"));
            PlaySettings.getInstance().setDebugMode(isDebugMode);
        }
        if(hashMap.containsKey("isSupportMultiScreen")) {
            boolean isSupportMultiScreen = Boolean.parseBoolean(hashMap.get("isSupportMultiScreen"));
            PlaySettings.getInstance().setSupportMultiScreen(isSupportMultiScreen);
        }
        if(hashMap.containsKey("isMultiDevPlayMode")) {
            // The flag is inverted: "true" for multi-device mode stores single-device mode as
            // false.
            boolean isMutiDevPlayMode = Boolean.parseBoolean(hashMap.get("isMultiDevPlayMode"));
            PlaySettings.getInstance().setSingleDevPlayMode(!isMutiDevPlayMode);
        }
        if(hashMap.containsKey("isSceneOn")) {
            boolean isSceneOn = Boolean.parseBoolean(hashMap.get("isSceneOn"));
            PlaySettings.getInstance().setSceneOn(isSceneOn);
        }
        if(hashMap.containsKey("isAlarmSoundOn")) {
            boolean isAlarmSoundOn = Boolean.parseBoolean(hashMap.get("isAlarmSoundOn"));
            PlaySettings.getInstance().setAlarmSoundOn(isAlarmSoundOn);
        }
        if(hashMap.containsKey("isAlarmVibrate")) {
            boolean isAlarmVibrate = Boolean.parseBoolean(hashMap.get("isAlarmVibrate"));
            PlaySettings.getInstance().setAlarmVibrate(isAlarmVibrate);
        }
        if(hashMap.containsKey("AlarmSoundUrl")) {
            // The sound URL is stored in PlaySettings only, with no PlayConsts copy.
            PlaySettings.getInstance().setAlarmSoundUrl((hashMap.get("AlarmSoundUrl")));
        }
        return new MaActionResult.Builder().code(0).msg("success").data("").build();
    }
}
