/*
 * Lets a user log in with a phone number and an SMS code. The get-code button validates the
 * number, posts a captcha request through Task, and starts a 60-second countdown that keeps the
 * button disabled. The login button runs userLogin, whose checks gate login, which posts the
 * number and code through LoginTask. Both tasks show a modal loading dialog and keep the raw
 * response in the shared fields dialog and value. When the response code is 0, LoginTask stores
 * the returned user data in AppData and closes the activity; otherwise it shows the server's msg.
 */
package com.elvador.qldj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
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
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MyLoginActivity extends Activity {
    @BindView(R.id.wx_login)
    ImageView wx_login;
    @BindView(R.id.qq_login)
    ImageView qq_login;
    @BindView(R.id.edt_code_num)
    EditText edt_code_num;
    @BindView(R.id.edt_phone_num)
    EditText edt_phone_num;
    @BindView(R.id.login_rel)
    RelativeLayout login_rel;
    @BindView(R.id.layout_get_code)
    RelativeLayout layout_get_code;
    @BindView(R.id.close_rel)
    RelativeLayout close_rel;
    @BindView(R.id.private_agree)
    LinearLayout layout_private_agree;
    @BindView(R.id.code_text)
    TextView code_text;

    private static String openid;
    private static String accesstoken;
    /**
     * Set from the unionid field of the getUnionid response on an OkHttp callback thread; being
     * static, it outlives this activity instance.
     */
    private static String unionidQQ;
    private static String expires;
    private String QQopenId = "";
    private String nickName = "";
    private String province = "";
    private String headImg = "";
    private String gender = "";
    /**
     * Each task's onPreExecute assigns a new dialog here, and its onPostExecute dismisses whatever
     * this field holds at that moment.
     */
    LoadingDailog dialog;
    /**
     * Raw response text, written by whichever task's doInBackground ran last; LoginTask parses it
     * in onPostExecute. Starts empty.
     */
    private String value = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mylogin);
        ButterKnife.bind(this);

        setLister();
        StatusBarUtil.setTransparentBlack(this);
    }


    public void setLister() {
        close_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        layout_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty check comes first so an empty field gets its own message instead of
                // the format error below.
                if (Tools.isEmpty(edt_phone_num.getText().toString().trim())) {
                    Toast.makeText(MyLoginActivity.this, "请先输入手机号码", Toast.LENGTH_LONG).show();
                    return;
                }
                // Only a number accepted by AppTools.isMobileNO starts the request and the timer;
                // the timer starts without waiting for the request's result.
                if (AppTools.isMobileNO(edt_phone_num.getText().toString().trim())) {
                    getPhoneCode();
                    // Counts down 60000 ms in 1000 ms steps; with 42500 ms left the label shows
                    // 42, because integer division truncates. The button is disabled on each tick
                    // and enabled again only in onFinish.
                    new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            layout_get_code.setEnabled(false);
                            code_text.setText("已发送(" + millisUntilFinished / 1000 + ")");
                        }

                        @Override
                        public void onFinish() {
                            layout_get_code.setEnabled(true);
                            code_text.setText("获取验证码");
                        }
                    }.start();
                } else {
                    Toast.makeText(MyLoginActivity.this, "手机号码格式输入有误，请重新输入", Toast.LENGTH_LONG).show();
                }
            }
        });

        login_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Tools.isEmpty(edt_phone_num.getText().toString().trim())) {
                    Toast.makeText(MyLoginActivity.this, "请先输入手机号码", Toast.LENGTH_LONG).show();
                    return;
                }
                if (Tools.isEmpty(edt_code_num.getText().toString().trim())) {
                    Toast.makeText(MyLoginActivity.this, "请先输入验证码", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        });


        layout_private_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the privacy statement in WebViewActivity, passing the page title and
                // address as the "title" and "url" extras.
                Intent intent = new Intent();
                intent.putExtra("title", "用户隐私声明");
                intent.putExtra("url", "http://h5.sample-site.example/privacy.html");
                intent.setClass(MyLoginActivity.this, WebViewActivity.class);
                startActivity(intent);
            }
        });

        // login_rel holds a single click listener, so this registration replaces the earlier one.
        // Taps go to userLogin, which repeats the emptiness checks and adds length checks.
        login_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userLogin();
            }
        });

    }

    /**
     * Fetches the unionid for an access token. A new thread builds the GET request and enqueues
     * it, and OkHttp delivers the response on its own callback thread, so unionidQQ is written off
     * the main thread. Failures are only logged or printed.
     */
    private void getUnionid(final String accesstoken) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient okHttpClient = new OkHttpClient();
                    Request.Builder builder = new Request.Builder();
                    Request request = builder.get().url(Config.getUidUrl + "access_token=" + accesstoken + "&unionid=1").build();
                    final Call call = okHttpClient.newCall(request);
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Log.e("MyMainActivity", "onFailure: ");
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                // The body arrives wrapped as callback( ... ); both wrapper pieces
                                // are stripped so the rest parses as JSON.
                                final String value = response.body().string().replace("callback( ", "").replace(" );", "");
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


    /**
     * Checks run in order and stop at the first failure, each with its own toast: empty phone,
     * phone length other than 11, empty code, code length other than 6. A 10-character phone
     * entry, for example, stops at the second check and login never runs. Only lengths are checked
     * here, not digits.
     */
    public void userLogin() {
        if (Tools.isEmpty(edt_phone_num.getText().toString().trim())) {
            Toast.makeText(MyLoginActivity.this, "手机号码不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        if (edt_phone_num.getText().toString().trim().length() != 11) {
            Toast.makeText(MyLoginActivity.this, "手机号码格式不对", Toast.LENGTH_LONG).show();
            return;
        }

        if (Tools.isEmpty(edt_code_num.getText().toString().trim())) {
            Toast.makeText(MyLoginActivity.this, "验证码不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        if (edt_code_num.getText().toString().trim().length() != 6) {
            Toast.makeText(MyLoginActivity.this, "验证码格式不正确", Toast.LENGTH_LONG).show();
            return;
        }
        login();
    }


    /**
     * Builds the request body from mobile, smsType 1 and basicInfo. A JSONException while building
     * is printed and no task starts, while the caller's countdown still runs.
     */
    private void getPhoneCode() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", edt_phone_num.getText().toString().trim());
            jsonObject.put("smsType", 1);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            Task getPhoneCodeTask = new Task("/GateWay/GetCaptchaData", jsonObject.toString());
            getPhoneCodeTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same body shape as getPhoneCode, with captcha in place of smsType; both values are taken
     * trimmed, as userLogin validated them.
     */
    private void login() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", edt_phone_num.getText().toString().trim());
            jsonObject.put("captcha", edt_code_num.getText().toString().trim());
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            LoginTask loginTask = new LoginTask("/GateWay/LoginByMobile", jsonObject.toString());
            loginTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs the captcha request: it shows the dialog on the UI thread, posts in the background,
     * then dismisses the dialog. The response is only logged and kept in value.
     */
    private class Task extends AsyncTask {
        private String infos, opts;

        private Task(String opt, String info) {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog can be neither cancelled nor closed by outside touches, so the user waits
            // until onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(MyLoginActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false).setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // PostUtils.gettask receives the endpoint path and the JSON body; if it throws,
                // value keeps its previous content and the error is only printed.
                value = postUtils.gettask(MyLoginActivity.this, opts, infos);
                Log.e("获取手机验证码", "获取手机验证码" + value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns null; onPostExecute reads the shared value field rather than a task result.
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // If this dismiss throws, it is tried once more and any further error is ignored.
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
     * Posts the login request the same way Task does, but its onPostExecute also interprets the
     * response.
     */
    private class LoginTask extends AsyncTask {
        private String infos, opts;

        private LoginTask(String opt, String info) {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(MyLoginActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false).setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(MyLoginActivity.this, opts, infos);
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
                // value is parsed again for each field read; if it is not valid JSON, the
                // constructor throws, no toast appears, and the catch only prints the error and
                // tries the dismiss again.
                if (new JSONObject(value).getInt("code") == 0) {
                    String userInfo = new JSONObject(value).getString("data");
                    Gson gson = new Gson();
                    UserInfoBean userInfoBean = gson.fromJson(userInfo, UserInfoBean.class);
                    // The numeric user id is passed as its decimal string, so an id of 1024 is
                    // stored as "1024".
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
                    finish();
                    Toast.makeText(MyLoginActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                } else {
                    // A non-zero code shows the server's msg text and leaves the activity open for
                    // another attempt.
                    Toast.makeText(MyLoginActivity.this, new JSONObject(value).getString("msg"), Toast.LENGTH_LONG).show();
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
}
