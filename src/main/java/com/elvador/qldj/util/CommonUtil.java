/*
 * Compares dotted version strings part by part as integers, stopping at the first part that
 * differs.
 */
package com.elvador.qldj.util;

public class CommonUtil {
    /** 1 when version a is newer than b, -1 when older, 0 when equal ("1.6.10" > "1.6.9"; a missing part counts as 0). */
    public static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        // A part that is absent or not all digits counts as 0, so "1.6", "1.6.0" and "1.6.beta"
        // are equal; a digit run too long for an int makes parseInt throw NumberFormatException.
        return i < parts.length && parts[i].matches("\\d+") ? Integer.parseInt(parts[i]) : 0;
    }
}
