package com.dratelor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dratelor.welcome.JVWelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not a test: the suite runs *Test classes only). Robolectric, as the
 * app's host, creates the manifest's Application (OemApplication), then the launcher activity; the
 * user grants the permissions the app asks for; main-looper tasks and delays run; every screen
 * reached is drawn to target/screens/&lt;Activity&gt;.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any activity is built, so the screens' permission checks pass and no
        // request dialog blocks the walk.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, JVWelcomeActivity.class);
        // At most 10 screens, so screens that keep starting one another still end the run. The
        // walk also stops when a screen starts nothing.
        for (int screens = 0; intent != null && screens < 10; screens++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs posted tasks and delayed ones due within 5 seconds of the paused clock, so
            // timed hand-offs start their next screen here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            draw(activity);
            System.out.println("Start: reached " + type.getName());
            // Takes the next queued start off the queue, or null when none is left.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void draw(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // A decor view not yet laid out has zero size, and createBitmap rejects a zero width or
        // height.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A screen reached twice overwrites its earlier picture.
        File out = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}
