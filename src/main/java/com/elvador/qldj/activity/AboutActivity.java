/*
 * Inflates the about layout, binds its two views, sets the status bar style, then writes the
 * version and makes the back arrow close the screen.
 */
package com.elvador.qldj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvador.qldj.R;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.config.StatusBarUtil;

/**
 * "About us": the app's name and version.
 */
public class AboutActivity extends Activity {
    @BindView(R.id.icon_btn_back)
    ImageView icon_btn_back;
    @BindView(R.id.version_text)
    TextView version_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must run after setContentView, because the bound ids are looked up in the inflated
        // layout; before this call both fields are null.
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentBlack(this);
        version_text.setText("V " + AppTools.getVersion(this));
        icon_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
