/*
 * Drives the sound-wave Wi-Fi set-up of the account app end to end under Robolectric, from login
 * through the Wi-Fi page, sending the wave, searching and adding. wave() and sendAndSearch() share
 * the steps both tests need and must be called in that order, with the password typed and
 * confirmed in between. Frame is a Canvas that mirrors the canvas save stack with its own stack of
 * rotation sums. radarMiddleStandsStill() uses it to check that the radar's last bitmap is drawn
 * with no rotation in effect, and the smart-link test reuses that check.
 */
package com.dratelor.adddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import java.util.ArrayDeque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.CameraNet;

@RunWith(AppTestRunner.class)
public class JVAddWifiDeviceActivityTest {

    /** The demo account's sound-wave set-up on the phone's network Home, at its Wi-Fi page. */
    private static Activity wave() {
        // The phone joins network Home before login, so the Wi-Fi page can fill in that network's
        // name, which the first test reads back as "Home".
        Screens.wifi("Home:home-pass");
        Screens.mediaLikeDevice();
        Activity main = Screens.login("demo", "demo1234");
        Screens.tap(main, R.id.right_btn);
        Activity add = Screens.next();
        Screens.tap(add, R.id.mode_wave);
        Activity wave = Screens.next();
        Screens.tap(wave, R.id.btn_next);
        return wave;
    }

    /** The sound wave is sent (its page waits for it), then the search for the cameras begins. */
    private static void sendAndSearch(Activity wave) {
        Screens.tap(wave, R.id.iv_wave_send);
        // Three seconds of idle time let the sending run out; the next button is enabled only
        // after that, as the next line checks.
        Screens.idle(3000);
        assertTrue(wave.findViewById(R.id.btn_next).isEnabled());
        Screens.tap(wave, R.id.btn_next);
        Screens.tapDialog(R.id.btn_positive);
    }

    /** Keeps the turn of the canvas at the last bitmap drawn at a point, as the radar draws them. */
    private static final class Frame extends Canvas {
        /**
         * One entry is pushed per save(), so the stack holds the rotation sum that each later
         * restore brings back.
         */
        private final ArrayDeque<Float> saved = new ArrayDeque<>();
        /**
         * Sum of the degrees passed to rotate since the matching save, that is, the rotation now
         * in effect.
         */
        private float turn;
        /**
         * Overwritten at every drawBitmap, so after a draw it holds the rotation of the last
         * bitmap drawn.
         */
        float pointTurn;

        Frame() {
            // The canvas needs a backing bitmap to draw into; 800 by 1600 pixels is enough for the
            // radar view.
            super(Bitmap.createBitmap(800, 1600, Bitmap.Config.ARGB_8888));
        }

        @Override
        public int save() {
            saved.push(turn);
            return super.save();
        }

        @Override
        public void restore() {
            turn = saved.pop();
            super.restore();
        }

        @Override
        public void restoreToCount(int count) {
            // A new canvas starts at save count 1, and each save() adds one entry, so the stack
            // holds count minus 1 entries. For example, after two saves (count 3)
            // restoreToCount(2) pops while the size is at least 2, which is once, leaving the turn
            // of the first save.
            while (saved.size() >= count) {
                turn = saved.pop();
            }
            super.restoreToCount(count);
        }

        @Override
        public void rotate(float degrees) {
            turn += degrees;
            super.rotate(degrees);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            // Records the rotation in effect when this bitmap is placed, before the real drawing.
            pointTurn = turn;
            super.drawBitmap(bitmap, left, top, paint);
        }
    }

    /** While the radar's sector turns, its middle icon, drawn last, stands still. */
    static void radarMiddleStandsStill(View radar) {
        Frame frame = new Frame();
        radar.draw(frame);
        // A second frame on the same canvas; the check below reads what its last bitmap recorded.
        radar.draw(frame);
        // A zero turn means every rotate made for the sector was restored before the middle icon
        // was drawn.
        assertEquals(0f, frame.pointTurn, 0f);
    }

    @Test
    public void aCameraThatHeardTheSoundWaveIsListedAndAdded() {
        Activity wave = wave();
        // The SSID field comes pre-filled with the phone's network, not typed by the test.
        assertEquals("Home", ((TextView) wave.findViewById(R.id.et_ssid)).getText().toString());
        Screens.type(wave, R.id.et_ssid_pwd, "home-pass");
        Screens.tap(wave, R.id.btn_next);
        // After the password step the next button stays disabled until the wave has been sent
        // (checked in sendAndSearch).
        assertFalse(wave.findViewById(R.id.btn_next).isEnabled());
        sendAndSearch(wave);
        radarMiddleStandsStill(wave.findViewById(R.id.search_view));
        Screens.tap(wave, R.id.btn_next);
        // The wave gave D100 the phone's network, so it is searchable before anything is added.
        assertEquals("Home", CameraNet.get().find("D100").ssid);

        // The first result row's own add button, not the page's next button, adds the camera.
        Screens.row(wave.getWindow().getDecorView(), R.id.rv_result, 0).findViewById(R.id.flyt_add).performClick();
        Screens.settle();
        assertEquals("Device added.", ShadowToast.getTextOfLatestToast());
        assertTrue(JVAddDeviceActivityTest.inAccount("D100"));
    }

    @Test
    public void aPrivateCameraIsAddedAtOnceAndTheSetUpEndsOnTheSuccessPage() {
        // F500, a private device, is switched on and waits for its Wi-Fi.
        CameraNet.get().find("F500").setup = true;
        Activity wave = wave();
        Screens.type(wave, R.id.et_ssid_pwd, "home-pass");
        Screens.tap(wave, R.id.btn_next);
        sendAndSearch(wave);
        // No add button is pressed here; settling lets the automatic add finish and the success
        // page show F500's number.
        Screens.settle();
        assertEquals("F500", ((TextView) wave.findViewById(R.id.tv_guid)).getText().toString());
        assertTrue(JVAddDeviceActivityTest.inAccount("F500"));
    }
}
