/*
 * Sets the layout, binds the views, styles the status bar and configures the web view, then calls
 * load last, so a subclass that overrides load can rely on webView being bound and set up. Only
 * this class's load reads the "url" extra; PrivacyWebviewActivity replaces load and ignores it.
 */
package com.elvador.qldj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvador.qldj.R;
import com.elvador.qldj.config.StatusBarUtil;

/**
 * Web page with a title bar: shows the "title" extra and loads the "url" extra with JavaScript on.
 * The other web pages of the app extend it.
 */
public class WebViewActivity extends Activity {
    /**
     * These fields are protected so subclasses can reach the title and page views directly.
     */
    @BindView(R.id.webview_title)
    protected TextView text_webview_title;
    @BindView(R.id.webView)
    protected WebView webView;
    @BindView(R.id.layout_btn_back)
    LinearLayout layout_btn_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentBlack(this);
        // A missing "title" extra gives null, which leaves the title blank.
        text_webview_title.setText(getIntent().getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open inside this page, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        layout_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        load();
    }

    /**
     * This is the hook subclasses override; a null "url" extra is passed straight to loadUrl.
     */
    protected void load() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
