/*
 * Shows match lists grouped by month inside a pull-to-refresh layout, fetched from
 * "/Api/GetLeagueList" with the id in Config.lolId. onCreateView builds the view once, requests
 * the first period and wires the refresh layout. Pulling down asks for an earlier month and
 * pulling up for a later one. Each request runs a GetLOLMatchTask, which stores the reply in the
 * shared value field. onPostExecute then uses mode to decide whether MonthAapter replaces,
 * prepends or appends the parsed months, and a failed load-more rolls moreCount back.
 */
package com.elvador.qldj.fragement;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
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
import com.elvador.qldj.adapter.MonthAapter;
import com.elvador.qldj.bean.MatchInfoBean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.net.PostUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class LOLMatchFragement extends Fragment {

    @BindView(R.id.match_re)
    LRecyclerView match_re;

    private List<MatchInfoBean.Match> matchList;
    private String value;
    private View view;
    LoadingDailog dialog;
    private MonthAapter monthAapter;
    @BindView(R.id.scoll)
    NestedScrollView scrollView;
    /**
     * Refresh step counter; each refresh moves the requested month 3 further back.
     */
    private int offset = 0;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 0 until the first refresh or load-more. onPostExecute replaces the list in mode 0,
     * prepends in mode 1 (refresh) and appends in mode 2 (load-more).
     */
    private int mode = 0;//刷新方式 上拉下拉
    /**
     * Load-more step counter: step n requests the month 3n months after the current one, and it is
     * decremented again when a load-more fails so the same month is asked for next time.
     */
    private int moreCount = 0;//判断下拉次数

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment; a message with what 0 scrolls the list so item 10 is in view.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
           if (msg.what ==0) {

                moveToPosition(10);
           }
        };

    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so when the fragment's view is recreated the same view,
        // adapter and listeners are reused and no new request is made; onDestroyView detaches it
        // so it can be attached again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_dota2_match, container, false);
            ButterKnife.bind(this, view);
            matchList = new ArrayList<>();
            monthAapter = new MonthAapter(getContext());
            init();
            setLister();
        }
        return view;
    }

    private void init() {
        // mode is still 0 here, so this response replaces the adapter's contents instead of adding
        // to them.
        getLOLMatch(Config.lolId, AppTools.getTimestamps(new Date()), true);
    }

    /**
     * Runs on every response, setting a new LayoutManager and wrapper over the same MonthAapter;
     * the library's own pull-refresh and load-more stay off because SmartRefreshLayout handles
     * both gestures.
     */
    private void initAdapter() {
        match_re.setLayoutManager(new LinearLayoutManager(getContext()));
        match_re.setAdapter(new LRecyclerViewAdapter(monthAapter));
        match_re.setPullRefreshEnabled(false);
        match_re.setLoadMoreEnabled(false);
        match_re.setNestedScrollingEnabled(true);
    }

    private void setLister() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Requests the current month minus 3*offset, so the first pull-down asks for three
                // months back and the second for six; Calendar rolls the year when the subtraction
                // crosses it.
                mode = 1;
                offset = offset + 1;
                SimpleDateFormat Format = new SimpleDateFormat("yyyy-MM");
                Calendar c = Calendar.getInstance();
                c.setTime(new Date());
                c.add(Calendar.MONTH, offset * -3);
                Date m3 = c.getTime();
                String mon3 = Format.format(m3);
                Log.e("过去三个月：", "前三个月" + mon3);
                getLOLMatch(Config.lolId,mon3, true);
                // Called at once, not when the data arrives; the task's loading dialog covers the
                // wait.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the current month plus 3*moreCount, so the first pull-up asks for three
                // months ahead and the second for six.
                mode = 2;
                moreCount = moreCount + 1;
                SimpleDateFormat Format = new SimpleDateFormat("yyyy-MM");
                Calendar c = Calendar.getInstance();
                c.setTime(new Date());
                c.add(Calendar.MONTH, moreCount * 3);
                Date m3 = c.getTime();
                String mon3 = Format.format(m3);
                Log.e("过去三个月：", "前三个月" + mon3);
                getLOLMatch(Config.lolId, mon3, true);
                refreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * Integer.valueOf throws on a non-numeric gameType; the exception is caught, so no task starts
     * and no dialog shows. The refresh flag only reaches the task's load field.
     */
    public void getLOLMatch(String gameType, String date, boolean refresh) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", Integer.valueOf(gameType));
            jsonObject.put("date", date);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            GetLOLMatchTask task = new GetLOLMatchTask("/Api/GetLeagueList", jsonObject.toString(), refresh);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class GetLOLMatchTask extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        private boolean load;

        private GetLOLMatchTask(String opt, String info, boolean refresh) {
            opts = opt;
            infos = info;
            load = refresh;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // The reply goes into the fragment's value field, which onPostExecute reads; if
                // gettask throws, value keeps whatever an earlier task stored.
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
                dialog.dismiss();
                initAdapter();
                // A null or non-JSON value throws here and goes to the catch; code 0 means
                // success, with the months under "data".
                int code = new JSONObject(value).getInt("code");
                if (code == 0) {
                    Gson gson = new Gson();
                    MatchInfoBean matchInfoBean = gson.fromJson(new JSONObject(value).getString("data"), MatchInfoBean.class);
                    Log.e("获取当前的数据", "获取当前的数据"+ JSON.toJSON(matchInfoBean));
                    // offset is at least 1 after any pull-down, so in mode 1 the months and their
                    // date labels are always prepended.
                    if (mode ==1 && offset != 0){
                        Log.e("上滑","上滑");
                        monthAapter.setTopItem(matchInfoBean.getDataArr(),matchInfoBean.getDateArr());
                    }
                    if (mode == 0){
                        Log.e("刚刚进来","刚刚进来");
                        monthAapter.setItem(matchInfoBean.getDataArr(),matchInfoBean.getDateArr());
                        // On the first load, when a second date entry exists and
                        // AppTools.getIsDates accepts it, the outer scroll view is moved to the
                        // first visible row.
                        if (matchInfoBean.getDateArr().size()>1){
                            if (AppTools.getIsDates(matchInfoBean.getDateArr().get(1))) {
                                // Two nested 200 ms delays give the list time to lay out the new
                                // rows before their positions and heights are read.
                                scrollView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        scrollView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                LinearLayoutManager layoutManager = (LinearLayoutManager)match_re.getLayoutManager();
                                                //获取第一个可见view的位置
                                                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                                                //获取第一个可见view
                                                View firstVisiableChildView = layoutManager.findViewByPosition(firstItemPosition);
                                                //获取第一个可见view的高度(每个item的高度一样，所以这里随便拿一个计算都可以)
                                                int itemHeight = firstVisiableChildView.getHeight();
                                                // Assumes equal row heights: first visible position
                                                // 3, height 120 and top -40 give 3*120 + 40 = 400
                                                // pixels.
                                                scrollView.smoothScrollTo(0, (firstItemPosition) * itemHeight - firstVisiableChildView.getTop());
                                            }
                                        }, 200);


                                    }
                                }, 200);
                            }
                        }

                    }
                    if (mode ==2 && moreCount != 0){
                        Log.e("下拉","下拉");
                        monthAapter.setMoreItem(matchInfoBean.getDataArr(),matchInfoBean.getDateArr());
                    }
                } else {
                    // Only a load-more is undone, so the next pull-up repeats the same month; a
                    // failed pull-down keeps its advanced offset.
                    int codes = new JSONObject(value).getInt("code");
                    if (mode == 2) {
                        moreCount = moreCount - 1;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Same rollback as for a non-zero code, then a second dismiss in case the
                // exception came before the first; a failure there is ignored.
                if (mode == 2) {
                    moreCount = moreCount - 1;
                }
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
        // A view can have only one parent, so the cached view is removed here before onCreateView
        // hands it to a new container.
        if (view != null) {
            ViewGroup vp = (ViewGroup) view.getParent();
            vp.removeView(view);
        }
    }


    /**
     * 移动到指定位置
     *
     * @param position
     */
    public void moveToPosition(int position) {
        //第一个可见位置
        int firstItem = match_re.getChildLayoutPosition(match_re.getChildAt(0));
        //最后一个可见位置
        int lastItem = match_re.getChildLayoutPosition(match_re.getChildAt(match_re.getChildCount() - 1));
        // A target outside the visible rows uses smoothScrollToPosition; one on screen is scrolled
        // by its child's top, e.g. visible 4..8 and position 6 use child index 2.
        if (position < firstItem) {
            match_re.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            int top = match_re.getChildAt(movePosition).getTop();
            match_re.smoothScrollBy(0, top);
        } else {
            match_re.smoothScrollToPosition(position);
        }
    }
}
