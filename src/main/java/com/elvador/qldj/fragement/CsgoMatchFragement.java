/*
 * Shows match lists grouped by month for the game id in Config.csgoId, fetched from
 * /Api/GetLeagueList. The first view creation requests the current date, each pull-to-refresh asks
 * for a month further back and each load-more a month further ahead, all through getCsgoMatch and
 * a new GetCsgoMatchTask. Each task shows a loading dialog, posts in the background, then on the
 * main thread parses the reply into MatchInfoBean for MonthAapter. Listeners and tasks share
 * loadMode, refreshCount, loadMoreCount, dialog and value.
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

public class CsgoMatchFragement extends Fragment {
    private View view;
    private List<MatchInfoBean.Match> matchList;
    private MonthAapter monthAapter;
    /**
     * Raw reply text; doInBackground writes it and onPostExecute reads this field, not the task's
     * result argument.
     */
    private String value;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.match_re)
    LRecyclerView match_re;
    @BindView(R.id.scoll)
    NestedScrollView scrollView;

    /**
     * Gesture counters are never reset. Each refresh or load-more reaches three months further from
     * today than the one before; a load-more steps back when its months are not added.
     */
    private int refreshCount =0;
    /**
     * 0 until the first gesture, then 1 after a refresh or 2 after a load-more; it is read when a
     * reply arrives, so it reflects the latest gesture, not necessarily the one that sent that
     * request.
     */
    private int loadMode = 0;
    private int loadMoreCount = 0;
    /**
     * Holds the dialog of the task started last; each onPostExecute dismisses whatever this field
     * holds at that moment.
     */
    LoadingDailog dialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflation, binding and the first request run once; later calls return the same cached
		// view without refetching.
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
        getCsgoMatch(Config.csgoId,AppTools.getTimestamps(new Date()),true);
    }

    /**
     * Runs on every reply, so each one installs a fresh layout manager and wrapper adapter around
     * the same monthAapter; the list's own gestures are off because refreshLayout handles them.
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
                // Goes back 3 months per refresh, so the second refresh asks for the month six
                // months before the current one; only year and month are formatted, so month-end
                // day clamping does not matter.
                c.add(Calendar.MONTH, refreshCount * -3);
                Date m3 = c.getTime();
                String mon3 = format.format(m3);
                Log.e("过去三个月：","前三个月"+mon3);
                getCsgoMatch(Config.csgoId,mon3,true);
                // Closed right away, not when the reply arrives; the loading dialog covers the
                // wait.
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
                // Goes forward 3 months per load-more, so the third one asks for the month nine
                // months ahead.
                c.add(Calendar.MONTH, loadMoreCount * 3);
                Date m3 = c.getTime();
                String mon3 = format.format(m3);
                Log.e("过去三个月：","前三个月"+mon3);
                getCsgoMatch(Config.csgoId,mon3,true);
                refreshlayout.finishLoadMore();//传入false表示刷新失败
            }
        });
    }

    /**
     * Builds {id, date, basicInfo} and starts one task; a non-numeric gameType makes
     * Integer.valueOf throw, which is caught here, so no request is sent.
     */
    public void getCsgoMatch(String gameType,String date,boolean isDialog){
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id",Integer.valueOf(gameType));
            jsonObject.put("date",date);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            GetCsgoMatchTask getCsgoMatchTask = new GetCsgoMatchTask("/Api/GetLeagueList",jsonObject.toString(),isDialog);
            getCsgoMatchTask.execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view is detached from its parent so onCreateView can hand the same view to a
        // new container.
        if(view !=null){
            ViewGroup parent = (ViewGroup)view.getParent();
            parent.removeView(view);
        }
    }

    private class GetCsgoMatchTask extends AsyncTask{
        private String opts;
        private String infos;
        private String  msg;
        private boolean load;
        private GetCsgoMatchTask(String opt,String info,boolean refresh){
            this.opts = opt;
            this.infos = info;
            this.load = refresh;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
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
                // If gettask throws, value keeps whatever it last held, which is null before any
                // successful call.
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
                    // The data member is read back as a string and parsed a second time by Gson
                    // into MatchInfoBean.
                    MatchInfoBean infoBean = gson.fromJson(new JSONObject(value).getString("data"),MatchInfoBean.class);
                    Log.e("获取当前的数据","获取当前的数据"+ JSON.toJSON(infoBean));
                List<List<MatchInfoBean.Match>>  topList = infoBean.getDataArr();
                // Refresh replies go to setTopItem and load-more replies to setMoreItem, while
                // only the first load uses setItem.
                if(loadMode == 1 && refreshCount !=0){
                    monthAapter.setTopItem(topList, infoBean.getDateArr());
                }
                    if(loadMode == 0){
                        monthAapter.setItem(topList, infoBean.getDateArr());
                        // Auto-scroll happens only on the first load, and only when there are at
                        // least two dates and AppTools.getIsDates accepts the second.
                        if(infoBean.getDateArr().size()>1 && AppTools.getIsDates(infoBean.getDateArr().get(1))){
                            // Two nested 200 ms posts wait about 400 ms, giving the list time to
                            // lay out its rows before they are measured.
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
                                            // Assumes equal row heights: pos 3, height 100 and top
                                            // -20 give a target of 3*100-(-20) = 320.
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
                    // A rejected load-more is stepped back, so the next one asks for the same
                    // month again.
                    if(loadMode == 2){
                        loadMoreCount --;
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                // An exception, such as a failed parse or a null reply, steps a load-more back the
                // same way; refreshCount is never stepped back.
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
