/*
 * Shows a web page whose address comes from the "url" intent extra. A non-cancelable loading
 * dialog stays up until the first page finishes. The client cancels loads that hit SSL errors and
 * hands payment-app, mail and phone links to other apps through intents. The back button and the
 * back key both return Config.receiveResult with an empty Intent and close the screen.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.StatusBarUtil;

public class WebViewActivity extends Activity {
    LoadingDailog dialog;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.webview)
    WebView payWeb;
    /**
     * Holds the most recently constructed instance, set in the constructor before onCreate runs.
     */
    public static WebViewActivity webViewActivity;
    public WebViewActivity(){
        super();
        webViewActivity=this;
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        StatusBarUtil.setTransparentBlack(this);
        ButterKnife.bind(this);
        // Neither the back key nor an outside touch can dismiss the dialog, so it stays until
        // onPageFinished dismisses it.
        LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(this)
                .setMessage(getResources().getString(R.string.text_loading))
                .setCancelable(false)
                .setCancelOutside(false);
        dialog = loadBuilder.create();
        dialog.show();
        init();
        setLister();
    }
    private void init(){
        StatusBarUtil.setTransparentBlack(WebViewActivity.this);
        String payUrl = getIntent().getStringExtra("url");
        payWeb.getSettings().setJavaScriptEnabled(true);
        payWeb.getSettings().setDomStorageEnabled(true);
        payWeb.getSettings().setCacheMode (WebSettings.LOAD_NO_CACHE);
        payWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // An object bound to this activity is exposed to page scripts under the name "jsi";
        // JavaScript must be enabled above for pages to call it.
        JsInterface js =new JsInterface(WebViewActivity.this);
        payWeb.addJavascriptInterface(js,"jsi");
        payWeb.loadUrl(payUrl);
        payWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs on every finished page, not only the first, and dismiss is repeated
                // each time.
                dialog.dismiss();
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Cancelling stops the load, so the page stays unfinished and the dialog stays up.
                handler.cancel();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("加载链接","加载链接"+url);
                try{
                    // App schemes (payment apps, mail, phone) are handed to external apps
                    if (url.startsWith("alipays://") || url.startsWith("mqqapi://")
                            || url.startsWith("mailto://") || url.startsWith("tel://")
                            || url.startsWith("weixin://")
                            || url.startsWith("alipayqr://")){
                        Intent intent = Intent.parseUri(url,
                                Intent.URI_INTENT_SCHEME);
                        // Adding the BROWSABLE category and clearing any component named in the
                        // URI lets the system choose a handler for the link.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        startActivity(intent);
                        return true;
                    }
                }catch(Exception e){
                    // If parsing fails or no app accepts the intent, the WebView tries to load the
                    // URL itself.
                    return false;
                }
                return false;
            }

        });
    }
    private void setLister(){
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both exits report the same result code with an empty Intent, so the caller
                // cannot tell them apart.
                Intent data = new Intent();
                setResult(Config.receiveResult, data);
                finish();
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent data = new Intent();
            setResult(Config.receiveResult, data);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
