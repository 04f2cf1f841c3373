/*
 * Withdraws from the demo balance of 1000.00 through the withdraw screen opened from recharge. One
 * test adds a second card to the stub bank list, picks it in the card dialog and withdraws 300,
 * then expects the recharge balance to fall to 700.00. The other test checks the empty, too-large
 * and take-all amount rules without ever submitting.
 */
package com.elvador.qldj.money;

import com.elvador.qldj.R;
import com.elvador.qldj.newbet.activity.RechargeActivity;
import com.elvador.qldj.newbet.activity.WithDrawMoneyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Withdraw the balance to a chosen card. */
public class WithdrawTest extends MoneyApp {
    @Test
    public void withdrawToTheChosenCard() throws Exception {
        // Appends a card with id 9 after the last entry of DEMO_BANKS by replacing its closing
        // "}]", so the first card stays the default.
        withData(DEMO_BANKS, DEMO_BANKS.replace("}]", "},{\"id\":9,\"bankName\":\"招商银行\",\"bankNum\":\"6225880000000000099\"}]"));
        RechargeActivity recharge = recharge("demo01");
        WithDrawMoneyActivity withdraw = tapOpen(recharge, recharge.findViewById(R.id.layout_commit_money));
        // A card shows as its bank name plus the last four digits of its number; a bankNum ending
        // 0099 becomes 招商银行(0099).
        waitUntil(() -> text(withdraw, R.id.bank_name).equals("工商银行(0001)"));
        assertEquals("1000.00", text(withdraw, R.id.text_balances));
        withdraw.findViewById(R.id.layout_user_bank).performClick();
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.lr1), "招商银行");
        assertEquals("招商银行(0099)", text(withdraw, R.id.bank_name));
        type(withdraw, R.id.edit_balance, "300");
        withdraw.findViewById(R.id.layout_sure).performClick();
        // The screen finishes on success before the toast is read.
        waitUntil(withdraw::isFinishing);
        assertEquals("提款申请已提交", toast());
        back(withdraw, recharge);
        // The recharge screen reloads its balance on return: 1000.00 minus 300 gives 700.00.
        waitUntil(() -> text(recharge, R.id.text_balance).equals("700.00"));
    }

    @Test
    public void amountMustBeGivenAndWithinWhatCanBeWithdrawn() {
        RechargeActivity recharge = recharge("demo01");
        WithDrawMoneyActivity withdraw = tapOpen(recharge, recharge.findViewById(R.id.layout_commit_money));
        waitUntil(() -> text(withdraw, R.id.text_balances).equals("1000.00"));
        withdraw.findViewById(R.id.layout_sure).performClick();
        // With no amount, a tip dialog is shown and the screen stays open; closeTip clears it
        // before the next try.
        assertEquals("请输入金额", tip());
        closeTip();
        // 1001 is one more than the 1000.00 that can be withdrawn.
        type(withdraw, R.id.edit_balance, "1001");
        withdraw.findViewById(R.id.layout_sure).performClick();
        assertEquals("输入金额不可大于可提额度", tip());
        closeTip();
        // Take-all fills in the whole balance without decimals, so 1000.00 becomes 1000.
        withdraw.findViewById(R.id.text_all).performClick();
        assertEquals("1000", text(withdraw, R.id.edit_balance));
        assertFalse(withdraw.isFinishing());
    }
}
