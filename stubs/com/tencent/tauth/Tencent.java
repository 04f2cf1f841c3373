// Stand-in replacement for the QQ SDK (com.tencent.tauth), written from this app's calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** QQ sharing cannot be had here: every share reports an error to its listener. */
public class Tencent {

    /** The SDK's code for a QQ client that is missing. */
    public static final int ERROR_UNAVAILABLE = -6;

    /** The SDK's instance for the app id; without QQ there is nothing to register. */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * Unlike the SDK, which opens QQ, both shares here call onError at once.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_UNAVAILABLE, "QQ分享不可用"));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_UNAVAILABLE, "QQ空间分享不可用"));
    }

    /** Passes a QQ result on to the listener; no QQ screen is ever started, so no result is QQ's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        // Always false; the listener is never called.
        return false;
    }
}
