package com.elvador.qldj.newbet.activity;

import android.os.Bundle;

import com.elvador.qldj.newbet.config.AppTools;

/**
 * The betting app's web page (customer service, activities, rules, agreements, banners): the
 * "title" and "url" extras, with JsInterface installed as "jsi" for the pages that call back.
 */
public class WebActivity extends com.elvador.qldj.activity.WebViewActivity {

    public static WebActivity webActivity;

    public WebActivity() {
        webActivity = this;
    }

    /**
     * True while this page is in the foreground.
     */
    public static boolean isActivivty() {
        return AppTools.isForeground(webActivity, WebActivity.class.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // JsInterface sends the title as a string resource id.
        Object title = getIntent().getExtras().get("title");
        if (title instanceof Integer) {
            text_webview_title.setText((Integer) title);
        }
    }

    @Override
    protected void load() {
        webView.addJavascriptInterface(new JsInterface(this), "jsi");
        super.load();
    }
}
