/*
 * Shows the sign-in screen: it checks the account and password fields and posts them to
 * /Api/LoginByName on a background task. A second task fetches /Api/GetInitData during onCreate
 * and copies its links into static Config fields. onCreate binds the views, starts the init fetch,
 * reads the launch extras, then wires the click and focus listeners. Both tasks write the response
 * into the shared field value, and each onPostExecute reads that field, not its own argument. On a
 * zero code, login stores the user in AppData, closes MainActivity's jWebSClientService
 * connection, broadcasts Config.Loginstatus locally and finishes.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.Md5OrSha1;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.bean.InitBean;
import com.elvador.qldj.newbet.bean.UserBean;
import com.elvador.qldj.newbet.config.AppData;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.config.Tools;
import com.elvador.qldj.newbet.net.PostUtils;
import com.elvador.qldj.util.ChannelUtils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * 登录
 */

public class LoginActivity extends Activity{

    @BindView(R.id.text_psd)
    TextView text_psd;
    @BindView(R.id.text_zh)
    TextView text_zh;
    @BindView(R.id.layout_registe_btn)
    LinearLayout layout_registe_btn;
    @BindView(R.id.text_login_name)
    EditText text_login_name;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.text_login_password)
    EditText text_login_password;
    @BindView(R.id.layout_yj)
    LinearLayout layout_yj;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.layout_forgetpassword)
    LinearLayout layout_forgetpassword;
    @BindView(R.id.layout_login_btn)
    LinearLayout layout_login_btn;
    @BindView(R.id.layout_kf)
    LinearLayout layout_kf;
    @BindView(R.id.icon_yj)
    ImageView icon_yj;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;

    /**
     * Records which state the last layout_yj tap left the password field in; it starts false and
     * flips on each tap, and icon_yj is set to match.
     */
    private boolean isShowPsd = false;

    /**
     * Created and shown only in LoginTask.onPreExecute and dismissed in its onPostExecute;
     * GetInitDataTask never assigns it.
     */
    LoadingDailog dialog;
    /**
     * Raw response body of the latest request, written on a background thread by either task and
     * parsed on the main thread; it keeps its previous content if a request throws.
     */
    private String value;

    public static LoginActivity loginActivity;

    /**
     * Each construction overwrites the public static loginActivity, so it refers to the newest
     * instance.
     */
    public LoginActivity() {
        loginActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Must run after setContentView and before init and setLister, since the bound fields stay
        // null until LoginActivity_ViewBinding fills them.
        ButterKnife.bind(this);

        // The fetch is asynchronous, so a tap that arrives before it completes still sees whatever
        // Config held before.
        GetInitData();

        init();
        setLister();
        AppTools.setTextSize(text_zh,9);
        AppTools.setTextSize(text_psd,9);
    }

    //获取初始化信息
    public void GetInitData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            GetInitDataTask task = new GetInitDataTask("/Api/GetInitData", jsonObject.toString());
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init() {

        StatusBarUtil.setTransparentBlack(this);

        // A status extra of "0" shows text_zccgqdl and a frogetStatus of "0" shows text_czmmcgqdl;
        // both dialogs show if both are "0", and a missing extra is null, so equals returns false.
        if ("0".equals(getIntent().getStringExtra("status"))) {
            AppTools.setSucDialog(this, getResources().getString(R.string.text_zccgqdl));
        }

        if ("0".equals(getIntent().getStringExtra("frogetStatus"))) {
            AppTools.setSucDialog(this, getResources().getString(R.string.text_czmmcgqdl));
        }

    }

    public void setLister() {

        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layout_registe_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, RegisteActivity.class);
                LoginActivity.this.startActivity(intent);
            }
        });

        layout_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", getResources().getString(R.string.text_kf));
                // Built at click time as slash-separated parts; for example, base S and uid 12
                // give S/12/<text_yk>/<imei>.
                intent.putExtra("url", Config.customerService + "/" + AppData.getUid() + "/" + getResources().getString(R.string.text_yk) + "/" + AppTools.getIMEI(LoginActivity.this));
                intent.setClass(LoginActivity.this, WebActivity.class);
                LoginActivity.this.startActivity(intent);
            }
        });

        layout_login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed before the empty check, so whitespace-only input counts
                // as empty; the account is checked first, and each failure shows a tip and returns
                // before Login.
                if (Tools.isEmpty(text_login_name.getText().toString().trim())) {
                    AppTools.setTipDialog(LoginActivity.this, "请输入帐号");
                    return;
                }

                if (Tools.isEmpty(text_login_password.getText().toString().trim())) {
                    AppTools.setTipDialog(LoginActivity.this, "请输入密码");
                    return;
                }
                Login();
            }
        });

        layout_forgetpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, ForgetPasswordActivity.class);
                LoginActivity.this.startActivity(intent);
            }
        });

        layout_yj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowPsd) {
                    text_login_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isShowPsd = false;
                    icon_yj.setImageResource(R.drawable.icon_yj);
                } else {
                    text_login_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isShowPsd = true;
                    icon_yj.setImageResource(R.drawable.icon_unyj);
                }
                // The cursor moves to the end after the type change; the trimmed length never
                // exceeds the text length, so the index is valid, though trailing spaces leave the
                // cursor before them.
                text_login_password.setSelection(text_login_password.getText().toString().trim().length());
            }
        });

        // Only gaining focus repaints: this highlights the account row and resets the password
        // row, and the password listener does the reverse, so losing focus needs no handling.
        text_login_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    text_zh.setTextColor(getResources().getColor(R.color.text_bule));
                    line1.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    text_psd.setTextColor(getResources().getColor(R.color.text_color));
                    line2.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });

        text_login_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    text_zh.setTextColor(getResources().getColor(R.color.text_color));
                    line1.setBackgroundColor(getResources().getColor(R.color.line));
                    text_psd.setTextColor(getResources().getColor(R.color.text_bule));
                    line2.setBackgroundColor(getResources().getColor(R.color.password_bg));
                }
            }
        });

    }

    /**
     * The body carries the trimmed name, the Md5OrSha1.sha digest of the trimmed password in place
     * of the plain text, and the same basicInfo the init request sends.
     */
    private void Login() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", text_login_name.getText().toString().trim());
            jsonObject.put("password", Md5OrSha1.sha(text_login_password.getText().toString().trim()));
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            LoginTask loginTask = new LoginTask("/Api/LoginByName", jsonObject.toString());
            loginTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //登录
    private class LoginTask extends AsyncTask {

        private String opts;
        private String infos;

        private LoginTask(String opt, String info) {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A non-cancelable dialog blocks the screen until onPostExecute dismisses it through
            // the activity field.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(LoginActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading)).setCancelable(false).setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(LoginActivity.this, opts, infos);
                Log.e("获取手机验证码", "获取手机验证码" + value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // Dismissed before parsing so the dialog closes even on a malformed body; the
                // catch dismisses again inside its own try, so a repeat failure is ignored.
                dialog.dismiss();
                Gson gson = new Gson();
                UserBean userBean = gson.fromJson(value, UserBean.class);
                // Code 0 is success; any other code reparses the same body and shows its msg
                // field, and a null or unparsable body lands in the catch with no message shown.
                if (userBean.getCode() == 0) {
                    // The numeric id becomes the uid string used for both the analytics sign-in
                    // and AppData.setUserInfo.
                    String uid = String.valueOf(userBean.getData().getId());
                    MobclickAgent.onProfileSignIn(uid, ChannelUtils.getChannel());
                    AppData.setUserInfo(uid,userBean.getData().name,userBean.getData().getRealityName(),userBean.getData().getMobile(),userBean.getData().getBalance(),userBean.getData().getBankName(),userBean.getData().getBankNum(),userBean.getData().getBirthday());

                    // The existing connection is closed before the Config.Loginstatus broadcast
                    // goes out and this screen finishes.
                    MainActivity.mainActivity.jWebSClientService.closeConnect();

                    Intent intent = new Intent();
                    intent.setAction(Config.Loginstatus);
                    android.support.v4.content.LocalBroadcastManager.getInstance(LoginActivity.this).sendBroadcast(intent);
                    LoginActivity.this.finish();
                } else {
                    JSONObject jsonObject = new JSONObject(value);
                    AppTools.setTipDialog(LoginActivity.this, jsonObject.getString("msg"));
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

    private class GetInitDataTask extends AsyncTask {

        private String opts;
        private String infos;

        private boolean load;

        private String msg;

        private GetInitDataTask(String opt, String info) {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            new LoadingDailog.Builder(LoginActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading)).setCancelable(false).setCancelOutside(false);
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(LoginActivity.this, opts, infos);
                Log.e("初始化版本", "初始化版本" + value);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            // Unlike LoginTask this returns value, but onPostExecute still reads the field.
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                JSONObject jsonObject = new JSONObject(value);
                // Only code 0 updates Config, copying all seven links from InitBean data together;
                // any other code or a parse failure leaves every link as it was.
                if (jsonObject.getInt("code") == 0) {
                    Gson gson = new Gson();
                    InitBean initBean = gson.fromJson(value, InitBean.class);
                    Config.about = initBean.getData().getAbout();
                    Config.activity = initBean.getData().getActivity();
                    Config.playRules = initBean.getData().getPlayRules();
                    Config.recommend = initBean.getData().getRecommend();
                    Config.customerService = initBean.getData().getCustomerService();
                    Config.agent = initBean.getData().getAgent();
                    Config.agentDetail = initBean.getData().getAgentDetail();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
