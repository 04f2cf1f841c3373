/*
 * Builds the app's external-storage folder paths once, when the class loads; each ends in a slash,
 * so callers append bare file names.
 */
package com.elvador.qldj.config;

import android.os.Environment;

/** Folders on external storage; FILE_FOLDER (downloads, APKs) lies inside APP_FOLDER. */
public class BaseConfig {
    public static final String APP_FOLDER = Environment.getExternalStorageDirectory().getPath() + "/qldj/";
    public static final String FILE_FOLDER = APP_FOLDER + "download/";
}
