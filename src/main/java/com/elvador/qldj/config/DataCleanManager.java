/*
 * Measures and empties the app's internal and external cache folders by walking them recursively;
 * a missing folder counts as zero bytes and is skipped.
 */
package com.elvador.qldj.config;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/** Size and removal of the app's internal and external cache folders. */
public class DataCleanManager {
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        // Bytes become megabytes, rounded to two places with trailing zeros dropped: 1572864 bytes
        // gives 1.50, shown as "1.5MB".
        return new BigDecimal(size / 1048576.0).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "MB";
    }

    public static void cleanApplicationData(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long s = 0;
        for (File c : f.listFiles()) s += size(c);
        return s;
    }

    /** Empties the folder, keeping the folder itself. */
    private static void delete(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        for (File c : dir.listFiles()) {
            delete(c);
            // Deleting a subfolder works only because the recursive call above emptied it first.
            c.delete();
        }
    }
}
