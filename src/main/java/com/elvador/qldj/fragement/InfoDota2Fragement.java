/*
 * Shows a news list topped by a rotating picture banner and a featured-match card, all loaded page
 * by page from the server. onCreateView inflates and binds the layout once, and init then sets up
 * the list, starts the first request, configures the banner and attaches the listeners. Every
 * request goes through initDota2Info, which builds a JSON body and runs a GetDota2Task; that task
 * shows a blocking loading dialog, posts in the background, and fills the banner, match card and
 * list back on the UI thread. The page counter i is shared: load-more advances it before
 * requesting, a failed load-more steps it back, and pull-to-refresh resets it to 1.
 */
package com.elvador.qldj.fragement;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.activity.InfoWebViewActivity;
import com.elvador.qldj.activity.MatchActivity;
import com.elvador.qldj.adapter.GameInfoAdapter;
import com.elvador.qldj.bean.InfoBean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.Tools;
import com.elvador.qldj.net.PostUtils;
import com.elvador.qldj.tools.GlideImageLoader;
import com.elvador.qldj.util.ChannelUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InfoDota2Fragement extends Fragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.info_re)
    LRecyclerView info_re;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_tj_bg)
    LinearLayout layout_tj_bg;
    @BindView(R.id.tj_match_logo)
    ImageView icon_tj_match_logo;
    @BindView(R.id.text_tj_match_name)
    TextView text_tj_match_name;
    @BindView(R.id.text_match_time)
    TextView text_match_time;
    @BindView(R.id.layout_main)
    LinearLayout layout_main;
    @BindView(R.id.tj_bg)
    LinearLayout tj_bg;
    private GameInfoAdapter gameInfoAdapter;
    /**
     * Banner entries from the latest first-page response; the click handler indexes this list by
     * banner position, so it must keep the same order as images and names.
     */
    private List<InfoBean.Banner> bannerList;
    /**
     * Picture URLs shown by the banner; the list is cleared and refilled in place, and initBanner
     * is run again after each refill.
     */
    private List images = new ArrayList<>();
    /**
     * Featured match from the latest successful response, read by the card's click listener; it
     * stays null until a response arrives, so an earlier tap ends in that listener's catch block.
     */
    private InfoBean.Match matchs;
    private View root;
    LoadingDailog dialog;
    /**
     * Response text of a request, written by doInBackground and read by onPostExecute; because the
     * field is shared between tasks, a request that throws leaves the previous text in place.
     */
    private String value;
    /**
     * Current page number, starting at 1; for example, after page 3 a load-more sets it to 4, and
     * if that response fails it drops back to 3 so the next pull asks for page 4 again.
     */
    private int i = 1;
    /**
     * Banner titles kept parallel to images, index for index.
     */
    private List<String> names = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so later calls return the same view without rebinding or
        // sending a new request; onDestroyView detaches it from its old parent so it can be
        // attached again.
        if (root == null) {
            root = inflater.inflate(R.layout.fragement_info_dota2, container, false);
            ButterKnife.bind(this, root);
            gameInfoAdapter = new GameInfoAdapter(getContext());
            init();
        }
        return root;
    }

    /**
     * Any exception is logged and stops the steps that follow it in this block.
     */
    private void init() {
        try {
            initAdapter();
            initTask();
            initBanner();
            setLister();
            tj_bg.setBackground(getResources().getDrawable(R.drawable.icon_tj_match_bg));
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Runs once at setup with empty lists and again after each first-page response, so the banner
     * picks up the refilled images and names.
     */
    private void initBanner() {
        try {
            //设置banner样式
            banner.setBannerStyle(5);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(images);
            //设置标题集合
            banner.setBannerTitles(names);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.DepthPage);
            //设置自动轮播
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The recycler's own pull-refresh and load-more are turned off because the surrounding
     * SmartRefreshLayout drives both, and nested scrolling is off so the list scrolls along with
     * the outer layout.
     */
    private void initAdapter() {
        info_re.setLayoutManager(new LinearLayoutManager(getContext()));
        info_re.setAdapter(new LRecyclerViewAdapter(gameInfoAdapter));
        info_re.setNestedScrollingEnabled(false);
        info_re.setPullRefreshEnabled(false);
        info_re.setLoadMoreEnabled(false);
    }

    private void initTask() {
        // Requests page 1 with 10 items, and load=true makes the response replace the banner and
        // the list rather than append to them.
        initDota2Info(Config.dota2Id, 1, 10, true);
    }

    private void setLister() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A "-1" result from checkNet is treated as offline, so the user only gets a
                // toast.
                if ("-1".equals(AppTools.checkNet(getContext()))) {
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        // Target type 1 opens the web view and type 2 starts a local screen named
                        // by the target string; other types do nothing, and errors such as a null
                        // bannerList before the first response are swallowed.
                        if (1 == bannerList.get(position).getTargetType()) {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), InfoWebViewActivity.class);
                            intent.putExtra("title", "消息详情");
                            // The channel and app version are added as c and v query parameters on
                            // the target address.
                            intent.putExtra("url", bannerList.get(position).getTargetAndroid() + "?c="+ ChannelUtils.getChannel()+"&v="+ AppTools.getVersion(getContext()));
                            intent.putExtra("shareTitle", bannerList.get(position).getName());
                            intent.putExtra("imgUrl", bannerList.get(position).getPicUrl());
                            intent.putExtra("desc", bannerList.get(position).getName());
                            getContext().startActivity(intent);
                        } else if (2 == bannerList.get(position).getTargetType()) {
                            AppTools.startLocalActivity(getContext(), bannerList.get(position).getTargetAndroid());
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if ("-1".equals(AppTools.checkNet(getContext()))) {
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                } else {
                    // Resetting the counter means the next load-more asks for page 2.
                    i = 1;
                    initDota2Info(Config.dota2Id, 1, 10, true);
                }
                // The refresh indicator is closed at once, not when the response arrives; the
                // loading dialog shows progress instead.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if ("-1".equals(AppTools.checkNet(getContext()))) {
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                } else {
                    // The page is advanced before the request, and GetDota2Task steps it back if
                    // the load fails.
                    i++;
                    initDota2Info(Config.dota2Id, i, 10, false);
                }
                refreshlayout.finishLoadMore();
            }
        });
        layout_tj_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    intent.putExtra("id", matchs.getId());
                    intent.putExtra("name", matchs.getName());
                    intent.putExtra("logo", matchs.getIcon());
                    // The date range is built from the full start and end values through
                    // AppTools.getTime, unlike the card text, which keeps only the part before the
                    // first space.
                    intent.putExtra("date", AppTools.getTime(matchs.getStartDate()) + "~" + AppTools.getTime(matchs.getEndDate()));
                    intent.setClass(getContext(), MatchActivity.class);
                    getContext().startActivity(intent);
                }catch (Exception  e ){
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Posts {id, pageNum, pageSize, basicInfo} to /Api/GetNewsList; with load true the response
     * replaces the banner and the list, and with load false its news is appended.
     */
    public void initDota2Info(String id, int pageNum, int pageSize, boolean load) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", String.valueOf(id));
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            // A new task is created for every call because an AsyncTask instance can be executed
            // only once.
            InfoDota2Fragement.GetDota2Task task = new InfoDota2Fragement.GetDota2Task("/Api/GetNewsList", jsonObject.toString(), load);
            task.execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Holds the API path (opts), the JSON body (infos) and the replace-or-append flag (load) for
     * one request.
     */
    private class GetDota2Task extends AsyncTask {

        private String opts;
        private String infos;
        private boolean load;
        private String msg;

        private GetDota2Task(String opt, String info, boolean moreTask) {
            this.opts = opt;
            this.infos = info;
            this.load = moreTask;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled by back or by touching outside it, so the screen
            // stays blocked until onPostExecute dismisses it.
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
                // The result goes into the shared field value, and onPostExecute reads that field
                // instead of its argument.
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
                if (Tools.notEmpty(value)) {
                    // Only code 0 updates the screen. An empty response or any other code closes
                    // the dialog and steps a load-more's page back.
                    if (new JSONObject(value).getInt("code") == 0) {
                        Gson gson = new Gson();
                        // The response is parsed twice: first for code, then for the data string,
                        // which Gson maps to InfoBean.
                        InfoBean infoBean=gson.fromJson(new JSONObject(value).getString("data"), InfoBean.class);
                        // Only a first-page load rebuilds the banner; load-more keeps the current
                        // one.
                        if (load) {
                            bannerList = infoBean.getActivePictureArr();
                            images.clear();
                            names.clear();
                            // For example, three pictures give images and names three entries each
                            // at indexes 0 to 2, matching bannerList.
                            for (int i = 0; i < infoBean.getActivePictureArr().size(); i++) {
                                images.add(infoBean.getActivePictureArr().get(i).getPicUrl());
                                names.add(infoBean.getActivePictureArr().get(i).getName());
                            }
                            initBanner();
                        }
                        // The match card is refreshed on every successful page, load-more
                        // included, and it is hidden when the match or its id is missing.
                        matchs = infoBean.getHotMatchSpecial();
                        if (matchs != null&&!TextUtils.isEmpty(matchs.getId())) {
                            layout_tj_bg.setVisibility(View.VISIBLE);
                            Glide.with(getContext()).load(matchs.getIcon()).into(icon_tj_match_logo);
                            text_tj_match_name.setText(matchs.getName());
                            // Splitting at the first space keeps only the text before it from each
                            // date.
                            text_match_time.setText(matchs.getStartDate().split(" ")[0] + "~" + matchs.getEndDate().split(" ")[0]);
                        } else {
                            layout_tj_bg.setVisibility(View.GONE);
                        }

                        // A first-page load replaces the adapter's items, and a load-more appends
                        // the new page.
                        if (load) {
                            gameInfoAdapter.setItem(infoBean.getNewsArr());
                        } else {
                            gameInfoAdapter.setMoreItem(infoBean.getNewsArr());
                        }
                    } else if (!load) {
                        i--;
                    }
                } else if (!load) {
                    i--;
                }
            } catch (Exception e) {
                // A parse or view error is handled like a failed response: a load-more steps back
                // the page, and the dialog is dismissed again in case the error came before the
                // first dismiss.
                e.printStackTrace();
                if (!load) {
                    i--;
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
        // The cached root is removed from its parent because Android refuses to add a view that
        // already has a parent when onCreateView returns it again.
        if (root != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
