/*
 * Robolectric tests that drive the betting main screen through its today, all and finished match
 * fragments, the game filter pop-up, one tournament's match list and a match's odds screen. Each
 * test starts from main(), and the fragments are then read through their static instance fields,
 * so the screen has to be open before those fields are used. Taps go through performClick or the
 * row and tap helpers, and every load that finishes later is awaited with waitUntil before the
 * shown text or the next started activity is checked. The tab counts asserted, such as six today
 * and nine in all, depend on the match data behind the test.
 */
package com.elvador.qldj.bet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvador.qldj.R;
import com.elvador.qldj.newbet.activity.GetMatchListActivity;
import com.elvador.qldj.newbet.activity.MainActivity;
import com.elvador.qldj.newbet.activity.OddsListActivity;
import com.elvador.qldj.newbet.activity.WebActivity;
import com.elvador.qldj.newbet.fragement.ALLMatchFragement;
import com.elvador.qldj.newbet.fragement.FinishMatchFragement;
import com.elvador.qldj.newbet.fragement.TodayMatchFragement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing matches, one tournament's matches, a match's odds and its live stream. */
public class MatchesTest extends BetTest {

    @Test
    public void browseTodayAllAndFinishedFilterByGameAndPickADate() {
        MainActivity main = main();
        // The fragment is reached through its static field rather than through the activity's
        // fragment manager.
        View today = TodayMatchFragement.todayMatchFragement.getView();
        String shown = texts(today);
        // The banner, the notice ticker and today's rows of all three games; the tab counts them.
        assertTrue(shown, shown.contains("新人活动") && shown.contains("国际邀请赛小组赛今日开战"));
        assertTrue(shown.contains("春季职业联赛") && shown.contains("大师邀请赛"));
        // The tab label and its count come out as adjacent lines of the screen text, so
        // "今日赛事\n6\n" means the today tab reports six matches.
        assertTrue(shown(main).contains("今日赛事\n6\n"));
        // The activity pop-up shows once; its picture opens the activity page.
        Dialog popup = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.dialog_centre) != null).findFirst().get();
        popup.findViewById(R.id.icon_centre).performClick();
        assertEquals(WebActivity.class, next(main).getClass());
        // The ticker opens the notice list.
        today.findViewById(R.id.notice).performClick();
        waitUntil(() -> dialogTexts().contains("国际邀请赛小组赛今日开战"));

        // Filter: LOL alone, then the "All" entry again.
        main.findViewById(R.id.layout_select_game).performClick();
        // The game filter is a PopupWindow, taken as the latest one the application shadow
        // recorded, and its content is laid out before its rows are searched.
        PopupWindow games = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        layout(games.getContentView());
        tap(row(games.getContentView(), "LOL"));
        layout(games.getContentView());
        // Tapping a row only picks it; the choice is applied after the pop-up's own select view is
        // clicked, which is why the list is awaited only after that click.
        games.getContentView().findViewById(R.id.layout_select_game).performClick();
        View rows = today.findViewById(R.id.lr1);
        waitUntil(() -> !texts(rows).contains("国际邀请赛") && texts(rows).contains("春季职业联赛"));
        // With LOL alone, the today count drops from 6 to 2.
        assertTrue(shown(main).contains("今日赛事\n2\n"));
        main.findViewById(R.id.layout_select_game).performClick();
        games = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        layout(games.getContentView());
        tap(row(games.getContentView(), "全部"));
        games.getContentView().findViewById(R.id.layout_select_game).performClick();
        waitUntil(() -> texts(rows).contains("国际邀请赛") && texts(rows).contains("大师邀请赛"));

        // All matches, by date: the date list picks tomorrow.
        View all = ALLMatchFragement.allMatchFragement.getView();
        waitUntil(() -> texts(all).contains("星辰") && shown(main).contains("全部赛事\n9\n"));
        TextView date = all.findViewById(R.id.text_date);
        String first = date.getText().toString();
        date.performClick();
        View dates = ShadowDialog.getLatestDialog().findViewById(R.id.lr1);
        layout(dates);
        // Tomorrow is now plus 86400000 ms (24 hours), formatted as yyyy-MM-dd in the JVM's
        // default zone, which is the same text the date rows show.
        String tomorrow = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86400000L));
        tap(row(dates, tomorrow));
        assertEquals(tomorrow, date.getText().toString());
        // The date has to differ from the first value, so a match here cannot come from the
        // default date alone.
        assertFalse(first.equals(tomorrow));

        // Finished matches show their scores.
        String finished = texts(FinishMatchFragement.finishMatchFragement.getView());
        assertTrue(finished, finished.contains("已结束") && finished.contains("液态"));
        assertTrue(shown(main).contains("已完赛\n6\n"));
        // Their win/lose icons show.
        assertEquals(View.VISIBLE, row(FinishMatchFragement.finishMatchFragement.getView(), "液态").findViewById(R.id.icon_left_status).getVisibility());
    }

    @Test
    public void aRowsTournamentNameOpensThatTournamentsMatches() {
        MainActivity main = main();
        View row = row(TodayMatchFragement.todayMatchFragement.getView(), "春季职业联赛");
        row.findViewById(R.id.text_match_name).performClick();
        // The tournament name's click starts a separate list activity instead of filtering the
        // main screen.
        Activity list = next(main);
        assertEquals(GetMatchListActivity.class, list.getClass());
        waitUntil(() -> shown(list).contains("星辰"));
        String shown = shown(list);
        assertTrue(shown, shown.contains("春季职业联赛") && !shown.contains("国际邀请赛") && !shown.contains("大师邀请赛"));
        // The main screen's count of all matches stays.
        assertTrue(shown(main).contains("全部赛事\n9\n"));
    }

    @Test
    public void aTournamentWithoutMatchesSaysSo() {
        main();
        // A matchId of "99" has no matches, so the date line shows the empty-list text instead of
        // a date.
        GetMatchListActivity list = launch(new Intent(RuntimeEnvironment.getApplication(), GetMatchListActivity.class).putExtra("matchId", "99"));
        waitUntil(() -> "暂无赛事".equals(text(list, R.id.text_date)));
    }

    @Test
    public void aRowOpensItsOddsWithTabsAndTheLiveStream() {
        MainActivity main = main();
        // The row is found by both team names, and its layout_bet area is what opens the odds.
        row(TodayMatchFragement.todayMatchFragement.getView(), "雷霆", "远征").findViewById(R.id.layout_bet).performClick();
        OddsListActivity odds = next(main);
        waitUntil(() -> shown(odds).contains("一血"));
        String shown = shown(odds);
        assertTrue(shown, shown.contains("全场") && shown.contains("第一局") && shown.contains("获胜者"));
        odds.findViewById(R.id.layout1).performClick();
        // The live icon loads the stream into the odds screen's own webview, and the URL it loads
        // ends with the match's live page path.
        odds.findViewById(R.id.icon_live).performClick();
        WebView live = odds.findViewById(R.id.webview);
        assertTrue(shadowOf(live).getLastLoadedUrl(), shadowOf(live).getLastLoadedUrl().endsWith("/page/live?id=13"));

        // A finished match has no stream: no live icon, and a tap gives the toast.
        Activity finished = oddsOf(main, FinishMatchFragement.finishMatchFragement.getView(), "精灵");
        waitUntil(() -> shown(finished).contains("获胜者"));
        View icon = finished.findViewById(R.id.icon_live);
        // A finished match hides the icon, yet a click on it still runs and shows a toast instead
        // of loading a stream.
        assertEquals(View.GONE, icon.getVisibility());
        icon.performClick();
        assertEquals("暂无视频直播源", toast());
    }

    /**
     * Opens the odds of the row showing this team in the given list and returns the activity that
     * main started.
     */
    private static Activity oddsOf(MainActivity main, View list, String team) {
        row(list, team).findViewById(R.id.layout_bet).performClick();
        return next(main);
    }
}
