/*
 * Shows one match's header and its odds list, lets the user add odds to the shared selection list
 * Config.list, and can play a live stream in an embedded WebView. onCreate binds the views and
 * builds the adapter. init parses the intent's "betInfo" JSON, and initView fills the header and
 * starts GetOddsTask. That task posts to /Api/GetOddsData and, in onPostExecute, stores
 * oddDataBean, builds up to eight section tabs, marks the odds already in Config.list and updates
 * the header. Taps from OddsAdapter come back through oddsListInfoOnclickLister, which edits
 * Config.list and re-marks isSelect. setUi merges pushed odds changes into oddDataBean, flagging
 * each price as up, down or equal.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.adapter.OddsAdapter;
import com.elvador.qldj.newbet.bean.BetInfoBean;
import com.elvador.qldj.newbet.bean.ChangeInfoBean;
import com.elvador.qldj.newbet.bean.IndexBean;
import com.elvador.qldj.newbet.bean.OddDataBean;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.config.Tools;
import com.elvador.qldj.newbet.interfaces.OddsListInfoOnclickLister;
import com.elvador.qldj.newbet.net.PostUtils;
import com.elvador.qldj.newbet.view.TopSmoothScroller;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OddsListActivity extends Activity {
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.icon_match)
    ImageView icon_match;
    @BindView(R.id.icon_left_team)
    ImageView icon_left_team;
    @BindView(R.id.text_left_team)
    TextView text_left_team;
    @BindView(R.id.text_right_team)
    TextView text_right_team;
    @BindView(R.id.icon_right_team)
    ImageView icon_right_team;
    @BindView(R.id.layout_top)
    LinearLayout layout_top;
    @BindView(R.id.layout_finish)
    LinearLayout layout_finish;
    @BindView(R.id.layout_starting)
    LinearLayout layout_starting;
    @BindView(R.id.text_match_name)
    TextView text_match_name;
    @BindView(R.id.text_bo)
    TextView text_bo;
    @BindView(R.id.icon_live)
    ImageView icon_live;
    @BindView(R.id.text_left_score)
    TextView text_left_score;
    @BindView(R.id.text_right_score)
    TextView text_right_score;
    @BindView(R.id.date_finish)
    TextView date_finish;
    @BindView(R.id.text_week)
    TextView text_week;
    @BindView(R.id.text_status)
    TextView text_status;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_unstart)
    LinearLayout layout_unstart;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.times)
    TextView text_times;
    /**
     * Eight section tabs; tap handlers in setLister send tab index i to setScollView(i), which
     * targets list position i + 1.
     */
    @BindView(R.id.layout0)
    RelativeLayout layout0;
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.layout2)
    RelativeLayout layout2;
    @BindView(R.id.layout3)
    RelativeLayout layout3;
    @BindView(R.id.layout4)
    RelativeLayout layout4;
    @BindView(R.id.layout5)
    RelativeLayout layout5;
    @BindView(R.id.layout6)
    RelativeLayout layout6;
    @BindView(R.id.layout7)
    RelativeLayout layout7;
    /**
     * Tab labels, filled from the section names of the latest response, index for index with
     * layout0 to layout7.
     */
    @BindView(R.id.text_bo0)
    TextView text_bo0;
    @BindView(R.id.text_bo1)
    TextView text_bo1;
    @BindView(R.id.text_bo2)
    TextView text_bo2;
    @BindView(R.id.text_bo3)
    TextView text_bo3;
    @BindView(R.id.text_bo4)
    TextView text_bo4;
    @BindView(R.id.text_bo5)
    TextView text_bo5;
    @BindView(R.id.text_bo6)
    TextView text_bo6;
    @BindView(R.id.text_bo7)
    TextView text_bo7;
    /**
     * Underline icons; selectLayout shows at most one of them and hides the other seven.
     */
    @BindView(R.id.icon_line_all)
    ImageView icon_line_all;
    @BindView(R.id.icon_line_bo1)
    ImageView icon_line_bo1;
    @BindView(R.id.icon_line_bo2)
    ImageView icon_line_bo2;
    @BindView(R.id.icon_line_bo3)
    ImageView icon_line_bo3;
    @BindView(R.id.icon_line_bo4)
    ImageView icon_line_bo4;
    @BindView(R.id.icon_line_bo5)
    ImageView icon_line_bo5;
    @BindView(R.id.icon_line_bo6)
    ImageView icon_line_bo6;
    @BindView(R.id.icon_line_bo7)
    ImageView icon_line_bo7;
    /**
     * Live panel; the icon_live and icon_close handlers swap it with layout_top, so normally only
     * one of the two is visible.
     */
    @BindView(R.id.layout_live)
    RelativeLayout layout_live;
    /**
     * Opens CBetActivity; refreshUi shows it only when Config.isPass is true.
     */
    @BindView(R.id.layout_bets)
    RelativeLayout layout_bets;
    @BindView(R.id.layout_bet_btn)
    LinearLayout layout_bet_btn;
    /**
     * Shows the number of entries in Config.list, rewritten by every refreshUi call.
     */
    @BindView(R.id.text_info)
    TextView text_info;
    @BindView(R.id.text_left_scoreing)
    TextView text_left_scoreing;
    @BindView(R.id.text_right_scoreing)
    TextView text_right_scoreing;
    @BindView(R.id.icon_close)
    ImageView icon_close;
    @BindView(R.id.webview)
    WebView live_web;
    /**
     * Replaced by a new dialog in each GetOddsTask.onPreExecute, so it always refers to the dialog
     * of the most recently started fetch.
     */
    LoadingDailog dialog;
    /**
     * Set by the constructor, so it holds the most recently constructed instance; isActivivty
     * reads it.
     */
    public static OddsListActivity oddsListActivity;

    private OddsAdapter oddsAdapter;
    private LinearLayoutManager mManager;
    /**
     * Raw JSON from the "betInfo" intent extra, parsed once in init.
     */
    private String getInfo;
    /**
     * The match shown; its id is compared with Config.list entries and with pushed gameId values,
     * and its id and eventId go into the request.
     */
    private IndexBean.Info.BetInfo betInfo;
    /**
     * Null until the first response is parsed; onResume checks it before calling refresh.
     */
    private OddDataBean oddDataBean;
    /**
     * Response body, written on the background thread in doInBackground and read on the main
     * thread in onPostExecute.
     */
    private String value;
    /**
     * Taken from the response's other block and passed to the adapter in initInfo and refresh.
     */
    private String eventId;
    /**
     * Per-tap flag in oddsListInfoOnclickLister; it decides whether a new entry is appended to
     * Config.list.
     */
    private boolean isAdd;
    /**
     * Stream address from the latest response; empty hides icon_live.
     */
    private String liveUrl;
    /**
     * Section names of the latest response, cleared and refilled on each successful fetch; its
     * size picks how many tabs are shown.
     */
    private List<String> name;

    /**
     * Fullscreen video state: the container is added to the decor view by showCustomView and
     * removed by hideCustomView.
     */
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private View customView;
    /**
     * Only pastVisiblesItems is written, by the scroll listener, with the first visible adapter
     * position.
     */
    private int pastVisiblesItems, visibleItemCount, totalItemCount;

    /**
     * Records this instance in the static field as soon as the object exists, before onCreate
     * runs.
     */
    public OddsListActivity() {

        oddsListActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odds);
        // Stays true until onDestroy resets it.
        Config.isOddList = true;
        Log.e("获取当前的状态", "获取当前的状态" + Config.isPass);

        // Must come before init, because init and initView write to the bound views.
        ButterKnife.bind(this);
        // The adapter must exist before init, because initView calls initAdapter, which wraps this
        // instance.
        oddsAdapter = new OddsAdapter(OddsListActivity.this, oddsListInfoOnclickLister);
        // Created before init, because init starts the fetch whose onPostExecute fills this list.
        name = new ArrayList<>();

        init();

        setLister();
        // The live panel starts hidden; only a tap on icon_live shows it.
        layout_live.setVisibility(View.GONE);
    }

    private void init() {
        StatusBarUtil.setTransparentBlack(this);

        // The caller must supply this extra as a BetInfo JSON object, because initView and every
        // fetch read betInfo's fields.
        getInfo = getIntent().getStringExtra("betInfo");

        Gson gson = new Gson();
        betInfo = gson.fromJson(getInfo, IndexBean.Info.BetInfo.class);
        // The "type" extra is shown first; initView then replaces it unless the match status is
        // "2".
        String status = getIntent().getStringExtra("type");
        text_status.setText(status);
        initView(betInfo);
        // JavaScript and DOM storage let stream pages with scripts run; LOAD_NO_CACHE makes every
        // load go to the network.
        live_web.getSettings().setJavaScriptEnabled(true);
        live_web.getSettings().setDomStorageEnabled(true);
        live_web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        live_web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        live_web.getSettings().setPluginState(WebSettings.PluginState.ON);
        live_web.getSettings().setUseWideViewPort(true);
        live_web.getSettings().setAllowFileAccess(true);
        //支持缩放手势
        live_web.getSettings().setSupportZoom(true);
        live_web.getSettings().setLoadWithOverviewMode(true);
        live_web.getSettings().setDatabaseEnabled(true);
        live_web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        live_web.getSettings().setTextZoom(100);
        // setMixedContentMode exists only from Lollipop (API 21), hence the version check before
        // the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            live_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Loads the three icons with Glide, writes names, BO count, date and time, attaches the
     * adapter, starts the fetch, then picks one of three status layouts.
     */
    private void initView(IndexBean.Info.BetInfo betInfo) {
        Glide.with(OddsListActivity.this).load(betInfo.getIcon()).into(icon_match);
        Glide.with(OddsListActivity.this).load(betInfo.getTeamIconA()).into(icon_left_team);
        Glide.with(OddsListActivity.this).load(betInfo.getTeamIconB()).into(icon_right_team);
        Log.e("右边的图片", "右边的图片" + icon_right_team);
        text_match_name.setText(betInfo.getMatchName());
        text_bo.setText("BO" + betInfo.getBo());
        text_left_team.setText(betInfo.getTeamNameA());
        text_right_team.setText(betInfo.getTeamNameB());
        // Expects "yyyy-MM-dd HH:mm:ss": the part before the first space is split on "-" into
        // year, month and day, so indexes 0 to 2 must exist or this throws.
        String[] times = betInfo.getDate().split(" ")[0].split("-");

        // Year, month and day are joined with the 年/月/日 suffixes and followed by the weekday from
        // AppTools.dateToWeek.
        date.setText(times[0] + "年" + times[1] + "月" + times[2] + "日" + " " + AppTools.dateToWeek(betInfo.getDate()));
        // Reparses the same string and keeps only hours and minutes, so a time part of 18:30:00 is
        // shown as 18:30.
        text_times.setText(Tools.date2Str(Tools.str2Date(betInfo.getDate(), "yyyy-MM-dd HH:mm:ss"), "HH:mm"));
        // The list is attached before getOddsInfo, so the response has an adapter to fill.
        initAdapter();
        getOddsInfo();
        // Only one of layout_unstart, layout_finish and layout_starting stays visible; "2" shows
        // the final scores, "0" the unstart block, and any other status the in-progress scores.
        if (betInfo.getStatus().equals("2")) {
            layout_unstart.setVisibility(View.GONE);
            layout_finish.setVisibility(View.VISIBLE);
            layout_starting.setVisibility(View.GONE);
            text_left_score.setText(betInfo.getTeamScoreA());
            text_right_score.setText(betInfo.getTeamScoreB());

            date_finish.setText(times[0] + "年" + times[1] + "月" + times[2] + "日");
            text_week.setText(AppTools.dateToWeek(betInfo.getDate()));
        } else if (betInfo.getStatus().equals("0")) {
            layout_unstart.setVisibility(View.VISIBLE);
            layout_finish.setVisibility(View.GONE);
            layout_starting.setVisibility(View.GONE);
            // Replaces the "type" text with the text_wks string resource.
            text_status.setText(getResources().getString(R.string.text_wks));
        } else {
            layout_starting.setVisibility(View.VISIBLE);
            layout_unstart.setVisibility(View.GONE);
            layout_finish.setVisibility(View.GONE);
            text_left_scoreing.setText(betInfo.getTeamScoreA());
            text_right_scoreing.setText(betInfo.getTeamScoreB());
            // Any status other than "0" and "2" ends here and replaces the "type" text with the
            // text_jxz string resource.
            text_status.setText(getResources().getString(R.string.text_jxz));
        }
    }


    /**
     * Wraps OddsAdapter in LRecyclerViewAdapter; tab and scroll code assume list positions are one
     * higher than tab indexes.
     */
    private void initAdapter() {
        mManager = new LinearLayoutManager(OddsListActivity.this);
        lr1.setLayoutManager(mManager);

        lr1.setAdapter(new LRecyclerViewAdapter(oddsAdapter));
        lr1.setNestedScrollingEnabled(true);
        // Pull-to-refresh and load-more of LRecyclerView are off; refreshing goes through the
        // outer SmartRefreshLayout.
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);


    }

    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starts a new fetch and ends the pull gesture at once; the loading dialog, not
                // the refresh header, shows progress.
                getOddsInfo();
                refreshLayout.finishRefresh();
            }
        });

        icon_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header is swapped for the live panel before the URL is checked, so with an
                // empty liveUrl the panel still appears but without the web view and close icon.
                layout_top.setVisibility(View.GONE);
                layout_live.setVisibility(View.VISIBLE);
                if (Tools.isEmpty(liveUrl)) {
                    Toast.makeText(OddsListActivity.this, getResources().getString(R.string.text_zwspzby), Toast.LENGTH_LONG).show();
                    return;
                }
                icon_close.setVisibility(View.VISIBLE);
                live_web.setVisibility(View.VISIBLE);
                // WebView timers are global to the process, so they are resumed before a new load
                // starts.
                live_web.resumeTimers();
//设置主从WebView的状态,对应Activity的onResume
                live_web.onResume();
                // Each tap reloads liveUrl from the start.
                live_web.loadUrl(liveUrl);

            }
        });
        icon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loading about:blank stops the current page and its playback while keeping the
                // WebView for the next tap on icon_live.
                live_web.loadUrl("about:blank");
                layout_live.setVisibility(View.GONE);
                layout_top.setVisibility(View.VISIBLE);


            }
        });
        // Each tab handler passes its own index 0 to 7 to setScollView.
        layout0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setScollView(0);
            }
        });
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setScollView(1);
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setScollView(2);
            }
        });
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setScollView(3);
            }
        });
        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setScollView(4);
            }
        });
        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setScollView(5);
            }
        });
        layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setScollView(6);
            }
        });
        layout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setScollView(7);
            }
        });

        // Only onScrolled does work; it keeps the tab highlight in step with the list.
        lr1.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                // The first visible adapter position, from the shared LinearLayoutManager.
                pastVisiblesItems = mManager.findFirstVisibleItemPosition();
                Log.e("测试", "当前屏幕 首个 可见的 Item 的position" + pastVisiblesItems);
                // Subtracts the same offset that setScollView adds; first visible position 3
                // highlights tab 2, while position 0 gives -1, which selectLayout ignores.
                selectLayout(pastVisiblesItems - 1);
            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        });
        layout_bets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens CBetActivity only when Config.list has an entry; otherwise a toast with
                // the text_cgwfzsxzlcbs string resource is shown.
                if (Config.list.size() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(OddsListActivity.this, CBetActivity.class);
                    OddsListActivity.this.startActivity(intent);
                } else {
                    Toast.makeText(OddsListActivity.this, getResources().getString(R.string.text_cgwfzsxzlcbs), Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Sends the match's id, its eventId as "gameId", and the basic info from
     * AppTools.getbasicInfo; an exception while building the JSON is printed and no task starts.
     */
    private void getOddsInfo() {
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", betInfo.getId());
            jsonObject.put("gameId", betInfo.getEventId());
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            GetOddsTask getOddsTask = new GetOddsTask("/Api/GetOddsData", jsonObject.toString());
            getOddsTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For pos 0 to 7 turns that tab label white, the other seven text_wh, and shows only that
     * tab's underline; any other value changes nothing.
     */
    private void selectLayout(int pos) {
        switch (pos) {
            case 0:
                text_bo0.setTextColor(getResources().getColor(R.color.white));
                text_bo1.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo2.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo3.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo4.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo5.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo6.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo7.setTextColor(getResources().getColor(R.color.text_wh));
                icon_line_all.setVisibility(View.VISIBLE);
                icon_line_bo1.setVisibility(View.INVISIBLE);
                icon_line_bo2.setVisibility(View.INVISIBLE);
                icon_line_bo3.setVisibility(View.INVISIBLE);
                icon_line_bo4.setVisibility(View.INVISIBLE);
                icon_line_bo5.setVisibility(View.INVISIBLE);
                icon_line_bo6.setVisibility(View.INVISIBLE);
                icon_line_bo7.setVisibility(View.INVISIBLE);
                break;
            case 1:
                text_bo0.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo1.setTextColor(getResources().getColor(R.color.white));
                text_bo2.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo3.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo4.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo5.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo6.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo7.setTextColor(getResources().getColor(R.color.text_wh));
                icon_line_all.setVisibility(View.INVISIBLE);
                icon_line_bo1.setVisibility(View.VISIBLE);
                icon_line_bo2.setVisibility(View.INVISIBLE);
                icon_line_bo3.setVisibility(View.INVISIBLE);
                icon_line_bo4.setVisibility(View.INVISIBLE);
                icon_line_bo5.setVisibility(View.INVISIBLE);
                icon_line_bo6.setVisibility(View.INVISIBLE);
                icon_line_bo7.setVisibility(View.INVISIBLE);
                break;
            case 2:
                text_bo0.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo1.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo2.setTextColor(getResources().getColor(R.color.white));
                text_bo3.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo4.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo5.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo6.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo7.setTextColor(getResources().getColor(R.color.text_wh));
                icon_line_all.setVisibility(View.INVISIBLE);
                icon_line_bo1.setVisibility(View.INVISIBLE);
                icon_line_bo2.setVisibility(View.VISIBLE);
                icon_line_bo3.setVisibility(View.INVISIBLE);
                icon_line_bo4.setVisibility(View.INVISIBLE);
                icon_line_bo5.setVisibility(View.INVISIBLE);
                icon_line_bo6.setVisibility(View.INVISIBLE);
                icon_line_bo7.setVisibility(View.INVISIBLE);
                break;
            case 3:
                text_bo0.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo1.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo2.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo3.setTextColor(getResources().getColor(R.color.white));
                text_bo4.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo5.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo6.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo7.setTextColor(getResources().getColor(R.color.text_wh));
                icon_line_all.setVisibility(View.INVISIBLE);
                icon_line_bo1.setVisibility(View.INVISIBLE);
                icon_line_bo2.setVisibility(View.INVISIBLE);
                icon_line_bo3.setVisibility(View.VISIBLE);
                icon_line_bo4.setVisibility(View.INVISIBLE);
                icon_line_bo5.setVisibility(View.INVISIBLE);
                icon_line_bo6.setVisibility(View.INVISIBLE);
                icon_line_bo7.setVisibility(View.INVISIBLE);
                break;
            case 4:
                text_bo0.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo1.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo2.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo3.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo4.setTextColor(getResources().getColor(R.color.white));
                text_bo5.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo6.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo7.setTextColor(getResources().getColor(R.color.text_wh));
                icon_line_all.setVisibility(View.INVISIBLE);
                icon_line_bo1.setVisibility(View.INVISIBLE);
                icon_line_bo2.setVisibility(View.INVISIBLE);
                icon_line_bo3.setVisibility(View.INVISIBLE);
                icon_line_bo4.setVisibility(View.VISIBLE);
                icon_line_bo5.setVisibility(View.INVISIBLE);
                icon_line_bo6.setVisibility(View.INVISIBLE);
                icon_line_bo7.setVisibility(View.INVISIBLE);
                break;
            case 5:
                text_bo0.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo1.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo2.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo3.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo4.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo5.setTextColor(getResources().getColor(R.color.white));
                text_bo6.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo7.setTextColor(getResources().getColor(R.color.text_wh));
                icon_line_all.setVisibility(View.INVISIBLE);
                icon_line_bo1.setVisibility(View.INVISIBLE);
                icon_line_bo2.setVisibility(View.INVISIBLE);
                icon_line_bo3.setVisibility(View.INVISIBLE);
                icon_line_bo4.setVisibility(View.INVISIBLE);
                icon_line_bo5.setVisibility(View.VISIBLE);
                icon_line_bo6.setVisibility(View.INVISIBLE);
                icon_line_bo7.setVisibility(View.INVISIBLE);
                break;
            case 6:
                text_bo0.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo1.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo2.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo3.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo4.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo5.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo6.setTextColor(getResources().getColor(R.color.white));
                text_bo7.setTextColor(getResources().getColor(R.color.text_wh));
                icon_line_all.setVisibility(View.INVISIBLE);
                icon_line_bo1.setVisibility(View.INVISIBLE);
                icon_line_bo2.setVisibility(View.INVISIBLE);
                icon_line_bo3.setVisibility(View.INVISIBLE);
                icon_line_bo4.setVisibility(View.INVISIBLE);
                icon_line_bo5.setVisibility(View.INVISIBLE);
                icon_line_bo6.setVisibility(View.VISIBLE);
                icon_line_bo7.setVisibility(View.INVISIBLE);
                break;
            case 7:
                text_bo0.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo1.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo2.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo3.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo4.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo5.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo6.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo7.setTextColor(getResources().getColor(R.color.white));
                icon_line_all.setVisibility(View.INVISIBLE);
                icon_line_bo1.setVisibility(View.INVISIBLE);
                icon_line_bo2.setVisibility(View.INVISIBLE);
                icon_line_bo3.setVisibility(View.INVISIBLE);
                icon_line_bo4.setVisibility(View.INVISIBLE);
                icon_line_bo5.setVisibility(View.INVISIBLE);
                icon_line_bo6.setVisibility(View.INVISIBLE);
                icon_line_bo7.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * A new scroller is built per tap; the target pos + 1 matches the offset undone in onScrolled,
     * so tab 0 scrolls to position 1.
     */
    private void setScollView(int pos) {
        LinearSmoothScroller mScroller = new TopSmoothScroller(this);
        mScroller.setTargetPosition(pos + 1);
        mManager.startSmoothScroll(mScroller);
    }

    /**
     * Marks the odds already chosen for this match: for every Config.list entry whose id equals
     * betInfo's id, each odd gets isSelect "1" if its oddsId matches that entry's oddsId,
     * otherwise "0".
     */
    private void initInfo() {
        for (int i = 0; i < Config.list.size(); i++) {
            // Entries for other matches are skipped, so if no entry belongs to this match the
            // isSelect values stay as parsed.
            if (Config.list.get(i).getId().equals(betInfo.getId())) {
                for (int j = 0; j < oddDataBean.getData().size(); j++) {
                    for (int k = 0; k < oddDataBean.getData().get(j).getData().size(); k++) {
                        for (int o = 0; o < oddDataBean.getData().get(j).getData().get(k).getOdds().size(); o++) {
                            Log.e("获取ID", "获取ID" + Config.list.get(i).getOddsId());

                            if (Config.list.get(i).getOddsId().equals(oddDataBean.getData().get(j).getData().get(k).getOdds().get(o).getOddsId())) {
                                oddDataBean.getData().get(j).getData().get(k).getOdds().get(o).setIsSelect("1");
                            } else {
                                oddDataBean.getData().get(j).getData().get(k).getOdds().get(o).setIsSelect("0");

                            }

                        }
                    }
                }
            }
        }
        Log.e("获取当前的数据", "获取当前的数据" + JSON.toJSON(oddDataBean));

        // Pushes the updated sections to the adapter with team names, match id and eventId, then
        // refreshes the count.
        oddsAdapter.setItem(oddDataBean.getData(), betInfo.getTeamNameA(), betInfo.getTeamNameB(), betInfo.getId(), eventId);
        refreshUi();
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped and destroyed before super.onDestroy; its methods must not be
        // called after destroy.
        live_web.stopLoading();
        live_web.destroy();
        super.onDestroy();
        // Clears the flag set in onCreate.
        Config.isOddList = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("获取数据111", "获取数据111");
        // Config.list may have changed while another screen was in front, so the marks are
        // rebuilt; before the first response there is nothing to mark.
        if (oddDataBean != null) {
            refresh();
        }
        // Always runs, so the count and visibility of layout_bets follow Config.list even before
        // data arrives.
        refreshUi();

    }

    /**
     * Like initInfo, but an empty Config.list first clears every isSelect to "0", so removals made
     * elsewhere disappear here.
     */
    private void refresh() {
        if (Config.list.size() == 0) {
            for (int j = 0; j < oddDataBean.getData().size(); j++) {
                for (int k = 0; k < oddDataBean.getData().get(j).getData().size(); k++) {
                    for (int o = 0; o < oddDataBean.getData().get(j).getData().get(k).getOdds().size(); o++) {
                        oddDataBean.getData().get(j).getData().get(k).getOdds().get(o).setIsSelect("0");

                    }
                }
            }
        } else {
            for (int i = 0; i < Config.list.size(); i++) {
                // Only entries for this match are compared; when the list holds only other
                // matches, the isSelect values are left unchanged.
                if (Config.list.get(i).getId().equals(betInfo.getId())) {
                    for (int j = 0; j < oddDataBean.getData().size(); j++) {
                        for (int k = 0; k < oddDataBean.getData().get(j).getData().size(); k++) {
                            for (int o = 0; o < oddDataBean.getData().get(j).getData().get(k).getOdds().size(); o++) {
                                Log.e("获取刷新信息", Config.list.get(i).getOddsId() + "获取刷新信息" + oddDataBean.getData().get(j).getData().get(k).getOdds().get(o).getOddsId());

                                if (Config.list.get(i).getOddsId().equals(oddDataBean.getData().get(j).getData().get(k).getOdds().get(o).getOddsId())) {
                                    oddDataBean.getData().get(j).getData().get(k).getOdds().get(o).setIsSelect("1");
                                } else {
                                    oddDataBean.getData().get(j).getData().get(k).getOdds().get(o).setIsSelect("0");

                                }

                            }
                        }
                    }
                }
            }
        }

        Log.e("获取当前的数据", "获取当前的数据" + JSON.toJSON(oddDataBean));

        // Re-sends the whole section list to the adapter; the adapter gets no change-by-change
        // update.
        oddsAdapter.setItem(oddDataBean.getData(), betInfo.getTeamNameA(), betInfo.getTeamNameB(), betInfo.getId(), eventId);
        refreshUi();
    }

    /**
     * Raw AsyncTask: the result passes through the value field, not through the task's return
     * value.
     */
    private class GetOddsTask extends AsyncTask {

        /**
         * Endpoint path appended by PostUtils.
         */
        private String opts;
        /**
         * JSON request body built in getOddsInfo.
         */
        private String infos;

        private GetOddsTask(String opt, String info) {
            opts = opt;
            infos = info;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            // Not cancelable, and a tap outside does not close it, so the dialog stays until
            // onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(OddsListActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();

        }

        @Override
        protected String doInBackground(Object[] objects) {

            try {
                PostUtils postUtils = new PostUtils();
                // Runs off the main thread; if gettask throws, value keeps the previous response
                // and onPostExecute reparses that.
                value = postUtils.gettask(OddsListActivity.this, opts, infos);


            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always null; onPostExecute reads value instead.
            return null;
        }


        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {

                // Dismissed before parsing; the catch block dismisses again, wrapped in its own
                // try, in case this line was the one that threw.
                dialog.dismiss();

                Gson gson = new Gson();
                // A null or malformed body leads to an exception that lands in the catch block
                // below.
                oddDataBean = gson.fromJson(value, OddDataBean.class);
                // Code 0 is handled as success; any other code skips all updates, and only
                // selectLayout(0) runs.
                if (oddDataBean.getCode() == 0) {
                    // Names are rebuilt from scratch, so their order is the section order of the
                    // response.
                    name.clear();
                    for (int i = 0; i < oddDataBean.getData().size(); i++) {
                        name.add(oddDataBean.getData().get(i).getName());
                    }
                    // Stored before initInfo, which passes it to the adapter.
                    eventId = oddDataBean.getOther().getEventId();
                    // One tab per section, up to eight: for 3 sections layout0 to layout2 are
                    // visible, layout3 to layout5 invisible (keeping their space) and layout6 and
                    // layout7 gone; 0 or more than 8 sections leave the tabs as they were.
                    if (name.size() == 1) {
                        layout0.setVisibility(View.VISIBLE);
                        // The first tab's underline is shown, and the others that are visible get
                        // hidden underlines, which matches the later selectLayout(0).
                        icon_line_all.setVisibility(View.VISIBLE);
                        layout1.setVisibility(View.INVISIBLE);
                        layout2.setVisibility(View.INVISIBLE);
                        layout3.setVisibility(View.INVISIBLE);
                        layout4.setVisibility(View.INVISIBLE);
                        layout5.setVisibility(View.INVISIBLE);
                        layout6.setVisibility(View.GONE);
                        layout7.setVisibility(View.GONE);
                        text_bo0.setText(name.get(0));
                    } else if (name.size() == 2) {
                        layout0.setVisibility(View.VISIBLE);
                        icon_line_all.setVisibility(View.VISIBLE);
                        layout1.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.INVISIBLE);
                        layout3.setVisibility(View.INVISIBLE);
                        layout4.setVisibility(View.INVISIBLE);
                        layout5.setVisibility(View.INVISIBLE);
                        layout6.setVisibility(View.GONE);
                        layout7.setVisibility(View.GONE);
                        icon_line_bo1.setVisibility(View.INVISIBLE);
                        text_bo0.setText(name.get(0));
                        text_bo1.setText(name.get(1));
                    } else if (name.size() == 3) {
                        layout0.setVisibility(View.VISIBLE);
                        icon_line_all.setVisibility(View.VISIBLE);
                        layout1.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.VISIBLE);
                        layout3.setVisibility(View.INVISIBLE);
                        layout4.setVisibility(View.INVISIBLE);
                        layout5.setVisibility(View.INVISIBLE);
                        layout6.setVisibility(View.GONE);
                        layout7.setVisibility(View.GONE);
                        icon_line_bo1.setVisibility(View.INVISIBLE);
                        icon_line_bo2.setVisibility(View.INVISIBLE);
                        text_bo0.setText(name.get(0));
                        text_bo1.setText(name.get(1));
                        text_bo2.setText(name.get(2));
                    } else if (name.size() == 4) {
                        layout0.setVisibility(View.VISIBLE);
                        icon_line_all.setVisibility(View.VISIBLE);
                        layout1.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.VISIBLE);
                        layout3.setVisibility(View.VISIBLE);
                        layout4.setVisibility(View.INVISIBLE);
                        layout5.setVisibility(View.INVISIBLE);
                        layout6.setVisibility(View.GONE);
                        layout7.setVisibility(View.GONE);
                        icon_line_bo1.setVisibility(View.INVISIBLE);
                        icon_line_bo2.setVisibility(View.INVISIBLE);
                        icon_line_bo3.setVisibility(View.INVISIBLE);
                        text_bo0.setText(name.get(0));
                        text_bo1.setText(name.get(1));
                        text_bo2.setText(name.get(2));
                        text_bo3.setText(name.get(3));
                    } else if (name.size() == 5) {
                        layout0.setVisibility(View.VISIBLE);
                        icon_line_all.setVisibility(View.VISIBLE);
                        layout1.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.VISIBLE);
                        layout3.setVisibility(View.VISIBLE);
                        layout4.setVisibility(View.VISIBLE);
                        layout5.setVisibility(View.INVISIBLE);
                        layout6.setVisibility(View.GONE);
                        layout7.setVisibility(View.GONE);
                        icon_line_bo1.setVisibility(View.INVISIBLE);
                        icon_line_bo2.setVisibility(View.INVISIBLE);
                        icon_line_bo3.setVisibility(View.INVISIBLE);
                        icon_line_bo4.setVisibility(View.INVISIBLE);
                        text_bo0.setText(name.get(0));
                        text_bo1.setText(name.get(1));
                        text_bo2.setText(name.get(2));
                        text_bo3.setText(name.get(3));
                        text_bo4.setText(name.get(4));
                    } else if (name.size() == 6) {
                        layout0.setVisibility(View.VISIBLE);
                        icon_line_all.setVisibility(View.VISIBLE);
                        layout1.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.VISIBLE);
                        layout3.setVisibility(View.VISIBLE);
                        layout4.setVisibility(View.VISIBLE);
                        layout5.setVisibility(View.VISIBLE);
                        layout6.setVisibility(View.GONE);
                        layout7.setVisibility(View.GONE);
                        icon_line_bo1.setVisibility(View.INVISIBLE);
                        icon_line_bo2.setVisibility(View.INVISIBLE);
                        icon_line_bo3.setVisibility(View.INVISIBLE);
                        icon_line_bo4.setVisibility(View.INVISIBLE);
                        icon_line_bo5.setVisibility(View.INVISIBLE);
                        text_bo0.setText(name.get(0));
                        text_bo1.setText(name.get(1));
                        text_bo2.setText(name.get(2));
                        text_bo3.setText(name.get(3));
                        text_bo4.setText(name.get(4));
                        text_bo5.setText(name.get(5));
                    } else if (name.size() == 7) {
                        layout0.setVisibility(View.VISIBLE);
                        icon_line_all.setVisibility(View.VISIBLE);
                        layout1.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.VISIBLE);
                        layout3.setVisibility(View.VISIBLE);
                        layout4.setVisibility(View.VISIBLE);
                        layout5.setVisibility(View.VISIBLE);
                        layout6.setVisibility(View.VISIBLE);
                        layout7.setVisibility(View.GONE);
                        icon_line_bo1.setVisibility(View.INVISIBLE);
                        icon_line_bo2.setVisibility(View.INVISIBLE);
                        icon_line_bo3.setVisibility(View.INVISIBLE);
                        icon_line_bo4.setVisibility(View.INVISIBLE);
                        icon_line_bo5.setVisibility(View.INVISIBLE);
                        icon_line_bo6.setVisibility(View.INVISIBLE);
                        text_bo0.setText(name.get(0));
                        text_bo1.setText(name.get(1));
                        text_bo2.setText(name.get(2));
                        text_bo3.setText(name.get(3));
                        text_bo4.setText(name.get(4));
                        text_bo5.setText(name.get(5));
                        text_bo6.setText(name.get(6));
                    } else if (name.size() == 8) {
                        layout0.setVisibility(View.VISIBLE);
                        icon_line_all.setVisibility(View.VISIBLE);
                        layout1.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.VISIBLE);
                        layout3.setVisibility(View.VISIBLE);
                        layout4.setVisibility(View.VISIBLE);
                        layout5.setVisibility(View.VISIBLE);
                        layout6.setVisibility(View.VISIBLE);
                        layout7.setVisibility(View.VISIBLE);
                        icon_line_bo1.setVisibility(View.INVISIBLE);
                        icon_line_bo2.setVisibility(View.INVISIBLE);
                        icon_line_bo3.setVisibility(View.INVISIBLE);
                        icon_line_bo4.setVisibility(View.INVISIBLE);
                        icon_line_bo5.setVisibility(View.INVISIBLE);
                        icon_line_bo6.setVisibility(View.INVISIBLE);
                        icon_line_bo7.setVisibility(View.INVISIBLE);
                        text_bo0.setText(name.get(0));
                        text_bo1.setText(name.get(1));
                        text_bo2.setText(name.get(2));
                        text_bo3.setText(name.get(3));
                        text_bo4.setText(name.get(4));
                        text_bo5.setText(name.get(5));
                        text_bo6.setText(name.get(6));
                        text_bo7.setText(name.get(7));
                    }


                    // Runs after eventId is set, so the adapter gets this response's eventId along
                    // with the marked sections.
                    initInfo();
                    // The live icon shows only when the response carries a non-empty stream
                    // address.
                    liveUrl = oddDataBean.getOther().getLiveUrl();

                    if (Tools.isEmpty(liveUrl)) {
                        icon_live.setVisibility(View.GONE);
                    } else {
                        icon_live.setVisibility(View.VISIBLE);
                    }


                    // The date from the response replaces the one from the intent; it must have
                    // the same "yyyy-MM-dd HH:mm:ss" form as in initView.
                    String[] time = oddDataBean.getOther().getDate().split(" ");
                    String[] times = time[0].split("-");

                    date.setText(times[0] + "年" + times[1] + "月" + times[2] + "日" + " " + AppTools.dateToWeek(oddDataBean.getOther().getDate()));
                    text_times.setText(Tools.date2Str(Tools.str2Date(oddDataBean.getOther().getDate(), "yyyy-MM-dd HH:mm:ss"), "HH:mm"));

                    // Unlike initView, only "0" and "1" are checked here, so any other status,
                    // null included, takes the final-score branch.
                    if ("0".equals(oddDataBean.getOther().getStatus())) {
                        layout_unstart.setVisibility(View.VISIBLE);
                        layout_finish.setVisibility(View.GONE);
                        layout_starting.setVisibility(View.GONE);
                        text_status.setText(getResources().getString(R.string.text_wks));
                    } else if ("1".equals(oddDataBean.getOther().getStatus())) {
                        layout_starting.setVisibility(View.VISIBLE);
                        layout_unstart.setVisibility(View.GONE);
                        layout_finish.setVisibility(View.GONE);
                        // These scores come from the intent data but are overwritten by the four
                        // lines after this if block.
                        text_left_scoreing.setText(betInfo.getTeamScoreA());
                        text_right_scoreing.setText(betInfo.getTeamScoreB());
                        text_status.setText(getResources().getString(R.string.text_jxz));
                    } else {
                        layout_unstart.setVisibility(View.GONE);
                        layout_finish.setVisibility(View.VISIBLE);
                        layout_starting.setVisibility(View.GONE);
                        text_left_score.setText(oddDataBean.getOther().getTeamScoreA());
                        text_right_score.setText(oddDataBean.getOther().getTeamScoreB());
                        date_finish.setText(times[0] + "年" + times[1] + "月" + times[2] + "日");
                        // The weekday comes from the intent's date, while the date label above
                        // uses the response date.
                        text_week.setText(AppTools.dateToWeek(betInfo.getDate()));
                        // Sets the text_yjs string resource as the status text for this branch.
                        text_status.setText(getResources().getString(R.string.text_yjs));
                    }
                    // Runs for every status, so both score pairs always show the response scores,
                    // whatever layout is visible.
                    text_left_score.setText(oddDataBean.getOther().getTeamScoreA());
                    text_right_score.setText(oddDataBean.getOther().getTeamScoreB());
                    text_left_scoreing.setText(oddDataBean.getOther().getTeamScoreA());
                    text_right_scoreing.setText(oddDataBean.getOther().getTeamScoreB());
                }
                // Resets the highlight to the first tab after every fetch, including ones that
                // fail with a non-zero code.
                selectLayout(0);

            } catch (Exception e) {
                e.printStackTrace();
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
                // Ends the LRecyclerView refresh state with a count of 0 after a failed fetch.
                lr1.refreshComplete(0);
            }
        }

    }

    /**
     * Called by OddsAdapter when an odd is tapped. Config.list keeps at most one odd per match:
     * tapping the chosen odd removes it, and tapping another odd of the same match replaces it and
     * shows the tip dialog. All entries must share the first entry's eventId, and an add is
     * refused when the list already holds 10.
     */
    private OddsListInfoOnclickLister oddsListInfoOnclickLister = new OddsListInfoOnclickLister() {
        @Override
        public void onclick(String oddId, String status, String oddName, String odds, String title, String eventId) {
            // Reset for each tap, so a tap that matches no rule below adds nothing.
            isAdd = false;
            if (Config.list.size() > 0) {
                for (int i = 0; i < Config.list.size(); i++) {
                    // The loop stops at the first entry of this match; every entry of another
                    // match seen before it sets isAdd to true.
                    if (Config.list.get(i).getId().equals(betInfo.getId())) {
                        Log.e("在同一场比赛下啊", "在同一场比赛下啊");
                        if (oddId.equals(Config.list.get(i).getOddsId())) {
                            Log.e("用户已经取消这个玩法", "用户已经取消这个玩法");
                            // Tapping the odd already chosen for this match removes it and adds
                            // nothing.
                            Config.list.remove(i);
                            isAdd = false;
                        } else {
                            Log.e("在同一场比赛下11", "在同一场比赛下11");
                            // Removal happens before the event and size checks below, so if those
                            // reject the new odd, this match is left with no entry.
                            Config.list.remove(i);
                            isAdd = true;
                            AppTools.setTipDialog(OddsListActivity.this, getResources().getString(R.string.text_tycbsznxzygwfjxcg));

                        }
                        break;
                    } else {
                        Log.e("没有这场比赛，直接添加", "没有这场比赛，直接添加");
                        isAdd = true;
                    }
                }
            } else {
                isAdd = true;
            }
            // The eventId used here and below is the callback parameter, which hides the field of
            // the same name.
            if (isAdd) {
                // The first entry is added with no checks and sets the eventId that later entries
                // must match.
                if (Config.list.size() == 0) {
                    BetInfoBean betInfoBean = new BetInfoBean();
                    betInfoBean.setId(betInfo.getId());
                    betInfoBean.setOddsName(oddName);
                    betInfoBean.setOdds(odds);
                    betInfoBean.setOddsId(oddId);
                    betInfoBean.setOddsBetTitle(title);
                    betInfoBean.setTeamA(betInfo.getTeamNameA());
                    betInfoBean.setTeamB(betInfo.getTeamNameB());
                    betInfoBean.setEventId(eventId);
                    Config.list.add(betInfoBean);
                } else {
                    // Entries from a different eventId are refused with a toast, and the list
                    // stays as it is.
                    if (!Config.list.get(0).getEventId().equals(eventId)) {
                        Toast.makeText(OddsListActivity.this, getResources().getString(R.string.text_btyxbncg), Toast.LENGTH_LONG).show();
                        return;
                    }
                    BetInfoBean betInfoBean = new BetInfoBean();
                    betInfoBean.setId(betInfo.getId());
                    betInfoBean.setOddsName(oddName);
                    betInfoBean.setOdds(odds);
                    betInfoBean.setOddsId(oddId);
                    betInfoBean.setOddsBetTitle(title);
                    betInfoBean.setTeamA(betInfo.getTeamNameA());
                    betInfoBean.setTeamB(betInfo.getTeamNameB());
                    betInfoBean.setEventId(eventId);
                    // The limit is checked against the current size, so the list can grow to 10
                    // through this path but never to 11.
                    if (Config.list.size() == 10) {
                        Toast.makeText(OddsListActivity.this, getResources().getString(R.string.text_zdznxz10bs), Toast.LENGTH_LONG).show();
                        return;
                    }
                    Config.list.add(betInfoBean);
                }
            }
            // An empty list clears every isSelect flag; otherwise the loops below compare each
            // list entry's oddsId with every odd and write "1" or "0".
            if (Config.list.size() == 0) {
                for (int j = 0; j < oddDataBean.getData().size(); j++) {
                    for (int k = 0; k < oddDataBean.getData().get(j).getData().size(); k++) {
                        for (int o = 0; o < oddDataBean.getData().get(j).getData().get(k).getOdds().size(); o++) {
                            oddDataBean.getData().get(j).getData().get(k).getOdds().get(o).setIsSelect("0");

                        }
                    }
                }
            } else {
                for (int i = 0; i < Config.list.size(); i++) {
                    for (int j = 0; j < oddDataBean.getData().size(); j++) {
                        for (int k = 0; k < oddDataBean.getData().get(j).getData().size(); k++) {
                            for (int o = 0; o < oddDataBean.getData().get(j).getData().get(k).getOdds().size(); o++) {
                                if (Config.list.get(i).getOddsId().equals(oddDataBean.getData().get(j).getData().get(k).getOdds().get(o).getOddsId())) {
                                    oddDataBean.getData().get(j).getData().get(k).getOdds().get(o).setIsSelect("1");
                                } else {
                                    oddDataBean.getData().get(j).getData().get(k).getOdds().get(o).setIsSelect("0");

                                }

                            }
                        }
                    }
                }
            }

            // Pushes the marked data with the tapped odd's eventId, then updates the count.
            oddsAdapter.setItem(oddDataBean.getData(), betInfo.getTeamNameA(), betInfo.getTeamNameB(), betInfo.getId(), eventId);
            refreshUi();

        }
    };

    /**
     * Shows layout_bets with the current Config.list size when Config.isPass is true, and hides it
     * otherwise.
     */
    public void refreshUi() {
        if (Config.isPass) {
            layout_bets.setVisibility(View.VISIBLE);
            text_info.setText(String.valueOf(Config.list.size()));
        } else {
            layout_bets.setVisibility(View.GONE);

        }
    }

    /**
     * Passes the most recently constructed instance and this class's name to
     * AppTools.isForeground; it can be called without a reference to the activity.
     */
    public static boolean isActivivty() {
        return AppTools.isForeground(oddsListActivity, OddsListActivity.class.getName());
    }

    /**
     * Merges pushed odds changes. It clears every changeOdds to "0", then for each pushed game
     * whose gameId equals betInfo's id it updates the header and replaces each current odd that
     * has the same oddsId with the pushed one. Before the swap, the pushed odd is flagged "1" if
     * its price is higher, "2" if lower and "0" if equal.
     */
    public void setUi(ChangeInfoBean changeInfoBean) {
        Log.e("获取赔率主页的状态", "获取赔率主页的状态" + JSON.toJSON(changeInfoBean));
        try {
            // If no response has loaded yet, oddDataBean is null, and the exception is caught
            // below before anything changes.
            for (int o = 0; o < oddDataBean.getData().size(); o++) {
                for (int oo = 0; oo < oddDataBean.getData().get(o).getData().size(); oo++) {
                    for (int ooo = 0; ooo < oddDataBean.getData().get(o).getData().get(oo).getOdds().size(); ooo++) {
                        oddDataBean.getData().get(o).getData().get(oo).getOdds().get(ooo).setChangeOdds("0");
                    }
                }
            }
            for (int i = 0; i < changeInfoBean.getData().size(); i++) {
                if (betInfo.getId().equals(changeInfoBean.getData().get(i).getGameId())) {
                    // Same date form as the fetch: the day part split on "-" gives the year, month
                    // and day used for date_finish.
                    String[] time = changeInfoBean.getData().get(i).getGameData().getInData().getOther().getDate().split(" ");
                    String[] times = time[0].split("-");
                    // Status "0" and "1" pick their layouts; anything else shows the final block
                    // with pushed scores and date.
                    if ("0".equals(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getStatus())) {
                        layout_unstart.setVisibility(View.VISIBLE);
                        layout_finish.setVisibility(View.GONE);
                        layout_starting.setVisibility(View.GONE);
                    } else if ("1".equals(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getStatus())) {
                        layout_starting.setVisibility(View.VISIBLE);
                        layout_unstart.setVisibility(View.GONE);
                        layout_finish.setVisibility(View.GONE);
                        text_left_scoreing.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreA());
                        text_right_scoreing.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreB());
                    } else {
                        layout_unstart.setVisibility(View.GONE);
                        layout_finish.setVisibility(View.VISIBLE);
                        layout_starting.setVisibility(View.GONE);

                        text_left_score.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreA());
                        text_right_score.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreB());
                        date_finish.setText(times[0] + "年" + times[1] + "月" + times[2] + "日");
                        // The weekday is still taken from the intent's date, not from the pushed
                        // date.
                        text_week.setText(AppTools.dateToWeek(betInfo.getDate()));
                    }
                    // Runs for every status, so both score pairs show the pushed scores whichever
                    // layout is visible.
                    text_left_score.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreA());
                    text_right_score.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreB());
                    text_left_scoreing.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreA());
                    text_right_scoreing.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreB());
                    // For each pushed odd, every current odd is scanned; with p pushed and c
                    // current odds this makes p × c comparisons.
                    for (int j = 0; j < changeInfoBean.getData().get(i).getGameData().getInData().getDatas().size(); j++) {
                        for (int k = 0; k < changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().size(); k++) {
                            for (int m = 0; m < changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().get(k).getOdds().size(); m++) {
                                for (int o = 0; o < oddDataBean.getData().size(); o++) {
                                    for (int oo = 0; oo < oddDataBean.getData().get(o).getData().size(); oo++) {
                                        for (int ooo = 0; ooo < oddDataBean.getData().get(o).getData().get(oo).getOdds().size(); ooo++) {
                                            if (changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().get(k).getOdds().get(m).getOddsId()
                                                    .equals(oddDataBean.getData().get(o).getData().get(oo).getOdds().get(ooo).getOddsId())) {
                                                // BigDecimal compares by value and ignores scale, so
                                                // "1.80" and "1.8" count as equal; pushed "1.92"
                                                // against current "1.85" gives a positive result and
                                                // flag "1".
                                                if (new BigDecimal(changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().get(k).getOdds().get(m).getOdds()).compareTo(new BigDecimal(oddDataBean.getData().get(o).getData().get(oo).getOdds().get(ooo).getOdds())) > 0) {
                                                    changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().get(k).getOdds().get(m).setChangeOdds("1");
                                                } else if (new BigDecimal(changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().get(k).getOdds().get(m).getOdds()).compareTo(new BigDecimal(oddDataBean.getData().get(o).getData().get(oo).getOdds().get(ooo).getOdds())) < 0) {
                                                    changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().get(k).getOdds().get(m).setChangeOdds("2");
                                                } else {
                                                    changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().get(k).getOdds().get(m).setChangeOdds("0");

                                                }

                                                // The pushed object replaces the current one in
                                                // place, so its price and changeOdds flag reach the
                                                // adapter on the next setItem.
                                                oddDataBean.getData().get(o).getData().get(oo).getOdds().set(ooo, changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().get(k).getOdds().get(m));
                                            }
                                        }
                                    }

                                }

                            }
                        }
                    }
                }
            }
            // The swapped-in objects come from the push, so refresh rebuilds isSelect from
            // Config.list and re-sends the sections to the adapter.
            refresh();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Fill-the-parent layout used both for the video inside the holder and for the holder inside
     * the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    //视频播放全屏
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        //如果一个视图已经存在，那么立刻终止
        if (customView != null) {
            // Only one fullscreen view at a time: a second request is declined by telling its
            // callback it is hidden.
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();
        // Hides the status bar and forces landscape before the video view is attached.
        setStatusBarVisibility(false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The inline WebView is hidden while the holder covers the window; hideCustomView shows it
        // again.
        live_web.setVisibility(View.INVISIBLE);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        // The black holder consumes touches, so the screen beneath it gets none while the video is
        // fullscreen.
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        // Stored so hideCustomView can remove the holder and notify the same callback.
        customView = view;
        customViewCallback = callback;
    }

    //隐藏视频全屏
    private void hideCustomView() {
        // Nothing happens when no fullscreen view is showing, so a second call is harmless.
        if (customView == null) {
            return;
        } else if (customView == null) {
            return;
        }
        // Undoes showCustomView: the status bar comes back and the screen returns to portrait.
        setStatusBarVisibility(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        // Fields are cleared before the callback runs, so a new showCustomView from within it is
        // not declined.
        fullscreenContainer = null;
        customView = null;
        // Tells the WebView that the fullscreen view was closed, using the callback stored by
        // showCustomView.
        customViewCallback.onCustomViewHidden();
        live_web.setVisibility(View.VISIBLE);
    }

    /**
     * Fullscreen holder for video: a black background covers the app behind the video.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        /**
         * Returning true marks every touch as handled, so none passes to the views beneath the
         * holder.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * setFlags changes only the bits in the mask FLAG_FULLSCREEN: true clears that flag so the
     * status bar shows, and false sets it so the status bar hides.
     */
    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
