/*
 * Runs one full app start so its outcome can be read from the console. It launches SplashActivity
 * and waits until the splash either finishes or shows a dialog containing 隐私政策. If the splash is
 * still open, it taps that dialog's layout_sure. It then follows to the next activity and lets
 * three seconds pass. Last, it prints that activity's class name, the texts of its window and any
 * dialog texts.
 */
package com.elvador.qldj;

import android.app.Activity;

import com.elvador.qldj.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's "start the app" command: launches SplashActivity in Robolectric against the
 * stand-in server (started here on this machine, its switches from stubs/server/data.json),
 * lets it route (accepting the agreement dialog of a first news start, as a user taps it), and
 * prints the screen it ends on and what that screen shows.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        SplashActivity splash = startSplash();
        waitUntil(() -> splash.isFinishing() || dialogTexts().contains("隐私政策"));
        if (!splash.isFinishing()) {
            System.out.println("=== dialog on " + splash.getClass().getName() + ":\n" + dialogTexts());
            ShadowDialog.getLatestDialog().findViewById(R.id.layout_sure).performClick();
        }
        Activity screen = next(splash);
        // Let the screen load its lists from the server.
        long end = System.currentTimeMillis() + 3000;
        // The condition reads only the clock, so this waits out the three seconds through
        // waitUntil whatever the screen shows.
        waitUntil(() -> System.currentTimeMillis() > end);
        System.out.println("=== screen: " + screen.getClass().getName());
        System.out.println(texts(screen.getWindow().getDecorView()));
        String dialog = dialogTexts();
        if (!dialog.isEmpty()) System.out.println("=== dialog:\n" + dialog);
    }
}
