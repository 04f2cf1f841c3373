/*
 * Drives the betting screens' account flows end to end in Robolectric against the test server set
 * up in AppTest. Each test starts the app through the splash screen or opens one screen straight
 * from an intent, types into fields, taps buttons and follows screen changes with next(). Helpers
 * build on one another: main() reaches the loaded main screen, mainWithMenu() adds a name login
 * and opens the profile menu, and setting() opens settings from there. checks() runs lists of
 * field, text and expected-tip triples. Codes the server has sent are read back from the server
 * object, and some tests change the server's data or call it over HTTP as a second phone.
 */
package com.elvador.qldj;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.Md5OrSha1;
import com.elvador.qldj.newbet.PostWebSocket.JWebSocketClient;
import com.elvador.qldj.newbet.activity.AgentActivity;
import com.elvador.qldj.newbet.activity.DLWebActivity;
import com.elvador.qldj.newbet.activity.ForgetPasswordActivity;
import com.elvador.qldj.newbet.activity.GetUserMessageActivity;
import com.elvador.qldj.newbet.activity.GlobalDialogActivity;
import com.elvador.qldj.newbet.activity.JsInterface;
import com.elvador.qldj.newbet.activity.LoginActivity;
import com.elvador.qldj.newbet.activity.MainActivity;
import com.elvador.qldj.newbet.activity.ModifyPassWordActivivty;
import com.elvador.qldj.newbet.activity.ModifyPhoneActivity;
import com.elvador.qldj.newbet.activity.RechargeActivity;
import com.elvador.qldj.newbet.activity.RegisteActivity;
import com.elvador.qldj.newbet.activity.SettingActivity;
import com.elvador.qldj.newbet.config.AppData;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.SmsClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The betting UI's account jobs: log in, register, reset and change the password, the phone, the birthday, log out, the profile menu. */
public class AccountTest extends AppTest {
    /**
     * Extra data.json text for the next server start; null keeps the default folder. The
     * superclass starts the server before the test body runs, so a test that sets this must
     * restart the server itself.
     */
    private String data;

    @Override
    protected File dataDir() throws Exception {
        // The given text replaces the "exp":120 marker, so it repeats that marker to keep the
        // value, as aDoneTaskShowsTheTaskDot does.
        return data == null ? super.dataDir() : dataWith("\"exp\":120,", data);
    }

    private static MainActivity main() {
        Activity main = next(startSplash());
        // The wait ends only once the main screen shows its loaded text, so callers get a screen
        // with its content already in place.
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("国际邀请赛"));
        return (MainActivity) main;
    }

    /** The main screen, logged in through its profile button, with the profile menu open. */
    private static MainActivity mainWithMenu(String name, String password) {
        MainActivity main = main();
        // Tapped while logged out, the profile button opens the login screen rather than the menu.
        tap(main, R.id.layout_mine);
        Activity login = next(main);
        type(login, R.id.text_login_name, name);
        type(login, R.id.text_login_password, password);
        tap(login, R.id.layout_login_btn);
        waitUntil(login::isFinishing);
        // Only this second tap, after the login screen has finished, opens the menu; the nickname
        // check then waits for the logged-in account's data.
        tap(main, R.id.layout_mine);
        waitUntil(() -> text(main, R.id.text_nickname).equals(name));
        return main;
    }

    private static Activity setting(MainActivity main) {
        tap(main, R.id.layout_setting);
        Activity setting = next(main);
        assertEquals(SettingActivity.class, setting.getClass());
        return setting;
    }

    private static void tap(Activity a, int id) {
        // performClick runs the listener at once on this thread; anything it posts to the looper
        // or to background threads needs waitUntil before its effect shows.
        a.findViewById(id).performClick();
    }

    /** Waits for a tip or success dialog with this text, and closes it as the user does. */
    private static void closeDialog(String text) {
        waitUntil(() -> dialogTexts().contains(text));
        // Only dialogs whose close button is text_sure can be closed here; the global dialog in
        // aLoginOnAnotherPhoneLogsThisOneOut uses layout_sure instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_sure).performClick();
    }

    /** Goes away from the screen and back to it (another screen on top, then back). */
    private static void leaveAndComeBack(Activity a) {
        Instrumentation i = InstrumentationRegistry.getInstrumentation();
        // The calls follow the order the system uses when a covered screen returns, so code in
        // onRestart, onStart and onResume runs as on a real return.
        i.callActivityOnPause(a);
        i.callActivityOnStop(a);
        i.callActivityOnRestart(a);
        i.callActivityOnStart(a);
        i.callActivityOnResume(a);
        // Runs the work the resume posted before the caller checks the views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A login closes the push channel; its heartbeat opens it again for the logged-in session. */
    private static void waitForThePushChannel(MainActivity main) {
        JWebSocketClient client = main.jWebSClientService.client;
        // Waiting for the close first matters: a wait for the open state alone could pass on the
        // connection from before the login.
        waitUntil(client::isClosed);
        waitUntil(client::isOpen);
    }

    @Test
    public void logInByNameFromTheProfileButton() {
        MainActivity main = main();
        tap(main, R.id.layout_mine);
        Activity login = next(main);
        assertEquals(LoginActivity.class, login.getClass());

        // Empty-field tips appear without a server call, so they are checked at once; the wrong
        // password needs the server's answer and so a wait.
        tap(login, R.id.layout_login_btn);
        assertTrue(dialogTexts().contains("请输入帐号"));
        type(login, R.id.text_login_name, "demo01");
        tap(login, R.id.layout_login_btn);
        assertTrue(dialogTexts().contains("请输入密码"));
        type(login, R.id.text_login_password, "654321");
        tap(login, R.id.layout_login_btn);
        waitUntil(() -> dialogTexts().contains("账号或密码错误"));

        type(login, R.id.text_login_password, "123456");
        tap(login, R.id.layout_login_btn);
        waitUntil(login::isFinishing);
        // A uid of "1" marks the logged-in account here; the tests read "-1" as no login.
        assertEquals("1", AppData.getUid());
        waitUntil(() -> dialogTexts().contains("登录成功"));
    }

    @Test
    public void registerWithAnSmsCodeLogsIn() {
        MainActivity main = main();
        tap(main, R.id.layout_mine);
        Activity login = next(main);
        tap(login, R.id.layout_registe_btn);
        Activity reg = next(login);
        assertEquals(RegisteActivity.class, reg.getClass());
        type(reg, R.id.text_phone, "13900000009");
        tap(reg, R.id.layout_get_code);
        closeDialog("验证码已发送");
        // After a code is sent, the get-code label turns into a countdown and the button stays
        // disabled while it runs.
        assertTrue(text(reg, R.id.text_code).matches("验证码已发送\\(\\d+\\)"));
        assertFalse(reg.findViewById(R.id.layout_get_code).isEnabled());

        type(reg, R.id.text_password, "abc123");
        type(reg, R.id.edit_query_password, "abc123");
        // The code comes from the server's record of what it sent to this number, as the user
        // would read it from the SMS.
        type(reg, R.id.edit_yz_code, server.lastSmsCode("13900000009"));
        tap(reg, R.id.layout_sure);
        waitUntil(reg::isFinishing);
        // A successful registration closes both the registration screen and the login screen under
        // it, and logs the new account in.
        assertTrue(login.isFinishing());
        assertEquals("登录成功", toast());
        waitUntil(() -> dialogTexts().contains("登录成功"));
        tap(main, R.id.layout_mine);
        waitUntil(() -> text(main, R.id.text_nickname).equals("13900000009"));

        // The code can be asked again once the countdown is over.
        waitUntil(() -> reg.findViewById(R.id.layout_get_code).isEnabled());
        assertEquals("获取验证码", text(reg, R.id.text_code));

        // The new account opens its settings and logs out.
        tap(setting(main), R.id.layout_loginout);
        assertEquals("退出登录成功", toast());
    }

    /** Types each (field, value) pair in turn, taps the button, and expects each tip (dialog) or toast in turn. */
    private static void checks(Activity a, int button, Object... fieldValueTip) {
        // The arguments are triples of field id, text and expected tip; fields keep earlier texts,
        // so each step adds to what was typed before. A length that is not a multiple of three
        // ends in an ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fieldValueTip.length; i += 3) {
            type(a, (Integer) fieldValueTip[i], (String) fieldValueTip[i + 1]);
            tap(a, button);
            String tip = (String) fieldValueTip[i + 2];
            // A tip that came as a toast needs no closing; any other tip must be a dialog, which
            // is closed so that the next step's wait does not find it still showing.
            if (tip.equals(toast())) continue;
            closeDialog(tip);
        }
    }

    @Test
    public void registrationChecksEachFieldAndTheServerChecksTheCode() {
        MainActivity main = main();
        tap(main, R.id.layout_mine);
        Activity login = next(main);
        tap(login, R.id.layout_registe_btn);
        Activity reg = next(login);
        checks(reg, R.id.layout_get_code,
                R.id.text_phone, "", "请输入手机号码",
                R.id.text_phone, "1390000000", "手机号码格式不正确");
        // Both invalid numbers are refused before any code is sent, so the button stays enabled
        // and no countdown starts.
        assertTrue(reg.findViewById(R.id.layout_get_code).isEnabled());
        // Each step fills one more field, so the tips trace the client's checks in order:
        // password, confirmation, phone, code, length under 6, equal passwords. Once all of them
        // pass, the last tip comes from the server, as no code has been sent to this number yet.
        checks(reg, R.id.layout_sure,
                R.id.text_phone, "", "密码不能为空",
                R.id.text_password, "abc12", "确认密码不能为空",
                R.id.edit_query_password, "abc12", "手机号码不能为空",
                R.id.text_phone, "13900000009", "验证码不能为空",
                R.id.edit_yz_code, "000000", "密码不能小于6位",
                R.id.text_password, "abc123", "两次输入的密码不同",
                R.id.edit_query_password, "abc123", "验证码错误或已过期");
        tap(reg, R.id.layout_get_code);
        closeDialog("验证码已发送");
        String code = server.lastSmsCode("13900000009");
        // The wrong code is chosen to differ from the sent one: if the sent code is 000000, 111111
        // is typed instead.
        checks(reg, R.id.layout_sure, R.id.edit_yz_code, code.equals("000000") ? "111111" : "000000", "验证码错误或已过期");
        // Ten minutes on, the right code has expired.
        SmsClock.age(server, "13900000009", 600001);
        checks(reg, R.id.layout_sure, R.id.edit_yz_code, code, "验证码错误或已过期");
        // No attempt logged in, so the uid still reads "-1".
        assertEquals("-1", AppData.getUid());
    }

    private static Activity open(Class<? extends Activity> screen) {
        // Starts the screen straight from an intent, with no splash or main screen before it.
        return launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @Test
    public void theEyeShowsThenHidesTheLoginPassword() {
        Activity login = open(LoginActivity.class);
        TextView password = login.findViewById(R.id.text_login_password);
        password.setText("123456");
        // The password starts masked; each tap on layout_yj switches the transformation method
        // between masked and plain.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(login, R.id.layout_yj);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(login, R.id.layout_yj);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void passwordResetChecksItsFieldsAndTheServerTheNumberAndCode() {
        main();
        Activity forget = open(ForgetPasswordActivity.class);
        checks(forget, R.id.layout_code,
                R.id.edt_phone, "", "手机号码不能为空",
                R.id.edt_phone, "1380000000", "手机号码格式不正确");
        // With a registered number and every format valid, the server gives the code error;
        // switching to an unregistered number turns it into the not-registered tip, so for an
        // unknown number that tip comes before the code check.
        checks(forget, R.id.layout_sure,
                R.id.edt_phone, "", "手机号码不能为空",
                R.id.edt_phone, "13800000001", "验证码格式不正确",
                R.id.edt_code, "12345", "验证码格式不正确",
                R.id.edt_code, "123456", "密码格式不正确",
                R.id.edt_psd, "abc12", "密码格式不正确",
                R.id.edt_psd, "abc123", "验证码错误或已过期",
                R.id.edt_phone, "13900000007", "该手机号未注册");
        // None of the failures closes the screen.
        assertFalse(forget.isFinishing());
    }

    @Test
    public void passwordChangeChecksItsFields() {
        // No login is needed, as every step fails a client check; the confirmation field is never
        // typed, so the last tip is the mismatch.
        Activity modify = open(ModifyPassWordActivivty.class);
        checks(modify, R.id.layout_sure,
                R.id.edt_old_psd, "", "请输入旧密码",
                R.id.edt_old_psd, "12345", "旧密码格式不正确",
                R.id.edt_old_psd, "123456", "新密码格式不正确",
                R.id.edt_new_psd, "65432", "新密码格式不正确",
                R.id.edt_new_psd, "654321", "两次密码输入不一致");
    }

    @Test
    public void phoneChangeChecksItsFieldsAndTheServerThePasswordNumberAndCode() {
        main();
        // The phone change needs a logged-in account, because the server checks that account's
        // password.
        loginByName("demo01", "123456");
        Activity modify = open(ModifyPhoneActivity.class);
        // The third number has the right format but is refused by the server as already
        // registered, before any code is sent.
        checks(modify, R.id.layout_code,
                R.id.edt_phone, "", "请输入手机号码",
                R.id.edt_phone, "1390000000", "手机号码格式不正确",
                R.id.edt_phone, "13800000002", "该手机号已注册");
        // In the last step every format is valid and 654321 is the wrong password, so the server's
        // password error shows that the password is checked before the code.
        checks(modify, R.id.layout_sure,
                R.id.edt_phone, "", "请输入密码",
                R.id.edt_psd, "12345", "密码格式不正确",
                R.id.edt_psd, "654321", "请输入手机号码",
                R.id.edt_phone, "1390000000", "手机号码格式不正确",
                R.id.edt_phone, "13900000005", "请输入验证码",
                R.id.edt_code, "12345", "验证码格式不正确",
                R.id.edt_code, "123456", "密码错误");
        // The phone field still holds the valid number from the last step, so the code goes to
        // that number.
        tap(modify, R.id.layout_code);
        closeDialog("验证码已发送");
        String code = server.lastSmsCode("13900000005");
        // The code holds only for the number it was sent to.
        type(modify, R.id.edt_psd, "123456");
        type(modify, R.id.edt_code, code);
        checks(modify, R.id.layout_sure, R.id.edt_phone, "13900000006", "验证码错误或已过期");
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() {
        MainActivity main = main();
        tap(main, R.id.layout_mine);
        Activity login = next(main);
        tap(login, R.id.layout_forgetpassword);
        Activity forget = next(login);
        assertEquals(ForgetPasswordActivity.class, forget.getClass());
        type(forget, R.id.edt_phone, "13800000001");
        tap(forget, R.id.layout_code);
        closeDialog("验证码已发送");
        assertTrue(text(forget, R.id.text_code).matches("验证码已发送\\(\\d+\\)"));
        type(forget, R.id.edt_code, server.lastSmsCode("13800000001"));
        type(forget, R.id.edt_psd, "newpass1");
        tap(forget, R.id.layout_sure);
        waitUntil(forget::isFinishing);
        // After the reset the screen finishes and opens a fresh login screen, which carries the
        // success tip.
        Activity again = next(forget);
        assertEquals(LoginActivity.class, again.getClass());
        assertTrue(dialogTexts().contains("重置密码成功，请登录"));

        type(again, R.id.text_login_name, "13800000001");
        type(again, R.id.text_login_password, "newpass1");
        tap(again, R.id.layout_login_btn);
        waitUntil(again::isFinishing);
        // Logging in with the phone number and the new password reaches the same account, uid "1".
        assertEquals("1", AppData.getUid());
    }

    @Test
    public void changeThePasswordOnlyWithTheOldOne() {
        MainActivity main = mainWithMenu("demo01", "123456");
        Activity setting = setting(main);
        tap(setting, R.id.layout_psd);
        Activity modify = next(setting);
        assertEquals(ModifyPassWordActivivty.class, modify.getClass());
        // A wrong old password of valid length passes the client checks, so the refusal shown
        // comes from the server.
        type(modify, R.id.edt_old_psd, "1234567");
        type(modify, R.id.edt_new_psd, "654321");
        type(modify, R.id.edt_query_psd, "654321");
        tap(modify, R.id.layout_sure);
        closeDialog("原密码错误");
        type(modify, R.id.edt_old_psd, "123456");
        tap(modify, R.id.layout_sure);
        closeDialog("密码修改成功");

        // The new password works for a fresh login.
        loginByName("demo01", "654321");
        assertEquals("1", AppData.getUid());
    }

    @Test
    public void changeThePhoneNumberWithThePasswordAndAnSmsCode() {
        MainActivity main = mainWithMenu("demo01", "123456");
        Activity setting = setting(main);
        // Before the change, the settings screen shows the account's current number.
        assertEquals("13800000001", text(setting, R.id.text_phone));
        tap(setting, R.id.layout_phone);
        Activity modify = next(setting);
        assertEquals(ModifyPhoneActivity.class, modify.getClass());
        type(modify, R.id.edt_psd, "123456");
        type(modify, R.id.edt_phone, "13900000005");
        tap(modify, R.id.layout_code);
        closeDialog("验证码已发送");
        type(modify, R.id.edt_code, server.lastSmsCode("13900000005"));
        tap(modify, R.id.layout_sure);
        // Checked without a wait: the loading dialog appears as soon as the request starts, before
        // the server answers.
        assertTrue(dialogTexts().contains("加载中…"));
        closeDialog("手机号修改成功");

        // The change screen is closed and the settings screen put through a return, so the number
        // shown must come from its reload on coming back.
        modify.finish();
        leaveAndComeBack(setting);
        assertEquals("13900000005", text(setting, R.id.text_phone));
        // Logging in with the new number shows that the server stored it.
        loginByName("13900000005", "123456");
    }

    @Test
    public void setTheBirthdayAndKeepIt() {
        MainActivity main = mainWithMenu("demo01", "123456");
        Activity setting = setting(main);
        assertEquals("1990-01-01", text(setting, R.id.date));
        // The settings screen starts with the account's stored birthday and name from the server
        // data.
        assertEquals("张三", text(setting, R.id.text_name));
        tap(setting, R.id.layout_date);
        // One year back on the wheel, then confirmed, sends the change.
        pickYears(-1);
        closeDialog("修改成功");
        assertEquals("1989-01-01", text(setting, R.id.date));

        // Back from another screen, and on the next start of the screen, the new date stays.
        leaveAndComeBack(setting);
        assertEquals("1989-01-01", text(setting, R.id.date));
        // Opening the profile menu again reloads the account from the server into Config.birthday,
        // and the new settings screen reads the date from there.
        tap(main, R.id.layout_mine);
        waitUntil(() -> "1989-01-01".equals(Config.birthday));
        assertEquals("1989-01-01", text(setting(main), R.id.date));
    }

    @Test
    public void aBirthdayUnder18IsRefusedAndTheWheelsReachJanuary1970() {
        MainActivity main = mainWithMenu("demo01", "123456");
        Activity setting = setting(main);
        tap(setting, R.id.layout_date);
        // From the wheel's start year of 1990, this turn lands on the current year minus 17; a
        // birthday on January 1 of that year is under 18 on every day of the current year.
        int years = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - 18 - 1990 + 1;
        pickYears(years);
        // The refusal is a toast, and the shown date keeps the old value.
        assertEquals("未满18周岁，请重新选择", toast());
        assertEquals("1990-01-01", text(setting, R.id.date));

        tap(setting, R.id.layout_date);
        // A turn of 100 years back stops at the wheel's first year, 1970, as the expected date
        // shows.
        pickYears(-100);
        closeDialog("修改成功");
        assertEquals("1970-01-01", text(setting, R.id.date));
    }

    /** Turns the year wheel of the open date picker by this many years, then confirms. */
    private static void pickYears(int years) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View wheel = firstWheel(picker);
        // One row is taken as twice 20 sp in pixels, 40 px at a scale of 1, and each year moves
        // one row plus one pixel. A negative count drags down (positive y) to earlier years, so
        // pickYears(-1) is a +41 px drag from 1990 to 1989.
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, wheel.getResources().getDisplayMetrics()) * 2;
        // The down, move and up events form one drag from y 0 to the target offset, all stamped at
        // time 0.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, -years * (row + 1), 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, -years * (row + 1), 0));
        picker.findViewById(R.id.layout_sure).performClick();
    }

    private static View firstWheel(View v) {
        // A nested class named Wheel marks the wheel; the search is depth first, so the first such
        // view in child order is the one turned.
        if (v.getClass().getName().endsWith("$Wheel")) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View w = firstWheel(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        // null when no wheel is found; pickYears then fails with a NullPointerException.
        return null;
    }

    @Test
    public void logOutFromTheSettings() {
        MainActivity main = mainWithMenu("demo01", "123456");
        Activity setting = setting(main);
        tap(setting, R.id.layout_loginout);
        // Logging out finishes the settings screen and opens the login screen.
        assertTrue(setting.isFinishing());
        assertEquals(LoginActivity.class, next(setting).getClass());
        assertEquals("退出登录成功", toast());
        assertEquals("-1", AppData.getUid());
        // The profile button asks for a login again.
        tap(main, R.id.layout_mine);
        assertEquals(LoginActivity.class, next(main).getClass());
    }

    @Test
    public void aLoginOnAnotherPhoneLogsThisOneOut() throws Exception {
        MainActivity main = mainWithMenu("demo01", "123456");
        // The channel must be open before the second login, so that what the server sends then
        // reaches this phone.
        waitForThePushChannel(main);
        logInOnAnotherPhone("demo01", "123456");
        Activity global = next(main);
        assertEquals(GlobalDialogActivity.class, global.getClass());
        assertTrue(dialogTexts().contains("登录已失效，请重新登录"));
        assertEquals("-1", AppData.getUid());
        // This dialog's button is layout_sure, so closeDialog cannot close it.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_sure).performClick();
        assertEquals(LoginActivity.class, next(global).getClass());
    }

    @Test
    public void theProfileMenuShowsTheAccountAndLeadsOn() {
        MainActivity main = mainWithMenu("demo01", "123456");
        // The balance, level, reward and Config's recharge and betting limits all come from the
        // server's data for this account once the login is done.
        assertEquals("1000.00", text(main, R.id.text_money));
        assertEquals("2", text(main, R.id.text_level));
        assertEquals("0.00", text(main, R.id.text_reward));
        assertEquals(10, Config.minBetRecharge);
        assertEquals(50000, Config.maxBetRecharge);
        assertEquals(10000, Config.maxPassRecharge);
        assertEquals(100000, Config.bettingMoneyPassMax);
        // Before any message the activity dot is INVISIBLE and the message dot GONE, and the
        // checks tell the two states apart.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.icon_activity_red_tip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.icon_message_red_tip).getVisibility());

        // A new message is pushed: the dot shows when the screen comes back, and goes with a look at the messages.
        waitForThePushChannel(main);
        server.sendMessage("demo01", "通知", "内容");
        // The pushed message sets the tip flag to "1", but the dot reads the flag only when the
        // screen resumes, hence the return that follows.
        waitUntil(() -> "1".equals(AppData.getMessageTip()));
        leaveAndComeBack(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.icon_message_red_tip).getVisibility());
        tap(main, R.id.layout_message);
        assertEquals(GetUserMessageActivity.class, next(main).getClass());
        // Opening the messages clears the flag back to "-1".
        assertEquals("-1", AppData.getMessageTip());

        tap(main, R.id.layout_recharge);
        assertEquals(RechargeActivity.class, next(main).getClass());
        tap(main, R.id.layout_dl);
        Activity apply = next(main);
        assertEquals(DLWebActivity.class, apply.getClass());
        assertEquals("申请代理", text(apply, R.id.text_title));
    }

    @Test
    public void aDoneTaskShowsTheTaskDot() throws Exception {
        // The sign-in day is set to today's date, and the task dot is what the test then waits
        // for.
        data = "\"exp\":120,\"signDay\":\"" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "\",";
        // startServer already ran with the default data before this body, so the server is
        // restarted to read the changed copy.
        stopServer();
        startServer();
        MainActivity main = mainWithMenu("demo01", "123456");
        waitUntil(() -> main.findViewById(R.id.icon_activity_red_tip).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theAgentsPageTitle() {
        // An agent account's agent button leads to the agent screen, and from there to the same
        // apply page that a plain account reaches directly.
        MainActivity main = mainWithMenu("agent01", "123456");
        tap(main, R.id.layout_dl);
        Activity agent = next(main);
        assertEquals(AgentActivity.class, agent.getClass());
        tap(agent, R.id.layout_wh);
        Activity page = next(agent);
        assertEquals(DLWebActivity.class, page.getClass());
        assertEquals("申请代理", text(page, R.id.text_title));
    }

    @Test
    public void theActivityPageLinksToTheRecommendPage() {
        MainActivity main = mainWithMenu("demo01", "123456");
        tap(main, R.id.layout_activity);
        Activity web = next(main);
        assertEquals("优惠活动", text(web, R.id.webview_title));
        // The page's link calls the app's "jsi" interface.
        JsInterface jsi = (JsInterface) shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("jsi");
        // The call passes the current token, as the page would.
        jsi.recommend(AppData.getToken());
        Activity page = next(web);
        assertEquals("推荐有礼", text(page, R.id.webview_title));
    }

    /** The same account logs in on another phone (its own token), as that phone's app calls the server. */
    private static void logInOnAnotherPhone(String name, String password) throws Exception {
        // This device id differs from the one startSplash gives this phone, so the server sees a
        // second phone.
        String phone = "860000000000002";
        // A token is fetched first, without one, and then sent with the login.
        String token = new JSONObject(call("/Api/GetToken", phone, null, "{}")).getJSONObject("data").getString("token");
        // The password is sent hashed with Md5OrSha1.sha, and a code of 0 marks success.
        String answer = call("/Api/LoginByName", phone, token, "{\"name\":\"" + name + "\",\"password\":\"" + Md5OrSha1.sha(password) + "\"}");
        assertEquals(0, new JSONObject(answer).getInt("code"));
    }

    private static String call(String path, String phone, String token, String json) throws Exception {
        // ts is in whole seconds and goes into both its header and the sign.
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        Request.Builder b = new Request.Builder().url(Config.getUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .header("identificationNumber", phone).header("ts", ts)
                .header("sign", Md5OrSha1.sha("SIGN_SECRET_PLACEHOLDER" + (token == null ? phone : token) + ts));
        // The sign hashes a fixed prefix, then the token (or the device id before one exists),
        // then ts; the token header is added only when there is a token.
        if (token != null) b.header("token", token);
        // try-with-resources closes the response once its body has been read.
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return r.body().string();
        }
    }
}
