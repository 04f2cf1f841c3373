/*
 * Fragment that shows a banner carousel, a one-row grid of matches and a news list, all filled
 * from one paged POST request. onCreateView binds the views, creates both adapters, installs the
 * listeners and then runs initView, which sends the first request for page 1. Pull-to-refresh
 * resets the page counter i to 1 and replaces the news list. Load-more increments i and appends,
 * and a failed load-more steps i back. Each request runs as a GetLOLTask, and its onPostExecute
 * rebuilds the banner and the match grid. The response text passes through the shared field value,
 * and banner clicks read bannerList, which is filled only by a successful response.
 */
package com.elvador.qldj.fragement;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
import com.elvador.qldj.activity.WebViewActivity;
import com.elvador.qldj.adapter.GameAdapter;
import com.elvador.qldj.adapter.InfoAdapter;
import com.elvador.qldj.bean.Dota2Bean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.net.PostUtils;
import com.elvador.qldj.tools.GlideImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyInfoLolFragements extends Fragment {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.info_re)
    LRecyclerView info_re;
    @BindView(R.id.rv_live_game)
    LRecyclerView rv_live_game;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.refresh_layout)
    LinearLayout refresh_layout;
    @BindView(R.id.refresh_text)
    TextView refresh_textView;
    /**
     * Raw response text, written in doInBackground on the worker thread and read in onPostExecute
     * on the main thread; every GetLOLTask instance uses this same field.
     */
    private String value;
    Handler handler = new Handler();
    /**
     * The same list object is handed to banner.setImages, then cleared and refilled with picture
     * URLs on each successful response before initBanner starts the banner again.
     */
    private List images = new ArrayList<>();
    /**
     * Current news page, starting at 1. Load-more increments it before sending, and a failed
     * load-more decrements it so the next attempt asks for the same page again: if page 3 fails, i
     * goes back to 2 and the next load-more requests 3.
     */
    private int i = 1;
    private InfoAdapter infoAdapter;
    private GameAdapter gameAdapter;
    /**
     * Holds the dialog of the most recently started task, because each onPreExecute overwrites it;
     * onPostExecute dismisses whatever this field refers to at that moment.
     */
    LoadingDailog dialog;
    /**
     * Null until the first successful response; its positions line up with images because both
     * come from getActivePictureArr.
     */
    private List<Dota2Bean.Data.Pictuer> bannerList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_info, container, false);
        // Binding must happen before setLister and initView, since both touch the bound views.
        ButterKnife.bind(this, view);
        // Both adapters must exist before initView, because initListInfo wraps infoAdapter and
        // each response wraps gameAdapter.
        infoAdapter = new InfoAdapter(getContext());
        gameAdapter = new GameAdapter(getContext());
        setLister();
        initView();
        return view;
    }



    private void initView() {
        // The request is asynchronous, so the setup calls below finish on the main thread before
        // its result arrives. isLoad is false, so the first page replaces the news list.
        initLOLInfo(2,1,10,false);
        initRefreshLayout();
        initBanner();
        initListInfo();
    }
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));//设置经典Footer
    }
    /**
     * Besides configuring the banner, this hides the message strip. It runs at startup and after
     * every successful response, so a response can hide a message that initRefresh showed less
     * than 2000 ms earlier.
     */
    private void initBanner() {
        refresh_layout.setVisibility(View.GONE);
        refresh_textView.setVisibility(View.GONE);

        banner.setBannerStyle(1);    //设置指示器样式
        banner.setImageLoader(new GlideImageLoader());//设置图片加载器
        banner.setImages(images);//设置图片集合
        banner.setBannerAnimation(Transformer.DepthPage);//设置banner动画效果
        banner.isAutoPlay(true);//设置自动轮播
        banner.setDelayTime(3000);//设置轮播时间
        banner.setIndicatorGravity(6);//设置指示器位置（当banner模式中有指示器时）
        banner.start();//banner设置方法全部调用完毕时最后调用

    }
    private void initLiveView(List<Dota2Bean.Data.Match> matchList){
        // One column per match keeps all matches in a single row (3 matches give 3 columns). An
        // empty list falls back to 2 columns, because GridLayoutManager rejects a span count below
        // 1.
        if(matchList.size()!=0){
            rv_live_game.setLayoutManager(new GridLayoutManager(getActivity(), matchList.size()));
        }else {
            rv_live_game.setLayoutManager(new GridLayoutManager(getActivity(),2));
        }

        // A new wrapper is built on every response, while the wrapped gameAdapter is reused.
        LRecyclerViewAdapter gameRecyclerViewAdapter =new LRecyclerViewAdapter(gameAdapter);
        rv_live_game.setAdapter(gameRecyclerViewAdapter);
        //不启用上拉加载
        rv_live_game.setLoadMoreEnabled(false);
        //是否启用下拉刷新功能
        rv_live_game.setPullRefreshEnabled(false);
        //解决scrollview嵌套recycleview卡顿
        rv_live_game.setNestedScrollingEnabled(false);
    }
    private void initListInfo(){
        info_re.setLayoutManager(new LinearLayoutManager(getContext()));
        LRecyclerViewAdapter recyclerViewAdapter =new LRecyclerViewAdapter(infoAdapter);
        info_re.setAdapter(recyclerViewAdapter);
        //不启用上拉加载
        info_re.setLoadMoreEnabled(false);
        //是否启用下拉刷新功能
        info_re.setPullRefreshEnabled(false);
        //解决scrollview嵌套recycleview卡顿
        info_re.setNestedScrollingEnabled(false);
    }
    /**
     * Shows msg in the strip and posts a hide 2000 ms later; earlier pending hides are not
     * removed, so an older one can hide a newer message early.
     */
    private void initRefresh(String msg){
        refresh_layout.setVisibility(View.VISIBLE);
        refresh_textView.setVisibility(View.VISIBLE);
        refresh_textView.setText(msg);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh_layout.setVisibility(View.GONE);
                refresh_textView.setVisibility(View.GONE);
            }
        }, 2000);
    }
    private void setLister() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // 点击事件
                if("-1".equals(AppTools.checkNet(getContext()))){
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                }else {
                    // Target type 1 opens getTargetAndroid as a URL in WebViewActivity, and type 2
                    // hands it to AppTools.startLocalActivity. Any other type does nothing.
                    if(1==bannerList.get(position).getTargetType()){
                        Intent intent =new Intent();
                        intent.setClass(getContext(), WebViewActivity.class);
                        intent.putExtra("title","消息详情");
                        intent.putExtra("url",bannerList.get(position).getTargetAndroid());
                        getContext().startActivity(intent);

                    }else if(2==bannerList.get(position).getTargetType()){
                        // Failures from startLocalActivity are caught and printed, so a bad target
                        // does not end the click handler with an exception.
                        try {
                            AppTools.startLocalActivity(getContext(), bannerList.get(position).getTargetAndroid());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                String msg="";
                if("-1".equals(AppTools.checkNet(getContext()))){
                    msg = "无法连接网络";
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                }else {
                    // The success text is chosen as soon as the request is sent, before any
                    // response arrives.
                    msg = "数据加载成功";

                    // Resetting the page here makes the next load-more continue from page 2.
                    i = 1;
                    initLOLInfo(2,1,10,false);

                }

                // The refresh spinner stops immediately rather than on response; the task's
                // loading dialog covers the wait.
                refreshLayout.finishRefresh();
                initRefresh(msg);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                if("-1".equals(AppTools.checkNet(getContext()))){
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                }else {
                    // Incremented before sending; onPostExecute undoes this when the response
                    // fails or is not code 0.
                    i++;
                    initLOLInfo(2,i,10,true);
                }
                refreshLayout.finishLoadMore();

            }
        });
    }

    /**
     * 获取游戏的分页数据
     */
    public void initLOLInfo(int gameType,int pageNum,int pageSize,boolean isLoad) {
        try {
            // Request body: game type, page number, page size and the device info from
            // AppTools.getbasicInfo.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gameType",gameType);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            // isLoad travels into the task and decides whether the news list is appended or
            // replaced.
            GetLOLTask getLOLTask = new GetLOLTask("/GateWay/GetIndexData", jsonObject.toString(),isLoad);
            getLOLTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Raw AsyncTask: onPreExecute and onPostExecute run on the main thread, and doInBackground
     * runs on a worker thread.
     */
    private class GetLOLTask extends AsyncTask {
        private String opts;
        private String infos;
        private boolean load;

        private GetLOLTask(String opt, String info, boolean isLoad) {
            this.opts = opt;
            this.infos = info;
            this.load = isLoad;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            //加载等待框
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            // The dialog cannot be cancelled or closed by touching outside it, so it stays up
            // until onPostExecute dismisses it.
            dialog =loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // If gettask throws, value keeps its earlier content, so onPostExecute parses the
                // previous response, or null on the very first request.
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
                dialog.dismiss();
                // The response is read from the value field, not from o. Parse errors go to the
                // catch, which dismisses the dialog and steps a load-more's page back.
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.getInt("code");
                // Only code 0 takes the update path; any other code leaves every view unchanged.
                if (code == 0) {
                    Gson gson = new Gson();
                    Log.e("获取首页的数据", "获取首页的数据" + value);
                    Dota2Bean dota2Bean = gson.fromJson(value, Dota2Bean.class);
                    // Clearing first makes the banner show only this response's pictures.
                    images.clear();
                    for (int i = 0; i < dota2Bean.getData().getActivePictureArr().size(); i++) {
                        images.add(dota2Bean.getData().getActivePictureArr().get(i).getPicUrl());
                    }
                    bannerList=dota2Bean.getData().getActivePictureArr();
                    initBanner();

                    initLiveView(dota2Bean.getData().getMatchArr());

                    // For load-more, an empty news page shows a toast and returns before the
                    // adapters update, and i keeps its incremented value. For example, if page 4
                    // is empty, the next load-more asks for page 5.
                    if(load){
                        if(dota2Bean.getData().getNewsArr().size()==0){
                            Toast.makeText(getContext(),"暂无更多数据",Toast.LENGTH_LONG).show();
                            return;
                        }
                        infoAdapter.setMoreItem(dota2Bean.getData().getNewsArr());
                        // refreshComplete receives the number of items in this page alone.
                        info_re.refreshComplete(dota2Bean.getData().getNewsArr().size());
                        gameAdapter.setItem(dota2Bean.getData().getMatchArr());
                    }else {
                        // Refresh and first load replace the news list instead of appending.
                        infoAdapter.setItem(dota2Bean.getData().getNewsArr());
                        info_re.refreshComplete(dota2Bean.getData().getNewsArr().size());
                        gameAdapter.setItem(dota2Bean.getData().getMatchArr());
                    }

                } else {
                    JSONObject jsonObject1 = new JSONObject(value);
                    int errorCode = jsonObject1.getInt("code");
                    // A non-zero code on load-more steps the page back so the same page is
                    // retried.
                    if (load) {
                        i--;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // This catch handles JSON and Gson failures as well as null fields in the parsed
                // bean. It steps the page back for a load-more and dismisses the dialog again,
                // ignoring errors because the dialog may already be closed.
                if (load) {
                    i--;
                }
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }

        }
    }
}
