/*
 * Covers the start-up path from SplashActivity against the test server. With the default data,
 * start-up reaches the betting MainActivity. With the news data set in dataDir, start-up shows an
 * agreement dialog first and then the older MainActivity. Two further cases cover a permission
 * that is asked for again after a denial, and the exit dialog when no server address answers.
 */
package com.elvador.qldj;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;

import com.elvador.qldj.activity.SplashActivity;
import com.elvador.qldj.config.AppData;
import com.elvador.qldj.util.InfoUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {
    private boolean news;

    @Override
    protected File dataDir() throws Exception {
        return news ? dataWith("\"forecastSwitch\":1", "\"forecastSwitch\":0") : super.dataDir();
    }

    @Test
    public void startReachesTheBettingMainScreen() {
        // next gives the activity the splash started. Its match list loads asynchronously, hence
        // the wait.
        Activity main = next(startSplash());
        assertEquals(com.elvador.qldj.newbet.activity.MainActivity.class, main.getClass());
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("国际邀请赛"));
    }

    @Test
    public void firstNewsStartAsksForTheAgreementThenOpensTheNewsMainScreen() throws Exception {
        stopServer();
        news = true;
        startServer();
        SplashActivity splash = startSplash();
        // The agreement dialog appears only after the server's reply, so the test waits for its
        // text.
        waitUntil(() -> dialogTexts().contains("隐私政策"));
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.layout_sure).performClick();
        Activity main = next(splash);
        assertEquals(com.elvador.qldj.activity.MainActivity.class, main.getClass());
        // Accepting stores the selection "1".
        assertEquals("1", AppData.getselect());

        // Accepted once, the next start goes straight to the news main screen.
        assertEquals(com.elvador.qldj.activity.MainActivity.class, next(startSplash()).getClass());
    }

    @Test
    public void aPermissionDeniedOnceIsAskedForAgain() {
        // Built directly rather than through startSplash, so the permission flow is left to run.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity ask = next(splash);
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        // Denied, but not for good: the system would ask again.
        for (String p : request.requestedPermissions) shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every requested permission comes back denied.
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        Activity again = next(splash);
        assertTrue(shadowOf(again).getLastRequestedPermission().requestedPermissions.length > 0);
    }

    @Test
    public void noServerAnsweringShowsTheExitDialog() throws Exception {
        stopServer();
        // Two comma-separated addresses; the test expects neither to answer, so every address has
        // been tried before the dialog shows.
        InfoUtil.setUrlAddress("http://127.0.0.1:" + PORT + ",http://127.0.0.1:" + (PORT + 2));
        SplashActivity splash = startSplash();
        waitUntil(() -> dialogTexts().contains("服务器请求无响应"));
        assertTrue(dialogTexts().contains("退出"));
        // The exit dialog waits for the user; the splash is not closed by itself.
        assertTrue(!splash.isFinishing());
    }
}
