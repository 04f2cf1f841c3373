/*
 * Builds the user menu screen: it shows the user's name, balance, level and app version, and
 * routes each row tap to a settings, recharge, bet list, message, agent or web page. Every
 * onResume posts a user-data request through a background AsyncTask. On success that task copies
 * limits and the agent status into the static Config fields and fills the text views. A second
 * task submits an agent application and marks the status as pending. The download row asks for
 * storage permission, then downloads an APK with a progress dialog and starts its install. Both
 * tasks pass their response through the shared field value.
 */
package com.elvador.qldj.fragement;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.activity.MainActivity;
import com.elvador.qldj.activity.SettingsActivity;
import com.elvador.qldj.config.BaseConfig;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.newbet.activity.AgentActivity;
import com.elvador.qldj.newbet.activity.DLWebActivity;
import com.elvador.qldj.newbet.activity.GetUserMessageActivity;
import com.elvador.qldj.newbet.activity.RechargeActivity;
import com.elvador.qldj.newbet.activity.UserBetListActivity;
import com.elvador.qldj.newbet.activity.WebActivity;
import com.elvador.qldj.newbet.bean.UserBean;
import com.elvador.qldj.newbet.config.AppData;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.download.DownloadUtils;
import com.elvador.qldj.newbet.net.PostUtils;
import com.elvador.qldj.newbet.view.DownloadCircleDialog;
import com.elvador.qldj.util.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import me.jessyan.progressmanager.body.ProgressInfo;

import org.json.JSONObject;

public class MinesFragement extends Fragment {


    @BindView(R.id.text_about_privacy)
    RelativeLayout text_about_privacy;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.layout_setting)
    LinearLayout layout_setting;
    @BindView(R.id.layout_recharge)
    RelativeLayout layout_recharge;
    @BindView(R.id.layout_bet_list)
    RelativeLayout layout_bet_list;
    @BindView(R.id.layout_message)
    RelativeLayout layout_message;
    @BindView(R.id.layout_activity)
    RelativeLayout layout_activity;
    @BindView(R.id.layout_rules)
    RelativeLayout layout_rules;
    @BindView(R.id.layout_tj)
    LinearLayout layout_tj;
    @BindView(R.id.layout_dl)
    LinearLayout layout_dl;
    @BindView(R.id.layout_kf)
    LinearLayout layout_kf;
    @BindView(R.id.layout_download)
    RelativeLayout layout_download;
    @BindView(R.id.text_level)
    TextView text_level;
    @BindView(R.id.text_money)
    TextView text_money;
    @BindView(R.id.text_nickname)
    TextView text_nickname;
    @BindView(R.id.text_wh)
    TextView text_wh;
    @BindView(R.id.version)
    TextView version;

    /**
     * Static reference that always points to the most recently constructed instance, because the
     * constructor overwrites it each time.
     */
    public static MinesFragement mineFragement;
    @BindView(R.id.layout_user)
    LinearLayout layout_user;
    LoadingDailog dialog;
    /**
     * Stays null until the first response with code 0 arrives, and the settings row does nothing
     * while it is null.
     */
    private UserBean userBean;
    private DownloadCircleDialog dialogProgress;
    /**
     * Response body written by whichever task last ran doInBackground and read back in that task's
     * onPostExecute.
     */
    private String value;

    public MinesFragement() {
        mineFragement = this;
    }

    public View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so inflation, binding, listener setup and dialog creation
        // happen only on the first call; later calls return the same tree.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_miness, container, false);
            ButterKnife.bind(this, view);
            init();
            setLister();
            // The dialog is created here rather than in a field initializer because it needs a
            // Context, which is only available once the fragment is attached.
            dialogProgress = new DownloadCircleDialog(getContext());
        }
        return view;
    }

    private void init() {
        version.setText("v " + AppTools.getVersion(getContext()));
        //判断是否显示每日资讯
        if ("0".equals(Config.newsDownLoadSwitch)) {
            // Only the exact string "0" hides the download row; any other value, including null,
            // shows it.
            layout_download.setVisibility(View.GONE);
        } else {
            layout_download.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取权限并下载
     */
    private void requestPermission(final String url, final String[] strings) {

        // Grant leads straight to downloadApk. On denial, if any permission was denied with "don't
        // ask again", the app settings screen opens, because a new request would be refused
        // without a prompt. Otherwise a short toast is shown.
        AndPermission.with(this)
                .permission(strings)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        downloadApk(url);

                    }
                })
                .onDenied(new Action() {

                    @Override
                    public void onAction(List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(MinesFragement.this, permissions)) {
                            AndPermission.permissionSetting(MinesFragement.this)
                                    .execute();
                        } else {
                            ToastUtil.showShortToast("未获取权限");
                        }
                    }
                })
                .start();
    }


    /**
     * 下载,安装
     */
    public void downloadApk(String down_url) {

        // The dialog is shown before the download starts, and each callback below either updates
        // it or dismisses it.
        dialogProgress.show();

        // The name combines the app name, the current time in milliseconds and ".apk". Each
        // download therefore gets its own file instead of overwriting an earlier one.
        String fileName = getResources().getString(R.string.app_name) + System.currentTimeMillis() + ".apk";

        DownloadUtils.getInstance().download(down_url, fileName, new DownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() { //下载成功
                // The install is started only if a file exists at BaseConfig.FILE_FOLDER plus the
                // same fileName handed to DownloadUtils. Otherwise nothing happens after the
                // dialog closes.
                dialogProgress.dismiss();
                //下载完成后安装
                if (FileUtils.isFileExists(BaseConfig.FILE_FOLDER + fileName)) {
                    AppUtils.installApp(BaseConfig.FILE_FOLDER + fileName);
                }

            }

            @Override
            public void onDownloading(ProgressInfo progressInfo) {//下载中

                // The progress value is always passed on. The percent text is updated only while
                // the download is unfinished, so the last message before success is the final
                // in-progress percent.
                dialogProgress.setProgress(progressInfo.getPercent());
                boolean finish = progressInfo.isFinish();
                if (!finish) {
                    dialogProgress.setMsg(progressInfo.getPercent() + "%");
                }

            }

            @Override
            public void onDownloadFailed() { //下载失败
                dialogProgress.dismiss();
                ToastUtil.showShortToast("下载失败,请重试");
            }
        });
    }

    private void setLister() {
        // A View receives key events only while it has focus, so the root is made focusable, in
        // touch mode as well, before backlistener is attached.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(backlistener);

        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.hideMenu();
            }
        });
        //设置
        layout_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping before user data has loaded does nothing; afterwards birthday, real name
                // and mobile from the last successful response are passed to SettingsActivity.
                if (userBean == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getContext(), SettingsActivity.class);
                intent.putExtra("birthday", userBean.getData().getBirthday());
                intent.putExtra("realName", userBean.getData().getRealityName());
                intent.putExtra("mobile", userBean.getData().getMobile());
                startActivity(intent);
            }
        });
        //充值
        layout_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), RechargeActivity.class);
                startActivity(intent);
            }
        });
        //历史投注记录
        layout_bet_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), UserBetListActivity.class);
                startActivity(intent);
            }
        });
        //我的消息
        layout_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), GetUserMessageActivity.class);
                startActivity(intent);
            }
        });
        //优惠活动
        layout_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("title", getContext().getResources().getString(R.string.text_activity));
                // The query parameters start with "&", so they form a valid query only if
                // Config.activity already contains one. The same pattern applies to playRules,
                // recommend and agent below, and only this URL also carries the token.
                intent.putExtra("url", Config.activity + "&id=" + AppData.getUid() + "&" + "identificationNumber=" + AppTools.getIMEI(getContext())
                        + "&token=" + AppData.getToken());
                intent.setClass(getContext(), WebActivity.class);
                startActivity(intent);
            }
        });
        //会员隐私协议
        text_about_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("title", getContext().getResources().getString(R.string.text_about_privacy));
                intent.putExtra("url", "http://h5.app-site.example/privacy.html");
                intent.setClass(getContext(), WebActivity.class);
                startActivity(intent);
            }
        });
        //玩法教学
        layout_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("title", getContext().getResources().getString(R.string.text_play_rule));
                intent.putExtra("url", Config.playRules + "&id=" + AppData.getUid() + "&" + "identificationNumber=" + AppTools.getIMEI(getContext()));
                intent.setClass(getContext(), WebActivity.class);
                startActivity(intent);
            }
        });
        //推荐有礼
        layout_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("title", getContext().getResources().getString(R.string.text_tj));
                intent.putExtra("url", Config.recommend + "&id=" + AppData.getUid() + "&" + "identificationNumber=" + AppTools.getIMEI(getContext()));
                intent.setClass(getContext(), WebActivity.class);
                startActivity(intent);
            }
        });
        //申请代理
        layout_dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //isAgent==1是代理   2是申请中    3是没申请
                if (2 == Config.isAgent) {
                    // Status 2 shows the pending-review tip instead of opening anything. Status 1
                    // opens the agent page. Any other value, including 3, opens the application
                    // form in DLWebActivity.
                    AppTools.setTipDialog(getContext(), getContext().getResources().getString(R.string.text_dlytj));
                } else if (1 == Config.isAgent) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), AgentActivity.class);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent();
                    intent.putExtra("title", getContext().getResources().getString(R.string.agent_text));
                    intent.putExtra("url", Config.agent + "&id=" + AppData.getUid() + "&" + "identificationNumber=" + AppTools.getIMEI(getContext()));
                    intent.setClass(getContext(), DLWebActivity.class);
                    startActivity(intent);
                }

            }
        });
        //客服
        layout_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("title", getContext().getResources().getString(R.string.text_kf));
                // Unlike the other web pages, the values are passed as "/"-separated path segments
                // in the order uid, name, IMEI.
                intent.putExtra("url", Config.customerService + "/" + AppData.getUid() + "/" + AppData.getNames()
                        + "/" + AppTools.getIMEI(getContext()));
                intent.setClass(getContext(), WebActivity.class);
                startActivity(intent);
            }
        });
        layout_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both storage permissions must be granted before downloadApk runs with
                // Config.newsDownLoadUrl.
                requestPermission(Config.newsDownLoadUrl, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
            }
        });
    }

    /**
     * The request body holds only basicInfo. Any exception while building it is printed and no
     * request is sent.
     */
    public void getUserData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            GetUserInfoTask getUserInfoTask = new GetUserInfoTask("/Api/GetUserData", jsonObject.toString());
            getUserInfoTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Raw AsyncTask: doInBackground runs the POST off the main thread, and onPostExecute parses
     * the result on the main thread, where touching views is allowed.
     */
    private class GetUserInfoTask extends AsyncTask {
        private String opts;
        private String infos;

        private GetUserInfoTask(String opt, String info) {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // The response is stored in the outer field instead of being returned, so
                // onPostExecute reads value rather than its argument o, which is always null.
                value = postUtils.gettask(getContext(), opts, infos);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                Log.e("获取用户信息", "获取用户信息" + value);

                Gson gson = new Gson();
                // Only code 0 updates anything. Other codes, and null or malformed bodies that
                // make the JSONObject constructor throw, leave Config and the views as they were.
                if (new JSONObject(value).getInt("code") == 0) {
                    userBean = gson.fromJson(value, UserBean.class);

                    Config.mobile = userBean.getData().getMobile();
                    //生日
                    Config.birthday = userBean.getData().getBirthday();
                    Config.isAgent = userBean.getData().getIsAgent();//是否为代理(1=是,2=审批中,3=否)
                    // Each range string is split at "-": for "10-5000", index 0 gives 10 and index
                    // 1 gives 5000. A string without "-" throws at index 1 and is caught below.
                    // The Config fields assigned before that point keep their new values, and
                    // refresh is skipped.
                    Config.minBetRecharge = Integer.valueOf(userBean.getData().getBettingMoneySingleRange().split("-")[0]);
                    Config.maxBetRecharge = Integer.valueOf(userBean.getData().getBettingMoneySingleRange().split("-")[1]);
                    Config.minPassRecharge = Integer.valueOf(userBean.getData().getBettingMoneyPassRange().split("-")[0]);
                    Config.maxPassRecharge = Integer.valueOf(userBean.getData().getBettingMoneyPassRange().split("-")[1]);
                    Config.bettingMoneyPassMax = Integer.valueOf(userBean.getData().getBettingMoneyPassSumRange().split("-")[1]);
                    Config.bettingMoneyPassMin = Integer.valueOf(userBean.getData().getBettingMoneyPassSumRange().split("-")[0]);
                    Config.levelDesc = userBean.getData().getLevelDesc();
                    // Runs last, so the views change only after every Config value has parsed.
                    refresh(userBean);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void refresh(UserBean userBean) {

        // The balance is shown on screen and also stored in AppData, so other code can read it
        // without a new request.
        text_wh.setText(AppTools.getWH(getContext()));
        text_nickname.setText(userBean.getData().getName());//用户名
        text_money.setText(userBean.getData().getBalance());//余额
        text_level.setText(String.valueOf(userBean.getData().getLevel()));//等级
        AppData.setBalance(userBean.getData().getBalance());//余额 在AppData里存储一份
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the screen and Config are refreshed each time the fragment
        // becomes visible again.
        getUserData();
    }

    private View.OnKeyListener backlistener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // Both paths return false, so the event is never consumed here and the host receives
            // the back key as usual.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                return false;
            }

            return false;
        }
    };

    /**
     * 申请代理
     */
    public void UserAgentApply(String qq, String webSite, String memo) {
        // Sends qq, webSite and memo together with basicInfo to the apply endpoint; if building
        // the JSON fails, nothing is sent.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("qq", qq);
            jsonObject.put("webSite", webSite);
            jsonObject.put("memo", memo);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            UserAgentApplyTask userAgentApplyTask = new UserAgentApplyTask("/Api/UserAgentApply", jsonObject.toString());
            userAgentApplyTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same request pattern as GetUserInfoTask: the response is written to the shared value field
     * and evaluated on the main thread.
     */
    private class UserAgentApplyTask extends AsyncTask {
        private String opts;
        private String infos;

        private UserAgentApplyTask(String opt, String info) {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(getContext(), opts, infos);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                Log.e("获取用户信息", "获取用户信息" + value);

                if (new JSONObject(value).getInt("code") == 0) {

                    // Sets the status to pending on success, so the next tap on the agent row
                    // shows the pending tip instead of the form.
                    Config.isAgent = 2;
                    AppTools.setTipDialog(getContext(), getContext().getResources().getString(R.string.text_dlytj));

                } else {

                    // On any other code the server's "msg" text is shown as given. A body without
                    // "msg" throws, and the catch below absorbs it.
                    AppTools.setTipDialog(getContext(), new JSONObject(value).getString("msg"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
