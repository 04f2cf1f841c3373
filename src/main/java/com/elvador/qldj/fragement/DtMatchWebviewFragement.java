/*
 * Creates a fresh WebView on each onCreateView and loads the bracket page for the stored id from
 * the current server address.
 */
package com.elvador.qldj.fragement;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvador.qldj.config.Config;

/**
 * The "对阵表" (bracket) tab of a league: the server's bracket page for the league id passed to
 * the constructor, shown in a WebView.
 */
public class DtMatchWebviewFragement extends Fragment {
    private String id;

    /**
     * The framework re-creates fragments through the no-argument constructor.
     */
    public DtMatchWebviewFragement() {
    }

    public DtMatchWebviewFragement(String matchId) {
        this.id = matchId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link clicks inside this view instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        // With id 12, the path after Config.getUrl() is "/H5/Bracket?id=12".
        webView.loadUrl(Config.getUrl() + "/H5/Bracket?id=" + id);
        return webView;
    }
}
