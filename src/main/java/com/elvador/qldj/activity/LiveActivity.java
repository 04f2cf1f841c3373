/*
 * Shows one match's live page: the launching Intent carries team names, icons and ids, a game id
 * and a JSON array of stream entries, which init parses into liveList before loading the first
 * entry's h5Url into a WebView. Below the WebView, a ViewPager with three tabs hosts the
 * stream-line, lineup and analysis fragments, each built from those extras. The WebView's chrome
 * client routes HTML5 fullscreen video through showCustomView and hideCustomView, which lay a
 * black overlay over the window decor and switch orientation. The back key leaves fullscreen
 * first, then steps back through page history, then closes the activity. The constructor and init
 * publish the instance and its WebView through static fields.
 */
package com.elvador.qldj.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.elvador.qldj.R;
import com.elvador.qldj.bean.LiveUrlBean;
import com.elvador.qldj.config.Tools;
import com.elvador.qldj.fragement.AnalysisFragement;
import com.elvador.qldj.fragement.LiveLineFragement;
import com.elvador.qldj.fragement.TeamInfoFragement;

import java.util.ArrayList;
import java.util.List;

public class LiveActivity extends FragmentActivity {
    /**
     * Set by the constructor, so it points at the most recently created instance; nothing here
     * clears it.
     */
    public static LiveActivity liveActivity;

    public LiveActivity() {
        liveActivity = this;
    }

    /**
     * Tab labels (live source, lineup, analysis), indexed by tab position in initView; their order
     * must match the order of the fragments list.
     */
    private String[] titles = {"直播源", "阵容", "分析"};
    /**
     * Static so setLive_web can reach it without an instance; it is assigned in init and destroyed
     * in onDestroy, so it is usable only between those calls.
     */
    public static android.webkit.WebView live_web;

    @BindView(R.id.text_left_team)
    TextView text_left_team;
    @BindView(R.id.text_right_team)
    TextView text_right_team;
    @BindView(R.id.tab_type)
    TabLayout tab_type;
    @BindView(R.id.view_pager)
    ViewPager view_Pager;
    @BindView(R.id.btn_back_layout)
    LinearLayout btn_back_layout;
    private List<Fragment> fragments;
    private String teamAName;
    private String teamBName;
    private String teamAIcon;
    private String teamAId;
    @BindView(R.id.layout_unlive)
    LinearLayout layout_unlive;
    private String teamBId;
    private String teamBIcon;
    private String liveUrl;
    private String id;//比赛场次id
    /**
     * One entry per stream line, and loadLiveUrl reads index 0. An empty liveUrl yields a single
     * placeholder entry; a non-empty liveUrl must parse to an array with at least one element for
     * that read to succeed.
     */
    private List<LiveUrlBean.Live> liveList=new ArrayList<LiveUrlBean.Live>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        // Binding must come before init, because init and initView dereference the bound views.
        ButterKnife.bind(this);

        init();
    }

    /**
     * 初始化数据
     */
    private void init() {
        liveList.clear();
        // Looked up directly, because the generated binding sets only the instance fields.
        live_web = (android.webkit.WebView) findViewById(R.id.live_web);
        liveUrl = getIntent().getStringExtra("liveUrl");
        // With no stream data, the placeholder panel is shown and the WebView hidden. The
        // placeholder entry has an empty h5Url and the name "no live stream yet", so loadLiveUrl
        // still has an index 0 to load.
        if (Tools.isEmpty(liveUrl)){
            layout_unlive.setVisibility(View.VISIBLE);
            live_web.setVisibility(View.GONE);
            LiveUrlBean.Live live = new LiveUrlBean.Live();
            live.setH5Url("");
            live.setH5Name("暂无直播");
            liveList.add(live);
        }else {
            live_web.setVisibility(View.VISIBLE);
            layout_unlive.setVisibility(View.GONE);
            // Expects an array of objects with h5Name and h5Url keys; for example,
            // [{"h5Name":"A","h5Url":"u"}] gives one entry named A. A string that is not a JSON
            // array is not handled here.
            JSONArray jsonArray = JSON.parseArray(liveUrl);
            for (int i = 0; i < jsonArray.size(); i++) {
                LiveUrlBean.Live live = new LiveUrlBean.Live();
                live.setH5Name(jsonArray.getJSONObject(i).getString("h5Name"));
                live.setH5Url(jsonArray.getJSONObject(i).getString("h5Url"));
                liveList.add(live);
            }
        }
        teamAName = getIntent().getStringExtra("teamA");
        teamBName = getIntent().getStringExtra("teamB");
        id = getIntent().getStringExtra("gameId");
        teamAIcon = getIntent().getStringExtra("teamAIcon");
        teamBIcon = getIntent().getStringExtra("teamBIcon");
        teamAId = getIntent().getStringExtra("teamAId");
        teamBId = getIntent().getStringExtra("teamBId");
        // Runs before initView, so the page starts loading before the tabs exist. The argument is
        // the raw JSON string, and the method uses liveList rather than its parameter.
        loadLiveUrl(liveUrl);
        initView();
        setLister();
    }

    private void setLister() {
        btn_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Configures the shared WebView, loads the first stream entry, then installs the chrome client
     * and the view client.
     */
    private void loadLiveUrl(String liveUrl) {
        live_web.getSettings().setJavaScriptEnabled(true);
        live_web.getSettings().setDomStorageEnabled(true);
        live_web.getSettings().setPluginState(WebSettings.PluginState.ON);
        live_web.getSettings().setUseWideViewPort(true);
        live_web.getSettings().setAllowFileAccess(false);
        live_web.getSettings().setSupportZoom(true);
        live_web.getSettings().setLoadWithOverviewMode(true);
        live_web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //允许https页面加载http资源
        if (Build.VERSION.SDK_INT >= 21) {
            live_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        live_web.loadUrl(liveList.get(0).getH5Url());
        //载入Loading
        live_web.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(LiveActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            /**
             * 视频播放全屏
             **/
            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            /**
             * 视频隐藏全屏
             */
            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            //处理alert弹出框
            @Override
            public boolean onJsAlert(android.webkit.WebView view, String url, String message, JsResult result) {
                // JavaScript alerts become short toasts; confirming the result at once lets the
                // page's script continue without a dialog.
                Toast.makeText(LiveActivity.this, message, Toast.LENGTH_SHORT).show();
                result.confirm();
                return true;
            }
        });
        live_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(android.webkit.WebView view, WebResourceRequest request, WebResourceError error) {
                // On any load error, mixed content is set to always-allow again, the same value
                // loadLiveUrl sets; the error is not otherwise reported or retried.
                if (Build.VERSION.SDK_INT >= 21) {
                    live_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                Log.e("加载的地址", "加载的地址" + url);
                try {
                    // Only the six listed schemes are handed to the system as browsable intents
                    // and reported as handled. Any other URL returns false, so the WebView loads
                    // it itself. A parse or launch failure, such as no app for the scheme, is
                    // logged and also returns false.
                    if (url.startsWith("alipays://") || url.startsWith("mqqapi://") || url.startsWith("mailto://") ||
                            url.startsWith("tel://") || url.startsWith("weixin://") || url.startsWith("alipayqr://")) {
                        Intent intent = null;
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // With the component cleared, the target is chosen only from the parsed
                        // action, data and categories, not from an explicit class named inside the
                        // URI.
                        intent.setComponent(null);
                        startActivity(intent);
                        return true;
                    }
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        });
    }

    /**
     * Fills the team headers, builds the three fragments in the same order as titles, and gives
     * each tab a custom view.
     */
    private void initView() {
        text_left_team.setText(teamAName);
        text_right_team.setText(teamBName);
        fragments = new ArrayList<>();
        // Receives the raw JSON string rather than the parsed liveList.
        fragments.add(new LiveLineFragement(liveUrl));
        fragments.add(new TeamInfoFragement(id, teamAName, teamAIcon, teamBName, teamBIcon));
        fragments.add(new AnalysisFragement(id,teamAName, teamAIcon, teamBName, teamBIcon, teamAId, teamBId));
        // getItem returns the prebuilt instances from the list instead of creating new ones; the
        // destroyItem override only defers to the superclass.
        view_Pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }
        });
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) returns a tab for
        // each index in the loop below.
        tab_type.setupWithViewPager(view_Pager);
        for (int i = 0; i < view_Pager.getAdapter().getCount(); i++) {
            TabLayout.Tab itemTab = tab_type.getTabAt(i);
            itemTab.setCustomView(R.layout.select_live_tab_text);
            // The first tab is styled as selected up front, because the listener added below
            // reacts only to later selection changes.
            if (i == 0) {
                itemTab.getCustomView().findViewById(R.id.text_game).setSelected(true);
                itemTab.getCustomView().findViewById(R.id.line_layout).setVisibility(View.VISIBLE);
                TextView textView = itemTab.getCustomView().findViewById(R.id.text_game);
                textView.setTextColor(getResources().getColor(R.color.select_text_color));
                View view_line = itemTab.getCustomView().findViewById(R.id.view_line);
                view_line.setBackgroundColor(getResources().getColor(R.color.select_text_color));
            }
            final TextView textView = itemTab.getCustomView().findViewById(R.id.text_game);
            textView.setText(titles[i]);
            tab_type.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    selectView(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    unSelectView(tab);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    selectView(tab);
                }
            });
        }
    }

    /**
     * Shows the underline layout and applies the selected text colour; a reselect also lands here.
     * It does not touch the text view's selected state or view_line's colour, which initView sets
     * only for the first tab.
     */
    private void selectView(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        final LinearLayout linearLayout = view.findViewById(R.id.line_layout);
        linearLayout.setVisibility(View.VISIBLE);
        TextView textView = view.findViewById(R.id.text_game);
        textView.setTextColor(getResources().getColor(R.color.select_text_color));
        Log.e("获取当前的数据", "获取当前的数据" + textView.getText().toString());
    }

    /**
     * Reverses selectView: hides the underline and switches to the unselected colour.
     */
    private void unSelectView(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        final LinearLayout linearLayout = view.findViewById(R.id.line_layout);
        linearLayout.setVisibility(View.GONE);
        TextView textView = view.findViewById(R.id.text_game);
        textView.setTextColor(getResources().getColor(R.color.unselect_match_text));
    }

    /**
     * Loads another stream URL into the current WebView. It requires that an instance has run
     * init, because live_web is null before that and destroyed after onDestroy.
     */
    public static void setLive_web(String url) {
        Log.e("直播地址", "直播地址" + url);
        live_web.loadUrl(url);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * The black holder added to the decor view during fullscreen; hideCustomView removes it and
     * clears this field.
     */
    private FrameLayout fullscreenContainer;
    /**
     * Kept so hideCustomView can tell the WebView that fullscreen has ended.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Serves as the fullscreen flag: non-null exactly while a video view is shown fullscreen,
     * which showCustomView, hideCustomView and onKeyUp all test.
     */
    private View customView;

    /**
     * 全屏播放配置
     * */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // If a video is already fullscreen, the new view is refused by calling its callback's
        // hidden notification at once. Otherwise the status bar is hidden, landscape is forced,
        // the WebView becomes invisible and the video view is placed inside a black holder on top
        // of the decor view.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        View decorView = getWindow().getDecorView();
        setStatusBarVisibility(false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        live_web.setVisibility(View.INVISIBLE);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(LiveActivity.this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        customViewCallback = callback;
    }

    /**
     * Black backdrop for fullscreen video; returning true from onTouchEvent consumes touches that
     * reach it, so they do not fall through to the views beneath.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * 视频隐藏全屏
     */
    private void hideCustomView() {
        // Undoes showCustomView: restores the status bar and portrait orientation, removes the
        // holder, clears the state, notifies the callback and shows the WebView again. It returns
        // early when nothing is fullscreen.
        if (customView == null) {
            return;
        }
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        live_web.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags with FLAG_FULLSCREEN as the mask changes only that bit: 0 clears it and shows
        // the status bar, while FLAG_FULLSCREEN sets it and hides the bar.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    //设置回退
    //覆盖默认的后退键功能
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up in priority order: leave fullscreen video, else go back in the
        // WebView history, else finish. Returning true stops the default handling for this key.
        if (keyCode == event.KEYCODE_BACK) {
            if (customView != null) {
                hideCustomView();
            } else if (live_web.canGoBack()) {
                live_web.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The static WebView is destroyed before the superclass teardown; a later setLive_web call
        // would reach this destroyed view until another instance runs init.
        LiveActivity.live_web.destroy();
        super.onDestroy();
    }
}
