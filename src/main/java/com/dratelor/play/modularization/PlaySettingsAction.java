/*
 * Router action that applies settings pushed from another module. Each key is optional, and only
 * the keys present in the request change anything, so a caller can update one setting without
 * resending the rest. Values arrive as strings: paths are copied as they are, and flags go through
 * Boolean.parseBoolean. The "module" key sets the provider that AppBridgeUtil sends all its
 * requests to.
 */
package com.dratelor.play.modularization;

import android.content.Context;

import com.dratelor.play.tools.PlayConsts;
import com.dratelor.play.tools.PlaySettings;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

public class PlaySettingsAction extends MaAction {
    @Override
    public boolean isAsync(Context context, HashMap<String, String> requestData) {
        // Runs synchronously, so the settings are in place when the router call returns.
        return false;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> requestData) {

        if (requestData.containsKey("module")) {
            // AppBridgeUtil routes every request to this module name, so it must be set before any
            // of those calls.
            PlaySettings.getInstance().setRequestModule(requestData.get("module"));
        }
        if (requestData.containsKey("capturePath")) {
            // Each path is stored both in PlaySettings and in a static PlayConsts field; both are
            // set from the same value.
            PlaySettings.getInstance().setCapturePath(requestData.get("capturePath"));
            PlayConsts.CAPTURE_PATH = requestData.get("capturePath");
        }
        if (requestData.containsKey("videoPath")) {
            PlaySettings.getInstance().setVideoPath(requestData.get("videoPath"));
            PlayConsts.VIDEO_PATH = requestData.get("videoPath");
        }
        if (requestData.containsKey("videoDownloadPath")){
            PlaySettings.getInstance().setVideoDownloadPath(requestData.get("videoDownloadPath"));
            PlayConsts.DOWNLOAD_VIDEO_PATH = requestData.get("videoDownloadPath");
        }
        if (requestData.containsKey("scenePath")){
            PlaySettings.getInstance().setScenePath(requestData.get("scenePath"));
            PlayConsts.SCENE_PATH = requestData.get("scenePath");
        }
        if (requestData.containsKey("isDebugMode")) {
            // Boolean.parseBoolean gives true only for "true" in any case; any other text, or
            // null, gives false.
            boolean isDebugMode = Boolean.parseBoolean(requestData.get("isDebugMode"));
            PlaySettings.getInstance().setDebugMode(isDebugMode);
        }
        if (requestData.containsKey("isSupportMultiScreen")) {
            boolean isSupportMultiScreen = Boolean.parseBoolean(requestData.get("isSupportMultiScreen"));
            PlaySettings.getInstance().setSupportMultiScreen(isSupportMultiScreen);
        }
        if (requestData.containsKey("isMultiDevPlayMode")) {//传入的参数是是否为多设备模式，所以要取反
            boolean isMutiDevPlayMode = Boolean.parseBoolean(requestData.get("isMultiDevPlayMode"));
            PlaySettings.getInstance().setSingleDevPlayMode(!isMutiDevPlayMode);
        }
        if (requestData.containsKey("isSceneOn")) {
            boolean isSceneOn = Boolean.parseBoolean(requestData.get("isSceneOn"));
            PlaySettings.getInstance().setSceneOn(isSceneOn);
        }
        if (requestData.containsKey("isAlarmSoundOn")){
            boolean isAlarmSoundOn = Boolean.parseBoolean(requestData.get("isAlarmSoundOn"));
            PlaySettings.getInstance().setAlarmSoundOn(isAlarmSoundOn);
        }
        if (requestData.containsKey("isAlarmVibrate")){
            boolean isAlarmVibrate = Boolean.parseBoolean(requestData.get("isAlarmVibrate"));
            PlaySettings.getInstance().setAlarmVibrate(isAlarmVibrate);
        }
        if (requestData.containsKey("AlarmSoundUrl")){
            PlaySettings.getInstance().setAlarmSoundUrl(requestData.get("AlarmSoundUrl"));
        }
        if (requestData.containsKey("isApEnable")){
            boolean isApEnable = Boolean.parseBoolean(requestData.get("isApEnable"));
            PlaySettings.getInstance().setApEnable(isApEnable);
        }
        // Success is reported for any request, including one with none of these keys.
        return new MaActionResult.Builder().code(0).msg("success").data("").build();
    }
}
