/*
 * Robolectric tests that start screens of the older UI directly by Intent and drive them with
 * clicks against the test server from AppTest. Text lookups search the view tree depth-first for
 * an exact TextView text and then click the nearest ancestor that has a click listener. host
 * attaches a fragment to a bare FragmentActivity so a page can be tested on its own. dataDir only
 * changes its answer once news is set, so tests that need the news data stop the server, set the
 * flag and start the server again. Anything loaded asynchronously is checked inside waitUntil, and
 * toasts and screen texts are compared as exact strings.
 */
package com.elvador.qldj;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvador.qldj.activity.AboutActivity;
import com.elvador.qldj.activity.GameUserActivity;
import com.elvador.qldj.activity.LoginActivity;
import com.elvador.qldj.activity.MatchInfoActivity;
import com.elvador.qldj.activity.MyLoginActivity;
import com.elvador.qldj.activity.RechargeActivity;
import com.elvador.qldj.activity.SettingActivity;
import com.elvador.qldj.activity.TeamListActivity;
import com.elvador.qldj.activity.UserCounvertListActivity;
import com.elvador.qldj.config.AppTools;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first commit's screens that no other screen opens, each started as the host would start it. */
public class OldScreensTest extends AppTest {
    private boolean news;
    private final Application app = RuntimeEnvironment.getApplication();

    @Override
    protected File dataDir() throws Exception {
        // When news is set, the data comes from dataWith given the two forecastSwitch texts;
        // otherwise the usual data directory is used.
        return news ? dataWith("\"forecastSwitch\":1", "\"forecastSwitch\":0") : super.dataDir();
    }

    /** Taps the row (the nearest clickable parent) that shows the text. */
    private static void tapText(View root, String text) {
        View v = find(root, text);
        // A missing text fails the test with every text on screen, to show what was there instead.
        if (v == null) throw new AssertionError("no " + text + " in\n" + texts(root));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View v, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches too.
        // Children are searched in order and the first match wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void settingsShowServiceAndVersionCleanTheCacheAndLogOut() throws Exception {
        // The flag must change while the server is down, so the restarted server gets the news
        // data set.
        stopServer();
        news = true;
        startServer();
        // The news main screen (which holds the side menu) is up; log in by phone on the news login screen.
        startNews();
        // Logs in on the news LoginActivity rather than the betting one.
        loginByPhone(launch(new Intent(app, LoginActivity.class)));
        assertTrue(AppTools.isLogin());

        SettingActivity settings = launch(new Intent(app, SettingActivity.class));
        // The newline after the number makes the match stop there, so a longer number that begins
        // with the same digits would not match.
        assertTrue(shown(settings), shown(settings).contains("800000000\n") && shown(settings).contains("1.6.8"));
        settings.findViewById(R.id.layout_kf).performClick();
        // The service row starts an activity whose data ends with the same number shown on screen,
        // given as uin.
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().endsWith("uin=800000000"));
        settings.findViewById(R.id.layout_clean).performClick();
        assertEquals("清除成功", toast());
        // Logging out clears the login and closes the settings screen.
        settings.findViewById(R.id.layout_btn_loginout).performClick();
        assertEquals("已退出", toast());
        assertFalse(AppTools.isLogin());
        assertTrue(settings.isFinishing());
    }

    /** Logged in on the betting UI (the token and the session it binds serve both UIs). */
    private RechargeActivity rechargeScreen() {
        // Moves past the splash to the first screen before logging in by name.
        next(startSplash());
        loginByName("demo01", "123456");
        RechargeActivity recharge = launch(new Intent(app, RechargeActivity.class));
        // Checks the exchange rate line and one of the amount choices.
        assertTrue(shown(recharge), shown(recharge).contains("(1元=10T币)") && shown(recharge).contains("500元"));
        return recharge;
    }

    @Test
    public void rechargeChecksTheFormThenOpensTheUnpaidOrdersPayPage() {
        RechargeActivity recharge = rechargeScreen();
        // Submitting an empty form is refused with a toast before any payment method is checked.
        recharge.findViewById(R.id.recharge_layout).performClick();
        assertEquals("充值金额不能为0", toast());
        // Taps add up: 100元 plus 50元 gives 150 to pay. At 10 T币 per yuan, that is 1500 T币.
        tapText(recharge.findViewById(R.id.lr1), "100元");
        tapText(recharge.findViewById(R.id.lr1), "50元");
        assertEquals("150", ((TextView) recharge.findViewById(R.id.text_pay)).getText().toString());
        assertEquals("1500", ((TextView) recharge.findViewById(R.id.text_money)).getText().toString());
        recharge.findViewById(R.id.recharge_layout).performClick();
        assertEquals("请选择充值方式", toast());

        // With a payment method chosen, the same submit now opens the pay page.
        recharge.findViewById(R.id.layout_ali_recharge).performClick();
        recharge.findViewById(R.id.recharge_layout).performClick();
        Activity pay = next(recharge);
        assertEquals(com.elvador.qldj.newbet.activity.WebViewActivity.class, pay.getClass());
        String url = pay.getIntent().getStringExtra("url");
        // The pay URL points at the test server, and its last path segment is the order id that
        // markOrderPaid takes.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + PORT + "/pay/"));
        // The provider has not confirmed it: the order is still unpaid, so the test's own mark takes.
        assertTrue(server.markOrderPaid(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void recordsListTheRechargeOncePaidAndItsConversion() {
        RechargeActivity recharge = rechargeScreen();
        tapText(recharge.findViewById(R.id.lr1), "50元");
        recharge.findViewById(R.id.layout_tip).performClick();  // convert the T币 to T钻 once paid
        recharge.findViewById(R.id.layout_wx_recharge).performClick();
        recharge.findViewById(R.id.recharge_layout).performClick();
        String url = next(recharge).getIntent().getStringExtra("url");
        assertTrue(server.markOrderPaid(url.substring(url.lastIndexOf('/') + 1)));

        recharge.findViewById(R.id.layout_list).performClick();
        UserCounvertListActivity records = next(recharge);
        // The records load after the screen opens. 50元 gives 500 T币, and the conversion at 10 to 1
        // gives 5000 T钻.
        waitUntil(() -> shown(records).contains("充值T币"));
        assertTrue(shown(records), shown(records).contains("T币兑换T钻\n500T币→5000T钻") && shown(records).contains("充值T币\n+500T币"));
    }

    @Test
    public void teamRankingShowsEachGamesTeamsOnItsTab() {
        next(startSplash());
        TeamListActivity ranking = launch(new Intent(app, TeamListActivity.class));
        View pager = ranking.findViewById(R.id.view_pager);
        // The first tab's teams show before any tab is selected.
        waitUntil(() -> texts(pager).contains("雷霆"));
        TabLayout tabs = ranking.findViewById(R.id.tab_type);
        // Tab index 2 carries the LOL label; selecting a tab shows that game's teams.
        assertEquals("LOL", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.text_game)).getText().toString());
        tabs.getTabAt(2).select();
        waitUntil(() -> texts(pager).contains("星辰"));
        tabs.getTabAt(1).select();
        waitUntil(() -> texts(pager).contains("纳维"));
    }

    @Test
    public void playerScreenShowsThePlayerAndTheStatLabels() {
        // The screen takes the player's id, name and icon URL from the extras.
        GameUserActivity player = launch(new Intent(app, GameUserActivity.class)
                .putExtra("id", "1").putExtra("name", "影魔").putExtra("icon", "http://127.0.0.1:" + PORT + "/img/team.png"));
        assertEquals("影魔", ((TextView) player.findViewById(R.id.user_name)).getText().toString());
        assertTrue(shown(player), shown(player).contains("GPM\nXPM") && shown(player).contains("线上抗压能力"));
        player.findViewById(R.id.btn_back_layout).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void matchInfoScreenOpens() {
        MatchInfoActivity info = launch(new Intent(app, MatchInfoActivity.class));
        assertTrue(shown(info).contains("VS"));
        assertFalse(info.isFinishing());
    }

    @Test
    public void phoneLoginOnTheGateWayPathsRefusesAWrongCodeThenLogsIn() {
        next(startSplash());
        MyLoginActivity login = launch(new Intent(app, MyLoginActivity.class));
        ((TextView) login.findViewById(R.id.edt_phone_num)).setText("13800000001");
        login.findViewById(R.id.login_rel).performClick();
        assertEquals("验证码不能为空", toast());
        login.findViewById(R.id.layout_get_code).performClick();
        // The test server records the code it sends, so the test polls until one exists.
        waitUntil(() -> server.lastSmsCode("13800000001") != null);
        String code = server.lastSmsCode("13800000001");
        ((TextView) login.findViewById(R.id.edt_code_num)).setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.login_rel).performClick();
        waitUntil(() -> toast().equals("验证码错误或已过期"));
        assertFalse(login.isFinishing());
        ((TextView) login.findViewById(R.id.edt_code_num)).setText(code);
        login.findViewById(R.id.login_rel).performClick();
        waitUntil(login::isFinishing);
        assertEquals("登录成功", toast());
        // After the correct code, the stored uid is the test user's id, "1".
        assertEquals("1", com.elvador.qldj.config.AppData.getUid());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = launch(new Intent(app, AboutActivity.class));
        assertTrue(shown(about), shown(about).contains("V 1.6.8"));
        about.findViewById(R.id.icon_btn_back).performClick();
        assertTrue(about.isFinishing());
    }

    /** A bare host for the unattached schedule pages (test only: the app has none). */
    private static View host(android.support.v4.app.Fragment page) {
        // setup() takes the activity through to resumed. commitNow adds the fragment at once, so
        // getView is not null when this returns.
        android.support.v4.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.getView();
    }

    @Test
    public void daySchedulePageListsTheDaysMatches() {
        next(startSplash());
        View page = host(new com.elvador.qldj.fragement.MyDota2MatchFragement());
        // Clicking sc loads the day's matches. A row's texts read: team, score, separator, score,
        // team.
        page.findViewById(R.id.sc).performClick();
        waitUntil(() -> texts(page).contains("精灵"));
        assertTrue(texts(page), texts(page).contains("雷霆\n1\n--\n0\n远征") && texts(page).contains("进行中 BO3"));
    }

    @Test
    public void lolRankingTabShowsLolTeams() {
        next(startSplash());
        View page = host(new com.elvador.qldj.fragement.MyLOLMatchFragement());
        // After jf is clicked, only LOL teams show. 雷霆, a DOTA2 team in the other tests, must be
        // absent.
        page.findViewById(R.id.jf).performClick();
        waitUntil(() -> texts(page).contains("星辰"));
        assertFalse(texts(page).contains("雷霆"));
    }
}
