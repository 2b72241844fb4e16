package com.dratelor.play.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.draneto.CloudSee.customer.R;
import com.dratelor.Screens;
import com.dratelor.alarm.ResponseExtendListener;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.main.JVChannelSelectActivity;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.request.JacJni;

import java.io.File;
import java.util.HashMap;

/**
 * The device list of the demo account as the play tests reach it: logged in, with the play
 * settings the main screen sends and the list it loads. Until the main screen opens under the
 * host, these steps stand for it (its doPlaySettings and its device tab's loadDeviceList), and a
 * tap on a device is the router request the list makes (PlayBridgeUtil).
 */
public final class Devices {

    private Devices() {
    }

    /**
     * Empties the folders the player writes to. The app keeps its folders in statics made once
     * per run, so what one test writes there would show in the album of the next.
     */
    public static void clearMedia() {
        // SCENE_PATH is not emptied; only these three folders are.
        for (String dir : new String[] {AppConsts.CAPTURE_PATH, AppConsts.VIDEO_PATH, AppConsts.DOWNLOAD_VIDEO_PATH}) {
            delete(new File(dir));
        }
    }

    /**
     * Empties the folder but keeps the folder itself. listFiles is null for a missing path or a
     * plain file, so nothing is done then.
     */
    private static void delete(File f) {
        File[] children = f.listFiles();
        for (File c : children == null ? new File[0] : children) {
            delete(c);
            // Children are deleted after their own contents, because File.delete removes only
            // empty directories.
            c.delete();
        }
    }

    /** Logs in as demo; returns the screen from which the device list's requests go. */
    public static Activity list() {
        Activity login = Screens.start();
        Screens.type(login, R.id.et_user, "demo");
        Screens.type(login, R.id.et_pwd, "demo1234");
        Screens.tap(login, R.id.btn_login);
        // Takes the main screen's start off the queue, so the next Screens.next returns what the
        // device list opens.
        shadowOf(Screens.app()).getNextStartedActivity();
        HashMap<String, String> params = new HashMap<>();
        params.put("module", "app");
        params.put("capturePath", AppConsts.CAPTURE_PATH);
        params.put("videoPath", AppConsts.VIDEO_PATH);
        params.put("videoDownloadPath", AppConsts.DOWNLOAD_VIDEO_PATH);
        params.put("scenePath", AppConsts.SCENE_PATH);
        params.put("PlayDeviceMode", "false");
        PlayBridgeUtil.doPlaySettings(login, params);
        // Only processOriginData acts: it merges the result into DeviceUtil's list. The settle
        // below lets the reply arrive.
        JacJni.getInstance().getDeviceList(false, 0, new ResponseExtendListener() {
            @Override
            public void onStart() {
            }

            @Override
            public String processOriginData(String result, boolean isCache) {
                return DeviceUtil.mergeDeviceList(isCache, result);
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

    /** Taps the device in the list: the live screen it opens. */
    public static Activity play(String guid) {
        Activity list = list();
        // indexOf gives -1 when the device is not in the merged list.
        PlayBridgeUtil.jumpPlay(list, DeviceUtil.getDeviceList().indexOf(DeviceUtil.getDeviceByFullNo(guid)),
                guid, 0, false);
        return Screens.next();
    }

    /** Taps a device with several channels in the list: the channel chooser it opens. */
    public static Activity channels(String guid) {
        Activity list = list();
        // The same extras the list would send when a multi-channel device is tapped.
        Intent intent = new Intent(list, JVChannelSelectActivity.class);
        intent.putExtra("guid", guid);
        intent.putExtra("deviceIndex", DeviceUtil.getDeviceList().indexOf(DeviceUtil.getDeviceByFullNo(guid)));
        intent.putExtra("isJumpPlay", true);
        return Screens.open(intent);
    }

    /** "Playback" in the device's menu in the list: the playback screen it opens. */
    public static Activity playback(String guid) {
        Activity list = list();
        PlayBridgeUtil.jumpRemotePlay(list, "play", 0, 1, "", "", false, false, true,
                DeviceUtil.getDeviceByFullNo(guid));
        return Screens.next();
    }
}
