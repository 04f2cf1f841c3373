/*
 * Registration screen: the user enters a password twice, a phone number, an SMS code and an invite
 * code, then registers and is signed in straight after. Focus and text listeners set in setLister
 * restyle the form and call setRegisteBtn, which re-runs the submit checks to style the submit
 * button. The code button posts a code request through Task and starts a 60-second lockout. Submit
 * posts through RegisterTask, whose success calls Login and LoginTask. All three tasks share the
 * dialog and value fields: each task shows dialog before its request, writes value in the
 * background, and reads value back in onPostExecute.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.Md5OrSha1;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.bean.UserBean;
import com.elvador.qldj.newbet.config.AppData;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.config.Tools;
import com.elvador.qldj.newbet.net.PostUtils;
import com.elvador.qldj.util.ChannelUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

//注册页面
public class RegisteActivity extends Activity {
    @BindView(R.id.layout_back)
    LinearLayout layout_back;

    @BindView(R.id.text_zh)
    TextView text_zh;
    @BindView(R.id.text_psd)
    TextView text_psd;
    @BindView(R.id.text_query_psd)
    TextView text_query_psd;
    @BindView(R.id.text_xm)
    TextView text_xm;
    @BindView(R.id.text_dh)
    TextView text_dh;
    @BindView(R.id.text_get_code)
    TextView text_get_code;
    @BindView(R.id.text_code)
    TextView text_code;
    @BindView(R.id.text_tj_code)
    TextView text_tj_code;
    @BindView(R.id.text_password)
    EditText text_password;
    @BindView(R.id.edit_query_password)
    EditText edit_query_password;
    @BindView(R.id.text_phone)
    EditText text_phone;
    @BindView(R.id.edit_yz_code)
    EditText edit_yz_code;
    @BindView(R.id.edit_tj_code)
    EditText edit_tj_code;

    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.line3)
    LinearLayout line3;
    @BindView(R.id.line4)
    LinearLayout line4;
    @BindView(R.id.line5)
    LinearLayout line5;
    @BindView(R.id.line6)
    LinearLayout line6;
    @BindView(R.id.line7)
    LinearLayout line7;

    @BindView(R.id.layout_get_code)
    LinearLayout layout_get_code;
    @BindView(R.id.layout_sure)
    LinearLayout layout_sure;
    @BindView(R.id.text_sure)
    TextView text_sure;

    @BindView(R.id.layout_tip2)
    LinearLayout layout_tip2;
    @BindView(R.id.layout_tip4)
    LinearLayout layout_tip4;

    /**
     * Each task's onPreExecute replaces this with a new dialog, so it refers to the dialog of
     * whichever task started most recently.
     */
    LoadingDailog dialog;  //网络加载层

    /**
     * Raw server reply. Each task's doInBackground writes it off the main thread, and the same
     * task's onPostExecute parses it afterwards. It stays null if PostUtils threw.
     */
    private String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registe);
        ButterKnife.bind(this);
        init();
        setLister();
        AppTools.setTextSize(text_zh, 9);
        AppTools.setTextSize(text_psd, 9);
        AppTools.setTextSize(text_query_psd,9);
        AppTools.setTextSize(text_xm, 9);
        AppTools.setTextSize(text_dh, 9);
        AppTools.setTextSize(text_get_code, 9);
        AppTools.setTextSize(text_tj_code, 9);
        AppTools.setTextSize(text_password, 10);
        AppTools.setTextSize(edit_query_password, 10);
        AppTools.setTextSize(edit_yz_code, 10);
        AppTools.setTextSize(text_phone, 10);
        AppTools.setTextSize(edit_tj_code, 10);
    }

    public void init() {
        // The invite-code hint depends on the build channel. The NBDJ8999 channel gets a different
        // hint string, and that same channel is the only one where submit requires an invite code.
        StatusBarUtil.setTransparentBlack(this);
        if (ChannelUtils.getChannel().equals("NBDJ8999")){
            edit_tj_code.setHint(getResources().getString(R.string.text_txtjm));
        }else {
            edit_tj_code.setHint(getResources().getString(R.string.text_txtjms));
        }
    }

    /**
     * Pattern.matches anchors the whole input to REGEX_USERNAME. A string matches only when it is
     * 2 to 20 characters long and each character is in the bracketed class, so 1 or 21 characters
     * fail.
     */
    public static boolean isUserName(String username) {
        return Pattern.matches(REGEX_USERNAME, username);
    }

    /**
     * A character class written as a string literal. getInputFilter uses it with String.contains,
     * so it is tested as a substring of the literal, not as a regex.
     */
    public static final String CHINESE_RADICAL_DIGISTS = "[\u72ad\u51f5\u5ddb\u5196\u6c35\u5ef4\u7e9f\u8ba0\u793b\u4ebb\u9485\u5b80\u4ea0\u5fc4\u8fb6\u5f0b\u9963\u5202\u961d\u51ab\u5369\u7592\u8279\u758b\u8c78\u5182\u5338\u624c\u4e2c\u5c6e\u8864\u52f9\u5f73\u5f61]";
    public static final String REGEX_USERNAME = "^[\\u4E00-\\u9FA5\\uf900-\\ufa2d·s]{2,20}$";
    public static final String LETTER_NUMBER = "^[\u4e00-\u9fa5\uf900-\ufa2d\u00b7s]{2,20}$";

    /**
     * All listeners are set here. Each field's focus listener highlights its own label in
     * text_bule and its own underline in password_bg, and resets the others. Losing focus changes
     * nothing, so the highlight stays until another field gains focus. Every text watcher ends in
     * setRegisteBtn, so the button style follows each edit.
     */
    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        text_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Only gaining focus (b true) restyles. The password field highlights text_psd and
                // line2.
                if (b) {
                    text_zh.setTextColor(getResources().getColor(R.color.text_color));
                    text_psd.setTextColor(getResources().getColor(R.color.text_bule));
                    text_query_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_xm.setTextColor(getResources().getColor(R.color.text_color));
                    text_dh.setTextColor(getResources().getColor(R.color.text_color));
                    text_get_code.setTextColor(getResources().getColor(R.color.text_color));
                    text_tj_code.setTextColor(getResources().getColor(R.color.text_color));

                    line1.setBackgroundColor(getResources().getColor(R.color.line));
                    line2.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    line3.setBackgroundColor(getResources().getColor(R.color.line));
                    line4.setBackgroundColor(getResources().getColor(R.color.line));
                    line5.setBackgroundColor(getResources().getColor(R.color.line));
                    line6.setBackgroundColor(getResources().getColor(R.color.line));
                    line7.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });
        text_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The length tip uses trimmed text. It shows for 1 to 5 characters and hides for
                // an empty field or 6 or more. For example, "abc" shows it and "abcdef" hides it.
                if (Tools.notEmpty(text_password.getText().toString().trim())) {
                    if (text_password.getText().toString().trim().length() >= 6) {
                        layout_tip2.setVisibility(View.GONE);
                    } else {
                        layout_tip2.setVisibility(View.VISIBLE);
                    }
                } else {
                    layout_tip2.setVisibility(View.GONE);
                }
                setRegisteBtn();
            }
        });
        edit_query_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The confirm-password field highlights text_query_psd and line3.
                if (b) {
                    text_zh.setTextColor(getResources().getColor(R.color.text_color));
                    text_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_query_psd.setTextColor(getResources().getColor(R.color.text_bule));
                    text_xm.setTextColor(getResources().getColor(R.color.text_color));
                    text_dh.setTextColor(getResources().getColor(R.color.text_color));
                    text_get_code.setTextColor(getResources().getColor(R.color.text_color));
                    text_tj_code.setTextColor(getResources().getColor(R.color.text_color));

                    line1.setBackgroundColor(getResources().getColor(R.color.line));
                    line2.setBackgroundColor(getResources().getColor(R.color.line));
                    line3.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    line4.setBackgroundColor(getResources().getColor(R.color.line));
                    line5.setBackgroundColor(getResources().getColor(R.color.line));
                    line6.setBackgroundColor(getResources().getColor(R.color.line));
                    line7.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });
        edit_query_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The confirm field has no tip of its own. Whether it matches is checked only in
                // setRegisteBtn and on submit.
                setRegisteBtn();
            }
        });
        text_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The phone field highlights text_dh and line5.
                if (b) {
                    text_zh.setTextColor(getResources().getColor(R.color.text_color));
                    text_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_query_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_xm.setTextColor(getResources().getColor(R.color.text_color));
                    text_dh.setTextColor(getResources().getColor(R.color.text_bule));
                    text_get_code.setTextColor(getResources().getColor(R.color.text_color));
                    text_tj_code.setTextColor(getResources().getColor(R.color.text_color));

                    line1.setBackgroundColor(getResources().getColor(R.color.line));
                    line2.setBackgroundColor(getResources().getColor(R.color.line));
                    line3.setBackgroundColor(getResources().getColor(R.color.line));
                    line4.setBackgroundColor(getResources().getColor(R.color.line));
                    line5.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    line6.setBackgroundColor(getResources().getColor(R.color.line));
                    line7.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });
        text_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Tools.notEmpty(text_phone.getText().toString().trim())) {
                    // Emptiness is checked on trimmed text, but the length is taken before
                    // trimming, so spaces count. "1381234567 " (10 digits and a space) hides the
                    // tip, while an empty field hides it too.
                    if (11 == text_phone.getText().toString().length()) {
                        layout_tip4.setVisibility(View.GONE);
                    } else {
                        layout_tip4.setVisibility(View.VISIBLE);
                    }
                } else {
                    layout_tip4.setVisibility(View.GONE);
                }
                setRegisteBtn();
            }
        });
        edit_yz_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The SMS-code field highlights text_get_code and line6.
                if (b) {
                    text_zh.setTextColor(getResources().getColor(R.color.text_color));
                    text_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_query_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_xm.setTextColor(getResources().getColor(R.color.text_color));
                    text_dh.setTextColor(getResources().getColor(R.color.text_color));
                    text_get_code.setTextColor(getResources().getColor(R.color.text_bule));
                    text_tj_code.setTextColor(getResources().getColor(R.color.text_color));

                    line1.setBackgroundColor(getResources().getColor(R.color.line));
                    line2.setBackgroundColor(getResources().getColor(R.color.line));
                    line3.setBackgroundColor(getResources().getColor(R.color.line));
                    line4.setBackgroundColor(getResources().getColor(R.color.line));
                    line5.setBackgroundColor(getResources().getColor(R.color.line));
                    line6.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    line7.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });
        edit_yz_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setRegisteBtn();
            }
        });
        edit_tj_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The invite-code field highlights text_tj_code and line7. No focus listener here
                // highlights line1, line4, text_zh or text_xm.
                if (b) {
                    text_zh.setTextColor(getResources().getColor(R.color.text_color));
                    text_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_query_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_xm.setTextColor(getResources().getColor(R.color.text_color));
                    text_dh.setTextColor(getResources().getColor(R.color.text_color));
                    text_get_code.setTextColor(getResources().getColor(R.color.text_color));
                    text_tj_code.setTextColor(getResources().getColor(R.color.text_bule));

                    line1.setBackgroundColor(getResources().getColor(R.color.line));
                    line2.setBackgroundColor(getResources().getColor(R.color.line));
                    line3.setBackgroundColor(getResources().getColor(R.color.line));
                    line4.setBackgroundColor(getResources().getColor(R.color.line));
                    line5.setBackgroundColor(getResources().getColor(R.color.line));
                    line6.setBackgroundColor(getResources().getColor(R.color.line));
                    line7.setBackgroundColor(getResources().getColor(R.color.password_bg));
                }
            }
        });
        edit_tj_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setRegisteBtn();
            }
        });


        layout_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone must be non-empty and exactly 11 characters after trimming before a
                // code is requested. Either failure shows a tip dialog and returns before any
                // request or timer starts.
                if (Tools.isEmpty(text_phone.getText().toString().trim())) {
                    AppTools.setTipDialog(RegisteActivity.this, getResources().getString(R.string.text_qsrsjhm));
                    return;
                }
                if (text_phone.getText().toString().trim().length() != 11) {
                    AppTools.setTipDialog(RegisteActivity.this, getResources().getString(R.string.text_sjhmgsbzq));
                    return;
                }

                // Moves the cursor to the end of the trimmed phone text.
                text_phone.setSelection(text_phone.getText().toString().trim().length());
                getPhoneCode();
                // The countdown starts right after the request task is started, whatever the
                // server later answers. It runs 60 seconds with one-second ticks. Each tick
                // disables the button and shows the whole seconds left. For example, 59000 ms
                // remaining displays "(59)" after the sent text. onFinish re-enables the button
                // and restores the label.
                new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        layout_get_code.setEnabled(false);
                        text_code.setText(getResources().getString(R.string.text_code_send) + "(" + millisUntilFinished / 1000 + ")");
                    }

                    @Override
                    public void onFinish() {
                        layout_get_code.setEnabled(true);
                        text_code.setText(getResources().getString(R.string.text_get_code));
                    }
                }.start();
            }
        });
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit checks run in a fixed order and stop at the first failure with a long
                // toast. First come the four emptiness checks, then the minimum password length of
                // 6, then password equality. The invite code is required only for the NBDJ8999
                // channel. Unlike setRegisteBtn, this handler does not check the phone length.
                if (Tools.isEmpty(text_password.getText().toString().trim())) {
                    Toast.makeText(RegisteActivity.this, getResources().getString(R.string.text_mmbnwk), Toast.LENGTH_LONG).show();
                    return;
                }
                if (Tools.isEmpty(edit_query_password.getText().toString().trim())) {
                    Toast.makeText(RegisteActivity.this, getResources().getString(R.string.text_qrmmbnwk), Toast.LENGTH_LONG).show();
                    return;
                }
                if (Tools.isEmpty(text_phone.getText().toString().trim())) {
                    Toast.makeText(RegisteActivity.this, getResources().getString(R.string.text_sjhmbnwk), Toast.LENGTH_LONG).show();
                    return;
                }
                if (Tools.isEmpty(edit_yz_code.getText().toString().trim())) {
                    Toast.makeText(RegisteActivity.this, getResources().getString(R.string.text_yzmbnwk), Toast.LENGTH_LONG).show();
                    return;
                }

                if (text_password.getText().toString().trim().length() < 6) {
                    Toast.makeText(RegisteActivity.this, getResources().getString(R.string.text_mmbnxy6w), Toast.LENGTH_LONG).show();
                    return;
                }

                // Both passwords are compared after trimming, so "abc123 " and "abc123" count as
                // equal.
                if (!text_password.getText().toString().trim().equals(edit_query_password.getText().toString().trim())) {
                    Toast.makeText(RegisteActivity.this, getResources().getString(R.string.text_mmbt), Toast.LENGTH_LONG).show();
                    return;
                }

                if (ChannelUtils.getChannel().equals("NBDJ8999")) {
                    if (Tools.isEmpty(edit_tj_code.getText().toString().trim())) {
                        Toast.makeText(RegisteActivity.this, getResources().getString(R.string.text_qsryzm), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                register();
            }
        });
    }






    /**
     * Builds a filter that returns "" to drop inserted text and null to accept it unchanged,
     * following the InputFilter contract. The loop body never reads i, so the first pass decides
     * the result for non-empty input.
     */
    public InputFilter getInputFilter() {

        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // An empty source, as in a deletion, returns "", which leaves the edit as an empty
                // insertion.
                if (TextUtils.isEmpty(source)) {
                    return "";
                }

                for (int i = start; i < end; i++) {
                    // Input is dropped when it has any character outside the range in
                    // stringFilterChinese, unless it also contains "。" or "，". Typing "a" is
                    // dropped, while pasting "a，" passes this check.
                    if (stringFilterChinese(source) && !source.toString().contains("。") && !source.toString().contains("，")) {
                        return "";
                    }
                    // String.contains on the class literal, so a source of one listed character is
                    // dropped, as is any substring of the literal.
                    if (CHINESE_RADICAL_DIGISTS.contains(source)) {
                        return "";
                    }

                }
                return null;
            }
        };
        return inputFilter;
    }


    /**
     * 判断是否含有非中文字符
     */
    public boolean stringFilterChinese(CharSequence str) {
        // matcher.find succeeds as soon as one character lies outside the range, so an empty input
        // returns false.
        String regEx = "[^\u4E00-\u9FA5]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Requests an SMS code through Task for the trimmed phone number, with smsType 0 and the
     * AppTools basic info. A JSON error is only logged, and no request is sent.
     */
    private void getPhoneCode() {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("mobile", text_phone.getText().toString().trim());
            jsonObject.put("smsType", 0);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            Task getPhoneCodeTask = new Task("/Api/GetCaptchaData", jsonObject.toString());
            getPhoneCodeTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the registration through RegisterTask. Both password fields are trimmed and passed
     * through Md5OrSha1.sha, the invite code is sent even when empty, and regType is 2. It is only
     * called from the submit handler after its checks pass.
     */
    private void register() {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("mobile", text_phone.getText().toString().trim());
            jsonObject.put("captcha", edit_yz_code.getText().toString().trim());
            jsonObject.put("confirmPassword", Md5OrSha1.sha(edit_query_password.getText().toString().trim()));
            jsonObject.put("inviteCode", edit_tj_code.getText().toString().trim());
            jsonObject.put("password", Md5OrSha1.sha(text_password.getText().toString().trim()));
            jsonObject.put("regType", 2);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            RegisterTask registerTask = new RegisterTask("/Api/RegByName", jsonObject.toString());
            registerTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called only after registration succeeds. It signs in with the phone number as name and the
     * hashed confirm password. At that point the confirm password equals the main password,
     * because submit checked that they match.
     */
    private void Login() {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("name", text_phone.getText().toString().trim());
            jsonObject.put("password", Md5OrSha1.sha(edit_query_password.getText().toString().trim()));
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            LoginTask loginTask = new LoginTask("/Api/LoginByName", jsonObject.toString());
            loginTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * First resets the button to its inactive background and text colour, then returns at the
     * first unmet condition. It mirrors the submit checks and adds the 11-character phone length.
     * Only when every check passes does it switch to the active login-button background and white
     * text. The button stays clickable in both styles.
     */
    private void setRegisteBtn() {
        layout_sure.setBackground(getResources().getDrawable(R.drawable.background_registe_btn_bg));
        text_sure.setTextColor(getResources().getColor(R.color.text_wh));
        if (Tools.isEmpty(text_password.getText().toString().trim())) {
            return;
        }
        if (Tools.isEmpty(edit_query_password.getText().toString().trim())) {
            return;
        }
        if (Tools.isEmpty(text_phone.getText().toString().trim())) {
            return;
        }else {
            if (text_phone.getText().toString().trim().length() != 11) {
                return;
            }
        }

        if (Tools.isEmpty(edit_yz_code.getText().toString().trim())) {
            return;
        }
        if (text_password.getText().toString().trim().length() < 6) {
            return;
        }
        if (!text_password.getText().toString().trim().equals(edit_query_password.getText().toString().trim())) {
            return;
        }


        if (ChannelUtils.getChannel().equals("NBDJ8999")) {
            if (Tools.isEmpty(edit_tj_code.getText().toString().trim())) {
                return;
            }
        }
        layout_sure.setBackground(getResources().getDrawable(R.drawable.background_login_btn));
        text_sure.setTextColor(getResources().getColor(R.color.white));
    }


    /**
     * The sign-in request started by Login. A success stores the user profile and closes the login
     * flow.
     */
    private class LoginTask extends AsyncTask {
        private String opts;
        private String infos;

        private LoginTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        // onPreExecute方法用于在执行后台任务前做一些UI操作
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is neither cancelable nor dismissed by an outside touch, so it stays up
            // until onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(RegisteActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        // doInBackground方法内部执行后台任务,不可在此方法内修改UI
        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // The reply is stored in the shared value field rather than returned, and
                // onPostExecute reads it from there. The method always returns null.
                value = postUtils.gettask(RegisteActivity.this, opts, infos);
                Log.e("获取手机验证码", "获取手机验证码" + value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        // onPostExecute方法用于在执行完后台任务后更新UI,显示结果
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                Gson gson = new Gson();
                // Gson returns null for a null reply, so a failed request throws at getCode and
                // ends in the catch below, which only logs.
                UserBean userBean = gson.fromJson(value, UserBean.class);
                // Code 0 means success. The user id is reported to MobclickAgent with the channel,
                // and the profile fields are saved through AppData.setUserInfo.
                if (userBean.getCode() == 0) {
                    String uid = String.valueOf(userBean.getData().getId());
                    MobclickAgent.onProfileSignIn(uid, ChannelUtils.getChannel());
                    AppData.setUserInfo(uid, userBean.getData().name, userBean.getData().getRealityName(), userBean.getData().getMobile(),
                            userBean.getData().getBalance(), userBean.getData().getBankName(), userBean.getData().getBankNum(),userBean.getData().getBirthday());
                    // This reaches through the static MainActivity.mainActivity and
                    // LoginActivity.loginActivity references. Both must be set, or the exception
                    // skips the toast, the broadcast and finish.
                    MainActivity.mainActivity.jWebSClientService.closeConnect();
                    Toast.makeText(RegisteActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                    LoginActivity.loginActivity.finish();
                    Intent intent = new Intent();
                    // A local broadcast with the Config.Loginstatus action tells in-app receivers
                    // that the login state changed, and then this screen closes.
                    intent.setAction(Config.Loginstatus);
                    android.support.v4.content.LocalBroadcastManager.getInstance(RegisteActivity.this).sendBroadcast(intent);
                    finish();
                } else {
                    // On a non-zero code, the raw reply is parsed again as plain JSON to show its
                    // msg field.
                    AppTools.setTipDialog(RegisteActivity.this, new JSONObject(value).getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    // The dialog is dismissed again in case the exception came before the first
                    // dismiss. Any error from this second dismiss is ignored.
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }


    /**
     * Posts the registration. Success here only chains into Login, so the user is signed in by a
     * second request rather than by this reply.
     */
    private class RegisterTask extends AsyncTask {
        private String opts;
        private String infos;

        private RegisterTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        // onPreExecute方法用于在执行后台任务前做一些UI操作
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(RegisteActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        // doInBackground方法内部执行后台任务,不可在此方法内修改UI
        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(RegisteActivity.this, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        // onPostExecute方法用于在执行完后台任务后更新UI,显示结果
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                JSONObject object = new JSONObject(value);
                // Reads code with org.json. A null value makes the JSONObject constructor throw,
                // which ends in the catch. Code 0 triggers Login, which starts a new task with its
                // own dialog.
                if (object.getInt("code") == 0) {
                    Login();
                } else {
                    AppTools.setTipDialog(RegisteActivity.this, new JSONObject(value).getString("msg"));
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
     * Posts the SMS-code request. It only reports the outcome and leaves the countdown in the
     * click handler untouched.
     */
    private class Task extends AsyncTask {
        private String opts;
        private String infos;

        private Task(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        // onPreExecute方法用于在执行后台任务前做一些UI操作
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(RegisteActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        // doInBackground方法内部执行后台任务,不可在此方法内修改UI
        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(RegisteActivity.this, opts, infos);
                Log.e("获取手机验证码", "获取手机验证码" + value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        // onPostExecute方法用于在执行完后台任务后更新UI,显示结果
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                JSONObject object = new JSONObject(value);
                if (object.getInt("code") == 0) {
                    // Code 0 shows a success dialog with the same code-sent string that the
                    // countdown label uses. Any other code shows the server's msg.
                    AppTools.setSucDialog(RegisteActivity.this, getResources().getString(R.string.text_code_send));
                } else {
                    AppTools.setTipDialog(RegisteActivity.this, new JSONObject(value).getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    // This second dismiss covers a parse failure after the first dismiss, and a
                    // failure of the first dismiss itself. Its own errors are swallowed.
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }

}
