package com.elvador.qldj.money;

import android.app.Activity;
import android.view.View;

import com.elvador.qldj.R;
import com.elvador.qldj.newbet.activity.DeRechargeActivity;
import com.elvador.qldj.newbet.activity.RechargeActivity;
import com.elvador.qldj.newbet.activity.RechargePaytypeActivity;
import com.elvador.qldj.newbet.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RechargeTest extends MoneyApp {
    @Test
    public void freeAmountDepositPaidByTheProviderGrowsTheBalance() {
        View mine = menu("demo01");
        RechargeActivity recharge = tapOpen(main, mine.findViewById(R.id.layout_recharge));
        waitUntil(() -> shown(recharge).contains("微信支付") && text(recharge, R.id.text_balance).equals("1000.00"));
        tapRow(recharge.findViewById(R.id.lr_recharge), "微信支付");
        RechargePaytypeActivity pay = next(recharge);
        assertTrue(shown(pay).contains("10-5000"));
        type(pay, R.id.edit_money, "100");
        WebViewActivity web = tapOpen(pay, pay.findViewById(R.id.layout_sure));
        String url = web.getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith("http://127.0.0.1:" + PORT + "/pay/P"));

        web.findViewById(R.id.layout_back).performClick();
        returnResult(pay, web);
        waitUntil(() -> dialogTexts().length() > 0);
        server.markOrderPaid(url.substring(url.lastIndexOf('/') + 1));
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_recharge).performClick();
        waitUntil(() -> "充值成功".equals(toast()));
        back(pay, recharge);
        waitUntil(() -> text(recharge, R.id.text_balance).equals("1102.00"));   // 100 and the channel's 2% bonus
    }
}
