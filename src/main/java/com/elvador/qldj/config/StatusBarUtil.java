/*
 * The three public styles differ only in the system UI flags and bar colour they pass to one
 * shared routine, which does nothing below API 21.
 */
package com.elvador.qldj.config;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status-bar styles (API 21+; older systems keep their default bar). */
public class StatusBarUtil {
    /**
     * LAYOUT_FULLSCREEN lets content draw under the status bar; LAYOUT_STABLE keeps the reported
     * insets fixed while bars show or hide.
     */
    private static final int FULL = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    /** Immersive: content under a transparent bar, light icons. */
    public static void setTransparent(Activity activity) {
        set(activity, FULL, Color.TRANSPARENT);
    }

    /** Immersive: content under a transparent bar, dark icons. */
    public static void setTransparentBlack(Activity activity) {
        set(activity, FULL | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, Color.TRANSPARENT);
    }

    /** Content below a white bar with dark icons. */
    public static void setTransparentBlacks(Activity activity) {
        set(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, Color.WHITE);
    }

    private static void set(Activity activity, int flags, int color) {
        if (Build.VERSION.SDK_INT < 21) return;
        Window w = activity.getWindow();
        // The translucent flag would override the colour set below, so it is cleared first.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(color);
        // This replaces all earlier visibility flags on the decor view rather than adding to them.
        w.getDecorView().setSystemUiVisibility(flags);
    }
}
