/*
 * Holds the methods that page JavaScript calls through a WebView. They finish the payment screen
 * with a result, reopen WebActivity on the activity or recommend pages with user query parameters,
 * and return the basic info and the channel. The navigation methods act on the static instances
 * WebViewActivity.webViewActivity and WebActivity.webActivity, which must be set when the page
 * calls them.
 */
package com.elvador.qldj.newbet.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.newbet.config.AppData;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.util.ChannelUtils;

/**
 * 供网页JS调用的本地方法
 */


public class JsInterface {
    private Context context;

    public JsInterface(Context mContext) {
        context = mContext;
    }

    /**
     * 支付成功返回
     */
    @JavascriptInterface
    public void orderReturn(int status, String data) {
        Intent intent = new Intent();
        // Both arguments are ignored. The caller receives Config.receiveResult with an empty
        // intent.
        WebViewActivity.webViewActivity.setResult(Config.receiveResult, intent);
        WebViewActivity.webViewActivity.finish();
    }

    /**
     * 支付成功返回
     */
    @JavascriptInterface
    public String orderReturn(int status) {
        // This one-argument overload has no side effects and always returns "1".
        return "1";
    }

    /**
     * 点击活动
     */
    @JavascriptInterface
    public void redirectRecord(String token) {
        // Finishes the current WebActivity before starting a new one. The token argument is
        // ignored, and the token from AppData is used instead.
        WebActivity.webActivity.finish();
        Intent intent = new Intent();
        intent.putExtra("title", context.getResources().getString(R.string.text_activity));
        // The parameters are appended to Config.activity, each joined with '&'.
        intent.putExtra("url", Config.activity + "&id=" + AppData.getUid() + "&identificationNumber=" +
                AppTools.getIMEI(context) + "&redirectRecord=referral&token=" + AppData.getToken());
        intent.setClass(context, WebActivity.class);
        context.startActivity(intent);
    }

    /**
     * 点击推荐
     */
    @JavascriptInterface
    public void recommend(String token) {
        // Same flow as redirectRecord, but with the Config.recommend base and the text_tj title.
        WebActivity.webActivity.finish();
        Intent intent = new Intent();
        intent.putExtra("title", context.getResources().getString(R.string.text_tj));
        intent.putExtra("url", Config.recommend + "&id=" + AppData.getUid() + "&identificationNumber=" +
                AppTools.getIMEI(context) + "&redirectRecord=referral&token=" + AppData.getToken());
        intent.setClass(context, WebActivity.class);
        context.startActivity(intent);
    }

    /**
     * 获取公参
     */
    @JavascriptInterface
    public String basicInfo() {
        // Returns the same basic info string that native requests send in their basicInfo field.
        return AppTools.getbasicInfo(context);
    }

    /**
     * 获取渠道号
     */
    @JavascriptInterface
    public String getChannel(){
        return ChannelUtils.getChannel();
    }

}
