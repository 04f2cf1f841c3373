/*
 * Shows match lists grouped by month for the game id in Config.dota2Id, fetched from
 * /Api/GetLeagueList. The first view creation requests the current date, a pull-to-refresh reaches
 * further into the past and a load-more further ahead, each through getDota2Match and a new
 * GetDota2MatchTask. The task shows a loading dialog, posts on a background thread, then on the
 * main thread parses the reply into MatchInfoBean and merges it into MonthAapter by gesture.
 * Listeners and tasks share loadMode, both counters, dialog and value.
 */
package com.elvador.qldj.fragement;

import android.os.AsyncTask;
import android.os.Bundle;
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

public class Dota2MatchFragement extends Fragment {
    private View view;
    private List<MatchInfoBean.Match> matchList;
    private MonthAapter monthAapter;
    /**
     * Reply text written by doInBackground; onPostExecute parses this field rather than its own
     * argument.
     */
    private String value;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.match_re)
    LRecyclerView match_re;
    @BindView(R.id.scoll)
    NestedScrollView scrollView;

    /**
     * Counts refreshes and is never reset or stepped back, even when a refresh fails.
     */
    private int refreshCount =0;
    /**
     * 0 before any gesture, 1 after a refresh, 2 after a load-more; read when a reply lands, so a
     * later gesture decides how an earlier request's reply is merged.
     */
    private int loadMode = 0;
    /**
     * Never reset, but a load-more steps it back when its months are not added. Load-more number
     * n asks for the month 3*n months after the current one.
     */
    private int loadMoreCount = 0;
    /**
     * Dialog of the most recently started task; each onPostExecute dismisses whatever this holds
     * then.
     */
    LoadingDailog dialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only the first call inflates, binds and sends the first request; later calls reuse the
		// cached view.
		if(view == null) {
		    view = inflater.inflate(R.layout.fragement_dota2_match,container,false);
            ButterKnife.bind(this, view);
		    matchList = new ArrayList<>();
		    monthAapter = new MonthAapter(getContext());
		    init();
		    setLister();
        }
        return view;
    }

    private void init(){
        getDota2Match(Config.dota2Id,AppTools.getTimestamps(new Date()),true);
    }

    /**
     * Called on each reply, so every reply sets a new layout manager and wrapper adapter around
     * the same monthAapter; refreshLayout owns pull and load-more, so the list's own are off.
     */
    private void initAdapter(){
        match_re.setLayoutManager(new LinearLayoutManager(getContext()));
        match_re.setAdapter(new LRecyclerViewAdapter(monthAapter));
        match_re.setPullRefreshEnabled(false);
        match_re.setLoadMoreEnabled(false);
        match_re.setNestedScrollingEnabled(false);
    }

    private void setLister(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadMode = 1;
                refreshCount ++;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                Calendar c = Calendar.getInstance();
                c.setTime(new Date());
                // The third refresh subtracts nine months; only yyyy-MM is formatted, so the day
                // Calendar clamps to at a month end has no effect.
                c.add(Calendar.MONTH, refreshCount * -3);
                Date m3 = c.getTime();
                String mon3 = format.format(m3);
                Log.e("过去三个月：","前三个月"+mon3);
                getDota2Match(Config.dota2Id,mon3,true);
                // Closed immediately rather than on the reply; the loading dialog shows while the
                // request runs.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMode = 2;
                loadMoreCount ++;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                Calendar c = Calendar.getInstance();
                c.setTime(new Date());
                c.add(Calendar.MONTH, loadMoreCount * 3);
                Date m3 = c.getTime();
                String mon3 = format.format(m3);
                Log.e("过去三个月：","前三个月"+mon3);
                getDota2Match(Config.dota2Id,mon3,true);
                refreshlayout.finishLoadMore();//传入false表示刷新失败
            }
        });
    }

    /**
     * Sends {id, date, basicInfo}; if gameType is not numeric, Integer.valueOf throws, the catch
     * prints it and no task starts.
     */
    public void getDota2Match(String gameType,String date,boolean isDialog){
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id",Integer.valueOf(gameType));
            jsonObject.put("date",date);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            GetDota2MatchTask getDota2MatchTask = new GetDota2MatchTask("/Api/GetLeagueList",jsonObject.toString(),isDialog);
            getDota2MatchTask.execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached view lets the next onCreateView attach it to a new container.
        if(view !=null){
            ViewGroup parent = (ViewGroup)view.getParent();
            parent.removeView(view);
        }
    }

    private class GetDota2MatchTask extends AsyncTask{
        private String opts;
        private String infos;
        private String  msg;
        private boolean load;
        private GetDota2MatchTask(String opt,String info,boolean refresh){
            this.opts = opt;
            this.infos = info;
            this.load = refresh;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Both cancel options are off, so the dialog stays until onPostExecute dismisses it.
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
                // When gettask throws, value is left as it was, null before any success.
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
                initAdapter();
                JSONObject json = new JSONObject(value);
                int code = json.getInt("code");
                if(code == 0){
                    Gson gson = new Gson();
                    // The data member is extracted as a string and parsed again by Gson into
                    // MatchInfoBean.
                    MatchInfoBean infoBean = gson.fromJson(new JSONObject(value).getString("data"),MatchInfoBean.class);
                    Log.e("获取当前的数据","获取当前的数据"+ JSON.toJSON(infoBean));
                List<List<MatchInfoBean.Match>>  topList = infoBean.getDataArr();
                if(loadMode == 1 && refreshCount !=0){
                    monthAapter.setTopItem(topList, infoBean.getDateArr());
                }
                    if(loadMode == 0){
                        monthAapter.setItem(topList, infoBean.getDateArr());
                        // Only the first load may auto-scroll: at least two dates are needed and
                        // AppTools.getIsDates must accept the second.
                        if(infoBean.getDateArr().size()>1 && AppTools.getIsDates(infoBean.getDateArr().get(1))){
                            // The two nested 200 ms delays, about 400 ms in all, let the list lay
                            // out its rows before measuring.
                            scrollView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) match_re.getLayoutManager();
                                            int pos = linearLayoutManager.findFirstVisibleItemPosition(); // 当前第一个条目
                                            View firstVisiableChildView = linearLayoutManager.findViewByPosition(pos);
                                            int itemHeight = firstVisiableChildView.getHeight();  // 获得view的高度
                                            // Equal row heights are assumed: pos 2, height 150 and
                                            // top -30 give 2*150-(-30) = 330.
                                            scrollView.smoothScrollTo(0, (pos)  * itemHeight - firstVisiableChildView.getTop());
                                        }
                                    }, 200);

                                }
                            }, 200);
                        }
                    }
                    if(loadMode == 2 && loadMoreCount != 0){
                        monthAapter.setMoreItem(topList,infoBean.getDateArr());
                    }
                }else{
                    json.getInt("code");
                    // A non-zero code steps a load-more back, so the next load-more repeats the
                    // same month.
                    if(loadMode == 2){
                        loadMoreCount --;
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                // Exceptions, a null reply included, step a load-more back too; dismiss is retried
                // and its own errors ignored.
                if(loadMode == 2){
                    loadMoreCount --;
                }
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
