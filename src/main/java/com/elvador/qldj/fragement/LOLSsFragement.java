/*
 * Shows the match schedule for gameType 2 and requests the current date's series data each time
 * its view is created. The view is not cached, so every onCreateView inflates, binds, builds a new
 * SsAdapter and sends a new request to "/GateWay/GetMatchData". getRefreshInfo sends the same
 * request for a date string supplied by the caller. Each getSsTask shows its own loading dialog
 * and writes the response into the shared value field. In onPostExecute, code 0 fills the list
 * from a SeriesBean, and code -2 clears the list and shows a no-data toast.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.adapter.SsAdapter;
import com.elvador.qldj.bean.SeriesBean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.net.PostUtils;

import java.util.Date;

import org.json.JSONObject;

public class LOLSsFragement extends Fragment {
    @BindView(R.id.rl)
    LRecyclerView rl;
    SsAdapter ssAdapter;
    private String value;
    LoadingDailog dialog ;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // The view is inflated fresh on every call, unlike the cached fragments, so each new view
        // also triggers a new request.
        View root=inflater.inflate(R.layout.fragement_ss, container, false);
        ButterKnife.bind(this,root);
        init();
        // initRl must run first, because it creates ssAdapter, which the task's onPostExecute
        // writes to.
        getMatchInfo(2,"series");
        setLister();
        return root;
    }

    private void init() {
        initRl();
    }

    private void initRl() {
        ssAdapter=new SsAdapter(getContext());
        rl.setLayoutManager(new LinearLayoutManager(getContext()));
        rl.setAdapter(new LRecyclerViewAdapter(ssAdapter));
        rl.setLoadMoreEnabled(false);
        rl.setPullRefreshEnabled(false);
        rl.setNestedScrollingEnabled(false);
    }

    private void setLister() {

    }



    private void getMatchInfo(int gameType, String type){
        try {//请求赛程表
            JSONObject data = new JSONObject();
            // The date is produced by AppTools.getTimestamps from the current time; getRefreshInfo
            // sends a caller-supplied string in the same slot.
            data.put("date", AppTools.getTimestamps(new Date()));
            data.put("gameType", gameType);
            data.put("type", type);
            data.put("basicInfo", AppTools.getbasicInfo(getContext()));
            getSsTask gtask = new getSsTask("/GateWay/GetMatchData", data.toString());
            gtask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The time string is sent unchanged, and type is always "series", so this repeats getMatchInfo
     * for another date.
     */
    public void getRefreshInfo(String time,int gameType){
        try {//请求赛程表
            JSONObject data = new JSONObject();
            data.put("date",time);
            data.put("gameType", gameType);
            data.put("type", "series");
            data.put("basicInfo", AppTools.getbasicInfo(getContext()));
            getSsTask gtask = new getSsTask("/GateWay/GetMatchData", data.toString());
            gtask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private class getSsTask extends AsyncTask{
            private String opts;

            private String infos;

            /**
             * The shared dialog field is replaced by every new task, so each task keeps its own
             * reference and dismisses only the dialog it opened, even when two tasks overlap.
             */
            private LoadingDailog taskDialog;

            private getSsTask(String opt,String info){
                this.opts = opt;
                this.infos = info;
            }
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder
                        (getContext()).setMessage("加载中...").setCancelable(false)
                        .setCancelOutside(false);
                dialog = loadBuilder.create();
                taskDialog = dialog;
                dialog.show();

            }

            @Override
            protected String doInBackground(Object[] objects) {
                try {
                    PostUtils mPostUtils = new PostUtils();
                    value=mPostUtils.gettask(getContext(),opts,infos);
                    Log.e("获取赛事的数据","获取赛事的数据"+value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Always returns null; onPostExecute reads the response from the value field
                // instead.
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                try {
                    taskDialog.dismiss();
                    Gson gson = new Gson();
                    // The code is read with org.json before Gson runs. A null or non-JSON response
                    // throws here, so the catch block only closes the dialog and the list stays as
                    // it was.
                    JSONObject jsonObject = new JSONObject(value);
                    int code=jsonObject.getInt("code");
                    if (code==0){
                        SeriesBean se=gson.fromJson(value,SeriesBean.class);
                        Log.e("获取解析的数据","获取解析的数据"+se.getCode());
                        if (se.getCode()==0){
                            ssAdapter.setData(se.getData());
                        }
                    }else if (-2==new JSONObject(value).getInt("code")){
                        ssAdapter.clearData();
                        Toast.makeText(getContext(), "暂无数据", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        // The dialog is dismissed again in case the failure happened before or
                        // during the first dismiss.
                        taskDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
}
