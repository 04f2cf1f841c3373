package com.elvador.qldj;

import android.app.Activity;

import org.junit.Test;

/**
 * The README's "start the app" command: launches SplashActivity in Robolectric against the
 * stand-in server (started here on this machine, its switches from stubs/server/data.json),
 * lets it route, and prints the screen it ends on and what that screen shows.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        Activity screen = next(startSplash());
        // Let the screen load its lists from the server.
        long end = System.currentTimeMillis() + 3000;
        waitUntil(() -> System.currentTimeMillis() > end);
        System.out.println("=== screen: " + screen.getClass().getName());
        System.out.println(texts(screen.getWindow().getDecorView()));
        String dialog = dialogTexts();
        if (!dialog.isEmpty()) System.out.println("=== dialog:\n" + dialog);
    }
}
