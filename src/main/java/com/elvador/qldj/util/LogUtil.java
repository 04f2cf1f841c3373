/*
 * Sends error logs to Logcat only when Config.DEBUG is set; otherwise a call does nothing.
 */
package com.elvador.qldj.util;

import android.util.Log;

import com.elvador.qldj.config.Config;

public class LogUtil {
    /** Logged only in a debug build. */
    public static void e(String tag, String msg) {
        if (Config.DEBUG) Log.e(tag, msg);
    }
}
