/*
 * Hosts a prompt that cannot be cancelled, whose single button opens LoginActivity and closes this
 * activity. start works from any Context because it adds FLAG_ACTIVITY_NEW_TASK. onCreate sets no
 * content view of its own and only shows the dialog.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.elvador.qldj.R;

/**
 * 全局弹窗
 */

public class GlobalDialogActivity extends Activity {
    public static void start(Context context) {
        Intent starter = new Intent(context, GlobalDialogActivity.class);
        // The flag is required when context is not an Activity, for example an application or
        // service context.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLoginDialog(this);
    }

    //登录失效的弹窗
    public void setLoginDialog(Context context) {
        final Dialog moneyDialog = new Dialog(context, R.style.myDialog);
        moneyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
        View view = inflater.inflate(R.layout.dialog_loginout, null);
        LinearLayout layout_sure = view.findViewById(R.id.layout_sure);
        moneyDialog.setContentView(view);
        moneyDialog.show();
        // Neither the back key nor outside taps can close the dialog, so layout_sure is the only
        // way out.
        moneyDialog.setCancelable(false);
        //添加,按钮回调
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转至登录页面
                Intent intents = new Intent();
                intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intents.setClass(context, LoginActivity.class);
                context.startActivity(intents);
                moneyDialog.cancel();
                // Finishing after starting the login screen keeps this viewless activity from
                // staying behind it.
                finish();
            }
        });
    }


}
