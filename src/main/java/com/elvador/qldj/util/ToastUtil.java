/*
 * Shows short toasts from any thread by posting them to the main looper with the application
 * context.
 */
package com.elvador.qldj.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.elvador.qldj.App;

public class ToastUtil {
    /** A short toast; may be called from any thread (utilcode's ToastUtils needs AndroidX, which this build lacks). */
    public static void showShortToast(final String msg) {
        // The toast appears only when the main thread reaches this post, even when the caller is
        // already on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
