/*
 * Shows a list of match data that neither pull-refreshes nor loads more by itself. onCreateView
 * binds the list, sets up the adapter and requests data for the current date from GetMatchSpecial.
 * Callers can later ask for another date through the public getRefreshInfo, which uses
 * GetMatchData instead. Both requests run in getSsTask, which shows a blocking loading dialog,
 * posts the body through PostUtils off the main thread, and then fills or clears the adapter
 * according to the reply's code. The raw reply travels through the shared value field, not through
 * the task result.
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

public class SsFragement extends Fragment {
    @BindView(R.id.rl)
    LRecyclerView rl;
    private String value;
    SsAdapter ssAdapter;
    /**
     * Latest loading dialog. Each task also keeps its own reference, so a newer task overwriting
     * this field does not change which dialog an older task closes.
     */
    LoadingDailog dialog;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         View view=inflater.inflate(R.layout.fragement_ss,container,false);
         ButterKnife.bind(this,view);
         init();
        getMatchInfo(11,"series");
         setLister();
            return view;
    }

    private void init() {
           initRl();
    }

    private void initRl(){
        ssAdapter=new SsAdapter(getContext());
        rl.setLayoutManager(new LinearLayoutManager(getContext()));
        rl.setAdapter(new LRecyclerViewAdapter(ssAdapter));
        // Load-more and pull-refresh are both off, so the rows change only when a getSsTask reply
        // arrives.
        rl.setLoadMoreEnabled(false);
        rl.setPullRefreshEnabled(false);
        rl.setNestedScrollingEnabled(false);

    }

    private void setLister() {

    }

    /**
     * Builds the first request from the current time converted by AppTools.getTimestamps, the
     * given game type and type, plus device info. JSON errors are printed and no request starts.
     */
    private void getMatchInfo(int gameType,String type){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("date", AppTools.getTimestamps(new Date()));
            jsonObject.put("gameType", gameType);
            jsonObject.put("type", type);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));

            getSsTask   getSsTask = new  getSsTask("/GateWay/GetMatchSpecial", jsonObject.toString());
            getSsTask.execute();

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Same body as getMatchInfo, but with a date chosen by the caller and type fixed to "series",
     * sent to GetMatchData.
     */
    public   void  getRefreshInfo(String date,int gameType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("date", date);
            jsonObject.put("gameType", gameType);
            jsonObject.put("type", "series");
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));

            getSsTask   getSsTask = new  getSsTask("/GateWay/GetMatchData", jsonObject.toString());
            getSsTask.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private class getSsTask extends AsyncTask{
        private String opts, infos;
        private LoadingDailog taskDialog;
        private getSsTask(String opt, String info) {
            this.opts = opt;
            this.infos=info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            // Stored per task so that onPostExecute dismisses the dialog this task opened.
            taskDialog = dialog;
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(getContext(), opts, infos);

                Log.e("获取赛事的数据","获取赛事的数据"+value);


            } catch (Exception e) {
                e.printStackTrace();

            }
            // The result is always null; onPostExecute reads value instead.
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                  // The dialog is closed before parsing, so it goes away whatever the reply holds.
                  taskDialog.dismiss();
                   Gson gson=new Gson();
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.getInt("code");
                if (0 == code) {
                    SeriesBean seriesBean=gson.fromJson(value,SeriesBean.class);
                    Log.e("获取解析的数据","获取解析的数据"+seriesBean.getCode());
                      if(seriesBean.getCode()==0){
                         ssAdapter.setData(seriesBean.getData());
                      }

                } else if(-2==jsonObject.getInt("code")) {
                   ssAdapter.clearData();
                   Toast.makeText(getContext(),"暂无数据",Toast.LENGTH_LONG).show();

                }



            } catch (Exception e) {
                e.printStackTrace();

                // The second dismiss sits in its own try, so a failure here stays inside this
                // handler.
                try {
                    taskDialog.dismiss();
                } catch (Exception ignored) {
                }
            }

        }
    }
}
