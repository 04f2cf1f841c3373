/*
 * Robolectric tests of the schedule tab: a league page with its games, bracket, teams and data
 * tabs and a team page, a league page rebuilt by recreation, and refresh and load-more on one
 * game's league list. dataDir puts two extra leagues, dated -100d and +65d, ahead of the stub's
 * list; they fall outside the months first shown, so only refresh and load-more can bring them
 * into view. Screens are reached by tapping texts and awaiting them with sees, and firstOf finds
 * the bracket WebView by its class.
 */
package com.elvador.qldj.news;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.elvador.qldj.R;
import com.elvador.qldj.activity.MainActivity;
import com.elvador.qldj.activity.MatchActivity;
import com.elvador.qldj.activity.TeamActivity;
import com.elvador.qldj.fragement.SelectMatchFragement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** League schedules by month, a league page and a team page. */
public class LeagueTest extends NewsScreens {
    @Override
    protected File dataDir() throws Exception {
        // data replaces the opening of the leagues array with the same opening followed by two
        // entries, so they come first in the array.
        return data("\"leagues\":[", "\"leagues\":[\n"
                + " {\"id\":\"23\",\"gameId\":\"2\",\"name\":\"往期联赛\",\"icon\":\"/img/league.png\",\"startDate\":\"-100d\",\"endDate\":\"-95d\"},\n"
                + " {\"id\":\"24\",\"gameId\":\"2\",\"name\":\"后续联赛\",\"icon\":\"/img/league.png\",\"startDate\":\"+65d\",\"endDate\":\"+70d\"},");
    }

    private static MainActivity scheduleTab() {
        MainActivity main = newsMain();
        main.findViewById(R.id.ll_match_container).performClick();
        sees(main, "职业巡回联赛");
        return main;
    }

    @Test
    public void aLeagueOpensItsGamesBracketTeamsAndDataAndATeamItsPlayersAndGames() throws Exception {
        MainActivity main = scheduleTab();
        tap(main, "国际邀请赛");
        Activity league = next(main);
        assertEquals(MatchActivity.class, league.getClass());
        sees(league, "精灵");
        // around narrows the tap to the RecyclerView that holds 精灵, so the team in the list is
        // tapped and not another 精灵 text on the page.
        tap(around(league.getWindow().getDecorView(), "精灵", RecyclerView.class), "精灵");
        Activity team = next(league);
        assertEquals(TeamActivity.class, team.getClass());
        sees(team, "精灵·A3");
        sees(team, "液态");
        sees(team, "BO1胜率");

        TabLayout tabs = league.findViewById(R.id.tab_type);
        tabs.getTabAt(1).select();
        waitUntil(() -> league.findViewById(R.id.view_pager) != null);
        WebView bracket = firstOf(league.getWindow().getDecorView(), WebView.class);
        String url = shadowOf(bracket).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/H5/Bracket?id=11"));
        // The bracket URL is fetched over HTTP to check the page the server serves, including the
        // 1 : 2 score line.
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("国际邀请赛 对阵表") && page.contains("精灵 1 : 2 液态"));
        }
        tabs.getTabAt(2).select();
        RecyclerView teams = league.findViewById(R.id.rl1);
        // The teams tab must list exactly 4 teams once its adapter is set.
        waitUntil(() -> teams.getAdapter() != null && rows(teams) == 4);
        tabs.getTabAt(3).select();
        sees(league, "暂无数据");
    }

    @Test
    public void aRecreatedLeagueKeepsItsGamesBracketAndTeams() {
        MainActivity main = scheduleTab();
        tap(main, "国际邀请赛");
        // A controller built from the same intent is used so that recreate can be called on it.
        ActivityController<MatchActivity> c = Robolectric.buildActivity(MatchActivity.class, next(main).getIntent()).setup();
        ((TabLayout) c.get().findViewById(R.id.tab_type)).getTabAt(1).select();
        sees(c.get(), "精灵");
        // recreate destroys and rebuilds the activity, and the games, the teams and the bracket
        // URL must all come back afterwards.
        c.recreate();
        Activity league = c.get();
        RecyclerView games = league.findViewById(R.id.lr1), teams = league.findViewById(R.id.rl1);
        waitUntil(() -> games.getAdapter() != null && rows(games) > 0);
        waitUntil(() -> teams.getAdapter() != null && rows(teams) == 4);
        String url = shadowOf(firstOf(league.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/H5/Bracket?id=11"));
    }

    @Test
    public void refreshPutsEarlierMonthsOnTopAndLoadMoreAppendsLaterOnes() {
        MainActivity main = scheduleTab();
        ((TabLayout) SelectMatchFragement.selectMatchFragement.getView().findViewById(R.id.tab_type)).getTabAt(2).select();
        sees(main, "春季职业联赛");
        SmartRefreshLayout lol = around(main.getWindow().getDecorView(), "春季职业联赛", SmartRefreshLayout.class);
        assertTrue(!texts(lol).contains("往期联赛") && !texts(lol).contains("后续联赛"));
        // Refresh is repeated until the earlier league shows, and load-more until the later one
        // does.
        until(() -> refresh(lol), () -> texts(lol).contains("往期联赛"));
        until(() -> loadMore(lol), () -> texts(lol).contains("后续联赛"));
        String s = texts(lol);
        // The order in the text puts the earlier league above the first-shown one and the later
        // league below it.
        assertTrue(s, s.indexOf("往期联赛") < s.indexOf("春季职业联赛") && s.indexOf("春季职业联赛") < s.indexOf("后续联赛"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T firstOf(View root, Class<T> kind) {
        // A depth-first, pre-order search: the root itself is checked first, then each child
        // subtree in order, and null comes back if no view matches.
        if (kind.isInstance(root)) return (T) root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T t = firstOf(((android.view.ViewGroup) root).getChildAt(i), kind);
                if (t != null) return t;
            }
        return null;
    }
}
