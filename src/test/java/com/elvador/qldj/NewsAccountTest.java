/*
 * Exercises the news-style UI end to end against the local test server: the main screen's tabs,
 * upgrade prompts, name/password and phone/SMS login, registration, the side menu and the settings
 * screen. The server's data is built from the `edits` replacement pairs through `dataDir`, and a
 * test that needs other data stops the server, grows `edits` and starts it again before opening
 * any screen. Most tests start at `openNewsMain`, log in through `loginFromMain`, then open the
 * menu with `openMenu`. Screens the app starts are read one at a time with `started`, which
 * consumes each started intent, so each tap's intent must be read before the next tap.
 */
package com.elvador.qldj;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvador.qldj.activity.LoginActivity;
import com.elvador.qldj.activity.LoginsActivity;
import com.elvador.qldj.activity.MainActivity;
import com.elvador.qldj.activity.RegistesActivity;
import com.elvador.qldj.activity.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news UI's main screen and its account screens: login, register, phone login, side menu, settings. */
public class NewsAccountTest extends AppTest {
    /** Text replacements in the server's data file, in pairs; the news UI starts with forecastSwitch 0. */
    private String[] edits = {"\"forecastSwitch\":1", "\"forecastSwitch\":0"};

    @Override
    protected File dataDir() throws Exception {
        // Hands the current pairs to `dataWith`; because `restartServerWith` swaps `edits` while
        // the server is down, the next start builds its data from the longer list.
        return dataWith(edits);
    }

    /**
     * Appends pairs after the base ones, so the effect builds up over calls within one test: two
     * calls leave `edits` holding three pairs. Stopping first and starting last keeps the server
     * from serving data built from a half-updated list.
     */
    private void restartServerWith(String... more) throws Exception {
        stopServer();
        List<String> all = new ArrayList<>(java.util.Arrays.asList(edits));
        all.addAll(java.util.Arrays.asList(more));
        edits = all.toArray(new String[0]);
        startServer();
    }

    /** The launcher start on the news UI: the agreement dialog on a first run, accepted. */
    private MainActivity openNewsMain() {
        MainActivity main = startNews();
        // The info tab's icon gets its drawable only once the main screen has finished setting up,
        // so waiting for it means the tabs can be tapped safely.
        waitUntil(() -> ((android.widget.ImageView) main.findViewById(R.id.iv_info_icon)).getDrawable() != null);
        return main;
    }

    /**
     * A phone keeps one external storage; Robolectric gives each test a new one while the app's
     * download folder (BaseConfig) is fixed once per run. Points the storage, and the file
     * provider's cached roots, back at the app's folder before an apk is installed.
     */
    private static void sameStorageAsTheApp() throws Exception {
        // The app's folder is a child of the storage root, so its parent becomes the storage
        // directory and the app's download path falls inside it again.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                new File(com.elvador.qldj.config.BaseConfig.APP_FOLDER).getParentFile().toPath());
        // `FileProvider` keeps resolved path roots in this private static map; clearing it makes
        // the next URI lookup rebuild its roots from the new storage directory instead of the
        // previous test's one.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** The install screen that the app opens for the apk it downloaded. */
    private static Intent installIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] install = new Intent[1];
        // Polls the started-activity queue and drops anything that is not an `ACTION_VIEW`, such
        // as other screens started on the way, until the install intent appears. The one-slot
        // array lets the lambda hand the last polled intent back out.
        waitUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        return install[0];
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The screen the activity starts, without opening it. */
    private static Intent started(Activity from) {
        Intent[] i = new Intent[1];
        // `getNextStartedActivity` removes the intent from the queue, so repeated calls on one
        // activity return successive screens. The caller gets the intent without the screen being
        // created.
        waitUntil(() -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
        return i[0];
    }

    private static String startedClass(Activity from) {
        return started(from).getComponent().getClassName();
    }

    /** Logs in by name on the news UI's login screen, reached from the main screen's avatar. */
    private LoginsActivity loginFromMain(MainActivity main, String name, String password) {
        // With no one logged in, the avatar opens the login screen; `next` turns the started
        // intent into the running `LoginsActivity`.
        main.findViewById(R.id.icon_head).performClick();
        LoginsActivity logins = next(main);
        type(logins, R.id.text_login_name, name);
        type(logins, R.id.text_login_password, password);
        logins.findViewById(R.id.layout_login_btn).performClick();
        // The login screen only finishes itself on a successful login, so this wait fails the test
        // on a wrong name or password.
        waitUntil(logins::isFinishing);
        return logins;
    }

    /** The side menu opened from the avatar, once it shows the user's name. */
    private View openMenu(MainActivity main, String name) {
        main.findViewById(R.id.icon_head).performClick();
        View menu = main.findViewById(R.id.layout_navigationview);
        // The nickname is filled in after the menu loads the account, so until it matches, the
        // menu's other fields may still hold placeholders.
        waitUntil(() -> name.equals(text(main, R.id.text_nickname)));
        return menu;
    }

    // ---- 1. the main screen ----

    @Test
    public void mainScreenSwitchesTabsAndOpensTheSideMenu() throws Exception {
        MainActivity main = openNewsMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_social_container).getVisibility());
        // Dialogs left over from loading would sit above the tabs; the test waits until none are
        // showing before tapping.
        waitUntil(() -> dialogTexts().isEmpty());   // the news list may still be loading
        main.findViewById(R.id.ll_match_container).performClick();
        // A selected tab disables its own container, so the container going disabled shows the
        // switch has taken place.
        waitUntil(() -> main.findViewById(R.id.ll_match_container).isEnabled() == false);
        assertTrue(main.findViewById(R.id.iv_match_icon).isSelected());
        // The third tab's match rows show their teams and status (its odds part stays hidden).
        main.findViewById(R.id.ll_bet_container).performClick();
        // The third tab's rows come from the server; both a status text and a team name must
        // appear before the test goes on.
        waitUntil(() -> shown(main).contains("未开始") && shown(main).contains("精灵"));
        main.findViewById(R.id.ll_social_container).performClick();
        assertTrue(main.findViewById(R.id.iv_social_icon).isSelected());
        assertFalse(main.findViewById(R.id.iv_match_icon).isSelected());
        main.findViewById(R.id.ll_info_container).performClick();
        assertTrue(main.findViewById(R.id.iv_info_icon).isSelected());

        loginFromMain(main, "demo01", "123456");
        View menu = openMenu(main, "demo01");
        // The menu shows the balance of the account logged in as demo01; the same value appears
        // formatted as 1000.00 in the side-menu test.
        assertTrue(texts(menu).contains("1000"));
        main.findViewById(R.id.layout_back).performClick();
        // The back button on the menu closes the sliding menu without leaving the main screen.
        assertFalse(main.getSlidingMenu().isMenuShowing());
    }

    @Test
    public void forumTabIsHiddenWhenTheForumIsOff() throws Exception {
        // The server's forum switch goes from "1" to "0", and the social tab's container is then
        // removed from the layout (GONE) rather than just left unselected.
        restartServerWith("\"forumSwitch\":\"1\"", "\"forumSwitch\":\"0\"");
        MainActivity main = openNewsMain();
        assertEquals(View.GONE, main.findViewById(R.id.ll_social_container).getVisibility());
    }

    @Test
    public void newerServerVersionOffersTheUpgradeAndDownloadsIt() throws Exception {
        // Raising the server's version from 1.6.8 to 1.6.10 must count as newer; compared as
        // strings, "1.6.10" would sort below "1.6.8".
        restartServerWith("\"upgradeVersion\":\"1.6.8\"", "\"upgradeVersion\":\"1.6.10\"");
        MainActivity main = openNewsMain();
        waitUntil(() -> dialogTexts().contains("发现新版本"));
        assertTrue(dialogTexts().contains("V1.6.10"));
        assertTrue(dialogTexts().contains("修复已知问题"));
        // Storage must point at the app's folder before the confirm tap, because the download and
        // the install URI are made from it right after.
        sameStorageAsTheApp();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_sure).performClick();
        assertTrue(String.valueOf(installIntent().getData()).endsWith("1.6.10.apk"));
    }

    @Test
    public void upgradeDialogOnlyForANewerVersion() throws Exception {
        String[][] cases = {{"1.6.8", ""}, {"1.5.12", ""}, {"1.6.8.0", ""}, {"1.10", "发现新版本"}, {"2", "发现新版本"}};
        String[] base = edits;
        for (String[] c : cases) {
            // Resetting to the base list keeps each case to one version pair. Otherwise the
            // previous case's pair would already have rewritten the 1.6.8 text, and the new pair
            // would have nothing to replace.
            edits = base;
            restartServerWith("\"upgradeVersion\":\"1.6.8\"", "\"upgradeVersion\":\"" + c[0] + "\"");
            openNewsMain();
            // The version is the failure message, and the check holds both ways: a dialog when one
            // is expected and none when it is not.
            assertEquals(c[0], c[1].isEmpty(), !dialogTexts().contains("发现新版本"));
            if (!c[1].isEmpty()) {
                // An optional upgrade (type 2) can be put off.
                Dialog update = ShadowDialog.getLatestDialog();
                // Cancelling must close the dialog, so the next case's `openNewsMain` does not
                // find this dialog still showing.
                update.findViewById(R.id.layout_cancel).performClick();
                assertFalse(update.isShowing());
            }
        }
    }

    // ---- 2. log in by name and password ----

    @Test
    public void loginByNameShowsThePasswordOnTheEyeAndOpensItsLinks() throws Exception {
        MainActivity main = openNewsMain();
        main.findViewById(R.id.icon_head).performClick();
        LoginsActivity logins = next(main);
        TextView password = logins.findViewById(R.id.text_login_password);
        // The password field starts masked; each tap on the eye toggles the transformation, and
        // two taps bring the mask back.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        logins.findViewById(R.id.layout_yj).performClick();
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        logins.findViewById(R.id.layout_yj).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        logins.findViewById(R.id.layout_forgetpassword).performClick();
        assertEquals(com.elvador.qldj.newbet.activity.ForgetPasswordActivity.class.getName(), startedClass(logins));
        // The customer-service row builds its link from `Config.customerService`, which is filled
        // asynchronously, so tapping earlier could start nothing.
        waitUntil(() -> !com.elvador.qldj.config.Config.customerService.isEmpty());
        logins.findViewById(R.id.layout_kf).performClick();
        Intent kf = started(logins);
        // With no one logged in, the link carries -1 and the guest name; compare the logged-in
        // form kf/1/demo01 in the side-menu test.
        assertTrue(kf.getStringExtra("url").startsWith("http://127.0.0.1:" + PORT + "/page/kf/-1/游客/"));
        logins.findViewById(R.id.text_yhzcxy).performClick();
        assertEquals("用户注册协议", started(logins).getStringExtra("title"));
        logins.findViewById(R.id.text_yszc).performClick();
        assertEquals("隐私政策", started(logins).getStringExtra("title"));

        type(logins, R.id.text_login_name, "demo01");
        type(logins, R.id.text_login_password, "654321");
        logins.findViewById(R.id.layout_login_btn).performClick();
        // A wrong password shows an error dialog and leaves the screen open, so the same screen
        // can retry with the right password.
        waitUntil(() -> dialogTexts().contains("账号或密码错误"));
        assertFalse(logins.isFinishing());
        type(logins, R.id.text_login_password, "123456");
        logins.findViewById(R.id.layout_login_btn).performClick();
        waitUntil(logins::isFinishing);
        // A successful login stores uid 1 for demo01 in the betting-side `AppData`.
        assertEquals("1", com.elvador.qldj.newbet.config.AppData.getUid());
    }

    // ---- 3. register ----

    private RegistesActivity fillRegistration(Activity from, String name, String password, String confirm, String mobile) {
        // `next` opens the registration screen the previous screen started. Every field is typed,
        // so a caller can make a single one wrong.
        RegistesActivity reg = next(from);
        type(reg, R.id.text_name, name);
        type(reg, R.id.text_password, password);
        type(reg, R.id.edit_query_password, confirm);
        type(reg, R.id.edit_real_name, "王五");
        type(reg, R.id.text_phone, mobile);
        return reg;
    }

    @Test
    public void registerWithTheSmsCodeReturnsToTheLoginScreenAndClosesIt() throws Exception {
        MainActivity main = openNewsMain();
        main.findViewById(R.id.icon_head).performClick();
        LoginsActivity logins = next(main);
        logins.findViewById(R.id.layout_registe_btn).performClick();
        // Peeking keeps the request in the queue, so `fillRegistration` can still open it, while
        // the original request is kept to route the result back later.
        Intent request = shadowOf(logins).peekNextStartedActivityForResult().intent;
        RegistesActivity reg = fillRegistration(logins, "newuser01", "abcdef", "abcdef", "13900000009");
        reg.findViewById(R.id.layout_get_code).performClick();
        waitUntil(() -> dialogTexts().contains(str(R.string.text_code_send)));
        // The code is whatever the test server last sent to that number, so it always matches the
        // server's current code.
        type(reg, R.id.edit_yz_code, server.lastSmsCode("13900000009"));
        reg.findViewById(R.id.layout_sure).performClick();
        waitUntil(reg::isFinishing);
        // Registration finishes with result code 1905, which is then handed back to the login
        // screen unchanged.
        assertEquals(1905, shadowOf(reg).getResultCode());
        // Robolectric does not deliver results between activities by itself; feeding this one to
        // the login screen is what makes that screen close.
        shadowOf(logins).receiveResult(request, shadowOf(reg).getResultCode(), shadowOf(reg).getResultIntent());
        assertTrue(logins.isFinishing());
        assertEquals("newuser01", com.elvador.qldj.newbet.config.AppData.getNames());
        // The new account must now be the one logged in, shown by its name in the side menu.
        openMenu(main, "newuser01");
    }

    @Test
    public void registrationChecksItsFieldsAndTheCode() throws Exception {
        openNewsMain();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistesActivity.class);
        RegistesActivity reg = launch(intent);
        // An empty form is rejected locally with a toast before any request is made.
        reg.findViewById(R.id.layout_sure).performClick();
        assertEquals(str(R.string.text_zhbnwk), toast());
        reg.findViewById(R.id.layout_get_code).performClick();
        assertTrue(dialogTexts().contains(str(R.string.text_qsrsjhm)));
        // Ten digits, one short of a mobile number, gives the format dialog and shows the tip row
        // under the phone field.
        type(reg, R.id.text_phone, "1390000000");
        reg.findViewById(R.id.layout_get_code).performClick();
        assertTrue(dialogTexts().contains(str(R.string.text_sjhmgsbzq)));
        assertEquals(View.VISIBLE, reg.findViewById(R.id.layout_tip4).getVisibility());

        // Each case holds a name, a password, a confirmation and the expected toast: a 3-letter
        // name, a 3-letter password, and a confirmation that differs in its last letter. All other
        // fields are valid, so only that one check can fire.
        String[][] cases = {{"abc", "abcdef", "abcdef", str(R.string.text_zhbnxy6w)},
                {"newuser01", "abc", "abc", str(R.string.text_mmbnxy6w)},
                {"newuser01", "abcdef", "abcdeg", str(R.string.text_mmbt)}};
        for (String[] c : cases) {
            type(reg, R.id.text_name, c[0]);
            type(reg, R.id.text_password, c[1]);
            type(reg, R.id.edit_query_password, c[2]);
            type(reg, R.id.edit_real_name, "王五");
            type(reg, R.id.text_phone, "13900000009");
            type(reg, R.id.edit_yz_code, "123456");
            reg.findViewById(R.id.layout_sure).performClick();
            assertEquals(c[3], toast());
        }
        // After the last case only the confirmation was wrong, so fixing it passes every local
        // check. The server then rejects the code 123456, which was never sent to this number.
        type(reg, R.id.edit_query_password, "abcdef");
        reg.findViewById(R.id.layout_sure).performClick();
        waitUntil(() -> dialogTexts().contains("验证码错误或已过期"));
        assertFalse(reg.isFinishing());
    }

    // ---- 4. log in by phone and SMS code ----

    @Test
    public void phoneLoginAfterOneKeySignInIsUnavailable() throws Exception {
        MainActivity main = openNewsMain();
        // With no one logged in, the bet list row on the third tab opens the phone
        // `LoginActivity`.
        main.findViewById(R.id.ll_bet_container).performClick();
        View content = main.findViewById(R.id.fl_content_container);
        waitUntil(() -> content.findViewById(R.id.layout_bet_list) != null);
        content.findViewById(R.id.layout_bet_list).performClick();
        LoginActivity login = next(main);
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_login_btn).getVisibility());
        login.findViewById(R.id.layout_login_btn).performClick();
        // One-key sign-in needs a SIM, which the test device lacks. The toast is followed by the
        // phone and code fields becoming visible as the fallback.
        waitUntil(() -> toast().contains("未能识别您的sim卡"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_num).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_rel).getVisibility());

        type(login, R.id.edt_phone_num, "13800000001");
        login.findViewById(R.id.layout_get_code).performClick();
        waitUntil(() -> server.lastSmsCode("13800000001") != null);
        // After sending, the get-code button shows a countdown label and is disabled, so a second
        // tap cannot ask for another code.
        assertTrue(text(login, R.id.code_text).startsWith("已发送("));
        assertFalse(login.findViewById(R.id.layout_get_code).isEnabled());
        String code = server.lastSmsCode("13800000001");
        // Picks a six-digit code certain to differ from the one sent: 000001 if the real code is
        // 000000, else 000000.
        type(login, R.id.edt_code_num, code.equals("000000") ? "000001" : "000000");
        login.findViewById(R.id.login_rel).performClick();
        waitUntil(() -> toast().equals("验证码错误或已过期"));
        type(login, R.id.edt_code_num, code);
        login.findViewById(R.id.login_rel).performClick();
        waitUntil(login::isFinishing);
        assertEquals("登录成功", toast());
        // The phone login stores uid 1 in this package's `AppData` for the same account.
        assertEquals("1", com.elvador.qldj.config.AppData.getUid());
    }

    @Test
    public void phoneLoginChecksTheNumberAndCode() throws Exception {
        openNewsMain();
        LoginActivity login = launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.layout_get_code).performClick();
        assertEquals("请先输入手机号码", toast());
        type(login, R.id.edt_phone_num, "12800000001");
        login.findViewById(R.id.layout_get_code).performClick();
        assertEquals("手机号码格式输入有误，请重新输入", toast());
        // The code field is checked before the number is looked at again: first empty, then five
        // digits.
        login.findViewById(R.id.login_rel).performClick();
        assertEquals("请先输入验证码", toast());
        type(login, R.id.edt_code_num, "12345");
        login.findViewById(R.id.login_rel).performClick();
        assertEquals("验证码格式不正确", toast());
        // With a six-digit code the number is checked next; ten digits fails the format check.
        type(login, R.id.edt_phone_num, "1380000000");
        type(login, R.id.edt_code_num, "123456");
        login.findViewById(R.id.login_rel).performClick();
        assertEquals("手机号码格式不正确", toast());
        assertNull(server.lastSmsCode("12800000001"));
    }

    // ---- 5. the profile menu ----

    @Test
    public void sideMenuShowsTheAccountAndOpensItsShortcuts() throws Exception {
        // Turning the news download switch on makes the menu's download row visible, which the
        // final steps need.
        restartServerWith("\"newsDownLoadSwitch\":\"0\"", "\"newsDownLoadSwitch\":\"1\"");
        MainActivity main = openNewsMain();
        loginFromMain(main, "demo01", "123456");
        View menu = openMenu(main, "demo01");
        // The money field is formatted with two decimals; 2 is the account's level from the server
        // data.
        assertEquals("1000.00", text(main, R.id.text_money));
        assertEquals("2", text(main, R.id.text_level));
        String[][] screens = {{"layout_recharge", "RechargeActivity"}, {"layout_bet_list", "UserBetListActivity"},
                {"layout_message", "GetUserMessageActivity"}, {"layout_dl", "DLWebActivity"}};
        for (String[] s : screens) {
            // `getIdentifier` turns the id name in each pair into a resource id, so the rows can
            // be listed as strings. Each tap's intent is read before the next tap.
            menu.findViewById(main.getResources().getIdentifier(s[0], "id", main.getPackageName())).performClick();
            assertEquals("com.elvador.qldj.newbet.activity." + s[1], startedClass(main));
        }
        String base = "http://127.0.0.1:" + PORT + "/page/";
        String[][] pages = {{"layout_activity", base + "activity?v=1&id=1&identificationNumber="},
                {"layout_rules", base + "rules?v=1&id=1&identificationNumber="},
                {"layout_tj", base + "recommend?v=1&id=1&identificationNumber="},
                {"layout_kf", base + "kf/1/demo01/"}, {"text_about_privacy", "http"}};
        for (String[] s : pages) {
            menu.findViewById(main.getResources().getIdentifier(s[0], "id", main.getPackageName())).performClick();
            Intent web = started(main);
            assertEquals(com.elvador.qldj.newbet.activity.WebActivity.class.getName(), web.getComponent().getClassName());
            assertTrue(web.getStringExtra("url"), web.getStringExtra("url").startsWith(s[1]));
        }
        assertEquals(View.VISIBLE, menu.findViewById(R.id.layout_download).getVisibility());
        sameStorageAsTheApp();
        menu.findViewById(R.id.layout_download).performClick();
        // The download row goes through the same download and install path as the upgrade dialog,
        // so storage is redirected first.
        assertNotNull(installIntent());
    }

    @Test
    public void agentOpensTheAgentScreenAndTheNewsDownloadIsHiddenWhenOff() throws Exception {
        MainActivity main = openNewsMain();
        loginFromMain(main, "agent01", "123456");
        View menu = openMenu(main, "agent01");
        // Without the switch turned on, as in the default data, the download row is GONE.
        assertEquals(View.GONE, menu.findViewById(R.id.layout_download).getVisibility());
        menu.findViewById(R.id.layout_dl).performClick();
        // For an agent account the same row opens `AgentActivity`; for demo01 it opens an
        // application screen instead (next test).
        assertEquals(com.elvador.qldj.newbet.activity.AgentActivity.class.getName(), startedClass(main));
    }

    @Test
    public void agentApplicationFromTheNewsMenuIsFiledAndThenPending() throws Exception {
        MainActivity main = openNewsMain();
        loginFromMain(main, "demo01", "123456");
        View menu = openMenu(main, "demo01");
        menu.findViewById(R.id.layout_dl).performClick();
        // `launch` actually creates the screen from the intent that `started` only read.
        Activity apply = launch(started(main));
        apply.findViewById(R.id.layout_dl).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.text_qq)).setText("12345678");
        ((TextView) form.findViewById(R.id.text_info)).setText("网吧推广");
        form.findViewById(R.id.layout_sure).performClick();
        waitUntil(() -> dialogTexts().contains(str(R.string.text_dlytj)));
        // Dismissing the submitted dialog means the text found after the next tap must come from a
        // newly shown dialog.
        ShadowDialog.getLatestDialog().dismiss();
        menu.findViewById(R.id.layout_dl).performClick();
        // Once filed, a second tap shows the pending message straight away, without a wait.
        assertTrue(dialogTexts().contains(str(R.string.text_dlytj)));
    }

    // ---- 6. settings ----

    /** Drags a wheel of the date picker by whole rows (a positive count moves to larger values). */
    private static void drag(View wheel, int rows) {
        // A row is taken as a fifth of the wheel's measured height: a 250-pixel wheel gives
        // 50-pixel rows, and 25 rows move the finger to y = -1250. Moving upward (negative y) is
        // what moves to larger values.
        int row = wheel.getMeasuredHeight() / 5;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, -rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, -rows * row, 0));
    }

    private static List<View> wheels(View root) {
        List<View> out = new ArrayList<>();
        // Matches by simple class name, so any class called Wheel counts, whatever its package.
        // The tree is searched depth-first, with parents before children.
        if (root.getClass().getSimpleName().equals("Wheel")) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(wheels(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** Opens the date picker, moves the year wheel and confirms. */
    private static void pickYear(SettingsActivity settings, int years) {
        settings.findViewById(R.id.layout_date).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Runs the main looper so the dialog is laid out; without a measured height, the row size
        // would be 0 and the drag would not move.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The first wheel in tree order is taken as the year wheel.
        drag(wheels(picker.getWindow().getDecorView()).get(0), years);
        picker.findViewById(R.id.layout_sure).performClick();
    }

    @Test
    public void settingsChangeTheBirthdayOpenTheChangeScreensAndLogOut() throws Exception {
        MainActivity main = openNewsMain();
        loginFromMain(main, "demo01", "123456");
        View menu = openMenu(main, "demo01");
        menu.findViewById(R.id.layout_setting).performClick();
        // Settings is built from the intent the menu started and run through its full setup, so
        // the controller can replay its lifecycle later.
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class, started(main)).setup();
        SettingsActivity settings = screen.get();
        assertEquals("张三", text(settings, R.id.text_name));
        assertEquals("1990-01-01", text(settings, R.id.date));
        assertEquals("13800000001", text(settings, R.id.text_phone));

        // 1990 + 25 = 2015 is refused with the error toast. The expected 1995 after the next pick,
        // 2015 - 20, shows the picker reopens where the refused pick left it.
        pickYear(settings, 25);
        assertEquals(str(R.string.text_error), toast());
        pickYear(settings, -20);
        waitUntil(() -> dialogTexts().contains(str(R.string.text_change)));
        assertEquals("1995-01-01", text(settings, R.id.date));
        // A full pause, stop, restart and resume must keep the new date, not bring back the loaded
        // one.
        screen.pause().stop().restart().start().resume();
        assertEquals("1995-01-01", text(settings, R.id.date));

        settings.findViewById(R.id.layout_phone).performClick();
        assertEquals(com.elvador.qldj.newbet.activity.ModifyPhoneActivity.class.getName(), startedClass(settings));
        settings.findViewById(R.id.layout_psd).performClick();
        assertEquals(com.elvador.qldj.newbet.activity.ModifyPassWordActivivty.class.getName(), startedClass(settings));
        // Logging out opens the login screen, shows the toast, closes settings and the side menu,
        // and resets the uid to -1. After that the avatar leads to the login screen again.
        settings.findViewById(R.id.layout_loginout).performClick();
        assertEquals(LoginsActivity.class.getName(), startedClass(settings));
        assertEquals(str(R.string.text_loginout_suc), toast());
        assertTrue(settings.isFinishing());
        assertFalse(main.getSlidingMenu().isMenuShowing());
        assertEquals("-1", com.elvador.qldj.newbet.config.AppData.getUid());
        main.findViewById(R.id.icon_head).performClick();
        assertEquals(LoginsActivity.class.getName(), startedClass(main));
    }
}
