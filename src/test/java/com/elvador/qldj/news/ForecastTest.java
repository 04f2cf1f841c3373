/*
 * Robolectric tests of forecasting in the news app: the odds tab is opened, login is done when a
 * forecast asks for it, the bet page is filled in, and the toast, the history list or the sliding
 * menu that follows is checked. oddsTab is also used by LiveTest and comes first, since it starts
 * the splash and the main screen that the other helpers take. tapOdds and betPage climb the view
 * tree from a team's text to its row, so they rely on the row's layout ids. Server replies are
 * awaited with waitUntil or sees, and the data comes from the directory that dataDir names.
 */
package com.elvador.qldj.news;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elvador.qldj.R;
import com.elvador.qldj.activity.BetInfoActivity;
import com.elvador.qldj.activity.BetListActvivity;
import com.elvador.qldj.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Matches with odds per game, a forecast bet and the forecast history. */
public class ForecastTest extends NewsScreens {
    @Override
    protected File dataDir() {
        // The stub server data is used unchanged, as LiveTest also does while its unplayed flag is
        // off.
        return new File("stubs/server");
    }

    /** The news main screen opened directly after the start (forecast switched on), on its odds tab. */
    static MainActivity oddsTab() {
        // The splash is started and its next activity awaited before the main screen is launched
        // with an explicit intent.
        next(startSplash());
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // A visible social tab means the main screen is set up; only then is the bet tab clicked
        // and the not-started label awaited.
        waitUntil(() -> main.findViewById(R.id.ll_social_container).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.ll_bet_container).performClick();
        sees(main, "未开始");
        return main;
    }

    /** Opens (if closed) the odds of the not-started match that shows this team on the left, and taps the first team's odds. */
    private static void tapOdds(MainActivity main, String team, String odds) {
        // The loop climbs from the team's text view to the parent whose id is layout_bet, the
        // clickable match row.
        View row = find(main.getWindow().getDecorView(), team);
        while (row.getId() != R.id.layout_bet) row = (View) row.getParent();
        View item = row;
        while (item.getParent() != null && !(item.getParent() instanceof android.support.v7.widget.RecyclerView)) item = (View) item.getParent();
        View itemRow = item;
        // The row is clicked only while the odds text is absent, so an item that is already open
        // is left as it is.
        if (find(itemRow, odds) == null) row.performClick();
        waitUntil(() -> find(itemRow, odds) != null);
        tap(itemRow, odds);
    }

    private static BetInfoActivity betPage(MainActivity main) {
        // 2.40 is the odds shown for 精灵's side of that match.
        tapOdds(main, "精灵", "2.40");
        BetInfoActivity bet = next(main);
        sees(bet, "获胜者");
        return bet;
    }

    private static void amount(BetInfoActivity bet, String money) {
        ((TextView) bet.findViewById(R.id.edt_money)).setText(money);
    }

    private static void submit(BetInfoActivity bet) {
        bet.findViewById(R.id.layout_bet_btn).performClick();
    }

    @Test
    public void aForecastFromTheOddsListShowsInTheHistory() {
        MainActivity main = oddsTab();
        tapOdds(main, "精灵", "2.40");
        assertEquals("请先登录", toast());
        loginByPhoneFrom(main);

        BetInfoActivity bet = betPage(main);
        // The outcome is chosen by its odds text in the first list, and the money shortcut is
        // chosen from the second.
        tap(bet.findViewById(R.id.lr1), "2.40");
        amount(bet, "10");
        tap(bet.findViewById(R.id.lr2), "100");
        // Typing 10 and then tapping the 100 shortcut adds them: 10 + 100 = 110, and the win is
        // 110 × 2.40 = 264.00, shown with two decimals.
        assertEquals("110", ((TextView) bet.findViewById(R.id.edt_money)).getText().toString());
        assertEquals("264.00", ((TextView) bet.findViewById(R.id.text_win_money)).getText().toString());
        submit(bet);
        waitUntil(bet::isFinishing);
        assertEquals("预测成功", toast());

        main.findViewById(R.id.layout_bet_list).performClick();
        Activity history = next(main);
        assertEquals(BetListActvivity.class, history.getClass());
        sees(history, "获胜者");
        String s = screen(history);
        assertTrue(s, s.contains("精灵") && s.contains("110"));

        // recordResult gives match "14" the scores 2 and 0, so the reopened history marks the
        // forecast won with the 264 payout.
        server.recordResult("14", 2, 0);
        main.findViewById(R.id.layout_bet_list).performClick();
        Activity settled = next(main);
        sees(settled, "赢");
        assertTrue(screen(settled).contains("264"));
    }

    @Test
    public void aForecastThatGetsNoReplySaysSo() throws Exception {
        MainActivity main = oddsTab();
        tapOdds(main, "精灵", "2.40");
        loginByPhoneFrom(main);
        BetInfoActivity bet = betPage(main);
        tap(bet.findViewById(R.id.lr1), "2.40");
        amount(bet, "10");
        // The server stops only after the bet page has loaded, so only the submit fails and the
        // page must stay open.
        stopServer();
        submit(bet);
        waitUntil(() -> "无法连接网络".equals(toast()));
        assertTrue(!bet.isFinishing());
    }

    @Test
    public void betAmountRulesAndTooFewDiamondsLeadToTheMenu() {
        MainActivity main = oddsTab();
        tapOdds(main, "精灵", "2.40");
        loginByPhoneFrom(main);
        BetInfoActivity bet = betPage(main);
        // The checks run in order: no outcome chosen, then an empty amount, then an amount below
        // 10, which also resets the field to 10, then a leading zero.
        submit(bet);
        assertEquals("您尚未选择投注结果", toast());
        tap(bet.findViewById(R.id.lr1), "2.40");
        submit(bet);
        assertEquals("预测T钻不可为空", toast());
        amount(bet, "5");
        submit(bet);
        assertEquals("预测T钻不可小于10", toast());
        assertEquals("10", ((TextView) bet.findViewById(R.id.edt_money)).getText().toString());
        amount(bet, "012");
        submit(bet);
        assertEquals("您输入的金额不符合规范", toast());
        // Amounts over 10000 are capped in the field as they are typed: 20000 becomes 10000, whose
        // win is 10000 × 2.40 = 24000.00, and 99999999999, beyond the int range, also ends as
        // 10000.
        amount(bet, "20000");
        assertEquals("10000", ((TextView) bet.findViewById(R.id.edt_money)).getText().toString());
        assertEquals("24000.00", ((TextView) bet.findViewById(R.id.text_win_money)).getText().toString());
        amount(bet, "99999999999");
        assertEquals("10000", ((TextView) bet.findViewById(R.id.edt_money)).getText().toString());

        submit(bet);
        // The wait skips the loading dialog and stops at the dialog with layout_sure, which this
        // user's too few diamonds bring up.
        waitUntil(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.layout_sure) != null && !dialogTexts().contains("加载中"));
        assertEquals("T钻不足", toast());
        assertTrue(!main.getSlidingMenu().isMenuShowing());
        // Confirming closes the bet page and opens the main screen's sliding menu, which was
        // closed until then.
        dialog().findViewById(R.id.layout_sure).performClick();
        assertTrue(bet.isFinishing());
        assertTrue(main.getSlidingMenu().isMenuShowing());
    }
}
