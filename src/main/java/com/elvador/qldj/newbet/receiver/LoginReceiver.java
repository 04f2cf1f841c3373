/*
 * Reacts to two login broadcasts. On a successful login it shows a success dialog on the main
 * activity. On logout it ends the analytics profile, clears Config.list, blanks the stored user
 * info, hides the main menu and opens a global dialog activity.
 */
package com.elvador.qldj.newbet.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.newbet.activity.GlobalDialogActivity;
import com.elvador.qldj.newbet.activity.MainActivity;
import com.elvador.qldj.newbet.config.AppData;
import com.elvador.qldj.newbet.config.AppTools;
import com.umeng.analytics.MobclickAgent;

public class LoginReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any action that matches neither constant is ignored.
        if (Config.Loginstatus.equals(action)){
            AppTools.setSucDialog(MainActivity.mainActivity,context.getResources().getString(R.string.text_login_suc));
        }else if (Config.LoginsOuttatus.equals(action)){
            MobclickAgent.onProfileSignOff();
            Config.list.clear();
            // All eight user-info fields are overwritten with empty strings to represent a
            // signed-out user.
            AppData.setUserInfo("","","","","","","","");
            MainActivity.hideMenu();
            GlobalDialogActivity.start(context);
        }

    }
}
