/*
 * Shows a news page for one game: a rotating picture banner, an optional highlighted match card
 * and a paged news list. On view creation it binds the views, sets up the list and banner, wires
 * the pull-to-refresh, load-more and tap handlers, and requests page 1. Each request runs in the
 * inner AsyncTask, which posts JSON to the news-list endpoint behind a blocking loading dialog.
 * The response is parsed into an InfoBean, which refills the banner, match card and list. The task
 * and the fragment share the fields value, dialog, i, bannerList, images, names and matchs.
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

public class InfoLOLFragement extends Fragment {


    /**
     * Inflated view kept across view re-creation, so the layout is built, bound and first loaded
     * only once per fragment instance.
     */
    private View root;
    private GameInfoAdapter gameInfoAdapter;

    LoadingDailog dialog;
    private String value;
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
    @BindView(R.id.tj_bg)
    LinearLayout tj_bg;

    private List images = new ArrayList<>();
    private List<InfoBean.Banner>  bannerList ;
    /**
     * Current news page, 1-based. Refresh resets it to 1, load-more raises it before its request,
     * and a failed load-more lowers it again.
     */
    private int i = 1;

    /**
     * Banner titles, filled in step with images so that index k of both lists, and of bannerList,
     * describes the same slide.
     */
    private List<String> names = new ArrayList();

    private InfoBean.Match matchs ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 防止重新加载布局
        if (root == null){
            root = inflater.inflate(R.layout.fragement_info_dota2, container, false);
            // Binding must come before init(), because every init step touches the @BindView
            // fields.
            ButterKnife.bind(this,root);

            gameInfoAdapter =new GameInfoAdapter(getContext());
            init();
        }
        return root;
    }

    private void init() {
        // All steps share one try, so an exception in an early step skips the later ones,
        // including the first request and the listeners.
        try {

            initAdapter();
            initTask();
            initBanner();
            setLister();
            tj_bg.setBackground(getResources().getDrawable(R.drawable.lol_bg));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Runs once with empty lists at start-up and again after each full reload, so that
     * banner.start() rebuilds the slides from the refilled images and names.
     */
    private void initBanner() {
        try {
            //设置banner样式
            banner.setBannerStyle(5);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合与标题集合
            banner.setImages(images);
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
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void initAdapter() {
        info_re.setLayoutManager(new LinearLayoutManager(getContext()));

        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(gameInfoAdapter);
        info_re.setAdapter(lRecyclerViewAdapter);
        info_re.setNestedScrollingEnabled(false);
        info_re.setPullRefreshEnabled(false);
        info_re.setLoadMoreEnabled(false);
    }


    /**
     * 初始化数据任务
     */
    private void initTask()    {
        // Only write of isFirstNet besides its initializer.
        isFirstNet = true;


        // First load asks for page 1 with 10 items and load=true, so the banner and list are
        // replaced rather than appended to.
        initLOLInfo(Config.lolId, 1, 10, true);


    }

    private boolean isFirstNet = false;

    /**
     * 设置相关事件
     */
    private void setLister() {

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // AppTools.checkNet returning "-1" is treated as offline: a toast is shown and no
                // request or navigation happens.
                if ("-1".equals(AppTools.checkNet(getContext()))) {
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                } else {
                    try {

                        // The position indexes bannerList, which holds the slides in the same
                        // order as images. Type 1 opens the web view, with the channel and app
                        // version appended as c and v query parameters. Type 2 starts a local
                        // activity named by getTargetAndroid(). Any other type does nothing.
                        if (1 == bannerList.get(position).getTargetType()) {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), InfoWebViewActivity.class);
                            intent.putExtra("title", "消息详情");
                            intent.putExtra("url", bannerList.get(position).getTargetAndroid() + "?c=" + ChannelUtils.getChannel() + "&v=" + AppTools.getVersion(getContext()));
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
                    // Resets paging so that later load-more calls continue from page 2.
                    i = 1;

                    initLOLInfo(Config.lolId, 1, 10, true);

                }
                // Finished right away rather than when the response arrives; the loading dialog
                // covers the wait instead.
                refreshlayout.finishRefresh();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if ("-1".equals(AppTools.checkNet(getContext()))) {
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                } else {
                    // The page number advances before the request is sent and steps back if that
                    // request fails.
                    i++;
                    initLOLInfo(Config.lolId, i, 10, false);


                }
                refreshlayout.finishLoadMore();
            }
        });


        layout_tj_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    Intent intent =new Intent();
                    // If no match has loaded, matchs is null and the resulting exception is
                    // caught, so the tap does nothing.
                    intent.putExtra("id", matchs.getId());
                    intent.putExtra("name", matchs.getName());
                    intent.putExtra("logo", matchs.getIcon());
                    intent.putExtra("date", AppTools.getTime(matchs.getStartDate()) + "~" + AppTools.getTime(matchs.getEndDate()));
                    intent.setClass(getContext(), MatchActivity.class);
                    getContext().startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取资讯
     */
    public void initLOLInfo(String id , int pageNum, int pageSize ,boolean load) {

        try {
            JSONObject jsonObject = new JSONObject();
            // Integer.valueOf throws on a non-numeric id; the exception is caught and printed, and
            // no request is sent.
            jsonObject.put("id", Integer.valueOf(id));
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            // Payload example: id, pageNum 2, pageSize 10 and the basicInfo value from AppTools go
            // out as a single JSON string.
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            initLOLInfo task = new initLOLInfo("/Api/GetNewsList", jsonObject.toString(), load);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached root from its old container, so the next onCreateView can hand the
        // same view to a new parent.
        if (root != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    /**
     * One request to the given endpoint. load=true means a full reload (banner plus list
     * replaced); false means a page append.
     */
    private class initLOLInfo extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        private boolean load;



        private initLOLInfo(String opt, String info  , boolean refresh) {
            this.opts = opt;
            this.infos = info;
            this.load = refresh;
        }

        protected void onPreExecute() {
            // 显示加载框
            super.onPreExecute();

            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            // Stored in the fragment field so that onPostExecute can dismiss it; it cannot be
            // cancelled by back press or an outside tap.
            dialog = loadBuilder.create();
            dialog.show();

        }

        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // The response goes into the fragment's value field, which onPostExecute reads
                // instead of its result argument.
                value = postUtils.gettask(getContext(), this.opts, this.infos);
                Log.e("获取赛程数据", "获取赛程数据" + value);


            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }

            return value;
        }

        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                // A response counts as success only when it is non-empty and its code is 0. Any
                // other outcome takes a branch that undoes the load-more page increment.
                if (Tools.notEmpty(value)) {
                    if (((new JSONObject(value)).getInt("code") == 0)) {
                        Gson gson = new Gson();
                        InfoBean infoBean = gson.fromJson((new JSONObject(value)).getString("data"), InfoBean.class);

                        if (load) {
                            // Kept for the banner click handler, which looks up target type and
                            // URL by slide position.
                            bannerList = infoBean.getActivePictureArr();

                            images.clear();
                            names.clear();
                            for (int i = 0; i < infoBean.getActivePictureArr().size(); i++) {
                                images.add(infoBean.getActivePictureArr().get(i).getPicUrl());
                                names.add(infoBean.getActivePictureArr().get(i).getName());
                            }
                            initBanner();
                        }

                        matchs = infoBean.getHotMatchSpecial();
                        // The match card is shown only for a match with a non-empty id; otherwise
                        // the whole card is hidden.
                        if (matchs != null && !TextUtils.isEmpty(matchs.getId())) {
                            layout_tj_bg.setVisibility(View.VISIBLE);
                            Glide.with(getContext()).load(matchs.getIcon()).into(icon_tj_match_logo);
                            text_tj_match_name.setText(matchs.getName());
                            // Each date is cut at its first space, keeping only the part before
                            // it, and the two are joined with "~".
                            text_match_time.setText(matchs.getStartDate().split(" ")[0] + "~" + matchs.getEndDate().split(" ")[0]);
                        } else {
                            layout_tj_bg.setVisibility(View.GONE);
                        }


                        // Page 1 replaces the adapter's items; later pages are appended through
                        // setMoreItem.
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
                e.printStackTrace();
                if (!load) {
                    // The dialog is dismissed again here, because an exception thrown before the
                    // first dismiss would otherwise leave it on screen.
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
