/*
 * Shows a settings screen with a contact entry, the app version, a clear item and a logout button.
 * onCreate inflates the layout, binds the annotated fields, fills the two text views in init and
 * then attaches click handlers in setLister. Both later steps use bound fields, so they must run
 * after the bind. Logout overwrites the stored user info, resets the head of other screens through
 * static references and then closes.
 */
package com.elvador.qldj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvador.qldj.R;
import com.elvador.qldj.config.AppData;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.fragement.SelectInfoFragement;
import com.elvador.qldj.fragement.SelectMatchFragement;

public class SettingActivity extends Activity {

    @BindView(R.id.layout_btn_back)
    LinearLayout layout_btn_back;

    @BindView(R.id.layout_kf)
    RelativeLayout layout_kf;

    @BindView(R.id.text_kf)
    TextView text_kf;

    @BindView(R.id.text_version)
    TextView text_version;

    @BindView(R.id.layout_clean)
    RelativeLayout layout_clean;

    @BindView(R.id.layout_btn_loginout)
    LinearLayout layout_btn_loginout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Must follow setContentView, because the binder searches the inflated layout.
        ButterKnife.bind(this);
        init();
        setLister();
    }

    public void init(){
        text_kf.setText(Config.kf_qq);
        text_version.setText(AppTools.getVersion(this));
    }

    public void setLister(){
        layout_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layout_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppTools.startQQChat(SettingActivity.this, Config.kf_qq);
            }
        });

        layout_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(SettingActivity.this,"清除成功",Toast.LENGTH_LONG).show();

            }
        });

        layout_btn_loginout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(SettingActivity.this,"已退出",Toast.LENGTH_LONG).show();
                // Overwrites the saved user record with "-1" as the first value and blank, zero or
                // false values for the rest, in the order of AppData.setUserInfo's parameters.
                AppData.setUserInfo("-1", "", "", "", "", 0, 0, false, 0, 0,0,0);

                // Both fragment instance fields are static and null-checked, so the head reset is
                // skipped for whichever one holds nothing.
                if(SelectInfoFragement.selectInfoFragement !=null){
                    SelectInfoFragement.selectInfoFragement.setLoginoutHead();
                }

                if(SelectMatchFragement.selectMatchFragement !=null){
                    SelectMatchFragement.selectMatchFragement.setLoginoutHead();
                }

                MainActivity.hideMenu();
                finish();

            }
        });
    }
}
