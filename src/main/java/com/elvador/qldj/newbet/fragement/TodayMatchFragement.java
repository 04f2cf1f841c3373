/*
 * Displays the match list for the selected game, with two selectable odds per row, together with a
 * picture banner, a scrolling notice bar and popup activity dialogs, all filled from one index
 * request. setGameType and initIndex build a JSON body and run GetIndexTask, which posts it off
 * the main thread and parses the reply into indexBean in onPostExecute. Picks are kept in the
 * shared static Config.list: mainBetLister adds or removes entries and marks the touched row,
 * while initInfo rebuilds every row's A/B marks from that list. setList merges odds updates into
 * indexBean, and MainActivity is told about changes through its static instance.
 */
package com.elvador.qldj.newbet.fragement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.newbet.activity.GetMatchListActivity;
import com.elvador.qldj.newbet.activity.MainActivity;
import com.elvador.qldj.newbet.activity.WebActivity;
import com.elvador.qldj.newbet.adapter.MainBetAdapter;
import com.elvador.qldj.newbet.adapter.NoticeAdapter;
import com.elvador.qldj.newbet.bean.BetInfoBean;
import com.elvador.qldj.newbet.bean.ChangeInfoBean;
import com.elvador.qldj.newbet.bean.IndexBean;
import com.elvador.qldj.newbet.config.AppData;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.config.Tools;
import com.elvador.qldj.newbet.interfaces.MainBetLister;
import com.elvador.qldj.newbet.net.PostUtils;
import com.elvador.qldj.tools.GlideImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import ezy.ui.view.NoticeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TodayMatchFragement extends Fragment {
    /**
     * Inflated once and then reused. onCreateView returns it on later calls instead of inflating
     * and binding again, and onDestroyView detaches it from its old parent.
     */
    private View view;
    /**
     * Notice titles given to the NoticeView ticker. Cleared and refilled from the notice list on
     * each successful load.
     */
    private List<String> list;

    private MainBetAdapter mainBetAdapter;
    private NoticeAdapter noticeAdapter;
    /**
     * Raw response string. doInBackground writes it on the worker thread and onPostExecute parses
     * it; the task's own result parameter is not read.
     */
    private String value;
    /**
     * Scratch flag for mainBetLister.select. When true, the tap removed an existing pick and no
     * new pick is added.
     */
    private boolean isNotAdd = false;
    /**
     * Outcome of the last select call, used to mark the row: 1 means the tapped odds became
     * selected and 2 means they were deselected. 0 clears both sides.
     */
    private int selectStatus = 0;
    /**
     * Last successfully parsed index response. It stays null until a load returns code 0, and
     * select, initInfo and setList modify its match list in place.
     */
    private IndexBean indexBean;
    private boolean sIsScrolling;
    private List<IndexBean.Info.ActivityListBean> activityList;
    /**
     * Index into showDialogList of the activity popup on screen. The close handlers in
     * showDialogPop advance it to chain to the next popup.
     */
    private int dialogi = 0;
    private Dialog selectBankDialog;
    LoadingDailog dialog;

    /**
     * Set in the constructor so that other classes can reach the current instance without a
     * reference to it.
     */
    public static TodayMatchFragement todayMatchFragement;
    /**
     * Banner titles, parallel to images: entry i of both lists comes from picture i of the
     * response, so banner positions line up with pictureList.
     */
    public static List<String> imgName = new ArrayList<>();
    public static List<String> images = new ArrayList<>();


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.notice)
    NoticeView notice;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;

    List<IndexBean.Info.BetInfo> passList;
    List<IndexBean.Info.BetInfo> singleList;

    private List<String> showId;
    /**
     * Activity popups kept by setDialogList for the current login state, in server order.
     * showDialogPop walks this list through dialogi.
     */
    private List<IndexBean.Info.ActivityListBean> showDialogList = new ArrayList<>();
    /**
     * Registers this instance as the static todayMatchFragement as soon as it is created.
     */
    public TodayMatchFragement() {
        todayMatchFragement = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Guards one-time setup. Fields, adapters and listeners are created only with the first
        // view, so a recreated view keeps its data and listeners.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_todaybet, container, false);
            list = new ArrayList<>();
            mainBetAdapter = new MainBetAdapter(getContext(), mainBetLister);
            noticeAdapter = new NoticeAdapter(getContext());
            passList = new ArrayList<>();
            singleList = new ArrayList<>();
            activityList = new ArrayList<>();
            showId = new ArrayList<>();
            // Binding must come before init and setLister, because both use the bound views (lr1,
            // refreshLayout, banner, notice).
            ButterKnife.bind(this, view);
            init();
            setLister();
            Log.e("重新设置fragement", "重新设置fragement");
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The adapter is attached before the first load, so the list has an adapter when onPostExecute
     * fills it.
     */
    private void init() {
        initAdapter();
        // Only pull-to-refresh is used on the outer layout; there is no paging.
        refreshLayout.setEnableLoadMore(false);
        Log.e("获取选择的gameid", "获取选择的gameid" + Config.gameId);
        // Reloads using the game id already held in Config.gameId, which setGameType writes back
        // to the same value.
        setGameType(getContext(), Config.gameId);
    }

    /**
     * Reads the static images and imgName lists, which onPostExecute refills just before calling
     * this. Slides auto-advance every 3000 ms, and any exception from the banner library is
     * printed and ignored.
     */
    private void initBanner() {
        try {
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE);
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(images);
            banner.setBannerTitles(imgName);
            banner.setBannerAnimation(Transformer.DepthPage);
            banner.isAutoPlay(true);
            banner.setDelayTime(3000);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Change animations are turned off so that rebinding a row after a selection change does not
     * run the default change animation. Pull refresh, load more and nested scrolling of this list
     * are disabled, so refreshing goes through the outer SmartRefreshLayout.
     */
    private void initAdapter() {

        ((SimpleItemAnimator) lr1.getItemAnimator()).setSupportsChangeAnimations(false);
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(mainBetAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(false);
    }

    private void setLister() {
        notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap restarts the ticker with the current titles and opens the full notice list
                // in a bottom dialog.
                notice.start(list);
                initNoticeDialog();
            }
        });
        //刷新
        lr1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.e("刷新动画", "刷新动画");
                // Reloads the index for the game in Config.gameId.
                initIndex(getContext(), Config.gameId);
            }
        });

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initIndex(getContext(), Config.gameId);
                // The header is closed at once rather than when the request ends. Progress is
                // shown meanwhile by the loading dialog from GetIndexTask.
                refreshLayout.finishRefresh();
            }
        });

        //广告点击
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                try {
                    if ("1".equals(indexBean.getData().getPictureList().get(position).getTargetType())) {
                        Intent intent = new Intent();
                        intent.putExtra("url", indexBean.getData().getPictureList().get(position).getTargetAndroid());
                        intent.putExtra("title", "活动");
                        intent.setClass(getActivity(), WebActivity.class);
                        startActivity(intent);
                    } else if ("2".equals(indexBean.getData().getPictureList().get(position).getTargetType())) {
                        AppTools.startLocalActivity(getActivity(), indexBean.getData().getPictureList().get(position).getTargetAndroid());
                    } else if ("3".equals(indexBean.getData().getPictureList().get(position).getTargetType())) {
                        Intent mIntent = new Intent();
                        mIntent.setClass(getContext(), GetMatchListActivity.class);
                        mIntent.putExtra("matchId", indexBean.getData().getPictureList().get(position).getTargetAndroid());
                        getContext().startActivity(mIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The body sends gameType fixed at 1, ids set to the game id as a string, and basicInfo from
     * AppTools, posted to "/Api/GetIndexInfo". Each call starts a new task with its own loading
     * dialog.
     */
    private void initIndex(Context context, String gameId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gameType", 1);
            jsonObject.put("ids", gameId + "");
            jsonObject.put("basicInfo", AppTools.getbasicInfo(context));
            TodayMatchFragement.GetIndexTask task = new TodayMatchFragement.GetIndexTask("/Api/GetIndexInfo", jsonObject.toString(), context);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Called by the adapter when an odds button is tapped. id is the match row, betId the odds, wz
     * the side ("left" is A, "right" is B) and eventId the event. The handler updates the shared
     * pick list Config.list first, then marks the row in indexBean, and finally redraws the list
     * and tells MainActivity.
     */
    private MainBetLister mainBetLister = new MainBetLister() {
        @Override
        public void select(String id, String betId, String name, String wz, String teamA, String teamB, String oddsName,String oddsBetTitle, String eventId) {
            isNotAdd = false;
            selectStatus = 0;
            int cur = 0;

            // Config.list is static and shared with other screens, so it is created lazily here if
            // no one has done so yet.
            if (Config.list == null) {
                Config.list = new ArrayList<>();
            }
            if (Config.list.size() == 0) {
                selectStatus = 1;
                isNotAdd = false;
            } else {
                // Looks for an existing pick on the same match; the break stops at the first one.
                // Tapping the same odds removes the pick (status 2, nothing added). Tapping the
                // other odds of that match removes the old pick, shows a tip and continues as a
                // new selection (status 1).
                for (int i = 0; i < Config.list.size(); i++) {
                    if (id.equals(Config.list.get(i).getId())) {
                        if (betId.equals(Config.list.get(i).getOddsId())) {
                            Config.list.remove(i);
                            isNotAdd = true;
                            selectStatus = 2;
                        } else {
                            isNotAdd = false;
                            Config.list.remove(i);
                            selectStatus = 1;
                            AppTools.setTipDialog(getContext(), getContext().getResources().getString(R.string.text_tycbsznxzygwfjxcg));
                        }
                        break;
                    } else {
                        selectStatus = 1;
                        isNotAdd = false;
                    }
                }
            }

            // Example: with picks [M1-A, M2-X] from one event, tapping M1-B removes M1-A and shows
            // the tip, leaving [M2-X]. Because the event matches the first pick, M1-B is then
            // added.
            if (!isNotAdd) {
                // An empty list accepts any pick, which starts a new event group.
                if (Config.list.size() == 0) {
                    BetInfoBean betInfoBean = new BetInfoBean();
                    betInfoBean.setId(id);
                    betInfoBean.setOddsId(betId);
                    betInfoBean.setOdds(name);
                    betInfoBean.setTeamA(teamA);
                    betInfoBean.setTeamB(teamB);
                    betInfoBean.setOddsName(oddsName);
                    betInfoBean.setOddsBetTitle(oddsBetTitle);
                    betInfoBean.setEventId(eventId);

                    // Picks are capped at 10; at the cap a toast is shown and the method returns
                    // without marking the row.
                    if (Config.list.size() == 10) {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.text_zdznxz10bs), Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        Config.list.add(betInfoBean);
                    }
                } else {
                    // Picks must share the event of the first pick. A pick from another event
                    // shows a tip and returns before any row is marked, so the list is left
                    // without the change.
                    if (!Config.list.get(0).getEventId().equals(eventId)) {
                        AppTools.setTipDialog(getContext(), getContext().getResources().getString(R.string.text_btyxbncg));
                        return;
                    } else {
                        BetInfoBean betInfoBean = new BetInfoBean();
                        betInfoBean.setId(id);
                        betInfoBean.setOddsId(betId);
                        betInfoBean.setOdds(name);
                        betInfoBean.setTeamA(teamA);
                        betInfoBean.setTeamB(teamB);
                        betInfoBean.setOddsName(oddsName);
                        betInfoBean.setOddsBetTitle(oddsBetTitle);
                        betInfoBean.setEventId(eventId);

                        if (Config.list.size() == 10) {
                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.text_zdznxz10bs), Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            Config.list.add(betInfoBean);
                        }
                    }
                }

            }

            // Marks each row whose B-side odds id equals betId. Status 1 selects B and clears A,
            // since one row holds at most one pick. Statuses 0 and 2 clear both sides. cur ends on
            // the last matching row and is passed to the adapter.
            if ("right".equals(wz)) {
                for (int r = 0; r < indexBean.getData().getGameMatchGuessList().size(); r++) {
                    if (betId.equals(indexBean.getData().getGameMatchGuessList().get(r).getOddsIdB())) {
                        cur = r;
                        if (selectStatus == 0) {
                            indexBean.getData().getGameMatchGuessList().get(r).setSelectStatusB("0");
                            indexBean.getData().getGameMatchGuessList().get(r).setSelectStatusA("0");
                        } else if (selectStatus == 1) {
                            indexBean.getData().getGameMatchGuessList().get(r).setSelectStatusB("1");
                            indexBean.getData().getGameMatchGuessList().get(r).setSelectStatusA("0");
                        } else if (selectStatus == 2) {
                            indexBean.getData().getGameMatchGuessList().get(r).setSelectStatusB("0");
                            indexBean.getData().getGameMatchGuessList().get(r).setSelectStatusA("0");
                        }
                    }
                }

            } else if ("left".equals(wz)) {
                // Mirror of the right-side branch, for rows whose A-side odds id equals betId.
                for (int r = 0; r < indexBean.getData().getGameMatchGuessList().size(); r++) {
                    if (betId.equals(indexBean.getData().getGameMatchGuessList().get(r).getOddsIdA())) {
                        cur = r;
                        if (selectStatus == 0) {
                            indexBean.getData().getGameMatchGuessList().get(r).setSelectStatusA("0");
                            indexBean.getData().getGameMatchGuessList().get(r).setSelectStatusB("0");
                        } else if (selectStatus == 1) {
                            indexBean.getData().getGameMatchGuessList().get(r).setSelectStatusA("1");
                            indexBean.getData().getGameMatchGuessList().get(r).setSelectStatusB("0");
                        } else if (selectStatus == 2) {
                            indexBean.getData().getGameMatchGuessList().get(r).setSelectStatusA("0");
                            indexBean.getData().getGameMatchGuessList().get(r).setSelectStatusB("0");
                        }
                    }
                }
            }

            // Redraws with the updated marks, then asks MainActivity to refresh its own views,
            // which may show the pick count.
            mainBetAdapter.setItems(indexBean.getData().getGameMatchGuessList(), 1, "1", cur);
            Log.e("加载串关比赛数据", "加载串关比赛数据" + JSON.toJSON(indexBean.getData().getGameMatchGuessList()));
            MainActivity.mainActivity.refreshUi();
        }
    };

    //初始化活动数据
    private void setDialogList(List<IndexBean.Info.ActivityListBean> activityList) {
        showDialogList.clear();
        for (int i = 0; i < activityList.size(); i++) {

            if (activityList.get(i).getLoginType() == 1) {
                showDialogList.add(activityList.get(i));
            }
            if (AppData.getUid().equals("-1")) {
                if (activityList.get(i).getLoginType() == 3) {
                    showDialogList.add(activityList.get(i));
                }
            } else {
                if (activityList.get(i).getLoginType() == 2) {
                    showDialogList.add(activityList.get(i));
                }
            }
        }


        // Only the first popup is opened here, with i set to the list size and a fixed at 1. Later
        // ones are chained from the close button in showDialogPop.
        if (showDialogList.size() > 0) {
            showDialogPop(getActivity(), showDialogList.get(0).getTargetType(), showDialogList.get(0).getPicUrl(), showDialogList.get(0).getTargetUrl(), showDialogList.get(0).getPositionType(), showDialogList.size(), showDialogList, 1);
        }
    }

    /**
     * Builds one popup. positionType "1", "2" or "3" picks the centre, top or bottom container and
     * window gravity. type selects the click target (1 web page, 2 in-app screen, 3 match list),
     * with dynamicurl as the url, screen or match id. i is the total popup count and a is 1 from
     * every caller here, so i == a means a single popup.
     */
    public void showDialogPop(Activity activity, int type, String url, String dynamicurl, String positionType, int i, List<IndexBean.Info.ActivityListBean> showDialogList, int a) {

        Dialog setDeBugDialog = new Dialog(activity, R.style.myDialog);
        setDeBugDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.show_dialog, null);
        setDeBugDialog.setContentView(view);

        WindowManager windowManager = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        Window window = setDeBugDialog.getWindow();

        RelativeLayout dialog_centre = view.findViewById(R.id.dialog_centre);
        RelativeLayout dialog_top = view.findViewById(R.id.dialog_top);
        RelativeLayout dialog_bottom = view.findViewById(R.id.dialog_bottom);

        // Centre popup. The image is loaded with Glide, the close button chains to the next popup
        // and the image opens the target.
        if ("1".equals(positionType)) {
            dialog_centre.setVisibility(View.VISIBLE);
            dialog_top.setVisibility(View.GONE);
            dialog_bottom.setVisibility(View.GONE);
            window.setGravity(Gravity.CENTER);
            ImageView show_dialog = view.findViewById(R.id.icon_centre);
            ImageView close_dialog = view.findViewById(R.id.close_dialog_centre);

            Glide.with(activity).load(url).into(show_dialog);
            close_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // With one popup the close button only dismisses it. Otherwise it
                        // dismisses and, until dialogi reaches i - 1, advances and opens the next
                        // one. Example with 3 popups: closes show popup 1, then popup 2, and the
                        // third close stops because dialogi is 2.
                        if (i == a) {
                            setDeBugDialog.dismiss();
                        } else {
                            setDeBugDialog.dismiss();
                            if (dialogi != (i - 1)) {
                                dialogi++;
                                showDialogPop(getActivity(), showDialogList.get(dialogi).getTargetType(), showDialogList.get(dialogi).getPicUrl(), showDialogList.get(dialogi).getTargetUrl(), showDialogList.get(dialogi).getPositionType(), showDialogList.size(), showDialogList, 1);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            show_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //类型（1-外链,2-原生,3-比赛详情）
                    if (type == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("url", dynamicurl);
                        intent.putExtra("title", "活动");
                        intent.setClass(getActivity(), WebActivity.class);
                        startActivity(intent);
                        setDeBugDialog.dismiss();
                    } else if (type == 2) {
                        try {
                            AppTools.startLocalActivity(getActivity(), dynamicurl);
                            setDeBugDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (type == 3) {
                        Intent mIntent = new Intent();
                        mIntent.setClass(getContext(), GetMatchListActivity.class);
                        mIntent.putExtra("matchId", dynamicurl);
                        getContext().startActivity(mIntent);
                    }
                }
            });

        } else if ("2".equals(positionType)) {
            dialog_centre.setVisibility(View.GONE);
            dialog_top.setVisibility(View.VISIBLE);
            dialog_bottom.setVisibility(View.GONE);
            window.setGravity(Gravity.TOP);
            ImageView show_dialog = view.findViewById(R.id.icon_top);
            ImageView close_dialog = view.findViewById(R.id.close_dialog_top);

            Glide.with(activity).load(url).into(show_dialog);
            close_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The outer and inner checks test the same condition, so the else branch
                        // does exactly what the centre close handler does.
                        if (i == a) {
                            setDeBugDialog.dismiss();
                        } else {
                            if (i == a) {
                                setDeBugDialog.dismiss();
                            } else {
                                setDeBugDialog.dismiss();
                                if (dialogi != (i - 1)) {
                                    dialogi++;
                                    showDialogPop(getActivity(), showDialogList.get(dialogi).getTargetType(), showDialogList.get(dialogi).getPicUrl(), showDialogList.get(dialogi).getTargetUrl(), showDialogList.get(dialogi).getPositionType(), showDialogList.size(), showDialogList, 1);

                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            show_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //类型（1-外链,2-原生,3-比赛详情）

                    if (type == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("url", dynamicurl);
                        intent.putExtra("title", "活动");
                        intent.setClass(getActivity(), WebActivity.class);
                        startActivity(intent);
                        setDeBugDialog.dismiss();
                    } else if (type == 2) {
                        try {
                            AppTools.startLocalActivity(getActivity(), dynamicurl);
                            setDeBugDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (type == 3) {
                        Intent mIntent = new Intent();
                        mIntent.setClass(getContext(), GetMatchListActivity.class);
                        mIntent.putExtra("matchId", dynamicurl);
                        getContext().startActivity(mIntent);
                    }
                }
            });

        } else if ("3".equals(positionType)) {
            dialog_centre.setVisibility(View.GONE);
            dialog_top.setVisibility(View.GONE);
            dialog_bottom.setVisibility(View.VISIBLE);
            window.setGravity(Gravity.BOTTOM);
            ImageView show_dialog = view.findViewById(R.id.icon_bottom);
            ImageView close_dialog = view.findViewById(R.id.close_dialog_bottom);

            Glide.with(activity).load(url).into(show_dialog);
            close_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (i == a) {
                            setDeBugDialog.dismiss();
                        } else {
                            if (i == a) {
                                setDeBugDialog.dismiss();
                            } else {
                                setDeBugDialog.dismiss();
                                if (dialogi != (i - 1)) {
                                    dialogi++;
                                    showDialogPop(getActivity(), showDialogList.get(dialogi).getTargetType(), showDialogList.get(dialogi).getPicUrl(), showDialogList.get(dialogi).getTargetUrl(), showDialogList.get(dialogi).getPositionType(), showDialogList.size(), showDialogList, 1);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            show_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //类型（1-外链,2-原生,3-比赛详情）

                    if (type == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("url", dynamicurl);
                        intent.putExtra("title", "活动");
                        intent.setClass(getActivity(), WebActivity.class);
                        startActivity(intent);
                        setDeBugDialog.dismiss();
                    } else if (type == 2) {
                        try {
                            AppTools.startLocalActivity(getActivity(), dynamicurl);
                            setDeBugDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (type == 3) {
                        Intent mIntent = new Intent();
                        mIntent.setClass(getContext(), GetMatchListActivity.class);
                        mIntent.putExtra("matchId", dynamicurl);
                        getContext().startActivity(mIntent);
                    }
                }
            });
        }

        // The window is sized to 95% of the screen in both directions before showing, for example
        // 1026 x 1824 on a 1080 x 1920 display.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (0.95 * dm.widthPixels); // 宽度
        lp.height = (int) (0.95 * dm.heightPixels); // 高度
        window.setAttributes(lp);
        setDeBugDialog.show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view is removed from its old container. Otherwise, returning it from
        // onCreateView into a new container would fail, because a View can have only one parent.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Stores the game id in the shared Config.gameId, which refreshes and reloads also read, and
     * then loads that game's index.
     */
    public void setGameType(Context context, String id) {
        Config.gameId = id;
        initIndex(context, id);
    }

    /**
     * Builds a new full-width dialog at the bottom of the screen, 60% of the screen height, each
     * time the notice bar is tapped. The close area dismisses it.
     */
    private void initNoticeDialog() {
        selectBankDialog = new Dialog(getContext(), R.style.myDialog);
        selectBankDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_notice, null);
        selectBankDialog.setContentView(view);

        RelativeLayout layout_close = view.findViewById(R.id.layout_close);
        // This is the dialog's own list view, which hides the fragment's lr1 field inside this
        // method.
        LRecyclerView lr1 = view.findViewById(R.id.lr1);
        initNoticeAdapter(lr1);

        WindowManager windowManager = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        Window window = selectBankDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (1 * dm.widthPixels); // 宽度
        lp.height = (int) (0.6 * dm.heightPixels); // 高度
        window.setAttributes(lp);
        selectBankDialog.show();


        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectBankDialog.dismiss();
            }
        });
    }

    /**
     * Reuses the single noticeAdapter field in a new LRecyclerViewAdapter wrapper. Nested
     * scrolling is on here so the list scrolls inside the dialog. Items are filled only after an
     * index load has succeeded.
     */
    private void initNoticeAdapter(LRecyclerView lr1) {
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(noticeAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(true);
        if (indexBean != null) {
            noticeAdapter.setItem(indexBean.getData().getNoticeList());
        }
    }

    /**
     * Passes the current match list to the adapter with mode "0", without recomputing the A/B
     * marks the way initInfo does.
     */
    public void initPassList() {
        mainBetAdapter.setItem(indexBean.getData().getGameMatchGuessList(), 1, "0");
    }

    /**
     * Rebuilds the A/B marks from Config.list when Config.isPass is set. Every row is cleared
     * first, then each pick marks the side whose odds id it holds on the row with the same id.
     * Without isPass the marks are left as they are. The list is then handed to the adapter in
     * mode "1", and any exception, such as indexBean being null, is printed and ignored.
     */
    public void initInfo() {
        Log.e("获取当前的数据", "获取当前的数据" + JSON.toJSON(Config.list));
        try {
            if (Config.isPass) {
                int a = indexBean.getData().getGameMatchGuessList().size();
                if (Config.list.size() > 0) {

                    for (int i = 0; i < a; i++) {
                        indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                    }
                    // Cost is picks × rows, at most 10 picks by the cap in mainBetLister. A pick
                    // whose odds id matches neither side clears that row.
                    for (int i = 0; i < Config.list.size(); i++) {
                        for (int j = 0; j < a; j++) {
                            if (Config.list.get(i).getId().equals(indexBean.getData().getGameMatchGuessList().get(j).getId())) {
                                if (Config.list.get(i).getOddsId().equals(indexBean.getData().getGameMatchGuessList().get(j).getOddsIdA())) {
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusA("1");
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusB("0");
                                } else if (Config.list.get(i).getOddsId().equals(indexBean.getData().getGameMatchGuessList().get(j).getOddsIdB())) {
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusB("1");
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusA("0");
                                } else {
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusB("0");
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusA("0");
                                }
                            }
                        }
                    }
                } else {
                    // With no picks, every row ends up unselected.
                    for (int j = 0; j < a; j++) {
                        indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusB("0");
                        indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusA("0");
                    }
                }
            }
            mainBetAdapter.setItem(indexBean.getData().getGameMatchGuessList(), 1, "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges live odds updates into the loaded match list. Every row's change flags are reset to
     * "0" first, then each update is matched to a row by id. Status "2" removes the row; otherwise
     * the old and new odds on each side are compared and the update object replaces the row.
     */
    public void setList(ChangeInfoBean changeInfoBean) {
        for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
            indexBean.getData().getGameMatchGuessList().get(i).setOddsAChange("0");
            indexBean.getData().getGameMatchGuessList().get(i).setOddsBChange("0");
        }
        if (indexBean.getData().getGameMatchGuessList().size() != 0) {
            for (int i = 0; i < changeInfoBean.getData().size(); i++) {
                for (int j = 0; j < indexBean.getData().getGameMatchGuessList().size(); j++) {
                    if (changeInfoBean.getData().get(i).getGameData().getOutData().getId().equals(indexBean.getData().getGameMatchGuessList().get(j).getId())) {
                        if (changeInfoBean.getData().get(i).getGameData().getOutData().getStatus().equals("2")) {
                            indexBean.getData().getGameMatchGuessList().remove(j);
                        } else {
                            // BigDecimal compares numerically, ignoring scale, so "1.8" and "1.80"
                            // count as equal. A drop sets "2" and a rise sets "1". Example: old
                            // 1.85 and new 1.90 gives compareTo < 0, so the flag becomes "1".
                            if (new BigDecimal(indexBean.getData().getGameMatchGuessList().get(j).getOddsA()).compareTo
                                    (new BigDecimal(changeInfoBean.getData().get(i).getGameData().getOutData().getOddsA()))
                                    > 0) {
                                changeInfoBean.getData().get(i).getGameData().getOutData().setOddsAChange("2");
                            } else if (new BigDecimal(indexBean.getData().getGameMatchGuessList().get(j).getOddsA()).compareTo
                                    (new BigDecimal(changeInfoBean.getData().get(i).getGameData().getOutData().getOddsA()))
                                    < 0) {
                                changeInfoBean.getData().get(i).getGameData().getOutData().setOddsAChange("1");
                            } else {
                                changeInfoBean.getData().get(i).getGameData().getOutData().setOddsAChange("0");
                            }
                            if (new BigDecimal(indexBean.getData().getGameMatchGuessList().get(j).getOddsB()).compareTo
                                    (new BigDecimal(changeInfoBean.getData().get(i).getGameData().getOutData().getOddsB()))
                                    > 0) {
                                changeInfoBean.getData().get(i).getGameData().getOutData().setOddsBChange("2");
                            } else if (new BigDecimal(indexBean.getData().getGameMatchGuessList().get(j).getOddsB()).compareTo
                                    (new BigDecimal(changeInfoBean.getData().get(i).getGameData().getOutData().getOddsB()))
                                    < 0) {
                                changeInfoBean.getData().get(i).getGameData().getOutData().setOddsBChange("1");
                            } else {
                                changeInfoBean.getData().get(i).getGameData().getOutData().setOddsBChange("0");
                            }
                            // The row becomes the update object, which carries the flags just set.
                            // That object does not keep the previous A/B marks, so initInfo below
                            // restores them from Config.list.
                            indexBean.getData().getGameMatchGuessList().set(j, changeInfoBean.getData().get(i).getGameData().getOutData());
                        }
                    }
                }
            }

            // The visibility choice uses the list size from before the merge, so removals in this
            // pass do not switch to the empty view until a later call.
            lr1.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        } else {
            mainBetAdapter.setnull();
            empty_view.setVisibility(View.VISIBLE);
            lr1.setVisibility(View.GONE);
        }
        // Reapplies pick marks to replaced rows, then reports the row count to the list footer and
        // to MainActivity's tab text at index 0.
        initInfo();
        Log.e("解析当前游戏", "解析当前游戏" + JSON.toJSON(indexBean.getData().getGameMatchGuessList()));
        lr1.refreshComplete(indexBean.getData().getGameMatchGuessList().size());
        MainActivity.mainActivity.setText(0, String.valueOf(indexBean.getData().getGameMatchGuessList().size()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    //获取首页推送数据
    private class GetIndexTask extends AsyncTask {
        private boolean load = false;
        private String msg;
        private String opts;
        private String infos;
        private Context context;

        private GetIndexTask(String opt, String info, Context contexts) {
            opts = opt;
            infos = info;
            context = contexts;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog cannot be cancelled by back or by an outside tap, so it stays
            // until onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(context)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }


        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // The reply is stored in the outer value field, and onPostExecute reads it from
                // there.
                value = postUtils.gettask(context, opts, infos);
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
                // Only code 0 updates the screen. Any other code just dismisses the dialog and
                // leaves the previous data shown.
                JSONObject jsonObject = new JSONObject(value);
                if (jsonObject.getInt("code") == 0) {
                    Gson gson = new Gson();
                    indexBean = gson.fromJson(value, IndexBean.class);
                    // The banner lists are static and shared, so they are cleared before refilling
                    // to avoid adding pictures from an earlier load twice. With no pictures the
                    // banner is hidden.
                    images.clear();
                    imgName.clear();
                    if (!Tools.isEmpty(indexBean.getData().getPictureList().toString()) && indexBean.getData().getPictureList().size() != 0) {
                        banner.setVisibility(View.VISIBLE);
                        for (int i = 0; i < indexBean.getData().getPictureList().size(); i++) {
                            images.add(indexBean.getData().getPictureList().get(i).getPicUrl());
                            imgName.add(indexBean.getData().getPictureList().get(i).getName());
                        }
                        initBanner();
                    } else {
                        banner.setVisibility(View.GONE);
                    }

                    activityList.clear();
                    //弹窗数据
                    if (indexBean.getData().getActivityList().size() != 0) {
                        for (IndexBean.Info.ActivityListBean mList : indexBean.getData().getActivityList()) {
                            activityList.add(mList);
                        }
                        // Config.DialogShow gates the popups to once, until something clears that
                        // static value. It is set right after the first popups are scheduled, so
                        // reloads and game switches do not show them again.
                        if (TextUtils.isEmpty(Config.DialogShow)) {
                            setDialogList(activityList);
                            Config.DialogShow = "1";
                        }
                    }

                    //判空处理

                    if (indexBean.getData().getGameMatchGuessList().size() != 0) {
                        lr1.setVisibility(View.VISIBLE);
                        empty_view.setVisibility(View.GONE);
                        initInfo();
                    } else {
                        mainBetAdapter.setnull();
                        empty_view.setVisibility(View.VISIBLE);
                        lr1.setVisibility(View.GONE);
                    }
                    Log.e("解析当前游戏", "解析当前游戏" + JSON.toJSON(indexBean.getData().getGameMatchGuessList()));
                    lr1.refreshComplete(indexBean.getData().getGameMatchGuessList().size());
                    // Notice titles are rebuilt from the fresh notice list and the ticker is
                    // restarted with them.
                    list.clear();
                    for (int i = 0; i < indexBean.getData().getNoticeList().size(); i++) {
                        list.add(indexBean.getData().getNoticeList().get(i).getTitle());
                    }
                    notice.start(list);
                    // Updates MainActivity's tab text at index 0 with the number of matches.
                    MainActivity.mainActivity.setText(0, String.valueOf(indexBean.getData().getGameMatchGuessList().size()));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Dismisses again here because the exception may have been thrown before the
                // dismiss at the top ran. Errors from that second dismiss are ignored.
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }

}
