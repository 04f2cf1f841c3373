/*
 * Lists the matches of one league, whose id comes from the "id" fragment argument. Each
 * onCreateView reads the id, inflates and binds a fresh view, creates a MatchListAdapter and
 * starts a getMatchListTask for "/Api/GetLeagueMatchList". The task shows a loading dialog and
 * writes the response into the shared value field on a background thread. onPostExecute then
 * attaches the adapter to the list, closes the dialog and checks the response code. Only code 0
 * parses a DtMatchBean and fills the list.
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

import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.adapter.MatchListAdapter;
import com.elvador.qldj.bean.DtMatchBean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.net.PostUtils;

import org.json.JSONObject;

public class MatchListFragement extends Fragment {
    @BindView(R.id.lr1)
    LRecyclerView lRecyclerView;
    private MatchListAdapter matchListAdapter;
    private String value;
    private String matchId;
    LoadingDailog dialog;
    /**
     * Used when the system recreates the fragment. onCreateView reads "id" from the arguments, so
     * an instance made this way needs its arguments set first.
     */
    public MatchListFragement(){
    }
    public MatchListFragement(String id){
        // Kept in the arguments, so a fragment that the system recreates has it too.
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        setArguments(bundle);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // The view is not cached, so each view creation reads the id again and sends a new
        // request.
        matchId=getArguments().getString("id");
        View view=inflater.inflate(R.layout.fragement_match_list,container,false);
        ButterKnife.bind(this,view);
        //获取赛程列表的Adapter
        matchListAdapter=new MatchListAdapter(getContext());
        init();
        return view;
    }


    private void init() {
        getMatchList(matchId,true);
    }

    private void initAdapter() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        lRecyclerView.setAdapter(new LRecyclerViewAdapter(matchListAdapter));
        lRecyclerView.setPullRefreshEnabled(false);
        lRecyclerView.setLoadMoreEnabled(false);
    }

    /**
     * The matchId parameter, not the field, is sent as "id"; callers may pass another league id to
     * reload the list.
     */
    public void getMatchList(String matchId,boolean isload){
        try {//请求赛程表
            JSONObject data = new JSONObject();
            data.put("id", matchId);
            data.put("basicInfo", AppTools.getbasicInfo(getContext()));
            getMatchListTask gtask = new getMatchListTask("/Api/GetLeagueMatchList", data.toString());
            gtask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private class getMatchListTask extends AsyncTask{
        private String opts;

        private String infos;

        private getMatchListTask(String opt,String info){
            this.opts = opt;
            this.infos = info;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder
                    (getContext()).setMessage("加载中...").setCancelable(false)
                    .setCancelOutside(false);
            // Each task replaces the shared dialog field with its own new dialog.
            dialog = loadBuilder.create();
            dialog.show();

        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils mPostUtils = new PostUtils();
                value=mPostUtils.gettask(getContext(),opts,infos);
                Log.e("获取赛程数据111","获取赛程数据111"+value);
            } catch (Exception e) {
                e.printStackTrace();
                // Both paths return null; onPostExecute reads the response from the value field.
                return null ;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // The recycler gets its layout manager and adapter only here, after the first
                // response arrives, and each finished task wraps the adapter in a new
                // LRecyclerViewAdapter.
                initAdapter();//实例化适配器
                dialog.dismiss();
                Gson gson = new Gson();
                // The code is read with org.json before Gson runs. A null or malformed response
                // throws into the catch block, leaving the list unchanged.
                JSONObject jsonObject=new JSONObject(value);
                int code=jsonObject.getInt("code");
                // Code -2 and any other nonzero code leave the current items in place.
                if (code==0){
                   DtMatchBean dtMatchBean=gson.fromJson(value,DtMatchBean.class);
                   Log.e("获取赛程数据222","获取赛程数据222"+JSON.toJSON(dtMatchBean.getData()));
                    matchListAdapter.setItem(dtMatchBean.getData());
                }else if (-2==new JSONObject(value).getInt("code")){
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    // The dialog is dismissed again in case the failure happened before the first
                    // dismiss ran.
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }

}
