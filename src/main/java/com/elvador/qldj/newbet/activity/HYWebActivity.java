/*
 * Shows a web page whose URL and title come from the intent extras, with a back button and an
 * agent-application button. Tapping that button opens a form dialog on MainActivity.mainActivity
 * and then finishes both this activity and DLWebActivity.dlWebActivity, so the dialog shows over
 * the main screen. Submitting the form passes its fields to
 * MineFragement.mineFragement.UserAgentApply. All three static instances must be set when the
 * button is tapped.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.config.AppData;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.config.Tools;
import com.elvador.qldj.newbet.fragement.MineFragement;

/**
 * 会员网页
 */


public class HYWebActivity extends Activity {
    @BindView(R.id.webview)
    WebView webView;//网页
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.layout_dl)
    LinearLayout layout_dl;//申请代理
    @BindView(R.id.text_dl)
    TextView text_dl;//代理
    @BindView(R.id.text_title)
    TextView text_title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlwebviews);
        ButterKnife.bind(this);
        init();
        setLister();
    }

    private void init() {
        StatusBarUtil.setTransparentBlack(this);
        // When Config.isAgent is 1 the apply button is hidden. Any other value keeps it visible.
        if (Config.isAgent == 1) {
            layout_dl.setVisibility(View.GONE);
        }
        // Always hidden, and its click handler below does nothing.
        text_dl.setVisibility(View.GONE);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        text_title.setText(title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With LOAD_NO_CACHE the page is fetched from the network on every load.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // url is passed on as read from the extra, even when the extra is missing.
        webView.loadUrl(url);
    }

    private void setLister() {
        //返回键
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //弹出代理申请窗口并关闭当前页面
        layout_dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The main activity's context is used so the dialog stays usable after this
                // activity and DLWebActivity are finished.
                setDlDialog(MainActivity.mainActivity);
                finish();
                DLWebActivity.dlWebActivity.finish();
            }
        });


        //代理宣传
        text_dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    public void setDlDialog(final Context context) {
        final Dialog setDeBugDialog = new Dialog(context, R.style.myDialog);
        setDeBugDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_dl_bg, null);
        LinearLayout layout_close = view.findViewById(R.id.layout_close);
        final EditText text_name = view.findViewById(R.id.text_name);
        final EditText text_qq = view.findViewById(R.id.text_qq);
        final EditText text_net = view.findViewById(R.id.text_net);
        final EditText text_info = view.findViewById(R.id.text_info);
        LinearLayout layout_sure = view.findViewById(R.id.layout_sure);
        setDeBugDialog.setContentView(view);
        setDeBugDialog.setCanceledOnTouchOutside(true);
        // The name is prefilled from AppData and locked. Only the QQ, site and description fields
        // can be edited.
        text_name.setText(AppData.getNames());
        text_name.setEnabled(false);
        //关闭
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDeBugDialog.dismiss();
            }
        });
        //确定
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // QQ and description are required and checked in that order, while text_net may
                // stay empty. Error tips appear on the main activity.
                if (Tools.isEmpty(text_qq.getText().toString().trim())) {
                    AppTools.setTipDialog(MainActivity.mainActivity, getResources().getString(R.string.text_qsrqqh));
                } else if (Tools.isEmpty(text_info.getText().toString().trim())) {
                    AppTools.setTipDialog(MainActivity.mainActivity, getResources().getString(R.string.text_qsrtgsm));
                } else {
                    // The dialog closes before submitting, and all three values are passed
                    // trimmed.
                    setDeBugDialog.dismiss();
                    MineFragement.mineFragement.UserAgentApply(text_qq.getText().toString().trim(),
                            text_net.getText().toString().trim(), text_info.getText().toString().trim());
                }
            }
        });
        //设置弹窗样式
        WindowManager windowManager = MainActivity.mainActivity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        Window window = setDeBugDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, a 1080x1920 screen gives a dialog of 1026x1152 pixels, and the int cast
        // drops any fraction.
        lp.width = (int) (dm.widthPixels * 0.95);
        lp.height = (int) (dm.heightPixels * 0.6);
        window.setAttributes(lp);
        setDeBugDialog.show();
    }
}
