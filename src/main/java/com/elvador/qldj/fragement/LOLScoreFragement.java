/*
 * Shows a team ranking list and loads it from the server once, the first time its view is created.
 * onCreateView inflates and binds the layout and builds the ScoreAdapter. init then sets up the
 * LRecyclerView and starts a GetLOLScoreTask with gameType 2. The task posts to
 * "/Api/GetGlobalTeamRanking" behind a loading dialog and leaves the response in the shared value
 * field. onPostExecute parses that field into a RankBean for the adapter. The inflated root is
 * cached, and onDestroyView detaches it so the same view can be returned again.
 */
package com.elvador.qldj.fragement;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class LOLScoreFragement extends Fragment {
    @BindView(R.id.rl1)
    LRecyclerView rl;
    private View root;
    private ScoreAdapter scAdapter;
    private String value;
    LoadingDailog dialog;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // The root is cached, so inflating, binding and the network request happen only on the
        // first call for this instance; later calls return the same view without refetching.
        if (root == null) {
            root = inflater.inflate(R.layout.fragement_score, container, false);
            ButterKnife.bind(this, root);
            //实例化Adapter
            scAdapter = new ScoreAdapter(getContext());
            init();
            setLister();
        }
        return root;
    }

    private void init() {
        initLr();
        getLOLScore(2);
    }

    private void initLr() {
        rl.setLayoutManager(new LinearLayoutManager(getContext()));
        rl.setAdapter(new LRecyclerViewAdapter(scAdapter));
        // Paging and pull-to-refresh are off because the whole list arrives in one response;
        // nested scrolling is off so the list scrolls with its enclosing container.
        rl.setLoadMoreEnabled(false);
        rl.setPullRefreshEnabled(false);
        rl.setNestedScrollingEnabled(false);
    }

    private void setLister() {

    }


    /**
     * Each call starts a new task and a new dialog, which replaces the one held in the dialog
     * field. If building the JSON body throws, the trace is printed and no request is sent.
     */
    public void getLOLScore(int gameType){
        try {
            JSONObject data = new JSONObject();
            data.put("gameType", gameType);
            data.put("basicInfo", AppTools.getbasicInfo(getContext()));
            GetLOLScoreTask gtask = new GetLOLScoreTask("/Api/GetGlobalTeamRanking", data.toString());
            gtask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The result is passed through the outer value field rather than through the AsyncTask result
     * parameter.
     */
    private class GetLOLScoreTask extends AsyncTask {
        private String opts;

        private String infos;
        private String msg;
        private boolean load;

        private GetLOLScoreTask(String opt, String info){
            this.opts = opt;
            this.infos = info;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled by the user, so only onPostExecute closes it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getContext()).setMessage
                    ("加载中...").setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils mPostUtils = new PostUtils();
               // This runs on a background thread and writes the shared field. If gettask throws,
               // value keeps whatever it held before, which is null on the first run.
               value= mPostUtils.gettask(getContext(),opts,infos);
                Log.e("获取赛程数据111","获取赛程数据111"+value);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常","异常"+e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // The dialog is dismissed before parsing, so it closes even when parsing fails;
                // the catch block dismisses it again in case this call itself threw.
                dialog.dismiss();
                Gson gson = new Gson();
                // A null or malformed response ends in the catch block and leaves the list
                // unchanged.
                RankBean rankBean=gson.fromJson(value,RankBean.class);
                // Any code other than 0 also leaves the adapter's current items in place.
                if (rankBean.getCode()==0){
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
        // The cached root is removed from its old parent, because returning a view that still has
        // a parent from onCreateView would fail when it is added again.
        if (root != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
