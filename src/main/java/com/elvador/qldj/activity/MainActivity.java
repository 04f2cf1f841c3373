/*
 * Runs the app's main screen: five bottom tabs that swap content fragments, a left sliding menu,
 * an update check at startup, and share dialogs for QQ, Qzone and WeChat. onCreate binds the
 * views, starts GetInitDataTask, shows tab 0 and builds the sliding menu. When the init request
 * returns, the task stores the server switches in Config, sets the social tab's visibility and the
 * tab icons, and, if a newer version is reported, opens the update dialog. That dialog leads to a
 * permission request, then a download, then an install. Static fields hold the last constructed
 * instance, the menu and the share SDK handles, so the static menu and share methods only work
 * after onCreate has run.
 */
package com.elvador.qldj.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.bean.InitBean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.config.BaseConfig;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.fragement.FindInfoFragement;
import com.elvador.qldj.fragement.MineMenuFragement;
import com.elvador.qldj.fragement.MinesFragement;
import com.elvador.qldj.fragement.SelectBetFragement;
import com.elvador.qldj.fragement.SelectInfoFragement;
import com.elvador.qldj.fragement.SelectMatchFragement;
import com.elvador.qldj.fragement.SocialFragement;
import com.elvador.qldj.net.PostUtils;
import com.elvador.qldj.newbet.download.DownloadUtils;
import com.elvador.qldj.newbet.view.DownloadCircleDialog;
import com.elvador.qldj.util.CommonUtil;
import com.elvador.qldj.util.ToastUtil;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.progressmanager.body.ProgressInfo;

import org.json.JSONObject;

/**
 * Extends the sliding-menu activity so the content view can sit above a behind view, which
 * initFragements fills with the personal menu.
 */
public class MainActivity extends SlidingFragmentActivity {
    //控件定义
    @BindView(R.id.iv_info_icon)
    ImageView iv_info_icon;
    @BindView(R.id.iv_match_icon)
    ImageView iv_match_icon;
    @BindView(R.id.iv_bet_icon)
    ImageView iv_bet_icon;
    @BindView(R.id.iv_discover_icon)
    ImageView iv_discover_icon;
    @BindView(R.id.iv_social_icon)
    ImageView iv_social_icon;
    /**
     * Each tab container is disabled while its tab is showing, so a disabled view fires no click
     * and tapping the current tab again does nothing.
     */
    @BindView(R.id.ll_info_container)
    LinearLayout ll_info_container;
    @BindView(R.id.ll_match_container)
    LinearLayout ll_match_container;
    @BindView(R.id.ll_bet_container)
    LinearLayout ll_bet_container;
    @BindView(R.id.ll_discover_container)
    LinearLayout ll_discover_container;
    @BindView(R.id.ll_social_container)
    LinearLayout ll_social_container;

    @BindView(R.id.right_layout)
    RelativeLayout right_layout;
    /**
     * Raw response text written by GetInitDataTask.doInBackground and read back in onPostExecute.
     * If the request throws, it keeps its earlier value, which is null on the first run, and
     * parsing then fails into the catch branch.
     */
    private String value;

    /**
     * Set in the constructor, so it always points at the most recently constructed MainActivity.
     * The static share methods and BaseUiLister use it as their Context.
     */
    public static MainActivity mainActivity = null;

    // 片断集合
    private List<Fragment> fragments;
    /**
     * Stay null until their tab is first shown or until onTabFragmentSelected finds them in the
     * FragmentManager by tag.
     */
    private SelectInfoFragement selectInfoFragement;
    private SelectMatchFragement selectMatchFragement;

    private SelectBetFragement selectBetFragement;
private FindInfoFragement findInfoFragement;
private SocialFragement socialFragement;

private MineMenuFragement mineMenuFragement;

    /**
     * Both are replaced on every tab switch and only hold the latest transaction.
     */
    FragmentManager fm;
    FragmentTransaction transaction;
    LoadingDailog dialog;
    private String version;
    /**
     * Static so setMenu and hideMenu can be called without an instance. It is null until
     * initFragements has run, and those two methods throw before then.
     */
    static SlidingMenu slidingMenu;
    private MinesFragement minesFragement;
    private String gamelist;

    private static IWXAPI api;//微信分享功能的sdk
    private static Tencent mTencent;//qq分享功能的sdk

    /**
     * Progress dialog for the APK download; downloadApk shows it and the download callbacks update
     * or dismiss it.
     */
    private DownloadCircleDialog dialogProgress;

    /**
     * Runs before onCreate, so mainActivity is already set while the activity is still being
     * created.
     */
    public MainActivity(){
        mainActivity = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mains);
        ButterKnife.bind(this);
        dialogProgress = new DownloadCircleDialog(this);
        // The QQ SDK handle is created here, and the static shareQQ and shareQzone need it to
        // exist.
        mTencent = Tencent.createInstance(Config.qqAppid, getApplicationContext());

        // The request runs asynchronously, and its onPostExecute touches the bound icons and the
        // social container. ButterKnife.bind must therefore come before this call.
        initTask();
        showTabCheck(0);
        // These enabled states mirror tab 0 being shown. The social container is not touched here
        // and keeps its layout default.
        ll_info_container.setEnabled(false);
        ll_match_container.setEnabled(true);
        ll_bet_container.setEnabled(true);
        ll_discover_container.setEnabled(true);
        StatusBarUtil.setTransparentBlacks(this);
        setLister();//设置监听器
        initFragements();

    }

    /**
     * Called from both the success and failure paths of GetInitDataTask. It shows the social tab
     * only when Config.forumSwitch equals "1". On the failure path, the value is whatever Config
     * held before, because the server response was not applied.
     */
    private void initFragement(){
        //初始化tabitem
        fragments = new ArrayList<>();
        fragments.add(new SelectInfoFragement());
        fragments.add(new SelectMatchFragement());
        if("1".equals(Config.forumSwitch)){
            fragments.add(new SocialFragement());
            ll_social_container.setVisibility(View.VISIBLE);
        }else{
            ll_social_container.setVisibility(View.GONE);
        }

        fragments.add(new SelectBetFragement());
        fragments.add(new FindInfoFragement());
    }

    /**
     * Puts MinesFragement into the behind view, docks the menu on the left and turns off swiping
     * over the content. The menu therefore opens only through setMenu or hideMenu. A fade degree
     * of 0.35 dims the menu while it moves, and a behind scroll scale of 0.5 makes the menu slide
     * at half the content's speed.
     */
    private void initFragements() {
        //侧滑框
        slidingMenu = getSlidingMenu();
        //设置布局
        setBehindContentView(R.layout.fragement_menus);
        //设置slideMenu的模式。这里设置为左侧侧滑
        mineMenuFragement = new MineMenuFragement();
        minesFragement = new MinesFragement();
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_navigationview, minesFragement).commit();
        slidingMenu.setMode(SlidingMenu.LEFT);
        //关闭内容区的滑动手势
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        //设置菜单项展开后的渐变程度
        slidingMenu.setFadeDegree(0.35f);
        //设置菜单的滑动比例
        slidingMenu.setBehindScrollScale(0.5f);
        //开启渐变效果
        slidingMenu.setFadeEnabled(true);
    }
    //个人设置
    public static void setMenu(){
        // Needs initFragements to have run, and also needs the static MinesFragement.mineFragement
        // to be set before the user data is refreshed.
        slidingMenu.showMenu();
        MinesFragement.mineFragement.getUserData();
    }
    public static void hideMenu(){

        // toggle closes the menu if it is open and opens it if it is closed, so calling this while
        // the menu is closed opens it.
        slidingMenu.toggle();
    }

    //item点击事件的监听器
    public void setLister() {
        // Every tab listener follows the same pattern: show its index, disable its own container
        // and re-enable the other four. The next tap on another tab is then accepted.
        ll_info_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTabCheck(0);
                ll_info_container.setEnabled(false);
                ll_match_container.setEnabled(true);
                ll_bet_container.setEnabled(true);
                ll_discover_container.setEnabled(true);
                ll_social_container.setEnabled(true);
            }
        });
        ll_match_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTabCheck(1);
                ll_info_container.setEnabled(true);
                ll_match_container.setEnabled(false);
                ll_bet_container.setEnabled(true);
                ll_discover_container.setEnabled(true);
                ll_social_container.setEnabled(true);
            }
        });
        ll_bet_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTabCheck(2);
                ll_info_container.setEnabled(true);
                ll_match_container.setEnabled(true);
                ll_bet_container.setEnabled(false);
                ll_discover_container.setEnabled(true);
                ll_social_container.setEnabled(true);
            }
        });
        ll_discover_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTabCheck(3);
                ll_info_container.setEnabled(true);
                ll_match_container.setEnabled(true);
                ll_bet_container.setEnabled(true);
                ll_discover_container.setEnabled(false);
                ll_social_container.setEnabled(true);
            }
        });
        ll_social_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTabCheck(4);
                ll_info_container.setEnabled(true);
                ll_match_container.setEnabled(true);
                ll_bet_container.setEnabled(true);
                ll_discover_container.setEnabled(true);
                ll_social_container.setEnabled(false);
            }
        });
    }

    /**
     * Icons are updated first, then fragments. Only indexes 0 to 4 do anything; any other value
     * leaves the icons unchanged and commits an empty transaction.
     */
    public void showTabCheck(int current_index) {
        onTabViewSelectd(current_index);
        onTabFragmentSelected(current_index);

    }

    //选择item颜色
    private void onTabViewSelectd(int current_index) {
        // Exactly one icon ends up selected. The selected state is what the StateListDrawable from
        // CreatPressedSelector uses to pick the highlighted image.
        switch (current_index) {
            case 0:
                iv_info_icon.setSelected(true);
                iv_match_icon.setSelected(false);
                iv_bet_icon.setSelected(false);
                iv_discover_icon.setSelected(false);
                iv_social_icon.setSelected(false);
                break;
            case 1:
                iv_info_icon.setSelected(false);
                iv_match_icon.setSelected(true);
                iv_bet_icon.setSelected(false);
                iv_discover_icon.setSelected(false);
                iv_social_icon.setSelected(false);
                break;
            case 2:
                iv_info_icon.setSelected(false);
                iv_match_icon.setSelected(false);
                iv_bet_icon.setSelected(true);
                iv_discover_icon.setSelected(false);
                iv_social_icon.setSelected(false);
                break;
            case 3:
                iv_info_icon.setSelected(false);
                iv_match_icon.setSelected(false);
                iv_bet_icon.setSelected(false);
                iv_discover_icon.setSelected(true);
                iv_social_icon.setSelected(false);
                break;
            case 4:
                iv_info_icon.setSelected(false);
                iv_match_icon.setSelected(false);
                iv_bet_icon.setSelected(false);
                iv_discover_icon.setSelected(false);
                iv_social_icon.setSelected(true);

                break;

        }
    }

    //点击事件选择的片段
    public void onTabFragmentSelected(int current_index) {

        fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();
        // After the activity is recreated, the FragmentManager restores the added fragments while
        // these fields start out null. Looking them up by tag lets the code reuse them instead of
        // adding a second copy on top.
        if (selectInfoFragement == null)
            selectInfoFragement = (SelectInfoFragement) fm.findFragmentByTag("tab_info");
        if (selectMatchFragement == null)
            selectMatchFragement = (SelectMatchFragement) fm.findFragmentByTag("tab_match");
        if (selectBetFragement == null)
            selectBetFragement = (SelectBetFragement) fm.findFragmentByTag("tab_bet");
        if (findInfoFragement == null)
            findInfoFragement = (FindInfoFragement) fm.findFragmentByTag("tab_find");
        if (socialFragement == null)
            socialFragement = (SocialFragement) fm.findFragmentByTag("tab_social");

        switch (current_index) {
            case 0:
                // Every known tab is hidden first, in the same transaction that then shows or adds
                // the target. If the target is already present, it is hidden and then shown again,
                // and ends up visible.
                hideFragment(transaction);
                if (selectInfoFragement == null) {
                    selectInfoFragement = new SelectInfoFragement();
                    transaction.add(R.id.fl_content_container, selectInfoFragement, "tab_info");
                } else {
                    transaction.show(selectInfoFragement);
                }

                break;
            case 1:
                hideFragment(transaction);
                if (selectMatchFragement == null) {
                    selectMatchFragement = new SelectMatchFragement();
                    transaction.add(R.id.fl_content_container, selectMatchFragement, "tab_match");
                } else {
                    transaction.show(selectMatchFragement);
                }
                break;
            case 2:
                hideFragment(transaction);
                if (selectBetFragement == null) {
                    selectBetFragement = new SelectBetFragement();
                    transaction.add(R.id.fl_content_container, selectBetFragement, "tab_bet");
                } else {
                    transaction.show(selectBetFragement);
                }
                break;
            case 3:
                hideFragment(transaction);
                if (findInfoFragement == null){
                    findInfoFragement =new FindInfoFragement();
                    transaction.add(R.id.fl_content_container,findInfoFragement, "tab_find");
                }else {
                    transaction.show(findInfoFragement);
                }
                break;

            case 4:
                hideFragment(transaction);
                if (socialFragement == null){
                    socialFragement = new SocialFragement();
                    transaction.add(R.id.fl_content_container,socialFragement, "tab_social");
                }else {
                    transaction.show(socialFragement);
                }
                break;
        }
        // Allowing state loss stops a tab switch made after onSaveInstanceState from throwing
        // IllegalStateException. The trade-off is that this switch may not be restored later.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Null fragments are skipped because tabs that have never been opened have not been created
     * yet.
     */
    private void hideFragment(FragmentTransaction transaction) {

        if (selectInfoFragement != null)
            transaction.hide(selectInfoFragement);
        if (selectMatchFragement != null)
            transaction.hide(selectMatchFragement);
        if (selectBetFragement != null)
            transaction.hide(selectBetFragement);
        if (findInfoFragement != null)
            transaction.hide(findInfoFragement);
        if (socialFragement != null)
            transaction.hide(socialFragement);
    }

    //初始化选项，例如选项的状态
    private void initImageView() {
        // The two branches differ only in the third tab's icon. A forecastSwitch of 0 uses the
        // live icons, and any other value uses the bet icons.
        if(Config.forecastSwitch==0){
            Log.e("测试关闭","测试关闭");
            iv_info_icon.setImageDrawable(CreatPressedSelector(MainActivity.this, R.drawable.info_select, R.drawable.info_unselect));
            iv_match_icon.setImageDrawable(CreatPressedSelector(MainActivity.this, R.drawable.match_select, R.drawable.match_unselect));
            iv_bet_icon.setImageDrawable(CreatPressedSelector(MainActivity.this, R.drawable.icon_live_select, R.drawable.icon_live_unselect));
            iv_discover_icon.setImageDrawable(CreatPressedSelector(MainActivity.this, R.drawable.discover_select, R.drawable.discover_unselect));
            iv_social_icon.setImageDrawable(CreatPressedSelector(MainActivity.this, R.drawable.icon_social_select, R.drawable.icon_social_unselect));
        } else {
            Log.e("测试打开","测试打开");
            iv_info_icon.setImageDrawable(CreatPressedSelector(MainActivity.this, R.drawable.info_select, R.drawable.info_unselect));
            iv_match_icon.setImageDrawable(CreatPressedSelector(MainActivity.this, R.drawable.match_select, R.drawable.match_unselect));
            iv_bet_icon.setImageDrawable(CreatPressedSelector(MainActivity.this, R.drawable.bet_select, R.drawable.bet_unselect));
            iv_discover_icon.setImageDrawable(CreatPressedSelector(MainActivity.this, R.drawable.discover_select, R.drawable.discover_unselect));
            iv_social_icon.setImageDrawable(CreatPressedSelector(MainActivity.this, R.drawable.icon_social_select, R.drawable.icon_social_unselect));
        }


    }
    //改变状态图片
    public static Drawable CreatPressedSelector(Context context, int pressed, int normal) {
        // Despite the parameter names, the first drawable is used for the selected state and the
        // second for every other state. Order matters: StateListDrawable uses the first entry that
        // matches, and the empty state set matches everything, so it must be added last. On API
        // levels above 10, changes between the two images cross-fade over 400 ms.
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable nDrawable = ContextCompat.getDrawable(context, pressed);
        Drawable pDrawable = ContextCompat.getDrawable(context, normal);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, nDrawable);
        stateListDrawable.addState(new int[]{}, pDrawable);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            stateListDrawable.setEnterFadeDuration(400);
            stateListDrawable.setExitFadeDuration(400);
        }
        return stateListDrawable;
    }

    private void initTask() {
        //初始化页面数据
        GetInitData();
    }

    /**
     * 获取初始化数据
     */
    public void GetInitData() {
        // Sends a body of the form {"basicInfo": ...}. If building it throws, the task never
        // starts, no loading dialog appears and neither initFragement nor initImageView runs.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("basicInfo", AppTools.getbasicInfo(MainActivity.this));
            GetInitDataTask getInitDataTask = new GetInitDataTask("/Api/GetInitData", jsonObject.toString());
            getInitDataTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取初始化数据
     */
    private class GetInitDataTask extends AsyncTask {
        private String opts;
        private String infos;

        private GetInitDataTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog cannot be cancelled, so it blocks the screen until onPostExecute
            // dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(MainActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(MainActivity.this, opts, infos);//请求数据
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
                // A code of 0 means success. For any other code, the dialog is dismissed and
                // nothing else happens, so the social tab visibility and the icons keep their
                // layout defaults.
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.getInt("code");
                if (code == 0) {
                    Gson gson = new Gson();
                    InitBean initBean = gson.fromJson(new JSONObject(value).getString("data"), InitBean.class);
                    Log.e("发现新版本", "发现新版本" + initBean.getQq());
                    // The switches must be stored in Config before initFragement and initImageView
                    // run, because both read them.
                    Config.forecastSwitch = initBean.getForecastSwitch();
                    Config.forumSwitch = initBean.getForumSwitch();
                    initFragement();

                    //设置图片
                    initImageView();

                    String upgradeVersion = initBean.getUpgradeVersion();   //更新版本
                    String updateMsg = initBean.getUpgradeDesc(); //更新信息
                    String url = initBean.getUpgradeUrl();//版本url
                    int upgradeType = initBean.getUpgradeType();
                    boolean isUpdate = false;
                    // CommonUtil.compareVersion compares the server version with the installed
                    // version name, and only a result of 1 opens the update dialog.
                    if (CommonUtil.compareVersion(upgradeVersion, AppUtils.getAppVersionName()) == 1) {
                        isUpdate = true;
                    }

                    // An upgradeType of 2 makes the dialog cancellable. Any other type, for
                    // example 1, hides the cancel button and blocks back and outside touches, so
                    // the user cannot leave without updating.
                    if (isUpdate) {
                        //升级
                        updateApk(upgradeType == 2, url, updateMsg, upgradeVersion);
                    }


                }

            } catch (Exception e) {
                // This catch also covers exceptions thrown partway through the success path, so
                // initFragement and initImageView may run a second time. The dismiss call is
                // wrapped separately so that the fallback still runs if dismissing throws.
                e.printStackTrace();
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
                initFragement();
                initImageView();
                ToastUtil.showShortToast("加载失败，请重试");
            }
        }
    }

    /**
     * 升级
     *
     * @param canCancel
     * @param url
     * @param updateMsg
     * @param versions
     */
    private void updateApk(final boolean canCancel, final String url, String updateMsg, final String versions) {
        // The dialog is centered and sized to 90% of the screen width. For example, a 1080 px wide
        // display gives a 972 px dialog.
        final Dialog updataDialog = new Dialog(this, R.style.myDialog);
        updataDialog.setCanceledOnTouchOutside(canCancel);
        updataDialog.setCancelable(canCancel);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);
        updataDialog.setContentView(view);
        TextView textView = (TextView) view.findViewById(R.id.text_update_info);
        TextView version = (TextView) view.findViewById(R.id.version);
        TextView layout_cancel = (TextView) view.findViewById(R.id.layout_cancel);
        TextView layout_sure = (TextView) view.findViewById(R.id.layout_sure);
        View line = view.findViewById(R.id.line);
        // The cancel button and its divider line are shown only when the dialog is cancellable.
        layout_cancel.setVisibility(canCancel ? View.VISIBLE : View.GONE);
        line.setVisibility(canCancel ? View.VISIBLE : View.GONE);
        version.setText("V" + versions);
        textView.setText(updateMsg);
        WindowManager windowManager = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        Window window = updataDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * (0.9));
        window.setAttributes(lp);
        layout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cancellable dialog simply closes; otherwise the whole app is exited.
                if (canCancel) {
                    updataDialog.dismiss();
                } else {
                    AppUtils.exitApp();
                }

            }
        });
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so a forced update stays on screen while the
                // permission request and the download proceed.
                requestPermission(url, versions, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            }
        });

        updataDialog.show();

    }

    /**
     * 申请权限
     */
    private void requestPermission(final String url, final String versionName, String[] permissions) {
        // If permission is granted, the download starts. If it is denied with "never ask again",
        // the app settings page opens; any other denial only shows a toast. In both denial cases
        // the user has to tap confirm again to retry.
        AndPermission.with(this)
                .permission(permissions)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //请求权限成功
                        downloadApk(url, versionName);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(MainActivity.this, permissions)) {
                            //前往设置中心授权
                            AndPermission.permissionSetting(MainActivity.this).execute();
                        } else {
                            ToastUtil.showShortToast("未获取权限");
                        }
                    }
                }).start();
    }

    /**
     * 下载apk
     *
     * @param down_url
     */
    public void downloadApk(String down_url, String versionName) {
        // Builds the file name as app_name + version + ".apk". For example, app name "X" with
        // version "2.1.0" gives "X2.1.0.apk". An empty version is replaced by the current time in
        // milliseconds.
        dialogProgress.show();
        String s = "";
        if (!TextUtils.isEmpty(versionName)) {
            s = getResources().getString(R.string.app_name) + versionName + ".apk";
        } else {
            s = getResources().getString(R.string.app_name) + System.currentTimeMillis() + ".apk";
        }
        final String finalS = s;
        DownloadUtils.getInstance().download(down_url, s, new DownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                dialogProgress.dismiss();
                // The installer is launched only if the file exists at BaseConfig.FILE_FOLDER plus
                // the chosen name.
                if (FileUtils.isFileExists(BaseConfig.FILE_FOLDER + finalS)) {
                    AppUtils.installApp(BaseConfig.FILE_FOLDER + finalS);
                }
            }

            @Override
            public void onDownloading(ProgressInfo progressInfo) {
                // The progress bar is updated on every callback, but the percent text changes only
                // while the download is unfinished.
                dialogProgress.setProgress(progressInfo.getPercent());
                boolean finish = progressInfo.isFinish();
                if (!finish) {
                    dialogProgress.setMsg(progressInfo.getPercent() + "%");
                }
            }

            @Override
            public void onDownloadFailed() {
                dialogProgress.dismiss();
                ToastUtil.showShortToast("下载失败,请重试");
            }
        });
    }

    //qq回调相关代码
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the QQ SDK so that share callbacks reach a BaseUiLister.
        Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUiLister());
    }

    /**
     * Static so the static share methods can create it. onComplete parses the SDK response as JSON
     * and reads "ret", and a parse failure shows a toast through mainActivity. Errors and
     * cancellations are ignored.
     */
    public static class BaseUiLister implements IUiListener {

        @Override
        public void onComplete(Object o) {
            Log.e("分享数据", "分享数据" + o);
            try {
                String jsonResponse = o.toString();
                JSONObject obj = new JSONObject(jsonResponse);
                int ret = obj.getInt("ret");
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mainActivity, "连接失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }

    //分享功能 包括qq分享，微信分享
    public static void initShareView() {
        // Built from the static mainActivity, so it needs an instance to exist. The dialog sits at
        // the bottom of the screen at 95% of its width. With bottom gravity, lp.y = 20 lifts it 20
        // px above the bottom edge.
        final Dialog shareDialog = new Dialog(mainActivity, R.style.myDialog);
        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mainActivity).inflate(R.layout.share_dialog, null);
        shareDialog.setContentView(view);
        LinearLayout layout_qq_share = (LinearLayout) view.findViewById(R.id.layout_qq_share);
        LinearLayout layout_qzone_share = (LinearLayout) view.findViewById(R.id.layout_qzone_share);
        LinearLayout layout_wx_share = (LinearLayout) view.findViewById(R.id.layout_wx_share);
        LinearLayout layout_wxpyq_share = (LinearLayout) view.findViewById(R.id.layout_wxpyq_share);
        LinearLayout layout_cancel = (LinearLayout) view.findViewById(R.id.layout_cancel);
        WindowManager windowManager = mainActivity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.95);
        lp.y = 20;
        window.setAttributes(lp);
        shareDialog.show();
        //设置监听器
        layout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        layout_qq_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share option closes the dialog first, then shares the title, description
                // and URL currently held in Config.
                shareDialog.dismiss();
                shareQQ(Config.shareTitle, Config.shareDesc, Config.shareUrl);
            }
        });
        layout_qzone_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                shareQzone(Config.shareTitle, Config.shareDesc, Config.shareUrl);
            }
        });
        layout_wx_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                // Type 1 sends to a WeChat chat session and type 2 to the timeline. shareWeixin
                // treats any value other than 1 as the timeline.
                shareWeixin(1, Config.shareTitle, Config.shareDesc, Config.shareUrl);
            }
        });
        layout_wxpyq_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                shareWeixin(2, Config.shareTitle, Config.shareDesc, Config.shareUrl);
            }
        });

    }

    //qq分享
    public static void shareQQ(String shareTitle, String shareDesc, String shareUrl) {

        //--------qq分享----------
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("summary", shareDesc);
        params.putString("targetUrl", shareUrl);
        // A fixed remote logo image is used as the share thumbnail, whatever content is being
        // shared.
        params.putString("imageUrl", "https://assets.example/logo/app_logo.png");
        params.putString("appName",
                mainActivity.getResources().getString(R.string.app_name));
        params.putString("cflag", "其它附加功能");
        // Needs mTencent, which is created in onCreate, and uses the latest mainActivity as the
        // launching Activity.
        mTencent.shareToQQ(mainActivity, params, new BaseUiLister());

    }

    //qqzone分享
    public static void shareQzone(String shareTitle, String shareDesc, String shareUrl) {

        Bundle param = new Bundle();
        param.putInt("req_type", 1);
        param.putString("title", shareTitle);
        param.putString("summary", shareDesc);
        param.putString("targetUrl", shareUrl);
        ArrayList<String> imgUrlList = new ArrayList<>();
        imgUrlList.add("https://assets.example/logo/app_logo.png");
        // Qzone takes a list of image URLs under "imageUrl", while QQ takes a single string under
        // the same key.
        param.putStringArrayList("imageUrl", imgUrlList);

        mTencent.shareToQzone(mainActivity, param, new BaseUiLister());

    }

    //微信分享
    public static void shareWeixin(int type, String shareTitle, String shareDesc, String shareUrl) {
        // A new WeChat API handle is created and registered with Config.wxAppid on every share.
        api = WXAPIFactory.createWXAPI(mainActivity, Config.wxAppid, true);
        api.registerApp(Config.wxAppid);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareDesc;
        // The launcher icon is the thumbnail, and the Bitmap is recycled right after it is passed
        // to setThumbImage.
        Bitmap thumb = BitmapFactory.decodeResource(mainActivity.getResources(), R.mipmap.ic_launcher);
        msg.setThumbImage(thumb);
        thumb.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, so requests made in
        // different milliseconds get different ids.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (1 == type) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);

    }

}
