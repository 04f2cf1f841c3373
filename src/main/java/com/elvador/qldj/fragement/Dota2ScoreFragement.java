/*
 * Shows a team ranking list: on first view creation it posts gameType 1 to
 * /Api/GetGlobalTeamRanking through GetDota2ScoreTask and hands the parsed RankBean data to
 * ScoreAdapter. The list and adapter are set up before the request, so the reply only has to fill
 * the adapter. The view is built once, cached in root and reused when the fragment's view is
 * recreated.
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

public class Dota2ScoreFragement extends Fragment {
    private View root;
    private String value;
    private ScoreAdapter scAdapter;
    @BindView(R.id.rl1)
    LRecyclerView rl;
    LoadingDailog dialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding and the request happen only the first time; afterwards the cached
        // root is returned without refetching.
        if(root == null){
            root = inflater.inflate(R.layout.fragement_score,container,false);
            ButterKnife.bind(this, root);
            scAdapter = new ScoreAdapter(getContext());

            init();
            setLister();
        }
        return root;
    }

    private void init() {
        initLr();
        getDota2Score(1);
    }

    private void initLr(){
        rl.setLayoutManager(new LinearLayoutManager(getContext()));
        rl.setAdapter(new LRecyclerViewAdapter(scAdapter));
        rl.setLoadMoreEnabled(false);
        rl.setPullRefreshEnabled(false);
        rl.setNestedScrollingEnabled(false);
    }

    private void setLister() {
    }


    /**
     * Body is {gameType, basicInfo}; a failure while building it is caught and printed, so nothing
     * is fetched and the list stays empty.
     */
    public void getDota2Score(int gameType){
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gameType",gameType);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            GetDota2ScoreTask getDota2ScoreTask = new GetDota2ScoreTask("/Api/GetGlobalTeamRanking",jsonObject.toString());
            getDota2ScoreTask.execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached from its old parent so the cached root can be added to the next container.
        if(root !=null){
            ViewGroup parent = (ViewGroup)root.getParent();
            parent.removeView(root);
        }
    }

    private class GetDota2ScoreTask extends AsyncTask{
        private String opts;
        private String infos;
        private String  msg;
        private boolean load;
        private GetDota2ScoreTask(String opt,String info){
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Loading dialog with both cancel options off; it stays up until onPostExecute.
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();

        }

        @Override
        protected String doInBackground(Object[] objects) {
            try{
                PostUtils postUtils = new PostUtils();
                // On failure value keeps what it last held, null before any success, and
                // onPostExecute parses that.
                value = postUtils.gettask(getContext(),opts,infos);
                Log.e("获取赛程数据111","获取赛程数据111"+value);
            }catch (Exception e){
                e.printStackTrace();
                Log.e("异常","异常"+e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try{
                dialog.dismiss();
                Gson gson = new Gson();
                // The whole reply is parsed as RankBean; only code 0 fills the adapter, and any
                // other code leaves the list as it was.
                RankBean rankBean = gson.fromJson(value,RankBean.class);
                if(rankBean.getCode() == 0){
                    scAdapter.setItem(rankBean.getData());
                }
            }catch (Exception e){
                // A null or malformed value throws during parsing; the dialog is dismissed again,
                // and errors from dismissing are ignored.
                e.printStackTrace();
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
