/*
 * Shows two teams side by side for one game. The constructor stores the game id, team names and
 * icon URLs in the arguments, and onCreateView reads them back, binds the views and calls init.
 * init shows the icons and names, starts getTeamInfoTask and creates one PlayerAdapter per list.
 * The task shows a blocking loading dialog and posts the game id through PostUtils off the main
 * thread into the shared value field. Back on the main thread it parses that text into TeamsBean,
 * giving team A's players to the left list and team B's to the right.
 */
package com.elvador.qldj.fragement;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.adapter.PlayerAdapter;
import com.elvador.qldj.bean.TeamsBean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.net.PostUtils;

import org.json.JSONObject;

public class TeamInfoFragement extends Fragment {
    @BindView(R.id.icon_team_left)
    ImageView icon_team_left;
    @BindView(R.id.icon_team_right)
    ImageView icon_team_right;
    @BindView(R.id.text_left_team)
    TextView text_left_team;
    @BindView(R.id.text_right_team)
    TextView text_right_team;
    @BindView(R.id.lr1)
    LRecyclerView rl1;
    @BindView(R.id.lr2)
    LRecyclerView rl2;
    private String teamAName;
    private String teamAIcon;
    private String teamBName;
    private String teamBIcon;
    private String id;
    private String value;
    LoadingDailog dialog;
    private PlayerAdapter playerAdapter, playerAdapters;

    public TeamInfoFragement() {
    }

    /**
     * Values arrive through the constructor and are kept in the arguments, so a fragment that the
     * system recreates has them too; ids is the game id sent as gameId.
     */
    public TeamInfoFragement(String ids, String teamANames, String teamAIcons, String teamBNames, String teamBIcons) {
        Bundle bundle = new Bundle();
        bundle.putString("id", ids);
        bundle.putString("teamAName", teamANames);
        bundle.putString("teamAIcon", teamAIcons);
        bundle.putString("teamBName", teamBNames);
        bundle.putString("teamBIcon", teamBIcons);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before inflating, so init, which runs after binding, already has the
        // id, names and icons.
        id = getArguments().getString("id");
        teamAName = getArguments().getString("teamAName");
        teamAIcon = getArguments().getString("teamAIcon");
        teamBName = getArguments().getString("teamBName");
        teamBIcon = getArguments().getString("teamBIcon");
        View view = inflater.inflate(R.layout.fragement_teaminfo, container, false);
        // Binding has to come before init, which writes to the bound icon, text and list views.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // The same tbd drawable is used while loading, for a null URL (fallback) and for a failed
        // load (error), so a team without an icon still shows an image.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.tbd).fallback(R.drawable.tbd).error(R.drawable.tbd);
        Glide.with(getContext()).load(teamAIcon).apply(options).into(icon_team_left);
        Glide.with(getContext()).load(teamBIcon).apply(options).into(icon_team_right);
        text_left_team.setText(teamAName);
        text_right_team.setText(teamBName);
        // The request starts before the adapters exist. This works because onPostExecute is posted
        // to the main thread and cannot run until init has returned and both adapters are
        // assigned.
        getTeamInfo(id);
        playerAdapter = new PlayerAdapter(getContext());
        playerAdapters = new PlayerAdapter(getContext());
        initAdapter();
    }

    //球员列表初始化
    private void initAdapter() {
        rl1.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each PlayerAdapter is wrapped in an LRecyclerViewAdapter. rl1 gets team A's adapter and
        // rl2 gets team B's, matching the left and right headers.
        rl1.setAdapter(new LRecyclerViewAdapter(playerAdapter));
        // Pull refresh, load more and nested scrolling are off, so each list only shows the one
        // result set the task delivers.
        rl1.setPullRefreshEnabled(false);
        rl1.setLoadMoreEnabled(false);
        rl1.setNestedScrollingEnabled(false);

        rl2.setLayoutManager(new LinearLayoutManager(getContext()));
        rl2.setAdapter(new LRecyclerViewAdapter(playerAdapters));
        rl2.setPullRefreshEnabled(false);
        rl2.setLoadMoreEnabled(false);
        rl2.setNestedScrollingEnabled(false);
    }

    //获取阵营信息
    public void getTeamInfo(String gameid) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gameId", gameid);
            // The body is {gameId, basicInfo}, posted to /Api/GetMatchBattleArray. If building the
            // JSON fails, the exception is caught and no task is started.
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            getTeamInfoTask getUserLoginDataTask = new getTeamInfoTask("/Api/GetMatchBattleArray", jsonObject.toString());
            getUserLoginDataTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raw AsyncTask: the response travels through the outer value field, not through the return
     * value, which is always null.
     */
    private class getTeamInfoTask extends AsyncTask {
        private String opts;
        private String infos;

        private getTeamInfoTask(String opt, String info) {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            // The dialog is kept in a fragment field so onPostExecute can dismiss it. Back and
            // outside touches cannot cancel it, so only onPostExecute closes it.
            dialog = loadBuilder.create();
            dialog.show();

        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // Runs on the worker thread. gettask returns an empty string when the request or
                // parsing fails, which later makes the JSON check below throw.
                value = postUtils.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据111", "获取赛程数据111" + value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // The dialog is dismissed before parsing, so it closes even when the response is
                // unusable.
                dialog.dismiss();
                Gson gson = new Gson();
                // Only code 0 fills the lists; with any other code both lists stay empty.
                if (new JSONObject(value).getInt("code") == 0) {
                    TeamsBean teamInfoBean = gson.fromJson(value, TeamsBean.class);
                    // Team A's players fill the left list and team B's fill the right one.
                    playerAdapter.setItem(teamInfoBean.getData().getTeamA().getPlayer());
                    playerAdapters.setItem(teamInfoBean.getData().getTeamB().getPlayer());
                } else {
                    new JSONObject(value).getInt("code");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If the first dismiss failed, the dialog would stay up, so dismiss is tried again
                // here with its own exception swallowed.
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
