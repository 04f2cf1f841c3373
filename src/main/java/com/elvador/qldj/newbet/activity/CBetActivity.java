/*
 * Builds and submits a multi-pick combination bet slip from the shared Config.list of picks.
 * InitChuan turns every group of 2 to 12 picks into a ChuanBean holding the product of their odds.
 * initPassInfo then folds those into one PassBean row per group size, which the popup's
 * CBetBottomAdapter shows. The keypad callbacks edit a row's stake and win amount, and setMoney
 * totals them into the footer. betPassInfo rebuilds the groups as bet entries and BetTask posts
 * them, then acts on the reply code. InitChuan must run before initPassInfo, and lr2 exists only
 * after initSelectGamePopupWindow has run.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.adapter.CBetAdapter;
import com.elvador.qldj.newbet.adapter.CBetBottomAdapter;
import com.elvador.qldj.newbet.adapter.UserBetPassAdapter;
import com.elvador.qldj.newbet.bean.BetResultBean;
import com.elvador.qldj.newbet.bean.ChangeInfoBean;
import com.elvador.qldj.newbet.bean.ChuanBean;
import com.elvador.qldj.newbet.bean.PassBean;
import com.elvador.qldj.newbet.bean.PaySucResultBean;
import com.elvador.qldj.newbet.config.AppData;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.config.CombineAndArrangement;
import com.elvador.qldj.newbet.config.Tools;
import com.elvador.qldj.newbet.interfaces.KeybroadLister;
import com.elvador.qldj.newbet.interfaces.OnBetkeyboardLister;
import com.elvador.qldj.newbet.interfaces.OndeleteMatchLister;
import com.elvador.qldj.newbet.net.PostUtils;
import com.elvador.qldj.newbet.view.TopSmoothScroller;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The popup and the last constructed instance are held in static fields, so static helpers and
 * BetTask can reach them without a reference. Constructing another instance replaces cBetActivity,
 * and building another popup replaces initSelectGamePopupWindow.
 */
public class CBetActivity extends Activity {
    /**
     * Shared popup holding the stake rows and the balance. It is static so that
     * dismissAllPopWindow can close it without an instance. Every caller assigns it before calling
     * showPopWindow, which shows whatever this field holds.
     */
    private static PopupWindow initSelectGamePopupWindow;
    /**
     * Top list adapter over Config.list; removing a pick from it comes back through
     * ondeleteMatchLister.
     */
    private CBetAdapter cBetAdapter;
    /**
     * Adapter for the passList rows inside the popup. It reports keypad digits, backspace, max and
     * row selection through the two listener objects handed to it in onCreate.
     */
    private CBetBottomAdapter cBetBottomAdapter;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    /**
     * Not bound by ButterKnife, because it lives in the popup layout. It is reassigned each time
     * initSelectGamePopupWindow inflates a new popup, so initBottomAdapter always wires the newest
     * popup's list.
     */
    private LRecyclerView lr2;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;

    @BindView(R.id.layout_bet)
    LinearLayout layout_bet;
    @BindView(R.id.layout_close)
    LinearLayout layout_close;
    @BindView(R.id.layout_delete_all)
    LinearLayout layout_delete_all;
    @BindView(R.id.layout_cbet)
    RelativeLayout layout_cbet;
    @BindView(R.id.text_bet_money)
    TextView text_bet_money;
    @BindView(R.id.text_win_money)
    TextView text_win_money;
    @BindView(R.id.text_status)
    TextView text_status;
    @BindView(R.id.text_bet_btn)
    TextView text_bet_btn;
    @BindView(R.id.max_return)
    TextView maxReturn;
    /**
     * Set by setUi when any pick's odds text differs from an incoming update. setBtnUi turns it
     * into the button label, and the bet click later reads that label back rather than this flag.
     */
    public boolean isOddChange;
    /**
     * Shared by initBottomAdapter and initDialogAdapter, each of which replaces it. setScollView
     * drives whichever manager was stored last.
     */
    private LinearLayoutManager mManager;
    /**
     * One entry per pick group with its multiplied odds, ordered by ascending group size;
     * InitChuan replaces the whole list on each call.
     */
    private List<ChuanBean> cList;
    /**
     * One row per group size. Each row holds the group count as passNum, each group's odds, the
     * stake applied to every group and the win amount. The keypad callbacks edit these rows in
     * place.
     */
    private List<PassBean> passList;

    /**
     * Balance label inside the current popup; onResume writes the stored balance into it.
     */
    public TextView text_money;
    /**
     * Event id of the first pick, set in betPassInfo. It is sent inside every bet entry and again
     * at the top level of the request.
     */
    private String id;
    /**
     * Last constructed instance, used by the static isActivivty check and by BetTask's success
     * toast.
     */
    public static CBetActivity cBetActivity;

    /**
     * The constructor runs before onCreate, so for a short time cBetActivity points at an instance
     * whose views are not yet bound.
     */
    public CBetActivity() {
        cBetActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chuanguan);
        ButterKnife.bind(this);
        // Both adapters are built before init and initPassInfo because initAdapter and
        // initPassInfo push data straight into them; reordering these lines would hand data to
        // null adapters.
        cBetAdapter = new CBetAdapter(this, ondeleteMatchLister);
        cBetBottomAdapter = new CBetBottomAdapter(this, keybroadLister, onBetkeyboardLister);
        // Stable ids let RecyclerView keep row views across the frequent setList refreshes; this
        // depends on CBetBottomAdapter returning a fixed id for each row.
        cBetBottomAdapter.setHasStableIds(true);
        // InitChuan fills cList, which initPassInfo reads to build passList, so the two calls must
        // keep this order.
        init();
        setLister();
        InitChuan();
        initPassInfo();
        // The popup is not shown directly here. showAtLocation needs the activity window attached,
        // so the popup is built and shown from popupHandler 500 ms later.
        popupHandler.sendEmptyMessageDelayed(0, 500);
        AppTools.setTextSize(maxReturn, 10);
    }

    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Both branches end with a freshly built popup shown. The first branch also closes the
            // visible one, which showPopWindow would do anyway through dismissAllPopWindow.
            if (msg.what == 0) {
                if (null != initSelectGamePopupWindow && initSelectGamePopupWindow.isShowing()) {
                    dismissPopWindow(initSelectGamePopupWindow);
                    initSelectGamePopupWindow = initSelectGamePopupWindow();
                    showPopWindow(getWindow().getDecorView());
                } else {
                    initSelectGamePopupWindow = initSelectGamePopupWindow();
                    showPopWindow(getWindow().getDecorView());
                }
            }
        }
    };

    /**
     * 获取虚拟按键的高度
     */
    public static int getSoftButtonsBarHeight(View view) {
        // Treats the decor view's second child as the navigation bar only if isNavigationBar
        // accepts it, and returns that child's measured height. With one child, or a child that is
        // rejected, the result is 0, and measured heights are also 0 before the first layout pass.
        if (((ViewGroup) view).getChildCount() > 1) {
            View childView = ((ViewGroup) view).getChildAt(1);
            //获取NavigationBar的高度
            if (isNavigationBar(view, childView)) {
                int i = childView.getMeasuredHeight();
                return i;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Accepts view2 as a bottom bar when it starts below view1's top, has the same measured width
     * and ends at the same bottom edge as view1.
     */
    private static boolean isNavigationBar(View view1, View view2) {
        boolean b = view2.getTop() > view1.getTop()
                && view2.getMeasuredWidth() == view1.getMeasuredWidth()
                && view2.getBottom() == view1.getBottom();
        return b;
    }

    public void hideBottomNav(Activity activity) {

        // API levels 12 to 18 take this branch; level 11 and below match neither branch and change
        // nothing.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // From API 19 the navigation and status bars are hidden. With IMMERSIVE_STICKY, a
            // swipe from the edge shows them only for a moment, and they hide again without these
            // flags being cleared.
            int uiOption = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    ;
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(uiOption);
        }
    }

    /**
     * Starts from the framework's config_showNavigationBar bool. The qemu.hw.mainkeys system
     * property can then override it: "1" gives false, "0" gives true and any other value keeps the
     * resource answer. Because the resource lookup also sits inside the try, any exception returns
     * false or the value already read.
     */
    public static boolean checkHuaWeiDeviceHasNavigationBar(Context activity) {
        boolean hasNavigationBar = false;
        try {
            Resources rs = activity.getResources();
            int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                hasNavigationBar = rs.getBoolean(id);
            }
            // SystemProperties is a hidden framework class, so its static get(String) is reached
            // by reflection, with the class object passed where a receiver is expected.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }

    public int getNavigationBarHeight() {
        // A device with neither a permanent menu key nor a hardware back key is taken to have an
        // on-screen navigation bar.
        boolean hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        if (!hasMenuKey && !hasBackKey) {
            //The device has navigation bar
            Resources resources = getResources();
            // The height comes from the framework dimen navigation_bar_height. If that id is not
            // found, getDimensionPixelSize throws; showPopWindow, the caller here, catches it.
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            int height = resources.getDimensionPixelSize(resourceId);
            return height;

        } else {
            return 0;
        }
    }

    /**
     * Removes the pick at the given position from the shared Config.list and rebuilds everything
     * derived from it: top list, bottom list, groups, rows and footer totals.
     */
    private OndeleteMatchLister ondeleteMatchLister = new OndeleteMatchLister() {
        @Override
        public void delete(int position) {
            // passList is cleared here and then replaced by a new list in initPassInfo. Stakes
            // typed into any row are dropped, and the totals restart from the new, empty rows.
            passList.clear();
            // The index test matches only once. After the removal, every later index is above
            // position, so no second pick is removed even though the size shrinks mid-loop.
            for (int i = 0; i < Config.list.size(); i++) {
                if (i == position) {
                    Config.list.remove(position);
                }
            }
            initAdapter();
            // initBottomAdapter uses lr2, which only exists once a popup has been built; a
            // deletion before the first popup would reach a null list view.
            initBottomAdapter();
            InitChuan();
            initPassInfo();
            Log.e("获取删除的数据", "获取删除的数据" + JSON.toJSON(passList));
            cBetBottomAdapter.setALLList(passList);
            setMoney();
        }
    };
    /**
     * Row actions coming from CBetBottomAdapter. Each one edits passList, pushes it back with
     * setList and recomputes the footer, except queryBet, which only changes selection.
     */
    private OnBetkeyboardLister onBetkeyboardLister = new OnBetkeyboardLister() {
        @Override
        public void onClick(int position, String title) {
            // Appends the key text title to the stake of the row at position. A stake may not
            // start with 0. Pressing 0 on an empty stake clears it and shows a toast, and so does
            // pressing any key while the stake already begins with 0.
            for (int i = 0; i < passList.size(); i++) {
                if (i == position) {
                    if (Tools.isEmpty(passList.get(i).getMoney())) {
                        passList.get(i).setMoney("");
                        if (title.equals("0")) {
                            passList.get(i).setMoney("");
                            Toast.makeText(CBetActivity.this, R.string.text_nsrdjebfhgf, Toast.LENGTH_LONG).show();
                            return;
                        }
                        passList.get(i).setMoney(passList.get(i).getMoney() + title);
                        // The stake is clamped after each digit. With a maximum of 5000, typing 5,
                        // 0, 0, 0, 0 reaches 50000, which is reset to 5000 with a toast showing
                        // the limit.
                        if (Config.maxPassRecharge < Integer.valueOf(passList.get(i).getMoney())) {
                            passList.get(i).setMoney(String.valueOf(Config.maxPassRecharge));
                            Toast.makeText(CBetActivity.this, getResources().getString(R.string.text_zdjew) + Config.maxPassRecharge, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Reached when the row already has a stake; a stored value like "0" or
                        // "05" is wiped instead of being extended.
                        if (passList.get(i).getMoney().startsWith("0")) {
                            passList.get(i).setMoney("");
                            Toast.makeText(CBetActivity.this, R.string.text_nsrdjebfhgf, Toast.LENGTH_LONG).show();
                            return;
                        }
                        passList.get(i).setMoney(passList.get(i).getMoney() + title);
                        if (Config.maxPassRecharge < Integer.valueOf(passList.get(i).getMoney())) {
                            passList.get(i).setMoney(String.valueOf(Config.maxPassRecharge));
                            Toast.makeText(CBetActivity.this, getResources().getString(R.string.text_zdjew) + Config.maxPassRecharge, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // Rows other than position that have no stake are normalized to an empty
                    // string, keeping every row's money non-null for the string checks that
                    // follow.
                    if (Tools.isEmpty(passList.get(i).getMoney())) {
                        passList.get(i).setMoney("");
                    }
                }
            }

            // zong_rate is summed only for the edited row. Every other row keeps zong_rate 0,
            // fails the "0.0" test and keeps its earlier win amount.
            for (int k = 0; k < passList.size(); k++) {
                double zong_rate = 0;
                if (k == position) {
                    for (int j = 0; j < passList.get(k).getOddList().size(); j++) {
                        zong_rate = zong_rate + Double.parseDouble(passList.get(k).getOddList().get(j));
                    }
                }
                Log.e("总赔率", "总赔率" + zong_rate);
                if (!String.valueOf(zong_rate).equals("0.0")) {
                    // The edited row's win is its stake times the sum of its groups' odds, rounded
                    // half up to 2 places. Pair odds 3.00, 4.50 and 6.00 with a stake of 10 give
                    // 13.5 × 10 = 135.00.
                    BigDecimal bigDecimal = new BigDecimal(Double.parseDouble(passList.get(k).getMoney()) * zong_rate);
                    String max_money = String.valueOf(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                    passList.get(k).setWinMoney(max_money);
                }
            }

            // setList hands the edited rows back so the keypad row shows the new stake and win;
            // setMoney then refreshes the footer from the same rows.
            cBetBottomAdapter.setList(passList);
            setMoney();
        }

        @Override
        public void onDelete(int position) {

            // Backspace for the stake at position; an empty stake returns at once without touching
            // win amounts or totals.
            if (Tools.isEmpty(passList.get(position).getMoney())) {
                return;
            }
            String money = passList.get(position).getMoney();
            // The last character is dropped: "25" becomes "2". A one-character stake becomes ""
            // because len is floored at 0.
            int length = passList.get(position).getMoney().length();
            int len = length - 1;
            if (len < 1) {
                len = 0;
            }
            money = money.substring(0, len);
            passList.get(position).setMoney(money);
            for (int k = 0; k < passList.size(); k++) {
                double zong_rate = 0;
                if (k == position) {
                    for (int j = 0; j < passList.get(k).getOddList().size(); j++) {
                        zong_rate = zong_rate + Double.parseDouble(passList.get(k).getOddList().get(j));
                    }
                }
                // When the stake has become empty, that row's win is reset to "0.0" on every pass
                // of the loop. Otherwise, as in onClick, only the edited row gets a non-zero
                // zong_rate and a new win amount.
                if (Tools.isEmpty(passList.get(position).getMoney())) {
                    passList.get(position).setWinMoney("0.0");
                } else {
                    if (!String.valueOf(zong_rate).equals("0.0")) {
                        BigDecimal bigDecimal = new BigDecimal(Double.parseDouble(passList.get(k).getMoney()) * zong_rate);
                        String max_money = String.valueOf(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                        passList.get(k).setWinMoney(max_money);
                    }
                }
            }

            Log.e("打印出底部的数据", "打印出底部的数据" + JSON.toJSON(passList));
            cBetBottomAdapter.setList(passList);
            setMoney();
        }

        @Override
        public void max(int position, String money) {
            // Sets the stake at position to the money string supplied by the adapter in one step,
            // with no clamp or leading-zero check here, then recomputes that row's win as onClick
            // does.
            for (int i = 0; i < passList.size(); i++) {
                if (i == position) {
                    passList.get(position).setMoney(money);
                }
            }

            // Same win recalculation as onClick: only the row at position sums its odds, so other
            // rows keep their win amounts.
            for (int k = 0; k < passList.size(); k++) {
                double zong_rate = 0;
                if (k == position) {
                    for (int j = 0; j < passList.get(k).getOddList().size(); j++) {
                        zong_rate = zong_rate + Double.parseDouble(passList.get(k).getOddList().get(j));
                    }
                }
                Log.e("总赔率", "总赔率" + zong_rate);
                if (!String.valueOf(zong_rate).equals("0.0")) {
                    BigDecimal bigDecimal = new BigDecimal(Double.parseDouble(passList.get(k).getMoney()) * zong_rate);
                    String max_money = String.valueOf(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                    passList.get(k).setWinMoney(max_money);
                }
            }
            cBetBottomAdapter.setList(passList);
            setMoney();
        }

        @Override
        public void queryBet(int position) {

            // Clears the selection flag of the row at position only. Stakes, win amounts and the
            // footer are left unchanged, so setMoney is not needed.
            for (int i = 0; i < passList.size(); i++) {
                if (i == position) {
                    passList.get(i).setIsSelect("0");
                }
            }
            cBetBottomAdapter.setList(passList);

        }
    };
    private KeybroadLister keybroadLister = new KeybroadLister() {
        @Override
        public void onClick(int position) {

            Log.e("传过来的数据", "传过来的数据" + position);
            // Exclusive selection: the row at position becomes "1" and every other row "0", so at
            // most one row is marked after this call. A position outside the list marks none.
            for (int i = 0; i < passList.size(); i++) {
                if (i == position) {
                    passList.get(i).setIsSelect("1");
                } else {
                    passList.get(i).setIsSelect("0");
                }
            }
            Log.e("得到循环以后的数据", "得到循环以后的数据" + JSON.toJSON(passList));
            cBetBottomAdapter.setList(passList);
        }
    };

    private void init() {
        // Makes the status bar transparent, then initAdapter binds Config.list to the top list.
        StatusBarUtil.setTransparentBlack(CBetActivity.this);
        initAdapter();
    }

    private void initBottomAdapter() {
        // The new manager replaces mManager, which setScollView drives right after this in
        // initSelectGamePopupWindow.
        mManager = new LinearLayoutManager(this);
        lr2.setLayoutManager(mManager);

        // The bottom adapter is wrapped in an LRecyclerViewAdapter. Pull-refresh and load-more are
        // turned off because passList is built locally and is always complete.
        lr2.setAdapter(new LRecyclerViewAdapter(cBetBottomAdapter));
        lr2.setPullRefreshEnabled(false);
        lr2.setLoadMoreEnabled(false);
        lr2.setNestedScrollingEnabled(true);
        // With no item animator, each setList after a keystroke redraws the rows without change
        // animations.
        lr2.setItemAnimator(null);
    }

    private void initDialogAdapter(LRecyclerView lr, BetResultBean betBean) {
        // Shows the data list of a bet result in the given list through a new UserBetPassAdapter.
        // Like initBottomAdapter, it also overwrites mManager.
        UserBetPassAdapter userBetPassAdapter = new UserBetPassAdapter(this);
        mManager = new LinearLayoutManager(this);
        lr.setLayoutManager(mManager);

        lr.setAdapter(new LRecyclerViewAdapter(userBetPassAdapter));
        lr.setPullRefreshEnabled(false);
        lr.setLoadMoreEnabled(false);
        lr.setNestedScrollingEnabled(true);
        lr.setItemAnimator(null);
        userBetPassAdapter.setList(betBean.getData());
    }

    private void initAdapter() {
        // Creates a fresh manager and wrapper on every call, then hands the shared Config.list to
        // cBetAdapter. Deletions and odds updates show up by calling this again.
        lr1.setLayoutManager(new LinearLayoutManager(this));
        lr1.setAdapter(new LRecyclerViewAdapter(cBetAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(true);
        cBetAdapter.setItem(Config.list);
    }

    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static popup is closed before finish so it is not left showing over the
                // finishing activity's window.
                dismissAllPopWindow();
                finish();

            }
        });

        layout_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.e("收起弹框", "收起弹框");
                // The text of text_status is the only record of the popup's state. The select
                // label means the popup is hidden, so it is rebuilt, shown, and the label switches
                // to the gone label. The gone label closes the popup and switches back, and any
                // other label does nothing.
                if (text_status.getText().toString().trim().equals(getResources().getString(R.string.text_statsu_select))) {
                    dismissAllPopWindow();
                    initSelectGamePopupWindow = initSelectGamePopupWindow();
                    showPopWindow(getWindow().getDecorView());
                    text_status.setText(getResources().getString(R.string.text_statsu_gone));
                } else if (text_status.getText().toString().trim().equals(getResources().getString(R.string.text_statsu_gone))) {
                    dismissAllPopWindow();
                    text_status.setText(getResources().getString(R.string.text_statsu_select));
                }

            }
        });

        layout_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When setBtnUi has put the odds-change label on the button, a click accepts the
                // new odds instead of betting. The flag is cleared, the normal label is restored,
                // and allowChangeOdds rebuilds the groups and rows from the updated odds.
                if (text_bet_btn.getText().toString().trim().equals(getResources().getString(R.string.text_recevie_odds))) {
                    isOddChange = false;
                    setBtnUi();
                    allowChangeOdds();
                    return;
                }
                // A combination bet needs at least two picks; with fewer, a tip dialog is shown.
                // With two or more, a footer total of "0.0" or "0.00" means no stake was typed and
                // stops submission with a toast.
                if (Config.list.size() > 1) {
                    if (text_bet_money.getText().toString().trim().equals("0.0") || text_bet_money.getText().toString().trim().equals("0.00")) {
                        Toast.makeText(CBetActivity.this, R.string.text_qsrtzje, Toast.LENGTH_LONG).show();
                        return;
                    }
                    betPassInfo();
                } else {
                    AppTools.setTipDialog(CBetActivity.this, getResources().getString(R.string.text_cgwfzsxzlcbs));
                    return;
                }

            }
        });
        layout_delete_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllPopWindow();
                // Clears the shared pick list, which other code reading Config.list will also see
                // as empty, then closes this screen.
                Config.list.clear();
                Toast.makeText(CBetActivity.this, R.string.text_ywnqclsydd, Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    private void InitChuan() {
        // For each group size k from 2 to 12 that the pick count allows, Config.list is serialized
        // with fastjson and CombineAndArrangement.combine fills tmpArr. Each entry is read back as
        // a JSON array of k picks. The product of those picks' "odds", rounded half up to 2
        // places, becomes one ChuanBean named for size k.
        cList = new ArrayList<>();
        // A size k block runs when there are more than k-1 picks. Four picks give 6 pairs here,
        // then 4 triples and 1 group of four in the blocks below, so cList ends up ordered by
        // size.
        if (Config.list.size() > 1) {
            ArrayList<Object> tmpArr = new ArrayList<Object>();
            // Round-tripping through JSON turns the pick beans into JSON objects. The loop below
            // reparses each object's text with org.json to read its "odds" field.
            String tmpStr = JSON.toJSON(Config.list).toString();
            JSONArray arr = JSONArray.parseArray(tmpStr);
            // Each entry combine adds to tmpArr is parsed below as an array and indexed from 0 to
            // k-1, so every entry must hold exactly k picks.
            CombineAndArrangement.combine(0, 2, arr.toArray(), tmpArr);
            for (int i = 0; i < tmpArr.size(); i++) {
                try {
                    JSONArray tmpArr_Knd2 = JSONArray.parseArray(tmpArr.get(i).toString());
                    String wsp_0 = tmpArr_Knd2.get(0).toString();
                    JSONObject mObject0 = new JSONObject(wsp_0);
                    String wsp_1 = tmpArr_Knd2.get(1).toString();
                    JSONObject mObject1 = new JSONObject(wsp_1);
                    String str0 = mObject0.getString("odds");
                    String str1 = mObject1.getString("odds");
                    // The odds are multiplied as floats and widened to double. new
                    // BigDecimal(double) keeps that binary value exactly, and setScale(2, HALF_UP)
                    // rounds it. Odds 1.5 and 2.0 give 3.00, and 2.0 and 3.0 give 6.00.
                    double v = Float.valueOf(str0) * Float.valueOf(str1);
                    BigDecimal bigDecimal = new BigDecimal(v);
                    String odd = String.valueOf(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));

                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName(getResources().getString(R.string.text_2c1));

                    Log.e("获取当前的串关数据", "获取当前的串关数据" + getResources().getString(R.string.text_2c1));
                    chuanBean.setOdds(odd);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            Log.e("2串1的长度", "2串1的长度" + cList.size());
        }

        // Same steps for groups of 3; the later blocks repeat them for 4 to 12, each reading one
        // more index from every group.
        if (Config.list.size() > 2) {
            ArrayList<Object> tmpArr = new ArrayList<Object>();
            String tmpStr = JSON.toJSON(Config.list).toString();
            JSONArray arr = JSONArray.parseArray(tmpStr);
            CombineAndArrangement.combine(0, 3, arr.toArray(), tmpArr);
            loge("3串1获取数据", "3串1获取数据" + JSON.toJSON(tmpArr));
            for (int i = 0; i < tmpArr.size(); i++) {
                try {
                    JSONArray tmpArr_Knd2 = JSONArray.parseArray(tmpArr.get(i).toString());
                    String wsp_0 = tmpArr_Knd2.get(0).toString();
                    JSONObject mObject0 = new JSONObject(wsp_0);
                    String wsp_1 = tmpArr_Knd2.get(1).toString();
                    JSONObject mObject1 = new JSONObject(wsp_1);
                    String wsp_2 = tmpArr_Knd2.get(2).toString();
                    JSONObject mObject2 = new JSONObject(wsp_2);
                    String str0 = mObject0.getString("odds");
                    String str1 = mObject1.getString("odds");
                    String str2 = mObject2.getString("odds");
                    // With picks at 1.5, 2.0 and 3.0, the single triple is 1.5 × 2.0 × 3.0 = 9.00.
                    double v = Float.valueOf(str0) * Float.valueOf(str1) * Float.valueOf(str2);
                    BigDecimal bigDecimal = new BigDecimal(v);
                    String odd = String.valueOf(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName(getResources().getString(R.string.text_3c1));
                    chuanBean.setOdds(odd);
                    Log.e("获取3串1的数据", "获取3串1的数据" + JSON.toJSON(chuanBean));
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            Log.e("3串1的长度", "3串1的长度" + cList.size());
        }
        // The work grows with the subset count. With 12 picks, the blocks together produce 4083
        // groups, every subset of two or more, and each group is reparsed from JSON text.
        if (Config.list.size() > 3) {
            ArrayList<Object> tmpArr = new ArrayList<Object>();
            String tmpStr = JSON.toJSON(Config.list).toString();
            JSONArray arr = JSONArray.parseArray(tmpStr);
            CombineAndArrangement.combine(0, 4, arr.toArray(), tmpArr);
            for (int i = 0; i < tmpArr.size(); i++) {
                try {
                    JSONArray tmpArr_Knd2 = JSONArray.parseArray(tmpArr.get(i).toString());
                    String wsp_0 = tmpArr_Knd2.get(0).toString();
                    JSONObject mObject0 = new JSONObject(wsp_0);
                    String wsp_1 = tmpArr_Knd2.get(1).toString();
                    JSONObject mObject1 = new JSONObject(wsp_1);
                    String wsp_2 = tmpArr_Knd2.get(2).toString();
                    JSONObject mObject2 = new JSONObject(wsp_2);
                    String wsp_3 = tmpArr_Knd2.get(3).toString();
                    JSONObject mObject3 = new JSONObject(wsp_3);
                    String str0 = mObject0.getString("odds");
                    String str1 = mObject1.getString("odds");
                    String str2 = mObject2.getString("odds");
                    String str3 = mObject3.getString("odds");
                    double v = Float.valueOf(str0) * Float.valueOf(str1) * Float.valueOf(str2) * Float.valueOf(str3);
                    BigDecimal bigDecimal = new BigDecimal(v);
                    String odd = String.valueOf(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName(getResources().getString(R.string.text_4c1));
                    chuanBean.setOdds(odd);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        if (Config.list.size() > 4) {
            ArrayList<Object> tmpArr = new ArrayList<Object>();
            String tmpStr = JSON.toJSON(Config.list).toString();
            JSONArray arr = JSONArray.parseArray(tmpStr);
            CombineAndArrangement.combine(0, 5, arr.toArray(), tmpArr);
            for (int i = 0; i < tmpArr.size(); i++) {
                try {
                    JSONArray tmpArr_Knd2 = JSONArray.parseArray(tmpArr.get(i).toString());
                    String wsp_0 = tmpArr_Knd2.get(0).toString();
                    JSONObject mObject0 = new JSONObject(wsp_0);
                    String wsp_1 = tmpArr_Knd2.get(1).toString();
                    JSONObject mObject1 = new JSONObject(wsp_1);
                    String wsp_2 = tmpArr_Knd2.get(2).toString();
                    JSONObject mObject2 = new JSONObject(wsp_2);
                    String wsp_3 = tmpArr_Knd2.get(3).toString();
                    JSONObject mObject3 = new JSONObject(wsp_3);
                    String wsp_4 = tmpArr_Knd2.get(4).toString();
                    JSONObject mObject4 = new JSONObject(wsp_4);
                    String str0 = mObject0.getString("odds");
                    String str1 = mObject1.getString("odds");
                    String str2 = mObject2.getString("odds");
                    String str3 = mObject3.getString("odds");
                    String str4 = mObject4.getString("odds");
                    double v = Float.valueOf(str0) * Float.valueOf(str1) * Float.valueOf(str2) * Float.valueOf(str3) * Float.valueOf(str4);
                    BigDecimal bigDecimal = new BigDecimal(v);
                    String odd = String.valueOf(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName(getResources().getString(R.string.text_5c1));
                    chuanBean.setOdds(odd);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        if (Config.list.size() > 5) {
            ArrayList<Object> tmpArr = new ArrayList<Object>();
            String tmpStr = JSON.toJSON(Config.list).toString();
            JSONArray arr = JSONArray.parseArray(tmpStr);
            CombineAndArrangement.combine(0, 6, arr.toArray(), tmpArr);
            for (int i = 0; i < tmpArr.size(); i++) {
                try {
                    JSONArray tmpArr_Knd2 = JSONArray.parseArray(tmpArr.get(i).toString());
                    String wsp_0 = tmpArr_Knd2.get(0).toString();
                    JSONObject mObject0 = new JSONObject(wsp_0);
                    String wsp_1 = tmpArr_Knd2.get(1).toString();
                    JSONObject mObject1 = new JSONObject(wsp_1);
                    String wsp_2 = tmpArr_Knd2.get(2).toString();
                    JSONObject mObject2 = new JSONObject(wsp_2);
                    String wsp_3 = tmpArr_Knd2.get(3).toString();
                    JSONObject mObject3 = new JSONObject(wsp_3);
                    String wsp_4 = tmpArr_Knd2.get(4).toString();
                    JSONObject mObject4 = new JSONObject(wsp_4);
                    String wsp_5 = tmpArr_Knd2.get(5).toString();
                    JSONObject mObject5 = new JSONObject(wsp_5);
                    String str0 = mObject0.getString("odds");
                    String str1 = mObject1.getString("odds");
                    String str2 = mObject2.getString("odds");
                    String str3 = mObject3.getString("odds");
                    String str4 = mObject4.getString("odds");
                    String str5 = mObject5.getString("odds");
                    double v = Float.valueOf(str0) * Float.valueOf(str1) * Float.valueOf(str2) * Float.valueOf(str3) * Float.valueOf(str4) * Float.valueOf(str5);
                    BigDecimal bigDecimal = new BigDecimal(v);
                    String odd = String.valueOf(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName(getResources().getString(R.string.text_6c1));
                    chuanBean.setOdds(odd);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        if (Config.list.size() > 6) {
            ArrayList<Object> tmpArr = new ArrayList<Object>();
            String tmpStr = JSON.toJSON(Config.list).toString();
            JSONArray arr = JSONArray.parseArray(tmpStr);
            CombineAndArrangement.combine(0, 7, arr.toArray(), tmpArr);
            for (int i = 0; i < tmpArr.size(); i++) {
                try {
                    JSONArray tmpArr_Knd2 = JSONArray.parseArray(tmpArr.get(i).toString());
                    String wsp_0 = tmpArr_Knd2.get(0).toString();
                    JSONObject mObject0 = new JSONObject(wsp_0);
                    String wsp_1 = tmpArr_Knd2.get(1).toString();
                    JSONObject mObject1 = new JSONObject(wsp_1);
                    String wsp_2 = tmpArr_Knd2.get(2).toString();
                    JSONObject mObject2 = new JSONObject(wsp_2);
                    String wsp_3 = tmpArr_Knd2.get(3).toString();
                    JSONObject mObject3 = new JSONObject(wsp_3);
                    String wsp_4 = tmpArr_Knd2.get(4).toString();
                    JSONObject mObject4 = new JSONObject(wsp_4);
                    String wsp_5 = tmpArr_Knd2.get(5).toString();
                    JSONObject mObject5 = new JSONObject(wsp_5);
                    String wsp_6 = tmpArr_Knd2.get(6).toString();
                    JSONObject mObject6 = new JSONObject(wsp_6);
                    String str0 = mObject0.getString("odds");
                    String str1 = mObject1.getString("odds");
                    String str2 = mObject2.getString("odds");
                    String str3 = mObject3.getString("odds");
                    String str4 = mObject4.getString("odds");
                    String str5 = mObject5.getString("odds");
                    String str6 = mObject6.getString("odds");
                    double v = Float.valueOf(str0) * Float.valueOf(str1) * Float.valueOf(str2) * Float.valueOf(str3) * Float.valueOf(str4) * Float.valueOf(str5) * Float.valueOf(str6);
                    BigDecimal bigDecimal = new BigDecimal(v);
                    String odd = String.valueOf(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName(getResources().getString(R.string.text_7c1));
                    chuanBean.setOdds(odd);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        if (Config.list.size() > 7) {
            ArrayList<Object> tmpArr = new ArrayList<Object>();
            String tmpStr = JSON.toJSON(Config.list).toString();
            JSONArray arr = JSONArray.parseArray(tmpStr);
            CombineAndArrangement.combine(0, 8, arr.toArray(), tmpArr);
            for (int i = 0; i < tmpArr.size(); i++) {
                try {
                    JSONArray tmpArr_Knd2 = JSONArray.parseArray(tmpArr.get(i).toString());
                    String wsp_0 = tmpArr_Knd2.get(0).toString();
                    JSONObject mObject0 = new JSONObject(wsp_0);
                    String wsp_1 = tmpArr_Knd2.get(1).toString();
                    JSONObject mObject1 = new JSONObject(wsp_1);
                    String wsp_2 = tmpArr_Knd2.get(2).toString();
                    JSONObject mObject2 = new JSONObject(wsp_2);
                    String wsp_3 = tmpArr_Knd2.get(3).toString();
                    JSONObject mObject3 = new JSONObject(wsp_3);
                    String wsp_4 = tmpArr_Knd2.get(4).toString();
                    JSONObject mObject4 = new JSONObject(wsp_4);
                    String wsp_5 = tmpArr_Knd2.get(5).toString();
                    JSONObject mObject5 = new JSONObject(wsp_5);
                    String wsp_6 = tmpArr_Knd2.get(6).toString();
                    JSONObject mObject6 = new JSONObject(wsp_6);
                    String wsp_7 = tmpArr_Knd2.get(7).toString();
                    JSONObject mObject7 = new JSONObject(wsp_7);
                    String str0 = mObject0.getString("odds");
                    String str1 = mObject1.getString("odds");
                    String str2 = mObject2.getString("odds");
                    String str3 = mObject3.getString("odds");
                    String str4 = mObject4.getString("odds");
                    String str5 = mObject5.getString("odds");
                    String str6 = mObject6.getString("odds");
                    String str7 = mObject7.getString("odds");
                    double v = Float.valueOf(str0) * Float.valueOf(str1) * Float.valueOf(str2) * Float.valueOf(str3) * Float.valueOf(str4) * Float.valueOf(str5) * Float.valueOf(str6) * Float.valueOf(str7);
                    BigDecimal bigDecimal = new BigDecimal(v);
                    String odd = String.valueOf(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName(getResources().getString(R.string.text_8c1));
                    chuanBean.setOdds(odd);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        if (Config.list.size() > 8) {
            ArrayList<Object> tmpArr = new ArrayList<Object>();
            String tmpStr = JSON.toJSON(Config.list).toString();
            JSONArray arr = JSONArray.parseArray(tmpStr);
            CombineAndArrangement.combine(0, 9, arr.toArray(), tmpArr);
            for (int i = 0; i < tmpArr.size(); i++) {
                try {
                    JSONArray tmpArr_Knd2 = JSONArray.parseArray(tmpArr.get(i).toString());
                    String wsp_0 = tmpArr_Knd2.get(0).toString();
                    JSONObject mObject0 = new JSONObject(wsp_0);
                    String wsp_1 = tmpArr_Knd2.get(1).toString();
                    JSONObject mObject1 = new JSONObject(wsp_1);
                    String wsp_2 = tmpArr_Knd2.get(2).toString();
                    JSONObject mObject2 = new JSONObject(wsp_2);
                    String wsp_3 = tmpArr_Knd2.get(3).toString();
                    JSONObject mObject3 = new JSONObject(wsp_3);
                    String wsp_4 = tmpArr_Knd2.get(4).toString();
                    JSONObject mObject4 = new JSONObject(wsp_4);
                    String wsp_5 = tmpArr_Knd2.get(5).toString();
                    JSONObject mObject5 = new JSONObject(wsp_5);
                    String wsp_6 = tmpArr_Knd2.get(6).toString();
                    JSONObject mObject6 = new JSONObject(wsp_6);
                    String wsp_7 = tmpArr_Knd2.get(7).toString();
                    JSONObject mObject7 = new JSONObject(wsp_7);
                    String wsp_8 = tmpArr_Knd2.get(8).toString();
                    JSONObject mObject8 = new JSONObject(wsp_8);
                    String str0 = mObject0.getString("odds");
                    String str1 = mObject1.getString("odds");
                    String str2 = mObject2.getString("odds");
                    String str3 = mObject3.getString("odds");
                    String str4 = mObject4.getString("odds");
                    String str5 = mObject5.getString("odds");
                    String str6 = mObject6.getString("odds");
                    String str7 = mObject7.getString("odds");
                    String str8 = mObject8.getString("odds");
                    double v = Float.valueOf(str0) * Float.valueOf(str1) * Float.valueOf(str2) * Float.valueOf(str3) * Float.valueOf(str4) * Float.valueOf(str5) * Float.valueOf(str6) * Float.valueOf(str7) * Float.valueOf(str8);
                    BigDecimal bigDecimal = new BigDecimal(v);
                    String odd = String.valueOf(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                    ChuanBean chuanBean = new ChuanBean();
                    // Sizes 9 to 12 are named with literal strings, while sizes 2 to 8 take their
                    // names from string resources.
                    chuanBean.setcName("9串1");
                    chuanBean.setOdds(odd);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        if (Config.list.size() > 9) {
            ArrayList<Object> tmpArr = new ArrayList<Object>();
            String tmpStr = JSON.toJSON(Config.list).toString();
            JSONArray arr = JSONArray.parseArray(tmpStr);
            CombineAndArrangement.combine(0, 10, arr.toArray(), tmpArr);
            for (int i = 0; i < tmpArr.size(); i++) {
                try {
                    JSONArray tmpArr_Knd2 = JSONArray.parseArray(tmpArr.get(i).toString());
                    String wsp_0 = tmpArr_Knd2.get(0).toString();
                    JSONObject mObject0 = new JSONObject(wsp_0);
                    String wsp_1 = tmpArr_Knd2.get(1).toString();
                    JSONObject mObject1 = new JSONObject(wsp_1);
                    String wsp_2 = tmpArr_Knd2.get(2).toString();
                    JSONObject mObject2 = new JSONObject(wsp_2);
                    String wsp_3 = tmpArr_Knd2.get(3).toString();
                    JSONObject mObject3 = new JSONObject(wsp_3);
                    String wsp_4 = tmpArr_Knd2.get(4).toString();
                    JSONObject mObject4 = new JSONObject(wsp_4);
                    String wsp_5 = tmpArr_Knd2.get(5).toString();
                    JSONObject mObject5 = new JSONObject(wsp_5);
                    String wsp_6 = tmpArr_Knd2.get(6).toString();
                    JSONObject mObject6 = new JSONObject(wsp_6);
                    String wsp_7 = tmpArr_Knd2.get(7).toString();
                    JSONObject mObject7 = new JSONObject(wsp_7);
                    String wsp_8 = tmpArr_Knd2.get(8).toString();
                    JSONObject mObject8 = new JSONObject(wsp_8);
                    String wsp_9 = tmpArr_Knd2.get(9).toString();
                    JSONObject mObject9 = new JSONObject(wsp_9);
                    String str0 = mObject0.getString("odds");
                    String str1 = mObject1.getString("odds");
                    String str2 = mObject2.getString("odds");
                    String str3 = mObject3.getString("odds");
                    String str4 = mObject4.getString("odds");
                    String str5 = mObject5.getString("odds");
                    String str6 = mObject6.getString("odds");
                    String str7 = mObject7.getString("odds");
                    String str8 = mObject8.getString("odds");
                    String str9 = mObject9.getString("odds");
                    double v = Float.valueOf(str0) * Float.valueOf(str1) * Float.valueOf(str2) * Float.valueOf(str3) * Float.valueOf(str4) * Float.valueOf(str5) * Float.valueOf(str6) * Float.valueOf(str7) * Float.valueOf(str8) * Float.valueOf(str9);
                    BigDecimal bigDecimal = new BigDecimal(v);
                    String odd = String.valueOf(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName("10串1");
                    chuanBean.setOdds(odd);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        if (Config.list.size() > 10) {
            ArrayList<Object> tmpArr = new ArrayList<Object>();
            String tmpStr = JSON.toJSON(Config.list).toString();
            JSONArray arr = JSONArray.parseArray(tmpStr);
            CombineAndArrangement.combine(0, 11, arr.toArray(), tmpArr);
            for (int i = 0; i < tmpArr.size(); i++) {
                try {
                    JSONArray tmpArr_Knd2 = JSONArray.parseArray(tmpArr.get(i).toString());
                    String wsp_0 = tmpArr_Knd2.get(0).toString();
                    JSONObject mObject0 = new JSONObject(wsp_0);
                    String wsp_1 = tmpArr_Knd2.get(1).toString();
                    JSONObject mObject1 = new JSONObject(wsp_1);
                    String wsp_2 = tmpArr_Knd2.get(2).toString();
                    JSONObject mObject2 = new JSONObject(wsp_2);
                    String wsp_3 = tmpArr_Knd2.get(3).toString();
                    JSONObject mObject3 = new JSONObject(wsp_3);
                    String wsp_4 = tmpArr_Knd2.get(4).toString();
                    JSONObject mObject4 = new JSONObject(wsp_4);
                    String wsp_5 = tmpArr_Knd2.get(5).toString();
                    JSONObject mObject5 = new JSONObject(wsp_5);
                    String wsp_6 = tmpArr_Knd2.get(6).toString();
                    JSONObject mObject6 = new JSONObject(wsp_6);
                    String wsp_7 = tmpArr_Knd2.get(7).toString();
                    JSONObject mObject7 = new JSONObject(wsp_7);
                    String wsp_8 = tmpArr_Knd2.get(8).toString();
                    JSONObject mObject8 = new JSONObject(wsp_8);
                    String wsp_9 = tmpArr_Knd2.get(9).toString();
                    JSONObject mObject9 = new JSONObject(wsp_9);
                    String wsp_10 = tmpArr_Knd2.get(10).toString();
                    JSONObject mObject10 = new JSONObject(wsp_10);
                    String str0 = mObject0.getString("odds");
                    String str1 = mObject1.getString("odds");
                    String str2 = mObject2.getString("odds");
                    String str3 = mObject3.getString("odds");
                    String str4 = mObject4.getString("odds");
                    String str5 = mObject5.getString("odds");
                    String str6 = mObject6.getString("odds");
                    String str7 = mObject7.getString("odds");
                    String str8 = mObject8.getString("odds");
                    String str9 = mObject9.getString("odds");
                    String str10 = mObject10.getString("odds");
                    double v = Float.valueOf(str0) * Float.valueOf(str1) * Float.valueOf(str2) * Float.valueOf(str3) * Float.valueOf(str4) * Float.valueOf(str5) * Float.valueOf(str6) * Float.valueOf(str7) * Float.valueOf(str8) * Float.valueOf(str9) * Float.valueOf(str10);
                    BigDecimal bigDecimal = new BigDecimal(v);
                    String odd = String.valueOf(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName("11串1");
                    chuanBean.setOdds(odd);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        // The last block, for groups of 12, runs only with at least 12 picks, and then yields
        // exactly one group.
        if (Config.list.size() > 11) {
            ArrayList<Object> tmpArr = new ArrayList<Object>();
            String tmpStr = JSON.toJSON(Config.list).toString();
            JSONArray arr = JSONArray.parseArray(tmpStr);
            CombineAndArrangement.combine(0, 12, arr.toArray(), tmpArr);
            for (int i = 0; i < tmpArr.size(); i++) {
                try {
                    JSONArray tmpArr_Knd2 = JSONArray.parseArray(tmpArr.get(i).toString());
                    String wsp_0 = tmpArr_Knd2.get(0).toString();
                    JSONObject mObject0 = new JSONObject(wsp_0);
                    String wsp_1 = tmpArr_Knd2.get(1).toString();
                    JSONObject mObject1 = new JSONObject(wsp_1);
                    String wsp_2 = tmpArr_Knd2.get(2).toString();
                    JSONObject mObject2 = new JSONObject(wsp_2);
                    String wsp_3 = tmpArr_Knd2.get(3).toString();
                    JSONObject mObject3 = new JSONObject(wsp_3);
                    String wsp_4 = tmpArr_Knd2.get(4).toString();
                    JSONObject mObject4 = new JSONObject(wsp_4);
                    String wsp_5 = tmpArr_Knd2.get(5).toString();
                    JSONObject mObject5 = new JSONObject(wsp_5);
                    String wsp_6 = tmpArr_Knd2.get(6).toString();
                    JSONObject mObject6 = new JSONObject(wsp_6);
                    String wsp_7 = tmpArr_Knd2.get(7).toString();
                    JSONObject mObject7 = new JSONObject(wsp_7);
                    String wsp_8 = tmpArr_Knd2.get(8).toString();
                    JSONObject mObject8 = new JSONObject(wsp_8);
                    String wsp_9 = tmpArr_Knd2.get(9).toString();
                    JSONObject mObject9 = new JSONObject(wsp_9);
                    String wsp_10 = tmpArr_Knd2.get(10).toString();
                    JSONObject mObject10 = new JSONObject(wsp_10);
                    String wsp_11 = tmpArr_Knd2.get(11).toString();
                    JSONObject mObject11 = new JSONObject(wsp_11);
                    String str0 = mObject0.getString("odds");
                    String str1 = mObject1.getString("odds");
                    String str2 = mObject2.getString("odds");
                    String str3 = mObject3.getString("odds");
                    String str4 = mObject4.getString("odds");
                    String str5 = mObject5.getString("odds");
                    String str6 = mObject6.getString("odds");
                    String str7 = mObject7.getString("odds");
                    String str8 = mObject8.getString("odds");
                    String str9 = mObject9.getString("odds");
                    String str10 = mObject10.getString("odds");
                    String str11 = mObject11.getString("odds");
                    double v = Float.valueOf(str0) * Float.valueOf(str1) * Float.valueOf(str2) * Float.valueOf(str3) * Float.valueOf(str4) * Float.valueOf(str5) * Float.valueOf(str6) * Float.valueOf(str7) * Float.valueOf(str8) * Float.valueOf(str9) * Float.valueOf(str10) * Float.valueOf(str11);
                    BigDecimal bigDecimal = new BigDecimal(v);
                    String odd = String.valueOf(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName("12串1");
                    chuanBean.setOdds(odd);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        System.out.println("串关玩法" + JSON.toJSON(cList));
    }

    private void initPassInfo() {
        // Folds cList into passList, one PassBean per size starting with 2. A row's passNum is the
        // number of groups of that size, as a string, and its oddList holds the groups' odds in
        // cList order. Sizes are checked upward through text_8c1, and the first missing size ends
        // the method after handing passList to the adapter.
        int count2 = 0;
        int count3 = 0;
        int count4 = 0;
        int count5 = 0;
        int count6 = 0;
        int count7 = 0;
        int count8 = 0;
        passList = new ArrayList<PassBean>();
        // With fewer than two picks, cList is empty and passList stays empty; the adapter is not
        // updated on this path.
        if (cList.size() > 0) {
            PassBean passBean2 = new PassBean();
            List<String> oddList = new ArrayList<>();
            for (int i = 0; i < cList.size(); i++) {
                if (getResources().getString(R.string.text_2c1).equals(cList.get(i).getcName())) {
                    count2++;
                    passBean2.setName(getResources().getString(R.string.text_2c1));
                    passBean2.setPassNum(String.valueOf(count2));
                    oddList.add(cList.get(i).getOdds());
                    passBean2.setOddList(oddList);
                }
            }
            // The pair row is added without a count check because a non-empty cList always starts
            // with pairs.
            passList.add(passBean2);
            PassBean passBean3 = new PassBean();
            List<String> oddList3 = new ArrayList<>();
            for (int i = 0; i < cList.size(); i++) {
                if (getResources().getString(R.string.text_3c1).equals(cList.get(i).getcName())) {
                    count3++;
                    passBean3.setName(getResources().getString(R.string.text_3c1));
                    passBean3.setPassNum(String.valueOf(count3));
                    oddList3.add(cList.get(i).getOdds());
                    passBean3.setOddList(oddList3);
                }
            }
            // Three picks as an example: the pairs give passNum "3" with three odds, and the
            // triple gives passNum "1". count4 is then 0, so the method returns at the next check
            // with two rows.
            if (count3 != 0) {
                passList.add(passBean3);
            } else {
                cBetBottomAdapter.setList(passList);
                Log.e("获取总的串关数据", "获取总的串关数据" + JSON.toJSON(passList));
                return;
            }
            loge("获得3串1的数据", "获得3串1的数据" + JSON.toJSON(passBean3));
            PassBean passBean4 = new PassBean();
            List<String> oddList4 = new ArrayList<>();
            for (int i = 0; i < cList.size(); i++) {
                if (getResources().getString(R.string.text_4c1).equals(cList.get(i).getcName())) {
                    count4++;
                    passBean4.setName(getResources().getString(R.string.text_4c1));
                    passBean4.setPassNum(String.valueOf(count4));
                    oddList4.add(cList.get(i).getOdds());
                    passBean4.setOddList(oddList4);
                }
            }
            if (count4 != 0) {
                passList.add(passBean4);
            } else {
                cBetBottomAdapter.setList(passList);
                Log.e("获取总的串关数据", "获取总的串关数据" + JSON.toJSON(passList));
                return;
            }
            Log.e("获得4串关的数据", "获得4串关的数据" + JSON.toJSON(passBean4));
            PassBean passBean5 = new PassBean();
            List<String> oddList5 = new ArrayList<>();
            for (int i = 0; i < cList.size(); i++) {
                if (getResources().getString(R.string.text_5c1).equals(cList.get(i).getcName())) {
                    count5++;
                    passBean5.setName(getResources().getString(R.string.text_5c1));
                    passBean5.setPassNum(String.valueOf(count5));
                    oddList5.add(cList.get(i).getOdds());
                    passBean5.setOddList(oddList5);
                }
            }
            if (count5 != 0) {
                passList.add(passBean5);
            } else {
                cBetBottomAdapter.setList(passList);
                Log.e("获取总的串关数据", "获取总的串关数据" + JSON.toJSON(passList));
                return;
            }
            Log.e("获得串关的数据", "获得串关的数据" + JSON.toJSON(passBean5));
            PassBean passBean6 = new PassBean();
            List<String> oddList6 = new ArrayList<>();
            for (int i = 0; i < cList.size(); i++) {
                if (getResources().getString(R.string.text_6c1).equals(cList.get(i).getcName())) {
                    count6++;
                    passBean6.setName(getResources().getString(R.string.text_6c1));
                    passBean6.setPassNum(String.valueOf(count6));
                    oddList6.add(cList.get(i).getOdds());
                    passBean6.setOddList(oddList6);
                }
            }
            if (count6 != 0) {
                passList.add(passBean6);
            } else {
                cBetBottomAdapter.setList(passList);
                Log.e("获取总的串关数据", "获取总的串关数据" + JSON.toJSON(passList));
                return;
            }
            Log.e("获得串关的数据", "获得串关的数据" + JSON.toJSON(passBean6));
            PassBean passBean7 = new PassBean();
            List<String> oddList7 = new ArrayList<>();
            for (int i = 0; i < cList.size(); i++) {
                if (getResources().getString(R.string.text_7c1).equals(cList.get(i).getcName())) {
                    count7++;
                    passBean7.setName(getResources().getString(R.string.text_7c1));
                    passBean7.setPassNum(String.valueOf(count7));
                    oddList7.add(cList.get(i).getOdds());
                    passBean7.setOddList(oddList7);
                }
            }
            if (count7 != 0) {
                passList.add(passBean7);
            } else {
                cBetBottomAdapter.setList(passList);
                Log.e("获取总的串关数据", "获取总的串关数据" + JSON.toJSON(passList));
                return;
            }
            Log.e("获得串关的数据", "获得串关的数据" + JSON.toJSON(passBean7));

            PassBean passBean8 = new PassBean();
            List<String> oddList8 = new ArrayList<>();
            for (int i = 0; i < cList.size(); i++) {
                if (getResources().getString(R.string.text_8c1).equals(cList.get(i).getcName())) {
                    count8++;
                    passBean8.setName(getResources().getString(R.string.text_8c1));
                    passBean8.setPassNum(String.valueOf(count8));
                    oddList8.add(cList.get(i).getOdds());
                    passBean8.setOddList(oddList8);
                }
            }
            if (count8 != 0) {
                passList.add(passBean8);
            } else {
                cBetBottomAdapter.setList(passList);
                Log.e("获取总的串关数据", "获取总的串关数据" + JSON.toJSON(passList));
                return;
            }
            Log.e("获得串关的数据", "获得串关的数据" + JSON.toJSON(passBean8));
            // The last row is preselected only when rows through size 8 all exist. The early
            // returns above leave isSelect unset on every row.
            passList.get(passList.size() - 1).setIsSelect("1");
            cBetBottomAdapter.setList(passList);
        }

    }

    private PopupWindow initSelectGamePopupWindow() {
        // Inflates a new popup layout and rewires text_money, lr2 and the bottom list to it, so
        // the returned popup shows the current passList and balance. It neither shows the popup
        // nor stores it in the static field; callers do both.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pass_info,
                null, false);
        PopupWindow popupwindow = generatePopupWindow(view);
        // This field now points at the new popup's label, so onResume's balance refresh writes
        // into whichever popup was built last.
        text_money = (TextView) view.findViewById(R.id.text_money);
        String balance = AppData.getBalance();
        text_money.setText(balance);
        // The lookup uses id lr1 inside the popup layout, which is a different view from the
        // activity's bound lr1.
        lr2 = (LRecyclerView) view.findViewById(R.id.lr1);
        initBottomAdapter();
        // The smooth scroll aims at index passList.size()+1, beyond the last row's index, using
        // TopSmoothScroller. The manager was attached to lr2 just above in initBottomAdapter.
        setScollView(passList.size(), mManager);
        return popupwindow;
    }

    public PopupWindow generatePopupWindow(View customView) {

        // The popup is full width and as tall as its content. The constructor's focusable true is
        // overridden below.
        PopupWindow popupwindow = new PopupWindow(customView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupwindow.setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        // Touches outside do not dismiss the popup, so only this class's code closes it.
        popupwindow.setOutsideTouchable(false);
        // With clipping disabled, showAtLocation may place the popup partly beyond the screen
        // edges, as the offsets in showPopWindow can require.
        popupwindow.setClippingEnabled(false);
        // Not focusable, so the popup does not take key focus and the back key still reaches the
        // activity.
        popupwindow.setFocusable(false);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        return popupwindow;
    }

    public void dismissPopWindow(PopupWindow popupWindow) {
        popupWindow.dismiss();

    }

    public static void dismissAllPopWindow() {
        // Closes the static popup only when it exists and is showing; the field keeps its
        // reference afterwards, so isShowing is what later checks rely on.
        if (initSelectGamePopupWindow != null && initSelectGamePopupWindow.isShowing()) {
            initSelectGamePopupWindow.dismiss();
        }

    }

    public void showPopWindow(View view) {
        try {
            // Any showing popup is closed first. initSelectGamePopupWindow is then shown at the
            // bottom of view's window, lifted above the layout_cbet footer.
            dismissAllPopWindow();
            View contentView = getWindow().getDecorView();
            Rect r = new Rect();
            contentView.getWindowVisibleDisplayFrame(r);
            contentView.getWindowVisibleDisplayFrame(r);
            int screenHeight = contentView.getHeight();
            // diff is the part of the decor view below the visible frame. A decor height of 2340
            // with a frame bottom of 2214 gives 126, which is read as a navigation bar, so the
            // lift adds getNavigationBarHeight(). With a diff of 0, only the footer height is
            // used.
            int diff = screenHeight - r.bottom;

            Log.e("获取底部的高度111", "获取底部的高度" + diff);
            if (diff > 0) {
                Log.e("存在底部导航栏", "存在底部导航栏");
                initSelectGamePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0,
                        layout_cbet.getHeight() + getNavigationBarHeight());

            } else {
                Log.e("不存在底部导航栏", "不存在底部导航栏");
                initSelectGamePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, layout_cbet.getMeasuredHeight());

            }
        } catch (Exception e) {
            // Any failure while measuring or showing is only printed, and the popup then stays
            // hidden.
            e.printStackTrace();
        }
    }

    public boolean checkDeviceHasNavigationBar(Context activity) {
        // Same decision as checkHuaWeiDeviceHasNavigationBar, except that the resource lookup runs
        // outside the try. A failure there propagates to the caller instead of yielding false.
        boolean hasNavigationBar = false;
        Resources rs = activity.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }


    public static void loge(String tag, String msg) { //信息太长,分段打印
        // logcat truncates very long entries, so long messages are logged in pieces of 3072
        // characters. A null or empty tag or message logs nothing.
        int max_str_length = 3 * 1024;
        if (tag == null || tag.length() == 0
                || msg == null || msg.length() == 0)
            return;

        long str_length = msg.length();
        int temp = (int) str_length;
        if (temp <= max_str_length) {
            Log.e(tag, msg);
            return;
        }
        // Each pass logs the first 3072 characters and removes that text from msg with replace. A
        // 7000-character message with no repeated pieces logs 3072, 3072 and then the final 856.
        while (msg.length() > max_str_length) {
            String logContent = msg.substring(0, max_str_length);
            msg = msg.replace(logContent, "");
            Log.e(tag, logContent);
        }
        Log.e(tag, msg);//剩余部分
    }

    private void setScollView(int num, LinearLayoutManager mManager) {
        // Builds a scroller from TopSmoothScroller and runs it on the given manager; the manager
        // must already be attached to a RecyclerView for startSmoothScroll to move anything.
        LinearSmoothScroller mScroller = new TopSmoothScroller(this);
        mScroller.setTargetPosition(num + 1);
        mManager.startSmoothScroll(mScroller);

    }

    private void setMoney() {
        Log.e("走到获取新的金额", "走到获取新的金额" + JSON.toJSON(passList));
        // Footer totals. The total stake is each row's stake times its passNum, since the stake
        // applies to every group in the row, and the total win adds the rows' win amounts. A pair
        // row staked 10 with passNum 3 and a triple row staked 5 with passNum 1 give a stake of
        // 35.00 and a win of 135.00 + 45.00 = 180.00.
        double money = 0.0;
        double winMoney = 0.0;
        for (int i = 0; i < passList.size(); i++) {
            if (Tools.notEmpty(passList.get(i).getMoney()) && !"0.0".equals(passList.get(i).getMoney())) {
                Log.e("获取新的金额", "获取新的金额" + money);
                // Both the stake and passNum are parsed as ints, so this line accepts whole-number
                // strings only; empty and "0.0" stakes were filtered just above.
                money = money + Double.parseDouble((String.valueOf(Integer.valueOf(passList.get(i).getMoney()) * Integer.valueOf(passList.get(i).getPassNum()))));
            }

            // Rows whose win is empty or "0.0", for example after the stake was erased, add
            // nothing to the win total.
            if (Tools.notEmpty(passList.get(i).getWinMoney()) && !"0.0".equals(passList.get(i).getWinMoney())) {
                winMoney = winMoney + Double.parseDouble(String.valueOf(passList.get(i).getWinMoney()).trim());
            }
        }
        // Both totals are formatted half up to 2 places, so a zero total shows "0.00", which the
        // bet click treats as no stake.
        String moneys1 = String.valueOf(new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP));
        BigDecimal bigDecimal = new BigDecimal(winMoney);
        String moneys = String.valueOf(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));

        text_bet_money.setText(moneys1);
        text_win_money.setText(moneys);

    }

    private void betPassInfo() {
        // Refuses to submit when the footer total is above Config.bettingMoneyPassMax, compared as
        // BigDecimal. A maximum of 1000 against a total of 1000.00 passes, and 1000.01 is refused
        // with a toast.
        if (new BigDecimal(Config.bettingMoneyPassMax).compareTo(new BigDecimal(text_bet_money.getText().toString().trim())) < 0) {
            Toast.makeText(this, getString(R.string.text_zdjew) + Config.bettingMoneyPassMax, Toast.LENGTH_LONG).show();
            return;
        }
        org.json.JSONArray betListArray = new org.json.JSONArray();
        // The first pick's event id represents the whole request.
        id = Config.list.get(0).getEventId();
        // For each size from 2 to 8, the groups are rebuilt from Config.list as InitChuan builds
        // them, and the stake of the passList row with the same name is applied to every group of
        // that size. A size whose stake is empty contributes nothing, so only staked sizes are
        // sent.
        if (Config.list.size() > 1) {
            String tmpStr0 = JSON.toJSON(Config.list).toString();
            ArrayList<Object> tmpArr0 = new ArrayList<Object>();
            JSONArray arr = JSONArray.parseArray(tmpStr0);
            CombineAndArrangement.combine(0, 2, arr.toArray(), tmpArr0);
            // If several rows shared this name, the loop would keep the last one's stake; an empty
            // result skips the whole size.
            String money = "";
            for (int i = 0; i < passList.size(); i++) {
                if (getResources().getString(R.string.text_2c1).equals(passList.get(i).getName())) {
                    money = passList.get(i).getMoney();
                }
            }

            Log.e("获取2串1的金额", "获取2串1的金额" + money);
            if (Tools.notEmpty(money)) {
                try {
                    for (int i = 0; i < tmpArr0.size(); i++) {
                        JSONArray tmpArr_Knd2 = JSONArray.parseArray(tmpArr0.get(i).toString());
                        org.json.JSONArray mMyBetArr_Knd2 = new org.json.JSONArray();
                        JSONObject jb_Knd2 = new JSONObject();
                        // Each bet entry lists its picks as odds-and-oddsId pairs, along with the
                        // event id, the stake and the size's name as playType. Three picks with a
                        // pair stake of 10 produce three such entries.
                        for (int j = 0; j < tmpArr_Knd2.size(); j++) {
                            JSONObject jOut_Knd2 = new JSONObject();
                            JSONObject jIn_Knd2 = null;
                            jIn_Knd2 = new JSONObject(tmpArr_Knd2.get(j).toString());
                            jOut_Knd2.put("odds", jIn_Knd2.getString("odds"));
                            jOut_Knd2.put("oddsId", jIn_Knd2.getString("oddsId"));
                            mMyBetArr_Knd2.put(jOut_Knd2);
                        }
                        Log.e("获取当前的投注金额", "获取当前的投注金额" + mMyBetArr_Knd2.toString());
                        jb_Knd2.put("betDetail", mMyBetArr_Knd2);
                        jb_Knd2.put("id", id);
                        // The stake string goes through double, so "10" is sent as the BigDecimal
                        // 10.0.
                        jb_Knd2.put("money", BigDecimal.valueOf(Double.valueOf(money)));
                        jb_Knd2.put("playType", getResources().getString(R.string.text_2c1));
                        betListArray.put(jb_Knd2);
                    }

                    Log.e("最后的数据", "最后的数据" + betListArray.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        // Same steps for groups of 3; the blocks below repeat them for groups of 4 through 8.
        if (Config.list.size() > 2) {
            String tmpStr0 = JSON.toJSON(Config.list).toString();
            ArrayList<Object> tmpArr0 = new ArrayList<Object>();
            JSONArray arr = JSONArray.parseArray(tmpStr0);
            CombineAndArrangement.combine(0, 3, arr.toArray(), tmpArr0);
            String money = "";
            for (int i = 0; i < passList.size(); i++) {
                if (getResources().getString(R.string.text_3c1).equals(passList.get(i).getName())) {
                    money = passList.get(i).getMoney();
                }
            }
            if (Tools.notEmpty(money)) {
                try {
                    for (int i = 0; i < tmpArr0.size(); i++) {
                        JSONArray tmpArr_Knd2 = JSONArray.parseArray(tmpArr0.get(i).toString());
                        org.json.JSONArray mMyBetArr_Knd2 = new org.json.JSONArray();
                        JSONObject jb_Knd2 = new JSONObject();
                        for (int j = 0; j < tmpArr_Knd2.size(); j++) {
                            JSONObject jOut_Knd2 = new JSONObject();
                            JSONObject jIn_Knd2 = null;
                            jIn_Knd2 = new JSONObject(tmpArr_Knd2.get(j).toString());
                            jOut_Knd2.put("odds", jIn_Knd2.getString("odds"));
                            jOut_Knd2.put("oddsId", jIn_Knd2.getString("oddsId"));
                            mMyBetArr_Knd2.put(jOut_Knd2);
                        }
                        Log.e("获取当前的投注金额", "获取当前的投注金额" + mMyBetArr_Knd2.toString());
                        jb_Knd2.put("betDetail", mMyBetArr_Knd2);
                        jb_Knd2.put("id", id);
                        jb_Knd2.put("money", BigDecimal.valueOf(Double.valueOf(money)));
                        jb_Knd2.put("playType", getResources().getString(R.string.text_3c1));
                        betListArray.put(jb_Knd2);
                    }
                    Log.e("最后的数据", "最后的数据" + betListArray.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
        if (Config.list.size() > 3) {
            Log.e("获取4串1", "获取4串1");
            String tmpStr0 = JSON.toJSON(Config.list).toString();
            ArrayList<Object> tmpArr0 = new ArrayList<Object>();
            JSONArray arr = JSONArray.parseArray(tmpStr0);
            CombineAndArrangement.combine(0, 4, arr.toArray(), tmpArr0);
            String money = "";
            for (int i = 0; i < passList.size(); i++) {
                if (getResources().getString(R.string.text_4c1).equals(passList.get(i).getName())) {
                    money = passList.get(i).getMoney();
                }
            }
            if (Tools.notEmpty(money)) {
                try {
                    for (int i = 0; i < tmpArr0.size(); i++) {
                        JSONArray tmpArr_Knd2 = JSONArray.parseArray(tmpArr0.get(i).toString());
                        org.json.JSONArray mMyBetArr_Knd2 = new org.json.JSONArray();
                        JSONObject jb_Knd2 = new JSONObject();
                        for (int j = 0; j < tmpArr_Knd2.size(); j++) {
                            JSONObject jOut_Knd2 = new JSONObject();
                            JSONObject jIn_Knd2 = null;
                            jIn_Knd2 = new JSONObject(tmpArr_Knd2.get(j).toString());
                            jOut_Knd2.put("odds", jIn_Knd2.getString("odds"));
                            jOut_Knd2.put("oddsId", jIn_Knd2.getString("oddsId"));
                            mMyBetArr_Knd2.put(jOut_Knd2);
                        }
                        jb_Knd2.put("betDetail", mMyBetArr_Knd2);
                        jb_Knd2.put("id", id);
                        jb_Knd2.put("money", BigDecimal.valueOf(Double.valueOf(money)));
                        jb_Knd2.put("playType", getResources().getString(R.string.text_4c1));
                        betListArray.put(jb_Knd2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }


        }
        if (Config.list.size() > 4) {
            String money = "";
            String tmpStr0 = JSON.toJSON(Config.list).toString();
            ArrayList<Object> tmpArr0 = new ArrayList<Object>();
            JSONArray arr = JSONArray.parseArray(tmpStr0);
            CombineAndArrangement.combine(0, 5, arr.toArray(), tmpArr0);
            for (int i = 0; i < passList.size(); i++) {
                if (getResources().getString(R.string.text_5c1).equals(passList.get(i).getName())) {
                    money = passList.get(i).getMoney();
                }
            }

            if (Tools.notEmpty(money)) {
                try {
                    for (int i = 0; i < tmpArr0.size(); i++) {
                        JSONArray tmpArr_Knd2 = JSONArray.parseArray(tmpArr0.get(i).toString());
                        org.json.JSONArray mMyBetArr_Knd2 = new org.json.JSONArray();
                        JSONObject jb_Knd2 = new JSONObject();
                        for (int j = 0; j < tmpArr_Knd2.size(); j++) {
                            JSONObject jOut_Knd2 = new JSONObject();
                            JSONObject jIn_Knd2 = null;
                            jIn_Knd2 = new JSONObject(tmpArr_Knd2.get(j).toString());
                            jOut_Knd2.put("odds", jIn_Knd2.getString("odds"));
                            jOut_Knd2.put("oddsId", jIn_Knd2.getString("oddsId"));
                            mMyBetArr_Knd2.put(jOut_Knd2);
                        }
                        Log.e("获取当前的投注金额", "获取当前的投注金额" + mMyBetArr_Knd2.toString());
                        jb_Knd2.put("betDetail", mMyBetArr_Knd2);
                        jb_Knd2.put("id", id);
                        jb_Knd2.put("money", BigDecimal.valueOf(Double.valueOf(money)));
                        jb_Knd2.put("playType", getResources().getString(R.string.text_5c1));
                        betListArray.put(jb_Knd2);
                    }

                    Log.e("最后的数据", "最后的数据" + betListArray.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
        if (Config.list.size() > 5) {
            String money = "";
            String tmpStr0 = JSON.toJSON(Config.list).toString();
            ArrayList<Object> tmpArr0 = new ArrayList<Object>();
            JSONArray arr = JSONArray.parseArray(tmpStr0);
            CombineAndArrangement.combine(0, 6, arr.toArray(), tmpArr0);
            for (int i = 0; i < passList.size(); i++) {
                if (getResources().getString(R.string.text_6c1).equals(passList.get(i).getName())) {
                    money = passList.get(i).getMoney();
                }
            }
            if (Tools.notEmpty(money)) {
                try {
                    for (int i = 0; i < tmpArr0.size(); i++) {
                        JSONArray tmpArr_Knd2 = JSONArray.parseArray(tmpArr0.get(i).toString());
                        org.json.JSONArray mMyBetArr_Knd2 = new org.json.JSONArray();
                        JSONObject jb_Knd2 = new JSONObject();
                        for (int j = 0; j < tmpArr_Knd2.size(); j++) {
                            JSONObject jOut_Knd2 = new JSONObject();
                            JSONObject jIn_Knd2 = null;
                            jIn_Knd2 = new JSONObject(tmpArr_Knd2.get(j).toString());
                            jOut_Knd2.put("odds", jIn_Knd2.getString("odds"));
                            jOut_Knd2.put("oddsId", jIn_Knd2.getString("oddsId"));
                            mMyBetArr_Knd2.put(jOut_Knd2);
                        }
                        Log.e("获取当前的投注金额", "获取当前的投注金额" + mMyBetArr_Knd2.toString());
                        jb_Knd2.put("betDetail", mMyBetArr_Knd2);
                        jb_Knd2.put("id", id);
                        jb_Knd2.put("money", BigDecimal.valueOf(Double.valueOf(money)));
                        jb_Knd2.put("playType", getResources().getString(R.string.text_6c1));
                        betListArray.put(jb_Knd2);
                    }

                    Log.e("最后的数据", "最后的数据" + betListArray.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        if (Config.list.size() > 6) {
            String money = "";
            String tmpStr0 = JSON.toJSON(Config.list).toString();
            ArrayList<Object> tmpArr0 = new ArrayList<Object>();
            JSONArray arr = JSONArray.parseArray(tmpStr0);
            CombineAndArrangement.combine(0, 7, arr.toArray(), tmpArr0);
            for (int i = 0; i < passList.size(); i++) {
                if (getResources().getString(R.string.text_7c1).equals(passList.get(i).getName())) {
                    money = passList.get(i).getMoney();
                }
            }
            if (Tools.notEmpty(money)) {
                try {
                    for (int i = 0; i < tmpArr0.size(); i++) {
                        JSONArray tmpArr_Knd2 = JSONArray.parseArray(tmpArr0.get(i).toString());
                        org.json.JSONArray mMyBetArr_Knd2 = new org.json.JSONArray();
                        JSONObject jb_Knd2 = new JSONObject();
                        for (int j = 0; j < tmpArr_Knd2.size(); j++) {
                            JSONObject jOut_Knd2 = new JSONObject();
                            JSONObject jIn_Knd2 = null;
                            jIn_Knd2 = new JSONObject(tmpArr_Knd2.get(j).toString());
                            jOut_Knd2.put("odds", jIn_Knd2.getString("odds"));
                            jOut_Knd2.put("oddsId", jIn_Knd2.getString("oddsId"));
                            mMyBetArr_Knd2.put(jOut_Knd2);
                        }
                        Log.e("获取当前的投注金额", "获取当前的投注金额" + mMyBetArr_Knd2.toString());
                        jb_Knd2.put("betDetail", mMyBetArr_Knd2);
                        jb_Knd2.put("id", id);
                        jb_Knd2.put("money", BigDecimal.valueOf(Double.valueOf(money)));
                        jb_Knd2.put("playType", getResources().getString(R.string.text_7c1));
                        betListArray.put(jb_Knd2);
                    }
                    Log.e("最后的数据", "最后的数据" + betListArray.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        if (Config.list.size() > 7) {
            String money = "";
            String tmpStr0 = JSON.toJSON(Config.list).toString();
            ArrayList<Object> tmpArr0 = new ArrayList<Object>();
            JSONArray arr = JSONArray.parseArray(tmpStr0);
            CombineAndArrangement.combine(0, 8, arr.toArray(), tmpArr0);
            for (int i = 0; i < passList.size(); i++) {
                if (getResources().getString(R.string.text_8c1).equals(passList.get(i).getName())) {
                    money = passList.get(i).getMoney();
                }
            }
            if (Tools.notEmpty(money)) {
                try {
                    for (int i = 0; i < tmpArr0.size(); i++) {
                        JSONArray tmpArr_Knd2 = JSONArray.parseArray(tmpArr0.get(i).toString());
                        org.json.JSONArray mMyBetArr_Knd2 = new org.json.JSONArray();
                        JSONObject jb_Knd2 = new JSONObject();
                        for (int j = 0; j < tmpArr_Knd2.size(); j++) {
                            JSONObject jOut_Knd2 = new JSONObject();
                            JSONObject jIn_Knd2 = null;
                            jIn_Knd2 = new JSONObject(tmpArr_Knd2.get(j).toString());
                            jOut_Knd2.put("odds", jIn_Knd2.getString("odds"));
                            jOut_Knd2.put("oddsId", jIn_Knd2.getString("oddsId"));
                            mMyBetArr_Knd2.put(jOut_Knd2);
                        }
                        Log.e("获取当前的投注金额", "获取当前的投注金额" + mMyBetArr_Knd2.toString());
                        jb_Knd2.put("betDetail", mMyBetArr_Knd2);
                        jb_Knd2.put("id", id);
                        jb_Knd2.put("money", BigDecimal.valueOf(Double.valueOf(money)));
                        jb_Knd2.put("playType", getResources().getString(R.string.text_8c1));
                        betListArray.put(jb_Knd2);
                    }
                    Log.e("最后的数据", "最后的数据" + betListArray.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        // getbetInfo wraps the collected entries and starts the request.
        getbetInfo(CBetActivity.this, betListArray);

    }

    /**
     * Posts one request off the main thread. A blocking loading dialog shows in onPreExecute,
     * doInBackground stores the raw reply in value, and onPostExecute, back on the main thread,
     * reads the reply's code.
     */
    private class BetTask extends AsyncTask {
        private Dialog dialog;
        private String infos;
        private String value;
        private Context context;
        private String opts;

        private BetTask(Context mContext, String opt, String info) {
            opts = opt;
            infos = info;
            context = mContext;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled or closed by outside taps, so the slip cannot be
            // changed while the request runs.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(context)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            try {
                // The request runs on the AsyncTask worker thread. value is read afterwards in
                // onPostExecute, which AsyncTask runs on the main thread once this method returns.
                PostUtils postUtils = new PostUtils();
                // A failed request leaves value empty. onPostExecute then fails to parse it, and
                // its catch dismisses the dialog and shows a network tip.
                value = postUtils.gettask(context, opts, infos);
                Log.e("获取手机验证码", "获取手机验证码" + value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                // Code 0 is success: the shared pick list is emptied, the reply is parsed with
                // Gson, the popup is closed, the stored balance is replaced and the receipt dialog
                // is shown. Code -3 opens the top-up dialog, and any other code shows the server's
                // msg text in a tip dialog.
                if (0 == new JSONObject(value).getInt("code")) {
                    Config.list.clear();
                    Gson gson = new Gson();
                    // Gson maps the whole reply onto PaySucResultBean; setBuyDialog reads its data
                    // section, and the balance comes from its other section.
                    PaySucResultBean paySucResultBean = gson.fromJson(value, PaySucResultBean.class);
                    Toast.makeText(cBetActivity, R.string.text_bet_suc, Toast.LENGTH_LONG).show();
                    dismissAllPopWindow();
                    // AppData's stored balance is replaced from the reply, so later popups and
                    // screens reading AppData show the amount after the bet.
                    AppData.setBalance(paySucResultBean.getOther().getUserBanlce());
                    setBuyDialog(context, paySucResultBean);

                } else if (-3 == new JSONObject(value).getInt("code")) {
                    setNoMoneyDialog();
                } else {
                    AppTools.setTipDialog(context, new JSONObject(value).getString("msg"));
                }
            } catch (Exception e) {
                // A missing or unparseable reply lands here. The loading dialog is dismissed
                // again, any failure of that is ignored, and a fixed network-error tip is shown.
                e.printStackTrace();
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
                AppTools.setTipDialog(context, "网络异常，请稍后重试");
            }
        }
    }

    public void getbetInfo(Context context, org.json.JSONArray betListArray) {
        try {
            // Wraps the entries with the event id, passType 2 and AppTools.getbasicInfo, then
            // posts them to /Api/UserBet through BetTask. A JSON failure here is only printed, and
            // nothing is sent.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("betData", betListArray);
            jsonObject.put("id", id);
            // passType 2 is the value setBuyDialog later shows with the text_pass label.
            jsonObject.put("passType", 2);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(context));
            BetTask betTask = new BetTask(context, "/Api/UserBet", jsonObject.toString());
            betTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setNoMoneyDialog() {

        // Untitled dialog with close and recharge actions, shown when the bet reply has code -3.
        final Dialog dialog = new Dialog(this, R.style.myDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialog_model = LayoutInflater.from(this).inflate(
                R.layout.dialog_no_money, null);
        LinearLayout layout_close = (LinearLayout) dialog_model.findViewById(R.id.layout_close);
        LinearLayout layout_recharge = (LinearLayout) dialog_model.findViewById(R.id.layout_recharge);
        dialog.setContentView(dialog_model);
        dialog.show();
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        layout_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recharge action opens RechargeActivity and leaves this screen alive. When
                // the user returns, onResume rebuilds the popup and rereads the balance from
                // AppData.
                dialog.cancel();
                Intent intent = new Intent();
                intent.setClass(CBetActivity.this, RechargeActivity.class);
                startActivity(intent);
            }
        });


    }

    public void setBuyDialog(Context context, PaySucResultBean paySucResultBean) {
        // Receipt dialog filled from the reply's data: icon through Glide, event name, group
        // count, batch number, date, play type, state, stake and win.
        final Dialog dialog = new Dialog(context, R.style.myDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialog_model = LayoutInflater.from(context).inflate(
                R.layout.dialog_buy_success, null);
        LinearLayout layout_bet_list = (LinearLayout) dialog_model.findViewById(R.id.layout_bet_list);
        LinearLayout layout_cancel = (LinearLayout) dialog_model.findViewById(R.id.layout_cancel);
        ImageView icon_game = (ImageView) dialog_model.findViewById(R.id.icon_game);
        TextView text_game_name = (TextView) dialog_model.findViewById(R.id.text_game_name);
        TextView text_num = (TextView) dialog_model.findViewById(R.id.text_num);
        TextView text_order = (TextView) dialog_model.findViewById(R.id.text_order);
        TextView text_date = (TextView) dialog_model.findViewById(R.id.text_date);
        TextView text_play_type = (TextView) dialog_model.findViewById(R.id.text_play_type);
        TextView text_bet_status = (TextView) dialog_model.findViewById(R.id.text_bet_status);
        // These locals share names with the footer fields and shadow them, so only the dialog's
        // views are set here.
        TextView text_bet_money = (TextView) dialog_model.findViewById(R.id.text_bet_money);
        TextView text_win_money = (TextView) dialog_model.findViewById(R.id.text_win_money);
        Glide.with(context).load(paySucResultBean.getData().getIcon()).into(icon_game);
        text_game_name.setText(paySucResultBean.getData().getEventName());
        text_num.setText(String.valueOf(paySucResultBean.getData().getSumNum()));
        text_order.setText(paySucResultBean.getData().getBatchNumber());
        text_date.setText(paySucResultBean.getData().getDate());

        // passType 1 and 2 each choose a label; any other value leaves the layout's own text.
        if (paySucResultBean.getData().getPassType() == 1) {
            text_play_type.setText(getResources().getString(R.string.text_single));
        } else if (paySucResultBean.getData().getPassType() == 2) {
            text_play_type.setText(getResources().getString(R.string.text_pass));
        }

        // States 1, 2 and 3 set both the label and its colour; any other state keeps the layout's
        // defaults.
        if (paySucResultBean.getData().getState() == 1) {
            text_bet_status.setText(getResources().getString(R.string.text_bet_suc));
            text_bet_status.setTextColor(context.getResources().getColor(R.color.text_bule));

        } else if (paySucResultBean.getData().getState() == 2) {
            text_bet_status.setText(getResources().getString(R.string.text_bet_fail));
            text_bet_status.setTextColor(context.getResources().getColor(R.color.red_tip_color));
        } else if (paySucResultBean.getData().getState() == 3) {
            text_bet_status.setText(getResources().getString(R.string.text_bet_cancle));
            text_bet_status.setTextColor(context.getResources().getColor(R.color.red_tip_color));
        }
        text_bet_money.setText(paySucResultBean.getData().getMoney());
        text_win_money.setText(paySucResultBean.getData().getWinMoney());

        dialog.setContentView(dialog_model);
        // The dialog cannot be cancelled, so only its two actions close it, and both also finish
        // this activity.
        dialog.setCancelable(false);

        WindowManager wm = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 95% of the screen, truncated to an int: 1080 pixels gives 1026.
        lp.width = (int) (dm.widthPixels * 0.95);
        window.setAttributes(lp);
        dialog.show();
        layout_bet_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens UserBetListActivity from the given context, then finishes this activity,
                // since the slip was emptied on success.
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(context, UserBetListActivity.class);
                context.startActivity(intent);
                finish();

            }
        });
        layout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

    }

    /**
     * Asks AppTools whether the last constructed instance is in the foreground; before any
     * instance exists, cBetActivity is null.
     */
    public static boolean isActivivty() {
        return AppTools.isForeground(cBetActivity, CBetActivity.class.getName());
    }

    @Override
    protected void onDestroy() {
        // Only logs; the static popup and cBetActivity keep their references after destruction.
        super.onDestroy();
        Log.e("关闭当前的页面", "关闭当前的页面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Whatever the popup's state, this ends with a newly built popup shown, whose text_money
        // reads AppData's balance. A balance changed on another screen therefore appears on
        // return, and passList is reused, so typed stakes survive.
        try {
            // This writes the balance into the old popup, which the next block replaces anyway.
            if (null != initSelectGamePopupWindow && initSelectGamePopupWindow.isShowing()) {
                Log.e("刷新金额", "刷新金额" + AppData.getBalance());
                text_money.setText(AppData.getBalance());
            }
            if (null != initSelectGamePopupWindow && initSelectGamePopupWindow.isShowing()) {
                dismissPopWindow(initSelectGamePopupWindow);
                initSelectGamePopupWindow = initSelectGamePopupWindow();
                showPopWindow(getWindow().getDecorView());
            } else {
                initSelectGamePopupWindow = initSelectGamePopupWindow();
                showPopWindow(getWindow().getDecorView());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUi(ChangeInfoBean changeInfoBean) {
        Log.e("串关界面", "串关界面的赔率变化了");
        // Applies an odds update to the picks. Every change mark is reset first. Each odds entry
        // nested under data, gameData, inData, datas and data is then matched by oddsId against
        // every pick, and a pick whose odds text differs takes the new odds and the mark "1".
        isOddChange = false;
        try {
            //重置赔率变化标记
            for (int i = 0; i < Config.list.size(); i++) {
                Config.list.get(i).setIsChangeOdd("0");
            }
            //检查当前的串关值中是否有包含当前变换的玩法
            for (int k = 0; k < changeInfoBean.getData().size(); k++) {
                // Every odds entry in the update is compared with every pick; picks with no
                // matching oddsId keep their odds and the cleared mark.
                for (int i = 0; i < changeInfoBean.getData().get(k).getGameData().getInData().getDatas().size(); i++) {
                    for (int j = 0; j < changeInfoBean.getData().get(k).getGameData().getInData().getDatas().get(i).getData().size(); j++) {
                        for (int n = 0; n < changeInfoBean.getData().get(k).getGameData().getInData().getDatas().get(i).getData().get(j).getOdds().size(); n++) {
                            for (int l = 0; l < Config.list.size(); l++) {
                                if (changeInfoBean.getData().get(k).getGameData().getInData().getDatas().get(i).getData().get(j).getOdds().get(n).getOddsId().equals(Config.list.get(l).getOddsId())) {
                                    // The comparison is on strings, so "2.0" against "2.00" counts
                                    // as a change and turns the button into the accept-odds state.
                                    if (!changeInfoBean.getData().get(k).getGameData().getInData().getDatas().get(i).getData().get(j).getOdds().get(n).getOdds().equals(Config.list.get(l).getOdds())) {
                                        isOddChange = true;
                                        Config.list.get(l).setOdds(changeInfoBean.getData().get(k).getGameData().getInData().getDatas().get(i).getData().get(j).getOdds().get(n).getOdds());
                                        Config.list.get(l).setIsChangeOdd("1");
                                    }
                                }
                            }
                        }

                    }
                }
            }
            // Only the top list and the button are refreshed. cList, passList and the win amounts
            // keep the old odds until the user accepts through allowChangeOdds.
            initAdapter();
            setBtnUi();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void setBtnUi() {
        // The label written here is what the layout_bet click compares against to choose between
        // accepting new odds and placing the bet.
        if (isOddChange) {
            layout_bet.setBackground(getResources().getDrawable(R.drawable.background_bet_btn_red));
            text_bet_btn.setText(getResources().getString(R.string.text_recevie_odds));
        } else {
            layout_bet.setBackground(getResources().getDrawable(R.drawable.background_bet_btn_cg));
            text_bet_btn.setText(getResources().getString(R.string.text_query_bet));
        }
    }

    public void allowChangeOdds() {
        // Clears the change marks and rebuilds the groups and rows from the updated odds in
        // Config.list.
        try {
            //重置赔率变化标记
            for (int i = 0; i < Config.list.size(); i++) {
                Config.list.get(i).setIsChangeOdd("0");
            }
            initAdapter();
            // InitChuan and initPassInfo create new beans, so stakes typed earlier are dropped,
            // and setMoney then shows totals for the empty rows.
            InitChuan();
            initPassInfo();
            setMoney();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
