package com.dratelor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.bean.Channel;
import com.dratelor.bean.Device;
import com.dratelor.commons.DeviceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.AccountServer;

@RunWith(AppTestRunner.class)
public class JVMainActivityVisitorTest {

    /** Keeps devices the way visitor mode does (LOCAL_DEVICE_LIST); a name per channel. */
    public static void visitorDevices(Device... devices) {
        // Releases any kept list first so only the devices given here are present.
        DeviceUtil.releaseDeviceList();
        MySharedPreference.putBoolean("is_visitor", true);
        for (Device d : devices) {
            DeviceUtil.addDevice_visitor("test", d);
        }
    }

    /**
     * Builds a device with user "admin" and channels numbered from 1 in argument order; "X", "Y"
     * give channel 1 "X" and channel 2 "Y".
     */
    public static Device device(String guid, String pwd, String name, String... channels) {
        Device d = new Device();
        d.setGuid(guid);
        d.setUser("admin");
        d.setPwd(pwd);
        d.setNickname(name);
        MyList<Channel> list = new MyList<>();
        for (int i = 0; i < channels.length; i++) {
            Channel c = new Channel();
            c.setChannel(i + 1);
            c.setChannelName(channels[i]);
            list.add(c);
        }
        d.setChannelList(list);
        return d;
    }

    /**
     * Depth-first search for a shown TextView with exactly this text; hidden views never match.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        // The instanceof check ends the loop at once for views that are not groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void localLoginShowsLocalDevicesAndRefusesAccountFeatures() {
        Activity login = Screens.start();
        // The devices are stored before local login is tapped, so the main screen lists them.
        visitorDevices(device("A361", "123456", "Porch", "Porch-1"));
        Screens.tap(login, R.id.ll_local_login);
        Activity main = Screens.next();
        assertTrue(((JVMainActivity) main).isVisitor());
        // Local login opens no server session.
        assertNull(AccountServer.get().session());
        assertTrue(shows(main.getWindow().getDecorView(), "Porch"));

        Screens.tab(main, 2);
        assertEquals(main.getString(R.string.not_logged_in),
                ((TextView) main.findViewById(R.id.usercenter_nickname_show)).getText().toString());
        // The profile picture is refused in visitor mode with a toast and starts no screen.
        Screens.tap(main, R.id.user_center_head_img);
        assertEquals(main.getString(R.string.guest_user_toast), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());
    }
}
