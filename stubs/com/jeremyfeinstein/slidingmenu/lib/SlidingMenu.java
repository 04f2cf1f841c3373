// Stand-in replacement for the SlidingMenu library (com.jeremyfeinstein.slidingmenu), written from this app's calls.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The activity's content with a menu panel (the "behind" view) that code opens and closes.
 * While the menu shows, it covers four fifths of the width on its side and the rest of the
 * content is dimmed (when fading is on); a tap on the dimmed part closes the menu. There are
 * no swipe gestures: the menu moves only when the app asks.
 */
public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int TOUCHMODE_NONE = 2;

    private final FrameLayout content;
    private final View fade;
    private final FrameLayout behind;
    private float fadeDegree = 0.33f;
    private boolean fadeEnabled = true;

    public SlidingMenu(Context context) {
        super(context);
        content = new FrameLayout(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fade = new View(context);
        fade.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        addView(fade, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        behind = new FrameLayout(context);
        behind.setClickable(true);
        int width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
        addView(behind, new LayoutParams(width, LayoutParams.MATCH_PARENT, Gravity.LEFT));
        show(false);
    }

    /** The frame that holds the activity's content view. */
    public FrameLayout getContent() {
        return content;
    }

    /** The frame that holds the menu (behind) view. */
    public FrameLayout getMenu() {
        return behind;
    }

    /** LEFT puts the menu on the left side; any other value puts it on the right. */
    public void setMode(int mode) {
        ((LayoutParams) behind.getLayoutParams()).gravity = mode == LEFT ? Gravity.LEFT : Gravity.RIGHT;
        behind.requestLayout();
    }

    /** Which swipes over the content open the menu; the stand-in opens it only from code. */
    public void setTouchModeAbove(int touchMode) {
    }

    /** How far the menu parallax-scrolls; the stand-in's menu does not scroll, it appears. */
    public void setBehindScrollScale(float scale) {
    }

    /** How dark the content gets while the menu shows (0 to 1). */
    public void setFadeDegree(float degree) {
        fadeDegree = degree;
        show(isMenuShowing());
    }

    public void setFadeEnabled(boolean enabled) {
        fadeEnabled = enabled;
        show(isMenuShowing());
    }

    public void showMenu() {
        show(true);
    }

    public void toggle() {
        show(!isMenuShowing());
    }

    public boolean isMenuShowing() {
        return behind.getVisibility() == VISIBLE;
    }

    private void show(boolean showing) {
        behind.setVisibility(showing ? VISIBLE : GONE);
        fade.setVisibility(showing ? VISIBLE : GONE);
        fade.setBackgroundColor(fadeEnabled ? Color.argb((int) (fadeDegree * 255), 0, 0, 0) : Color.TRANSPARENT);
    }
}
