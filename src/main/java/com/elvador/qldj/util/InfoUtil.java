/*
 * Reads and writes the stored server address list, and falls back to the built-in local default
 * when nothing is stored.
 */
package com.elvador.qldj.util;

import com.elvador.qldj.config.DataUtils;

/** The comma-separated list of server addresses the splash screen tries, kept in the "info" preferences. */
public class InfoUtil {
    private static final String DEFAULT_URLS = "http://127.0.0.1:8866";

    public static String getUrlAddress() {
        String urls = DataUtils.getString("info", "urlAddress");
        return urls.isEmpty() ? DEFAULT_URLS : urls;
    }

    public static void setUrlAddress(String urls) {
        // The string is stored as given; nothing here checks its commas or its URLs.
        DataUtils.saveString("info", "urlAddress", urls);
    }
}
