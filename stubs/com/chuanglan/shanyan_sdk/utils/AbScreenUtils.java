// Stand-in replacement for the ShanYan one-key sign-in SDK (com.chuanglan.shanyan_sdk), written from this app's calls.
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;
import android.widget.Toast;

public class AbScreenUtils {
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
