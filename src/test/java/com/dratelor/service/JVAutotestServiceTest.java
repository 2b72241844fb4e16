package com.dratelor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.consts.AppConsts;
import com.dratelor.play.ui.JVPlayActivity;
import com.dratelor.secret.JVAgentActivityTest;
import com.dratelor.secret.JVSecretActivityTest;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class JVAutotestServiceTest {

    @Test
    public void autoConnectTestConnectsItsCountAndSumsUp() throws Exception {
        // On Wi-Fi no mobile-data prompt stands between the device tap and its live screen.
        Screens.wifi();
        Activity secret = JVSecretActivityTest.secret();
        // Turns on the connect test and its floating window, then opens the count dialog.
        JVAgentActivityTest.pick(secret, "app_autotest_connect");
        JVAgentActivityTest.pick(secret, "app_autotest_float");
        JVAgentActivityTest.pick(secret, "app_test_count");
        ((EditText) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_content)).getChildAt(0)).setText("2");
        Screens.tapDialog(R.id.btn_positive);
        assertTrue(MySharedPreference.getBoolean("JV_AUTOTEST_CONNECT"));
        File log = new File(AppConsts.APP_TEST_AUTO, DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()) + ".txt");
        // Today's log is removed so that its first line comes from this run.
        log.delete();
        // Leaves the secret menu and the about screen, then shows the device list.
        Screens.back();
        Activity main = Screens.back();
        Screens.tab(main, 0);

        // A tap on the camera starts the run; the main screen opens it again for the second round.
        Screens.deviceRow(main, "Front door").performClick();
        for (int round = 0; round < 2; round++) {
            Activity live = Screens.next();
            assertTrue(live instanceof JVPlayActivity);
            // Each round's live screen closes itself when its connection ends. Twenty settles
            // bound the wait.
            for (int i = 0; i < 20 && !live.isFinishing(); i++) {
                Screens.settle();
            }
            assertTrue(live.isFinishing());
        }
        Dialog summary = ShadowDialog.getLatestDialog();
        assertTrue(summary.isShowing());
        assertTrue(Screens.shows(summary.getWindow().getDecorView(), "连接测试结束"));
        String result = ((TextView) summary.findViewById(R.id.tv_message)).getText().toString().strip();
        // The count of 2 gives two connects, two pictures and two disconnects.
        assertTrue(result, result.startsWith("共连接2次\n成功出图2次\n"));
        assertTrue(result, result.contains("断开连接2次"));
        // The switch turns itself off once the run ends.
        assertFalse(MySharedPreference.getBoolean("JV_AUTOTEST_CONNECT"));

        List<String> lines = Files.readAllLines(log.toPath());
        assertTrue(lines.get(0), lines.get(0).startsWith("==============开始第1次连接===============:A361_1"));
        assertTrue(lines.toString(), lines.stream().anyMatch(l -> l.startsWith("收到I帧，开始出图")));
        assertTrue(lines.toString(), lines.stream().anyMatch(l -> l.startsWith("==============开始第2次连接")));
        // The summary shown in the dialog is also written to the log.
        assertTrue(lines.toString(), String.join("\n", lines).contains(result));

        // Each line also goes to the window over the app.
        Intent overlay = shadowOf(Screens.app()).getNextStartedService();
        // Other services are started too, so this skips to the overlay's intent.
        while (!JVAutotestService.class.getName().equals(overlay.getComponent().getClassName())) {
            overlay = shadowOf(Screens.app()).getNextStartedService();
        }
        // Robolectric only records a service start, so the service is built and run here by hand.
        Robolectric.buildService(JVAutotestService.class, overlay).create().startCommand(0, 1);
        Dialog shown = ShadowDialog.getLatestDialog();
        // The window shows the first log line.
        assertEquals(lines.get(0), ((TextView) shown.findViewById(R.id.autotest_infos)).getText().toString().trim());
        shown.findViewById(R.id.autotest_sure).performClick();
        assertFalse(shown.isShowing());
    }
}
