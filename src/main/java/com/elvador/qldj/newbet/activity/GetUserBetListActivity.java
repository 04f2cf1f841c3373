/*
 * Shows the bet entries for the id passed in the starting intent. The id is posted with the shared
 * basic info to /Api/GetUserBetList on a background task, and the reply fills a recycler list.
 * onCreate binds the views and then runs init, so the adapter exists before getUserBetList starts
 * the task. The task writes the raw reply into the activity field gamelist and the modal loading
 * dialog into dialog, and onPostExecute reads both back.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.adapter.BetPassSucAdapter;
import com.elvador.qldj.newbet.bean.BetResultBean;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.net.PostUtils;

import org.json.JSONObject;

/**
 * 用户投注列表
 */


public class GetUserBetListActivity extends Activity {

    @BindView(R.id.layout_back)
    LinearLayout layout_back;//返回键
    @BindView(R.id.lr1)
    LRecyclerView lr1;

    /**
     * Wrapped by an LRecyclerViewAdapter in initAdapter and filled through setItem only when a
     * reply with code 0 arrives.
     */
    private BetPassSucAdapter betPassSucAdapter;
    private String id;
    /**
     * Raw JSON reply from the request. It stays null if the request throws, which makes parsing in
     * onPostExecute fail.
     */
    private String gamelist;
    /**
     * Created and shown in onPreExecute, then cancelled in onPostExecute on both the success path
     * and the exception path.
     */
    LoadingDailog dialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_user_bet_list);
        // Binding must come before init and setLister, because both use lr1 and layout_back.
        ButterKnife.bind(this);
        init();
        setLister();
        getUserBetList();
    }

    public void init() {
        StatusBarUtil.setTransparentBlack(this);
        Intent intent = getIntent();
        // May be null when the extra is missing. Integer.valueOf then throws in getUserBetList,
        // the catch swallows it, and no request or loading dialog follows.
        id = intent.getStringExtra("id");
        initAdapter();
    }

    private void initAdapter() {
        betPassSucAdapter = new BetPassSucAdapter(this);
        lr1.setLayoutManager(new LinearLayoutManager(this));
        lr1.setAdapter(new LRecyclerViewAdapter(betPassSucAdapter));
        // The list loads once only: there is no pull-to-refresh and no paging.
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(true);
    }

    public void setLister() {

        //返回键
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void getUserBetList() {
        try {
            JSONObject object = new JSONObject();
            // The id is sent as a JSON number, for example "42" becomes 42. A non-numeric id
            // throws here and the request is skipped.
            object.put("id", Integer.valueOf(id));
            object.put("basicInfo", AppTools.getbasicInfo(this));
            GetUserBetTask getUserBetTask = new GetUserBetTask("/Api/GetUserBetList", object.toString());
            getUserBetTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raw AsyncTask where opts is the API path and infos is the JSON request body.
     */
    private class GetUserBetTask extends AsyncTask {

        private String opts;
        private String infos;
        private String msg;
        private boolean load;

        private GetUserBetTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is not cancelable by the back key or by outside taps, so it stays up
            // until onPostExecute cancels it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(GetUserBetListActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                // Runs off the main thread. The result is stored in the shared field, which
                // onPostExecute reads instead of its parameter.
                gamelist = postUtils.gettask(GetUserBetListActivity.this, opts, infos);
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
                // A null or non-JSON reply throws here, and the catch below still cancels the
                // dialog.
                JSONObject jsonObject = new JSONObject(gamelist);
                // Only code 0 fills the list. Any other code leaves the list unchanged, but the
                // dialog still closes.
                if (jsonObject.getInt("code") == 0) {
                    Gson gson = new Gson();
                    BetResultBean betResultBean = gson.fromJson(gamelist, BetResultBean.class);
                    betPassSucAdapter.setItem(betResultBean.getData());
                }
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
                dialog.cancel();
            }
        }

    }
}
