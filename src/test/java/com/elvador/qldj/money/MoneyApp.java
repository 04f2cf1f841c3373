/*
 * Shared base for the money tests: it starts the app at the main screen with a user logged in and
 * the menu open, and it holds helpers for screens, dialogs and results under Robolectric. withData
 * changes the server's data file by one text replacement, which dataDir reads on restart. menu
 * sets main and payPage sets pay. Tests use these fields after those calls, and back and
 * returnResult pass resume and activity results to the screen underneath by hand.
 */
package com.elvador.qldj.money;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvador.qldj.AppTest;
import com.elvador.qldj.R;
import com.elvador.qldj.newbet.activity.MainActivity;
import com.elvador.qldj.newbet.activity.RechargeActivity;
import com.elvador.qldj.newbet.activity.RechargePaytypeActivity;
import com.elvador.qldj.newbet.activity.WebViewActivity;
import com.elvador.qldj.newbet.fragement.MineFragement;


import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/** The money jobs' start: the betting main screen, logged in, with the sliding "mine" menu open. */
abstract class MoneyApp extends AppTest {
    /** A data file with one text replaced, or null for the default one. */
    String[] data;
    /**
     * Set by menu. Helpers and tests that tap on it need menu to have run first.
     */
    MainActivity main;
    /** The free-amount screen that payPage went through. */
    RechargePaytypeActivity pay;

    @Override
    protected File dataDir() throws Exception {
        // The from and to pair goes to dataWith as its text to replace.
        return data == null ? super.dataDir() : dataWith(data);
    }

    /** Restarts the server on a data file where the text from is replaced by to. */
    void withData(String from, String to) throws Exception {
        // The server is stopped before data changes and restarted after, so the new file is read
        // at start.
        stopServer();
        data = new String[]{from, to};
        startServer();
    }

    /** Starts the app, logs the user in and opens the menu; returns the menu's view. */
    View menu(String user) {
        // The splash screen starts the main screen, which is taken from its started intents.
        main = (MainActivity) next(startSplash());
        loginByName(user, "123456");
        main.findViewById(R.id.layout_mine).performClick();
        View mine = MineFragement.mineFragement.view;
        // The user's name in the menu shows that the login has finished and the menu is filled in.
        waitUntil(() -> texts(mine).contains(user));
        return mine;
    }

    /** demo01's one bank card in the data file. */
    static final String DEMO_BANKS = "\"banks\":[{\"id\":1,\"bankName\":\"工商银行\",\"bankNum\":\"6222020200000000001\"}]";

    /** The recharge screen, reached from the menu, with its pay channels loaded. */
    RechargeActivity recharge(String user) {
        View mine = menu(user);
        RechargeActivity recharge = tapOpen(main, mine.findViewById(R.id.layout_recharge));
        // Waits for the pay channels from the server before a test taps one.
        waitUntil(() -> shown(recharge).contains("微信支付"));
        return recharge;
    }

    /** Deposits a free amount by WeChat up to the pay page; returns the pay page. */
    WebViewActivity payPage(RechargeActivity recharge, String amount) {
        tapRow(recharge.findViewById(R.id.lr_recharge), "微信支付");
        // Kept so tests can return the pay page's result to this screen and watch it finish.
        pay = next(recharge);
        type(pay, R.id.edit_money, amount);
        return tapOpen(pay, pay.findViewById(R.id.layout_sure));
    }

    /**
     * The order id is the address's last path segment, for example …/pay/P17 gives P17. It is the
     * id the server takes in markOrderPaid.
     */
    static String orderId(WebViewActivity web) {
        String url = web.getIntent().getStringExtra("url");
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** Taps the view and follows the screen it opens. */
    static <T extends Activity> T tapOpen(Activity from, View view) {
        view.performClick();
        return next(from);
    }

    /** The next intent the screen starts (to this app or another), waiting for it. */
    static Intent nextIntent(Activity from) {
        // getNextStartedActivity consumes the intent, so the polling lambda stores the one it
        // finds in an array it can write to.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Passes a finished screen's result back to the screen that started it for a result. */
    static void returnResult(Activity caller, Activity finished) {
        // The result is only final once the screen is finishing.
        waitUntil(finished::isFinishing);
        // Robolectric doesn't deliver results on its own. Passing the finished screen's intent
        // lets the caller match it to its request.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The user leaves the top screen with back: the screen under it comes to the front again. */
    static void back(Activity top, Activity under) {
        // A screen that has already closed itself is not sent back again.
        if (!top.isFinishing()) top.onBackPressed();
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(under);   // as when the top screen opened over it
        // The resume is what makes the screen underneath refresh, for example the balance or the
        // message dot.
        system.callActivityOnResume(under);
    }

    /** Taps the row of the list that shows the text. */
    static void tapRow(View list, String text) {
        // Polls until the list has laid out a view with exactly this text.
        waitUntil(() -> find(list, text) != null);   // the list lays out its rows
        View row = find(list, text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
    }

    /**
     * Depth-first search in child order. It returns the first TextView whose whole text equals
     * text, or null.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The text of the tip (or success) dialog on top. */
    static String tip() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Gives "" when no dialog is showing or the dialog has no message view, so callers can
        // poll with equals without null checks.
        TextView msg = d == null || !d.isShowing() ? null : d.findViewById(R.id.text_msg);
        return msg == null ? "" : msg.getText().toString();
    }

    /** The showing dialog whose texts hold the text, or null. */
    static android.app.Dialog dialogWith(String text) {
        // Goes through every dialog shown so far and keeps only those still showing whose texts
        // contain text.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) return d;
        }
        return null;
    }

    /** Taps the tip dialog's button. */
    static void closeTip() {
        // Assumes the latest dialog is the tip, which has the text_sure button.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.text_sure).performClick();
    }

    /** The page that the screen's web view loaded. */
    static String url(Activity a) {
        // Reads the web view with id webview, which is not the id webView that InfoPageTest uses.
        return shadowOf((android.webkit.WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
    }

}
