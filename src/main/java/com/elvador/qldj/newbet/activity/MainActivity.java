/*
 * Runs the main screen: a left sliding menu holding MineFragement, a three-page pager of match
 * lists, a game-filter popup, a single/parlay bet toggle and a customer-service entry. onCreate
 * fires a game-list request and an init request on AsyncTasks. The game-list reply adds an "all
 * games" entry and only then builds the pager. The init reply fills shared Config values and may
 * raise an upgrade dialog. The web-socket service is started and bound. Local broadcasts on
 * "com.dj.msg" either light the service tip, log the user out, or push odds changes into the match
 * fragments and any open bet screen. State is shared through static fields on Config, AppData and
 * the screens' static instances, and onDestroy resets the betting part of it.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.config.BaseConfig;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.PostWebSocket.JWebSocketClient;
import com.elvador.qldj.newbet.adapter.SelectGameAdapter;
import com.elvador.qldj.newbet.bean.BankBean;
import com.elvador.qldj.newbet.bean.ChangeInfoBean;
import com.elvador.qldj.newbet.bean.Game;
import com.elvador.qldj.newbet.bean.GameListBean;
import com.elvador.qldj.newbet.bean.InitBean;
import com.elvador.qldj.newbet.config.AppData;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.config.Tools;
import com.elvador.qldj.newbet.download.DownloadUtils;
import com.elvador.qldj.newbet.fragement.ALLMatchFragement;
import com.elvador.qldj.newbet.fragement.FinishMatchFragement;
import com.elvador.qldj.newbet.fragement.MineFragement;
import com.elvador.qldj.newbet.fragement.TodayMatchFragement;
import com.elvador.qldj.newbet.interfaces.SelectGameViewHolderOnClick;
import com.elvador.qldj.newbet.net.PostUtils;
import com.elvador.qldj.newbet.receiver.LoginReceiver;
import com.elvador.qldj.newbet.service.JWebSocketClientService;
import com.elvador.qldj.newbet.view.DownloadCircleDialog;
import com.elvador.qldj.util.CommonUtil;
import com.elvador.qldj.util.ToastUtil;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.progressmanager.body.ProgressInfo;

import org.json.JSONObject;

public class MainActivity extends SlidingFragmentActivity {
    /**
     * Publishes this instance through the static mainActivity field as soon as it is built, so
     * static helpers such as setMenu can start activities from it. The most recently created
     * instance is the one kept.
     */
    public MainActivity() {
        super();
        mainActivity = this;
    }
    @BindView(R.id.view_pager)
    ViewPager view_Pager;

    @BindView(R.id.tab_type)
    TabLayout tab_type;

    /**
     * Filled only in init, which runs after the first game-list reply succeeds; the pager adapter
     * reads it by position.
     */
    private List<Fragment> fragments;

    @BindView(R.id.layout_select_game)
    LinearLayout layout_select_game;

    @BindView(R.id.layout_chuan)
    LinearLayout layout_chuan;

    @BindView(R.id.layout_mine)
    LinearLayout layout_mine;

    @BindView(R.id.text_info)
    TextView text_info;

    @BindView(R.id.layout_bets)
    RelativeLayout layout_bets;

    @BindView(R.id.layout_bet_btn)
    LinearLayout layout_bet_btn;

    @BindView(R.id.text_dg)
    TextView text_dg;

    @BindView(R.id.text_cg)
    TextView text_cg;

    @BindView(R.id.layout_kf)
    LinearLayout layout_kf;

    /**
     * Set by selectView from the chosen tab's title: "0" for the today tab and "1" for the
     * all-matches tab. Selecting the finished tab leaves the previous value.
     */
    private String status;

    @BindView(R.id.layout_title)
    RelativeLayout layout_title;

    /**
     * Static so the static dismissAllPopWindow can close it from any screen; a fresh window is
     * built each time the filter button opens it.
     */
    private static PopupWindow initSelectGamePopupWindow;

    /**
     * Server game list. When GetGameListTask loads it, a synthetic "all" entry sits at index 0.
     * When GetGameListWindowTask loads it, the list is replaced without that entry. It is null
     * until either reply succeeds.
     */
    private GameListBean gameListBean;

    private  TabLayout.Tab tab;

    private String[] titles;

    /**
     * Count badges inside the custom tab views, captured in init and written by setText; they are
     * null until init has run.
     */
    private TextView text_info1;//今日赛事
    private TextView text_info2;//全部赛事
    private TextView text_info3;

    private SelectGameAdapter selectGameAdapter;

    private MineFragement mineFragement;

    /**
     * Static so the static setMenu and hideMenu can reach it; assigned in initFragements.
     */
    static SlidingMenu slidingMenu;

    public static MainActivity mainActivity;

    private List<String> bankNameList;

    /**
     * Copied from the bound service's client field in onServiceConnected.
     */
    private JWebSocketClient client;

    /**
     * Null until the binding connects; UpdateMessageReceiver uses it to close the connection when
     * a logout message arrives.
     */
    public JWebSocketClientService jWebSClientService;

    private JWebSocketClientService.JWebSocketClientBinder binder;

    private UpdateMessageReceiver updateMessageReceiver;

    private LoginReceiver  loginReceiver;

    @BindView(R.id.icon_kf_tip)
    ImageView icon_kf_tip;

    //切换游戏选择
    private SelectGameViewHolderOnClick selectGameViewHolderOnClick=new SelectGameViewHolderOnClick() {
        // Keeps each game's status ("1" selected, "2" not, empty when never touched) and
        // Config.gameId, a comma list of selected ids, in step. Type 0 is the "all" entry: it
        // becomes selected, every other game is cleared, and gameId becomes the id passed in. Any
        // other type first drops the "all" selection, then toggles the tapped game. Example: with
        // "all" selected, tapping game 7 empties Config.gameId and then appends 7, giving "7".
        // Tapping 7 again empties the list, so "all" is reselected and its joined id string is
        // restored.
        @Override
        public void onClick(int type,String gameId, String gameName) {
            try {
                for(int i=0;i<gameListBean.getData().size();i++){
                    if(type==0){
                        if(i==0){
                            gameListBean.getData().get(0).setStatus("1");
                            Config.gameId=gameId;
                        }else {
                            gameListBean.getData().get(i).setStatus("2");

                        }
                    }else {
                        // This check runs on every pass of the loop, but once index 0 has been set
                        // to "2" it no longer matches, so it acts at most once per tap.
                        if(gameListBean.getData().get(0).getStatus().equals("1")){
                            Config.gameId="";
                            gameListBean.getData().get(0).setStatus("2");
                        }
                        if (gameId.equals(gameListBean.getData().get(i).getId())){
                            // A game that has not been tapped since the list loaded has no status
                            // yet. It is treated like an unselected one and appended to the id
                            // list.
                            if(Tools.isEmpty(gameListBean.getData().get(i).getStatus())){//刚进来
                                gameListBean.getData().get(i).setStatus("1");
                                Config.gameId=Tools.isEmpty(Config.gameId)?gameId:Config.gameId+","+gameId;
                            }else  if (gameListBean.getData().get(i).getStatus().equals("1")){
                                gameListBean.getData().get(i).setStatus("2");//选中的取消选中
                                // Rebuilds the comma list without this id. The list is split, then
                                // copied into an ArrayList because Arrays.asList gives a
                                // fixed-size list. The matching entry is removed by index and the
                                // rest is joined again.
                                String []gameIdS=Config.gameId.split(",");
                                List<String> list = Arrays.asList(gameIdS);
                                List<String> arrList = new  ArrayList(list);
                                for(int j=0;j<gameIdS.length;j++){
                                    if(gameId.equals(gameIdS[j])){
                                        arrList.remove(j);
                                    }
                                }
                                if(arrList.size()==0){
                                    Config.gameId="";
                                }else {
                                    // Joins by overwriting when k is 0 and appending with a comma
                                    // after that, so ["3","9"] becomes "3,9".
                                    for(int k=0;k<arrList.size();k++){
                                        Config.gameId=k==0?String.valueOf(arrList.get(k)):Config.gameId+","+arrList.get(k);
                                    }
                                }
                                //全部取消
                                if(arrList.size()==0){
                                    // When the last game is deselected, the "all" entry is
                                    // selected again and its joined ids restored, so this path
                                    // never leaves Config.gameId empty. The break ends the scan of
                                    // the remaining games.
                                    gameListBean.getData().get(0).setStatus("1");
                                    Config.gameId=gameListBean.getData().get(0).getId();
                                    break;
                                }
                            }else  if (gameListBean.getData().get(i).getStatus().equals("2")){
                                gameListBean.getData().get(i).setStatus("1");
                                Config.gameId=Tools.isEmpty(Config.gameId)?gameId:Config.gameId+","+gameId;
                            }
                        }

                    }
                }
                // Pushes the updated statuses to the adapter so the grid redraws. Any exception,
                // for example a tap before any list has loaded, is only printed.
                selectGameAdapter.setItem(gameListBean.getData());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * Time in milliseconds of the last back press that showed the exit toast; onKeyDown measures
     * the gap from it.
     */
    private long firstTime=0;

    /**
     * Icons paired by index with bankNameList in initBankInfo. Both must keep the same order, and
     * there must be at least as many icons as names, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[]   mArray = { R.drawable.icon_card_gsyh,
            R.drawable.icon_card_nyyh,
            R.drawable.icon_card_zgyh,
            R.drawable.icon_card_jsyh,
            R.drawable.icon_card_zsyh,
            R.drawable.icon_card_jtyh,
            R.drawable.icon_card_yzcxyh,
            R.drawable.icon_card_msyh,
            R.drawable.icon_card_zxyh,
            R.drawable.icon_card_gdyh,
            R.drawable.icon_card_hxyh,
            R.drawable.icon_card_zgpa,
            R.drawable.icon_card_xyyh,
            R.drawable.icon_card_bhyh,
            R.drawable.icon_card_dyyh,
            R.drawable.icon_card_shnsh,
            R.drawable.icon_card_pdfzyh,
            R.drawable.icon_card_shyh,
            R.drawable.icon_card_bjnsh,
            R.drawable.icon_card_bjyh,
            R.drawable.icon_card_gdfzyh,
            R.drawable.icon_card_njyh,
            R.drawable.icon_card_nbyh,
            R.drawable.icon_card_csyh,
            R.drawable.icon_card_lzyh,
            R.drawable.icon_card_hsyh,
            R.drawable.icon_card_myssyyh,
            R.drawable.icon_card_ahncxyhzs,
            111};

    LoadingDailog dialog;
    /**
     * Created in onCreate and shown by downloadApk to report upgrade download progress.
     */
    DownloadCircleDialog dialogProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSplashAd();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        dialogProgress = new DownloadCircleDialog(this);
        titles=new String[]{getResources().getString(R.string.text_today),getResources().getString(R.string.text_all_match),getResources().getString(R.string.text_finish)};
        getGameList();
        selectGameAdapter=new SelectGameAdapter(this, selectGameViewHolderOnClick);
        GetInitData();
        initFragements();
        setLister();
        startJWebSClientService();
        bindService();
        initBankInfo();
        doRegisterReceiver();
        doLoginRegisterReceiver();
    }

    /**
     * 初始化广告
     */
    public void initSplashAd() {
        // Only when the launching intent carries a picture URL are the three extras forwarded to
        // SplashFlashActivity. That screen opens over this one with no transition animation.
        String picUrl = getIntent().getStringExtra("picUrl");
        String type = getIntent().getStringExtra("type");
        String targetUrl = getIntent().getStringExtra("targetUrl");
        if (Tools.notEmpty(picUrl)) {
            Intent intent = new Intent();
            intent.putExtra("picUrl", picUrl);
            intent.putExtra("type", type);
            intent.putExtra("targetUrl", targetUrl);
            intent.setClass(this, SplashFlashActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Saves the file as the app name plus the version, or plus the current millis when no version
     * is given; for version "2.1" the file is the app name followed by "2.1.apk". The install
     * starts only if that file exists under BaseConfig.FILE_FOLDER when the download reports
     * success.
     */
    public void downloadApk(String down_url, final String versionName) {
        dialogProgress.show();
        final String savedFileName;
        if (!TextUtils.isEmpty(versionName)) {
            savedFileName = getResources().getString(R.string.app_name) + versionName + ".apk";
        } else {
            savedFileName = getResources().getString(R.string.app_name) + System.currentTimeMillis() + ".apk";
        }
        DownloadUtils.getInstance().download(
                down_url,
                savedFileName,
                new DownloadUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        dialogProgress.dismiss();
                        if (FileUtils.isFileExists(BaseConfig.FILE_FOLDER + savedFileName)) {
                            AppUtils.installApp(BaseConfig.FILE_FOLDER + savedFileName);
                        }
                    }

                    @Override
                    public void onDownloading(ProgressInfo progressInfo) {
                        // The percent drives the progress circle, and the text label stops
                        // updating once the progress info reports finished.
                        dialogProgress.setProgress(progressInfo.getPercent());
                        boolean finish = progressInfo.isFinish();
                        if (!finish) {
                            dialogProgress.setMsg(progressInfo.getPercent() + "%");
                        }
                    }

                    @Override
                    public void onDownloadFailed() {
                        // On failure the dialog closes and a retry toast is shown; no retry
                        // happens automatically.
                        dialogProgress.dismiss();
                        ToastUtil.showShortToast("下载失败,请重试");
                    }
                }
        );
    }

    /**
     * Places MineFragement in the behind view of the sliding menu and makes it open from the left.
     * TOUCHMODE_NONE means swipes on the content do not open it; setMenu opens it.
     */
    private void initFragements(){
        slidingMenu=getSlidingMenu();
        setBehindContentView(R.layout.fragement_menu);
        mineFragement =new MineFragement();
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_navigationview,mineFragement).commit();
        slidingMenu.setMode(SlidingMenu.LEFT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.setBehindScrollScale(0.5f);
        slidingMenu.setFadeEnabled(true);
    }

    /**
     * Wires the title and bottom-bar buttons, so it must run after ButterKnife.bind.
     */
    private void setLister(){

        layout_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMenu();
            }
        });

        layout_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the customer-service page, appending uid, name and IMEI as path segments
                // after Config.customerService, which is set only once the init reply has arrived.
                // The unread tip icon is hidden as the page opens.
                Intent intent=new Intent();
                intent.putExtra("title",getResources().getString(R.string.text_kf));
                intent.putExtra("url",Config.customerService+"/"+AppData.getUid()+"/"+AppData.getNames()+"/"+ AppTools.getIMEI(MainActivity.this));
                intent.setClass(MainActivity.this, WebActivity.class);
                startActivity(intent);
                icon_kf_tip.setVisibility(View.INVISIBLE);
            }
        });

        layout_select_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no list loaded yet, the tap only refetches it through
                // GetGameListWindowTask; a second tap is needed to show the popup.
                if(gameListBean==null){
                    getGameListWindow();
                    return;
                }else {
                    selectGameAdapter.setItem(gameListBean.getData());
                }
                // The button toggles: an open popup is closed, otherwise a new popup is built
                // around the current list and shown.
                if(initSelectGamePopupWindow!=null&&initSelectGamePopupWindow.isShowing()){
                    dismissPopWindow(initSelectGamePopupWindow);
                }else {
                    initSelectGamePopupWindow=initSelectGamePopupWindow();
                    showPopWindow(v);
                }

            }
        });

        layout_chuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Switching between single and parlay mode drops every picked bet, flips
               // Config.isPass and enlarges and highlights the active label. refreshUi then shows
               // or hides the bet basket, and both match fragments reload, so their static
               // instances must already exist.
               Config.list.clear();
               if(Config.isPass){
                   text_dg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                   text_cg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                   text_dg.setTextColor(getResources().getColor(R.color.select_text));
                   text_cg.setTextColor(getResources().getColor(R.color.unselect_text));
                   Config.isPass=false;
               }else {
                   text_dg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                   text_cg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                   text_dg.setTextColor(getResources().getColor(R.color.unselect_text));
                   text_cg.setTextColor(getResources().getColor(R.color.select_text));
                   Config.isPass=true;
               }
               refreshUi();
               TodayMatchFragement.todayMatchFragement.initInfo();
               ALLMatchFragement.allMatchFragement.initInfo();
            }
        });

        layout_bets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CBetActivity opens only when Config.list holds at least one picked bet;
                // otherwise a toast explains that a selection is needed.
                if(Config.list.size()>0){
                    Intent intent=new Intent();
                    intent.setClass(MainActivity.this,CBetActivity.class);
                    startActivity(intent);
                }else {
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.text_cgwfzsxzlcbs),Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Runs from GetGameListTask.onPostExecute, so the pager exists only after a successful
     * game-list reply. The offscreen limit equals the page count, so the pager keeps all three
     * fragments created instead of recreating them on swipe.
     */
    private void init() {
        StatusBarUtil.setTransparentBlack(this);
        fragments = new ArrayList<>();
        fragments.add(new TodayMatchFragement());
        fragments.add(new ALLMatchFragement());
        fragments.add(new FinishMatchFragement());
        view_Pager.setOffscreenPageLimit(fragments.size());
        view_Pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return super.getPageTitle(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }
        });
        // setupWithViewPager makes one tab per page, and each tab then gets a custom layout. Its
        // badge TextView is kept in text_info1..3 for setText. The first tab is styled as selected
        // by hand, because no selection callback fires for it.
        tab_type.setupWithViewPager(view_Pager);
        for (int i = 0; i < view_Pager.getAdapter().getCount(); i++) {
            tab = tab_type.getTabAt(i);
            tab.setCustomView(R.layout.select_match_tab_text);
            if (i ==0) {
                tab.getCustomView().findViewById(R.id.text_game).setSelected(true);
                tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.VISIBLE);
                TextView textView = tab.getCustomView().findViewById(R.id.text_game);
                textView.setTextColor(getResources().getColor(R.color.white));
                text_info1=tab.getCustomView().findViewById(R.id.text_info);
                ImageView view_line = tab.getCustomView().findViewById(R.id.icon_line);
                view_line.setVisibility(View.VISIBLE);
            }else if(i ==3){
                TextView text_info=tab.getCustomView().findViewById(R.id.text_info);
                text_info.setVisibility(View.GONE);
            }else if(i ==1){
                text_info2=tab.getCustomView().findViewById(R.id.text_info);
            }else if(i ==2){
                text_info3=tab.getCustomView().findViewById(R.id.text_info);
            }
            TextView textView = tab.getCustomView().findViewById(R.id.text_game);
            // Titles come from the titles array by tab index, so the array needs one entry per
            // pager page.
            textView.setText(titles[i]);
            // Selection styling is delegated to selectView and unSelectView; reselecting a tab
            // applies the selected style again.
            tab_type.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    selectView(tab);
                }
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    unSelectView(tab);
                }
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    selectView(tab);
                }
            });
        }
    }

    /**
     * Static so other screens can open the menu through the mainActivity and slidingMenu statics.
     * Any game popup is closed first. A uid of "-1" sends the user to LoginActivity for result
     * with Config.sendLoginResult. Otherwise the menu opens and MineFragement reloads user data
     * and tasks and redraws.
     */
    public static void setMenu(){
        dismissAllPopWindow();
        if("-1".equals(AppData.getUid())){
            Intent intent=new Intent();
            intent.setClass(mainActivity, LoginActivity.class);
            mainActivity.startActivityForResult(intent, Config.sendLoginResult);
        }else {
            slidingMenu.showMenu();
            MineFragement.mineFragement.getUserData();
            MineFragement.mineFragement.getUserTask();
            MineFragement.mineFragement.setView();
        }
    }

    public static void hideMenu(){
        // The toggle is guarded by isMenuShowing, so this method only ever closes the menu and
        // never opens it.
        if(slidingMenu.isMenuShowing()){
            slidingMenu.toggle();
        }
    }

    /**
     * Highlights the tab's title and underline. It maps the title text back to status by comparing
     * it with the today and all-matches strings, so a changed title string would stop status from
     * updating.
     */
    private void selectView(TabLayout.Tab tab) {
        tab.getCustomView().findViewById(R.id.text_game).setSelected(true);
        tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.VISIBLE);
        TextView textView = tab.getCustomView().findViewById(R.id.text_game);
        textView.setTextColor(getResources().getColor(R.color.white));
        ImageView view_line = tab.getCustomView().findViewById(R.id.icon_line);
        view_line.setVisibility(View.VISIBLE);
        if(getResources().getString(R.string.text_today).equals(textView.getText().toString().trim())){
            status="0";
        }
        if(getResources().getString(R.string.text_all_match).equals(textView.getText().toString().trim())){
            status="1";
        }
    }

    /**
     * Greys the title and hides the underline of the tab being left.
     */
    private void unSelectView(TabLayout.Tab tab) {
        tab.getCustomView().findViewById(R.id.text_game).setSelected(true);
        tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.VISIBLE);
        TextView textView = tab.getCustomView().findViewById(R.id.text_game);
        textView.setTextColor(getResources().getColor(R.color.text_color));
        ImageView view_line = tab.getCustomView().findViewById(R.id.icon_line);
        view_line.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds a new popup each time the filter opens. Its confirm button applies Config.gameId to
     * all three match fragments and closes every popup, or shows a toast when nothing is selected.
     * gameListBean must be non-null here because the adapter setup reads its data.
     */
    private PopupWindow initSelectGamePopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_select_game, null, false);
        LinearLayout layout_select_game=view.findViewById(R.id.layout_select_game);
        LRecyclerView lr1=view.findViewById(R.id.lr1);
        PopupWindow popupwindow = generatePopupWindow(view);
        initSelectGameAdapter(lr1);
        layout_select_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Tools.isEmpty(Config.gameId)){
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.text_qzsxzykyx),Toast.LENGTH_LONG).show();
                }else {
                    TodayMatchFragement.todayMatchFragement.setGameType(MainActivity.this,Config.gameId);
                    ALLMatchFragement.allMatchFragement.setGameType(MainActivity.this,Config.gameId);
                    FinishMatchFragement.finishMatchFragement.setGameType(MainActivity.this,Config.gameId);
                    MainActivity.dismissAllPopWindow();
                }
            }
        });
        return popupwindow;
    }

    /**
     * Shows the games in a three-column grid. Pull-refresh and load-more are off because the whole
     * list is supplied at once.
     */
    private void initSelectGameAdapter(LRecyclerView info_re) {
        selectGameAdapter.setItem(gameListBean.getData());
        info_re.setLayoutManager(new GridLayoutManager(this, 3));
        info_re.setAdapter(new LRecyclerViewAdapter(selectGameAdapter));
        info_re.setNestedScrollingEnabled(false);
        info_re.setPullRefreshEnabled(false);
        info_re.setLoadMoreEnabled(false);
    }

    /**
     * Full width, sized to its content, with a transparent background. Because it is neither
     * focusable nor outside-touchable, taps elsewhere do not close it; the filter button or
     * dismissAllPopWindow must do that.
     */
    public PopupWindow generatePopupWindow(View customView) {
        PopupWindow popupwindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupwindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupwindow.setOutsideTouchable(false);
        popupwindow.setClippingEnabled(false);
        popupwindow.setAnimationStyle(R.style.caozuo_popuwindow);
        popupwindow.setFocusable(false);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });
        return popupwindow;
    }

    public void dismissPopWindow(PopupWindow popupWindow) {
        popupWindow.dismiss();
    }

    public static void dismissAllPopWindow() {
        if(initSelectGamePopupWindow!=null&&initSelectGamePopupWindow.isShowing()){
            initSelectGamePopupWindow.dismiss();
        }
    }
    /**
     * Closes any open popup, then anchors this one at the top of the window, offset down by the
     * title bar's measured height plus 100 pixels; a 120 px title places it 220 px from the top.
     */
    public void showPopWindow(View view) {
        dismissAllPopWindow();
        initSelectGamePopupWindow.showAtLocation(view, Gravity.TOP, 0, (layout_title.getMeasuredHeight()+100));
    }

    //获取游戏列表
    private void getGameList(){
        // Sends only basicInfo. The reply goes to GetGameListTask, which also builds the pager;
        // getGameListWindow below uses the same request but only refreshes the popup list.
        try{
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            new GetGameListTask().execute(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //获取游戏列表
    private void getGameListWindow(){
        try{
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            new GetGameListWindowTask().execute(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class GetGameListTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // Runs on a worker thread; PostUtils returns the raw reply string, which onPostExecute
            // parses on the main thread.
            return new PostUtils().gettask(MainActivity.this, "/Api/GetGameList",strings[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try{
                JSONObject jsonObject=new JSONObject(s);
                // On code 0 the reply is parsed, and a synthetic first entry is inserted whose id
                // is every game id joined by commas; ids 3, 5 and 9 give "3,5,9". That entry
                // starts selected and becomes Config.gameId, so the default filter covers every
                // game. Any other code or a parse error leaves the pager unbuilt.
                if(jsonObject.getInt("code")== 0){
                    Gson gson=new Gson();
                    gameListBean=gson.fromJson(s,GameListBean.class);
                    String ids="";
                    for(int i=0;i<gameListBean.getData().size();i++){
                        if(i !=gameListBean.getData().size()-1){
                            ids =ids+gameListBean.getData().get(i).getId()+",";
                        }else {
                            ids =ids+gameListBean.getData().get(i).getId();
                        }
                    }
                    Game game=new Game();
                    game.setType("1");
                    game.setStatus("1");
                    game.setName(getResources().getString(R.string.text_all));
                    game.setId(ids);
                    game.setIcon("");
                    gameListBean.getData().add(0,game);
                    Config.gameId=gameListBean.getData().get(0).getId();
                    init();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private class GetGameListWindowTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // Same request as GetGameListTask. Here the reply replaces gameListBean without
            // inserting the "all" entry and without building the pager.
            return new PostUtils().gettask(MainActivity.this, "/Api/GetGameList",strings[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try{
                JSONObject jsonObject=new JSONObject(s);
                if(jsonObject.getInt("code")== 0){
                    Gson gson=new Gson();
                    gameListBean=gson.fromJson(s,GameListBean.class);
                    selectGameAdapter.setItem(gameListBean.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills Config.bankList by pairing each name string with the icon at the same index in mArray.
     * Both lists hold 29 entries in matching order.
     */
    private void initBankInfo(){
        bankNameList=new ArrayList<>();
        bankNameList.add(getResources().getString(R.string.text_gsyh));
        bankNameList.add(getResources().getString(R.string.text_nyyh));
        bankNameList.add(getResources().getString(R.string.text_zgyh));
        bankNameList.add(getResources().getString(R.string.text_jsyh));
        bankNameList.add(getResources().getString(R.string.text_zsyh));
        bankNameList.add(getResources().getString(R.string.text_jtyh));
        bankNameList.add(getResources().getString(R.string.text_yzcxyh));
        bankNameList.add(getResources().getString(R.string.text_msyh));
        bankNameList.add(getResources().getString(R.string.text_zxyh));
        bankNameList.add(getResources().getString(R.string.text_gdyh));
        bankNameList.add(getResources().getString(R.string.text_hxyh));
        bankNameList.add(getResources().getString(R.string.text_payh));
        bankNameList.add(getResources().getString(R.string.text_xyyh));
        bankNameList.add(getResources().getString(R.string.text_bhyh));
        bankNameList.add(getResources().getString(R.string.text_dyyh));
        bankNameList.add(getResources().getString(R.string.text_shnsyh));
        bankNameList.add(getResources().getString(R.string.text_shpdfzyh));
        bankNameList.add(getResources().getString(R.string.text_shyh));
        bankNameList.add(getResources().getString(R.string.text_bjnsyh));
        bankNameList.add(getResources().getString(R.string.text_bjyh));
        bankNameList.add(getResources().getString(R.string.text_gdfzyh));
        bankNameList.add(getResources().getString(R.string.text_njyh));
        bankNameList.add(getResources().getString(R.string.text_nbyh));
        bankNameList.add(getResources().getString(R.string.text_csyh));
        bankNameList.add(getResources().getString(R.string.text_lzyh));
        bankNameList.add(getResources().getString(R.string.text_hsyh));
        bankNameList.add(getResources().getString(R.string.text_myssyyh));
        bankNameList.add(getResources().getString(R.string.ahncxyhzs));
        bankNameList.add(getResources().getString(R.string.text_qtyh));
        Config.bankList=new ArrayList<>();
        for(int i=0;i<bankNameList.size();i++){
            BankBean bankBean=new BankBean();
            bankBean.setBankName(bankNameList.get(i));
            bankBean.setBankIcon(mArray[i]);
            Config.bankList.add(bankBean);
        }
    }


    /**
     * Writes a count into a tab badge: 0 for today, 1 for all matches, 2 for finished. Other
     * values do nothing, and a call before init has captured the badges throws a
     * NullPointerException.
     */
    public void setText(int text,String num){
       if(text==0){
           text_info1.setText(num);
       }
        if(text==1){
            text_info2.setText(num);
        }
        if(text==2){
            text_info3.setText(num);
        }
    }

    public void GetInitData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            new GetInitDataTask().execute(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class GetInitDataTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Fetched once per onCreate; the reply carries service links and upgrade details that
            // other screens read from Config.
            return new PostUtils().gettask(MainActivity.this, "/Api/GetInitData",strings[0]);
        }
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                JSONObject jsonObject=new JSONObject(s);
                // Copies the link and upgrade fields into Config, then compares the offered
                // version with the installed one through CommonUtil.compareVersion. Only a result
                // of 1 opens the upgrade dialog, and upgradeType 2 makes that dialog closable.
                if(jsonObject.getInt("code")== 0){
                    Gson gson=new Gson();
                    InitBean initBean=gson.fromJson(s,InitBean.class);
                    Config.about=initBean.getData().getAbout();
                    Config.activity=initBean.getData().getActivity();
                    Config.playRules=initBean.getData().getPlayRules();
                    Config.recommend=initBean.getData().getRecommend();
                    Config.customerService=initBean.getData().getCustomerService();
                    Config.agent=initBean.getData().getAgent();
                    Config.agentDetail=initBean.getData().getAgentDetail();
                    String upgradeVersion=initBean.getData().getUpgradeVersion();
                    String upgradeDesc=initBean.getData().getUpgradeDesc();
                    String upgradeUrl=initBean.getData().getUpgradeUrl();
                    Config.upgradeVersion=upgradeVersion;
                    Config.upgradeDesc=upgradeDesc;
                    Config.upgradeUrl=upgradeUrl;
                    int upgradeType=initBean.getData().getUpgradeType();
                    int aa=CommonUtil.compareVersion(upgradeVersion, AppUtils.getAppVersionName());
                    if (aa==1){
                        updateApk(upgradeType==2?true:false,upgradeUrl,upgradeDesc,upgradeVersion);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * isShowClose decides whether the user can skip the upgrade. When it is false, back and
     * outside taps are ignored and the cancel button and its divider are hidden, leaving only the
     * upgrade action. The dialog width is 90% of the screen width, so 1080 px gives 972 px.
     */
    private void updateApk(final boolean isShowClose, final String url, String desc, final String versions){
        final Dialog updataDialog = new Dialog(this, R.style.myDialog);
        updataDialog.setCanceledOnTouchOutside(isShowClose);
        updataDialog.setCancelable(isShowClose);
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_update, null);
        updataDialog.setContentView(view);
        TextView textView=(TextView) view.findViewById(R.id.text_update_info);
        TextView version=(TextView) view.findViewById(R.id.version);
        TextView layout_cancel=(TextView) view.findViewById(R.id.layout_cancel);
        TextView layout_sure=(TextView) view.findViewById(R.id.layout_sure);
        View line=(View)view.findViewById(R.id.line);
        layout_cancel.setVisibility(isShowClose?View.VISIBLE:View.GONE);
        line.setVisibility(isShowClose?View.VISIBLE:View.GONE);
        version.setText("V"+versions);
        textView.setText(desc);
        WindowManager windowManager =this.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm=new  DisplayMetrics();
        display.getMetrics(dm);
        Window window = updataDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int)(dm.widthPixels * 0.9);//dialog的宽度
        window.setAttributes(lp);
        layout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isShowClose){
                    updataDialog.dismiss();
                }else {
                    AppUtils.exitApp();
                }
            }
        });
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The upgrade needs external storage read and write permissions before downloadApk
               // can start.
               requestPermission(url,versions,new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
            }
        });
        updataDialog.show();
    }

    /**
     * When permission is granted the download starts. When the user denied it permanently, the
     * app's permission settings open; otherwise a short toast reports the denial.
     */
    private void requestPermission(final String url,final String versionName, String[] permissions) {
        AndPermission.with(this)
                .permission(permissions)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        downloadApk(url,versionName);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(MainActivity.this, permissions)) {
                            AndPermission.permissionSetting(MainActivity.this).execute();
                        } else {
                            ToastUtil.showShortToast("未获取权限");
                        }
                    }
                })
                .start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(!slidingMenu.isMenuShowing()){
            long secondTime = System.currentTimeMillis();
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (secondTime - firstTime < 2000) {
                    System.exit(0);
                } else {
                    Toast.makeText(getApplicationContext(),"再按一次返回键退出",Toast.LENGTH_SHORT).show();
                    firstTime = System.currentTimeMillis();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try{
            Config.isOddList=false;
            if(Config.isPass){
                refreshUi();
                TodayMatchFragement.todayMatchFragement.initInfo();
                ALLMatchFragement.allMatchFragement.initInfo();
            }else {
                layout_bets.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void bindService() {
        Intent bindIntent = new Intent(this, JWebSocketClientService.class);
        // BIND_AUTO_CREATE creates the service if needed; since startJWebSClientService already
        // started it, this binding only supplies the binder.
        bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void startJWebSClientService(){
        Intent intent = new Intent(this, JWebSocketClientService.class);
        startService(intent);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Keeps the binder, the service and the service's client field once bound;
            // onServiceDisconnected leaves these references as they were.
            binder = (JWebSocketClientService.JWebSocketClientBinder) iBinder;
            jWebSClientService = binder.getService();
            client = jWebSClientService.client;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    private void doRegisterReceiver() {
        updateMessageReceiver = new UpdateMessageReceiver();
        // Listens for local broadcasts with action "com.dj.msg"; the receiver is unregistered in
        // onDestroy.
        IntentFilter filter = new IntentFilter("com.dj.msg");
        LocalBroadcastManager.getInstance(this).registerReceiver(updateMessageReceiver, filter);
    }

    private class UpdateMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try{
                String message = intent.getStringExtra("message");
                JSONObject object=new JSONObject(message);
                if(Tools.notEmpty(message)){
                    if(object.has("mine")){//客服
                        if(!WebActivity.isActivivty()){
                            icon_kf_tip.setVisibility(View.VISIBLE);
                        }
                    }else if(object.has("type")){
                        int type=object.getInt("type");
                        // Type 1 closes the socket and rebroadcasts Config.LoginsOuttatus so the
                        // LoginReceiver registered below can handle the logout. Type 2 sets the
                        // message tip flag in AppData.
                        if(type==1){
                            //1:登陆状态失效
                            jWebSClientService.closeConnect();
                            Intent it=new Intent();
                            it.setAction(Config.LoginsOuttatus);
                            LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(it);
                        }else  if(type==2){
                            //2:显示消息红点
                            AppData.setMessagetip("1");
                        }
                    }else if(object.has("data")){
                        String data=object.getString("data");
                        // A reply whose msg equals the fixed keep-alive text is only logged. A
                        // "chatOffline" count above 0 lights the service tip.
                        if("你还活着".equals(new JSONObject(message).getString("msg"))){
                            Log.e("客服正常的心跳包","客服正常的心跳包");
                        }else if(Tools.notEmpty(data)){
                            if(data.contains("chatOffline")){
                                JSONObject jsData=new JSONObject(data);
                                int msgLenght= jsData.getInt("chatOffline");
                                if(msgLenght>0){
                                    icon_kf_tip.setVisibility(View.VISIBLE);
                                }
                            }else {
                                // A data payload longer than two characters, which excludes an
                                // empty "[]" or "{}", is parsed as ChangeInfoBean. On code 0 it
                                // goes to both match fragments and to OddsListActivity,
                                // CBetActivity and GetMatchListActivity when each reports itself
                                // active.
                                if(new JSONObject(message).getString("data").length()>2){
                                    Gson gson=new Gson();
                                    ChangeInfoBean changeInfoBean=gson.fromJson(message,ChangeInfoBean.class);
                                    if(changeInfoBean.getCode()== 0){
                                        TodayMatchFragement.todayMatchFragement.setList(changeInfoBean);
                                        ALLMatchFragement.allMatchFragement.setList(changeInfoBean);
                                        if(OddsListActivity.isActivivty()){
                                            OddsListActivity.oddsListActivity.setUi(changeInfoBean);
                                        }
                                        if(CBetActivity.isActivivty()){
                                            CBetActivity.cBetActivity.setUi(changeInfoBean);
                                        }
                                        if(GetMatchListActivity.isActivivty()){
                                            GetMatchListActivity.getMatchListActivity.setList(changeInfoBean);
                                        }
                                        // While the single-bet dialog is open, every odds entry is
                                        // scanned for the id in AppTools.oddids whose price
                                        // differs from AppTools.odd, and the dialog is refreshed
                                        // with the new price. The break leaves only the innermost
                                        // loop, so the outer loops keep scanning.
                                        if(AppTools.setBuySingleDialog!=null&& AppTools.setBuySingleDialog.isShowing()){
                                            for(int i=0;i<changeInfoBean.getData().size();i++){
                                                for(int j=0;j<changeInfoBean.getData().get(i).getGameData().getInData().getDatas().size();j++){
                                                    for(int k=0;k<changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().size();k++){
                                                        for(int m=0;m<changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().get(k).getOdds().size();m++){
                                                            if(AppTools.oddids.equals(changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().get(k).getOdds().get(m).getOddsId())
                                                                    &&!AppTools.odd.equals(changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().get(k).getOdds().get(m).getOdds())){
                                                                AppTools.RefreshSingleUi(MainActivity.this,changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().get(k).getOdds().get(m).getOdds());
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void doLoginRegisterReceiver() {
        // Registers LoginReceiver for the login and logout actions; it is unregistered in
        // onDestroy.
        loginReceiver = new LoginReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Config.Loginstatus);
        filter.addAction(Config.LoginsOuttatus);
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, filter);
    }

    public void refreshUi(){
        // Shows the bet basket with the count of picked bets only in parlay mode; in single mode
        // the basket is hidden.
        if(Config.isPass){
            layout_bets.setVisibility(View.VISIBLE);
            text_info.setText(String.valueOf(Config.list.size()));
        }else {
            layout_bets.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters both receivers and unbinds the service without stopping it. It then resets
        // the picked bets, parlay mode and game filter in Config, so the next instance starts from
        // those defaults; errors are only printed.
        super.onDestroy();
        try{
            LocalBroadcastManager.getInstance(this).unregisterReceiver(updateMessageReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
            unbindService(serviceConnection);
            Config.list.clear();
            Config.isPass=false;
            Config.gameId="";
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
