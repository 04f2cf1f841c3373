/*
 * Robolectric tests of the live screen, opened from the in-progress row on the forecast odds tab,
 * checking the stream line, the line-up tab and the analysis tab, also after a recreation. The
 * unplayed field switches dataDir to data in which the two teams' earlier match has status "0"
 * instead of "2". The test that sets it stops the server first and starts it again after setting
 * it.
 */
package com.elvador.qldj.news;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elvador.qldj.R;
import com.elvador.qldj.activity.LiveActivity;
import com.elvador.qldj.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A live match's stream, line-up and analysis. */
public class LiveTest extends NewsScreens {
    private boolean unplayed;

    @Override
    protected File dataDir() throws Exception {
        // Unplayed: the teams' earlier match has not been played, so they have no win rate.
        return unplayed ? dataWith("\"teamB\":\"102\",\"beginTime\":\"-3d 19:00:00\",\"bo\":3,\"stage\":\"小组赛\",\"status\":\"2\"",
                "\"teamB\":\"102\",\"beginTime\":\"-3d 19:00:00\",\"bo\":3,\"stage\":\"小组赛\",\"status\":\"0\"") : new File("stubs/server");
    }

    private static Activity live() {
        MainActivity main = ForecastTest.oddsTab();
        // The in-progress label marks the live match; the climb to layout_bet reaches the row that
        // opens LiveActivity.
        View row = find(main.getWindow().getDecorView(), "进行中");
        while (row.getId() != R.id.layout_bet) row = (View) row.getParent();
        row.performClick();
        Activity live = next(main);
        assertEquals(LiveActivity.class, live.getClass());
        return live;
    }

    @Test
    public void aLiveMatchShowsItsStreamLineUpAndAnalysis() {
        Activity live = live();
        sees(live, "线路一");
        String url = shadowOf((WebView) live.findViewById(R.id.live_web)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/page/live?id=13"));

        TabLayout tabs = live.findViewById(R.id.tab_type);
        tabs.getTabAt(1).select();
        sees(live, "雷霆·A1");
        sees(live, "远征·B2");
        tabs.getTabAt(2).select();
        // From that earlier group match, the analysis shows 100.0% for one team and 0.0% for the
        // other.
        sees(live, "100.0%");
        String s = screen(live);
        assertTrue(s, s.contains("0.0%") && s.contains("国际邀请赛"));
    }

    @Test
    public void teamsWithoutAWinRateShowThatTheyHaveNoData() throws Exception {
        // The flag is set between the stop and the restart so that the restarted server serves the
        // unplayed data.
        stopServer();
        unplayed = true;
        startServer();
        Activity live = live();
        ((TabLayout) live.findViewById(R.id.tab_type)).getTabAt(2).select();
        sees(live, "暂无数据");
        assertEquals("暂无数据", ((TextView) live.findViewById(R.id.right_win)).getText().toString());
        // Besides the shared empty-data text, the right win rate and the left field each show
        // their own empty label.
        assertEquals("暂无", ((TextView) live.findViewById(R.id.left_text_td)).getText().toString());
    }

    @Test
    public void aRecreatedLiveScreenKeepsItsStreamLineUpAndAnalysis() {
        // A controller from the live screen's intent is set up so the activity can be recreated.
        ActivityController<LiveActivity> c = Robolectric.buildActivity(LiveActivity.class, live().getIntent()).setup();
        ((TabLayout) c.get().findViewById(R.id.tab_type)).getTabAt(1).select();
        sees(c.get(), "雷霆·A1");
        c.recreate();
        Activity live = c.get();
        sees(live, "雷霆·A1");
        sees(live, "100.0%");
        ((TabLayout) live.findViewById(R.id.tab_type)).getTabAt(0).select();
        sees(live, "线路一");
    }
}
