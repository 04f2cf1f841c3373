/*
 * Shows a forum article with its comments. Intent extras fill the header, and the "id" extra,
 * parsed as an int, is sent to "/Api/ForumContentAndComment"; the reply gives the URL loaded into
 * the WebView and the comment list shown below it. Sending a comment needs a login: when both
 * AppData uid sources return "-1", LoginsActivity opens. Otherwise non-blank text goes to
 * "/Api/ForumComment", and that reply's list replaces the shown comments and their count. Both
 * task classes write the shared field value on a background thread and parse it in onPostExecute
 * on the main thread.
 */
package com.elvador.qldj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.adapter.MessageInfoAdapter;
import com.elvador.qldj.bean.MessageInfoBean;
import com.elvador.qldj.bean.SendBean;
import com.elvador.qldj.config.AppData;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.config.Tools;
import com.elvador.qldj.net.PostUtils;

import org.json.JSONObject;

public class InfoMessageActivity extends Activity {

    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_time)
    TextView text_time;
    @BindView(R.id.text_pl)
    TextView text_pl;
    @BindView(R.id.text_titles)
    TextView text_titles;
    @BindView(R.id.icon_user_img)
    ImageView icon_user_img;
    @BindView(R.id.edt_user_send)
    EditText edt_user_send;
    @BindView(R.id.layout_send)
    LinearLayout layout_send;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    /**
     * Raw response text shared by both task types; each onPostExecute parses whatever this field
     * holds.
     */
    private String value;
    private String url;
    private String title;
    private String name;
    private String level;
    private String date;
    private String icon;
    private MessageInfoAdapter messageInfoAdapter;
    private String id;
    private String titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_message);
        ButterKnife.bind(this);
        // The adapter must exist before initAdapter wraps it and before any task reply calls
        // setItem on it.
        messageInfoAdapter = new MessageInfoAdapter(this);
        initAdapter();
        findview();
        setLister();
    }

    private void initAdapter() {
        lr1.setLayoutManager(new LinearLayoutManager(this));
        lr1.setAdapter(new LRecyclerViewAdapter(messageInfoAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(true);
        lr1.setHasFixedSize(true);
        lr1.setNestedScrollingEnabled(true);
    }

    private void findview() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        name = getIntent().getStringExtra("name");
        level = getIntent().getStringExtra("level");
        date = getIntent().getStringExtra("date");
        icon = getIntent().getStringExtra("icon");
        id = getIntent().getStringExtra("id");
        titles = getIntent().getStringExtra("titles");

        text_title.setText(title);
        text_name.setText(name);
        text_time.setText(date);
        text_titles.setText(titles);
        // The "id" extra must be a decimal integer string; if it is absent or not numeric,
        // Integer.valueOf throws a NumberFormatException here, outside any try.
        getMessage(Integer.valueOf(id));
        Glide.with(this).load(icon).into(icon_user_img);
        webview.getSettings().setJavaScriptEnabled(true);
        // 开启 DOM storage API 功能
        webview.getSettings().setDomStorageEnabled(true);
        // 设置缓存模式
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 支持通过JS打开新窗口
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // A wide viewport with overview mode scales the page to the screen width, and
        // SINGLE_COLUMN reflows it into one column.
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Fixes text zoom at 100 percent.
        webview.getSettings().setTextZoom(100);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On a certificate error the load is cancelled rather than continued.
                handler.cancel();
            }

            // 普通链接在APP内继续加载，以下协议的链接交给外部应用处理
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("加载链接", "加载链接" + url);
                try {
                    if (url.startsWith("alipays://")
                            || url.startsWith("mqqapi://")
                            || url.startsWith("mailto://")
                            || url.startsWith("tel://")
                            || url.startsWith("weixin://")
                            || url.startsWith("alipayqr://")) {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clears any explicit component named in the URI, so the system picks the
                        // target app by matching the scheme and the BROWSABLE category.
                        intent.setComponent(null);
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                return false;
            }
        });
    }

    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is asked for only when both uid sources report "-1"; a login in either one
                // is enough to comment.
                if ("-1".equals(AppData.getUid()) && "-1".equals(com.elvador.qldj.newbet.config.AppData.getUid())) {
                    Intent intent = new Intent();
                    intent.setClass(InfoMessageActivity.this, LoginsActivity.class);
                    startActivity(intent);
                    Toast.makeText(InfoMessageActivity.this, "请先登录", Toast.LENGTH_LONG).show();
                } else {
                    // Blank or whitespace-only text gets a toast instead. On send, the field is
                    // cleared and the keyboard hidden at once, without waiting for the server's
                    // reply.
                    if (Tools.notEmpty(edt_user_send.getText().toString().trim())) {
                        sendMessage(Integer.valueOf(id), edt_user_send.getText().toString().trim());
                        edt_user_send.setText("");
                        hideInput();
                    } else {
                        Toast.makeText(InfoMessageActivity.this, "请输入您的评论", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor yet, and the hide call is then
        // skipped.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * id is the article id parsed from the intent, and content is the trimmed comment text.
     */
    public void sendMessage(int id, String content) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("content", content);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(InfoMessageActivity.this));
            SendMessageTask task = new SendMessageTask("/Api/ForumComment", jsonObject.toString());
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once from findview; a single reply fills both the WebView and the comment list.
     */
    public void getMessage(int id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(InfoMessageActivity.this));
            GetMessageTask task = new GetMessageTask("/Api/ForumContentAndComment", jsonObject.toString());
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查看资讯
     */
    private class GetMessageTask extends AsyncTask {
        private String opts;
        private String msg;
        private String infos;
        private boolean load;

        private GetMessageTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(InfoMessageActivity.this, opts, infos);
                Log.e("获取赛程数据111", "获取赛程数据111" + value);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            try {
                JSONObject obj = new JSONObject(value);
                int code = obj.getInt("code");
                if (code == 0) {
                    Gson gson = new Gson();
                    MessageInfoBean messageInfoBean = gson.fromJson(value, MessageInfoBean.class);
                    // The WebView loads the URL from this reply, not the "url" intent extra.
                    webview.loadUrl(messageInfoBean.getData().getUrl());
                    messageInfoAdapter.setItem(messageInfoBean.getData().getForumCommentList());
                    // The count shown is the size of the returned list, e.g. five comments display
                    // "5".
                    text_pl.setText(messageInfoBean.getData().getForumCommentList().size() + "");
                    Log.e("链接加载", "链接加载" + messageInfoBean.getData().getUrl());
                } else {
                    // A non-zero code leaves the page blank and the list empty, with no message to
                    // the user.
                    int err = obj.getInt("code");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发表评论
     */
    private class SendMessageTask extends AsyncTask {
        private String opts;
        private String msg;
        private String infos;
        private boolean load;

        private SendMessageTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(InfoMessageActivity.this, opts, infos);
                Log.e("获取赛程数据111", "获取赛程数据111" + value);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                JSONObject obj = new JSONObject(value);
                int code = obj.getInt("code");
                if (code == 0) {
                    Gson gson = new Gson();
                    SendBean messageInfoBean = gson.fromJson(value, SendBean.class);
                    // The reply holds the full comment list, so setItem replaces the shown list
                    // and the count; the success toast appears only when the code is 0.
                    messageInfoAdapter.setItem(messageInfoBean.getData());
                    text_pl.setText(messageInfoBean.getData().size() + "");
                    Toast.makeText(InfoMessageActivity.this, "发表成功", Toast.LENGTH_LONG).show();
                } else {
                    // A failed post changes nothing on screen and shows no toast.
                    int err = obj.getInt("code");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
