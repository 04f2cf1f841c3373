/*
 * Shows a news page for the game id Config.csgoId: a banner, an optional highlighted match and a
 * paged news list, all filled from POSTs to /Api/GetNewsList. The root view is inflated once and
 * reused across onCreateView calls, and onDestroyView detaches it from its parent so it can be
 * attached again. Refresh requests page 1 and replaces the banner and list; load more requests the
 * next page and appends it. GetCsTask shows a loading dialog and stores the response in the shared
 * value field. On the main thread it then updates the banner, the match panel and the adapter, and
 * rolls the page counter i back when a load-more adds nothing.
 */
package com.elvador.qldj.fragement;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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

public class InfoCsFragement extends Fragment {

    @BindView(R.id.info_re)
    LRecyclerView info_re;

    @BindView(R.id.banner)
    Banner banner;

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

    private GameInfoAdapter gameInfoAdapter;
    LoadingDailog dialog;
    private String value;
    /**
     * Cached inflated layout; once it is set, inflating, binding and init are skipped, so they run
     * once per fragment instance.
     */
    private View root;
    /**
     * Hot match from the last parsed response, read by the panel click handler; before any
     * response it is null, and the handler's catch prints the resulting exception.
     */
    private InfoBean.Match matchs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (root == null) {
            root = inflater.inflate(R.layout.fragement_info_dota2, container, false);
            ButterKnife.bind(this, root);
            gameInfoAdapter = new GameInfoAdapter(getContext());
            init();
        }
        return root;
    }

    /**
     * The adapter is attached before the first request is sent, and the banner starts with empty
     * lists that a response refills later. An exception in any step is printed and the remaining
     * steps are skipped.
     */
    private void init() {
        try {
            initAdapter();
            initTask();
            initBanner();
            setLister();
            tj_bg.setBackground(getResources().getDrawable(R.drawable.csgo_bg));
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Banner image URLs, matched to names by index; both are cleared and refilled when a full-load
     * response arrives.
     */
    private List images = new ArrayList();

    private void initBanner() {
        try {
            // Runs at setup with empty lists and again after each full-load response, each time
            // restarting the banner with the current images and names.
            banner.setBannerStyle(5);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(images);
            //设置轮播图的标题
            banner.setBannerTitles(names);
            //设置轮播的动画效果
            banner.setBannerAnimation(Transformer.DepthPage);
            //设置轮播间隔时间
            banner.isAutoPlay(true);
            // Slides change every 3000 ms, that is every three seconds.
            banner.setDelayTime(3000);
            //设置指示器的位置，小点点，左中右。
            banner.setIndicatorGravity(6);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The LRecyclerView's own pull refresh and load more are off; paging is driven by the
     * surrounding SmartRefreshLayout.
     */
    private void initAdapter() {
        info_re.setLayoutManager(new LinearLayoutManager(getContext()));
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(gameInfoAdapter);
        info_re.setAdapter(lRecyclerViewAdapter);
        info_re.setNestedScrollingEnabled(false);
        info_re.setPullRefreshEnabled(false);
        info_re.setLoadMoreEnabled(false);
    }

    /**
     * Page number of the last requested page. Refresh resets it to 1. Load more increments it
     * before sending and steps it back when the page is not added.
     */
    private int i = 1;

    /**
     * First load asks for page 1 with 10 items and isLoad true, so the banner and list are
     * replaced.
     */
    private void initTask() {
        initCsInfo(Config.csgoId, 1, 10, true);
    }

    private void setLister() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // checkNet returning "-1" is taken as no network, and the click then only shows a
                // toast.
                String s = AppTools.checkNet(getContext());
                if ("-1".equals(s)) {
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        // Target type 1 opens the link in InfoWebViewActivity with channel and
                        // version appended, so a link X becomes X?c=channel&v=version; type 2
                        // starts a local activity named by the link; other types do nothing. Any
                        // exception here, such as no banner data yet, is swallowed.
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
            public void onRefresh(RefreshLayout refreshLayout) {
                String s = AppTools.checkNet(getContext());
                if ("-1".equals(s)) {
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                } else {
                    // Reset together with the request, so the next load more asks for page 2.
                    i = 1;
                    initCsInfo(Config.csgoId, 1, 10, true);
                }
                // Called at once, without waiting for the request to finish.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                String s = AppTools.checkNet(getContext());
                if ("-1".equals(s)) {
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                } else {
                    // Example: with i at 2 this sends pageNum 3; an empty reply, a non-zero code
                    // or an exception brings i back to 2, so the next attempt asks for 3 again.
                    i = i + 1;
                    initCsInfo(Config.csgoId, i, 10, false);
                }
                refreshLayout.finishLoadMore();

            }
        });
        layout_tj_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent=new Intent();
                    intent.putExtra("id",matchs.getId());
                    intent.putExtra("name",matchs.getName());
                    intent.putExtra("logo",matchs.getIcon());
                    // The date extra joins the formatted start and end with ~.
                    intent.putExtra("date", AppTools.getTime(matchs.getStartDate())+"~"+AppTools.getTime(matchs.getEndDate()));
                    intent.setClass(getContext(),MatchActivity.class);
                    getContext().startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    private List<String> names = new ArrayList<>();

    /**
     * gameType must be a decimal integer string, or Integer.valueOf throws and nothing is sent.
     * isLoad true replaces the banner and list; false appends the page.
     */
    public void initCsInfo(String gameType, int pageNum, int pageSize, boolean isLoad) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", Integer.valueOf(gameType));
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            GetCsTask getCsTask = new GetCsTask("/Api/GetNewsList", jsonObject.toString(), isLoad);
            getCsTask.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private class GetCsTask extends AsyncTask {

        private String opts;
        private String infos;
        private String msg;
        private boolean load;

        private GetCsTask(String opt, String info, boolean isload) {
            opts = opt;
            infos = info;
            load = isload;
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
                // Stored in the shared value field as well as returned; onPostExecute reads the
                // field, not its argument.
                value = postUtils.gettask(getContext(), opts, infos);
                return value;
            } catch (Exception e) {
                e.printStackTrace();
                return value;
            }

        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // Dismissed first, so the dialog closes on every path, including an empty
                // response.
                dialog.dismiss();
                // An empty response closes the dialog and steps a load-more's page back; the
                // screen is left as it was.
                if (Tools.notEmpty(value)) {
                    JSONObject jsonObject = new JSONObject(value);
                    if (jsonObject.getInt("code") == 0) {
                        Gson gson = new Gson();
                        // The response is parsed twice: once to read code, then again to take the
                        // data string that Gson maps into InfoBean.
                        InfoBean infoBean = gson.fromJson(new JSONObject(value).getString("data"), InfoBean.class);
                        // Only full loads touch the banner; appended pages leave it unchanged.
                        if (load) {
                            bannerList = infoBean.getActivePictureArr();
                            images.clear();
                            names.clear();
                            // Each active picture adds its URL to images and its name to names at
                            // the same index.
                            for (int i = 0; i < infoBean.getActivePictureArr().size(); i++) {
                                images.add(infoBean.getActivePictureArr().get(i).getPicUrl());
                                names.add(infoBean.getActivePictureArr().get(i).getName());
                            }
                            initBanner();

                        }
                        // The match panel is updated on every successful response, appended pages
                        // included.
                        matchs = infoBean.getHotMatchSpecial();
                        if (matchs != null&&!TextUtils.isEmpty(matchs.getId())) {
                            layout_tj_bg.setVisibility(View.VISIBLE);
                            Glide.with(getContext()).load(matchs.getIcon()).into(icon_tj_match_logo);
                            text_tj_match_name.setText(matchs.getName());
                            // Shows only the text before the first space of each date, joined with
                            // ~, so a value of the form "day time" shows just the day.
                            text_match_time.setText(matchs.getStartDate().split(" ")[0]+"~"+matchs.getEndDate().split(" ")[0]);
                        }else {
                            layout_tj_bg.setVisibility(View.GONE);
                        }
                        // Full loads replace the adapter's items; load more appends to them.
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
                // A parsing or view error during load more also returns the page counter to its
                // previous value.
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

    /**
     * Banner entries from the last full load, looked up by position in the banner click handler.
     */
    private List<InfoBean.Banner> bannerList;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached root from its old container lets the next onCreateView hand it to a
        // new parent, since Android refuses to add a view that already has a parent.
        if (root != null) {
            ViewGroup parent = (ViewGroup) root.getParent();
            parent.removeView(root);
        }
    }
}
