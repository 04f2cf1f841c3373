/*
 * Shows a gift shop screen: a row of three tabs that each swap a fragment into the frame
 * container, a three-column grid of gifts, and a link to the exchange record. onCreate binds
 * views, then init selects tab 0 and starts one background request for the first page of gifts.
 * The JSON reply is parsed with Gson and handed to the grid's adapter. The request task shares the
 * value and dialog fields with the activity, so the reply reaches onPostExecute through value, not
 * through the task's return. The static text_tz lets setText_tz be called without an instance once
 * this screen has been created.
 */
package com.elvador.qldj.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.adapter.GiftAdapter;
import com.elvador.qldj.bean.GiftBean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.fragement.FindInfoFragement;
import com.elvador.qldj.fragement.SelectInfoFragement;
import com.elvador.qldj.fragement.SelectMatchFragement;
import com.elvador.qldj.net.PostUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 礼品商城
 */
public class ShopActivity extends FragmentActivity {

    @BindView(R.id.layout_jmlp)
    RelativeLayout layout_jmlp;
    @BindView(R.id.layout_dota2)
    RelativeLayout layout_dota2;
    @BindView(R.id.layout_csgo)
    RelativeLayout layout_csgo;
    @BindView(R.id.text_jmlp)
    TextView text_jmlp;
    @BindView(R.id.text_dota2)
    TextView text_dota2;
    @BindView(R.id.text_csgo)
    TextView text_csgo;
    @BindView(R.id.icon_jmlp_left)
    ImageView icon_jmlp_left;
    @BindView(R.id.icon_dota2_left)
    ImageView icon_dota2_left;
    @BindView(R.id.icon_cs_left)
    ImageView icon_cs_left;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.btn_back_layout)
    RelativeLayout btn_back_layout;
    @BindView(R.id.layout_list)
    LinearLayout layout_list;
    /**
     * Both fields are reassigned on every tab switch; transaction only ever holds the latest
     * transaction, which has already been committed.
     */
    FragmentManager fm;
    /**
     * These stay null until onTabFragmentSelected finds them by tag or creates them on first use.
     */
    private SelectInfoFragement selectInfoFragement;//资讯
    private SelectMatchFragement selectMatchFragement;//赛程
    private FindInfoFragement findInfoFragement;//发现
    private List<Fragment> fragments;
    FragmentTransaction transaction;
    /**
     * Static so setText_tz can run without an instance; it stays null until initView runs, and
     * calling setText_tz before then throws NullPointerException.
     */
    private static TextView text_tz;

    private GiftAdapter giftAdapter;

    /**
     * Holds the loading dialog of the latest request; each new task replaces it, so only the
     * newest dialog can be dismissed through this field.
     */
    LoadingDailog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        // Fills the @BindView fields and hooks up the @OnClick handler; init and setLister read
        // those fields, so binding has to come first.
        ButterKnife.bind(this);

        // Created before init because initView wraps it for the grid, and the request's result is
        // delivered into it.
        giftAdapter = new GiftAdapter(this);

        init();
        setLister();
    }

    private void init() {
        fragments = new ArrayList<>();

        fragments.add(new SelectInfoFragement());
        fragments.add(new SelectInfoFragement());
        fragments.add(new SelectInfoFragement());

        // Tab 0 is selected on first open; showTabCheck both commits the fragment change and
        // restyles the tabs.
        showTabCheck(0);

        initView();
    }

    private void initView() {

        text_tz = (TextView) findViewById(R.id.text_tz);
        setText_tz();

        lr1.setLayoutManager(new GridLayoutManager(this, 3));
        LRecyclerViewAdapter gAdapter = new LRecyclerViewAdapter(giftAdapter);
        lr1.setAdapter(gAdapter);
        lr1.setNestedScrollingEnabled(false);
        // With pull refresh and load more turned off, the grid only receives the single request
        // below: page 1 with a requested size of 10, passed to setItem because load is true.
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);

        initGiftInfo(1, 10, true);

    }

    /**
     * Renders Config.tz_info through String.valueOf, so the badge accepts whatever type that value
     * has.
     */
    public static void setText_tz() {
        text_tz.setText(String.valueOf(Config.tz_info));
    }

    private void setLister() {
        btn_back_layout.setOnClickListener(new View.OnClickListener() {//返回键
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layout_list.setOnClickListener(new View.OnClickListener() {//兑换记录
            @Override
            public void onClick(View v) {
                // Without a login the tap opens LoginActivity instead of the exchange record.
                if (!AppTools.isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(ShopActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(ShopActivity.this, GiftExchangeListActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Reached through the debounced listeners set in ShopActivity_ViewBinding; maps each tab view
     * to index 0, 1 or 2 for showTabCheck, and any other id does nothing.
     */
    @OnClick({R.id.layout_jmlp, R.id.layout_dota2, R.id.layout_csgo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_jmlp:
                showTabCheck(0);
                break;
            case R.id.layout_dota2:
                showTabCheck(1);
                break;
            case R.id.layout_csgo:
                showTabCheck(2);
                break;
        }
    }

    /**
     * Switches the fragment first, then restyles the tabs. The chosen tab gets the click
     * background and its left icon; the other two get bg_color and lose their icons. An id outside
     * 0 to 2 still runs onTabFragmentSelected but leaves the tab styles unchanged.
     */
    private void showTabCheck(int id) {
        onTabFragmentSelected(id);
        switch (id) {
            case 0:
                layout_jmlp.setBackgroundColor(getResources().getColor(R.color.click));
                layout_csgo.setBackgroundColor(getResources().getColor(R.color.bg_color));
                layout_dota2.setBackgroundColor(getResources().getColor(R.color.bg_color));

                text_jmlp.setTextColor(getResources().getColor(R.color.adapter_info_bg));
                text_dota2.setTextColor(getResources().getColor(R.color.unselect_match_text));
                text_csgo.setTextColor(getResources().getColor(R.color.unselect_match_text));

                icon_jmlp_left.setVisibility(View.VISIBLE);
                icon_dota2_left.setVisibility(View.GONE);
                icon_cs_left.setVisibility(View.GONE);
                break;
            case 1:
                layout_jmlp.setBackgroundColor(getResources().getColor(R.color.bg_color));
                layout_csgo.setBackgroundColor(getResources().getColor(R.color.bg_color));
                layout_dota2.setBackgroundColor(getResources().getColor(R.color.click));

                text_jmlp.setTextColor(getResources().getColor(R.color.adapter_info_bg));
                text_dota2.setTextColor(getResources().getColor(R.color.unselect_match_text));
                text_csgo.setTextColor(getResources().getColor(R.color.unselect_match_text));

                icon_jmlp_left.setVisibility(View.GONE);
                icon_dota2_left.setVisibility(View.VISIBLE);
                icon_cs_left.setVisibility(View.GONE);
                break;
            case 2:
                layout_jmlp.setBackgroundColor(getResources().getColor(R.color.bg_color));
                layout_csgo.setBackgroundColor(getResources().getColor(R.color.click));
                layout_dota2.setBackgroundColor(getResources().getColor(R.color.bg_color));

                text_jmlp.setTextColor(getResources().getColor(R.color.adapter_info_bg));
                text_dota2.setTextColor(getResources().getColor(R.color.unselect_match_text));
                text_csgo.setTextColor(getResources().getColor(R.color.unselect_match_text));

                icon_jmlp_left.setVisibility(View.GONE);
                icon_dota2_left.setVisibility(View.GONE);
                icon_cs_left.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds one transaction per call: it hides every fragment created so far, then shows the one
     * for idx, or creates and adds it under its tag on first use. Example: after tab 0 has added
     * tab_info, a call with 1 finds no tab_match, hides the info fragment, and adds a new
     * SelectMatchFragement to R.id.frame.
     */
    public void onTabFragmentSelected(int idx) {
        fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();
        // Looking up by tag first recovers fragments the manager restored after the activity was
        // recreated, so they are shown again instead of being added a second time on top.
        if (selectInfoFragement == null)
            selectInfoFragement = (SelectInfoFragement) fm.findFragmentByTag("tab_info");
        if (selectMatchFragement == null)
            selectMatchFragement = (SelectMatchFragement) fm.findFragmentByTag("tab_match");
        if (findInfoFragement == null)
            findInfoFragement = (FindInfoFragement) fm.findFragmentByTag("tab_find");
        switch (idx) {
            case 0:
                hideFragment(transaction);
                if (selectInfoFragement == null) {
                    selectInfoFragement = new SelectInfoFragement();
                    transaction.add(R.id.frame, selectInfoFragement, "tab_info");
                } else {
                    transaction.show(selectInfoFragement);
                }
                Log.e("MyMainActivity", "  SelectGameFragment 显示");

                break;
            case 1:
                hideFragment(transaction);
                if (selectMatchFragement == null) {
                    selectMatchFragement = new SelectMatchFragement();
                    transaction.add(R.id.frame, selectMatchFragement, "tab_match");
                } else {
                    transaction.show(selectMatchFragement);
                }
                Log.e("MyMainActivity", "  SpeedListFragement 显示");
                break;

            // Index 2 uses the same tab_info fragment as index 0, so both tabs display one shared
            // instance.
            case 2:
                hideFragment(transaction);
                if (selectInfoFragement == null) {
                    selectInfoFragement = new SelectInfoFragement();
                    transaction.add(R.id.frame, selectInfoFragement, "tab_info");
                } else {
                    transaction.show(selectInfoFragement);
                }
                break;

            // Index 3 is the only path that creates the tab_find fragment; an idx with no case
            // commits an empty transaction.
            case 3:
                hideFragment(transaction);
                if (findInfoFragement == null) {
                    findInfoFragement = new FindInfoFragement();
                    transaction.add(R.id.frame, findInfoFragement, "tab_find");
                } else {
                    transaction.show(findInfoFragement);
                }
                Log.e("MyMainActivity", "  MineFragment 显示");
                break;
        }

        // Commits even after the activity state has been saved, accepting that this change may be
        // lost on restore instead of throwing IllegalStateException.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides only fragments that already exist; the caller then shows or adds the chosen one in the
     * same transaction, so the swap lands in a single commit.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (selectInfoFragement != null)
            transaction.hide(selectInfoFragement);
        if (selectMatchFragement != null)
            transaction.hide(selectMatchFragement);
        if (findInfoFragement != null)
            transaction.hide(findInfoFragement);
    }

    /**
     * Written on the background thread by doInBackground and read on the main thread by
     * onPostExecute. A failed request leaves whatever an earlier request stored here, or null.
     */
    private String value;

    /**
     * Packs page number, page size and the shared basic info into a JSON body and starts a task
     * that posts it to /Api/GetShopGoods. load is carried along so onPostExecute can pick setItem
     * or setMoreItem. If building the body throws, the error is only printed, and no task or
     * dialog starts.
     */
    public void initGiftInfo(int num, int size, boolean load) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageNum", num);
            jsonObject.put("pageSize", size);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            initGiftInfo task = new initGiftInfo("/Api/GetShopGoods", jsonObject.toString(), load);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取商城礼品数据
     */
    private class initGiftInfo extends AsyncTask {
        /**
         * opts is the request path and infos the serialized JSON body passed to PostUtils.gettask.
         */
        private String opts;
        private String infos;
        private boolean load;

        private initGiftInfo(String opt, String info, boolean boo) {
            this.opts = opt;
            this.infos = info;
            load = boo;
        }

        /**
         * Runs on the main thread before the request and shows a dialog that neither back nor an
         * outside touch can cancel, so it stays until onPostExecute dismisses it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(ShopActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();

                value = postUtils.gettask(ShopActivity.this, opts, infos);

                Log.e("获取赛程数据", "获取赛程数据" + value);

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
                // Dismissed before parsing so the dialog closes whether or not the reply is valid.
                dialog.dismiss();

                // Only code 0 counts as success. A reply like {"code":0,...} is mapped by Gson
                // onto GiftBean, and its data goes to the adapter; any other code leaves the grid
                // as it was.
                int code = new JSONObject(value).getInt("code");

                if (code == 0) {

                    Gson gson = new Gson();

                    GiftBean giftBean = gson.fromJson(value, GiftBean.class);
                    if (load) {
                        giftAdapter.setItem(giftBean.getData());
                    } else {
                        giftAdapter.setMoreItem(giftBean.getData());
                    }
                } else {

                    code = new JSONObject(value).getInt("code");

                }
            } catch (Exception e) {
                // A null or unparsable reply, or a missing code field, lands here; the dismiss is
                // repeated because the first one, at the top of the try, may have been the call
                // that failed.
                e.printStackTrace();
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                    // The dialog's window may already be gone, for example after a rotation.
                }
            }
        }
    }
}
