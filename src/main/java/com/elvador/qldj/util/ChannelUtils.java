/*
 * Reads the build's channel tag from the app's own manifest meta-data, reaching the package
 * manager through App's application context.
 */
package com.elvador.qldj.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.elvador.qldj.App;

public class ChannelUtils {
    /** The build's channel: the manifest meta-data UMENG_CHANNEL ("" when absent). */
    public static String getChannel() {
        try {
            ApplicationInfo info = App.getContext().getPackageManager()
                    .getApplicationInfo(App.getContext().getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle, a missing key or a null value all give "", so callers
            // get "" rather than null.
            return info.metaData == null ? "" : info.metaData.getString("UMENG_CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package, yet the checked exception must be handled;
            // it also maps to "".
            return "";
        }
    }
}
