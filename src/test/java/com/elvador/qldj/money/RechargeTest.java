/*
 * Tests recharging through a pay channel: free and fixed amounts, the provider's pay page, and the
 * question about the result that follows. The pay page is left with back, and returnResult hands
 * its result to the screen that opened it, which then asks whether the payment went through. The
 * server's markOrderPaid stands in for the provider: only an order it has marked paid raises the
 * balance.
 */
package com.elvador.qldj.money;

import android.view.KeyEvent;

import com.elvador.qldj.R;
import com.elvador.qldj.newbet.activity.DeRechargeActivity;
import com.elvador.qldj.newbet.activity.RechargeActivity;
import com.elvador.qldj.newbet.activity.RechargePaytypeActivity;
import com.elvador.qldj.newbet.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recharge through a pay channel, the pay page and the result query. */
public class RechargeTest extends MoneyApp {
    @Test
    public void freeAmountDepositPaidByTheProviderGrowsTheBalance() {
        RechargeActivity recharge = recharge("demo01");
        waitUntil(() -> text(recharge, R.id.text_balance).equals("1000.00"));
        tapRow(recharge.findViewById(R.id.lr_recharge), "微信支付");
        RechargePaytypeActivity pay = next(recharge);
        // The WeChat channel's amount range is shown on its screen.
        assertTrue(shown(pay).contains("10-5000"));
        type(pay, R.id.edit_money, "100");
        WebViewActivity web = tapOpen(pay, pay.findViewById(R.id.layout_sure));
        String url = web.getIntent().getStringExtra("url");
        // The pay page is on the local test server, under /pay/ followed by the order id.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + PORT + "/pay/P"));

        web.findViewById(R.id.layout_back).performClick();
        // Returning the pay page's result is what makes the pay screen ask about the payment.
        returnResult(pay, web);
        waitUntil(() -> dialogTexts().contains("请确认您是否已完成支付"));
        // True, since the order is still open at this point.
        assertTrue(server.markOrderPaid(orderId(web)));
        // The "paid" answer makes the app query the order, which now reports it as paid.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_recharge).performClick();
        waitUntil(() -> "充值成功".equals(toast()));
        back(pay, recharge);
        waitUntil(() -> text(recharge, R.id.text_balance).equals("1102.00"));   // 100 and the channel's 2% bonus
    }

    @Test
    public void fixedAmountOrderLeftUnpaidSendsTheUserToAnotherChannel() {
        RechargeActivity recharge = recharge("demo01");
        tapRow(recharge.findViewById(R.id.lr_recharge), "支付宝");
        DeRechargeActivity fixed = next(recharge);
        fixed.findViewById(R.id.layout_sure).performClick();   // no amount chosen yet
        assertEquals("请输入充值金额", tip());
        // A refused confirm starts no screen.
        assertNull(shadowOf(fixed).getNextStartedActivity());
        closeTip();

        // Tapping an amount row fills in the chosen amount.
        tapRow(fixed.findViewById(R.id.rl_recharge), "200");
        assertEquals("200", text(fixed, R.id.text_money));
        WebViewActivity web = tapOpen(fixed, fixed.findViewById(R.id.layout_sure));
        web.findViewById(R.id.layout_back).performClick();
        returnResult(fixed, web);
        waitUntil(() -> dialogTexts().contains("请确认您是否已完成支付"));
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_recharge).performClick();   // says paid; the provider has not
        // Unpaid at the provider, so the screen closes and suggests another channel.
        waitUntil(fixed::isFinishing);
        assertEquals("请选择其他充值方式", toast());
        back(fixed, recharge);
        // The balance is unchanged from the starting 1000.00.
        waitUntil(() -> text(recharge, R.id.text_balance).equals("1000.00"));
    }

    @Test
    public void freeAmountMustBeGivenAndWithinTheChannelLimit() {
        RechargeActivity recharge = recharge("demo01");
        tapRow(recharge.findViewById(R.id.lr_recharge), "微信支付");
        RechargePaytypeActivity pay = next(recharge);
        pay.findViewById(R.id.layout_sure).performClick();
        assertEquals("请输入金额", tip());
        closeTip();
        // 5 is below the channel's minimum of 10.
        type(pay, R.id.edit_money, "5");
        pay.findViewById(R.id.layout_sure).performClick();
        // This tip comes after a wait, unlike the empty-amount tip, which shows at once.
        waitUntil(() -> tip().equals("单笔金额须在10-5000元之间"));
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void onlyTheBackKeyLeavesThePayPageForTheResultQuestion() {
        RechargeActivity recharge = recharge("demo01");
        WebViewActivity web = payPage(recharge, "50");
        web.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // Keys other than back leave the pay page open.
        assertFalse(web.isFinishing());
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        returnResult(pay, web);
        waitUntil(() -> dialogTexts().contains("请确认您是否已完成支付"));
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_close).performClick();   // "the payment had a problem"
        waitUntil(pay::isFinishing);
        assertEquals("请选择其他充值方式", toast());
        // Answering that the payment failed closes the order, so the server can no longer mark it
        // paid.
        assertFalse(server.markOrderPaid(orderId(web)));   // the order was closed
    }
}
