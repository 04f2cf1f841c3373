/*
 * Builds its only view in code: one WebView with JavaScript and DOM storage turned on, filling the
 * activity.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The H5 version of the app, full screen: loads the "url" extra (the init data's indexUrl).
 * Back steps back through the pages before it leaves.
 */
public class NDJWebView extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // The WebView is the whole content view, so no layout file is involved.
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Without a WebViewClient, link clicks would leave for an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
