/*
 * Shows the detail rows of one bet record. onCreate reads an "id" string extra, binds the views
 * and sets up a list that does not refresh. It then posts the id and basic info to
 * "/Api/GetUserBetInfo" on a background task. The raw response is stored in the activity's value
 * field, which onPostExecute parses on the main thread: a code of 0 fills the adapter, otherwise a
 * tip dialog shows the server's msg or a network-error message.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.adapter.BetListInfoadapter;
import com.elvador.qldj.newbet.bean.BetInfoListBean;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.net.PostUtils;

import org.json.JSONObject;

public class BetListInfoActivity extends Activity {
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    private BetListInfoadapter betListInfoadapter;
    private String value;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bet_list_info);
        // Binding must follow setContentView so layout_back and lr1 are found in the inflated
        // layout, because init and setLister use them right away.
        ButterKnife.bind(this);
        // The extra must be a numeric string; a missing or non-numeric value makes Integer.valueOf
        // throw, so init never runs.
        id = Integer.valueOf(getIntent().getStringExtra("id"));
        init();
        setLister();
    }

    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @BindView(R.id.lr1)
    LRecyclerView lr1;

    private void init() {
        StatusBarUtil.setTransparentBlack(this);
        // The adapter is created before the request starts, so it exists when onPostExecute calls
        // setItem.
        initAdapter();
        GetUserBetListData();
    }

    private void initAdapter() {
        betListInfoadapter = new BetListInfoadapter(this);
        lr1.setLayoutManager(new LinearLayoutManager(this));
        // lr1 takes the LRecyclerViewAdapter wrapper, but the rows themselves come from
        // betListInfoadapter.
        lr1.setAdapter(new LRecyclerViewAdapter(betListInfoadapter));
        lr1.setNestedScrollingEnabled(true);
        // With pull-refresh and load-more both off, the list is filled only by the single request
        // made in init.
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
    }


    private void GetUserBetListData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);

            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));

            // The body looks like {"id":5,"basicInfo":...}; if building it throws, the error is
            // only printed and no request or dialog follows.
            GetUserDataTask getUserDataTask = new GetUserDataTask("/Api/GetUserBetInfo", jsonObject.toString());
            getUserDataTask.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private class GetUserDataTask extends AsyncTask {
        private String opts;
        private String infos;

        private GetUserDataTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] params) {

            try {
                PostUtils post = new PostUtils();
                // value is written here on the worker thread and read in onPostExecute; if gettask
                // throws, value keeps its previous content, which is null on the first run.
                value = post.gettask(BetListInfoActivity.this, opts, infos);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // A null or empty response is treated as a network failure.
                if (value == null || value.isEmpty()) {
                    AppTools.setTipDialog(BetListInfoActivity.this, "网络异常，请稍后重试");
                    return;
                }
                JSONObject jsonObject = new JSONObject(value);
                // If the code key is missing, getInt throws, and the catch below prints the error
                // without showing a dialog.
                if (jsonObject.getInt("code") == 0) {
                    Gson gson = new Gson();
                    BetInfoListBean betInfoListBean = gson.fromJson(value, BetInfoListBean.class);
                    betListInfoadapter.setItem(betInfoListBean.getData().getDetail());
                } else {
                    // The error branch parses value again only to read its msg text.
                    AppTools.setTipDialog(BetListInfoActivity.this, new JSONObject(value).getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
