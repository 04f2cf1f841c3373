/*
 * Covers the version check at start-up. Stub data with a higher upgradeVersion makes the main
 * screen show an update dialog, whose sure button downloads the APK behind a progress dialog and
 * then asks the system to install it. Forced updates hide cancel and ignore back, and failed
 * downloads toast a message and leave no file. When the data is unchanged, the menu's version item
 * reports the current version as the newest. Dialogs are found by their text through dialogWith.
 */
package com.elvador.qldj.money;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.elvador.qldj.R;
import com.elvador.qldj.config.BaseConfig;
import com.elvador.qldj.newbet.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The upgrade check, the update dialog and the download. */
public class UpgradeTest extends MoneyApp {
    /**
     * The stub's current upgrade version. The last test relies on it matching the app's own
     * version, so unchanged data offers no update.
     */
    private static final String UPGRADE = "\"upgradeVersion\":\"1.6.8\"";

    @Test
    public void newerVersionOffersTheUpdateThenDownloadsAndInstallsIt() throws Exception {
        withData(UPGRADE, "\"upgradeVersion\":\"1.6.9\"");
        // The app's download folder is fixed once per run (as on a phone); the storage is where it lies.
        File root = new File(BaseConfig.APP_FOLDER).getParentFile();
        root.mkdirs();
        // Points external storage at that parent, so the download lands under BaseConfig's
        // folders, which the later file checks read.
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        main = (MainActivity) next(startSplash());
        waitUntil(() -> dialogWith("V1.6.9") != null);
        Dialog update = dialogWith("V1.6.9");
        assertTrue(texts(update.getWindow().getDecorView()).contains("修复已知问题"));
        assertEquals(View.VISIBLE, update.findViewById(R.id.layout_cancel).getVisibility());   // upgradeType 2 may wait
        update.findViewById(R.id.layout_sure).performClick();
        // A dialog with a percent sign is the download's progress. Seeing it proves the download
        // began before the install intent is read.
        waitUntil(() -> dialogWith("%") != null);   // the download's progress

        // The install intent comes only after the download completes, and the progress dialog has
        // closed by then.
        Intent install = nextIntent(main);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertNull(dialogWith("%"));
        File apk = new File(BaseConfig.FILE_FOLDER, "电竞1.6.9.apk");
        // The data URI is percent-encoded, so the file name is checked in its UTF-8 escaped form.
        // The saved bytes must equal the stub server's upgrade.apk.
        assertTrue(install.getData().toString().endsWith("qldj/download/%E7%94%B5%E7%AB%9E1.6.9.apk"));
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/upgrade.apk").toPath()), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void forcedUpdateCannotBeSkippedAndAFailedDownloadSaysSo() throws Exception {
        // init ends at upgradeType:, so each side appends its own type. The first string keeps
        // type 2; the replacement moves to 2.0.0, points at none.apk and ends with type 1, which
        // hides cancel.
        String init = UPGRADE + ",\"upgradeDesc\":\"1. 修复已知问题\\n2. 优化体验\",\"upgradeUrl\":\"/apk/upgrade.apk\",\"upgradeType\":";
        withData(init + "2", init.replace("1.6.8", "2.0.0").replace("upgrade.apk", "none.apk") + "1");
        main = (MainActivity) next(startSplash());
        waitUntil(() -> dialogWith("V2.0.0") != null);
        Dialog update = dialogWith("V2.0.0");
        assertEquals(View.GONE, update.findViewById(R.id.layout_cancel).getVisibility());
        // Back on a forced dialog is ignored and the dialog stays up.
        update.onBackPressed();
        assertTrue(update.isShowing());

        update.findViewById(R.id.layout_sure).performClick();   // the server hasn't the file
        waitUntil(() -> "下载失败,请重试".equals(toast()));
        // A failed download leaves no partial apk behind.
        assertFalse(new File(BaseConfig.FILE_FOLDER, "电竞2.0.0.apk").exists());
        // Clears the toasts so that the second wait sees a fresh message rather than the first
        // failure's.
        ShadowToast.reset();
        stopServer();   // the file can't be had
        update.findViewById(R.id.layout_sure).performClick();
        waitUntil(() -> "下载失败,请重试".equals(toast()));
        // Whatever the cause of the failure, the progress dialog closes afterwards.
        waitUntil(() -> dialogWith("%") == null);
    }

    @Test
    public void theMenuSaysTheSameVersionIsTheNewest() {
        View mine = menu("demo01");
        // With no newer version the red tip stays invisible rather than gone.
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.icon_version_red_tip).getVisibility());
        mine.findViewById(R.id.layout_version).performClick();
        assertEquals("太棒了，您的版本是最新的", tip());
        assertNotNull(dialogWith("太棒了"));
    }
}
