/*
 * Tests the guest mode of the app, from the login guide's guest button to the device list, album,
 * settings and logout. guestButton() routes a logout to reach the guide and returns the intent its
 * guest button starts. guestMain() clears the guest folder and opens that intent. row(), add() and
 * stored() are shared with the guest add-device tests, which read the list, add by number and
 * parse devices.json. The folder under AppConsts.APP_PATH is static and survives between tests, so
 * every test that needs a fresh list goes through guestMain().
 */
package com.dratelor.guest.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.guest.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.commons.FileUtil;
import com.dratelor.guest.album.JVAlbumActivity;
import com.dratelor.guest.album.JVAlbumShowCaptureActivity;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.guest.consts.AppConsts;
import com.dratelor.guest.set.JVSetActivity;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play.ui.JVPlayActivity;
import com.dratelor.login.JVLoginGuideActivity;
import com.dratelor.secret.JVAgentActivityTest;
import com.dratelor.secret.JVSecretActivityTest;
import com.dratelor.welcome.JVWelcomeActivity;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.LocalRouter;
import com.spinytech.macore.router.RouterRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class JVMainActivityTest {

    /**
     * The login guide as the app opens it (the guest module's logout: app/settings op=logout, here
     * from the login screen, as no screen from the start leads there), and its guest button.
     */
    private static Intent guestButton() throws Exception {
        // The app opens on the login screen, which serves as the context for the routed request.
        Activity login = Screens.start();
        // The router's settings action with operation logout brings up the login guide.
        LocalRouter.getInstance(MaApplication.getMaApplication()).route(login,
                RouterRequest.obtain(login).provider("app").action("settings").data("operation", "logout"));
        Activity guide = Screens.next();
        assertTrue(guide instanceof JVLoginGuideActivity);
        Screens.tap(guide, R.id.btn_guest);
        assertTrue(guide.isFinishing());
        // Returns the intent, not an activity, so each caller opens it the way it needs.
        return shadowOf(Screens.app()).getNextStartedActivity();
    }

    /**
     * The guest main screen from the guide's button. The guest module's folder is a static path
     * that outlives a test: it starts empty, as on a newly installed app.
     */
    public static Activity guestMain() throws Exception {
        // Removes devices and captures left by earlier tests, as the path is static.
        FileUtil.deleteFile(new File(AppConsts.APP_PATH));
        return Screens.open(guestButton());
    }

    /** The row of the device list at the position (row 0 is the search entry). */
    public static View row(Activity main, int position) {
        // Rows come from the main list's RecyclerView; position 0 is the search entry, so devices
        // start at 1.
        return Screens.row(main.getWindow().getDecorView(), R.id.recycler_view, position);
    }

    /** Adds the device by its number from the list's add button, with the camera's password. */
    public static void add(Activity main, String number, String pwd) {
        Screens.tap(main, R.id.right_btn);
        Activity add = Screens.next();
        Screens.type(add, R.id.et_add_device, number);
        Screens.tap(add, R.id.btn_add);
        Activity line = Screens.next();
        Screens.type(line, R.id.yst_password_edit, pwd);
        Screens.tap(line, R.id.add_device_btn);
        // Both the password page and the add page close, leaving the main list on top.
        assertTrue(line.isFinishing() && add.isFinishing());
    }

    /** The devices kept in the guest's own devices.json. */
    public static JSONArray stored() throws Exception {
        // The guest's device list is kept as JSON in devices.json under AppConsts.FILE_DEVICELIST.
        File file = new File(AppConsts.FILE_DEVICELIST, "devices.json");
        // The whole file is read as UTF-8 and parsed as one array, one object per device.
        return JSON.parseArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void guestButtonOpensTheGuestListEmpty() throws Exception {
        Activity main = guestMain();
        assertTrue(main instanceof JVMainActivity);
        assertTrue(MySharedPreference.getBoolean("guest_login_state"));
        // With no devices, row 1 holds the empty-list tip, not a device card.
        assertEquals(main.getString(R.string.device_list_empty), text(row(main, 1), R.id.tv_tip));
        // Two items: the search entry and the empty tip.
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The user name shows the visitor label while logged in as a guest.
        assertEquals(main.getString(R.string.login_visitor), text(main.getWindow().getDecorView(), R.id.username_textview));
    }

    @Test
    public void deviceAddedByNumberIsListedAndPlaysInTheGuestModule() throws Exception {
        Screens.wifi();
        Activity main = guestMain();
        // The number is typed in lower case; the list and the file hold it as "A361".
        add(main, "a361", "123456");
        View row = row(main, 1);
        assertEquals("A361", text(row, R.id.tv_name));
        JSONObject device = stored().getJSONObject(0);
        assertEquals("A361", device.getString("guid"));
        assertEquals("123456", device.getString("pwd"));
        // The device is stored with one channel.
        assertEquals(1, device.getJSONArray("chns").size());

        row.findViewById(R.id.card).performClick();
        Screens.settle();
        Intent play = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(JVPlayActivity.class.getName(), play.getComponent().getClassName());
        // Index 0 is A361's place in the stored list; -1 would show that the extra is missing.
        assertEquals(0, play.getIntExtra("deviceIndex", -1));
        // The play screen is told the request came from the guest module.
        assertEquals("guest", PlaySettings.getInstance().getRequestModule());
    }

    @Test
    public void deviceIsEditedAndDeleted() throws Exception {
        // On mobile data the channel count comes from the device instead of the LAN search.
        Activity main = guestMain();
        // No Wi-Fi is set in this test, unlike the number test above.
        add(main, "A361", "123456");
        row(main, 1).findViewById(R.id.iv_edit).performClick();
        Activity edit = Screens.next();
        assertTrue(edit instanceof JVEditDeviceActivity);
        Screens.type(edit, R.id.et_nickname, "Porch");
        Screens.tap(edit, R.id.btn_save);
        assertEquals(edit.getString(R.string.dev_save_success), ShadowToast.getTextOfLatestToast());
        // Going back from the edit page lands on the main list, which already shows the new name.
        assertEquals(main, Screens.back());
        assertEquals("Porch", text(row(main, 1), R.id.tv_name));
        assertEquals("Porch", stored().getJSONObject(0).getString("nickname"));

        row(main, 1).findViewById(R.id.iv_del).performClick();
        // Deleting asks first; the positive button confirms it.
        Screens.tapDialog(R.id.btn_positive);
        assertEquals(main.getString(R.string.device_list_empty), text(row(main, 1), R.id.tv_tip));
        // The file remains, now holding an empty array.
        assertEquals(0, stored().size());
    }

    @Test
    public void joiningWifiFindsTheDeviceOnTheLan() throws Exception {
        Activity main = guestMain();
        add(main, "A361", "123456");
        // Without Wi-Fi the device has no LAN address yet.
        assertNull(DeviceUtil.getDeviceByFullNo("A361").getIp());
        Screens.wifi();
        // The connectivity broadcast makes the main screen react to the new Wi-Fi.
        main.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // The first settle handles the broadcast and starts the LAN search.
        Screens.settle();
        // The LAN search ends after its time (2 s).
        Screens.settle();
        Device device = DeviceUtil.getDeviceByFullNo("A361");
        assertEquals("127.0.0.11:9101", device.getIp() + ":" + device.getPort());
    }

    @Test
    public void menuOpensAlbumAndSettings() throws Exception {
        // The album needs mounted external storage to open.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity main = guestMain();
        Screens.tap(main, R.id.left_btn);
        // The left button opens the slide menu.
        assertFalse(((SlideMenu) main.findViewById(R.id.left_slidemenu)).isMenuClose());
        ListView menu = main.findViewById(R.id.left_listview);
        menu.performItemClick(null, 0, 0);
        Activity album = Screens.next();
        assertTrue(album instanceof JVAlbumActivity);
        ListView kinds = album.findViewById(R.id.album_menu_listview);
        // The album offers three kinds of media.
        assertEquals(3, kinds.getAdapter().getCount());
        // The menu stays clickable on the main screen; item 1 opens settings.
        menu.performItemClick(null, 1, 1);
        assertTrue(Screens.next() instanceof JVSetActivity);
    }

    /** Opening the captures again reuses the thumbnail loaders instead of adding threads. */
    @Test
    public void capturesOpenedAgainAddNoThumbnailThreads() throws Exception {
        Activity main = guestMain();
        // Captures are grouped in folders named by date under AppConsts.CAPTURE_PATH.
        File day = new File(AppConsts.CAPTURE_PATH, "2024-05-01");
        // mkdirs returns true only if the folder was created here, so the test starts with a new
        // folder.
        assertTrue(day.mkdirs());
        for (int i = 0; i < 5; i++) {
            // Five 64 by 48 PNG files named after A361 are written into the folder.
            try (OutputStream os = new FileOutputStream(new File(day, "A361_" + i + ".png"))) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
            }
        }
        Screens.tap(main, R.id.left_btn);
        ((ListView) main.findViewById(R.id.left_listview)).performItemClick(null, 0, 0);
        ((ListView) Screens.next().findViewById(R.id.album_menu_listview)).performItemClick(null, 0, 0);
        // Menu item 0 then album kind 0 lead to the list of capture folders.
        Activity list = Screens.next();
        ListView folders = list.findViewById(R.id.album_menu_listview);
        folders.performItemClick(null, 0, 0);
        // Folder 0 opens the thumbnail grid of its captures.
        GridView grid = Screens.next().findViewById(R.id.album_capture_show);
        // Scrolled through, each of the 5 thumbnails loads: all the loaders have started.
        for (int i = 0; i < 5; i++) {
            // Selecting each position scrolls it into view so its thumbnail is loaded.
            grid.setSelection(i);
            Screens.settle();
        }
        // The pool threads alive after the first opening, loaders included.
        Set<String> loaders = poolThreads();
        assertEquals(list, Screens.back());
        // The same folder is opened a second time.
        folders.performItemClick(null, 0, 0);
        assertTrue(Screens.next() instanceof JVAlbumShowCaptureActivity);
        Set<String> added = poolThreads();
        // Only thread names that were not there after the first opening remain.
        added.removeAll(loaders);
        assertEquals(Collections.emptySet(), added);
    }

    /** The threads of the pools made with the JDK's default names ("pool-1-thread-1"). */
    private static Set<String> poolThreads() {
        // Matches the names "pool-N-thread-M" that the JDK's default thread factory gives pool
        // threads.
        return Thread.getAllStackTraces().keySet().stream().map(Thread::getName)
                .filter(name -> name.matches("pool-\\d+-thread-\\d+")).collect(Collectors.toSet());
    }

    @Test
    public void logoutReturnsToTheGuideAndARestartToTheGuestList() throws Exception {
        Activity main = guestMain();
        // Logging out closes the main screen and clears the guest login flag.
        Screens.tap(main, R.id.logout_button);
        assertTrue(main.isFinishing());
        assertFalse(MySharedPreference.getBoolean("guest_login_state"));
        Activity guide = Screens.next();
        assertTrue(guide instanceof JVLoginGuideActivity);

        // The system recreates the guest screen from saved state: the app starts again, as a guest.
        Screens.tap(guide, R.id.btn_guest);
        // A real activity built from the started intent is recreated, the way the system restores
        // it from saved state.
        Robolectric.buildActivity(JVMainActivity.class, shadowOf(Screens.app()).getNextStartedActivity())
                .setup().recreate();
        Activity welcome = Screens.next();
        assertTrue(welcome instanceof JVWelcomeActivity);
        // The welcome screen starts as a new task that clears the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, welcome.getIntent().getFlags());
        // After 3.5 seconds the welcome screen has finished and handed over to the guest list.
        Screens.idle(3500);
        assertTrue(welcome.isFinishing());
        assertTrue(Screens.next() instanceof JVMainActivity);
    }

    @Test
    public void theAppStartsAgainOnTheGuestList() throws Exception {
        add(guestMain(), "A361", "123456");
        // A fresh start goes straight to the guest list, which shows the stored device.
        Activity main = Screens.start();
        assertTrue(main instanceof JVMainActivity);
        assertEquals("A361", text(row(main, 1), R.id.tv_name));
    }

    @Test
    public void secretMenuCallsTheGuestModule() {
        // The secret menu's guest entry calls into the guest module, which answers with a toast.
        JVAgentActivityTest.pick(JVSecretActivityTest.secret(), "test_call_guest");
        assertEquals("Hello Guest", ShadowToast.getTextOfLatestToast());
    }
}
