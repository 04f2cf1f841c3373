/*
 * Runs the password-reset screen: the user enters a phone number, requests a verification code,
 * then submits that code with a new password. The code button and the confirm button each check
 * the fields first. Each then starts a background task that posts a JSON body to a server path
 * through PostUtils. Both tasks keep the raw response in the shared value field and show a
 * blocking loading dialog held in the shared dialog field. A successful code request locks the
 * code button for a 60-second countdown, and a successful reset opens LoginActivity and closes
 * this screen.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.elvador.qldj.R;
import com.elvador.qldj.config.Md5OrSha1;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.config.Tools;
import com.elvador.qldj.newbet.net.PostUtils;

import org.json.JSONObject;

public class ForgetPasswordActivity extends Activity {
    @BindView(R.id.edt_phone)
    EditText edt_phone;//手机号
    @BindView(R.id.layout_code)
    LinearLayout layout_code;//验证码点击事件
    @BindView(R.id.text_code)
    TextView text_code;
    @BindView(R.id.edt_code)
    EditText edt_code;//验证码
    @BindView(R.id.edt_psd)
    EditText edt_psd;//新密码
    @BindView(R.id.layout_sure)
    LinearLayout layout_sure;//确定修改
    @BindView(R.id.text_phone)
    TextView text_phone;
    /**
     * Bound to the view with id layout_line2; it is paired with text_phone in the focus listeners,
     * which recolour its background.
     */
    @BindView(R.id.layout_line2)
    LinearLayout line;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.layout_line)
    LinearLayout layout_line;
    @BindView(R.id.text_new_psd)
    TextView text_new_psd;
    @BindView(R.id.layout_line3)
    LinearLayout layout_line3;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.layout_tip)
    LinearLayout layout_tip;//手机号错误提示
    @BindView(R.id.text_sure)
    TextView text_sure;
    /**
     * Raw response text from the latest request; either task writes it in doInBackground on the
     * worker thread, and onPostExecute parses it on the main thread.
     */
    private String value;
    LoadingDailog dialog;//加载弹窗

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpassword);
        // Must run before init and setLister, because the listeners read the bound view fields; it
        // comes after setContentView so the ids exist in the inflated layout.
        ButterKnife.bind(this);

        init();//初始化
        setLister();//监听

        // Labels get size 9 and the input fields size 10, in whatever unit AppTools.setTextSize
        // applies.
        AppTools.setTextSize(text_phone, 9);
        AppTools.setTextSize(code, 9);
        AppTools.setTextSize(text_new_psd, 9);

        AppTools.setTextSize(edt_phone, 10);
        AppTools.setTextSize(edt_code, 10);
        AppTools.setTextSize(edt_psd, 10);

    }

    private void init() {
        StatusBarUtil.setTransparentBlack(this);//设置沉浸式状态栏
    }

    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //获取验证码
        layout_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check comes first so an empty field gets its own message; a
                // 10-character entry passes here and fails the length check below.
                if (Tools.isEmpty(edt_phone.getText().toString().trim())) {
                    AppTools.setTipDialog(ForgetPasswordActivity.this, getResources().getString(R.string.text_sjhmbnwk));
                    return;
                }
                // Only the trimmed length is checked, so surrounding spaces are ignored but any
                // non-digit character still counts toward the 11.
                if (11 != edt_phone.getText().toString().trim().length()) {
                    AppTools.setTipDialog(ForgetPasswordActivity.this, getResources().getString(R.string.text_sjhmgsbzq));
                    return;
                }
                getPhoneCode();
            }
        });

        edt_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each focus listener acts only on gaining focus. It highlights its own label and
                // underline with text_bule and password_bg and resets the other two pairs to
                // text_color and line, so losing focus changes nothing until another field gains
                // it.
                if (hasFocus) {
                    text_phone.setTextColor(getResources().getColor(R.color.text_bule));
                    line.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    code.setTextColor(getResources().getColor(R.color.text_color));
                    layout_line.setBackgroundColor(getResources().getColor(R.color.line));

                    text_new_psd.setTextColor(getResources().getColor(R.color.text_color));
                    layout_line3.setBackgroundColor(getResources().getColor(R.color.line));
                }

            }
        });

        edt_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    text_phone.setTextColor(getResources().getColor(R.color.text_color));
                    line.setBackgroundColor(getResources().getColor(R.color.line));
                    code.setTextColor(getResources().getColor(R.color.text_bule));
                    layout_line.setBackgroundColor(getResources().getColor(R.color.password_bg));

                    text_new_psd.setTextColor(getResources().getColor(R.color.text_color));
                    layout_line3.setBackgroundColor(getResources().getColor(R.color.line));
                }

            }
        });

        // Every edit in any of the three fields reruns setBtn, so the confirm button style follows
        // the current input.
        edt_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtn();
            }
        });

        edt_psd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    text_phone.setTextColor(getResources().getColor(R.color.text_color));
                    line.setBackgroundColor(getResources().getColor(R.color.line));
                    code.setTextColor(getResources().getColor(R.color.text_color));
                    layout_line.setBackgroundColor(getResources().getColor(R.color.line));

                    text_new_psd.setTextColor(getResources().getColor(R.color.text_bule));
                    layout_line3.setBackgroundColor(getResources().getColor(R.color.password_bg));
                }
            }
        });

        edt_psd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtn();
            }
        });

        edt_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The tip is hidden only when the trimmed phone is exactly 11 characters; any
                // other length shows it, including 0 after the field is cleared.
                if (edt_phone.getText().toString().trim().length()==11){
                    layout_tip.setVisibility(View.GONE);
                }else {
                    layout_tip.setVisibility(View.VISIBLE);
                }
                setBtn();
            }
        });

        //确定修改
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirm repeats the full validation because setBtn only restyles the button and
                // never disables it; a tap with bad input shows the first failing rule's message
                // and sends nothing.
                if (Tools.isEmpty(edt_phone.getText().toString().trim())) {
                    AppTools.setTipDialog(ForgetPasswordActivity.this, getResources().getString(R.string.text_sjhmbnwk));
                    return;
                }
                if (11 != edt_phone.getText().toString().trim().length()) {
                    AppTools.setTipDialog(ForgetPasswordActivity.this, getResources().getString(R.string.text_sjhmgsbzq));
                    return;
                }

                // The code must be exactly 6 trimmed characters; an empty code fails too and gets
                // the same message.
                if (Tools.isEmpty(edt_code.getText().toString().trim()) || edt_code.getText().toString().trim().length() != 6) {
                    AppTools.setTipDialog(ForgetPasswordActivity.this, getResources().getString(R.string.text_yzmgsbzq));
                    return;
                }

                // The password needs at least 6 trimmed characters and has no upper limit; for
                // example, 'abc12' is rejected and 'abc123' passes.
                if (Tools.isEmpty(edt_psd.getText().toString().trim()) || edt_psd.getText().toString().trim().length() < 6) {
                    AppTools.setTipDialog(ForgetPasswordActivity.this, getResources().getString(R.string.text_mmgsbzq));
                    return;
                }
                forgetPassword();
            }
        });
    }

    //获取验证码
    private void getPhoneCode() {

        // Builds the body from the trimmed phone, an smsType of 1 and AppTools.getbasicInfo; if
        // building the JSON throws, the error is only printed and no task starts.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", edt_phone.getText().toString().trim());
            jsonObject.put("smsType", 1);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(ForgetPasswordActivity.this));
            Task getPhoneCodeTask = new Task("/Api/GetCaptchaData", jsonObject.toString());
            getPhoneCodeTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取验证码
    private class Task extends AsyncTask {
        private String opts, infos;

        private Task(String opt, String info) {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog cannot be cancelled by back or an outside tap, so the user waits
            // until onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(ForgetPasswordActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            // Overwrites the shared dialog field, so onPostExecute dismisses whichever dialog was
            // created last.
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                //请求网络，获取json串
                PostUtils postUtils = new PostUtils();
                // If this throws, value keeps its earlier content (null on the first request), and
                // onPostExecute parses that instead.
                value = postUtils.gettask(ForgetPasswordActivity.this, opts, infos);
                Log.e("获取手机验证码", "获取手机验证码" + value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // Dismissed before parsing so the dialog closes whether the response is a success,
                // a server error or unparseable.
                dialog.dismiss();
                // Code 0 marks success; any other integer shows the server's msg in a tip dialog.
                // If value is null or lacks an integer code, parsing throws and the catch below
                // only prints it, so no message appears.
                if (0 == new JSONObject(value).getInt("code")) {
                    AppTools.setSucDialog(ForgetPasswordActivity.this, getResources().getString(R.string.text_code_send));
                    // Counts down 60 000 ms in 1 000 ms ticks; the first tick comes right after
                    // start, so the button locks at once.
                    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Disabling on each tick keeps the code button locked for the whole
                            // countdown; only onFinish enables it again.
                            layout_code.setEnabled(false);
                            // Remaining seconds use integer division; for example, 42 700 ms left
                            // shows 42.
                            text_code.setText(getResources().getString(R.string.text_code_send) + "(" + millisUntilFinished / 1000 + ")");

                        }

                        @Override
                        public void onFinish() {
                            layout_code.setEnabled(true);
                            text_code.setText(getResources().getString(R.string.text_get_code));
                        }
                    };
                    timer.start();
                } else {
                    AppTools.setTipDialog(ForgetPasswordActivity.this, new JSONObject(value).getString("msg"));
                }

            } catch (Exception e) {
                e.printStackTrace();
                // A second dismiss covers a throw from the first one, and any failure here is
                // swallowed.
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }

    //提交忘记密码
    private void forgetPassword() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", edt_phone.getText().toString().trim());
            jsonObject.put("captcha", edt_code.getText().toString().trim());
            // The body carries the result of Md5OrSha1.sha on the trimmed password, not the typed
            // text.
            jsonObject.put("password", Md5OrSha1.sha(edt_psd.getText().toString().trim()));
            jsonObject.put("basicInfo", AppTools.getbasicInfo(ForgetPasswordActivity.this));
            ForgetPasswordTask forgetPasswordTask = new ForgetPasswordTask("/Api/ResetPassword", jsonObject.toString());
            forgetPasswordTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //提交忘记密码接口
    private class ForgetPasswordTask extends AsyncTask {
        private String opts, infos;

        private ForgetPasswordTask(String opt, String info) {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(ForgetPasswordActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                //请求网络，获取json串
                PostUtils postUtils = new PostUtils();
                // Stores the reset response in the same shared value field that the code task
                // uses.
                value = postUtils.gettask(ForgetPasswordActivity.this, opts, infos);
                Log.e("获取手机验证码", "获取手机验证码" + value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                // On code 0 the server's msg is shown as a success dialog, LoginActivity starts
                // with frogetStatus set to "0", and finish keeps back from returning here. Any
                // other code keeps the screen open and shows msg as a tip.
                if (0 == new JSONObject(value).getInt("code")) {
                    AppTools.setSucDialog(ForgetPasswordActivity.this, new JSONObject(value).getString("msg"));
                    Intent intent = new Intent();
                    intent.setClass(ForgetPasswordActivity.this, LoginActivity.class);
                    intent.putExtra("frogetStatus", "0");
                    startActivity(intent);
                    finish();
                } else {
                    AppTools.setTipDialog(ForgetPasswordActivity.this, new JSONObject(value).getString("msg"));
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
     * Resets the confirm button to its inactive drawable and text colour on every call, then
     * returns at the first failing rule. Only when all three rules pass, the same ones the confirm
     * click enforces, does it switch to the active look. For example, a valid phone and password
     * with code '12345' stops at the code check and stays inactive.
     */
    private void setBtn() {
        layout_sure.setBackground(getResources().getDrawable(R.drawable.background_registe_btn_bg));
        text_sure.setTextColor(getResources().getColor(R.color.text_sure));
        if (
                Tools.isEmpty(edt_phone.getText().toString().trim()) || edt_phone.getText().toString().trim().length() != 11
        ) {
            return;
        }

        if (
                Tools.isEmpty(edt_code.getText().toString().trim()) || edt_code.getText().toString().trim().length() != 6
        ) {
            return;
        }
        if (
                Tools.isEmpty(edt_psd.getText().toString().trim()) || edt_psd.getText().toString().trim().length() < 6
        ) {
            return;
        }
        layout_sure.setBackground(getResources().getDrawable(R.drawable.background_login_btn));
        text_sure.setTextColor(getResources().getColor(R.color.white));
    }
}
