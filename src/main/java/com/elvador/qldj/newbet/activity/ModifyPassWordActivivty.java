/*
 * Runs a change-password screen with three fields: the old password, the new one and a
 * confirmation. Focus changes highlight the active field and show or hide the tip panel. Every
 * text change calls setBtn, which re-checks all three fields and sets the confirm button's look.
 * Tapping confirm repeats the same checks in order, then forgetPassword builds a JSON body in
 * which each password is passed through Md5OrSha1.sha, and starts a ForgetPasswordTask against
 * "/Api/ChangePassword". The task writes the reply into the shared value field, and onPostExecute
 * reads its "code" to choose between a success dialog and a tip dialog.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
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

public class ModifyPassWordActivivty extends Activity {
    @BindView(R.id.layout_back)
    LinearLayout layout_back;

    @BindView(R.id.layout_sure)
    LinearLayout layout_sure;

    @BindView(R.id.layout_tip)
    LinearLayout layout_tip;


    @BindView(R.id.text_old_psd)
    TextView text_old_psd;
    @BindView(R.id.edt_old_psd)
    EditText edt_old_psd;

    @BindView(R.id.text_new_psd)
    TextView text_new_psd;
    @BindView(R.id.edt_new_psd)
    EditText edt_new_psd;

    @BindView(R.id.text_query_psd)
    TextView text_query_psd;
    @BindView(R.id.edt_query_psd)
    EditText edt_query_psd;

    @BindView(R.id.text_sure)
    TextView text_sure;

    @BindView(R.id.layout_line_old)
    LinearLayout layout_line_old;
    @BindView(R.id.layout_line_new)
    LinearLayout layout_line_new;
    @BindView(R.id.layout_line_query)
    LinearLayout layout_line_query;

    //加载动画
    LoadingDailog dialog;
    /**
     * Holds the raw response text; doInBackground writes it on the worker thread and onPostExecute
     * reads it. If the request throws it is left as it was, so on a first run it stays null,
     * parsing fails, and the fixed failure message is shown.
     */
    private String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifypassword);
        // Must run after setContentView and before init and setLister, because both use the bound
        // view fields; before binding those fields are null.
        ButterKnife.bind(this);
        init();
        setLister();
        // Labels use size 9.0f and the three edit fields use 10.0f, both set through
        // AppTools.setTextSize.
        AppTools.setTextSize(text_old_psd, 9.0f);
        AppTools.setTextSize(text_new_psd, 9.0f);
        AppTools.setTextSize(text_query_psd, 9.0f);

        AppTools.setTextSize(edt_old_psd, 10.0f);
        AppTools.setTextSize(edt_new_psd, 10.0f);
        AppTools.setTextSize(edt_query_psd, 10.0f);
    }
    private void init() {
        // The tip panel starts hidden and appears only when one of the three fields gains focus,
        // or while the new password is shorter than six characters.
        layout_tip.setVisibility(View.GONE);
        //沉浸式
        StatusBarUtil.setTransparentBlack(this);
    }

    /**
     * Each focus listener colours its own label text_bule and its underline password_bg, and
     * resets the other two to text_color and line, so only one field is highlighted at a time.
     * Losing focus hides the tip panel.
     */
    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edt_old_psd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    layout_tip.setVisibility(View.VISIBLE);
                    text_old_psd.setTextColor(getResources().getColor(R.color.text_bule));
                    text_new_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_query_psd.setTextColor(getResources().getColor(R.color.text_color));
                    layout_line_old.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    layout_line_new.setBackgroundColor(getResources().getColor(R.color.line));
                    layout_line_query.setBackgroundColor(getResources().getColor(R.color.line));
                } else {
                    layout_tip.setVisibility(View.GONE);
                }
            }
        });
        // Only afterTextChanged does anything. It calls setBtn so the button's look follows the
        // current contents of all three fields after every edit.
        edt_old_psd.addTextChangedListener(new TextWatcher() {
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
        edt_new_psd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    layout_tip.setVisibility(View.VISIBLE);
                    text_old_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_new_psd.setTextColor(getResources().getColor(R.color.text_bule));
                    text_query_psd.setTextColor(getResources().getColor(R.color.text_color));
                    layout_line_old.setBackgroundColor(getResources().getColor(R.color.line));
                    layout_line_new.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    layout_line_query.setBackgroundColor(getResources().getColor(R.color.line));
                } else {
                    layout_tip.setVisibility(View.GONE);
                }
            }
        });
        edt_new_psd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // More than 5 characters, meaning 6 or more, matches the minimum of 6 used in
                // setBtn and in the click checks. For example "abcde" keeps the tip visible and
                // "abcdef" hides it.
                if (edt_new_psd.getText().toString().length() > 5) {
                    layout_tip.setVisibility(View.GONE);
                } else {
                    layout_tip.setVisibility(View.VISIBLE);
                }
                setBtn();
            }
        });
        edt_query_psd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    layout_tip.setVisibility(View.VISIBLE);
                    text_old_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_new_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_query_psd.setTextColor(getResources().getColor(R.color.text_bule));
                    layout_line_old.setBackgroundColor(getResources().getColor(R.color.line));
                    layout_line_new.setBackgroundColor(getResources().getColor(R.color.line));
                    layout_line_query.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    Log.e("存在焦点", "存在焦点");
                } else {
                    layout_tip.setVisibility(View.GONE);
                    Log.e("失去焦点", "失去焦点");
                }
            }
        });
        edt_query_psd.addTextChangedListener(new TextWatcher() {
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
        // The checks run in a fixed order, and the first one that fails shows its own tip and
        // returns, so at most one message appears per tap. Every comparison uses trimmed text, so
        // "abc123 " passes as "abc123".
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Tools.isEmpty(edt_old_psd.getText().toString().trim())) {
                    AppTools.setTipDialog(ModifyPassWordActivivty.this, getResources().getString(R.string.text_qsrjmm));
                    return;
                }
                if (edt_old_psd.getText().toString().trim().length() < 6) {
                    AppTools.setTipDialog(ModifyPassWordActivivty.this, getResources().getString(R.string.text_jmmgsbzq));
                    return;
                }
                if (Tools.isEmpty(edt_new_psd.getText().toString().trim()) || edt_new_psd.getText().toString().trim().length() < 6) {
                    AppTools.setTipDialog(ModifyPassWordActivivty.this, getResources().getString(R.string.text_xmmgsbzq));
                    return;
                }
                // Uses a plain equals on the trimmed strings, so the match is case-sensitive.
                // "Abc123" and "abc123" fail here.
                if (!edt_new_psd.getText().toString().trim().equals(edt_query_psd.getText().toString().trim())) {
                    AppTools.setTipDialog(ModifyPassWordActivivty.this, getResources().getString(R.string.text_lcmmsubyz));
                    return;
                }
                forgetPassword();
            }
        });
    }

    /**
     * Builds the body with the keys oldPassword, password, confirmPassword and basicInfo. If
     * anything in the block throws, including sha or getbasicInfo, the stack trace is printed and
     * no task starts, with nothing shown to the user.
     */
    private void forgetPassword() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("oldPassword", Md5OrSha1.sha(edt_old_psd.getText().toString().trim()));
            obj.put("password", Md5OrSha1.sha(edt_new_psd.getText().toString().trim()));
            obj.put("confirmPassword", Md5OrSha1.sha(edt_query_psd.getText().toString().trim()));
            obj.put("basicInfo", AppTools.getbasicInfo(this));
            ForgetPasswordTask forgetPasswordTask = new ForgetPasswordTask("/Api/ChangePassword",
                    obj.toString());
            forgetPasswordTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * A raw AsyncTask. Its result is carried through the value field instead of the return value,
     * because doInBackground returns null every time.
     */
    private class ForgetPasswordTask extends AsyncTask {
        private String opts, infos;
        private ForgetPasswordTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled or dismissed by touching outside it. This keeps the
            // screen blocked until onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(ModifyPassWordActivivty.this)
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
                // Runs on the worker thread using the stored path and JSON body. Exceptions are
                // caught and printed here, so onPostExecute still runs afterwards.
                value = postUtils.gettask(ModifyPassWordActivivty.this, opts, infos);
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
                // A code of 0 shows the server's "msg" in a success dialog; any other code shows
                // it in a tip dialog. The response string is parsed again for each field it reads.
                if (new JSONObject(value).getInt("code") == 0) {
                    AppTools.setSucDialog(ModifyPassWordActivivty.this, new JSONObject(value).getString("msg"));
                } else {
                    AppTools.setTipDialog(ModifyPassWordActivivty.this, new JSONObject(value).getString("msg"));
                }

            } catch (Exception e) {
                // Reached when value is unparseable or lacks "code" or "msg". The second dismiss
                // has its own try so that any failure it raises cannot stop the fixed failure
                // message below.
                e.printStackTrace();
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
                AppTools.setTipDialog(ModifyPassWordActivivty.this, "修改失败，请稍后重试");
            }

        }
    }
    /**
     * First resets the button to the inactive drawable and text_sure colour, then returns at the
     * first failed check. For example, old "123456", new "abcdef" and confirm "abcdeg" stop at the
     * last check. Only when all checks pass does it switch to background_login_btn with white
     * text. The click listener stays attached either way, so the look does not stop taps; the
     * click handler repeats the validation.
     */
    private void setBtn() {
        layout_sure.setBackground(getResources().getDrawable(R.drawable.background_password_btn));
        text_sure.setTextColor(getResources().getColor(R.color.text_sure));
        if (Tools.isEmpty(edt_old_psd.getText().toString().trim())) {
            return;
        }
        if (edt_old_psd.getText().toString().trim().length() < 6) {
            return;
        }
        if (Tools.isEmpty(edt_new_psd.getText().toString().trim()) || edt_new_psd.getText().toString().trim().length() < 6) {
            return;
        }
        if (!edt_new_psd.getText().toString().trim().equals(edt_query_psd.getText().toString().trim())) {
            return;
        }
        layout_sure.setBackground(getResources().getDrawable(R.drawable.background_login_btn));
        text_sure.setTextColor(getResources().getColor(R.color.white));
    }
}
