/*
 * Checks that the transaction history splits one paid deposit across its tabs. A 100 recharge is
 * marked paid on the stub server and the pay screens are backed out of. The history opened from
 * the recharge screen must then list the deposit and its 2.00 bonus under one tab, only the
 * deposit under another, nothing under a third, and only the bonus under the last.
 */
package com.elvador.qldj.money;

import com.elvador.qldj.R;
import com.elvador.qldj.newbet.activity.RechargeActivity;
import com.elvador.qldj.newbet.activity.UserTransactionActivity;
import com.elvador.qldj.newbet.activity.WebViewActivity;

import org.junit.Test;


/** The transaction history and its four tabs. */
public class TransactionTest extends MoneyApp {
    @Test
    public void tabsSplitTheHistoryByKind() {
        RechargeActivity recharge = recharge("demo01");
        WebViewActivity web = payPage(recharge, "100");
        // Only a paid order shows in the history; the order id is read from the pay page's web
        // view.
        server.markOrderPaid(orderId(web));
        web.findViewById(R.id.layout_back).performClick();
        // Backs out one screen at a time, to the recharge screen that opens the history.
        back(web, pay);
        back(pay, recharge);

        UserTransactionActivity history = tapOpen(recharge, recharge.findViewById(R.id.layout_recharge_list));
        // Each record's text is joined by newlines as kind and then amount. The 2.00 bonus comes
        // with the 100 deposit.
        waitUntil(() -> rows(history).contains("存款\n100.00\n") && rows(history).contains("优惠\n2.00\n"));
        history.findViewById(R.id.layout_ck).performClick();
        waitUntil(() -> rows(history).contains("存款\n100.00\n") && !rows(history).contains("优惠"));
        history.findViewById(R.id.layout_tk).performClick();
        // This tab has no records, so it shows the empty-list text instead of any row.
        waitUntil(() -> rows(history).contains("暂无数据") && !rows(history).contains("存款"));
        history.findViewById(R.id.layout_yh).performClick();
        waitUntil(() -> rows(history).contains("优惠\n2.00\n") && !rows(history).contains("存款"));
        history.findViewById(R.id.layout_all).performClick();
        waitUntil(() -> rows(history).contains("存款\n100.00\n"));
    }

    /** What the shown tab lists. */
    private static String rows(UserTransactionActivity history) {
        return texts(history.findViewById(R.id.layout_fragement));
    }
}
