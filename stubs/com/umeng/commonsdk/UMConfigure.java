// Stand-in replacement for the Umeng analytics SDK (com.umeng), written from this app's calls.
package com.umeng.commonsdk;

import android.content.Context;

/** Analytics cannot be had here: the calls are accepted and nothing is collected or sent. */
public class UMConfigure {

    /**
     * The library also defines DEVICE_TYPE_BOX.
     */
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
