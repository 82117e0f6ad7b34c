package com.zalrovan.suixingtong;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zalrovan.suixingtong.ui.activity.baseactivity.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches the app from its launcher activity under Robolectric, with
 * the backend and device stand-ins on 127.0.0.1, lets it settle, prints the screen it reached and
 * any toast, and writes a PNG of that screen. -Dphone and -Dpassword give a stored account.
 * Its name ends in no "Test": `mvn test` leaves it out unless -Dtest names it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppHarness {

    @Test
    public void launch() throws Exception {
        String phone = System.getProperty("phone", "");
        if (!phone.isEmpty()) {
            signIn(phone, System.getProperty("password", ""));
        }
        Activity screen = open(SplashActivity.class);
        Intent started;
        do {
            started = null;
            for (int i = 0; i < 100 && started == null; i++) {
                idle();
                Thread.sleep(30);
                started = shadowOf(screen).getNextStartedActivity();
            }
            if (started != null) {
                screen = open(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started);
            }
        } while (started != null);

        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screenshot", "target/screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("Picture: " + png);
    }
}
