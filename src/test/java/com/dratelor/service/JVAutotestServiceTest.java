package com.dratelor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.bean.AutoTestEvent;
import com.dratelor.consts.AppConsts;
import com.dratelor.secret.JVAgentActivityTest;
import com.dratelor.secret.JVSecretActivityTest;

import java.io.File;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class JVAutotestServiceTest {

    @Test
    public void autoTestLogsConnectionsAndShowsThemOverTheApp() throws Exception {
        android.app.Activity secret = JVSecretActivityTest.secret();
        JVAgentActivityTest.pick(secret, "app_autotest_connect");
        JVAgentActivityTest.pick(secret, "app_autotest_float");
        assertTrue(MySharedPreference.getBoolean("JV_AUTOTEST_CONNECT") && MySharedPreference.getBoolean("JV_AUTOTEST_FLOAT"));

        File log = new File(AppConsts.APP_TEST_AUTO, DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()) + ".txt");
        log.delete();
        // A connection starts, as the player reports it to the main screen.
        AutoTestEvent start = new AutoTestEvent(AutoTestEvent.AUTOTEST_GET_CONNECT);
        start.setExtra(1);
        start.setMsg("A361");
        EventBus.getDefault().post(start);
        Screens.settle();

        // (Main screens of earlier tests in this JVM may still listen and log the same line.)
        String line = Files.readAllLines(log.toPath()).get(0);
        assertTrue(line, line.startsWith("==============开始第1次连接===============:A361"));

        Intent overlay = shadowOf(Screens.app()).getNextStartedService();
        while (!JVAutotestService.class.getName().equals(overlay.getComponent().getClassName())) {
            overlay = shadowOf(Screens.app()).getNextStartedService();
        }
        Robolectric.buildService(JVAutotestService.class, overlay).create().startCommand(0, 1);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(line, ((TextView) shown.findViewById(R.id.autotest_infos)).getText().toString().trim());
        shown.findViewById(R.id.autotest_sure).performClick();
        assertFalse(shown.isShowing());
    }
}
