/*
 * Sets up the application process: it installs multidex support before anything else runs, then on
 * creation keeps the application context in a static field for getContext. It also configures the
 * utility library's logging from the debug flag, creates the app folders and starts Umeng
 * analytics.
 */
package com.elvador.qldj;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.elvador.qldj.config.BaseConfig;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.util.ChannelUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

public class App extends MultiDexApplication {

    private static Context mContent;

    public static Context getContext() {
        return mContent;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing in attachBaseContext lets classes from secondary dex files load before
        // onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this assignment has run.
        mContent = getApplicationContext();

        Utils.init(this);
        LogUtils.getConfig().setLogSwitch(Config.DEBUG);

        initFolder();
        initYouMeng();
    }

    private void initYouMeng() {
        // Umeng logging follows the same debug flag as LogUtils.
        UMConfigure.setLogEnabled(Config.DEBUG);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", ChannelUtils.getChannel(),
                UMConfigure.DEVICE_TYPE_PHONE, null);
        //使用PageCollection模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initFolder() {
        File file = new File(BaseConfig.APP_FOLDER);
        if (!file.exists()) {
            // mkdir creates only one directory level, so each folder needs its parent to exist
            // already.
            file.mkdir();
        }
        File file1 = new File(BaseConfig.FILE_FOLDER);
        if (!file1.exists()) {
            file1.mkdir();
        }
    }

}
