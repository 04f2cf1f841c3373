// Stand-in replacement for the SlidingMenu library (com.jeremyfeinstein.slidingmenu), written from this app's calls.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * A FragmentActivity whose window holds a SlidingMenu from onCreate on: setContentView fills its
 * content frame and setBehindContentView its menu frame, so findViewById on the activity finds
 * the menu's views (and fragments can be put into them) right after setBehindContentView.
 */
public class SlidingFragmentActivity extends FragmentActivity {

    private SlidingMenu slidingMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slidingMenu = new SlidingMenu(this);
        super.setContentView(slidingMenu);
    }

    @Override
    public void setContentView(int layoutResID) {
        slidingMenu.getContent().removeAllViews();
        getLayoutInflater().inflate(layoutResID, slidingMenu.getContent(), true);
    }

    public void setBehindContentView(int layoutResID) {
        slidingMenu.getMenu().removeAllViews();
        getLayoutInflater().inflate(layoutResID, slidingMenu.getMenu(), true);
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }
}
