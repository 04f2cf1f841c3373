/*
 * Tests the agent dashboard, the commission withdrawal and a user's agent application, each driven
 * from the menu against the test server. withData restarts the server with one piece of the data
 * file replaced, so agent01 gets 50 in commission and, in one test, no bank card. The application
 * test walks two web pages, then a form dialog, and checks the agent flag the app keeps
 * afterwards.
 */
package com.elvador.qldj.money;

import android.app.Dialog;
import android.view.View;

import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.newbet.activity.AgentActivity;
import com.elvador.qldj.newbet.activity.DLWebActivity;
import com.elvador.qldj.newbet.activity.HYWebActivity;
import com.elvador.qldj.newbet.activity.WithDrawMoneyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent's dashboard and commission, and applying as an agent. */
public class AgentTest extends MoneyApp {
    @Test
    public void agentWithdrawsCommissionWithinWhatIsAvailable() throws Exception {
        // Replaces agent01's agent flag with the same flag plus 50 in commission. The from text
        // has to match the data file exactly for the replacement to happen.
        withData("\"isAgent\":1,", "\"isAgent\":1,\"commission\":50,");
        View mine = menu("agent01");
        AgentActivity agent = tapOpen(main, mine.findViewById(R.id.layout_dl));
        // The dashboard shows the available commission and an empty record list.
        waitUntil(() -> text(agent, R.id.money2).equals("50.00") && shown(agent).contains("暂无数据"));

        WithDrawMoneyActivity withdraw = tapOpen(agent, agent.findViewById(R.id.layout_commit_money));
        // The card is shown by bank name and the last four digits of its number (…0002).
        waitUntil(() -> text(withdraw, R.id.bank_name).equals("招商银行(0002)"));
        assertEquals("50.00", text(withdraw, R.id.text_balances));
        // 60 is over the 50 available, so the form refuses it with a tip and stays open.
        type(withdraw, R.id.edit_balance, "60");
        withdraw.findViewById(R.id.layout_sure).performClick();
        assertEquals("输入金额不可大于可提额度", tip());
        closeTip();
        type(withdraw, R.id.edit_balance, "30");
        withdraw.findViewById(R.id.layout_sure).performClick();
        // A valid amount sends the request and the screen closes itself once it succeeds.
        waitUntil(withdraw::isFinishing);
        assertEquals("提款申请已提交", toast());
        back(withdraw, agent);
        // Back on the dashboard, the available commission drops to 50 − 30 = 20.
        waitUntil(() -> text(agent, R.id.money2).equals("20.00"));

        back(agent, main);
        AgentActivity again = tapOpen(main, mine.findViewById(R.id.layout_dl));
        // The dashboard opened again lists the withdrawal as −30.00, still under review.
        waitUntil(() -> shown(again).contains("-30.00") && shown(again).contains("审核中"));
        again.findViewById(R.id.layout_total).performClick();
        // After tapping the total tab, that record is no longer shown and the list shows its empty
        // text.
        waitUntil(() -> !shown(again).contains("-30.00") && shown(again).contains("暂无数据"));
    }

    @Test
    public void anAgentWithNoCardStillSeesWhatIsAvailable() throws Exception {
        // The replaced text also empties agent01's bank list, so the withdrawal screen opens with
        // no card to pick.
        withData("\"isAgent\":1,\"inviteCode\":\"8888\",\"banks\":[{\"id\":2,\"bankName\":\"招商银行\",\"bankNum\":\"6225880000000000002\"}]",
                "\"isAgent\":1,\"commission\":50,\"inviteCode\":\"8888\",\"banks\":[]");
        View mine = menu("agent01");
        AgentActivity agent = tapOpen(main, mine.findViewById(R.id.layout_dl));
        waitUntil(() -> text(agent, R.id.money2).equals("50.00"));
        WithDrawMoneyActivity withdraw = tapOpen(agent, agent.findViewById(R.id.layout_commit_money));
        // Even without a card, the available amount is still shown.
        waitUntil(() -> text(withdraw, R.id.text_balances).equals("50.00"));
    }

    @Test
    public void userAppliesFromTheAgentPlanPage() {
        View mine = menu("demo01");
        // For a user who is not an agent, the same menu entry opens the application page instead
        // of the dashboard.
        DLWebActivity page = tapOpen(main, mine.findViewById(R.id.layout_dl));
        assertEquals("申请代理", text(page, R.id.text_title));
        assertTrue(url(page).contains("/page/agent?v=1&id=1&identificationNumber="));
        HYWebActivity plan = tapOpen(page, page.findViewById(R.id.text_dl));
        assertEquals("合营内容", text(plan, R.id.text_title));
        assertTrue(url(plan).contains("/page/agentDetail?v=1&id=1&"));

        plan.findViewById(R.id.layout_dl).performClick();
        // Applying from the plan page closes both web pages before the form dialog shows.
        assertTrue(plan.isFinishing() && page.isFinishing());
        Dialog form = ShadowDialog.getLatestDialog();
        // The form fills in the logged-in user's name.
        assertEquals("demo01", ((android.widget.TextView) form.findViewById(R.id.text_name)).getText().toString());
        // Fields are checked in order: the QQ number first, then the promotion text. Each tip is
        // closed before the next try.
        form.findViewById(R.id.layout_sure).performClick();
        assertEquals("请输入QQ号", tip());
        closeTip();
        ((android.widget.TextView) form.findViewById(R.id.text_qq)).setText("123456");
        form.findViewById(R.id.layout_sure).performClick();
        assertEquals("请输入推广说明", tip());
        closeTip();
        ((android.widget.TextView) form.findViewById(R.id.text_info)).setText("网吧推广");
        form.findViewById(R.id.layout_sure).performClick();
        waitUntil(() -> tip().equals("代理申请已提交，请耐心等待审核"));
        // A submitted application sets the app's agent flag to 2.
        assertEquals(2, Config.isAgent);
        closeTip();

        mine.findViewById(R.id.layout_dl).performClick();   // applied: no form again
        assertEquals("代理申请已提交，请耐心等待审核", tip());
        // After applying, the menu entry only shows the tip and starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
