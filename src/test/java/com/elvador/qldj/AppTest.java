/*
 * Base for the app's Robolectric tests. Before each test it resets the app's static state and
 * starts a test server on PORT with a data folder that subclasses can change; after each test it
 * closes the push connection and stops the server. Screens are started with launch(), which also
 * creates and binds the single push service, and followed with next(), which waits for the intent
 * a screen sends. waitUntil() advances the main looper's clock while real threads finish network
 * work. Small helpers type text, read it back from views, dialogs and toasts, and log in by name
 * or by SMS code.
 */
package com.elvador.qldj;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvador.qldj.activity.SplashActivity;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.newbet.service.JWebSocketClientService;
import com.elvador.qldj.util.InfoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric (the host) against the stand-in server on this machine, at the
 * address that util.InfoUtil gives by default. Background work (AsyncTask, OkHttp) runs on real
 * threads; the main looper is driven, with its clock, until the screen shows what a test waits for.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The stand-in server's port: the qldj.port setting, by default where the app looks (8866). */
    public static final int PORT = Integer.getInteger("qldj.port", 8866);
    private static ServiceController<JWebSocketClientService> push;
    /**
     * Replaced before each test and nulled after it, so lastSmsCode reads only the codes sent in
     * this test.
     */
    protected StandInServer server;

    /** The server's data folder; a test that needs other switches returns a changed copy. */
    protected File dataDir() throws Exception {
        // A relative path, resolved against the working directory the tests run in.
        return new File("stubs/server");
    }

    /** A copy of the server's folder whose data file has each text "from" replaced by the "to" after it, as a user would edit it. */
    protected static File dataWith(String... fromTo) throws Exception {
        // Each call makes a fresh temporary folder.
        File dir = Files.createTempDirectory("qldj").toFile(), files = new File("stubs/server");
        String data = new String(Files.readAllBytes(new File(files, "data.json").toPath()), StandardCharsets.UTF_8);
        for (int i = 0; i < fromTo.length; i += 2) {
            // A text that is missing fails at once, so an edit that no longer applies is never
            // skipped unnoticed; replace changes every occurrence.
            if (!data.contains(fromTo[i])) throw new AssertionError("data.json has no " + fromTo[i]);
            data = data.replace(fromTo[i], fromTo[i + 1]);
        }
        Files.write(new File(dir, "data.json").toPath(), data.getBytes(StandardCharsets.UTF_8));
        // The files that the server serves beside its data (the upgrade file, the pictures) come along.
        Files.copy(new File(files, "upgrade.apk").toPath(), new File(dir, "upgrade.apk").toPath());
        new File(dir, "img").mkdir();
        // Only the top-level files of the img folder are copied.
        for (File f : new File(files, "img").listFiles()) Files.copy(f.toPath(), new File(dir, "img/" + f.getName()).toPath());
        return dir;
    }

    /**
     * A new process: the test JVM keeps the app's static state between tests, so each test's app
     * starts with it as a process starts (Config's values, the screens' static instances, and
     * LocalBroadcastManager's one instance with an earlier test's receivers).
     */
    @Before
    public void newProcess() {
        // Statics that a test can change are set back to their starting values, as in a fresh
        // process.
        Config.list.clear();
        Config.isPass = false;
        Config.DialogShow = "";
        Config.gameId = "";
        Config.maxBetRecharge = Config.minBetRecharge = Config.maxPassRecharge = Config.minPassRecharge = 0;
        Config.bettingMoneyPassMax = Config.bettingMoneyPassMin = 0;
        com.elvador.qldj.newbet.config.AppTools.setBuySingleDialog = null;
        clear(com.elvador.qldj.newbet.activity.MainActivity.class, "initSelectGamePopupWindow");
        clear(com.elvador.qldj.newbet.activity.CBetActivity.class, "initSelectGamePopupWindow");
        clear(com.elvador.qldj.newbet.activity.CBetActivity.class, "cBetActivity");
        clear(com.elvador.qldj.newbet.activity.OddsListActivity.class, "oddsListActivity");
        clear(com.elvador.qldj.newbet.activity.GetMatchListActivity.class, "getMatchListActivity");
        // Clearing LocalBroadcastManager's instance drops the receivers that screens registered in
        // earlier tests.
        clear(LocalBroadcastManager.class, "mInstance");
    }

    private static void clear(Class<?> c, String field) {
        // The field is set to null with no instance, so only static fields can be cleared here; a
        // field that cannot be found fails every test at once.
        try {
            Field f = c.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(dataDir());
        server.start(PORT);
        // Only a port other than the default is saved, since the app's built-in address list
        // already uses the default port.
        if (PORT != 8866) InfoUtil.setUrlAddress("http://127.0.0.1:" + PORT);
    }

    @After
    public void stopServer() throws Exception {
        // The push connection is closed first, while the server is still running.
        if (push != null) push.get().closeConnect();
        push = null;
        if (server != null) server.stop();
        server = null;
    }

    /** Drives the main looper (and its clock) until the condition holds, for at most 30 s. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time. Each pass moves the looper clock 100 ms but sleeps only
        // 10 ms, so a 60 s timer finishes after 600 passes, some 6 s of real time or more; a
        // condition already true returns without running the looper.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the screen that the intent names, and the push service it starts or binds, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        if (push == null) {
            // Created once; its binder is registered so that a screen's bindService receives it,
            // as the system would deliver it.
            push = Robolectric.buildService(JWebSocketClientService.class).create();
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, JWebSocketClientService.class), push.get().onBind(null));
        }
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume before it is returned.
            T activity = Robolectric.buildActivity(c, intent).setup().get();
            // Each startService intent is taken off the queue; those for the push service reach it
            // as onStartCommand, and all others are dropped.
            for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
                if (JWebSocketClientService.class.getName().equals(s.getComponent().getClassName())) {
                    push.withIntent(s).startCommand(0, 1);
                }
            }
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows the next screen of this app that the activity starts, waiting for it. */
    public static <T extends Activity> T next(Activity from) {
        ShadowActivity shadow = shadowOf(from);
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so an intent without a component
        // is passed over and the wait goes on.
        waitUntil(() -> (started[0] = shadow.getNextStartedActivity()) != null && started[0].getComponent() != null);
        return launch(started[0]);
    }

    /** The launcher start: SplashActivity, its permission request (on a first start) answered with "allow". */
    public static SplashActivity startSplash() {
        // A phone has a SIM that reports its ids, and external storage.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
        Environment.getExternalStorageDirectory().mkdirs();
        // Read before the splash screen starts, because it requests the permission only while the
        // permission is not yet granted, as on a first start.
        boolean asked = app.checkSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        if (asked) {
            // The next started screen holds the permission request; the permissions are granted,
            // and a result of all granted is delivered to that screen as the system would.
            Activity ask = next(splash);
            ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        return splash;
    }

    /** The news UI's start (forecastSwitch 0): the agreement dialog of a first run accepted, the news main screen. */
    public static com.elvador.qldj.activity.MainActivity startNews() {
        SplashActivity splash = startSplash();
        // When the stored select value is "1", no agreement dialog is waited for.
        if (!"1".equals(com.elvador.qldj.config.AppData.getselect())) {
            waitUntil(() -> dialogTexts().contains("隐私政策"));
            ShadowDialog.getLatestDialog().findViewById(R.id.layout_sure).performClick();
        }
        return next(splash);
    }

    /** Logs demo01 in on the news UI's phone login screen with the SMS code that the server sends. */
    protected void loginByPhone(Activity login) {
        // The phone form may be hidden at first; the login button shows it.
        if (login.findViewById(R.id.login_rel).getVisibility() != View.VISIBLE) {
            login.findViewById(R.id.layout_login_btn).performClick();
            waitUntil(() -> login.findViewById(R.id.login_rel).getVisibility() == View.VISIBLE);
        }
        type(login, R.id.edt_phone_num, "13800000001");
        login.findViewById(R.id.layout_get_code).performClick();
        // The code field is filled only after the server has recorded a code for this number.
        waitUntil(() -> server.lastSmsCode("13800000001") != null);
        type(login, R.id.edt_code_num, server.lastSmsCode("13800000001"));
        login.findViewById(R.id.login_rel).performClick();
        waitUntil(login::isFinishing);
    }

    /** Logs in on the betting UI's login screen by name and password, as a user types them. */
    public static void loginByName(String name, String password) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.elvador.qldj.newbet.activity.LoginActivity.class);
        Activity login = launch(intent);
        ((TextView) login.findViewById(R.id.text_login_name)).setText(name);
        ((TextView) login.findViewById(R.id.text_login_password)).setText(password);
        login.findViewById(R.id.layout_login_btn).performClick();
        waitUntil(login::isFinishing);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types the text into the activity's field, as a user does. */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** All texts that the activity's screen shows. */
    public static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The latest toast's text ("null" when none showed). */
    public static String toast() {
        // String.valueOf turns a missing toast into the text "null".
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** All texts that the view shows, in order, one line each. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden views (INVISIBLE or GONE) are left out together with all their children, and
        // empty texts add no line; EditTexts are TextViews, so typed text counts too.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The texts of the dialog on top, or "" when none shows. */
    public static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is looked at; once it is dismissed the result is "", even if an
        // older dialog is still showing.
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
    }
}
