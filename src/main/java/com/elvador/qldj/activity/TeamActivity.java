/*
 * Shows one team's details. The header image and name come from the launching intent, and a grid
 * of fixed stat labels is filled at once. The player grid and the match list are filled from a
 * single POST to the team-player endpoint. onCreate builds the label list before init, because
 * initR2 hands that list to its adapter. The request task shows a modal loading dialog and fetches
 * on a worker thread into the shared value field. It then rebuilds the player and match adapters
 * and parses the response on the UI thread.
 */
package com.elvador.qldj.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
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
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.adapter.GameUserAdapter;
import com.elvador.qldj.adapter.PropertyAdapter;
import com.elvador.qldj.adapter.ScAdapter;
import com.elvador.qldj.bean.TeamInfoBean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.config.Tools;
import com.elvador.qldj.net.PostUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TeamActivity  extends Activity {

    /**
     * A new dialog is created by each request task in onPreExecute and dismissed in onPostExecute;
     * it stays null until the first request starts.
     */
    LoadingDailog dialog;
    @BindView(R.id.rl)
    LRecyclerView rl;
    @BindView(R.id.rl2)
    LRecyclerView rl2;
    @BindView(R.id.rl3)
    LRecyclerView rl3;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_back_layout)
    LinearLayout btn_back_layout;
    @BindView(R.id.icon_game_team)
    ImageView icon_game_team;
    @BindView(R.id.team_name)
    TextView team_name;
    @BindView(R.id.layout_team)
    RelativeLayout layout_team;
    @BindView(R.id.layout_sc)
    LinearLayout layout_sc;

    /**
     * Assigned only in initRl, which runs after a response arrives, so it is null before the first
     * result.
     */
    private GameUserAdapter gameUserAdapter;
    private ScAdapter scAdapter;

    /**
     * Team id, name, icon URL and game id, all read from intent extras in init; id and gameid
     * decide whether a request is sent.
     */
    private String id;
    private String name;
    private String icon;
    private String gameid;
    /**
     * Raw response text, written by doInBackground on the worker thread and read by onPostExecute
     * on the UI thread. It stays null if the POST throws, and the parse in onPostExecute then
     * fails into its catch.
     */
    private String value;
    /**
     * Labels for the property grid, filled in onCreate so that initR2 has them when init runs.
     */
    private List<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_team);
        ButterKnife.bind(this);

        list = new ArrayList<>();
        list.clear();
        // Sixteen labels in display order, handed unchanged to PropertyAdapter by initR2.
        list.add("胜率");
        list.add("BO1胜率");
        list.add("BO3胜率");
        list.add("BO5胜率");
        list.add("场均真眼");
        list.add("场均假眼");
        list.add("场均开雾");
        list.add("视野占有率");
        list.add("场均击杀");
        list.add("场均死亡");
        list.add("场均助攻");
        list.add("一血率");
        list.add("平均胜利时间");
        list.add("平均失败时间");
        list.add("外塔时间");
        list.add("高地一塔时间");

        init();
        setLister();
    }

    /**
     * Any exception here is printed, and the screen keeps whatever was set before it; the request
     * is skipped unless Tools.notEmpty accepts both id and gameid.
     */
    private void init(){
        try {
            id = getIntent().getStringExtra("teamid");
            name = getIntent().getStringExtra("name");
            icon = getIntent().getStringExtra("icon");
            gameid = getIntent().getStringExtra("gameId");
            initRefreshLayout();
            initR2();
            initR3();
            // One drawable serves as the placeholder while loading, as the fallback when icon is
            // null and as the error image, so a missing or failed image still shows it.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.tbd)//加载过程中展示
                    .fallback(R.drawable.tbd)//url为空任然展示
                    .error(R.drawable.tbd);//加载失败时展示
            Glide.with(this).load(icon).apply(options).into(icon_game_team);

            team_name.setText(name);
            if (Tools.notEmpty(id) &&Tools.notEmpty(gameid)){
                getTeamInfo(id,gameid,true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
    }
    /**
     * Five-column player grid, set up from onPostExecute rather than init, so each response gets a
     * fresh adapter before setItem is called.
     */
    private void  initRl(){
        gameUserAdapter= new GameUserAdapter(this);
        rl.setLayoutManager(new GridLayoutManager(TeamActivity.this,5));
        rl.setAdapter(new LRecyclerViewAdapter(gameUserAdapter));
        // These lists neither page nor pull-refresh on their own, and they do not take part in
        // nested scrolling.
        rl.setLoadMoreEnabled(false);
        rl.setPullRefreshEnabled(false);
        rl.setNestedScrollingEnabled(false);
    }

    /**
     * Four-column label grid, filled once from list; its adapter is not kept in a field because
     * nothing changes it afterwards.
     */
    private void  initR2(){
        PropertyAdapter propertyAdapter =new PropertyAdapter(this);
        rl2.setLayoutManager(new GridLayoutManager(TeamActivity.this,4));
        rl2.setAdapter(new LRecyclerViewAdapter(propertyAdapter));
        rl2.setLoadMoreEnabled(false);
        rl2.setPullRefreshEnabled(false);
        rl2.setNestedScrollingEnabled(false);
        propertyAdapter.setItem(list);
    }
    /**
     * Runs once in init and again in onPostExecute, where the new adapter replaces the first one
     * before setDatas is called.
     */
    private void  initR3(){
        scAdapter =new ScAdapter(this);
        rl3.setLayoutManager(new LinearLayoutManager(this));
        rl3.setAdapter(new LRecyclerViewAdapter(scAdapter));
        rl3.setLoadMoreEnabled(false);
        rl3.setPullRefreshEnabled(false);
        rl3.setNestedScrollingEnabled(false);
    }
    private void setLister(){
        btn_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pull-to-refresh does not reload the data; it warns when AppTools.checkNet returns "-1"
        // and closes the header straight away. Load-more below behaves the same way.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//监听下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if ("-1".equals(AppTools.checkNet(TeamActivity.this))) {
                    Toast.makeText(TeamActivity.this,"无法连接网络",Toast.LENGTH_LONG).show();
                }
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if ("-1".equals(AppTools.checkNet(TeamActivity.this))) {
                    Toast.makeText(TeamActivity.this, "无法连接网络", Toast.LENGTH_LONG).show();
                }
                refreshlayout.finishLoadMore();
            }
        });
    }
    /**
     * Builds the JSON body {id, gameId, basicInfo} and runs the task. JSON or task errors are only
     * printed, and in that case no dialog appears.
     */
    public void getTeamInfo(String teamid,String gameid,boolean isload){
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("id",teamid);
            jsonObject.put("gameId",gameid);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(TeamActivity.this));
            getTeamInfoTask getTeamInfoTask = new getTeamInfoTask("/Api/GetTeamPlayerList", jsonObject.toString());
            getTeamInfoTask.execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Raw AsyncTask that carries the endpoint path and the JSON body into PostUtils.gettask.
     */
    private class getTeamInfoTask extends AsyncTask{
        private String opts, infos;
        private getTeamInfoTask(String opt, String info)
        {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(TeamActivity.this)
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
                value = postUtils.gettask(TeamActivity.this, opts, infos);
                Log.e("获取赛程数据111","获取赛程数据111"+value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // Adapters are rebuilt before parsing so that gameUserAdapter exists for setItem;
                // this also drops any earlier match rows.
                initRl();
                initR3();
                // The dialog is dismissed before parsing so that a malformed body still closes it.
                // The catch dismisses again and ignores any error from that second call.
                dialog.dismiss();
                Gson gson = new Gson();
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.getInt("code");
                // Only code 0 fills views, from data parsed into TeamInfoBean. For example, an
                // empty player array hides both the team header and the player grid, while a
                // non-empty match array still fills the match list.
                if (code == 0) {
                    TeamInfoBean teamInfoBean = gson.fromJson(new JSONObject(value).getString("data"), TeamInfoBean.class);
                    Log.e("获取队员数据", "获取队员数据" + JSON.toJSON(teamInfoBean.getMatchPlayerArr()));
                    if (teamInfoBean.getMatchPlayerArr().size() != 0) {
                        gameUserAdapter.setItem(teamInfoBean.getMatchPlayerArr());
                    } else {
                        layout_team.setVisibility(View.GONE);
                        rl.setVisibility(View.GONE);
                    }

                    if (teamInfoBean.getMatchGameArr().size() != 0) {
                        scAdapter.setDatas(teamInfoBean.getMatchGameArr());
                    } else {
                        layout_sc.setVisibility(View.GONE);
                    }
                } else {
                    int errorCode = new JSONObject(value).getInt("code");
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
