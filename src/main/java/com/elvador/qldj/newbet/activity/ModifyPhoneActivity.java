/*
 * Lets the user replace the account phone number by entering a password, a new 11-digit number and
 * a 6-digit code that can be requested from the server first. Listeners set up in setLister do
 * three things: they highlight the focused field, show or hide a hint row, and restyle the confirm
 * button as input changes. The confirm and get-code clicks repeat the checks before sending
 * anything. Each request runs in its own AsyncTask that posts a JSON body through PostUtils behind
 * a modal loading dialog. That task then reads the reply from the shared value field back on the
 * main thread, where a reply code of 0 means success.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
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
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.Md5OrSha1;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.config.Tools;
import com.elvador.qldj.newbet.net.PostUtils;

import org.json.JSONObject;

/**
 * Both inner tasks share this activity's dialog and value fields, so each task's onPreExecute
 * replaces the dialog reference and each doInBackground overwrites value.
 */
public class ModifyPhoneActivity extends Activity {
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.edt_psd) EditText edt_psd;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_code)
    EditText edt_code;

    @BindView(R.id.layout_line)
    LinearLayout layout_line;
    @BindView(R.id.layout_line2)
    LinearLayout layout_line2;
    @BindView(R.id.layout_line3)
    LinearLayout layout_line3;

    @BindView(R.id.layout_code)
    LinearLayout layout_code;
    @BindView(R.id.layout_sure)
    LinearLayout layout_sure;
    @BindView(R.id.layout_tip)
    LinearLayout layout_tip;

    @BindView(R.id.text_sure)
    TextView text_sure;
    @BindView(R.id.text_code)
    TextView text_code;

    @BindView(R.id.textpsd)
    TextView textpsd;
    @BindView(R.id.text_phone)
    TextView text_phone;
    @BindView(R.id.code)
    TextView code;
    /**
     * Holds the loading dialog of the most recently started request, and that request's
     * onPostExecute dismisses it.
     */
    LoadingDailog dialog;

    /**
     * Raw response text from the last request that returned; it is written on the background
     * thread and parsed in onPostExecute, and it keeps its old content when gettask throws.
     */
    private String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
        // Binding must come before init and setLister, because both touch the @BindView fields,
        // which stay null until bind fills them.
        ButterKnife.bind(this);
        init();
        setLister();
        AppTools.setTextSize(text_phone,9);
        AppTools.setTextSize(code,9);
        AppTools.setTextSize(textpsd,9);

        AppTools.setTextSize(edt_phone,10);
        AppTools.setTextSize(edt_code,10);
        AppTools.setTextSize(edt_psd,10);

    }

    /**
     * The hint row starts hidden and only reappears when a field gains focus or the phone text
     * changes.
     */
    private void init() {
        layout_tip.setVisibility(View.GONE);
        StatusBarUtil.setTransparentBlack(this);
    }


    /**
     * Every click, focus and text listener is registered here; the three text watchers all end in
     * setBtn, so the button style follows each keystroke in any field.
     */
    private void setLister() {

        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order and stop at the first failure, showing only that
                // one message; for example an empty password is reported even when the phone field
                // is also wrong.
                if (Tools.isEmpty(edt_psd.getText().toString().trim())) {

                    AppTools.setTipDialog(ModifyPhoneActivity.this, getResources().getString(R.string.text_qsrmm));
                    return;
                }
                // Passwords need at least 6 characters after trimming, while the phone and the
                // code need exactly 11 and exactly 6.
                if (edt_psd.getText().toString().trim().length() < 6) {
                    AppTools.setTipDialog(ModifyPhoneActivity.this,getResources().getString(R.string.text_mmgsbzq));
                    return;
                }

                if (Tools.isEmpty(edt_phone.getText().toString().trim())) {
                    AppTools.setTipDialog(ModifyPhoneActivity.this,getResources().getString(R.string.text_qsrsjhm));
                    return;
                }
                if (edt_phone.getText().toString().trim().length() != 11) {
                    AppTools.setTipDialog(ModifyPhoneActivity.this,getResources().getString(R.string.text_sjhmgsbzq));
                    return;
                }
                if (Tools.isEmpty(edt_code.getText().toString().trim())) {
                    AppTools.setTipDialog(ModifyPhoneActivity.this,getResources().getString(R.string.text_qsryzm));
                    return;
                }
                if (edt_code.getText().toString().trim().length() != 6) {
                    AppTools.setTipDialog(ModifyPhoneActivity.this,getResources().getString(R.string.text_yzmgsbzq));
                    return;
                }
                changeMobile();
            }
        });
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The three focus listeners follow one pattern: the focused field's label and underline
        // get the highlight colours, the other two are reset, and the hint row is shown.
        edt_psd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                // Losing focus changes nothing; the colours only move when another field gains
                // focus.
                if (hasFocus) {
                    textpsd.setTextColor(getResources().getColor(R.color.text_bule));
                    text_phone.setTextColor(getResources().getColor(R.color.text_color));
                    code.setTextColor(getResources().getColor(R.color.text_color));
                    layout_line.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    layout_line2.setBackgroundColor(getResources().getColor(R.color.line));
                    layout_line3.setBackgroundColor(getResources().getColor(R.color.line));
                    layout_tip.setVisibility(View.VISIBLE);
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

        edt_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    textpsd.setTextColor(getResources().getColor(R.color.text_color));
                    text_phone.setTextColor(getResources().getColor(R.color.text_bule));
                    code.setTextColor(getResources().getColor(R.color.text_color));
                    layout_line.setBackgroundColor(getResources().getColor(R.color.line));
                    layout_line2.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    layout_line3.setBackgroundColor(getResources().getColor(R.color.line));
                    layout_tip.setVisibility(View.VISIBLE);

                }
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
                // The hint hides only at exactly 11 characters; unlike the other checks this uses
                // the untrimmed length, so "1380013800 " with a trailing space counts as 11.
                if (11 == edt_phone.getText().toString().length()) {
                    layout_tip.setVisibility(View.GONE);
                } else {
                    layout_tip.setVisibility(View.VISIBLE);
                }
                setBtn();
            }
        });


        edt_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                if (hasFocus) {
                    textpsd.setTextColor(getResources().getColor(R.color.text_color));
                    text_phone.setTextColor(getResources().getColor(R.color.text_color));
                    code.setTextColor(getResources().getColor(R.color.text_bule));
                    layout_line.setBackgroundColor(getResources().getColor(R.color.line));
                    layout_line2.setBackgroundColor(getResources().getColor(R.color.line));
                    layout_line3.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    layout_tip.setVisibility(View.VISIBLE);

                }

            }
        });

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
        // Only the phone number is checked here, since the code request needs neither the password
        // nor a code.
        layout_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Tools.isEmpty(edt_phone.getText().toString().trim())) {
                    AppTools.setTipDialog(ModifyPhoneActivity.this,getResources().getString(R.string.text_qsrsjhm));
                    return;
                }
                if (edt_phone.getText().toString().trim().length() != 11) {
                    AppTools.setTipDialog(ModifyPhoneActivity.this,getResources().getString(R.string.text_sjhmgsbzq));
                    return;
                }
                getPhoneCode();
            }
        });
    }

    /**
     * The button is restyled as inactive first and only reaches the active style when every check
     * passes, so any early return leaves it inactive; its click listener stays attached in both
     * styles.
     */
    private void setBtn() {
        layout_sure.setBackground(getResources().getDrawable(R.drawable.background_registe_btn_bg));
        text_sure.setTextColor(getResources().getColor(R.color.text_sure));
        if (Tools.isEmpty(edt_psd.getText().toString().trim())) {
            return;
        }
        if (edt_psd.getText().toString().trim().length() < 6) {
            return;
        }
        if (Tools.isEmpty(edt_phone.getText().toString().trim())) {
            return;
        }
        if (edt_phone.getText().toString().trim().length() != 11) {
            return;
        }
        if (Tools.isEmpty(edt_code.getText().toString().trim())) {
            return;
        }
        if (edt_code.getText().toString().trim().length() != 6) {
            return;
        }
        // Reached only when the password has 6 or more characters, the phone exactly 11 and the
        // code exactly 6, all after trimming.
        layout_sure.setBackground(getResources().getDrawable(R.drawable.background_login_btn));
        text_sure.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Builds the code request body from the trimmed phone, an smsType of 2 and
     * AppTools.getbasicInfo, then starts Task; a failure while building is printed and nothing is
     * sent.
     */
    private void getPhoneCode() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", edt_phone.getText().toString().trim());
            jsonObject.put("smsType", 2);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            Task getPhoneCodeTask = new Task("/Api/GetCaptchaData", jsonObject.toString());
            getPhoneCodeTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the trimmed phone and code together with the result of Md5OrSha1.sha on the trimmed
     * password, never the password text itself, and hands the body to ChangeMobileTask.
     */
    private void changeMobile() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", edt_phone.getText().toString().trim());
            jsonObject.put("captcha", edt_code.getText().toString().trim());
            jsonObject.put("password", Md5OrSha1.sha(edt_psd.getText().toString().trim()));
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));

            ChangeMobileTask changeMobileTask = new ChangeMobileTask("/Api/ChangeMobile", jsonObject.toString());
            changeMobileTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the code request at path opts with the JSON text infos; on success it starts the
     * resend countdown.
     */
    private class Task extends AsyncTask {
        private String opts;
        private String infos;

        private Task(String opt, String info) {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled by back or by an outside touch, so the user waits
            // until onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(ModifyPhoneActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog=loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                // Runs off the main thread; any exception is printed and leaves value as it was.
                value = postUtils.gettask(ModifyPhoneActivity.this, opts, infos);
                Log.e("获取手机验证码", "获取手机验证码" + value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is always null; callers get the response through the shared value field.
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                // If value is null or not valid JSON, parsing throws into the catch below and the
                // user sees no message.
                if (new JSONObject(value).getInt("code") == 0) {
                    AppTools.setSucDialog(ModifyPhoneActivity.this,getResources().getString(R.string.text_code_send));
                    // Runs for 60000 ms with ticks every 1000 ms; the get-code row stays disabled
                    // throughout, so a new code cannot be requested until onFinish.
                    new CountDownTimer(1000 * 60, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            layout_code.setEnabled(false);
                            // The suffix is whole seconds left, rounded down; for example 45300 ms
                            // remaining shows "(45)".
                            text_code.setText(getResources().getString(R.string.text_code_send) + "(" + (millisUntilFinished / 1000) + ")");
                        }

                        @Override
                        public void onFinish() {
                            // Re-enables the row and restores its label when the minute is up.
                            layout_code.setEnabled(true);
                            text_code.setText(getResources().getString(R.string.text_get_code));
                        }
                    }.start();
                } else {
                    AppTools.setTipDialog(ModifyPhoneActivity.this,new JSONObject(value).getString("msg"));
                }
            } catch (Exception e) {
                // A second dismiss covers the case where the failure came from the first dismiss;
                // if it fails again, the error is ignored.
                e.printStackTrace();
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Submits the change at path opts with body infos; it follows the same flow as Task but has no
     * countdown.
     */
    private class ChangeMobileTask extends AsyncTask {
        private String opts;
        private String infos;

        private ChangeMobileTask(String opt, String info) {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(ModifyPhoneActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog=loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(ModifyPhoneActivity.this, opts, infos);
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
                if (new JSONObject(value).getInt("code") == 0) {
                    // Config.mobile only takes the new number after the server accepts it, and it
                    // is read from the field at reply time, so an edit made during the request
                    // would be stored instead.
                    Config.mobile=edt_phone.getText().toString().trim();
                    AppTools.setSucDialog(ModifyPhoneActivity.this,new JSONObject(value).getString("msg"));

                } else {
                    // Failures show the server's msg text; a reply that lacks msg throws into the
                    // catch and shows nothing.
                    AppTools.setTipDialog(ModifyPhoneActivity.this,new JSONObject(value).getString("msg"));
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
