// Stand-in replacement for the Umeng analytics SDK (com.umeng), written from this app's calls.
package com.umeng.analytics;

/** Analytics cannot be had here: the calls are accepted and nothing is collected or sent. */
public class MobclickAgent {

    /**
     * The library's PageMode also has MANUAL and others.
     */
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onProfileSignIn(String uid, String channel) {
    }

    public static void onProfileSignOff() {
    }
}
