package com.dratelor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.main.JVMainActivity;
import com.dratelor.web.JVWebViewActivity;
import com.dratelor.welcome.JVWelcomeActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import standin.CameraNet;
import standin.ShadowJPushClient;

@RunWith(AppTestRunner.class)
public class WakeLockServiceTest {

    @Test
    public void alarmWhileTheAppIsClosedPostsANotificationThatOpensTheApp() {
        Activity main = Screens.login("demo", "demo1234");
        // Logging in starts WakeLockService first among the services.
        Intent started = shadowOf(Screens.app()).getNextStartedService();
        assertEquals(WakeLockService.class.getName(), started.getComponent().getClassName());
        // Robolectric records the start without running it, so it is run here.
        Robolectric.buildService(WakeLockService.class, started).create().startCommand(0, 1);
        // the user leaves the app, the system ends its main screen
        android.app.Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // Ending the main screen leaves the app closed, so the alarm becomes a notification.
        system.callActivityOnPause(main);
        system.callActivityOnStop(main);
        system.callActivityOnDestroy(main);

        // Raises an alarm on device B1234, channel 2. The text checked below ends with the device
        // name and channel.
        CameraNet.get().raiseAlarm("B1234", 2, 18, null);
        Screens.settle();

        NotificationManager nm = (NotificationManager) Screens.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The alarm notification is posted under the app_name resource id.
        Notification n = shadowOf(nm).getNotification(R.string.app_name);
        assertEquals(Screens.app().getString(R.string.offline_alarm_msg),
                n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
                .endsWith(" Garage-Channel 2: Person detected"));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        // The alarm notification opens the app through the welcome screen.
        assertEquals(JVWelcomeActivity.class.getName(), open.getComponent().getClassName());

        // a text push with a link: a notification whose start of the app carries the link
        ShadowJPushClient.push("demo", "{\"meth\":\"AdPush.PushText\",\"parm\":{\"title_noti\":"
                + "\"Cloud storage\",\"content_noti\":\"7 days for 9.9\",\"url\":\"offers.example\",\"login\":1}}");
        Screens.settle();
        Notification ad = null;
        // Several notifications are posted, so this one is found by its title.
        for (Notification each : shadowOf(nm).getAllNotifications()) {
            if ("Cloud storage".equals(String.valueOf(each.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                ad = each;
            }
        }
        open = shadowOf(ad.contentIntent).getSavedIntent();
        assertEquals(JVWelcomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://offers.example", open.getBundleExtra("extra").getString("url"));

        // tapped while the app still runs: the main screen, still logged in, and the page
        Screens.open(open);
        // The clock advances 3.5 s so the welcome screen can hand over to the main screen and then
        // the page.
        Screens.idle(3500);
        assertTrue(Screens.next() instanceof JVMainActivity);
        assertTrue(Screens.next() instanceof JVWebViewActivity);
    }
}
