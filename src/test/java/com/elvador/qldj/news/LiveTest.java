/*
 * Drives a match in progress from the odds tab to LiveActivity. The row showing 进行中 is tapped. The
 * started activity must load a web page ending in /page/live?id=13 and show 线路一. Its second and
 * third tabs are then selected, and the test waits for their server-fed texts. Every check goes
 * through sees, because these screens fill in only as replies arrive.
 */
package com.elvador.qldj.news;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;

import com.elvador.qldj.R;
import com.elvador.qldj.activity.LiveActivity;
import com.elvador.qldj.activity.MainActivity;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A live match's stream, line-up and analysis. */
public class LiveTest extends NewsScreens {
    @Override
    protected File dataDir() {
        // Serves the stubs/server folder as it is, in place of the NewsScreens copy that turns
        // forecastSwitch from 1 to 0.
        return new File("stubs/server");
    }

    @Test
    public void aLiveMatchShowsItsStreamLineUpAndAnalysis() {
        MainActivity main = ForecastTest.oddsTab();
        View row = find(main.getWindow().getDecorView(), "进行中");
        while (row.getId() != R.id.layout_bet) row = (View) row.getParent();
        // The loop above climbs from the status text to the layout_bet row, which is the view
        // clicked here. Without such an ancestor the climb ends in an exception instead of a
        // readable failure.
        row.performClick();
        Activity live = next(main);
        assertEquals(LiveActivity.class, live.getClass());
        sees(live, "线路一");
        // The page is checked by the URL the WebView was last told to load, read from its
        // Robolectric shadow, since nothing is rendered in the test.
        String url = shadowOf((WebView) live.findViewById(R.id.live_web)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/page/live?id=13"));

        TabLayout tabs = live.findViewById(R.id.tab_type);
        tabs.getTabAt(1).select();
        sees(live, "雷霆·A1");
        sees(live, "远征·B2");
        tabs.getTabAt(2).select();
        sees(live, "100.0%");
        String s = screen(live);
        assertTrue(s, s.contains("0.0%") && s.contains("国际邀请赛"));
    }
}
