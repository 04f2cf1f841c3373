/*
 * Shows a Dota 2 home feed made of a picture banner, a row of live matches and a news list, all
 * filled from one gateway request. initDota2Info builds the JSON body and starts GetDota2Task. The
 * task posts that body off the UI thread, keeps the raw reply in the shared field value, and on
 * success parses it with Gson to refill the banner, the match grid and the news adapter. Pull-down
 * refresh resets the page counter i to 1 and replaces the news, while pull-up load more advances i
 * and passes the new page on. A status strip then reports the outcome and hides itself after two
 * seconds.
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

/**
 * 我的赛程界面
 */
public class MyInfoDota2Fragement extends Fragment {
    /**
     * Raw JSON reply of the latest request. doInBackground writes it and onPostExecute reads it
     * back, so every task this fragment starts shares the one field.
     */
    private String value;
    /**
     * Loading dialog of the running task; each task overwrites it in onPreExecute, so dismiss
     * always acts on the most recently created one.
     */
    LoadingDailog dialog;
    @BindView(R.id.banner)
    Banner             banner;                 //轮播图
    @BindView(R.id.rv_live_game)
    LRecyclerView      rv_live_game;          //直播的比赛
    @BindView(R.id.info_re)
    LRecyclerView      info_re;               //资讯列表
    @BindView(R.id.refresh_layout)
    LinearLayout       refresh_layout;       //底部刷新布局
    @BindView(R.id.refresh_text)
    TextView           refresh_textView;     //底部刷新
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;        //整体布局
    private InfoAdapter infoAdapter;
    private GameAdapter gameAdapter;

    /**
     * Page of the news list: starts at 1, is reset by refresh, is raised by load more and is
     * lowered again when a load-more reply fails. For example, pulling up on page 1 asks for page
     * 2, and if that fails i returns to 1 so the next pull asks for 2 again.
     */
    private int i = 1;                       //第几页

    /**
     * 获取数据,轮播图
     */
    private List<Dota2Bean.Data.Pictuer> bannerList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragement_info, container, false);
        // Binding has to come before setLister and initView because both use the bound views.
        ButterKnife.bind(this, root);
        // Adapters exist before initView because initListInfo wraps infoAdapter and the reply of
        // the first request fills both.
        infoAdapter = new InfoAdapter(getContext());
        gameAdapter = new GameAdapter(getContext());
        setLister();
        initView();
        return root;
    }

    private void initView() {
        // First load: gameType 1, page 1, 10 items, with isLoad false so the news list is replaced
        // rather than appended to.
        initDota2Info(1, 1, 10, false);
        initRefreshLayout();
        initListInfo();
    }

    /**
     * 刷新控件初始化
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);                      //是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);                     //是否启用上拉加载功能
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));      //设置样式
    }

    /**
     * 轮播图初始化
     */
    private void initBanner() {
        // Hides the status strip; on the success path initRefresh shows it again right after this.
        refresh_layout.setVisibility(View.GONE);
        refresh_textView.setVisibility(View.GONE);
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播，默认为true
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * 直播赛事适配器初始化
     */
    private void initLiveView(List<Dota2Bean.Data.Match> list) {
        // Span count equals the match count, so all matches sit on one row: 3 matches give 3
        // columns. An empty list falls back to 2 because GridLayoutManager rejects a span count
        // below 1.
        if (list.size() != 0) {
            rv_live_game.setLayoutManager(new GridLayoutManager(getActivity(), list.size()));
        } else {
            rv_live_game.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }
        // Runs on every successful reply, so each reply sets a new layout manager and a new
        // wrapper around the same gameAdapter.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(gameAdapter);
        rv_live_game.setAdapter(lRecyclerViewAdapter);
        rv_live_game.setLoadMoreEnabled(false);
        rv_live_game.setPullRefreshEnabled(false);
        // Nested scrolling is off so this grid scrolls with the outer SmartRefreshLayout content
        // instead of on its own.
        rv_live_game.setNestedScrollingEnabled(false);
    }

    /**
     * 资讯列表初始化
     */
    private void initListInfo() {
        info_re.setLayoutManager(new LinearLayoutManager(getContext()));
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(infoAdapter);
        info_re.setAdapter(lRecyclerViewAdapter);
        info_re.setNestedScrollingEnabled(false);
        // Pull and load gestures of the inner list are off; the outer SmartRefreshLayout handles
        // both.
        info_re.setPullRefreshEnabled(false);
        info_re.setLoadMoreEnabled(false);
    }

    /**
     * Picture URLs for the banner, in the same order as bannerList, so a click position points to
     * the same entry in both.
     */
    private List images = new ArrayList();

    /**
     * 底部刷新组件
     */
    Handler handler = new Handler();

    /**
     * Shows msg in the strip for 2000 ms. Each call posts its own hide runnable on handler, which
     * runs on the thread that created this fragment.
     */
    private void initRefresh(String msg) {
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
                // A checkNet result of "-1" is treated as no connection; only a toast is shown.
                if (("-1").equals(AppTools.checkNet(getContext()))) {
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                } else {
                    // Target type 1 opens WebViewActivity with getTargetAndroid as the url. Type 2
                    // hands that same field to AppTools.startLocalActivity. Any other type does
                    // nothing. bannerList is only set after the first successful reply.
                    if (1 == bannerList.get(position).getTargetType()) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), WebViewActivity.class);
                        intent.putExtra("title", "消息详情");
                        intent.putExtra("url", bannerList.get(position).getTargetAndroid());
                        getContext().startActivity(intent);
                    } else if (2 == bannerList.get(position).getTargetType()) {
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
            public void onRefresh(RefreshLayout refreshLayout) {
                if (("-1").equals(AppTools.checkNet(getContext()))) {
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                } else {
                    // Page goes back to 1 before the request, so the next load more asks for page
                    // 2.
                    i = 1;
                    initDota2Info(1, 1, 10, false);
                }
                // finishRefresh runs at once rather than when the reply arrives; the loading
                // dialog covers the wait.
                refreshLayout.finishRefresh();

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (("-1").equals(AppTools.checkNet(getContext()))) {
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                } else {
                    // Page is advanced before the request; onPostExecute steps it back if the
                    // reply fails.
                    i++;
                    initDota2Info(1, i, 10, true);
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 获取数据
     */
    public void initDota2Info(int gameType, int pageNum, int pageSize, boolean isLoad) {
        // The body carries gameType, pageNum, pageSize and AppTools.getbasicInfo and is posted to
        // /GateWay/GetIndexData. If building it throws, the stack trace is printed and no task
        // starts.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gameType", gameType);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            GetDota2Task task = new GetDota2Task("/GateWay/GetIndexData", jsonObject.toString(), isLoad);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * opts is the request path and infos the JSON body; load picks appending a news page over
     * replacing the list.
     */
    private class GetDota2Task extends AsyncTask {
        private String opts;
        private String infos;
        private boolean load;
        private String msg;

        private GetDota2Task(String opt, String info, boolean isLoad) {
            this.opts = opt;
            this.infos = info;
            this.load = isLoad;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled by back or by touching outside, so it stays until
            // onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getContext()).setMessage("加载中...").setCancelable(false).setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // If gettask throws, value keeps whatever it held before. onPostExecute reads the
                // field, not the returned object.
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
                // Only code 0 counts as success. Any other code, or an exception while parsing or
                // updating views, undoes a load-more page step.
                if ((new JSONObject(value).getInt("code")) == 0) {

                    Gson gson = new Gson();
                    Log.e("获取首页的数据", "获取首页的数据" + value);
                    Dota2Bean dota2Bean = gson.fromJson(value, Dota2Bean.class);
                    // Banner images are rebuilt from scratch on every reply, load-more pages
                    // included.
                    images.clear();

                    // This loop's i is a local that shadows the page counter, so the field is not
                    // changed here.
                    for (int i = 0; i < dota2Bean.getData().getActivePictureArr().size(); i++) {
                        images.add(dota2Bean.getData().getActivePictureArr().get(i).getPicUrl());

                    }
                    bannerList = dota2Bean.getData().getActivePictureArr();
                    initBanner();

                    initLiveView(dota2Bean.getData().getMatchArr());

                    if (load) {
                        // An empty page shows a toast and returns before initRefresh, so no strip
                        // message appears and gameAdapter keeps its matches. i stays advanced: if
                        // page 3 is empty, the next pull asks for page 4.
                        if (dota2Bean.getData().getNewsArr().size() == 0) {
                            msg = "暂无更多数据";
                            Toast.makeText(getContext(), "暂无更多数据", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            infoAdapter.setMoreItem(dota2Bean.getData().getNewsArr());
                            info_re.refreshComplete(dota2Bean.getData().getNewsArr().size());
                            gameAdapter.setItem(dota2Bean.getData().getMatchArr());
                            msg = "数据加载成功";
                        }
                    } else {
                        infoAdapter.setItem(dota2Bean.getData().getNewsArr());
                        info_re.refreshComplete(dota2Bean.getData().getNewsArr().size());
                        gameAdapter.setItem(dota2Bean.getData().getMatchArr());
                        msg = "数据加载成功";
                    }
                    initRefresh(msg);

                } else {
                    new JSONObject(value).getInt("code");
                    if (load) {
                        // Undoes the page step made in onLoadMore.
                        i--;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (load) {
                    i--;
                }
                // Dismiss sits in its own try because the exception being handled may have come
                // from the first dismiss.
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
