/*
 * Loads the user's bet orders from "/Api/GetUserBetOrder" and shows them in a non-scrolling list
 * inside a SmartRefreshLayout, with empty_view standing in when nothing comes back. The first
 * onCreateView binds the views, builds the adapter, registers the pull-to-refresh listener and
 * issues the first request, and each pull issues another. Each request is a new GetUserBetTask. It
 * shows a blocking loading dialog, then stores the raw response in gamelist off the main thread.
 * Back on the main thread, it parses the response with Gson into SumOrderBean and closes the
 * dialog.
 */
package com.elvador.qldj.newbet.fragement;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.newbet.adapter.UserBetListDateAdapter;
import com.elvador.qldj.newbet.bean.SumOrderBean;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.net.PostUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

public class NoSettlementFragement extends Fragment {

    private View view;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private UserBetListDateAdapter userBetListDateAdapter;
    private String gamelist;
    /**
     * Created and shown in onPreExecute, then cancelled in onPostExecute of the same task.
     */
    LoadingDailog dialog;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached, so binding, setup and the first request run only once per fragment
        // instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_settlement, container, false);
            ButterKnife.bind(this, view);
            initAdapter();
            init();
        }
        return view;
    }

    private void init() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getUserBetList();
                // finishRefresh runs right after the task is started, not when it completes, so
                // the refresh indicator closes while the loading dialog takes over.
                refreshLayout.finishRefresh();
            }
        });
        getUserBetList();
    }

    private void initAdapter() {
        userBetListDateAdapter = new UserBetListDateAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                // the list itself never scrolls vertically
                return false;
            }
        };
        lr1.setLayoutManager(layoutManager);
        lr1.setAdapter(new LRecyclerViewAdapter(userBetListDateAdapter));
        // Nested scrolling is off as well, so lr1 takes no vertical drags either through its
        // layout manager or through the nested-scroll chain.
        lr1.setNestedScrollingEnabled(false);
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);

    }

    private void getUserBetList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 1);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            GetUserBetTask task = new GetUserBetTask("/Api/GetUserBetOrder", jsonObject.toString());
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class GetUserBetTask extends AsyncTask {
        private String msg;
        private boolean load;
        private String opts;
        private String infos;

        private GetUserBetTask(String opt, String info) {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Neither back nor an outside tap can dismiss the dialog, so it stays until
            // onPostExecute cancels it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getContext())
                    .setMessage(getContext().getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                gamelist = postUtils.gettask(getContext(), opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return gamelist;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                JSONObject jsonObject = new JSONObject(gamelist);
                // A code other than 0 leaves the list and empty_view as they were but still closes
                // the dialog.
                int code = jsonObject.getInt("code");
                if (code == 0) {
                    Gson gson = new Gson();
                    SumOrderBean sumOrderBean = gson.fromJson(gamelist, SumOrderBean.class);
                    if (sumOrderBean.getData().size() != 0) {
                        lr1.setVisibility(View.VISIBLE);
                        userBetListDateAdapter.setItem(sumOrderBean.getData());
                        empty_view.setVisibility(View.GONE);
                    } else {
                        lr1.setVisibility(View.GONE);
                        userBetListDateAdapter.setNull();
                        empty_view.setVisibility(View.VISIBLE);
                    }
                }
                // The dialog is cancelled both on the normal path and in the catch, so a malformed
                // response does not leave the screen blocked.
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
                dialog.cancel();
            }
        }
    }

}
