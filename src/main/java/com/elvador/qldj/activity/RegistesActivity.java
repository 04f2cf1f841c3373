/*
 * Implements an account registration screen that collects an account name, password, password
 * confirmation, real name, phone number, SMS verification code and invite code, then posts them to
 * a server. Every field has a focus listener that highlights its own label and underline, and a
 * text watcher that shows or hides an inline hint and calls setRegisteBtn to restyle the submit
 * button. The code button validates the phone number, starts Task against /Api/GetCaptchaData and
 * runs a 60-second countdown. The submit button repeats the field checks before register starts
 * RegisterTask against /Api/RegByName. Both tasks share the dialog and value fields, and a
 * successful registration stores the user profile and finishes with a result code.
 */
package com.elvador.qldj.activity;

import android.app.Activity;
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

/**
 * FileName: RegistesActivity
 * 注册页面
 */

public class RegistesActivity extends Activity {

    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    /**
     * layout_tip, layout_tip2, layout_tip3 and layout_tip4 are the inline warnings toggled by the
     * text watchers of text_name, text_password, edit_real_name and text_phone respectively.
     */
    @BindView(R.id.layout_tip)
    LinearLayout layout_tip;
    @BindView(R.id.layout_tip2)
    LinearLayout layout_tip2;
    /**
     * setRegisteBtn changes only the look of layout_sure; its click handler runs its own checks
     * whichever style is showing.
     */
    @BindView(R.id.layout_sure)
    LinearLayout layout_sure;
    @BindView(R.id.text_sure)
    TextView text_sure;
    @BindView(R.id.layout_tip3)
    LinearLayout layout_tip3;
    @BindView(R.id.layout_tip4)
    LinearLayout layout_tip4;
    @BindView(R.id.text_password)
    EditText text_password;
    @BindView(R.id.text_name)
    EditText text_name;
    @BindView(R.id.text_phone)
    EditText text_phone;
    @BindView(R.id.edit_real_name)
    EditText edit_real_name;
    @BindView(R.id.edit_tj_code)
    EditText edit_tj_code;
    @BindView(R.id.edit_yz_code)
    EditText edit_yz_code;
    @BindView(R.id.edit_query_password)
    EditText edit_query_password;
    @BindView(R.id.layout_get_code)
    LinearLayout layout_get_code;
    @BindView(R.id.text_code)
    TextView text_code;
    /**
     * line1 to line7 are the underlines of the fields, in the order name, password, confirmation,
     * real name, phone, verification code, invite code. Each focus listener paints its own line
     * password_bg and the other six line.
     */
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
    /**
     * text_zh, text_psd, text_query_psd, text_xm, text_dh, text_get_code and text_tj_code are the
     * labels matching line1 to line7; the focused field's label turns text_bule and the rest
     * text_color.
     */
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
    @BindView(R.id.text_tj_code)
    TextView text_tj_code;
    /**
     * One field is shared by both tasks: each onPreExecute replaces it with a new dialog and the
     * matching onPostExecute dismisses it.
     */
    LoadingDailog dialog;
    /**
     * Raw server reply, written by doInBackground on the worker thread and parsed in onPostExecute
     * on the main thread; both tasks write to this same field.
     */
    private String value;

    /**
     * Only used through String.contains in getInputFilter, so it is matched as plain text,
     * brackets included, not as a regular expression.
     */
    public static final String CHINESE_RADICAL_DIGISTS = "[\u72ad\u51f5\u5ddb\u5196\u6c35\u5ef4\u7e9f\u8ba0\u793b\u4ebb\u9485\u5b80\u4ea0\u5fc4\u8fb6\u5f0b\u9963\u5202\u961d\u51ab\u5369\u7592\u8279\u758b\u8c78\u5182\u5338\u624c\u4e2c\u5c6e\u8864\u52f9\u5f73\u5f61]";

    /**
     * ButterKnife.bind must run before init and setLister, because both use the bound view fields,
     * which are null until bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registes);
        ButterKnife.bind(this);
        init();
        setLister();
    }

    /**
     * Called once from onCreate; it installs the character filter on the real-name field and picks
     * the invite-code hint by distribution channel.
     */
    public void init() {
        StatusBarUtil.setTransparentBlack(this);
        edit_real_name.setFilters(new InputFilter[]{getInputFilter()});
        // The same channel test appears again in the submit handler and setRegisteBtn, where it
        // makes the invite code required; on other channels the field may stay empty.
        if (ChannelUtils.getChannel().equals("NBDJ8999")) {
            edit_tj_code.setHint(getResources().getString(R.string.text_txtjm));
        } else {
            edit_tj_code.setHint(getResources().getString(R.string.text_txtjms));
        }
    }

    /**
     * Wires every listener on the screen. The seven focus listeners differ only in which label and
     * underline they highlight, and every text watcher ends by calling setRegisteBtn so the button
     * style follows each edit.
     */
    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        text_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only the gain of focus is handled; losing focus changes nothing, since the next
                // field's listener repaints all seven labels and lines.
                if (hasFocus) {
                    text_zh.setTextColor(getResources().getColor(R.color.text_bule));
                    text_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_query_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_xm.setTextColor(getResources().getColor(R.color.text_color));
                    text_dh.setTextColor(getResources().getColor(R.color.text_color));
                    text_get_code.setTextColor(getResources().getColor(R.color.text_color));
                    text_tj_code.setTextColor(getResources().getColor(R.color.text_color));

                    line1.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    line2.setBackgroundColor(getResources().getColor(R.color.line));
                    line3.setBackgroundColor(getResources().getColor(R.color.line));
                    line4.setBackgroundColor(getResources().getColor(R.color.line));
                    line5.setBackgroundColor(getResources().getColor(R.color.line));
                    line6.setBackgroundColor(getResources().getColor(R.color.line));
                    line7.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });
        text_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint appears only for text that is neither empty nor long enough: after
                // trimming, "abc" shows layout_tip, "abcdef" hides it, and an empty field hides it
                // too.
                if (Tools.notEmpty(text_name.getText().toString().trim())) {
                    if (text_name.getText().toString().trim().length() >= 6) {
                        layout_tip.setVisibility(View.GONE);
                    } else {
                        layout_tip.setVisibility(View.VISIBLE);
                    }
                } else {
                    layout_tip.setVisibility(View.GONE);
                }
                // Runs after every edit, so the button style always reflects the current contents
                // of all fields.
                setRegisteBtn();
            }
        });
        text_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the account name: one to five trimmed characters show layout_tip2,
                // six or more or none hide it.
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
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirmation field has no hint of its own; a mismatch only keeps the button
                // in its inactive style.
                setRegisteBtn();
            }
        });

        edit_real_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    text_zh.setTextColor(getResources().getColor(R.color.text_color));
                    text_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_query_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_xm.setTextColor(getResources().getColor(R.color.text_bule));
                    text_dh.setTextColor(getResources().getColor(R.color.text_color));
                    text_get_code.setTextColor(getResources().getColor(R.color.text_color));
                    text_tj_code.setTextColor(getResources().getColor(R.color.text_color));

                    line1.setBackgroundColor(getResources().getColor(R.color.line));
                    line2.setBackgroundColor(getResources().getColor(R.color.line));
                    line3.setBackgroundColor(getResources().getColor(R.color.line));
                    line4.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    line5.setBackgroundColor(getResources().getColor(R.color.line));
                    line6.setBackgroundColor(getResources().getColor(R.color.line));
                    line7.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });

        edit_real_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Tools.notEmpty(edit_real_name.getText().toString().trim())) {
                    // More than one trimmed character is needed, so a single character such as "a"
                    // shows layout_tip3 while two or more hide it.
                    if (edit_real_name.getText().toString().trim().length() > 1) {
                        layout_tip3.setVisibility(View.GONE);
                    } else {
                        layout_tip3.setVisibility(View.VISIBLE);
                    }
                } else {
                    layout_tip3.setVisibility(View.GONE);
                }
                setRegisteBtn();
            }
        });

        text_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Tools.notEmpty(text_phone.getText().toString().trim())) {
                    // Compares the untrimmed length, so the hint counts any spaces, while the code
                    // button and setRegisteBtn trim before checking for eleven characters.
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
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setRegisteBtn();
            }
        });

        edit_tj_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setRegisteBtn();
            }
        });

        layout_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number must be present and exactly eleven trimmed characters before
                // any request is sent; each failure shows a tip dialog and returns without
                // starting the timer.
                if (Tools.isEmpty(text_phone.getText().toString().trim())) {
                    AppTools.setTipDialog(RegistesActivity.this, getResources().getString(R.string.text_qsrsjhm));
                    return;
                }

                if (text_phone.getText().toString().trim().length() != 11) {
                    AppTools.setTipDialog(RegistesActivity.this, getResources().getString(R.string.text_sjhmgsbzq));
                    return;
                }

                // Moves the cursor to the end of the trimmed text; the value must not exceed the
                // field's length, which holds while the field has no trailing spaces.
                text_phone.setSelection(text_phone.getText().toString().trim().length());

                // The request is only started here; the countdown below begins at once and does
                // not wait for the server's answer.
                getPhoneCode();

                // Counts down 60000 ms in 1000 ms steps, disabling the code button on each tick
                // and showing whole seconds left. For example, 42500 ms remaining appends "(42)"
                // to text_code_send. onFinish enables the button again and restores the label.
                CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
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
                };
                countDownTimer.start();
            }
        });

        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order and stop at the first failure with a long toast:
                // empty fields first, then the six-character minimums, then password equality,
                // then the channel's invite code.
                if (Tools.isEmpty(text_name.getText().toString().trim())) {
                    Toast.makeText(RegistesActivity.this, getResources().getString(R.string.text_zhbnwk), Toast.LENGTH_LONG).show();
                    return;
                }

                if (Tools.isEmpty(text_password.getText().toString().trim())) {
                    Toast.makeText(RegistesActivity.this, getResources().getString(R.string.text_mmbnwk), Toast.LENGTH_LONG).show();
                    return;
                }

                if (Tools.isEmpty(edit_query_password.getText().toString().trim())) {
                    Toast.makeText(RegistesActivity.this, getResources().getString(R.string.text_qrmmbnwk), Toast.LENGTH_LONG).show();
                    return;
                }

                if (Tools.isEmpty(edit_real_name.getText().toString().trim())) {
                    Toast.makeText(RegistesActivity.this, getResources().getString(R.string.text_zsxmbnwk), Toast.LENGTH_LONG).show();
                    return;
                }

                if (Tools.isEmpty(text_phone.getText().toString().trim())) {
                    Toast.makeText(RegistesActivity.this, getResources().getString(R.string.text_sjhmbnwk), Toast.LENGTH_LONG).show();
                    return;
                }

                if (Tools.isEmpty(edit_yz_code.getText().toString().trim())) {
                    Toast.makeText(RegistesActivity.this, getResources().getString(R.string.text_yzmbnwk), Toast.LENGTH_LONG).show();
                    return;
                }
                // Length checks come after the emptiness checks, so an empty name reports
                // text_zhbnwk rather than the length message.
                if (text_name.getText().toString().trim().length() < 6) {
                    Toast.makeText(RegistesActivity.this, getResources().getString(R.string.text_zhbnxy6w), Toast.LENGTH_LONG).show();
                    return;
                }
                if (text_password.getText().toString().trim().length() < 6) {
                    Toast.makeText(RegistesActivity.this, getResources().getString(R.string.text_mmbnxy6w), Toast.LENGTH_LONG).show();
                    return;
                }
                // Compares trimmed texts, so "secret1" and "secret1 " count as the same password.
                if (!text_password.getText().toString().trim().equals(edit_query_password.getText().toString().trim())) {
                    Toast.makeText(RegistesActivity.this, getResources().getString(R.string.text_mmbt), Toast.LENGTH_LONG).show();
                    return;
                }
                // Only on this channel is an empty invite code rejected; the toast uses the
                // text_qsryzm string.
                if (ChannelUtils.getChannel().equals("NBDJ8999")) {
                    if (Tools.isEmpty(edit_tj_code.getText().toString().trim())) {
                        Toast.makeText(RegistesActivity.this, getResources().getString(R.string.text_qsryzm), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // The phone length is not rechecked here; setRegisteBtn tests it, but this handler
                // only requires the phone to be non-empty.
                register();
            }
        });
    }

    /**
     * Builds the filter for the real-name field. Returning "" drops the inserted text and
     * returning null keeps it unchanged. An empty insert returns "", which leaves deletions
     * unaffected because they replace text in dest.
     */
    public InputFilter getInputFilter() {
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (TextUtils.isEmpty(source)) {
                    return "";
                } else {
                    // Both tests look at the whole source rather than the character at i, so every
                    // pass reaches the same decision and a rejection happens on the first one.
                    for (int i = start; i < end; i++) {
                        // If the insert holds any character outside the range tested by
                        // stringFilterChinese, it is dropped unless it contains one of the two
                        // escaped characters named on the next line. So an insert of "ab" is
                        // dropped, while an insert containing either character is kept.
                        if (stringFilterChinese(source)) {
                            if (!source.toString().contains("\u3002") && !source.toString().contains("\uff0c")) {
                                return "";
                            }
                        } else if (CHINESE_RADICAL_DIGISTS.contains(source)) {
                            return "";
                        }
                    }
                }
                return null;
            }
        };
        return inputFilter;
    }

    public boolean stringFilterChinese(CharSequence str) {
        String regEx = "[^\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true; // 包含非中文返回true
        }
        return false; // 不包含非中文返回false
    }

    /**
     * Sends the trimmed phone number with smsType 0 and the app's basicInfo; a JSON error is only
     * printed, so no task starts and no dialog is shown.
     */
    private void getPhoneCode() {
        try {
            JSONObject jsonObject = new JSONObject();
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
     * Collects every field trimmed. Both passwords go through Md5OrSha1.sha before sending, so the
     * server never receives them in plain form; inviteCode is sent even when empty.
     */
    private void register() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", text_phone.getText().toString().trim());
            jsonObject.put("captcha", edit_yz_code.getText().toString().trim());
            jsonObject.put("confirmPassword", Md5OrSha1.sha(edit_query_password.getText().toString().trim()));
            jsonObject.put("inviteCode", edit_tj_code.getText().toString().trim());
            jsonObject.put("name", text_name.getText().toString().trim());
            jsonObject.put("password", Md5OrSha1.sha(text_password.getText().toString().trim()));
            jsonObject.put("realityName", edit_real_name.getText().toString().trim());
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            RegisterTask registerTask = new RegisterTask("/Api/RegByName", jsonObject.toString());
            registerTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts by applying the inactive style, then returns early on the first unmet condition,
     * leaving it inactive. Only when all checks pass does it switch to the background_login_btn
     * drawable and white text, so the style never lags behind the contents.
     */
    private void setRegisteBtn() {
        layout_sure.setBackground(getResources().getDrawable(R.drawable.background_registe_btn_bg));
        text_sure.setTextColor(getResources().getColor(R.color.text_wh));
        if (Tools.isEmpty(text_name.getText().toString().trim())) {
            return;
        }

        if (Tools.isEmpty(text_password.getText().toString().trim())) {
            return;
        }

        if (Tools.isEmpty(edit_query_password.getText().toString().trim())) {
            return;
        }

        if (Tools.isEmpty(edit_real_name.getText().toString().trim())) {
            return;
        }

        if (Tools.isEmpty(text_phone.getText().toString().trim())) {
            return;
        }

        // This eleven-character phone rule has no counterpart in the submit handler, so the button
        // can look inactive while a click still registers.
        if (text_phone.getText().toString().trim().length() != 11) {
            return;
        }

        if (Tools.isEmpty(edit_yz_code.getText().toString().trim())) {
            return;
        }
        if (text_name.getText().toString().trim().length() < 6) {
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
     * 获取手机验证码Task
     */
    private class Task extends AsyncTask {
        /**
         * opts is the API path and infos the JSON body built by getPhoneCode.
         */
        private String opts, infos;

        private Task(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        /**
         * Runs on the main thread before the request; the dialog cannot be cancelled by back or an
         * outside tap, so it stays up until onPostExecute dismisses it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(RegistesActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(RegistesActivity.this, opts, infos);
                Log.e("\u83b7\u53d6\u624b\u673a\u9a8c\u8bc1\u7801", "\u83b7\u53d6\u624b\u673a\u9a8c\u8bc1\u7801" + value);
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
                Toast.makeText(RegistesActivity.this, new JSONObject(value)
                        .getString("msg"), Toast.LENGTH_LONG)
                        .show();
                if (new JSONObject(value).getInt("code") == 0) {
                    AppTools.setSucDialog(RegistesActivity.this, getResources().getString(R.string.text_code_send));
                } else {
                    AppTools.setTipDialog(RegistesActivity.this, new JSONObject(value)
                            .getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    // Dismiss is repeated here because an exception in the try block may come from
                    // before or after the first dismiss; any error from this second dismiss is
                    // swallowed.
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 注册Task
     */
    private class RegisterTask extends AsyncTask {
        /**
         * opts is the API path and infos the JSON body built by register.
         */
        private String opts, infos;

        private RegisterTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        /**
         * Creates and shows a fresh non-cancellable dialog, replacing the reference stored in
         * dialog by any earlier task.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(RegistesActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        /**
         * Same pattern as Task: the reply lands in the shared value field and the return value is
         * unused.
         */
        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(RegistesActivity.this, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Parses the reply with Gson into UserBean. A null value makes fromJson return null, so
         * getCode throws and the catch only dismisses the dialog.
         */
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                Gson gson = new Gson();
                UserBean userBean = gson.fromJson(value, UserBean.class);
                // Code 0 means the account was created and the reply carries the user data. The id
                // is turned into a string and used both for the analytics sign-in and for storing
                // the profile.
                if (userBean.getCode() == 0) {
                    String uid = String.valueOf(userBean.getData().getId());
                    // Records the sign-in with the analytics SDK, tagging it with the current
                    // channel as the provider.
                    MobclickAgent.onProfileSignIn(uid, ChannelUtils.getChannel());
                    // Persists the new user's id, name, real name, mobile, balance, bank details
                    // and birthday from the reply, so the rest of the app can use them after this
                    // screen closes.
                    AppData.setUserInfo(uid,
                            userBean.getData().name,
                            userBean.getData().getRealityName(),
                            userBean.getData().getMobile(),
                            userBean.getData().getBalance(),
                            userBean.getData().getBankName(),
                            userBean.getData().getBankNum(),
                            userBean.getData().getBirthday());
                    // Returns 1905 to the activity that started this screen, then closes it; the
                    // caller must check for this value to learn that registration succeeded.
                    setResult(1905);
                    finish();
                } else {
                    // On a non-zero code the message is read from the raw JSON rather than from
                    // UserBean, so the reply must carry a msg field or the catch below runs.
                    AppTools.setTipDialog(RegistesActivity.this, new JSONObject(value)
                            .getString("msg"));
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
