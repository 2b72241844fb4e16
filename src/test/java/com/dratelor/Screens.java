package com.dratelor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.OkhttpUtil;
import com.dratelor.commons.AppStateUtil;
import com.dratelor.commons.WiFiUtils;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.guest.modularization.GuestApplicationLogic;
import com.dratelor.main.JVMainActivity;
import com.dratelor.modularization.MainApplicationLogic;
import com.dratelor.request.JacJni;
import com.dratelor.request.RequestHandler;
import com.spinytech.macore.MaApplication;
import com.dratelor.welcome.JVWelcomeActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.Set;
import java.util.WeakHashMap;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.CameraNet;

/**
 * Drives the app the way a user does for the tests: starts it from the launcher, follows the
 * screens it opens, types and taps.
 */
public final class Screens {

    /** The screens opened by open(), the last one on top. */
    private static final Deque<ActivityController<? extends Activity>> sShown = new ArrayDeque<>();

    private Screens() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs main-looper tasks and delays for the given time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lets background work (requests, router actions) finish and its results reach the screens.
     * The app's clock moves on only once its web calls in flight have their replies (or failures):
     * a loaded machine slows the server, not the app's view of it.
     */
    public static void settle() {
        // Each of 20 rounds: a 25 ms pause, up to 1200 more of 25 ms (30 s) while web calls run,
        // closing a finished top screen, then 100 ms of main-looper time; one settle moves the
        // app's clock 2 s (20 × 100 ms).
        for (int i = 0; i < 20; i++) {
            pause(25);
            for (int wait = 0; wait < 1200 && webCalls() > 0; wait++) {
                pause(25);
            }
            closeFinishedTop();
            idle(100);
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Keeps the interrupt for the caller; the pause only ends early.
            Thread.currentThread().interrupt();
        }
    }

    /** The app's web calls (its one OkHttp client) that have not yet handed on their reply. */
    private static int webCalls() {
        try {
            Field client = OkhttpUtil.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            // Counts calls being executed; calls queued behind the dispatcher's limits are not
            // counted.
            return ((OkHttpClient) client.get(null)).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * What a new process of the app starts with, where this run keeps the app's statics between
     * launches and tests: this test's application logic as the instance (the app keeps the first
     * one it sees), the settings store opened on this test's files, the account SDK wrapper
     * reading the stored account cache afresh, as its constructor does, the Wi-Fi helper on this
     * app's Wi-Fi service, and the background
     * workers with no request in flight; the same for the guest module; the device lists of the
     * app and the guest module are read from their files again.
     */
    private static void newProcess() {
        try {
            Field logics = MaApplication.class.getDeclaredField("mLogics");
            logics.setAccessible(true);
            Field instance = MainApplicationLogic.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            // The main and guest logic singletons are pointed at the objects this test's
            // application created.
            for (Object logic : (List<?>) logics.get(app())) {
                if (logic instanceof MainApplicationLogic) {
                    instance.set(null, logic);
                }
                if (logic instanceof GuestApplicationLogic) {
                    forget(GuestApplicationLogic.class, "mInstance").set(null, logic);
                }
            }
            // The guest store is reopened under "GUEST" on this test's files.
            forget(com.dratelor.guest.commons.MySharedPreference.class, "sPreferences");
            com.dratelor.guest.commons.MySharedPreference.init(app(), "GUEST");
            forget(DeviceUtil.class, "sDeviceList");
            forget(DeviceUtil.class, "mDevicesJsonFile");
            forget(com.dratelor.commons.DeviceUtil.class, "sDeviceList");
            forget(com.dratelor.commons.DeviceUtil.class, "mDevicesJsonFile");
            Field prefs = MySharedPreference.class.getDeclaredField("sPreferences");
            prefs.setAccessible(true);
            prefs.set(null, null);
            MySharedPreference.init(app());
            // The account SDK's memory ends with the process: its next init starts from the cache.
            standin.AccountServer.get().release();
            // The private method the constructor runs, invoked again on the existing instance.
            Method reread = JacJni.class.getDeclaredMethod("setDefaultValue");
            reread.setAccessible(true);
            reread.invoke(JacJni.getInstance());
            // The play2 module's copy of the device list is fetched afresh by a new process.
            com.dratelor.play2.modularization.AppBridgeUtil.clearDevices();
            // Screens of earlier launches are never destroyed, so they stay registered on the
            // app-wide EventBus and would act on this launch's events too: a fresh bus drops them.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // Its worker threads and the requests in flight: a new pool, none in flight (work left
            // by an earlier test's screens may hold the old threads for ever).
            Field pool = BackgroundHandler.class.getDeclaredField("mThreadPool");
            pool.setAccessible(true);
            ((ExecutorService) pool.get(null)).shutdownNow();
            Method newPool = BackgroundHandler.class.getDeclaredMethod("createPool", int.class);
            newPool.setAccessible(true);
            Field count = BackgroundHandler.class.getDeclaredField("DEFAULT_THREAD_COUNT");
            count.setAccessible(true);
            // The new pool is built as the class builds its own, with its default thread count.
            pool.set(null, newPool.invoke(null, count.get(null)));
            for (String inFlight : new String[] {"mRequestNameList", "mRequestFutureMap"}) {
                Field f = RequestHandler.class.getDeclaredField(inFlight);
                f.setAccessible(true);
                Object value = f.get(null);
                // Each field holds a List or a Map; the collections are emptied in place, not
                // replaced.
                if (value instanceof List) {
                    ((List<?>) value).clear();
                } else {
                    ((Map<?, ?>) value).clear();
                }
            }
            // The play module's device list is loaded afresh, for the account then logged in.
            com.dratelor.play.modularization.AppBridgeUtil.clearDevices();
            // The Wi-Fi helper asks this app's Wi-Fi service (it keeps the one of the app it first saw).
            Field wifi = WiFiUtils.class.getDeclaredField("mWifiManager");
            wifi.setAccessible(true);
            // Set on the singleton, which outlives the application it first saw.
            wifi.set(WiFiUtils.getInstance(), app().getSystemService(WifiManager.class));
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
     * when the app is not running, on a phone whose shared storage is mounted with 2 GB free,
     * whose media player plays any sound (Robolectric's wants each sound described) and on which
     * this version's new-feature guide has been seen (its start button's AppStateUtil.setOpened).
     */
    public static Activity launch() {
        // Statics are reset before anything of the new launch reads them.
        newProcess();
        AppStateUtil.getInstance().setOpened();
        // The screens of an earlier launch belong to a process that is gone: the main screen's
        // three-minute timer (a thread of its own) ends with it.
        for (ActivityController<? extends Activity> shown : sShown) {
            if (shown.get() instanceof JVMainActivity) {
                ((JVMainActivity) shown.get()).stopTimer();
            }
        }
        // Earlier controllers are dropped without destroying their screens, as when a process
        // dies.
        sShown.clear();
        // Every source gets an empty MediaInfo, so no sound has to be described in advance.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 2^20 blocks in all, 2^19 free and available: 2^19 blocks of 4096 bytes give the 2 GB
        // free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);
        // MAIN with the LAUNCHER category is the intent a tap on the app's icon sends.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app(), JVWelcomeActivity.class);
        return open(intent);
    }

    public static Activity open(Intent intent) {
        try {
            // The intent must name its component; a class that does not exist fails as
            // IllegalStateException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup() takes the screen through create, start, resume and makes it visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            sShown.push(controller);
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the screen the app started last, or returns null when it started none. */
    public static Activity next() {
        // Settles first so the screens started by background work are already recorded.
        settle();
        destroyFinished();
        // getNextStartedActivity takes the intent out, so each started screen is opened once.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : open(intent);
    }

    /** Destroys the screens that finished, as the system does once they have left. */
    private static void destroyFinished() {
        for (Iterator<ActivityController<? extends Activity>> it = sShown.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing()) {
                // Removed through the iterator before it is destroyed, so the walk over sShown
                // goes on.
                it.remove();
                controller.pause().stop().destroy();
            }
        }
    }

    /**
     * When the screen on top finished (and opened no other screen, which next() opens), it leaves
     * and the screen under it comes back, gets its result if it asked for one, and is resumed again
     * (its onResume runs again, its fragments' too), so the callbacks reach it.
     */
    private static void closeFinishedTop() {
        // Stops while a started screen is pending: next() opens it and the finished screen under
        // it is left for destroyFinished.
        while (!sShown.isEmpty() && sShown.peek().get().isFinishing()
                && shadowOf(app()).peekNextStartedActivity() == null) {
            ActivityController<? extends Activity> top = sShown.pop();
            top.pause().stop().destroy();
            // A screen below that is finishing too stays for the next round of the loop.
            if (!sShown.isEmpty() && !sShown.peek().get().isFinishing()) {
                ActivityController<? extends Activity> below = sShown.peek();
                // The screen below was never paused when the top one opened over it; pausing it
                // first makes resume a real pause-resume cycle.
                below.pause();
                ShadowActivity shadow = shadowOf(below.get());
                ShadowActivity.IntentForResult asked = shadow.peekNextStartedActivityForResult();
                // A result goes back only when the screen asked for one with the closing screen's
                // component.
                if (asked != null && top.get().getComponentName().equals(asked.intent.getComponent())) {
                    shadow.receiveResult(asked.intent, shadowOf(top.get()).getResultCode(),
                            shadowOf(top.get()).getResultIntent());
                }
                below.resume();
            }
        }
    }

    /**
     * The back key on the screen on top (or the screen closing itself): when it closes, the screen
     * under it comes back (closeFinishedTop). Returns the screen then on top.
     */
    public static Activity back() {
        // At least one screen must be open; with none shown, peek() gives null and this throws.
        sShown.peek().get().onBackPressed();
        settle();
        // Null when the back key closed the last screen.
        return sShown.isEmpty() ? null : sShown.peek().get();
    }

    /** The phone is on Wi-Fi (Robolectric's default network is mobile data). */
    public static void wifi() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected Wi-Fi, type TYPE_WIFI, subtype 0, available.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * The phone is on the Wi-Fi network ssid; a scan finds it and the others (2.4 GHz, WPA2). Each
     * is "name" or "name:password"; the cameras around (CameraNet) join one with that password
     * (none: empty).
     */
    public static void wifi(String ssid, String... others) {
        wifi();
        WifiManager wifi = app().getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        // Cleared before network() adds the networks of this call, so cameras know only these.
        CameraNet.get().networks.clear();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(network(ssid));
        shadowOf(wifi).setConnectionInfo(info);
        List<ScanResult> scan = new ArrayList<>();
        // The joined network at -50 dBm on 2412 MHz (channel 1); the others weaker, at -60 dBm on
        // 2437 MHz (channel 6). BSSIDs are empty.
        scan.add(ShadowScanResult.newInstance(network(ssid), "", "[WPA2-PSK-CCMP]", -50, 2412));
        for (String other : others) {
            scan.add(ShadowScanResult.newInstance(network(other), "", "[WPA2-PSK-CCMP]", -60, 2437));
        }
        shadowOf(wifi).setScanResults(scan);
    }

    /** The name of a network "name[:password]", made known to the cameras with its password. */
    private static String network(String network) {
        // Splits at the first colon only: "home:a:b" is network "home" with password "a:b";
        // without a colon the password is "".
        String[] parts = network.split(":", 2);
        CameraNet.get().networks.put(parts[0], parts.length > 1 ? parts[1] : "");
        return parts[0];
    }

    /** Media players that meet a call in a wrong state with an error, as a device's do. */
    public static void mediaLikeDevice() {
        // Applies to players created from now on.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
    }

    private static ActivityController<? extends Activity> controller(Activity activity) {
        for (ActivityController<? extends Activity> controller : sShown) {
            // Matched by identity; only screens opened here are known.
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new IllegalStateException(activity + " was not opened here");
    }

    /** The screen goes to the background: the user opens another app (such as the Wi-Fi settings). */
    public static void toBackground(Activity activity) {
        controller(activity).pause().stop();
        settle();
    }

    /** The screen comes to the front again. */
    public static void toFront(Activity activity) {
        // The way back from toBackground's pause and stop: restart, start, resume.
        controller(activity).restart().start().resume();
        settle();
    }

    /** Waits out the welcome screen and opens the screen it jumps to. */
    public static Activity start() {
        launch();
        // 3.5 s of main-looper time, on top of the 2 s launch() already settled.
        idle(3500);
        return next();
    }

    /** Taps the main screen's tab at the given position. */
    public static void tab(Activity main, int index) {
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(index).performClick();
        settle();
    }

    /**
     * No settle: setting the text starts no work; the tap that follows settles.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void tap(Activity activity, int id) {
        View v = activity.findViewById(id);
        v.performClick();
        settle();
    }

    /** The row of the device tab's list (main screen) that shows the device's name, or null. */
    public static View deviceRow(Activity main, String name) {
        RecyclerView list = main.findViewById(R.id.rv_device_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling makes the list bind position i; the 50 ms idle lets it lay the row out
            // before the holder is read.
            list.scrollToPosition(i);
            idle(50);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView shown = row.findViewById(R.id.tv_name);
            if (shown != null && name.contentEquals(shown.getText())) {
                return row;
            }
        }
        return null;
    }

    /** The row at position of the list (RecyclerView) listId under root, laid out as on a phone screen. */
    public static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // 720 px wide exactly and at most 1280 high; children exist only for the rows that fit,
        // and without scrolling position 0 is the first.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.getChildAt(position);
    }

    /** Whether a shown text view under root (a screen's or dialog's window) reads text. */
    public static boolean shows(View root, String text) {
        // A hidden or gone view hides its whole subtree.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The whole text must match exactly.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** From the start through the login screen with the given account; returns the next screen. */
    public static Activity login(String user, String pwd) {
        Activity login = start();
        type(login, R.id.et_user, user);
        type(login, R.id.et_pwd, pwd);
        tap(login, R.id.btn_login);
        return next();
    }

    /**
     * Weak keys: a holder of a dropped screen can be collected; each holder gets its callbacks
     * once only.
     */
    private static final Set<SurfaceHolder> sSurfaces = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Gives each shown SurfaceView of the screen its surface, as the window system does once the
     * screen is laid out (Robolectric leaves that to the test).
     */
    public static void showSurfaces(Activity activity) {
        showSurfaces(activity.getWindow().getDecorView());
        settle();
    }

    private static void showSurfaces(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) v).getFakeSurfaceHolder();
            if (sSurfaces.add(holder)) {
                // Iterates over a copy, as a callback may add or remove callbacks.
                for (SurfaceHolder.Callback c : new ArrayList<>(holder.getCallbacks())) {
                    c.surfaceCreated(holder);
                    // Reports the view's current size, 0 × 0 if it has not been laid out.
                    c.surfaceChanged(holder, PixelFormat.RGBA_8888, v.getWidth(), v.getHeight());
                }
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                showSurfaces(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Taps a view of the dialog shown last. */
    public static void tapDialog(int id) {
        // The dialog must hold a view with that id; otherwise the tap throws.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle();
    }

}
