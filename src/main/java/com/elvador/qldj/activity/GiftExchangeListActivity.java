/*
 * Shows a paged history list fetched from "/Api/GetUserTransactionRecord", ten entries per page.
 * Each request runs in an AsyncTask. The task shows a non-cancelable loading dialog and posts the
 * JSON body through PostUtils on a background thread into the field value. It then parses value on
 * the main thread with Gson into ExchangeBean. With load set to true the adapter's items are
 * replaced, which happens on the first load and on refresh; with false the page is appended, which
 * happens on load-more. The page counter i is shared by the listeners and the tasks: refresh sets
 * it to 1, load-more raises it before sending, and a failed append lowers it again.
 */
package com.elvador.qldj.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.adapter.ExchangeListAdapter;
import com.elvador.qldj.bean.ExchangeBean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.net.PostUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

public class GiftExchangeListActivity extends Activity {

    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.layout_btn_back)
    LinearLayout layout_btn_back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ExchangeListAdapter exchangeListAdapter;
    // 当前页码，首次加载的是第 1 页
    private int i = 1;
    /**
     * Raw response text, written by doInBackground and read by onPostExecute; one field is shared
     * by every task of this activity rather than held per task.
     */
    private String value;
    /**
     * Created anew in each task's onPreExecute; the field keeps the latest one, which
     * onPostExecute dismisses.
     */
    LoadingDailog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_exchange_list);
        ButterKnife.bind(this);
        exchangeListAdapter = new ExchangeListAdapter(this);
        init();
    }

    private void init() {
        InitAdapter();
        // First page with load set to true, so the response replaces the adapter's items.
        GetUserRechargeConvertList(1, 10, true);
        setLister();
    }

    private void setLister() {
        layout_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 with load set to true, so the reply replaces the list instead of
                // appending to it.
                i = 1;
                GetUserRechargeConvertList(i, 10, true);
                // Called right after the task starts, so the pull gesture ends before the reply
                // arrives; the loading dialog shows the progress meanwhile.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request. After a refresh, two load-mores ask for
                // pages 2 and 3. The count steps back when the page is not added.
                i++;
                GetUserRechargeConvertList(i, 10, false);
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Called once from init; each response then changes only the items of exchangeListAdapter.
     */
    private void InitAdapter() {
        lr1.setLayoutManager(new LinearLayoutManager(GiftExchangeListActivity.this));
        lr1.setAdapter(new LRecyclerViewAdapter(exchangeListAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(false);
    }

    /**
     * 兑换历史
     */
    public void GetUserRechargeConvertList(int pageNum, int pageSize, boolean load) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("type", 3);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(GiftExchangeListActivity.this));
            // The load flag travels with the task so onPostExecute can choose between replacing
            // the items and appending them.
            GetUserRechargeConvertListTask task = new GetUserRechargeConvertListTask("/Api/GetUserTransactionRecord", jsonObject.toString(), load);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 兑换历史
     */
    private class GetUserRechargeConvertListTask extends AsyncTask {
        /**
         * opts is the endpoint path and infos the JSON body passed to PostUtils.gettask.
         */
        private String opts;
        private String msg;
        private String infos;
        private boolean load;

        private GetUserRechargeConvertListTask(String opt, String info, boolean load) {
            this.opts = opt;
            this.infos = info;
            this.load = load;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(GiftExchangeListActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // Runs off the main thread. If gettask throws, value keeps what an earlier task
                // stored, or null if no task has stored anything yet.
                value = postUtils.gettask(GiftExchangeListActivity.this, opts, infos);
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
                dialog.dismiss();
                // Parses the shared field rather than the parameter o.
                JSONObject obj = new JSONObject(value);
                int code = obj.getInt("code");
                if (code == 0) {
                    Gson gson = new Gson();
                    ExchangeBean userCounvertBean = gson.fromJson(value, ExchangeBean.class);
                    // Example: after a refresh, a load-more with i = 2 appends page 2 through
                    // setMoreItem, while a refresh replaces everything through setItem.
                    if (load) {
                        exchangeListAdapter.setItem(userCounvertBean.getData());
                    } else {
                        exchangeListAdapter.setMoreItem(userCounvertBean.getData());
                    }

                } else {
                    int err = obj.getInt("code");
                    // Only an append rolls back. For example, i goes from 1 to 2, the server
                    // returns a non-zero code, i drops back to 1, and the next load-more asks for
                    // page 2 again.
                    if (!load) {
                        i--;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A parse failure or a missing field is handled like a non-zero code: the page
                // counter rolls back for appends.
                if (!load) {
                    i--;
                }
                // The dismiss is repeated in its own try, so a failure of the first dismiss, or of
                // this one, does not leave this handler.
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }

        }
    }

}
