package com.dratelor.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.main.JVMainActivity;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.welcome.JVGuidActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import standin.MessageServer;

/**
 * In the Chinese locale the first start shows the guide screen, which login() steps past.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class JVUserCenterActivityWebTest {

    private static Activity login(String user, String pwd) {
        // This is a static flag, set before the first screen starts so that it and every screen
        // after it read true.
        OEMConsts.BOOLEAN_MAIN_DYNAMIC = true;
        Activity login = Screens.start();
        // The guide screen appears only on some starts, and its start button leads on to the login
        // screen.
        if (login instanceof JVGuidActivity) {
            Screens.tap(login, R.id.btn_start);
            login = Screens.next();
        }
        Screens.type(login, R.id.et_user, user);
        Screens.type(login, R.id.et_pwd, pwd);
        Screens.tap(login, R.id.btn_login);
        // The answer to the login comes later, so the next screen is polled up to ten times.
        for (int i = 0; i < 10; i++) {
            Activity next = Screens.next();
            if (next != null) {
                return next;
            }
        }
        // A null after ten empty tries makes the callers' instanceof asserts fail.
        return null;
    }

    /** The login message of a user new to the community asks for a nickname, which the server keeps. */
    @Test
    public void loginMessageAndNickname() {
        // User "empty" has no nickname yet, so login leads to the nickname screen rather than the
        // main one.
        Activity nickname = login("empty", "empty1234");
        assertTrue(nickname instanceof JVUserCenterNickNameActivity);
        ((EditText) nickname.findViewById(R.id.usercenter_nickname_input)).setText("新用户");
        Screens.tap(nickname, R.id.usercenter_nickname_sure);
        Activity main = null;
        for (int i = 0; i < 10 && main == null; i++) {
            main = Screens.next();
        }
        assertTrue(main instanceof JVMainActivity);
        assertEquals("新用户", MessageServer.get().users.get("empty").nickName);
    }

    /** A new head picture from the crop screen is uploaded and set as the user's avatar. */
    @Test
    public void avatarUpload() {
        Activity main = login("demo", "demo1234");
        Activity center = Screens.open(new Intent(main, JVUserCenterActivity.class));
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The crop screen is skipped: the activity is handed the cropped picture directly, under
        // CROP_IMAGE_RESULT_CODE with the "bitmap" extra.
        shadowOf(center).callOnActivityResult(JVUserCenterActivity.CROP_IMAGE_RESULT_CODE, Activity.RESULT_OK,
                new Intent().putExtra("bitmap", picture));
        // Several settle rounds give the upload and the avatar change that follows it time to
        // finish.
        for (int i = 0; i < 6; i++) {
            Screens.settle();
        }
        String avatar = MessageServer.get().users.get("demo").headPortrait;
        // The avatar must point into MessageServer.FILES. Stripping that prefix gives the stored
        // file's name, and the file must not be empty.
        assertTrue(avatar, avatar.startsWith(MessageServer.FILES));
        assertTrue(MessageServer.get().file(avatar.substring(MessageServer.FILES.length())).length > 0);
    }
}
