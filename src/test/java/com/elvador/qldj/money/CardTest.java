/*
 * Tests binding a real name and a first bank card, and adding another card, from the recharge and
 * withdrawal screens. Removing demo01's card with withData makes a deposit or withdrawal lead to
 * the binding form. Adding a second card from the withdrawal screen opens a fresh withdrawal
 * screen. The helpers pick a bank from the picker dialog and submit a form, returning the tip it
 * showed.
 */
package com.elvador.qldj.money;

import android.app.Dialog;
import android.view.View;

import com.elvador.qldj.R;
import com.elvador.qldj.newbet.activity.BindUserInfoActivity;
import com.elvador.qldj.newbet.activity.CommitCardActivity;
import com.elvador.qldj.newbet.activity.RechargeActivity;
import com.elvador.qldj.newbet.activity.RechargePaytypeActivity;
import com.elvador.qldj.newbet.activity.WebViewActivity;
import com.elvador.qldj.newbet.activity.WithDrawMoneyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The real name and a first bank card, and another card. */
public class CardTest extends MoneyApp {
    @Test
    public void depositWithoutACardLeadsToBindingOneThenGoesThrough() throws Exception {
        // Replaces demo01's one card with an empty list, so the user has no card.
        withData(DEMO_BANKS, "\"banks\":[]");
        RechargeActivity recharge = recharge("demo01");
        tapRow(recharge.findViewById(R.id.lr_recharge), "微信支付");
        RechargePaytypeActivity pay = next(recharge);
        type(pay, R.id.edit_money, "100");
        pay.findViewById(R.id.layout_sure).performClick();
        waitUntil(() -> dialogTexts().contains("请先绑定真实姓名和银行卡"));   // code -5
        // The dialog's confirm button opens the binding form over the pay screen.
        BindUserInfoActivity bind = tapOpen(pay, ShadowDialog.getLatestDialog().findViewById(R.id.layout_sure));

        type(bind, R.id.edit_real_name, "Tom");
        assertEquals("", text(bind, R.id.edit_real_name));   // Chinese only
        type(bind, R.id.edit_real_name, "张三");
        chooseBank(bind, "建设银行");
        type(bind, R.id.edit_card_num, "6217000000000000009");
        // The number is shown in groups of four: 19 digits become 4 + 4 + 4 + 4 + 3.
        assertEquals("6217 0000 0000 0000 009", text(bind, R.id.edit_card_num));
        type(bind, R.id.edit_id_card_num, "110101199001011234");
        bind.findViewById(R.id.layout_sure).performClick();
        waitUntil(bind::isFinishing);
        assertEquals("添加成功", toast());

        // With a card now bound, the same confirm on the pay screen goes through to the provider's
        // pay page.
        WebViewActivity web = tapOpen(pay, pay.findViewById(R.id.layout_sure));
        assertTrue(web.getIntent().getStringExtra("url").contains("/pay/P"));
    }

    @Test
    public void firstCardFormChecksEachFieldInTurn() throws Exception {
        withData(DEMO_BANKS, "\"banks\":[]");
        RechargeActivity recharge = recharge("demo01");
        BindUserInfoActivity bind = tapOpen(recharge, recharge.findViewById(R.id.layout_commit_money));   // no card to withdraw to
        // Submitting an empty form first reports the card number, before any other field.
        assertEquals("请输入银行卡号", submit(bind));
        type(bind, R.id.edit_card_num, "62170000000");
        // Next comes the bank, which is still unchosen.
        assertEquals("请选择提款银行", submit(bind));
        chooseBank(bind, "建设银行");
        assertEquals("银行卡格式不正确", submit(bind));   // "6217 0000 000" with its spaces is still short
        type(bind, R.id.edit_card_num, "6217000000000000009");
        assertEquals("请输入身份证号", submit(bind));
        // No failed check starts a screen or closes the form.
        assertNull(shadowOf(bind).getNextStartedActivity());
        assertFalse(bind.isFinishing());
    }

    @Test
    public void anotherCardNeedsABankChosenThenJoinsTheWithdrawList() {
        RechargeActivity recharge = recharge("demo01");
        WithDrawMoneyActivity withdraw = tapOpen(recharge, recharge.findViewById(R.id.layout_commit_money));
        waitUntil(() -> text(withdraw, R.id.bank_name).equals("工商银行(0001)"));
        withdraw.findViewById(R.id.layout_user_bank).performClick();
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.lr1), "添加新银行卡");
        CommitCardActivity card = next(withdraw);
        // The ID card field is hidden on this form, and it is never filled in.
        assertEquals(View.GONE, card.findViewById(R.id.layout_id_card_num).getVisibility());
        type(card, R.id.edit_card_num, "6225880000000000077");
        assertEquals("请选择提款银行", submit(card));
        chooseBank(card, "招商银行");
        card.findViewById(R.id.layout_sure).performClick();
        waitUntil(card::isFinishing);
        assertEquals("添加成功", toast());

        // The card form starts a new withdrawal screen, and the test follows it.
        WithDrawMoneyActivity again = next(card);
        // The new screen still selects the first card by default.
        waitUntil(() -> text(again, R.id.bank_name).equals("工商银行(0001)"));
        again.findViewById(R.id.layout_user_bank).performClick();
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.lr1), "招商银行");
        // The picked card shows its bank and the last four digits of 6225880000000000077.
        assertEquals("招商银行(0077)", text(again, R.id.bank_name));
    }

    /**
     * Opens the form's bank picker, taps the bank's row and checks that the form shows the bank's
     * name.
     */
    private static void chooseBank(android.app.Activity form, String bank) {
        form.findViewById(R.id.layout_select_bank_name).performClick();
        Dialog banks = ShadowDialog.getLatestDialog();
        tapRow(banks.findViewById(R.id.lr1), bank);
        assertEquals(bank, text(form, R.id.text_bankName));
    }

    /** Taps the form's confirm button; returns the tip it shows. */
    private static String submit(android.app.Activity form) {
        form.findViewById(R.id.layout_sure).performClick();
        String tip = tip();
        // Closing the tip means a later tip() reads a new dialog, not this one, which would read
        // as "" once closed.
        closeTip();
        return tip;
    }
}
