/*
 * Changes odds and results on the server with server.changeOdds and server.recordResult, then
 * waits for the open screens to show them. Both tests first call pushOpen, so that MainActivity's
 * push socket is open before any change is made. The changes are then expected to reach today's
 * list, the odds screen, an open single bet dialog and the parlay slip.
 */
package com.elvador.qldj.bet;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.newbet.activity.CBetActivity;
import com.elvador.qldj.newbet.activity.MainActivity;
import com.elvador.qldj.newbet.activity.OddsListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Odds and scores changed on the server reach the open screens; an ended match leaves the list. */
public class LivePushTest extends BetTest {

    @Test
    public void pushedOddsReachTheListTheOddsScreenAndTheOpenSingleBet() {
        MainActivity main = loggedInMain();
        pushOpen(main);
        server.changeOdds("1311", "2.05");
        // Odds id 1311 is the left odds of the 雷霆 vs 远征 row, the row row() then reads.
        waitUntil(() -> texts(row(today(), "雷霆", "远征")).contains("2.05"));

        row(today(), "雷霆", "远征").findViewById(R.id.layout_bet).performClick();
        OddsListActivity odds = next(main);
        waitUntil(() -> shown(odds).contains("2.05"));
        // 1312 is the same match's other odds, so this change must reach the odds screen as well.
        server.changeOdds("1312", "1.75");
        waitUntil(() -> shown(odds).contains("1.75"));

        // The single bet open on the odds screen takes the new odds and asks to accept them.
        tap(row(odds.getWindow().getDecorView(), "2.05").findViewById(R.id.layout_left));
        Dialog bet = ShadowDialog.getLatestDialog();
        TextView price = bet.findViewById(R.id.text_odds);
        assertEquals("2.05", price.getText().toString());
        server.changeOdds("1311", "2.15");
        // A change while the dialog is open updates its odds in place instead of closing the
        // dialog.
        waitUntil(() -> "2.15".equals(price.getText().toString()));
        assertTrue(dialogTexts().contains("接受赔率变化"));

        // The match ends: the odds screen shows the final score, and the match leaves today's list.
        server.recordResult("13", 2, 1);
        waitUntil(() -> odds.findViewById(R.id.layout_finish).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, odds.findViewById(R.id.layout_starting).getVisibility());
        assertEquals("2", ((TextView) odds.findViewById(R.id.text_left_score)).getText().toString());
        waitUntil(() -> !texts(today().findViewById(R.id.lr1)).contains("远征"));
        // The today tab's count drops from 6 to 5 as the ended match leaves.
        assertTrue(shown(main).contains("今日赛事\n5\n"));
    }

    @Test
    public void pushedOddsReachTheParlaySlip() {
        MainActivity main = loggedInMain();
        pushOpen(main);
        main.findViewById(R.id.layout_chuan).performClick();
        tap(row(today(), "雷霆", "远征").findViewById(R.id.layout_left_bet));
        tap(row(today(), "精灵", "雷霆").findViewById(R.id.layout_left_bet));
        main.findViewById(R.id.layout_bets).performClick();
        CBetActivity cbet = next(main);
        View stakes = stakes(cbet);
        row(stakes, "2串1").findViewById(R.id.edit_money).performClick();
        idle();
        keys(row(stakes, "2串1"), "10");
        server.changeOdds("1411", "2.50");
        // Odds id 1411 is the second pick, so Config.list's entry at index 1 must carry the new
        // 2.50.
        waitUntil(() -> shown(cbet).contains("接受最新赔率"));
        assertEquals("2.50", Config.list.get(1).getOdds());
        View bet = cbet.findViewById(R.id.layout_bet);
        bet.performClick();
        // This first layout_bet click after the change does not place the order; it relabels the
        // button 确认投注 instead.
        assertTrue(shown(cbet).contains("确认投注"));
        // The new odds drop the stakes typed before, and their total with them.
        assertEquals("0.00", ((TextView) cbet.findViewById(R.id.text_bet_money)).getText().toString());
    }

    /** Waits until the main screen's push service has a socket open (after a login, the next heartbeat opens it). */
    private static void pushOpen(MainActivity main) {
        // Each null check guards the next dereference, because the service and its client are set
        // only later.
        waitUntil(() -> main.jWebSClientService != null && main.jWebSClientService.client != null && main.jWebSClientService.client.isOpen());
    }
}
