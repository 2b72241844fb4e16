package com.dratelor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TabWidget;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.modularization.MainApplicationLogic;
import com.dratelor.request.JacJni;
import com.spinytech.macore.MaApplication;
import com.dratelor.welcome.JVWelcomeActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

    /**
     * What a new process of the app starts with, where this run keeps the app's statics between
     * launches and tests: this test's application logic as the instance (the app keeps the first
     * one it sees), the settings store opened on this test's files, and the account SDK wrapper
     * reading the stored account cache afresh, as its constructor does.
     */
    private static void newProcess() {
        try {
            Field logics = MaApplication.class.getDeclaredField("mLogics");
            logics.setAccessible(true);
            Field instance = MainApplicationLogic.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            for (Object logic : (List<?>) logics.get(app())) {
                if (logic instanceof MainApplicationLogic) {
                    instance.set(null, logic);
                }
            }
            Field prefs = MySharedPreference.class.getDeclaredField("sPreferences");
            prefs.setAccessible(true);
            prefs.set(null, null);
            MySharedPreference.init(app());
            Method reread = JacJni.class.getDeclaredMethod("setDefaultValue");
            reread.setAccessible(true);
            reread.invoke(JacJni.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Grants what the app asks for and opens the launcher activity, as tapping the app's icon
     * when the app is not running.
     */
    public static Activity launch() {
        newProcess();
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

    /** Taps the main screen's tab at the given position. */
    public static void tab(Activity main, int index) {
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(index).performClick();
        settle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void tap(Activity activity, int id) {
        View v = activity.findViewById(id);
        v.performClick();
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

    /** Taps a view of the dialog shown last. */
    public static void tapDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle();
    }
}
