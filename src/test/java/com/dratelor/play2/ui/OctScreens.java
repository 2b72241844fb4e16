package com.dratelor.play2.ui;

import android.app.Activity;

import com.draneto.CloudSee.customer.R;
import com.dratelor.Screens;
import com.dratelor.alarm.ResponseExtendListener;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.request.JacJni;

import java.util.HashMap;

/**
 * Reaches the Oct screens as the app does. Until the main screen opens under the tests, the
 * account's device list is loaded and the play modules set up as the main screen and its device
 * list do, and the device list's router requests are made from the login screen.
 */
public final class OctScreens {

    private OctScreens() {
    }

    /** Logs in as demo; returns the screen the device list's requests start from. */
    public static Activity main() {
        Activity login = Screens.start();
        Screens.type(login, R.id.et_user, "demo");
        Screens.type(login, R.id.et_pwd, "demo1234");
        Screens.tap(login, R.id.btn_login);
        HashMap<String, String> settings = new HashMap<>();
        settings.put("module", "app");
        settings.put("capturePath", AppConsts.CAPTURE_PATH);
        settings.put("videoPath", AppConsts.VIDEO_PATH);
        settings.put("videoDownloadPath", AppConsts.DOWNLOAD_VIDEO_PATH);
        settings.put("scenePath", AppConsts.SCENE_PATH);
        settings.put("PlayDeviceMode", "false");
        settings.put("DeviceScene", "false");
        PlayBridgeUtil.doPlaySettings(login, settings);
        JacJni.getInstance().getDeviceList(false, 0, new ResponseExtendListener() {
            @Override
            public String processOriginData(String result, boolean isCache) {
                return DeviceUtil.mergeDeviceList(isCache, result);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result, boolean isCache) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        Screens.settle();
        return login;
    }

    /** The device list's tap on a one-channel Oct device: its live view, with its surfaces. */
    public static Activity live(String guid) {
        Activity main = main();
        PlayBridgeUtil.jumpPlay2(main, DeviceUtil.getIndexByFullNo(guid), guid, 0, false);
        Activity play = Screens.next();
        Screens.showSurfaces(play);
        return play;
    }

    /** The device list's playback button of a one-channel Oct device. */
    public static Activity playback(String guid) {
        Activity main = main();
        PlayBridgeUtil.jumpRemotePlay(main, "play2", 0, 1, "", "", false, false, true,
                DeviceUtil.getDeviceByFullNo(guid));
        Activity remote = Screens.next();
        Screens.showSurfaces(remote);
        return remote;
    }
}
