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
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.guest.modularization.GuestApplicationLogic;
import com.dratelor.modularization.MainApplicationLogic;
import com.dratelor.request.JacJni;
import com.spinytech.macore.MaApplication;
import com.dratelor.welcome.JVWelcomeActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app the way a user does for the tests: starts it from the launcher, follows the
 * screens it opens, types and taps.
 */
public final class Screens {

    /** Screens opened here since the last launch that are not destroyed yet. */
    private static final List<ActivityController<? extends Activity>> sOpened = new ArrayList<>();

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
     * reading the stored account cache afresh, as its constructor does; the same for the guest
     * module, whose device list is read from its file again.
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
                if (logic instanceof GuestApplicationLogic) {
                    forget(GuestApplicationLogic.class, "mInstance").set(null, logic);
                }
            }
            forget(com.dratelor.guest.commons.MySharedPreference.class, "sPreferences");
            com.dratelor.guest.commons.MySharedPreference.init(app(), "GUEST");
            forget(DeviceUtil.class, "sDeviceList");
            forget(DeviceUtil.class, "mDevicesJsonFile");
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

    /** Sets a static field of the app to null and returns it. */
    private static Field forget(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
        return field;
    }

    /**
     * Grants what the app asks for and opens the launcher activity, as tapping the app's icon
     * when the app is not running.
     */
    public static Activity launch() {
        sOpened.clear();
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
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            sOpened.add(controller);
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the screen the app started last, or returns null when it started none. */
    public static Activity next() {
        settle();
        destroyFinished();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : open(intent);
    }

    /** Destroys the screens that finished, as the system does once they have left. */
    private static void destroyFinished() {
        for (Iterator<ActivityController<? extends Activity>> it = sOpened.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing()) {
                it.remove();
                controller.pause().stop().destroy();
            }
        }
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

    /** Hands the result of a screen that finished back to the screen that started it for one. */
    public static void result(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        settle();
    }
}
