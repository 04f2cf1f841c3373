/*
 * Shows a list of team rankings fetched once, when the view is first created. init sets up the
 * list, and getCSgoScore posts game type 3 to /Api/GetGlobalTeamRanking through GetCSgoScoreTask.
 * The task shows a loading dialog, stores the reply in the value field and, on code 0, puts the
 * RankBean data into scAdapter. The inflated view is cached and reused, and onDestroyView detaches
 * it so it can be attached again.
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

public class CSgoScoreFragement extends Fragment {

    @BindView(R.id.rl1)
    LRecyclerView rl;

    private View root;
    private String value;
    private ScoreAdapter scAdapter;
    LoadingDailog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and its single request are created only on the first call; later calls return
        // the cached view without reloading.
        if (root == null) {
            root = inflater.inflate(R.layout.fragement_score, container, false);
            ButterKnife.bind(this, root);
            scAdapter = new ScoreAdapter(getContext());
            init();
            setLister();
        }
        return root;
    }

    private void init() {
        initLr();
        getCSgoScore(3);
    }

    /**
     * The list has no refresh or paging of its own; its content comes only from getCSgoScore.
     */
    private void initLr() {
        rl.setLayoutManager(new LinearLayoutManager(getContext()));
        rl.setAdapter(new LRecyclerViewAdapter(scAdapter));
        rl.setLoadMoreEnabled(false);
        rl.setPullRefreshEnabled(false);
        rl.setNestedScrollingEnabled(false);
    }

    private void setLister() {

    }
    /**
     * Builds {gameType, basicInfo} and starts the task; if building the JSON throws, the error is
     * printed and nothing is requested.
     */
    public void getCSgoScore(int game_type) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("gameType", game_type);
            obj.put("basicInfo", AppTools.getbasicInfo(getContext()));
            GetCSgoScoreTask getCSgoScoreTask = new GetCSgoScoreTask("/Api/GetGlobalTeamRanking", obj.toString());
            getCSgoScoreTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class GetCSgoScoreTask extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        private boolean load;

        private GetCSgoScoreTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            // The non-cancelable dialog is kept in the field so onPostExecute can close it.
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据111", "获取赛程数据111" + value);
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
                // The dialog is closed before parsing and again in the catch, so a reply that
                // fails to parse still removes it; a non-zero code leaves the list unchanged.
                dialog.dismiss();
                Gson gson = new Gson();
                RankBean rankBean = gson.fromJson(value, RankBean.class);
                if (rankBean.getCode() == 0) {
                    scAdapter.setItem(rankBean.getData());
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A View may have only one parent, so the cached root is detached here before onCreateView
        // returns it into a new container.
        if (root != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }


}
