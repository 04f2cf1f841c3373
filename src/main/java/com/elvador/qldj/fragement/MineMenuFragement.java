/*
 * Drives the app's side menu of user details: it shows the profile header, T coin and T diamond
 * balances, a level progress ring and rows for recharge, sign-in, conversion, support, sharing and
 * settings. Whenever the fragment resumes with a logged-in user, refreshUserInfo posts to the
 * server through RefreshInfoTask. Its result is written into the static Config fields and AppData,
 * and then RefreshInfo paints the views from them. Sign-in and coin conversion follow the same
 * AsyncTask pattern. They share the field value for the raw response and the field dialog for the
 * loading spinner. A successful sign-in triggers another user-info refresh, while a conversion
 * writes the new balances itself.
 */
package com.elvador.qldj.fragement;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.activity.MainActivity;
import com.elvador.qldj.activity.RechargeActivity;
import com.elvador.qldj.activity.SettingActivity;
import com.elvador.qldj.bean.DhBean;
import com.elvador.qldj.bean.UserInfoBean;
import com.elvador.qldj.config.AppData;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.Tools;
import com.elvador.qldj.net.PostUtils;
import com.elvador.qldj.util.ChannelUtils;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.json.JSONObject;

/**
 * Each of the three AsyncTask subclasses posts a JSON body to one API path through
 * PostUtils.gettask and handles the reply on the UI thread. The code treats a reply whose "code"
 * is 0 as success; any other reply shows the server's "msg" as a toast.
 */
public class MineMenuFragement extends Fragment {

    /**
     * Holds the inflated root so that onCreateView builds and binds the layout only once;
     * onDestroyView detaches it so it can be reused.
     */
    private View view;
    @BindView(R.id.btn_back_layout)
    LinearLayout btn_back_layout;
    @BindView(R.id.icon_user_head)
    ImageView icon_user_head;
    @BindView(R.id.name)
    TextView text_name;
    @BindView(R.id.text_tcoin)
    TextView text_tcoin;
    @BindView(R.id.text_tz)
    TextView text_tz;
    @BindView(R.id.text_version)
    TextView text_version;
    @BindView(R.id.id_drawer_layout)
    LinearLayout id_drawer_layout;//整个界面

    @BindView(R.id.layout_dh)
    LinearLayout layout_dh;//兑换t币
    @BindView(R.id.layout_main)
    LinearLayout layout_main;//整个菜单

    @BindView(R.id.layout_recharge)
    RelativeLayout layout_recharge;//充值
    @BindView(R.id.layout_clean)
    RelativeLayout layout_clean;//清理
    @BindView(R.id.layout_kf)
    RelativeLayout layout_kf;//客服
    @BindView(R.id.layout_share)
    RelativeLayout layout_share;//分享
    @BindView(R.id.layout_qd)
    RelativeLayout layout_qd;//签到
    @BindView(R.id.text_kf)
    TextView text_kf;//客服qq
    @BindView(R.id.layout_setting)
    LinearLayout layout_setting;//设置
    /**
     * Shows exp as a percentage of the exp needed for the next level, set in RefreshInfo.
     */
    @BindView(R.id.progressbar)
    CircularProgressBar circularProgressBar;//进度条
    @BindView(R.id.text_level)
    TextView text_level;//等级

    @BindView(R.id.layout_user_recharge)
    RelativeLayout layout_user_recharge;

    /**
     * Rebuilt on every show_bet_dialog call; the close and confirm listeners dismiss whichever
     * dialog was built last.
     */
    private Dialog setDeBugDialog;
    private EditText edit_money;

    /**
     * Raw response text shared by all three tasks: doInBackground assigns it and onPostExecute
     * parses it again. If the request throws, it is not reassigned and still holds the previous
     * reply.
     */
    private String value;
    /**
     * Loading spinner shared by SignTask and DhTzTask; each task stores its dialog here so its own
     * onPostExecute can dismiss it.
     */
    LoadingDailog dialog;
    /**
     * Assigned by the constructor, so it always refers to the most recently constructed instance.
     */
    public static MineMenuFragement mineMenuFragement;

    /**
     * T coin balance from the last user-info refresh as text; the "all" checkbox copies it into
     * the amount field.
     */
    private String tCoin;
    private String shareTitle;
    /**
     * Share page from the server before the channel and version query is added; Config.shareUrl
     * receives the full form.
     */
    private String shareUrl;
    private String shareDesc;

    /**
     * Publishes the instance through the static field as soon as it is constructed, before any
     * view exists.
     */
    public MineMenuFragement() {
        mineMenuFragement = MineMenuFragement.this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept across view destruction, so binding and listener setup run once per
        // instance, not once per view creation.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_navigationview, container, false);// 关联布局文件
            Log.e("点击事件", "点击事件");
            // Binding must come before setLister and initView, because both dereference the
            // @BindView fields.
            ButterKnife.bind(this, view);
            setLister();
            initView();
        }
        return view;
    }

    private void initView() {
        circularProgressBar.setColor(getResources().getColor(R.color.select_text_color));
        circularProgressBar.setBackgroundColor(getResources().getColor(R.color.un_color));
        // Both widths are given in dp by the library; with equal values the background ring and
        // the progress ring are drawn at the same thickness.
        circularProgressBar.setProgressBarWidth(30f); // in DP
        circularProgressBar.setBackgroundProgressBarWidth(30f); // in DP
    }

    private void setLister() {
        layout_recharge.setOnClickListener(new View.OnClickListener() {//充值
            @Override
            public void onClick(View view) {//  充值界面
                Intent intent = new Intent();
                intent.setClass(getContext(), RechargeActivity.class);
                getContext().startActivity(intent);
            }
        });

        layout_clean.setOnClickListener(new View.OnClickListener() {//清理
            @Override
            public void onClick(View view) {
                Toast.makeText(getContext(), "清除成功", Toast.LENGTH_LONG).show();
            }
        });


        layout_share.setOnClickListener(new View.OnClickListener() {//分享
            @Override
            public void onClick(View view) {//分享
                MainActivity.mainActivity.initShareView();
            }
        });

        // Treats the first ACTION_MOVE after each ACTION_DOWN as the swipe decision. For example,
        // with startX 300 and endX 260, 300 - 260 = 40, which is greater than 25, so the menu is
        // hidden. With endX 290 the gap is 10, which is only logged. isSlide then blocks further
        // checks until the next ACTION_DOWN. Returning true consumes every event, so this listener
        // keeps receiving the whole gesture.
        layout_main.setOnTouchListener(new View.OnTouchListener() {
            boolean isSlide = false;
            float startX = 0;
            float endX;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = motionEvent.getX();
                        isSlide = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        endX = motionEvent.getX();
                        if (isSlide == false) {
                            if (startX - endX > 25) {
                                MainActivity.hideMenu();
                                Log.e("MotionEvent", "向左");
                            } else {
                                Log.e("MotionEvent", "向右");
                            }
                            isSlide = true;
                        }
                        break;

                    case MotionEvent.ACTION_UP:

                        break;
                }
                return true;
            }
        });

        btn_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.hideMenu();
            }
        });

        layout_setting.setOnClickListener(new View.OnClickListener() {//设置
            @Override
            public void onClick(View view) {  //  跳转到设置界面
                Intent intent = new Intent();
                intent.setClass(getContext(), SettingActivity.class);
                getContext().startActivity(intent);
            }
        });
        // The sign-in flag comes from AppData, which RefreshInfoTask updates from the server's
        // isSignIn. A successful sign-in refreshes user info, which updates the flag.
        layout_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppData.getSignin()) {
                    Toast.makeText(getContext(), "今日已签到", Toast.LENGTH_LONG).show();
                } else {
                    sign();
                }

            }
        });

        layout_dh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //兑换t币
                show_bet_dialog(getContext());
            }
        });

        layout_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a chat using Config.kf_qq, the same value RefreshInfo shows in text_kf.
                AppTools.startQQChat(getContext(), Config.kf_qq);
            }
        });

    }

    /**
     * Message 1 toggles the soft keyboard. show_bet_dialog sends it after requesting focus, so the
     * toggle runs on a later pass of the main loop, once the dialog is showing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Log.e("BOND", "onRefresh");
                    //打开软键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
            }
        }
    };

    /**
     * Builds the conversion dialog each time it is called. The balances come from Config.tb_info
     * and Config.tz_info as last written by a refresh or a conversion. A tap outside does not
     * cancel it; only close or a valid confirm dismisses it.
     */
    public void show_bet_dialog(Context context) {
        setDeBugDialog = new Dialog(context, R.style.myDialog);
        setDeBugDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dh_dialog, null);
        edit_money = (EditText) inflate.findViewById(R.id.edit_money);
        LinearLayout layout_close = (LinearLayout) inflate.findViewById(R.id.layout_close);
        LinearLayout layout_sure = (LinearLayout) inflate.findViewById(R.id.layout_sure);

        TextView text_dh_tip = (TextView) inflate.findViewById(R.id.text_dh_tip);
        LinearLayout layout_all = (LinearLayout) inflate.findViewById(R.id.layout_all);

        TextView text_tbye = (TextView) inflate.findViewById(R.id.text_tbye);
        TextView text_tzye = (TextView) inflate.findViewById(R.id.text_tzye);

        CheckBox check_tz = (CheckBox) inflate.findViewById(R.id.check_tz);

        text_tbye.setText("T币余额：" + Config.tb_info);
        text_tzye.setText("T钻余额：" + Config.tz_info);

        setDeBugDialog.setContentView(inflate);
        setDeBugDialog.setCanceledOnTouchOutside(false);
        setDeBugDialog.show();
        edit_money.setFocusable(true);
        edit_money.setFocusableInTouchMode(true);
        // Focus must be on the amount field before message 1 is sent, so the keyboard opens for
        // this field.
        edit_money.requestFocus();

        handler.sendEmptyMessage(1);
        // Shows the exchange rate taken from Config.tCoinConvertRatio.
        text_dh_tip.setText("（1T币=" + Config.tCoinConvertRatio + "T钻）");

        // Lets the whole "all" row toggle the checkbox, which then runs the checkbox listener
        // below.
        layout_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (check_tz.isChecked()) {
                    check_tz.setChecked(false);
                } else {
                    check_tz.setChecked(true);
                }
            }
        });

        check_tz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Log.e("选择器点击", "选择器点击" + isChecked);
                // Only checking changes the field; unchecking leaves whatever amount is already
                // typed.
                if (isChecked) {
                    edit_money.setText(tCoin);
                }
            }
        });

        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDeBugDialog.dismiss();
            }
        });

        // 发送
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs in order: empty input, then a leading zero, which rejects "0" as
                // well as "05", then integer parsing. Parsing throws for non-digits and for values
                // above 2147483647. For example, "120" reaches dhTz(120). On any rejection the
                // method returns before dismiss, so the dialog stays open for correction.
                if (Tools.isEmpty(edit_money.getText().toString().trim())) {
                    Toast.makeText(getContext(), "输入的T币不能空", Toast.LENGTH_LONG).show();
                    return;
                }
                if (edit_money.getText().toString().trim().startsWith("0")) {
                    Toast.makeText(getContext(), "您输入的T币不符合规范", Toast.LENGTH_LONG).show();
                    return;
                }
                Log.e("获取当前的T钻", "获取当前的T钻" + edit_money.getText().toString());
                try {
                    dhTz(Integer.valueOf(edit_money.getText().toString().trim()));
                } catch (NumberFormatException e) {
                    Toast.makeText(getContext(), "您输入的T币不符合规范", Toast.LENGTH_LONG).show();
                    return;
                }
                // Reached only when dhTz was called; the conversion result arrives later as a
                // toast from DhTzTask.
                setDeBugDialog.dismiss();
            }
        });
    }

    private class SignTask extends AsyncTask {
        private String opts, infos;
        private boolean load;
        private String msg;

        private SignTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        //运行在UI线程中，在调用doInBackground()之前执行
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // A non-cancelable spinner blocks further taps until onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();

            dialog.show();
        }

        //后台运行的方法，可以运行非UI线程，可以执行耗时的方法
        @Override
        protected String doInBackground(Object[] params) {
            // Runs off the UI thread. Exceptions are only logged, so the method returns whatever
            // value already held.
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据", "获取赛程数据" + value);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        //在doInBackground 执行完成后，onPostExecute 方法将被UI 线程调用。后台的计算结果将通过该方法传递到UI 线程，并且在界面上展示给用户。
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // Dismissal comes first so the spinner closes even if parsing fails. A null or
                // malformed value throws, and the catch block tries the dismissal again.
                dialog.dismiss();
                Log.e("获取签到数据","获取签到数据"+new JSONObject(value).getString("msg"));
                if (new JSONObject(value).getInt("code") == 0) {
                    // Success returns no balances here, so a full refresh reloads coins, level and
                    // the sign-in flag.
                    refreshUserInfo();
                } else {
                    Toast.makeText(getContext(), new JSONObject(value).getString("msg"), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Sends only the basicInfo object. A failure while building the JSON is printed, and no task
     * starts.
     */
    public void sign() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("basicInfo", AppTools.getbasicInfo(getContext()));
            SignTask task = new SignTask("/Api/UserSignIn", obj.toString());
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Anything shown here comes from AppData's cached values, so the header appears at once.
     * refreshUserInfo then replaces it with server data. Logged-out users keep whatever the views
     * already show.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppTools.isLogin()) {
            text_name.setText(AppData.getNames());
            text_version.setText(AppTools.getVersion(getContext()));
            RequestOptions option_img = new RequestOptions()
                    .placeholder(R.mipmap.img_show_error)
                    .fallback(R.mipmap.img_show_error) // url为空的时候,显示的图片
                    .error(R.mipmap.img_show_error);
            Glide.with(getContext()).load(AppData.getHeadImgUrl()).apply(option_img).into(icon_user_head);
            refreshUserInfo();
        }

    }

    /**
     * Performs the coin-to-diamond conversion and updates balances from the server's reply rather
     * than by local arithmetic.
     */
    private class DhTzTask extends AsyncTask {
        private String opts, infos;
        private boolean load;
        private String msg;

        private DhTzTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        //运行在UI线程中，在调用doInBackground()之前执行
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

        //后台运行的方法，可以运行非UI线程，可以执行耗时的方法
        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据", "获取赛程数据" + value);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        //在doInBackground 执行完成后，onPostExecute 方法将被UI 线程调用。后台的计算结果将通过该方法传递到UI 线程，并且在界面上展示给用户。
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();

                Log.e("获取签到数据","获取签到数据"+new JSONObject(value).getString("msg"));
                // The whole reply is parsed as DhBean. Its data carries both new balances, which
                // go to Config for the next dialog and to the header labels directly, with no
                // extra refresh.
                if (new JSONObject(value).getInt("code") == 0) {//请求成功
                    Gson gson = new Gson();
                    DhBean dhBean = gson.fromJson(value, DhBean.class);
                    Config.tz_info = String.valueOf(dhBean.getData().getTtDiamond());
                    Config.tb_info = String.valueOf(dhBean.getData().getTtCoin());
                    text_tcoin.setText("T币：" + dhBean.getData().getTtCoin());
                    text_tz.setText("T钻：" + dhBean.getData().getTtDiamond());
                    Toast.makeText(getContext(), dhBean.getMsg(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), new JSONObject(value).getString("msg"), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }

        }
    }

    /**
     * The request body carries basicInfo plus ttCoin, the already validated positive-format
     * integer from the dialog.
     */
    public void dhTz(int ttCoin) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("basicInfo", AppTools.getbasicInfo(getContext()));
            obj.put("ttCoin", ttCoin);
            DhTzTask task = new DhTzTask("/Api/UserConvert", obj.toString());
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs without a spinner, so refreshes triggered by onResume or sign-in happen silently.
     */
    private class RefreshInfoTask extends AsyncTask {
        private String opts, infos;
        private boolean load;
        private String msg;

        private RefreshInfoTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        //运行在UI线程中，在调用doInBackground()之前执行
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        //后台运行的方法，可以运行非UI线程，可以执行耗时的方法
        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(getContext(), opts, infos);
                Log.e("获取用户信息111", "获取用户信息111" + value);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        //在doInBackground 执行完成后，onPostExecute 方法将被UI 线程调用。后台的计算结果将通过该方法传递到UI 线程，并且在界面上展示给用户。
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // Only the "data" object is mapped to UserInfoBean; the outer code and msg are
                // read from value directly.
                if (new JSONObject(value).getInt("code") == 0) {
                    String userInfo = new JSONObject(value).getString("data");
                    Gson gson = new Gson();
                    UserInfoBean userInfoBean = gson.fromJson(userInfo, UserInfoBean.class);
                    tCoin = String.valueOf(userInfoBean.getTtCoin());
                    Config.tb_info = String.valueOf(userInfoBean.getTtCoin());
                    Config.tz_info = String.valueOf(userInfoBean.getTtDiamond());
                    shareUrl = userInfoBean.getSharePage();
                    // Adds the channel and app version as query parameters. For example, a share
                    // page "P", channel "c1" and version "1.0" give "P?c=c1&v=1.0".
                    Config.shareUrl = shareUrl + "?c=" + ChannelUtils.getChannel() + "&v=" + AppTools.getVersion(getContext());
                    Config.shareTitle = userInfoBean.getShareTitle();
                    Config.shareDesc = userInfoBean.getShareDescription();
                    // Stores the server values in AppData. RefreshInfo reads name, level, exp and
                    // next exp back through AppData getters, so this call must come before
                    // RefreshInfo.
                    AppData.setUserInfo(String.valueOf(userInfoBean.getId()),
                            userInfoBean.getName(),
                            userInfoBean.getNickName(),
                            userInfoBean.getMobile(),
                            userInfoBean.getHeadImg(),
                            0,
                            userInfoBean.getLevel(),
                            userInfoBean.isSignIn(),
                            userInfoBean.getNextLevel(),
                            userInfoBean.getExp(),
                            0,
                            userInfoBean.getNextExp());

                    RefreshInfo(userInfoBean);
                } else {
                    Toast.makeText(getContext(), new JSONObject(value).getString("msg"), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Can be called from onResume and from SignTask. Each call starts an independent task that
     * writes the shared value field.
     */
    public void refreshUserInfo() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("basicInfo", AppTools.getbasicInfo(getContext()));
            RefreshInfoTask task = new RefreshInfoTask("/Api/GetUserData", obj.toString());
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //刷新界面信息
    private void RefreshInfo(UserInfoBean userInfoBean) {
        // When Config.forecastSwitch is 0, the recharge and share rows are removed. The user
        // recharge block becomes INVISIBLE, so its space in the layout is kept.
        if (Config.forecastSwitch == 0) {
            layout_user_recharge.setVisibility(View.INVISIBLE);
            layout_recharge.setVisibility(View.GONE);
            layout_share.setVisibility(View.GONE);
        } else {
            layout_user_recharge.setVisibility(View.VISIBLE);
            layout_recharge.setVisibility(View.VISIBLE);
            layout_share.setVisibility(View.VISIBLE);
        }
        Log.e("获取当前的进度", "获取当前的进度" + userInfoBean);
        text_kf.setText(Config.kf_qq);
        text_name.setText(AppData.getNames());
        text_tcoin.setText("T币：" + userInfoBean.getTtCoin());
        text_tz.setText("T钻：" + userInfoBean.getTtDiamond().toString());
        text_version.setText(AppTools.getVersion(getContext()));

        // Float division gives a percentage. For example, exp 30 and next exp 120 give 30 / 120 *
        // 100 = 25.0, animated over 2500 ms. A next exp of 0 gives Infinity, or NaN when exp is
        // also 0, instead of an exception.
        float current = (Float.valueOf(AppData.getExp()) / Float.valueOf(AppData.getNextExp())) * 100;
        circularProgressBar.setProgressWithAnimation(current, 2500);
        text_level.setText(String.valueOf(AppData.getLevel()));

        RequestOptions option_img = new RequestOptions()
                .placeholder(R.mipmap.img_show_error)
                .fallback(R.mipmap.img_show_error) // url为空的时候,显示的图片
                .error(R.mipmap.img_show_error);
        Glide.with(getContext()).load(AppData.getHeadImgUrl()).apply(option_img).into(icon_user_head);
    }

    //移除视图，防止重复加载View
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != view)
            ((ViewGroup) view.getParent()).removeView(view);
    }
}
