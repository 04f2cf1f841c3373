/*
 * Shows the signed-in user's account page and routes each row to another screen, a web page, a tip
 * dialog or an app update. The view is inflated and wired once and then reused. Every onResume
 * refreshes the message dot and starts two background requests: the profile reply fills the text
 * views and copies betting limits and the agent flag into Config, and the task reply decides
 * whether the activity dot shows. The version row checks Config.upgradeVersion against the
 * installed version, asks for storage permissions, then downloads and installs the APK with a
 * progress dialog. The static mineFragement field exposes the latest instance to callers outside
 * the fragment.
 */
package com.elvador.qldj.newbet.fragement;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.elvador.qldj.config.BaseConfig;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.newbet.activity.AgentActivity;
import com.elvador.qldj.newbet.activity.DLWebActivity;
import com.elvador.qldj.newbet.activity.GetUserMessageActivity;
import com.elvador.qldj.newbet.activity.MainActivity;
import com.elvador.qldj.newbet.activity.RechargeActivity;
import com.elvador.qldj.newbet.activity.SettingActivity;
import com.elvador.qldj.newbet.activity.UserBetListActivity;
import com.elvador.qldj.newbet.activity.WebActivity;
import com.elvador.qldj.newbet.bean.TaskBean;
import com.elvador.qldj.newbet.bean.UserBean;
import com.elvador.qldj.newbet.config.AppData;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.download.DownloadUtils;
import com.elvador.qldj.newbet.net.PostUtils;
import com.elvador.qldj.newbet.view.DownloadCircleDialog;
import com.elvador.qldj.util.CommonUtil;
import com.elvador.qldj.util.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.math.BigDecimal;
import java.util.List;

import me.jessyan.progressmanager.body.ProgressInfo;

import org.json.JSONObject;

public class MineFragement extends Fragment {
    /**
     * Set in the constructor, so it always points at the most recently constructed instance, even
     * if that instance has not been attached or created its view yet.
     */
    public static MineFragement mineFragement;
    /**
     * Kept across onCreateView calls so a re-created fragment view reuses the same inflated tree,
     * its bindings and its listeners.
     */
    public View view;
    @BindView(R.id.layout_setting)
    LinearLayout layout_setting;
    @BindView(R.id.layout_user)
    LinearLayout layout_user;
    @BindView(R.id.text_wh)
    TextView text_wh;
    @BindView(R.id.text_nickname)
    TextView text_nickname;
    @BindView(R.id.text_money)
    TextView text_money;
    @BindView(R.id.text_level)
    TextView text_level;
    @BindView(R.id.text_reward)
    TextView text_reward;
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
    @BindView(R.id.layout_about)
    RelativeLayout layout_about;
    @BindView(R.id.layout_tj)
    LinearLayout layout_tj;
    @BindView(R.id.layout_dl)
    LinearLayout layout_dl;
    @BindView(R.id.layout_kf)
    LinearLayout layout_kf;
    @BindView(R.id.icon_activity_red_tip)
    ImageView icon_activity_red_tip;
    @BindView(R.id.icon_version_red_tip)
    ImageView icon_version_red_tip;
    @BindView(R.id.icon_message_red_tip)
    ImageView icon_message_red_tip;
    @BindView(R.id.layout_version)
    RelativeLayout layout_version;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.icon_tip_reward)
    LinearLayout icon_tip_reward;
    @BindView(R.id.text_about_privacy)
    RelativeLayout text_about_privacy;
    /**
     * Null until the first profile reply with code 0; the settings row does nothing while it is
     * null.
     */
    private UserBean userBean;
    /**
     * Used only by UserAgentApplyTask: written on the background thread in doInBackground and read
     * back in onPostExecute.
     */
    private String value;
    LoadingDailog dialog;
    /**
     * Created in the first onCreateView; downloadApk shows it straight away, so a download must
     * not start before the view exists.
     */
    DownloadCircleDialog dialogProgress;

    public MineFragement() {
        mineFragement = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding and listener setup run only on the first call; later calls return the
        // cached view unchanged.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_mine, container, false);
            ButterKnife.bind(this, view);
            init();
            setLister();
            dialogProgress = new DownloadCircleDialog(getContext());
        }
        return view;
    }

    /**
     * A message tip of "-1" marks messages as read (the message row writes it), so any other
     * value, including null, shows the dot.
     */
    private void init() {
        version.setText("v " + AppTools.getVersion(getContext()));
        if ("-1".equals(AppData.getMessageTip())) {
            icon_message_red_tip.setVisibility(View.GONE);
        } else {
            icon_message_red_tip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The code treats a compareVersion result of 1 as "upgradeVersion is newer than the installed
     * version". Unlike the message dot, this dot uses INVISIBLE, so it keeps its layout space when
     * hidden.
     */
    public void setView() {
        icon_version_red_tip.setVisibility(CommonUtil.compareVersion(Config.upgradeVersion, AppUtils.getAppVersionName()) == 1 ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Every branch returns false, so no key event is ever consumed and back presses continue on to
     * the hosting activity.
     */
    private View.OnKeyListener backlistener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return false;
                }
            }
            return false;
        }
    };

    /**
     * The saved name is app_name + versionName + ".apk", so versionName "2.0.1" gives
     * "<app_name>2.0.1.apk". When versionName is null or empty, the current millisecond time takes
     * its place, giving a new name on each download.
     */
    public void downloadApk(String down_url,String versionName) {
        dialogProgress.show();
        String savedFileName;
        if (!TextUtils.isEmpty(versionName)){
            savedFileName = getResources().getString(R.string.app_name) + versionName + ".apk";
        }else {
            savedFileName = getResources().getString(R.string.app_name) + System.currentTimeMillis() + ".apk";
        }
        DownloadUtils.getInstance().download(down_url, savedFileName, new DownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                dialogProgress.dismiss();
                // The check joins BaseConfig.FILE_FOLDER with the same savedFileName passed to
                // download. If no file is there, the dialog just closes and nothing is installed
                // or reported.
                if (FileUtils.isFileExists(BaseConfig.FILE_FOLDER + savedFileName)) {
                    AppUtils.installApp(BaseConfig.FILE_FOLDER + savedFileName);
                }
            }

            @Override
            public void onDownloading(ProgressInfo progressInfo) {
                // The bar always follows the percent, but the text label is updated only while the
                // transfer is unfinished; the success callback then dismisses the dialog.
                dialogProgress.setProgress(progressInfo.getPercent());
                boolean isFinish = progressInfo.isFinish();
                if (!isFinish) {
                    dialogProgress.setMsg(progressInfo.getPercent() + "%");
                }
            }

            @Override
            public void onDownloadFailed() {
                // On failure the dialog closes and a short toast asks the user to retry; no retry
                // is made automatically.
                dialogProgress.dismiss();
                ToastUtil.showShortToast("下载失败,请重试");
            }
        });
    }

    /**
     * The root view is made focusable in touch mode first, because a View.OnKeyListener only
     * receives key events while its view holds focus.
     */
    private void setLister() {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(backlistener);
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.hideMenu();
            }
        });
        layout_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings needs birthday, real name and mobile from the profile, so the click is
                // ignored until a profile reply has arrived.
                if (userBean == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getContext(), SettingActivity.class);
                intent.putExtra("birthday", userBean.getData().getBirthday());
                intent.putExtra("realName", userBean.getData().getRealityName());
                intent.putExtra("mobile", userBean.getData().getMobile());
                startActivity(intent);
            }
        });
        layout_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), RechargeActivity.class);
                startActivity(intent);
            }
        });
        layout_bet_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), UserBetListActivity.class);
                startActivity(intent);
            }
        });
        layout_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), GetUserMessageActivity.class);
                startActivity(intent);
                // Marked read after the activity starts; the dot itself is hidden when onResume
                // runs on returning to this page.
                AppData.setMessagetip("-1");
            }
        });
        layout_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", getContext().getResources().getString(R.string.text_activity));
                // Activity-page URL: uid, device IMEI and token are appended as query parameters.
                // Only this row and the tip dialog's button send the token; the other web rows
                // send uid and IMEI only.
                intent.putExtra("url", Config.activity + "&id=" + AppData.getUid() + "&identificationNumber=" + AppTools.getIMEI(getContext()) + "&token=" + AppData.getToken());
                intent.setClass(getContext(), WebActivity.class);
                startActivity(intent);
            }
        });
        layout_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", getContext().getResources().getString(R.string.text_play_rule));
                intent.putExtra("url", Config.playRules + "&id=" + AppData.getUid() + "&identificationNumber=" + AppTools.getIMEI(getContext()));
                intent.setClass(getContext(), WebActivity.class);
                startActivity(intent);
            }
        });

        layout_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", getContext().getResources().getString(R.string.text_about));
                intent.putExtra("url", Config.about + "&id=" + AppData.getUid() + "&identificationNumber=" + AppTools.getIMEI(getContext()));
                intent.setClass(getContext(), WebActivity.class);
                startActivity(intent);
            }
        });

        text_about_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", getContext().getResources().getString(R.string.text_about_privacy));
                // Fixed page address, not built from Config, and no user parameters are appended.
                intent.putExtra("url", "http://h5.privacy-site.example/privacy.html");
                intent.setClass(getContext(), WebActivity.class);
                startActivity(intent);
            }
        });

        layout_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", getContext().getResources().getString(R.string.text_tj));
                intent.putExtra("url", Config.recommend + "&id=" + AppData.getUid() + "&identificationNumber=" + AppTools.getIMEI(getContext()));
                intent.setClass(getContext(), WebActivity.class);
                startActivity(intent);
            }
        });

        layout_dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Config.isAgent comes from the profile reply. 2 shows the pending-application
                // dialog (UserAgentApplyTask also sets 2 after a successful apply), 1 opens
                // AgentActivity, and any other value opens the agent application page in
                // DLWebActivity.
                if (2 == Config.isAgent) {
                    AppTools.setTipDialog(getContext(), getContext().getResources().getString(R.string.text_dlytj));
                } else if (1 == Config.isAgent) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), AgentActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("title", getContext().getResources().getString(R.string.agent_text));
                    intent.putExtra("url", Config.agent + "&id=" + AppData.getUid() + "&identificationNumber=" + AppTools.getIMEI(getContext()));
                    intent.setClass(getContext(), DLWebActivity.class);
                    startActivity(intent);
                }
            }
        });

        layout_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", getContext().getResources().getString(R.string.text_kf));
                // Customer service takes uid, name and IMEI as path segments joined by "/", not as
                // query parameters.
                intent.putExtra("url", Config.customerService + "/" + AppData.getUid() + "/" + AppData.getNames() + "/" + AppTools.getIMEI(getContext()));
                intent.setClass(getContext(), WebActivity.class);
                startActivity(intent);
            }
        });
        layout_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", getContext().getResources().getString(R.string.text_level_info));
                // Config.levelDesc is written by the profile reply; before any successful reply
                // the page gets whatever Config held.
                intent.putExtra("url", Config.levelDesc);
                intent.setClass(getContext(), WebActivity.class);
                startActivity(intent);
            }
        });

        layout_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same test as setView: only a result of 1 starts the update, anything else shows
                // the already-latest dialog.
                if (CommonUtil.compareVersion(Config.upgradeVersion, AppUtils.getAppVersionName()) == 1) {
                    // Both storage permissions are requested before downloading because the APK is
                    // written to a file folder; the URL and version come from Config.
                    requestPermission(Config.upgradeUrl,Config.upgradeVersion,new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
                } else {
                    AppTools.setSucDialog(getContext(), "太棒了，您的版本是最新的");
                }
            }
        });

        icon_tip_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String msg = "1、彩金可用于投注；\n2、投注时彩金会被优先扣取；\n3、彩金与现金比为1:1；\n4、彩金无法购买，仅可通过活动获得；\n5、彩金不可直接提现；\n6、彩金满足有效投注并获奖后即转为现金；\n7、为避免文字理解差异，官方保留最终解释权";
                showTipDialog(msg);
            }
        });
    }

    /**
     * If permission is granted, downloadApk runs with the given URL and version. If denied and the
     * user chose never to be asked again, the system settings page opens; otherwise a short toast
     * reports that permission was not obtained.
     */
    private void requestPermission(String url,String versionName,String[] permissions){
        AndPermission.with(MineFragement.this).permission(permissions).
                onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        downloadApk(url,versionName);
                    }
                }).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                if (AndPermission.hasAlwaysDeniedPermission(MineFragement.this, permissions)) {
                    AndPermission.permissionSetting(MineFragement.this).execute();
                } else {
                    ToastUtil.showShortToast("未获取权限");
                }
            }
        }).start();
    }

    /**
     * Builds an untitled dialog from dialog_tip_reward at 90% of the screen width, measured
     * through MainActivity.mainActivity; a 1080 px wide screen gives 972 px. Close cancels it; the
     * button opens the same activity page as the activity row, token included, and then cancels.
     */
    private void showTipDialog(String msg) {
        Dialog tipDialog = new Dialog(getContext(), R.style.myDialog);
        tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tip_reward, null);
        RelativeLayout layout_cancel = view.findViewById(R.id.layout_close);
        LinearLayout layout_btn = view.findViewById(R.id.layout_btn);
        TextView text_tip = view.findViewById(R.id.text_tip);

        tipDialog.setContentView(view);

        WindowManager windowManager = MainActivity.mainActivity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);

        Window window = tipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        text_tip.setText(msg);

        // Width is set after setContentView, because the window's attributes are read and written
        // back here.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(lp);
        tipDialog.show();
        // Listeners are attached after show(), which is enough because clicks are delivered later
        // on the main thread.
        layout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.cancel();
            }
        });
        layout_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("title", getContext().getResources().getString(R.string.text_activity));
                intent.putExtra("url", Config.activity + "&id=" + AppData.getUid() + "&identificationNumber=" + AppTools.getIMEI(getContext()) + "&token=" + AppData.getToken());
                intent.setClass(getContext(), WebActivity.class);
                startActivity(intent);
                tipDialog.cancel();
            }
        });
    }

    /**
     * The body carries only basicInfo. If building the JSON throws, the stack trace is printed and
     * no request is sent.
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
     * Raw AsyncTask: doInBackground returns null and the reply travels in the task's value field
     * to onPostExecute on the main thread.
     */
    private class GetUserInfoTask extends AsyncTask {
        private String opts;
        private String infos;
        // Its own reply: the profile and the task requests run at the same time.
        private String value;

        private GetUserInfoTask(String opt, String info) {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                // If gettask throws, value stays null; parsing it in onPostExecute then fails
                // inside the try, and the page keeps its previous values.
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
                // Only code 0 is handled; any other code leaves userBean, Config and the views
                // untouched.
                if (new JSONObject(value).getInt("code") == 0) {
                    userBean = gson.fromJson(value, UserBean.class);
                    Config.mobile = userBean.getData().getMobile();
                    Config.birthday = userBean.getData().getBirthday();
                    Config.isAgent = userBean.getData().getIsAgent();
                    // Each range is "min-max" split on "-", so "10-5000" gives 10 and 5000. A
                    // range without "-" or with a non-number throws here, leaving the fields below
                    // unset and skipping refresh.
                    Config.minBetRecharge = Integer.valueOf(userBean.getData().getBettingMoneySingleRange().split("-")[0]);
                    Config.maxBetRecharge = Integer.valueOf(userBean.getData().getBettingMoneySingleRange().split("-")[1]);
                    Config.minPassRecharge = Integer.valueOf(userBean.getData().getBettingMoneyPassRange().split("-")[0]);
                    Config.maxPassRecharge = Integer.valueOf(userBean.getData().getBettingMoneyPassRange().split("-")[1]);
                    // Index 1 of the sum range is the maximum and index 0 the minimum, the reverse
                    // of the line order of the two single-bet ranges above.
                    Config.bettingMoneyPassMax = Integer.valueOf(userBean.getData().getBettingMoneyPassSumRange().split("-")[1]);
                    Config.bettingMoneyPassMin = Integer.valueOf(userBean.getData().getBettingMoneyPassSumRange().split("-")[0]);
                    Config.levelDesc = userBean.getData().getLevelDesc();
                    // Runs only after every parse above succeeded, so the views never show a
                    // profile whose limits failed to parse.
                    refresh(userBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies name, balance, level and reward into the views and mirrors balance and reward into
     * AppData so other screens can read them. text_wh comes from AppTools, not from the reply.
     */
    private void refresh(UserBean userBean) {
        text_wh.setText(AppTools.getWH(getContext()));
        text_nickname.setText(userBean.getData().getName());
        text_money.setText(userBean.getData().getBalance());
        text_level.setText(String.valueOf(userBean.getData().getLevel()));
        text_reward.setText(userBean.getData().getReward());
        AppData.setBalance(userBean.getData().getBalance());
        AppData.setReward(userBean.getData().getReward());
    }

    /**
     * Runs on every return to this page. Each call starts fresh profile and task requests without
     * cancelling earlier ones, so overlapping replies are applied in the order they finish.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("刷新界面", "刷新界面" + AppData.getMessageTip());
        if ("-1".equals(AppData.getMessageTip())) {
            icon_message_red_tip.setVisibility(View.GONE);
        } else {
            icon_message_red_tip.setVisibility(View.VISIBLE);
        }
        getUserData();
        getUserTask();
    }

    /**
     * Sends qq, webSite and memo with basicInfo to the agent-apply endpoint; JSON errors are
     * printed and nothing is sent.
     */
    public void UserAgentApply(String qq, String webSite, String memo) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("qq", qq);
            jsonObject.put("webSite", webSite);
            jsonObject.put("memo", memo);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            UserAgentApplyTask task = new UserAgentApplyTask("/Api/UserAgentApply", jsonObject.toString());
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                // Writes the fragment's shared value field, not a field of this task.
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
                    // Set locally so the next agent-row click shows the pending dialog straight
                    // away; the next profile reply replaces it with the server's value.
                    Config.isAgent = 2;
                    AppTools.setTipDialog(getContext(), getContext().getResources().getString(R.string.text_dlytj));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same request pattern as getUserData, against the task endpoint.
     */
    public void getUserTask() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            UserTask task = new UserTask("/Api/GetUserTaskResponse", jsonObject.toString());
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class UserTask extends AsyncTask {
        private String opts;
        private String infos;
        // Its own reply: the profile and the task requests run at the same time.
        private String value;

        private UserTask(String opt, String info) {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] params) {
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
                Log.e("获取用户的任务信息", "获取用户的任务信息" + value);
                // Hidden first, then shown only if an eligible task is found, so a failed or
                // non-zero reply leaves the dot hidden.
                icon_activity_red_tip.setVisibility(View.INVISIBLE);
                JSONObject msg = new JSONObject(value);
                if (msg.getInt("code") == 0) {
                    Gson gson = new Gson();
                    TaskBean taskBean = gson.fromJson(value, TaskBean.class);
                    for (int i = 0; i < taskBean.getData().size(); i++) {
                        for (int j = 0; j < taskBean.getData().get(i).getInfo().size(); j++) {
                            // Values are compared as BigDecimal so "3.00" and "3" count as equal
                            // (compareTo gives 0). A non-numeric string throws, stops the scan and
                            // leaves the dot as set so far.
                            BigDecimal finish = new BigDecimal(taskBean.getData().get(i).getInfo().get(j).getFinish());
                            BigDecimal total = new BigDecimal(taskBean.getData().get(i).getInfo().get(j).getTotal());
                            // skip tasks that are not reached yet or whose state is not "0"
                            if (finish.compareTo(total) < 0 || !"0".equals(taskBean.getData().get(i).getInfo().get(j).getState())) {
                                continue;
                            }
                            Log.e("已完成未领取", "已完成未领取");
                            // A finish of "0" or "0.00" never lights the dot, even when it reaches
                            // a total of zero; the test compares strings, so it matches only these
                            // two spellings.
                            if (!"0".equals(taskBean.getData().get(i).getInfo().get(j).getFinish()) && !"0.00".equals(taskBean.getData().get(i).getInfo().get(j).getFinish())) {
                                icon_activity_red_tip.setVisibility(View.VISIBLE);
                            }
                            // Leaves only the inner loop after the first eligible entry in a
                            // group; the outer loop still scans the remaining groups.
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
