package com.dratelor.adddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.CameraNet;

@RunWith(AppTestRunner.class)
public class JVAddWifiDeviceActivityTest {

    @Test
    public void aCameraThatHeardTheSoundWaveIsListedAndAdded() {
        Screens.wifi("Home");
        Screens.mediaLikeDevice();
        Activity main = Screens.login("demo", "demo1234");
        Screens.tap(main, R.id.right_btn);
        Activity add = Screens.next();
        Screens.tap(add, R.id.mode_wave);
        Activity wave = Screens.next();

        Screens.tap(wave, R.id.btn_next);
        assertEquals("Home", ((TextView) wave.findViewById(R.id.et_ssid)).getText().toString());
        Screens.type(wave, R.id.et_ssid_pwd, "home-pass");
        Screens.tap(wave, R.id.btn_next);
        assertFalse(wave.findViewById(R.id.btn_next).isEnabled());
        Screens.tap(wave, R.id.iv_wave_send);
        Screens.idle(3000);
        assertTrue(wave.findViewById(R.id.btn_next).isEnabled());
        assertEquals("Home", CameraNet.get().find("D100").ssid);

        Screens.tap(wave, R.id.btn_next);
        Screens.tapDialog(R.id.btn_positive);
        Screens.tap(wave, R.id.btn_next);
        Screens.row(wave.getWindow().getDecorView(), R.id.rv_result, 0).findViewById(R.id.flyt_add).performClick();
        Screens.settle();
        assertEquals("Device added.", ShadowToast.getTextOfLatestToast());
        assertTrue(JVAddDeviceActivityTest.inAccount("D100"));
    }
}
