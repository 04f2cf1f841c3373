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
 * the constructor (kept in the arguments), shown in a WebView.
 */
public class DtMatchWebviewFragement extends Fragment {
    private String id;

    public DtMatchWebviewFragement() {
    }

    public DtMatchWebviewFragement(String matchId) {
        // Kept in the arguments, so a fragment that the system recreates has it too.
        Bundle bundle = new Bundle();
        bundle.putString("id", matchId);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        id = getArguments().getString("id");
        WebView webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Config.getUrl() + "/H5/Bracket?id=" + id);
        return webView;
    }
}
