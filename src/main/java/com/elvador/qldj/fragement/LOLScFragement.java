/*
 * Shows one day's matches, with buttons that step the selected day back or forward. The day lives
 * in the static Config.getLOLSelectTime, so other code reading Config shares it. initDate adjusts
 * it from the dates field of a MyLOLMatchFragement created here. Every request sends it to
 * "/GateWay/GetMatchData" with gameType 2 and type "match". A getScTask posts off the UI thread,
 * then fills or clears ScAdapter and rewrites the day label from text_data.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.adapter.ScAdapter;
import com.elvador.qldj.bean.MatchBean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.DateUtils;
import com.elvador.qldj.config.Tools;
import com.elvador.qldj.net.PostUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class LOLScFragement extends Fragment {

    @BindView(R.id.rl1)
    LRecyclerView rl;
    ScAdapter scAdapter;
    private String value;
    /**
     * Label source: either the "月日" string built by initDate or the raw selected day;
     * onPostExecute expects the yyyy-MM-dd form and splits it on '-'.
     */
    private String text_data;
    LoadingDailog dialog;
    @BindView(R.id.today)
    TextView text_today;
    @BindView(R.id.left_date)
    LinearLayout left_date;
    @BindView(R.id.right_date)
    LinearLayout right_date;
    private MyLOLMatchFragement lolMatchFragement;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view1 = inflater.inflate(R.layout.fragement_sc,container,false);
        ButterKnife.bind(this,view1);
        // A new instance each time the view is created; only its dates field and setDate are used,
        // and it is not added to a FragmentManager here.
        lolMatchFragement = new MyLOLMatchFragement();
        init();
        setLister();
        return view1;
    }

    private void init() {
        initDate(false);
        initLr();
        // initDate runs first so the request uses the day it may have just chosen; getMatchInfo
        // overwrites text_data, so the next line shows the raw date until onPostExecute reformats
        // it.
        getMatchInfo(2,"match", Config.getLOLSelectTime);
        text_today.setText(text_data);
    }

    /**
     * turn false is the first load, true a day change. Both split lolMatchFragement.dates on '-'
     * and parse parts 0 and 1 as year and month, so a value without '-' or with non-numeric parts
     * throws.
     */
    private void initDate(boolean turn) {
        if (turn){
            // On a day change only the label is recomputed, to the first day of the dates month;
            // the selected day stays as the button set it.
            if (!AppTools.getIsDates(lolMatchFragement.dates)){
                Date date = DateUtils.getStartMonthDate(Integer.valueOf(lolMatchFragement.dates.split("-")[0]), Integer.valueOf(lolMatchFragement.dates.split("-")[1]));
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String getDate = df.format(date);
                text_data = getDate.split("-")[1]+"月"+getDate.split("-")[2]+"日";
                Log.e("获取这个月开始第一天","获取这个月开始第一天"+getDate);
            }
        }else {
            // When getIsDates accepts dates, an empty selection becomes the current timestamp
            // string, and an existing one is reset to it only when dates equals that string's
            // first 7 characters; otherwise the earlier choice is kept.
            if (AppTools.getIsDates(lolMatchFragement.dates)){
                Log.e("获取本月选中的时间","获取本月选中的时间"+Config.getLOLSelectTime);
                if (Tools.isEmpty(Config.getLOLSelectTime)){
                    Config.getLOLSelectTime = String.valueOf(AppTools.getTimestamp(new Date()));
                    text_data = AppTools.getTimes(String.valueOf(AppTools.getTimestamp(new Date())));
                }else {
                    if (lolMatchFragement.dates.equals(String.valueOf(AppTools.getTimestamp(new Date())).substring(0,7))){
                        Config.getLOLSelectTime = String.valueOf(AppTools.getTimestamp(new Date()));
                        text_data = AppTools.getTimes(String.valueOf(AppTools.getTimestamp(new Date())));
                    }
                }
            }else {
                Log.e("获取不是本月选中的时间","获取不是本月选中的时间"+Config.getLOLSelectTime);
                // Otherwise the selection jumps to the first day of the dates month in yyyy-MM-dd
                // form, and the label shows that month and day.
                Date date = DateUtils.getStartMonthDate(Integer.valueOf(lolMatchFragement.dates.split("-")[0]), Integer.valueOf(lolMatchFragement.dates.split("-")[1]));
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String getDate = df.format(date);
                text_data = getDate.split("-")[1]+"月"+getDate.split("-")[2]+"日";
                Config.getLOLSelectTime = getDate;
                Log.e("获取这个月开始第一天","获取这个月开始第一天"+getDate);
            }
        }

    }

    /**
     * The library's own refresh and load-more are off and nested scrolling is disabled, so the
     * list moves with its parent.
     */
    private void initLr() {
        scAdapter = new ScAdapter(getContext());
        rl.setLayoutManager(new LinearLayoutManager(getContext()));
        rl.setAdapter(new LRecyclerViewAdapter(scAdapter));
        rl.setLoadMoreEnabled(false);
        rl.setPullRefreshEnabled(false);
        rl.setNestedScrollingEnabled(false);
    }

    private void setLister() {


        //手动刷新赛程
        left_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The selection must be in yyyy-MM-dd form; if it is not, the ParseException
                    // is caught and neither the label nor a request changes.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date1 = DateUtils.getFrontDay(sdf.parse(Config.getLOLSelectTime), 1);
                    Config.getLOLSelectTime = sdf.format(date1);
                    text_today.setText(AppTools.getTimes(Config.getLOLSelectTime));
                    Log.e("获取前一天的赛事","获取前一天的赛事"+sdf.format(date1));
                    refreshInfo(2,true);
                    lolMatchFragement.setDate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //手动刷新赛程
        right_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date1 = DateUtils.getNextDay(sdf.parse(Config.getLOLSelectTime), 1);
                    Config.getLOLSelectTime = sdf.format(date1);
                    text_today.setText(AppTools.getTimes(Config.getLOLSelectTime));
                    Log.e("获取后一天的赛事","获取后一天的赛事"+sdf.format(date1));
                    refreshInfo(2,true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Any text_data that initDate builds is replaced by the selected day on the following
     * assignment, so the label after the reply always comes from Config.getLOLSelectTime.
     */
    public void refreshInfo(int gameType, boolean turn) {
        initDate(turn);
        try {
            text_data = Config.getLOLSelectTime;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("date", Config.getLOLSelectTime);
            jsonObject.put("gameType", gameType);
            jsonObject.put("type", "match");
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            getScTask task = new getScTask("/GateWay/GetMatchData", jsonObject.toString());
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same request as refreshInfo, but with date and type passed in and without running
     * initDate.
     */
    private void getMatchInfo(int gameType, String type, String date) {
        try {
            text_data = Config.getLOLSelectTime;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("date", date);
            jsonObject.put("gameType", gameType);
            jsonObject.put("type", type);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            getScTask task = new getScTask("/GateWay/GetMatchData", jsonObject.toString());
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class getScTask extends AsyncTask {

        private String opts;
        private String infos;
        /**
         * Holds this task's own dialog, because any later task replaces the shared dialog field;
         * dismissing through taskDialog closes the one this task opened.
         */
        private LoadingDailog taskDialog;

        private getScTask(String opt, String info) {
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
            dialog = loadBuilder.create();
            taskDialog = dialog;
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // Shares the fragment's value field; if the call throws, value keeps the previous
                // reply and onPostExecute parses that.
                value = postUtils.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据", "获取赛程数据" + value);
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
                taskDialog.dismiss();
                Gson gson = new Gson();
                int resultCode = new JSONObject(value).getInt("code");
                // code 0 parses the whole reply into MatchBean; -2 clears the list and shows a
                // no-data toast; any other code leaves the list unchanged.
                if (resultCode == 0) {
                    MatchBean matchBean = gson.fromJson(value, MatchBean.class);
                    scAdapter.setData(matchBean.getData());
                } else if (-2 == new JSONObject(value).getInt("code")) {
                    scAdapter.clearData();
                    Toast.makeText(getContext(), "暂无数据", Toast.LENGTH_LONG).show();
                }
                // Runs for every code that parsed: parts 1 and 2 of a yyyy-MM-dd text_data become
                // month "月" day "日"; fewer than two '-' throws here and is caught.
                text_today.setText(text_data.split("-")[1]+"月"+text_data.split("-")[2]+"日");
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    taskDialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
