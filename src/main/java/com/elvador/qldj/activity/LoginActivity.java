/*
 * Runs the login screen with two routes: one-key login through OneKeyLoginManager when a SIM card
 * is detected, or a phone number plus SMS code form otherwise, which is also the fallback whenever
 * a one-key step fails. Clicks start AsyncTasks that post JSON to server paths through PostUtils.
 * Each task shows a loading dialog in onPreExecute, writes the raw reply into the shared field
 * value in doInBackground, and reads it back in onPostExecute. The one-key path runs getPhoneInfo,
 * then SyLonginTask, then dataProcessing, getPhone and FlashLoginTask, which stores the user
 * through AppData and closes the auth page via handler. Both login tasks finish the activity only
 * when the reply's code is 0.
 */
package com.elvador.qldj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDailog;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.utils.AbScreenUtils;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.bean.UserInfoBean;
import com.elvador.qldj.config.AppData;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.config.Tools;
import com.elvador.qldj.net.PostUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 类描述：登录界面
 */
public class LoginActivity extends Activity {
    @BindView(R.id.layout_login_btn)
    RelativeLayout layout_login_btn;
    @BindView(R.id.icon_wx_login)
    RelativeLayout icon_wx_login;//微信登录
    @BindView(R.id.icon_qq_login)
    RelativeLayout icon_qq_login;//QQ登录
    @BindView(R.id.btn_close)
    LinearLayout btn_close;//关闭登录界面
    @BindView(R.id.private_agree)
    LinearLayout layout_private_agree;//用户隐私请求
    @BindView(R.id.layout_num)
    RelativeLayout layout_num;//包含手机号码和验证码的布局
    @BindView(R.id.edt_phone_num)
    EditText edt_phone_num;//输入手机号码
    @BindView(R.id.edt_code_num)
    EditText edt_code_num;//输入验证码
    @BindView(R.id.layout_get_code)
    RelativeLayout layout_get_code;//获取验证码
    @BindView(R.id.code_text)
    TextView code_text;//获取验证码文本
    @BindView(R.id.login_rel)
    RelativeLayout login_rel;
    /**
     * Written by the auth page listener in SyLonginTask with the latest status it reports.
     */
    private int loginCode;
    /**
     * Filled by getUnionid from the reply's unionid key; being static, it is shared by every
     * instance of the activity.
     */
    private static String unionidQQ;
    private String QQopenId="",nickName="",province="",headImg="",gender="";
    private static String accesstoken, openid, expires;
    /**
     * Shared by all four tasks: each onPreExecute replaces it with a new dialog, so a dismiss
     * always targets the most recently shown one.
     */
    LoadingDailog dialog;
    /**
     * Set by the constructor to the newest instance; being public static, it lets code outside
     * this class reach the screen.
     */
    public static LoginActivity loginActivity;
    /**
     * Raw reply text from the latest PostUtils.gettask call, written on the background thread of
     * whichever task ran last and parsed by LoginTask and FlashLoginTask in onPostExecute; if
     * gettask throws, the previous reply stays here.
     */
    private String value = "";

    public LoginActivity() {
        loginActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logins);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout, and must precede initView and setLister, which dereference the bound fields.
        ButterKnife.bind(this);
        initView();
        setLister();
    }
    /**
     * 初始化控件
     */
    private void initView() {
        StatusBarUtil.setTransparentBlacks(this);
        //如果有sim卡则显示一键登录，不显示号码登录；没有则相反
        if (AppTools.ishasSimCard(LoginActivity.this)){
            layout_login_btn.setVisibility(View.VISIBLE);
            layout_num.setVisibility(View.GONE);
            login_rel.setVisibility(View.GONE);
        }else {
            layout_login_btn.setVisibility(View.INVISIBLE);
            layout_num.setVisibility(View.VISIBLE);
            login_rel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 添加点击事件
     */
    private void setLister() {
        layout_login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //先预取号
                OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                    @Override
                    public void getPhoneInfoStatus(int code, String result) {
                        // The status is stored in Config.syCode; only 1022 goes on to
                        // SyLonginTask, and any other code falls back to the phone form with a
                        // toast.
                        Config.syCode=code;
                        Log.e("VVV","预取号code="+code);
                        if (1022==code){
                            initFlashSdk();
                        }else {
                            flashFail();
                            Toast.makeText(LoginActivity.this,"未能识别您的sim卡，无法一键登录",Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });
        //关闭窗口
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.this.finish();
            }
        });
        //微信登录
        icon_wx_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        //qq登录
        icon_qq_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        //隐私协议
        layout_private_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When AppTools.checkNet returns "-1", PrivacyWebviewActivity is opened with only
                // a title; any other result opens WebViewActivity with the title and the page
                // address.
                if ("-1".equals(AppTools.checkNet(LoginActivity.this))) {
                    Intent intent = new Intent();
                    intent.putExtra("title", "用户隐私声明");
                    intent.setClass(LoginActivity.this, PrivacyWebviewActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("title", "用户隐私声明");
                    intent.putExtra("url", "http://h5.app-host.example/privacy.html");
                    intent.setClass(LoginActivity.this, WebViewActivity.class);
                    startActivity(intent);
                }
            }
        });
        //获取验证码
        layout_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 判断输入框是否合格，在进行下一步
                 */
                if (Tools.isEmpty(edt_phone_num.getText().toString().trim())){
                    Toast.makeText(LoginActivity.this,"请先输入手机号码",Toast.LENGTH_LONG).show();
                    return;
                }
                //判断手机号码格式是否正确
                if (AppTools.isMobileNO(edt_phone_num.getText().toString().trim())){
                    getPhoneCode();//请求验证码，开始倒计时
                    // Counts 60 s in 1 s ticks; integer division truncates the remaining time, so
                    // at 45,500 ms left the label reads 已发送(45).
                    new CountDownTimer(60000,1000){
                        /**
                         * 倒计时过程中调用的方法
                         * @param millisUntilFinished 倒计时的剩余时间
                         */
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The button is disabled on each tick rather than before start and
                            // re-enabled only in onFinish, so once the first tick has run, further
                            // taps cannot start overlapping timers.
                            layout_get_code.setEnabled(false);
                            code_text.setText("已发送("+millisUntilFinished/1000+")");
                        }

                        /**
                         * 倒计时结束后调用的方法
                         */
                        @Override
                        public void onFinish() {
                            layout_get_code.setEnabled(true);
                            code_text.setText("获取验证码");
                        }
                    }.start();
                }else {
                    Toast.makeText(LoginActivity.this,"手机号码格式输入有误，请重新输入",Toast.LENGTH_LONG).show();
                }

            }
        });
        //手机号码登录
        login_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 判断输入框是否合格，在进行下一步
                 */
                if (Tools.isEmpty(edt_phone_num.getText().toString().trim())){
                    Toast.makeText(LoginActivity.this,"请先输入手机号码",Toast.LENGTH_LONG).show();
                    return;
                }
                //判断验证码是否为空
                if (Tools.isEmpty(edt_code_num.getText().toString().trim())){
                    Toast.makeText(LoginActivity.this,"请先输入验证码",Toast.LENGTH_LONG).show();
                    return;
                }
                if (edt_phone_num.getText().toString().trim().length()!=11){
                    Toast.makeText(LoginActivity.this,"手机号码格式不正确",Toast.LENGTH_LONG).show();
                    return;
                }
                // The code must be exactly 6 characters after trimming, so 12345 or 1234567 is
                // rejected before any request.
                if (edt_code_num.getText().toString().trim().length()!=6){
                    Toast.makeText(LoginActivity.this,"验证码格式不正确",Toast.LENGTH_LONG).show();
                    return;
                }
                login();
            }
        });
    }

    /**
     * 闪验登录
     */
    private void initFlashSdk(){
        // A fresh task is created for every attempt because an AsyncTask instance can be executed
        // only once.
        SyLonginTask syLonginTask=new SyLonginTask();
        syLonginTask.execute();
    }

    /**
     * 闪验一键登录尝试失败，隐藏闪验界面，显示号码登录。
     */
    public void flashFail(){
        // Called from the prefetch listener and the auth page listener when one-key login cannot
        // continue.
        layout_login_btn.setVisibility(View.INVISIBLE);
        layout_num.setVisibility(View.VISIBLE);
        login_rel.setVisibility(View.VISIBLE);
    }

    /**
     * 获得数据后的相应处理(向应用服务器提交解析)
     *
     * @param code
     * @param result
     */
    private void dataProcessing(int code, String result) {
        // Only code 1000 is forwarded; any other code shows the result text as a toast. The eight
        // fields are copied by name into a new object together with basicInfo, and optString keeps
        // a missing field from throwing. A malformed result makes the JSONObject constructor
        // throw, which is only logged, so nothing is posted.
        if (code == 1000) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String appId = jsonObject.optString("appId");
                String accessToken = jsonObject.optString("accessToken");
                String telecom = jsonObject.optString("telecom");
                String timestamp = jsonObject.optString("timestamp");
                String randoms = jsonObject.optString("randoms");
                String version = jsonObject.optString("version");
                String sign = jsonObject.optString("sign");
                String device = jsonObject.optString("device");
                JSONObject json = new JSONObject();
                json.put("basicInfo", AppTools.getbasicInfo(LoginActivity.this));
                json.put("appId", appId);
                json.put("accessToken", accessToken);
                json.put("telecom", telecom);
                json.put("timestamp", timestamp);
                json.put("randoms", randoms);
                json.put("version", version);
                json.put("sign", sign);
                json.put("device", device);
                getPhone(json);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            AbScreenUtils.showToast(getApplicationContext(), result);
        }
    }
    /**
     * 一键登录完成提交至服务器请求得到手机号码等信息
     * @param json
     */
    private void getPhone(JSONObject json) {
        // Posts the assembled JSON to /Api/LoginByFlash; FlashLoginTask handles the reply.
        FlashLoginTask FlashLoginTask1=new FlashLoginTask ("/Api/LoginByFlash",json.toString());
        FlashLoginTask1.execute();
    }

    /**
     * QQ授权成功后获取unionid
     *
     * @param accesstoken
     */
    private void getUnionid(final String accesstoken) {
        // The request is built off the calling thread; enqueue then delivers the reply on an
        // OkHttp worker thread, so unionidQQ is written from a background thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient okHttpClient = new OkHttpClient();  //创建OkHttpClient对象。
                    Request.Builder builder = new Request.Builder();
                    Request request = builder.get().url(Config.getUidUrl + "access_token=" + accesstoken + "&unionid=1").build();
                    Call call = okHttpClient.newCall(request);
                    call.enqueue(new okhttp3.Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Failures are only logged and unionidQQ keeps its previous value.
                            Log.e("MyMainActivity", "onFailure: ");
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                String value = response.body().string();
                                // Strips the callback wrapper so the body parses as plain JSON:
                                // callback( {"unionid":"u1"} ); becomes {"unionid":"u1"}. A reply
                                // without the key makes getString throw, which is caught and
                                // leaves unionidQQ unchanged.
                                value = value.replace("callback( ", "").replace(" );", "");
                                unionidQQ = new JSONObject(value).getString("unionid");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }
    private void getPhoneCode() {
        try {
            // Builds the SMS request from mobile, smsType 1 and basicInfo, posted by Task to
            // /Api/GetCaptchaData; Task does not read the reply, so a rejected request shows
            // nothing to the user.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", edt_phone_num.getText().toString().trim());
            jsonObject.put("smsType", 1);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(LoginActivity.this));
            Task getPhoneCodeTask = new Task("/Api/GetCaptchaData", jsonObject.toString());
            getPhoneCodeTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 登录
     */
    private void login() {
        try {
            // Posts the trimmed mobile and captcha with basicInfo to /Api/LoginByMobile; LoginTask
            // parses the reply.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", edt_phone_num.getText().toString().trim());
            jsonObject.put("captcha", edt_code_num.getText().toString().trim());
            jsonObject.put("basicInfo", AppTools.getbasicInfo(LoginActivity.this));
            LoginTask loginTask = new LoginTask("/Api/LoginByMobile", jsonObject.toString());
            loginTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the one-key auth page while a loading dialog is shown. doInBackground returns as soon
     * as openLoginAuth returns, and the outcome arrives through the two listeners, not through the
     * task's result.
     */
    private class SyLonginTask extends AsyncTask{
        /**
         * Holds 2000 until getOneKeyLoginStatus overwrites codes and results with the latest login
         * status.
         */
        private int codes=2000;
        private String results;
        private int succode;
        /**
         * 在主线程中执行
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(LoginActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        /**
         * 在子线程中执行
         * @param objects
         * @return
         */
        @Override
        protected String doInBackground(Object[] objects) {
            OneKeyLoginManager.getInstance().setAuthThemeConfig(AppTools.getUiConfig(getApplicationContext()));
            OneKeyLoginManager.getInstance().openLoginAuth(true,10, new OpenLoginAuthListener() {
                //开启授权界面的结果
                @Override
                public void getOpenLoginAuthStatus(int code, String result) {
                    Log.e("授权界面","授权界面"+code);
                    // Holds the latest auth page status. A page that did not open (any status
                    // other than 1000) switches to phone login and shows the result text.
                    loginCode = code;
                    if (code != 1000) {
                        flashFail();
                        Toast.makeText(LoginActivity.this, result, Toast.LENGTH_LONG).show();
                    }
                }
            }, new OneKeyLoginListener() {
                //一键登录的结果
                @Override
                public void getOneKeyLoginStatus(int code, String result) {
                    Log.e("授权界面111",code+"授权界面111");
                    SyLonginTask.this.codes=code;
                    SyLonginTask.this.results=result;
                    /**
                     * 登录逻辑处理在此
                     */
                    if (code == 1000) {
                        dataProcessing(code, result);  //进行客户服务器认证，认证通过进入主界面
                        Toast.makeText(LoginActivity.this, "正在为您跳转", Toast.LENGTH_LONG).show();
                    }
                }
            });
            return null;
        }

        /**
         * 在主线程中执行
         * @param o
         */
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // If anything in the try block throws, the catch repeats the dismiss so the dialog is
            // not left showing.
            try {
                dialog.dismiss();
                int lastAuthCode = loginCode;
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
     * Handles the phone plus SMS code login: posts infos to opts and, on a reply code of 0, stores
     * the user and closes the screen.
     */
    private class LoginTask extends AsyncTask {
        private String opts, infos;
        /**
         * opt is the server path and info the JSON body text, both passed unchanged to
         * PostUtils.gettask.
         */
        private LoginTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(LoginActivity.this)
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
                // Writes the activity-wide value field instead of returning the reply, so
                // onPostExecute reads whatever the last task stored there.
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
                dialog.dismiss();
                // With code 0, the data object is mapped by Gson to UserInfoBean and stored
                // through AppData; any other code shows the msg text. If value is not valid JSON
                // or lacks these keys, the catch dismisses the dialog again and the screen stays
                // open with no message.
                if (new JSONObject(value).getInt("code") == 0) {
                    String userInfo = new JSONObject(value).getString("data");
                    Gson gson = new Gson();
                    UserInfoBean userInfoBean = gson.fromJson(userInfo,UserInfoBean.class);
                    Log.e("获取用户的名字","获取用户的名字"+ JSON.toJSON(userInfoBean));
                    // The id is converted to a string, and the sixth and eleventh arguments are
                    // fixed at 0 rather than read from the bean.
                    AppData.setUserInfo(String.valueOf(userInfoBean.getId()),
                            userInfoBean.getName(),
                            userInfoBean.getNickName(),
                            userInfoBean.getMobile(),
                            userInfoBean.getHeadImg(),0,
                            userInfoBean.getLevel(),
                            userInfoBean.isSignIn(),
                            userInfoBean.getNextLevel(),
                            userInfoBean.getExp(),0,
                            userInfoBean.getNextExp());
                    LoginActivity.this.finish();
                    Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(LoginActivity.this, new JSONObject(value).getString("msg"), Toast.LENGTH_LONG).show();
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
     * Posts the SMS code request; unlike the login tasks it only dismisses the dialog and leaves
     * the reply in value unread.
     */
    private class Task extends AsyncTask {
        private String opts, infos;
        private Task(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(LoginActivity.this)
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
                dialog.dismiss();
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
     * 闪验登录后端反馈结果
     */
    private class FlashLoginTask extends AsyncTask {
        /**
         * opts is the server path and infos the JSON body built by dataProcessing.
         */
        private String opts, infos;
        private FlashLoginTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(LoginActivity.this)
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
                dialog.dismiss();
                // Same reply handling as LoginTask, except that on success it first posts message
                // 0 to handler so the one-key auth page is closed too.
                if (new JSONObject(value).getInt("code") == 0) {
                    String userInfo = new JSONObject(value).getString("data");
                    Gson gson = new Gson();
                    UserInfoBean userInfoBean = gson.fromJson(userInfo,UserInfoBean.class);
                    AppData.setUserInfo(String.valueOf(userInfoBean.getId()),
                            userInfoBean.getName(),
                            userInfoBean.getNickName(),
                            userInfoBean.getMobile(),
                            userInfoBean.getHeadImg(),0,
                            userInfoBean.getLevel(),
                            userInfoBean.isSignIn(),
                            userInfoBean.getNextLevel(),
                            userInfoBean.getExp(),0,
                            userInfoBean.getNextExp());
                    // The message is only queued, so finishAuthActivity runs after this
                    // onPostExecute returns and after finish has been requested.
                    handler.sendEmptyMessage(0);
                    LoginActivity.this.finish();
                    Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(LoginActivity.this, new JSONObject(value).getString("msg"), Toast.LENGTH_LONG).show();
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
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * activity; message 0 closes the one-key auth page, and other what values are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (0 == msg.what) {
                OneKeyLoginManager.getInstance().finishAuthActivity();
            }
        }
    };
}
