package com.dratelor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.draneto.CloudSee.customer.R;
import com.dratelor.welcome.JVWelcomeActivity;

import java.time.Duration;
import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Drives the app the way a user does for the tests: starts it from the launcher, follows the
 * screens it opens, types and taps.
 */
public final class Screens {

    private Screens() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs main-looper tasks and delays for the given time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets background work (requests, router actions) finish and its results reach the screens. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            idle(100);
        }
    }

    /** Grants what the app asks for and opens the launcher activity, as tapping the app's icon. */
    public static Activity launch() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app(), JVWelcomeActivity.class);
        return open(intent);
    }

    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the screen the app started last, or returns null when it started none. */
    public static Activity next() {
        settle();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : open(intent);
    }

    /** Waits out the welcome screen and opens the screen it jumps to. */
    public static Activity start() {
        launch();
        idle(3500);
        return next();
    }

    /** Puts the phone on the (2.4 GHz, WPA2) Wi-Fi network of this name. */
    public static void wifi(String ssid) {
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiManager wifi = app().getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(wifi).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance(ssid, "", "[WPA2-PSK-CCMP]", -50, 2412)));
    }

    /** Media players that meet a call in a wrong state with an error, as a device's do. */
    public static void mediaLikeDevice() {
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void tap(Activity activity, int id) {
        View v = activity.findViewById(id);
        v.performClick();
        settle();
    }

    /** Taps a view of the dialog shown last (its buttons: R.id.btn_positive, R.id.btn_negative). */
    public static void tapDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle();
    }

    /** From the start through the login screen with the given account; returns the next screen. */
    public static Activity login(String user, String pwd) {
        Activity login = start();
        type(login, R.id.et_user, user);
        type(login, R.id.et_pwd, pwd);
        tap(login, R.id.btn_login);
        return next();
    }
}
