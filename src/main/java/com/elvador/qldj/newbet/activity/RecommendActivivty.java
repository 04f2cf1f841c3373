/*
 * Shows a screen with a back button and an image view for a code. init only styles the status bar,
 * and setLister makes the back button close the screen.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvador.qldj.R;
import com.elvador.qldj.config.StatusBarUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class RecommendActivivty extends Activity{

    @BindView(R.id.code_ewm)
    ImageView code_ewm;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommond);
        ButterKnife.bind(this);
        init();
        setLister();
    }

    private void init(){
        StatusBarUtil.setTransparentBlack(this);
    }
    public void setLister(){
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * Encodes a fixed string as a 400 by 400 pixel QR bitmap through CodeUtils, drawing the
     * launcher icon as its logo, and shows it in code_ewm.
     */
    private void setCode() {
        Bitmap mBitmap = CodeUtils.createImage("www.baidu.com", 400, 400, BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        code_ewm.setImageBitmap(mBitmap);
    }
}
