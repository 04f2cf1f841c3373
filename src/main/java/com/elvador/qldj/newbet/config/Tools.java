/*
 * Static helpers for blank-text checks, date parsing and formatting, and a click throttle whose
 * last accepted time is shared by every caller in the app.
 */
package com.elvador.qldj.newbet.config;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Tools {
    /**
     * Shared across all screens, so an accepted click on one view blocks clicks on any other for
     * 500 ms.
     */
    private static long lastClickTime;

    /** Null, empty or only blanks. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean notEmpty(String s) {
        return !isEmpty(s);
    }

    /** null when text does not match pattern. */
    public static Date str2Date(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String date2Str(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /** True when the click may go ahead: at least 500 ms since the last one that went ahead. */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // If a click was accepted at 1000 ms, a click at 1300 ms returns false without moving
        // lastClickTime, and one at 1500 ms returns true.
        if (now - lastClickTime < 500) return false;
        lastClickTime = now;
        return true;
    }
}
