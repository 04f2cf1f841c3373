/*
 * Shows a full-screen image from the picUrl extra with a five-second countdown, and closes on
 * skip, on timeout or after a tap on the image. A tap stops the countdown and routes by the type
 * extra: "1" opens targetUrl in WebActivity, "2" hands it to AppTools.startLocalActivity, "3"
 * opens GetMatchListActivity with it as matchId, and any other type just closes. onDestroy cancels
 * the timer.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elvador.qldj.R;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.config.AppTools;

public class SplashFlashActivity extends Activity {

  @BindView(R.id.skip_view)
  TextView skip_view;
  @BindView(R.id.icon_bg)
  ImageView icon_bg;
  private CountDownTimer Timer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash_flash);
    ButterKnife.bind(this);
    init();

  }

  private void init() {
    StatusBarUtil.setTransparentBlack(this);
    final String img = getIntent().getStringExtra("picUrl");
    final String type = getIntent().getStringExtra("type");
    final String url = getIntent().getStringExtra("targetUrl");

    Glide.with(this).load(img).into(icon_bg);

    skip_view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    icon_bg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          // Stops the countdown first, so its ticks cannot call finish while the next screen is
          // opening.
          Timer.cancel();
          if ("1".equals(type)) {
            Intent intent = new Intent();
            intent.putExtra("url", url);
            intent.putExtra("title", "活动");
            intent.setClass(SplashFlashActivity.this, WebActivity.class);
            startActivity(intent);
          } else if ("2".equals(type)) {
            AppTools.startLocalActivity(SplashFlashActivity.this, url);
          } else if ("3".equals(type)) {
            Intent intent = new Intent();
            intent.setClass(SplashFlashActivity.this, GetMatchListActivity.class);
            intent.putExtra("matchId", url);
            startActivity(intent);
          }
          // Every type, matched or not, ends the splash.
          finish();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    // Runs 5000 ms with 1000 ms ticks. Integer division gives whole seconds, so a tick at 4999 ms
    // shows "4s 进入".
    Timer = new CountDownTimer(5000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        // A tick under one second closes the screen at once instead of waiting for onFinish.
        if (millisUntilFinished < 1000) {
          Timer.cancel();
          finish();
        } else {
          skip_view.setText(millisUntilFinished / 1000 + "s 进入");
        }
      }

      @Override
      public void onFinish() {
        finish();
      }
    }.start();

  }

  @Override
  protected void onDestroy() {
    // Cancelled here so no tick or onFinish runs after the activity is gone.
    if (null != Timer) {
      Timer.cancel();
      Timer = null;
    }
    super.onDestroy();
  }
}
