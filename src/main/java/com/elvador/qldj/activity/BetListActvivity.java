/*
 * Shows the user's bets in two lists, one for unsettled bets in lr1 and one for settled bets in
 * lr2, each fed by its own BettingAapter. Pages are fetched with an AsyncTask that posts a JSON
 * body, shows a blocking loading dialog, and in onPostExecute parses the reply with Gson into
 * BetListBean. Pull-to-refresh on refreshLayout reloads page 1 and replaces both lists. Load-more
 * fetches the next page and appends only to the settled list. The page counter i and the raw reply
 * in value are fields shared by the listeners and every task.
 */
package com.elvador.qldj.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.adapter.BettingAapter;
import com.elvador.qldj.bean.BetListBean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.net.PostUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

public class BetListActvivity extends Activity {

    /**
     * Last page asked for by load-more; set to 1 on refresh and decremented again when a load-more
     * fails.
     */
    private  int i = 1;
    private BettingAapter bettingAapter;
    private BettingAapter bettingAapters;
    /**
     * Toggle state for each list header: 1 means the list is shown and 2 means it is hidden. Both
     * start at 1.
     */
    private  int top = 1;
    private  int bottom = 1;
    /**
     * Raw reply from the most recent request; doInBackground writes it and onPostExecute reads it,
     * instead of using the task's return value.
     */
    private String value;
    /**
     * Dialog of the latest task; each task's onPreExecute replaces it.
     */
    LoadingDailog dialog;

    @BindView(R.id.layout_bet_top)
    LinearLayout layout_bet_top;
    @BindView(R.id.layout_bet_bottom)
    LinearLayout layout_bet_bottom;
    @BindView(R.id.icon_bet_top)
    ImageView icon_bet_top;
    @BindView(R.id.icon_bet_bottom)
    ImageView icon_bet_bottom;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.lr2)
    LRecyclerView lr2;
    @BindView(R.id.layout_btn_back)
    LinearLayout layout_btn_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bet_list);
        ButterKnife.bind(this);

        // bettingAapter feeds lr1 with unsettled bets and bettingAapters feeds lr2 with settled
        // bets; both must exist before the first reply reaches onPostExecute.
        bettingAapter = new BettingAapter(this);
        bettingAapters = new BettingAapter(this);
        setLister();


        // The first load asks for page 1 with 10 rows, in refresh mode, so both lists are filled.
        getUserBetInfoList(1, 10, true);

    }

    /**
     * Runs from every onPostExecute, so each reply wraps the same two adapters in new
     * LRecyclerViewAdapter instances. Pull-refresh and load-more stay off on both lists because
     * paging is driven by the outer refreshLayout.
     */
    private void initAdapter() {
        lr1.setLayoutManager(new LinearLayoutManager(this));
        lr1.setAdapter(new LRecyclerViewAdapter(bettingAapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(false);

        lr2.setLayoutManager(new LinearLayoutManager(this));
        lr2.setAdapter(new LRecyclerViewAdapter(bettingAapters));
        lr2.setPullRefreshEnabled(false);
        lr2.setLoadMoreEnabled(false);
        lr2.setNestedScrollingEnabled(false);
    }


    private void setLister() {
        layout_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layout_bet_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on top=1 hides lr1, shows icon_top and sets top to 2; a second tap
                // reverses this. The bottom header below works the same way on lr2.
                if (top == 1) {
                    icon_bet_top.setImageResource(R.drawable.icon_top);
                    top = 2;
                    lr1.setVisibility(View.GONE);
                } else if (top == 2) {
                    icon_bet_top.setImageResource(R.drawable.icon_bottom);
                    top = 1;
                    lr1.setVisibility(View.VISIBLE);
                }
            }
        });

        layout_bet_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottom == 1) {
                    icon_bet_bottom.setImageResource(R.drawable.icon_top);
                    bottom = 2;
                    lr2.setVisibility(View.GONE);
                } else if (bottom == 2) {
                    icon_bet_bottom.setImageResource(R.drawable.icon_bottom);
                    bottom = 1;
                    lr2.setVisibility(View.VISIBLE);
                }
            }
        });

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets paging so that a later load-more continues from page 2. finishRefresh
                // runs right away, not when the reply arrives.
                i = 1;
                getUserBetInfoList(1, 10, true);
                refreshlayout.finishRefresh();
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: after a refresh, i is 1; load-more makes it 2 and asks for page 2 in
                // append mode. If that reply fails, i drops back to 1 so the next attempt asks for
                // page 2 again.
                i++;
                getUserBetInfoList(i, 10, false);
                refreshlayout.finishLoadMore();
            }
        });
    }

    /**
     * 获取投注列表
     */

    public void getUserBetInfoList(int pageNum, int pageSize, boolean isRefresh) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(BetListActvivity.this));
            GetUserBetInfoListTask task = new GetUserBetInfoListTask("/Api/GetUserBettingList", jsonObject.toString(), isRefresh);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * opts is the API path, infos is the JSON body, and load is the isRefresh flag passed to
     * getUserBetInfoList.
     */
    private class GetUserBetInfoListTask extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        private boolean load;

        private GetUserBetInfoListTask(String opt, String info, boolean isRefresh) {
            this.opts = opt;
            this.infos = info;
            this.load = isRefresh;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog cannot be cancelled by back or an outside touch, so it stays up until
            // onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(BetListActvivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            BetListActvivity.this.dialog = loadBuilder.create();
            BetListActvivity.this.dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {

            try {
                PostUtils postUtils = new PostUtils();
                // The reply goes into the shared value field; if gettask throws, value keeps
                // whatever an earlier request left there.
                value = postUtils.gettask(BetListActvivity.this, opts, infos);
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
            initAdapter();
            try {
                BetListActvivity.this.dialog.dismiss();
                // A code of 0 counts as success; any other code falls to the else branch without
                // touching the lists.
                int code = new JSONObject(value).getInt("code");
                if (code == 0) {
                    Gson gson = new Gson();
                    BetListBean betListBean = gson.fromJson(value, BetListBean.class);

                    // Refresh replaces both lists from one reply, while load-more appends only
                    // settled bets, so the unsettled list always reflects the last refresh.
                    if (load) {
                        bettingAapter.setItem(betListBean.getData().getUnliquidated());
                        bettingAapters.setItem(betListBean.getData().getLiquidated());
                    } else {
                        bettingAapters.setMoreItem(betListBean.getData().getLiquidated());
                    }
                } else {
                    code = new JSONObject(value).getInt("code");
                    // For a failed load-more the page counter is rolled back, so the same page is
                    // requested next time.
                    if (!load) {
                        i--;
                    }
                }
            } catch (Exception e) {
                // Any exception from dismissing, parsing or binding also rolls back a load-more
                // page. The dialog is then dismissed again inside its own guard, so a second
                // failure there is ignored.
                e.printStackTrace();
                if (!load) {
                    i--;
                }
                try {
                    BetListActvivity.this.dialog.dismiss();
                } catch (Exception ignored) {
                }
            }

        }
    }

}
