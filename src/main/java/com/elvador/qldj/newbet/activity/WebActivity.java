/*
 * Extends the shared WebViewActivity with a JavaScript bridge set up before loading, plus a static
 * handle used to check whether it is on screen.
 */
package com.elvador.qldj.newbet.activity;

import com.elvador.qldj.newbet.config.AppTools;

/**
 * The betting app's web page (customer service, activities, rules, agreements, banners): the
 * "title" and "url" extras, with JsInterface installed as "jsi" for the pages that call back.
 */
public class WebActivity extends com.elvador.qldj.activity.WebViewActivity {

    public static WebActivity webActivity;

    public WebActivity() {
        // Each construction overwrites the handle, so it points at the newest instance.
        webActivity = this;
    }

    /**
     * True while this page is in the foreground.
     */
    public static boolean isActivivty() {
        return AppTools.isForeground(webActivity, WebActivity.class.getName());
    }

    @Override
    protected void load() {
        // Added before super.load so the bridge exists when the page first loads.
        webView.addJavascriptInterface(new JsInterface(this), "jsi");
        super.load();
    }
}
