package com.dratelor.guest.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.draneto.CloudSee.guest.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.guest.album.JVAlbumActivity;
import com.dratelor.guest.set.JVSetActivity;
import com.dratelor.login.JVLoginActivity;
import com.dratelor.login.JVLoginGuideActivity;
import com.dratelor.secret.JVAgentActivityTest;
import com.dratelor.secret.JVSecretActivityTest;
import com.dratelor.welcome.JVWelcomeActivity;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.LocalRouter;
import com.spinytech.macore.router.RouterRequest;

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
        Activity login = Screens.start();
        LocalRouter.getInstance(MaApplication.getMaApplication()).route(login,
                RouterRequest.obtain(login).provider("app").action("settings").data("operation", "logout"));
        Activity guide = Screens.next();
        assertTrue(guide instanceof JVLoginGuideActivity);
        Screens.tap(guide, R.id.btn_guest);
        assertTrue(guide.isFinishing());
        return shadowOf(Screens.app()).getNextStartedActivity();
    }

    private static Activity guestMain() throws Exception {
        return Screens.open(guestButton());
    }

    /** The rows of the device list as laid out on a phone screen (row 0 is the search entry). */
    private static RecyclerView list(Activity main) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void guestButtonOpensTheGuestListEmpty() throws Exception {
        Activity main = guestMain();
        assertTrue(main instanceof JVMainActivity);
        assertTrue(MySharedPreference.getBoolean("guest_login_state"));
        RecyclerView list = list(main);
        assertEquals(2, list.getChildCount());
        assertEquals(main.getString(R.string.device_list_empty), text(list.getChildAt(1), R.id.tv_tip));
        assertEquals(main.getString(R.string.login_visitor), text(main.getWindow().getDecorView(), R.id.username_textview));
    }

    @Test
    public void menuOpensAlbumAndSettings() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity main = guestMain();
        Screens.tap(main, R.id.left_btn);
        assertFalse(((SlideMenu) main.findViewById(R.id.left_slidemenu)).isMenuClose());
        ListView menu = main.findViewById(R.id.left_listview);
        menu.performItemClick(null, 0, 0);
        Activity album = Screens.next();
        assertTrue(album instanceof JVAlbumActivity);
        ListView kinds = album.findViewById(R.id.album_menu_listview);
        assertEquals(3, kinds.getAdapter().getCount());
        menu.performItemClick(null, 1, 1);
        assertTrue(Screens.next() instanceof JVSetActivity);
    }

    @Test
    public void logoutReturnsToTheGuideAndRestartToTheStart() throws Exception {
        Activity main = guestMain();
        Screens.tap(main, R.id.logout_button);
        assertTrue(main.isFinishing());
        assertFalse(MySharedPreference.getBoolean("guest_login_state"));
        Activity guide = Screens.next();
        assertTrue(guide instanceof JVLoginGuideActivity);

        // The system recreates the guest screen from saved state: the app starts again.
        Screens.tap(guide, R.id.btn_guest);
        Robolectric.buildActivity(JVMainActivity.class, shadowOf(Screens.app()).getNextStartedActivity())
                .setup().recreate();
        Activity welcome = Screens.next();
        assertTrue(welcome instanceof JVWelcomeActivity);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, welcome.getIntent().getFlags());
        Screens.idle(3500);
        assertTrue(Screens.next() instanceof JVLoginActivity);
    }

    @Test
    public void secretMenuCallsTheGuestModule() {
        JVAgentActivityTest.pick(JVSecretActivityTest.secret(), "test_call_guest");
        assertEquals("Hello Guest", ShadowToast.getTextOfLatestToast());
    }
}
