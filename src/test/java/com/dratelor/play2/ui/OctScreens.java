package com.dratelor.play2.ui;

import android.app.Activity;

import com.dratelor.Screens;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.modularization.PlayBridgeUtil;

/**
 * Reaches the Oct screens from the main screen's device list, as the list's router requests do
 * (the requests the list makes for a tapped device, until its tap opens the player here).
 */
public final class OctScreens {

    private OctScreens() {
    }

    /** Logs in as demo: the main screen with the account's device list. */
    public static Activity main() {
        return Screens.login("demo", "demo1234");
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
