/*
 * Robolectric tests that bet through the app's screens against the local test server, then check
 * the orders screen, its settled totals per period and the order's bets and detail. A result
 * recorded on the server with recordResult settles the open bets, and the screens pick it up when
 * their tabs or the menu are tapped again. The dataDir override adds prepared orders only while
 * otherBets is set, so a test must stop the server, set the flag and start it again, in that
 * order, for the server to load them.
 */
package com.elvador.qldj.bet;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.elvador.qldj.R;
import com.elvador.qldj.newbet.activity.BetListInfoActivity;
import com.elvador.qldj.newbet.activity.CBetActivity;
import com.elvador.qldj.newbet.activity.GetUserBetListActivity;
import com.elvador.qldj.newbet.activity.MainActivity;
import com.elvador.qldj.newbet.activity.UserBetListActivity;
import com.elvador.qldj.newbet.fragement.MineFragement;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My orders, open and settled, and settlement paying a won bet. */
public class OrdersTest extends BetTest {
    /**
     * Read by dataDir when the server starts, so it only takes effect on the next startServer.
     */
    private boolean otherBets;

    /** With otherBets: demo01's bet won yesterday (20 at 2.25), and agent01's open bet of 50 on 远征 today. */
    @Override
    protected File dataDir() throws Exception {
        // Puts a batches array in front of the users array by replacing the users array's opening
        // text. Ticket 2 is already settled (state 2, result 1) with win 45 = 20 × 2.25, which is
        // a profit of 25. Ticket 4 has no state or result, so it stays open until match 13 gets a
        // result.
        return !otherBets ? super.dataDir() : dataWith("\"users\":[", "\"batches\":["
                + "{\"id\":1,\"passType\":1,\"batchNumber\":\"B1\",\"userId\":\"1\",\"gameId\":\"1\",\"date\":\"-1d 12:00:00\",\"tickets\":[{\"id\":2,\"state\":2,"
                + "\"transactionId\":\"O2\",\"playType\":\"单关\",\"date\":\"-1d 12:00:00\",\"money\":20,\"win\":45,\"legs\":[{\"oddsId\":\"1212\",\"odds\":\"2.25\",\"matchId\":\"12\",\"result\":1}]}]},"
                + "{\"id\":3,\"passType\":1,\"batchNumber\":\"B3\",\"userId\":\"2\",\"gameId\":\"1\",\"date\":\"-0d 00:00:01\",\"tickets\":[{\"id\":4,"
                + "\"transactionId\":\"O4\",\"playType\":\"单关\",\"date\":\"-0d 00:00:01\",\"money\":50,\"legs\":[{\"oddsId\":\"1312\",\"odds\":\"1.90\",\"matchId\":\"13\"}]}]}],\"users\":[");
    }

    @Test
    public void ordersShowOpenThenSettledByPeriodWithTheirBetsAndDetail() throws Exception {
        // The server has to be down while otherBets changes, or it would keep the data it already
        // loaded.
        stopServer();
        otherBets = true;
        startServer();
        MainActivity main = loggedInMain();
        // Taps the left side of today's match between the two teams, which opens the single-bet
        // dialog.
        tap(row(today(), "雷霆", "远征").findViewById(R.id.layout_left_bet));
        Dialog bet = ShadowDialog.getLatestDialog();
        keys(bet.getWindow().getDecorView(), "100");
        bet.findViewById(R.id.layout_query_bet).performClick();
        waitUntil(() -> dialogTexts().contains("投注成功"));

        main.findViewById(R.id.layout_mine).performClick();
        MineFragement.mineFragement.getView().findViewById(R.id.layout_bet_list).performClick();
        // The order list is the screen the menu entry starts, taken from main's started intents.
        UserBetListActivity orders = next(main);
        // Waits for the list to load from the server before its texts are checked.
        waitUntil(() -> shown(orders).contains("DOTA2"));
        assertTrue(shown(orders), shown(orders).contains("单关") && shown(orders).contains("100.00"));

        // The match ends with 雷霆 ahead: the bet wins 190.00 and the order moves to the settled tab.
        server.recordResult("13", 2, 0);
        // Tapping the menu again reloads the balance. 1090.00 fits a starting 1000.00, less the
        // 100 stake, plus the 190.00 payout (100 × 1.90).
        main.findViewById(R.id.layout_mine).performClick();
        TextView money = MineFragement.mineFragement.getView().findViewById(R.id.text_money);
        waitUntil(() -> money.getText().toString().contains("1090.00"));
        // Switches to the settled tab. idle lets the tab's request and layout run before the total
        // views are read.
        orders.findViewById(R.id.text_yjss).performClick();
        idle();
        TextView staked = orders.findViewById(R.id.text_touzhu), profit = orders.findViewById(R.id.text_yingli);
        waitUntil(() -> "100.00".equals(staked.getText().toString()));
        // Profit is payout minus stake: 190 − 100 = 90.
        assertEquals("90.00", profit.getText().toString());
        // Each period's profit is of this user's orders in it alone.
        orders.findViewById(R.id.layout_yesterday).performClick();
        // Yesterday holds only ticket 2: a stake of 20 and a profit of 45 − 20 = 25.
        waitUntil(() -> "20.00".equals(staked.getText().toString()));
        assertEquals("25.00", profit.getText().toString());
        orders.findViewById(R.id.layout_week).performClick();
        // The week adds both settled orders: a stake of 100 + 20 = 120 and a profit of 90 + 25 =
        // 115.
        waitUntil(() -> "120.00".equals(staked.getText().toString()));
        assertEquals("115.00", profit.getText().toString());
        orders.findViewById(R.id.layout_month).performClick();
        // Also waits for the list itself, since the row tapped next has to exist.
        waitUntil(() -> "120.00".equals(staked.getText().toString()) && shown(orders).contains("DOTA2"));

        // The order's bets, then one bet's detail.
        row(orders.findViewById(R.id.layout_fragement), "DOTA2").findViewById(R.id.layout_bet).performClick();
        Activity bets = next(orders);
        assertEquals(GetUserBetListActivity.class, bets.getClass());
        waitUntil(() -> shown(bets).contains("190.00"));
        // The bet row is found by its payout text, 190.00.
        row(bets.getWindow().getDecorView(), "190.00").findViewById(R.id.layout_bet_list).performClick();
        Activity detail = next(bets);
        assertEquals(BetListInfoActivity.class, detail.getClass());
        waitUntil(() -> shown(detail).contains("雷霆"));
        assertTrue(shown(detail), shown(detail).contains("远征") && shown(detail).contains("1.90"));

        // agent01's lost bet of today.
        loginByName("agent01", "123456");
        orders.findViewById(R.id.layout_toady).performClick();
        waitUntil(() -> "50.00".equals(staked.getText().toString()));
        // agent01's open bet of 50 on match 13 lost when its result was recorded, so the profit is
        // the whole stake, negative.
        assertEquals("-50.00", profit.getText().toString());
    }

    @Test
    public void aParlayWithALostLegSettlesAsALoss() {
        MainActivity main = loggedInMain();
        // Parlay mode, where tapping odds adds legs to a slip instead of opening the single-bet
        // dialog.
        main.findViewById(R.id.layout_chuan).performClick();
        tap(row(today(), "雷霆", "远征").findViewById(R.id.layout_left_bet));
        tap(row(today(), "精灵", "雷霆").findViewById(R.id.layout_left_bet));
        main.findViewById(R.id.layout_bets).performClick();
        CBetActivity cbet = next(main);
        View stakes = stakes(cbet);
        // The field is clicked and idled first so it is ready before the keys are typed into its
        // row.
        row(stakes, "2串1").findViewById(R.id.edit_money).performClick();
        idle();
        keys(row(stakes, "2串1"), "10");
        cbet.findViewById(R.id.layout_bet).performClick();
        waitUntil(() -> dialogTexts().contains("投注成功"));
        // The success dialog's orders button opens the order list directly from the parlay screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_bet_list).performClick();
        UserBetListActivity orders = next(cbet);

        // One leg won: the parlay stays open. The other lost: it settles as a loss of the stake.
        server.recordResult("13", 2, 0);
        orders.findViewById(R.id.text_yjss).performClick();
        idle();
        TextView staked = orders.findViewById(R.id.text_touzhu), profit = orders.findViewById(R.id.text_yingli);
        // Nothing is settled yet, so the stake shows the bare "0" rather than a formatted amount.
        waitUntil(() -> "0".equals(staked.getText().toString()));
        server.recordResult("14", 0, 2);
        orders.findViewById(R.id.layout_week).performClick();
        // Match 14's result settles the parlay. The week's profit is then −10.00, the whole stake
        // of 10.
        waitUntil(() -> "-10.00".equals(profit.getText().toString()));
        // A loss is drawn in the app's lose color.
        assertEquals(orders.getResources().getColor(R.color.color_lose), profit.getCurrentTextColor());
    }
}
