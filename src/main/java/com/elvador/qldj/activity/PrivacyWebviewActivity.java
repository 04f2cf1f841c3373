/*
 * Overrides only load, which the parent's onCreate calls after binding, so the page comes from a
 * string resource rendered as UTF-8 HTML with no base url.
 */
package com.elvador.qldj.activity;

import com.elvador.qldj.R;

/**
 * The privacy statement for when there is no network: the same page as WebViewActivity, with the
 * text taken from the app's own resources instead of a url.
 */
public class PrivacyWebviewActivity extends WebViewActivity {
    @Override
    protected void load() {
        webView.loadDataWithBaseURL(null, getString(R.string.text_yhyssm_nr), "text/html", "utf-8", null);
    }
}
