package com.dratelor.play.devsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TimePicker;

import com.draneto.CloudSee.play.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.play.view.CommonItem;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CameraNet;
import standin.DeviceSettings;

/** The alarm accessories of a V1 camera with alarm inputs (E200, the home account's "Hall"). */
@RunWith(AppTestRunner.class)
public class JVDevSettingsAlarmThirdActivityTest {

    /**
     * Opens Hall of the "home" account and walks Alarm, then Alarm accessories.
     */
    private static Activity accessories() {
        Activity settings = Settings.open(Screens.login("home", "home1234"), "Hall");
        return Settings.tap(Settings.tap(settings, "Alarm"), "Alarm accessories");
    }

    /**
     * Builds a fresh row from the adapter on each call, so a row must be fetched again after any
     * change rather than kept.
     */
    private static View row(Activity third, int position) {
        ListView list = third.findViewById(R.id.third_dev_listview);
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * The accessories as the camera holds them, in the camera's order.
     */
    private static List<Map<String, String>> sensors() {
        return DeviceSettings.state(CameraNet.get().find("E200")).sensors;
    }

    /** Sets the period of a sound's time row, in whole hours, on the time screen it opens. */
    private static void period(Activity sound, int row, int from, int to) {
        Screens.tap(sound, row);
        Activity time = Screens.next();
        pick(time, R.id.start_time, from);
        pick(time, R.id.end_time, to);
        Screens.back();
    }

    private static void pick(Activity time, int row, int hour) {
        Screens.tap(time, row);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup layout = (ViewGroup) picker.findViewById(android.R.id.custom);
        // The TimePicker sits two levels inside the dialog's custom frame.
        TimePicker clock = (TimePicker) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
        clock.setHour(hour);
        clock.setMinute(0);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }

    @Test
    public void accessoriesAreSwitchedLinkedAndDeleted() {
        Activity third = accessories();
        assertEquals(2, ((ListView) third.findViewById(R.id.third_dev_listview)).getAdapter().getCount());
        assertTrue(Screens.shows(row(third, 0), "Back door"));
        assertTrue(Screens.shows(row(third, 1), "Doorbell"));

        // Unchecking Back door disables it on the camera (enable = "0").
        row(third, 0).findViewById(R.id.alarm_checkbox).performClick();
        Screens.settle();
        assertEquals("0", sensors().get(0).get("enable"));
        // The move button links the accessory. The camera records this as ptz = "1".
        row(third, 0).findViewById(R.id.third_dev_move).performClick();
        Screens.settle();
        assertEquals(third.getString(R.string.bind_ptz_success), ShadowToast.getTextOfLatestToast());

        Activity alarm = Screens.back();
        third = Settings.tap(alarm, "Alarm accessories");
        // A disabled accessory is listed with safeguard state 0.
        assertEquals(0, ((ThirdAlarmDev) ((ListView) third.findViewById(R.id.third_dev_listview))
                .getAdapter().getItem(0)).getDevSafeguardState());
        // The camera kept the link and lists it with the accessory.
        assertEquals("1", sensors().get(0).get("ptz"));
        row(third, 0).findViewById(R.id.item_layout).performLongClick();
        Screens.settle();
        // The confirm dialog belongs to the customer module, hence that module's R.
        Screens.tapDialog(com.draneto.CloudSee.customer.R.id.btn_positive);
        assertEquals(third.getString(R.string.common_delete_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ListView) third.findViewById(R.id.third_dev_listview)).getAdapter().getCount());
        assertEquals(1, sensors().size());
    }

    @Test
    public void doorbellSoundIsSavedOnTheCamera() {
        Activity third = accessories();
        // For the doorbell, the checkbox opens its sound screen instead of switching it.
        row(third, 1).findViewById(R.id.alarm_checkbox).performClick();
        Activity sound = Screens.next();
        // The sound settings stay hidden until the doorbell is on.
        assertEquals(View.GONE, sound.findViewById(R.id.third_sound_set_layout).getVisibility());
        Screens.tap(sound, R.id.doorbell_switch);
        assertEquals("1", sensors().get(1).get("enable"));
        assertEquals(View.VISIBLE, sound.findViewById(R.id.third_sound_set_layout).getVisibility());

        // The custom switch sets dooralarm_voiceMode to "2".
        Screens.tap(sound, R.id.customize_switch);
        period(sound, R.id.welcome_time, 8, 12);
        period(sound, R.id.alarm_time, 12, 18);
        assertEquals("08:00-12:00", ((CommonItem) sound.findViewById(R.id.welcome_time)).getContentTextViewR().getText().toString());
        Screens.tap(sound, R.id.right_btn);
        assertEquals(sound.getString(R.string.str_save_succ), ShadowToast.getTextOfLatestToast());
        Map<String, String> camera = CameraNet.get().find("E200").settings;
        assertEquals("2", camera.get("dooralarm_voiceMode"));
        // Times are kept as seconds since midnight: 12:00 is 12 × 3600 = 43200, and 08:00 is 8 ×
        // 3600 = 28800.
        assertEquals("43200", camera.get("dooralarm_AstartTime"));
        assertEquals("28800", camera.get("dooralarm_WstartTime"));

        Screens.back();
        third = Settings.tap(Screens.back(), "Alarm accessories");
        // Once turned on, the doorbell is listed with safeguard state 1.
        assertEquals(1, ((ThirdAlarmDev) ((ListView) third.findViewById(R.id.third_dev_listview))
                .getAdapter().getItem(1)).getDevSafeguardState());
    }

    /** The vendor's page adds a door sensor; the name given next is kept by the camera. */
    @Test
    public void accessoryIsAddedFromTheVendorPage() throws Exception {
        Activity third = accessories();
        Screens.tap(third, R.id.add_new_dev_layout);
        WebView web = third.findViewById(R.id.adddevice_webview);
        // The page the screen loaded is fetched directly so its HTML can be searched for the link.
        URL page = new URL(shadowOf(web).getLastLoadedUrl());
        String html;
        try (InputStream in = page.openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Robolectric's WebView loads no page: a tap on the link goes to the screen's WebViewClient.
        Matcher link = Pattern.compile("<a href=\"([^\"]+)\">Door sensor</a>").matcher(html);
        assertTrue(html, link.find());
        // The link is resolved against the page address, as a browser would resolve it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new URL(page, link.group(1)).toString());
        Activity name = Screens.next();
        assertEquals(third.getString(R.string.bind_success), ShadowToast.getTextOfLatestToast());
        Screens.type(name, R.id.nickname_edittext, "Garage");
        Screens.tap(name, R.id.finish);

        // The new accessory heads the list but comes last on the camera, at index 2.
        assertEquals(3, ((ListView) third.findViewById(R.id.third_dev_listview)).getAdapter().getCount());
        assertTrue(Screens.shows(row(third, 0), "Garage"));
        assertEquals("Garage", sensors().get(2).get("name"));
        assertEquals("2", sensors().get(2).get("type"));
    }
}
