/*
 * Drives the betting UI's single bet dialog and its parlay mode against the test server. The
 * parlay picks live in the static Config.list and Config.isPass, so tests can fill them directly
 * and launch CBetActivity without tapping rows. slip() reads the picks back in list order. Stake
 * and win figures follow from multiplying odds: a pick at 1.90 and one at 2.40 make a 4.56
 * combination. Stake limits come from the server's config as the toasts show: 10 to 50000 for a
 * single bet and 100000 for a parlay total.
 */
package com.elvador.qldj.bet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.newbet.activity.CBetActivity;
import com.elvador.qldj.newbet.activity.LoginActivity;
import com.elvador.qldj.newbet.activity.MainActivity;
import com.elvador.qldj.newbet.activity.RechargeActivity;
import com.elvador.qldj.newbet.bean.BetInfoBean;
import com.elvador.qldj.newbet.config.AppData;
import com.elvador.qldj.newbet.fragement.ALLMatchFragement;
import com.elvador.qldj.newbet.fragement.TodayMatchFragement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The single bet, the parlay slip, the parlay bet; and the rules they rest on. */
public class BetSlipTest extends BetTest {

    private static String slip() {
        StringBuilder out = new StringBuilder();
        // Joins the odds ids in list order, separated by spaces, for example "1312 1411".
        for (BetInfoBean b : Config.list) out.append(b.getOddsId()).append(' ');
        return out.toString().trim();
    }

    @Test
    public void singleBetFromARowDebitsTheBalanceWithinTheStakeLimits() throws Exception {
        MainActivity main = loggedInMain();
        // The test user starts with 1000.00.
        assertEquals("1000.00", AppData.getBalance());
        tap(row(today(), "雷霆", "远征").findViewById(R.id.layout_left_bet));
        Dialog bet = ShadowDialog.getLatestDialog();
        String shown = dialogTexts();
        assertTrue(shown, shown.contains("雷霆 VS 远征") && shown.contains("1.90") && shown.contains("1000.00"));
        // A stake of 5 is below the minimum of 10, so the bet is refused.
        keys(bet.getWindow().getDecorView(), "5");
        bet.findViewById(R.id.layout_query_bet).performClick();
        assertEquals("最小金额为10", toast());
        // Each digit is a separate key: 50, 500, 5000, 50000, and then 500000 is set back to the
        // 50000 maximum with the toast.
        keys(bet.getWindow().getDecorView(), "00000");
        assertEquals("最大金额为50000", toast());
        assertEquals("50000", ((TextView) bet.findViewById(R.id.text_money)).getText().toString());
        // Five deletes empty the five-digit stake.
        for (int i = 0; i < 5; i++) bet.findViewById(R.id.layout_delete).performClick();
        keys(bet.getWindow().getDecorView(), "100");
        // A stake of 100 at 1.90 gives 190.00.
        assertEquals("190.00", ((TextView) bet.findViewById(R.id.text_win_money)).getText().toString());
        bet.findViewById(R.id.layout_query_bet).performClick();
        waitUntil(() -> dialogTexts().contains("投注成功"));
        assertTrue(!bet.isShowing());
        // 1000.00 minus the 100 stake.
        assertEquals("900.00", AppData.getBalance());

        // A bet that gets no reply says so.
        tap(row(today(), "雷霆", "远征").findViewById(R.id.layout_left_bet));
        Dialog again = ShadowDialog.getLatestDialog();
        keys(again.getWindow().getDecorView(), "100");
        // The server is stopped only after the dialog is open and the stake is typed, so only the
        // bet request goes unanswered.
        stopServer();
        again.findViewById(R.id.layout_query_bet).performClick();
        waitUntil(() -> dialogTexts().contains("网络异常，请稍后重试"));
    }

    @Test
    public void loggedOutAnOddsTapOpensLogin() {
        // Logged out, so an odds tap goes to login instead of a bet dialog.
        MainActivity main = main();
        tap(row(today(), "雷霆", "远征").findViewById(R.id.layout_right_bet));
        assertEquals(LoginActivity.class, next(main).getClass());
    }

    @Test
    public void parlaySlipTakesOnePickPerMatchOfOneGame() {
        MainActivity main = loggedInMain();
        // Parlay mode is on, so odds taps add picks to Config.list instead of opening the single
        // bet dialog.
        main.findViewById(R.id.layout_chuan).performClick();
        TextView badge = main.findViewById(R.id.layout_bets).findViewById(R.id.text_info);
        tap(row(today(), "雷霆", "远征").findViewById(R.id.layout_left_bet));
        assertEquals("1311", slip());
        // Other odds of the same match replace the pick, with the tip.
        tap(row(today(), "雷霆", "远征").findViewById(R.id.layout_right_bet));
        assertEquals("1312", slip());
        assertTrue(dialogTexts().contains("同一场比赛只能选择一个玩法进行串关"));
        // A pick from a second DOTA2 match adds 1411.
        tap(row(today(), "精灵", "雷霆").findViewById(R.id.layout_left_bet));
        // Another game's match is refused.
        tap(row(today(), "星辰", "皇族").findViewById(R.id.layout_left_bet));
        assertTrue(dialogTexts().contains("不同游戏不能串关"));
        // The refused LOL pick left the slip unchanged.
        assertEquals("1312 1411", slip());
        // A third DOTA2 pick from all matches; then the first pick, tapped again, leaves the slip.
        View all = ALLMatchFragement.allMatchFragement.getView();
        layoutTall(all);
        tap(row(all, "远征", "液态").findViewById(R.id.layout_left_bet));
        assertEquals("1312 1411 1511", slip());
        // Tapping the same odds again removes that pick, so 1312 leaves the slip.
        tap(row(today(), "雷霆", "远征").findViewById(R.id.layout_right_bet));
        assertEquals("1411 1511", slip());
        // The badge counts the picks left.
        assertEquals("2", badge.getText().toString());
        main.findViewById(R.id.layout_bets).performClick();
        assertEquals(CBetActivity.class, next(main).getClass());
    }

    @Test
    public void slipHoldsAtMostTenPicks() {
        MainActivity main = loggedInMain();
        main.findViewById(R.id.layout_chuan).performClick();
        // Ten placeholder picks, on matches 90 to 99, fill the slip to its limit.
        for (int i = 0; i < 10; i++) Config.list.add(pick("9" + i, "1"));
        tap(row(today(), "雷霆", "远征").findViewById(R.id.layout_left_bet));
        assertEquals("最多只能选择10场比赛", toast());
        assertEquals(10, Config.list.size());
    }

    @Test
    public void parlayOfTwoPicksIsPlacedAndDebited() {
        MainActivity main = loggedInMain();
        main.findViewById(R.id.layout_chuan).performClick();
        tap(row(today(), "雷霆", "远征").findViewById(R.id.layout_left_bet));
        tap(row(today(), "精灵", "雷霆").findViewById(R.id.layout_left_bet));
        main.findViewById(R.id.layout_bets).performClick();
        CBetActivity cbet = next(main);
        View stakes = stakes(cbet);
        View row = row(stakes, "2串1");
        // One 2串1 combination at 1.90 × 2.40 = 4.56.
        assertTrue(texts(row).contains("4.56"));
        row.findViewById(R.id.edit_money).performClick();
        idle();
        keys(row(stakes, "2串1"), "10");
        assertEquals("10.00", ((TextView) cbet.findViewById(R.id.text_bet_money)).getText().toString());
        // A stake of 10 at 4.56 gives 45.60 to win.
        assertEquals("45.60", ((TextView) cbet.findViewById(R.id.text_win_money)).getText().toString());
        cbet.findViewById(R.id.layout_bet).performClick();
        waitUntil(() -> dialogTexts().contains("投注成功"));
        assertTrue(dialogTexts(), dialogTexts().contains("串关") && dialogTexts().contains("10.00"));
        // 1000.00 minus the 10.00 stake.
        assertEquals("990.00", AppData.getBalance());
        // A placed parlay empties the slip.
        assertEquals(0, Config.list.size());
    }

    /** The parlay screen of two picks, its 2串1 stake row open for typing. */
    private CBetActivity twoPicks() {
        loggedInMain();
        // Parlay mode and the picks are set directly instead of through row taps.
        Config.isPass = true;
        Config.list.add(pick("13", "1311", "1.90"));
        Config.list.add(pick("14", "1411", "2.40"));
        CBetActivity cbet = launch(new Intent(RuntimeEnvironment.getApplication(), CBetActivity.class));
        row(stakes(cbet), "2串1").findViewById(R.id.edit_money).performClick();
        idle();
        return cbet;
    }

    @Test
    public void aParlayThatGetsNoReplySaysSo() throws Exception {
        CBetActivity cbet = twoPicks();
        keys(row(stakes(cbet), "2串1"), "10");
        stopServer();
        cbet.findViewById(R.id.layout_bet).performClick();
        waitUntil(() -> dialogTexts().contains("网络异常，请稍后重试"));
    }

    @Test
    public void parlayBeyondTheBalanceOffersRecharge() {
        CBetActivity cbet = twoPicks();
        row(stakes(cbet), "2串1").findViewById(R.id.layout_max).performClick();
        // Max fills in 10000.00, far above the 1000.00 balance.
        assertEquals("10000.00", ((TextView) cbet.findViewById(R.id.text_bet_money)).getText().toString());
        cbet.findViewById(R.id.layout_bet).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.layout_recharge) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_recharge).performClick();
        assertEquals(RechargeActivity.class, next(cbet).getClass());
        // The refused bet leaves the balance as it was.
        assertEquals("1000.00", AppData.getBalance());
    }

    @Test
    public void combinationsMultiplyTheirOddsAndRowsSumTheirStakes() {
        loggedInMain();
        Config.isPass = true;
        Config.list.add(pick("13", "1311", "1.90"));
        Config.list.add(pick("14", "1411", "2.40"));
        Config.list.add(pick("15", "1511", "1.85"));
        CBetActivity cbet = launch(new Intent(RuntimeEnvironment.getApplication(), CBetActivity.class));
        View stakes = stakes(cbet);
        // 3 picks: three 2串1 combinations and one 3串1 at 1.90 x 2.40 x 1.85 = 8.436.
        String two = texts(row(stakes, "2串1")), three = texts(row(stakes, "3串1"));
        // "3" is the count of 2串1 combinations that three picks make.
        assertTrue(two, two.contains("3"));
        assertTrue(three, three.contains("8.44"));
        row(stakes, "2串1").findViewById(R.id.edit_money).performClick();
        idle();
        keys(row(stakes, "2串1"), "10");
        // 10 on each of 4.56, 3.52 and 4.44: 30 staked, 125.20 to win.
        assertEquals("30.00", ((TextView) cbet.findViewById(R.id.text_bet_money)).getText().toString());
        assertEquals("125.20", ((TextView) cbet.findViewById(R.id.text_win_money)).getText().toString());
        // A stake never starts with 0.
        row(stakes, "3串1").findViewById(R.id.edit_money).performClick();
        idle();
        keys(row(stakes, "3串1"), "0");
        assertEquals("您输入的金额不符合规范", toast());
        // The order is to win what the slip shows.
        cbet.findViewById(R.id.layout_bet).performClick();
        waitUntil(() -> dialogTexts().contains("投注成功"));
        assertTrue(dialogTexts(), dialogTexts().contains("125.20"));
    }

    @Test
    public void parlayTotalAboveTheLimitShowsTheLimit() {
        loggedInMain();
        Config.isPass = true;
        for (int i = 0; i < 10; i++) Config.list.add(pick("9" + i, "99" + i, "1.50"));
        CBetActivity cbet = launch(new Intent(RuntimeEnvironment.getApplication(), CBetActivity.class));
        View stakes = stakes(cbet);
        row(stakes, "串1").findViewById(R.id.edit_money).performClick();
        idle();
        row(stakes, "串1").findViewById(R.id.layout_max).performClick();
        cbet.findViewById(R.id.layout_bet).performClick();
        // Ten picks at 1.50 at the maximum stake go over the parlay total limit, so the bet is
        // refused with a toast before any request.
        assertEquals("最大金额为100000", toast());
    }

    private static BetInfoBean pick(String match, String oddsId, String... odds) {
        BetInfoBean b = new BetInfoBean();
        b.setId(match);
        b.setOddsId(oddsId);
        // Odds default to 1.50 when none are given.
        b.setOdds(odds.length > 0 ? odds[0] : "1.50");
        b.setEventId("1");
        b.setTeamA("A");
        b.setTeamB("B");
        b.setOddsName("A");
        b.setOddsBetTitle("获胜者");
        return b;
    }
}
