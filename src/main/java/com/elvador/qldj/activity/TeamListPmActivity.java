/*
 * Shows a team rank list for the id passed in the intent. onCreate creates the ScoreAdapter before
 * init, because initLr attaches it to the list. init then posts {id, basicInfo} to the rank
 * endpoint through an AsyncTask that shows a modal loading dialog. The task stores the response in
 * the value field, parses it into RankBean on the UI thread, and passes its data to the adapter
 * when the code is 0.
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
import com.elvador.qldj.adapter.ScoreAdapter;
import com.elvador.qldj.bean.RankBean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.net.PostUtils;

import org.json.JSONObject;

public class TeamListPmActivity extends Activity {
    @BindView(R.id.rl1)
    LRecyclerView rl;
    @BindView(R.id.layout_btn_back)
    LinearLayout layout_btn_back;
    private ScoreAdapter scAdapter;
    /**
     * Response text written on the worker thread and read in onPostExecute; it stays null if the
     * POST throws.
     */
    private String value;
    LoadingDailog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pm);
        ButterKnife.bind(this);
        scAdapter = new ScoreAdapter(this);
        init();
        setLister();
    }
    private void init(){
        initLr();
        // A missing extra gives null, and the request is still sent.
        String id = getIntent().getStringExtra("id");
        getScore(id);
    }
    public void setLister(){
        layout_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void initLr() {
        rl.setLayoutManager(new LinearLayoutManager(this));
        rl.setAdapter(new LRecyclerViewAdapter(scAdapter));
        rl.setLoadMoreEnabled(false);
        rl.setPullRefreshEnabled(false);
        rl.setNestedScrollingEnabled(false);
    }
    /**
     * The parameter goes out as the id field. JSON or task errors are only printed, and nothing is
     * shown.
     */
    public void getScore(String gameType){
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("id",gameType);
            jsonObject.put("basicInfo",AppTools.getbasicInfo(TeamListPmActivity.this));
            GetDota2ScoreTask getDota2ScoreTask = new GetDota2ScoreTask("/Api/GetTeamRankList", jsonObject.toString());
            getDota2ScoreTask.execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private class GetDota2ScoreTask extends AsyncTask{
        private String opts, infos;
        private String msg;
        private boolean load;
        private GetDota2ScoreTask(String opt, String info)
        {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(TeamListPmActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog=loadBuilder.create();
            dialog.show();
        }
        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(TeamListPmActivity.this, opts, infos);
                Log.e("获取赛程数据111","获取赛程数据111"+value);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常","异常"+e.getMessage());
            }
            // onPostExecute reads the value field, not this returned argument.
            return value;
        }
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // The dialog is dismissed first so that a failed parse still closes it. The catch
                // dismisses again and ignores any error from that call.
                dialog.dismiss();
                Gson gson = new Gson();
                RankBean msg = gson.fromJson(value, RankBean.class);
                // A nonzero code leaves the list empty. So does a null response, because Gson
                // returns null and getCode then throws into the catch.
                if (msg.getCode() == 0) {
                    scAdapter.setItem(msg.getData());

                }
            }catch (Exception e){
                e.printStackTrace();
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
