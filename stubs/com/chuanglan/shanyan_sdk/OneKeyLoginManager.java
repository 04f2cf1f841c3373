// Stand-in replacement for the ShanYan one-key sign-in SDK (com.chuanglan.shanyan_sdk), written from this app's calls.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * The carrier's one-key sign-in service cannot be had here. Every request is answered, on the
 * main thread, with code UNAVAILABLE (not the SDK's success codes 1022 / 1000), so the app
 * falls back to signing in with a phone number and an SMS code.
 */
public class OneKeyLoginManager {

    /** The SDK's failure code for a service that cannot be reached. */
    public static final int UNAVAILABLE = 1023;
    private static final String RESULT = "一键登录服务不可用";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler main = new Handler(Looper.getMainLooper());

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appKey, final InitListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.getInitStatus(UNAVAILABLE, RESULT);
            }
        });
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.getPhoneInfoStatus(UNAVAILABLE, RESULT);
            }
        });
    }

    /** Styles the sign-in page; the stand-in never shows one, so there is nothing to style. */
    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    /** The sign-in page cannot open, so only the open listener hears back; no login result follows. */
    public void openLoginAuth(boolean finishOnSuccess, int timeoutSeconds, final OpenLoginAuthListener openListener,
                              OneKeyLoginListener loginListener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                openListener.getOpenLoginAuthStatus(UNAVAILABLE, RESULT);
            }
        });
    }

    /** No sign-in page is ever opened, so there is none to close. */
    public void finishAuthActivity() {
    }
}
