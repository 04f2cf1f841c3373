/*
 * Shows the profile page: nickname and avatar from AppData, the cache size from DataCleanManager
 * and the app version. Rows let the user clear the cache, open the about screen and log out.
 * initUserInfo fills the views once on creation, and refreshUserInfo runs in every onResume and
 * branches on AppTools.isLogin, so the page follows login state changes. The logout row is visible
 * only while logged in, and taps on the avatar or nickname open the login screen only while logged
 * out.
 */
package com.elvador.qldj.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elvador.qldj.R;
import com.elvador.qldj.activity.AboutActivity;
import com.elvador.qldj.activity.MyLoginActivity;
import com.elvador.qldj.config.AppData;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.config.DataCleanManager;

public class MyMineFragement extends Fragment {
    @BindView(R.id.tx_img)
    ImageView tx_img;
    @BindView(R.id.nick_name)
    TextView nick_name;
    @BindView(R.id.app_size)
    TextView app_size;
    @BindView(R.id.layout_clear)
    LinearLayout layout_clear;
    @BindView(R.id.version_code)
    TextView text_version_code;
    @BindView(R.id.layout_about)
    LinearLayout layout_about;
    @BindView(R.id.layout_loginout)
    LinearLayout layout_loginout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_mines, container, false);
        // Views must be bound before init and setLister touch them.
        ButterKnife.bind(this, view);
        init();
        setLister();
        return view;
    }

    private void init() {
        initUserInfo();
    }

    private void initUserInfo() {
        nick_name.setText(AppData.getNickname());
        // "-1" and the empty string both mean no stored avatar URL and fall back to the bundled
        // icon; any other value is loaded with Glide.
        if ("-1".equals(AppData.getHeadImgUrl()) || "".equals(AppData.getHeadImgUrl())) {
            tx_img.setImageDrawable(getResources().getDrawable(R.drawable.icon_headimg));
        } else {
            Glide.with(getContext()).load(AppData.getHeadImgUrl()).into(tx_img);
        }
        // The cache-size lookup can throw. Failures are only printed, which leaves the label as
        // the layout set it.
        try {
            app_size.setText(DataCleanManager.getTotalCacheSize(getContext()));
            Log.e("获取缓存的大小", "获取缓存的大小" + DataCleanManager.getTotalCacheSize(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        text_version_code.setText("V " + AppTools.getVersion(getContext()));
    }

    private void setLister() {
        tx_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppTools.isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), MyLoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        nick_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppTools.isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), MyLoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        layout_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After cleaning, the label is set to 0MB directly rather than recomputed; only
                // the log line recomputes the size.
                DataCleanManager.cleanApplicationData(getContext());
                try {
                    app_size.setText("0MB");
                    Log.e("获取缓存的大小", "获取缓存的大小" + DataCleanManager.getTotalCacheSize(getContext()));
                    Toast.makeText(getContext(),"清除成功",Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        layout_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), AboutActivity.class);
                startActivity(intent);
            }
        });
        layout_loginout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler does not touch the views; they change through refreshUserInfo on a
                // later onResume.
                AppTools.loginout(getContext());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onCreateView, so on first display this overwrites what initUserInfo
        // set, and it runs again each time the fragment resumes.
        refreshUserInfo();
    }

    /**
     * Unlike initUserInfo, the logged-out branch ignores AppData and shows the login prompt with
     * the default icon. Neither branch sets app_size; each only logs it.
     */
    public void refreshUserInfo() {
        if (AppTools.isLogin()) {
            nick_name.setText(AppData.getNickname());

            if ("-1".equals(AppData.getHeadImgUrl()) || "".equals(AppData.getHeadImgUrl())) {
                tx_img.setImageDrawable(getResources().getDrawable(R.drawable.icon_headimg));
            } else {
                Glide.with(getContext()).load(AppData.getHeadImgUrl()).into(tx_img);
            }
            try {
                Log.e("获取缓存的大小", "获取缓存的大小" + DataCleanManager.getTotalCacheSize(getContext()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            text_version_code.setText("V " + AppTools.getVersion(getContext()));
            layout_loginout.setVisibility(View.VISIBLE);
        } else if (!AppTools.isLogin()) {
            nick_name.setText("未登录/点击登录");
            tx_img.setImageDrawable(getResources().getDrawable(R.drawable.icon_headimg));
            try {
                Log.e("获取缓存的大小", "获取缓存的大小" + DataCleanManager.getTotalCacheSize(getContext()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            text_version_code.setText("V " + AppTools.getVersion(getContext()));
            layout_loginout.setVisibility(View.GONE);
        }
    }
}
