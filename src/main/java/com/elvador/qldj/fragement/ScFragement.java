/*
 * Shows one day's match schedule in a list and lets the user step one day back or forward. The
 * chosen day is kept in the shared static Config.getSelectTime. init settles that day through
 * initDate and requests it. The arrow buttons shift the day before calling refreshInfo. Each
 * request goes through getScTask, which shows a blocking loading dialog and posts the JSON body
 * off the main thread. When the response returns, it fills or clears ScAdapter and rewrites the
 * date label from text_data.
 */
package com.elvador.qldj.fragement;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class ScFragement extends Fragment {
    @BindView(R.id.rl1)
    LRecyclerView rl;
    ScAdapter scAdapter;
    /**
     * Raw response text. It is written on the worker thread, read in onPostExecute and never reset
     * between requests.
     */
    private String value;
    @BindView(R.id.today)
    TextView text_today;
    /**
     * Label date. It is set to Config.getSelectTime before each request, and onPostExecute expects
     * it in yyyy-MM-dd form.
     */
    private String text_data;
    private MyDota2MatchFragement dota2MatchFragement;
    @BindView(R.id.left_date)
    LinearLayout left_date;
    @BindView(R.id.right_date)
    LinearLayout right_date;
    /**
     * Dialog of the most recent task; each task also keeps its own reference.
     */
    LoadingDailog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_sc, container, false);
        ButterKnife.bind(this, view);
        dota2MatchFragement = new MyDota2MatchFragement();
        init();
        setLister();

        return view;
    }

    private void init() {
        initDate(false);
        initLr();
        // This runs after initDate(false), so the request uses any date that call has just stored
        // in Config.getSelectTime.
        getMatchInfo(1, "match", Config.getSelectTime);//首次进入时获取选中日期的赛事
        text_today.setText(text_data);
    }

    /**
     * turn is true when called from refreshInfo and false on first display. Both branches read
     * MyDota2MatchFragement.dates as a year and a month separated by "-".
     */
    private void initDate(boolean turn) {
        if (turn) {
            //点击日期时重新选择日期
            if (!AppTools.getIsDate()) {//不等于本月
                // The month's first day is formatted as yyyy-MM-dd. Splitting it on "-" gives the
                // month at index 1 and the day at index 2 for the label. Unlike the first-display
                // branch, this branch does not change Config.getSelectTime.
                Date date = DateUtils.getStartMonthDate(Integer.valueOf(MyDota2MatchFragement.dates.split("-")[0]), Integer.valueOf(MyDota2MatchFragement.dates.split("-")[1]));
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String getDate = df.format(date);
                text_data = getDate.split("-")[1] + "月" + getDate.split("-")[2] + "日";
                Log.e("获取这个月开始第一天", "获取这个月开始第一天" + getDate);
            }
        } else {
            //首次进入 默认拿本月或选中的时间
            if (AppTools.getIsDate()) {//等于本月
                Log.e("获取本月选中的时间","获取本月选中的时间"+Config.getSelectTime);
                // An empty selection becomes the current timestamp. A stored one is replaced only
                // if the first seven characters of the current timestamp equal
                // MyDota2MatchFragement.dates; otherwise it is kept.
                if (Tools.isEmpty(Config.getSelectTime)) {//为空的时候
                    Config.getSelectTime = String.valueOf(AppTools.getTimestamp(new Date()));
                    text_data =AppTools.getTimes(String.valueOf(AppTools.getTimestamp(new Date())));
                } else if(MyDota2MatchFragement.dates.equals(String.valueOf(AppTools.getTimestamp(new Date())).substring(0, 7))){//选中的月份为当前月份时
                    Config.getSelectTime = String.valueOf(AppTools.getTimestamp(new Date()));
                    text_data =AppTools.getTimes(String.valueOf(AppTools.getTimestamp(new Date())));
                }
            } else {//不等于本月,直接跳到第一天
                Log.e("获取不是本月选中的时间","获取不是本月选中的时间"+Config.getSelectTime);
                Date date = DateUtils.getStartMonthDate(Integer.valueOf(MyDota2MatchFragement.dates.split("-")[0]), Integer.valueOf(MyDota2MatchFragement.dates.split("-")[1]));
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String getDate = df.format(date);
                text_data = getDate.split("-")[1] + "月" + getDate.split("-")[2] + "日";
                // The first day of the month is stored as the selection, so the first request and
                // later day steps start from it.
                Config.getSelectTime = getDate;
                Log.e("获取这个月开始第一天", "获取这个月开始第一天" + getDate);
            }
        }
    }

    private void initLr() {
        scAdapter = new ScAdapter(getContext());
        rl.setLayoutManager(new LinearLayoutManager(getContext()));
        rl.setAdapter(new LRecyclerViewAdapter(scAdapter));
        //设置加载更多禁用,刷新禁用
        rl.setLoadMoreEnabled(false);
        rl.setPullRefreshEnabled(false);
        //禁用嵌套滑动
        rl.setNestedScrollingEnabled(false);
    }

    private void setLister() {
        left_date.setOnClickListener(new View.OnClickListener() { //前一天
            @Override
            public void onClick(View v) {
                try {
                    // Config.getSelectTime must be in yyyy-MM-dd form here. If parsing fails, the
                    // exception is caught and the date, label and list stay as they were.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date1 = DateUtils.getFrontDay(sdf.parse(Config.getSelectTime), 1);
                    Config.getSelectTime = sdf.format(date1);
                    text_today.setText(AppTools.getTimes(Config.getSelectTime));
                    Log.e("获取前一天的赛事", "获取前一天的赛事" + sdf.format(date1));
                    refreshInfo(1, true);
                    MyDota2MatchFragement.setDate();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        right_date.setOnClickListener(new View.OnClickListener() {//后一天
            @Override
            public void onClick(View v) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date1 = DateUtils.getNextDay(sdf.parse(Config.getSelectTime), 1);
                    Config.getSelectTime = sdf.format(date1);
                    text_today.setText(AppTools.getTimes(Config.getSelectTime));
                    Log.e("获取后一天的赛事", "获取后一天的赛事" + sdf.format(date1));
                    refreshInfo(1, true);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Reloads the schedule for Config.getSelectTime, and gameType goes into the request body.
     * initDate(turn) may set text_data, but text_data is overwritten with Config.getSelectTime
     * before the request, so the label follows the stored date.
     */
    public void refreshInfo(int gameType, boolean turn) {
        initDate(turn);
        try {
            text_data = Config.getSelectTime;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("date", Config.getSelectTime);
            jsonObject.put("gameType", gameType);
            jsonObject.put("type", "match");
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            // A new task is built for each request because an AsyncTask instance can be executed
            // only once.
            getScTask task = new getScTask("/GateWay/GetMatchData", jsonObject.toString());
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取赛程列表接口
     *
     * @param gameType 游戏类型
     * @param type     请求类型,“match”获取赛程
     * @param date     查询的日期
     */
    private void getMatchInfo(int gameType, String type, String date) {

        try {
            text_data = Config.getSelectTime;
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

    /**
     * Raw AsyncTask: doInBackground returns value, but onPostExecute reads the outer field
     * directly and ignores its argument.
     */
    private class getScTask extends AsyncTask {
        private String opts;
        private String infos;
        private LoadingDailog taskDialog;

        private getScTask(String opt, String info) {
            this.opts = opt;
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
            // Kept per task, so that if a newer task replaces the shared dialog field first, this
            // task still dismisses the dialog it showed.
            taskDialog = dialog;
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // Runs on a worker thread; if the call throws, value keeps the previous response.
                value = postUtils.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据", "获取赛程数据" + value);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        @SuppressLint("WrongConstant")
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // The dialog is dismissed before parsing, so it closes whatever the response
                // contains.
                taskDialog.dismiss();
                Gson gson = new Gson();
                // code 0 carries data that Gson parses into MatchBean. code -2 empties the list
                // and shows a toast. Any other code leaves the list unchanged and only the label
                // is updated.
                if (new JSONObject(value).getInt("code") == 0) {
                    MatchBean matchBean = gson.fromJson(value, MatchBean.class);
                    scAdapter.setData(matchBean.getData());
                } else if (-2 == new JSONObject(value).getInt("code")) {
                    scAdapter.clearData();
                    Toast.makeText(getContext(), "暂无数据", Toast.LENGTH_LONG).show();
                }
                // For text_data in yyyy-MM-dd form, split indices 1 and 2 are the month and day.
                // Text without two "-" throws here and ends in the catch.
                text_today.setText(text_data.split("-")[1] + "月" + text_data.split("-")[2]+"日");
            } catch (Exception e) {
                e.printStackTrace();
                // The dismiss is repeated inside its own try because the failure may have happened
                // before the first dismiss ran, and a second failure must not leave onPostExecute.
                try {
                    taskDialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }

}
