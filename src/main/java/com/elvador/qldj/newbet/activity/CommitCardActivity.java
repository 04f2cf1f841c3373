/*
 * Lets a user enter a bank card number and pick a bank from a bottom dialog, plus an ID card
 * number when the "news" extra is empty, then posts them to the server and, on success, opens the
 * withdrawal screen. onCreate binds the views and builds the shared BankAdapter. It then calls
 * init, which sets up the form and the card formatting, before setLister wires the text watchers,
 * the bank picker and the submit button. setBtn recolours the submit button after each edit or
 * bank choice, while the click handler runs its own checks before addBank launches AddCardTask.
 * The task shares the loading dialog and the response string with the activity through fields.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.adapter.BankAdapter;
import com.elvador.qldj.newbet.bean.BankInfoBean;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.config.Tools;
import com.elvador.qldj.newbet.interfaces.BankOnClick;
import com.elvador.qldj.newbet.net.PostUtils;

import org.json.JSONObject;

public class CommitCardActivity extends Activity {

    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_kh)
    TextView text_kh;
    @BindView(R.id.edit_card_num)
    EditText edit_card_num;
    @BindView(R.id.layout_select_bank)
    LinearLayout layout_select_bank;
    @BindView(R.id.layout_sure)
    LinearLayout layout_sure;
    @BindView(R.id.layout_tip)
    LinearLayout layout_tip;
    @BindView(R.id.text_bankName)
    TextView text_bankName;
    @BindView(R.id.layout_select_bank_name)
    RelativeLayout layout_select_bank_name;
    @BindView(R.id.text_sure)
    TextView text_sure;
    @BindView(R.id.edit_id_card_num)
    EditText edit_id_card_num;
    @BindView(R.id.line3)
    LinearLayout line3;
    @BindView(R.id.layout_id_card_num)
    RelativeLayout layout_id_card_num;
    @BindView(R.id.line)
    LinearLayout line;
    /**
     * name is only displayed in text_name. news decides whether the ID card row is shown and
     * required, and init, setBtn and the submit handler all test it the same way.
     */
    private String name,news="";
    LoadingDailog dialog;
    /**
     * Written by AddCardTask on its background thread and read in onPostExecute after the task
     * finishes.
     */
    private String value;
    /**
     * Replaced each time the bank picker opens; the adapter callback dismisses whichever dialog is
     * current.
     */
    private Dialog selectBankDialog;
    private BankAdapter bankAdapter;
    /**
     * Created while the activity is constructed, so it is tied to the main thread. Message 1 asks
     * for the soft keyboard once the card field holds focus.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_money);
        ButterKnife.bind(this);
        // Created before init and setLister because setLister registers the bank-selection
        // callback on it, and every picker dialog reuses it.
        bankAdapter = new BankAdapter(this);
        init();
        setLister();
    }

    private void init() {
        StatusBarUtil.setTransparentBlack(this);
        name = getIntent().getStringExtra("name");
        news = getIntent().getStringExtra("news");
        text_name.setText(name);

        // When Tools.isEmpty(news) holds, the ID card number must be collected, so its row and
        // underline are shown; otherwise both are hidden and the ID check is skipped.
        if (Tools.isEmpty(news)){
            layout_id_card_num.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
        }else {
            layout_id_card_num.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        }

        // Focus changes only recolour the card label and its underline; no validation happens
        // here.
        edit_card_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.e("获取焦点","获取焦点");
                    text_kh.setTextColor(getResources().getColor(R.color.text_bule));
                    line.setBackgroundColor(getResources().getColor(R.color.password_bg));
                }else {
                    Log.e("失去焦点","失去焦点");
                    text_kh.setTextColor(getResources().getColor(R.color.text_color));
                    line.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });

        edit_id_card_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.e("获取焦点","获取焦点");
                    line3.setBackgroundColor(getResources().getColor(R.color.password_bg));
                }else {
                    Log.e("失去焦点","失去焦点");
                    line3.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });

        // This is registered before setLister adds its own watcher, so the spacing formatter runs
        // first on each edit of the card field.
        bankCardInput(edit_card_num);

        initBankEditText();

    }

    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edit_card_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length counts the spaces inserted by bankCardInput, so the tip hides from 13
                // digits on: "1234 5678 9012 3" is 16 characters. This watcher also fires inside
                // the formatter's setText and sees the spaced text there.
                if (Tools.notEmpty(edit_card_num.getText().toString().trim())){
                    if (edit_card_num.getText().toString().trim().length()>15){
                        layout_tip.setVisibility(View.GONE);
                    }else {
                        layout_tip.setVisibility(View.VISIBLE);
                    }
                }else {
                    layout_tip.setVisibility(View.GONE);
                }
                setBtn();
            }
        });

        edit_id_card_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The ID number has no formatter; any edit only re-evaluates the submit button's
                // look.
                setBtn();
            }
        });

        layout_select_bank_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus first returns the card label and underline to their unfocused
                // colours before the dialog covers the form.
                edit_card_num.clearFocus();
                initDialog();
            }
        });

        bankAdapter.setBankLister(new BankOnClick() {
            @Override
            public void selectBank(String bank) {
                // The chosen name replaces the text. setBtn and the submit handler treat text
                // equal to the string text_xztkyh as "no bank chosen", so only a different name
                // unlocks them.
                text_bankName.setText(bank);
                text_bankName.setTextColor(getResources().getColor(R.color.white));
                selectBankDialog.dismiss();
                setBtn();
            }
        });

        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order and stop at the first failure with a tip: card empty,
                // card under 15 characters (spaces counted), bank still text_xztkyh, and then,
                // only when news is empty, an empty ID number. The button is never disabled, so
                // these checks work apart from setBtn's colouring.
                if (Tools.isEmpty(edit_card_num.getText().toString().trim())){
                    AppTools.setTipDialog(CommitCardActivity.this,getResources().getString(R.string.text_qsryhkh));
                    return;
                }

                if (edit_card_num.getText().toString().trim().length()<15){
                    AppTools.setTipDialog(CommitCardActivity.this,"银行卡格式不正确");
                    return;
                }

                if (text_bankName.getText().toString().equals(getResources().getString(R.string.text_xztkyh))){
                    AppTools.setTipDialog(CommitCardActivity.this,getResources().getString(R.string.text_qxztkyh));
                    return;
                }

                if (Tools.isEmpty(news)){
                    if (Tools.isEmpty(edit_id_card_num.getText().toString().trim())){
                        AppTools.setTipDialog(CommitCardActivity.this,getResources().getString(R.string.text_qsrsfzh));
                        return;
                    }
                }

                addBank();
            }
        });

    }


    /**
     * Reformats the card number into groups of four separated by spaces while keeping the cursor
     * in place; the 24-character filter allows 20 digits plus four separators. beforeTextChanged
     * counts the spaces in the old text. onTextChanged copies the new text and decides whether to
     * reformat. afterTextChanged rebuilds the string and writes it back.
     */
    public static void bankCardInput(final EditText cardEt) {
        cardEt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(24) });
        //　添加监听
        cardEt.addTextChangedListener(new TextWatcher() {
            char kongge = ' ';
            private char[] tempChar;
            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;
            int location = 0;
            private StringBuffer buffer = new StringBuffer();
            int konggeNumberB = 0;
            private CharSequence beforeChar;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        konggeNumberB++;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                // Reformatting is skipped when the length is unchanged, when the text has at most
                // three characters, or when a reformat is already running. In that last case the
                // flag is reset, so the nested pass caused by setText below does nothing in
                // afterTextChanged.
                if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    location = cardEt.getSelectionEnd();
                    int index = 0;
                    // Removes every existing space so the groups are rebuilt from bare digits,
                    // whatever the edit did to the old separators.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == kongge) {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }
                    index = 0;
                    int konggeNumberC = 0;
                    // Inserting at 4, 9, 14 and 19 of the growing buffer puts a space after every
                    // four digits: "123456789" becomes "1234 5678 9" with konggeNumberC at 2.
                    while (index < buffer.length()) {
                        if ((index == 4 || index == 9 || index == 14 || index == 19)) {
                            buffer.insert(index, kongge);
                            konggeNumberC++;
                        }
                        index++;
                    }
                    // Only added spaces move the cursor. Typing a fifth digit after "1234" gives 1
                    // new space, so the cursor goes from 5 to 6, just after "1234 5". When the
                    // count drops, the old selection end is kept and then clamped below.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // Clamping keeps setSelection inside the new text, which can be shorter than
                    // the old cursor position once spaces disappear.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    // setText re-enters this watcher; the isChanged check in onTextChanged absorbs
                    // that nested pass before the cursor is restored here.
                    cardEt.setText(str);
                    Editable etable = cardEt.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                }
            }
        });

    }

    private void initBankEditText() {
        edit_card_num.setFocusable(true);
        edit_card_num.setFocusableInTouchMode(true);
        edit_card_num.requestFocus();
        // Sending the message defers the keyboard request to a later pass of the main loop, after
        // onCreate has returned and the focus request is in place.
        handler.sendEmptyMessage(1);
    }


    /**
     * Only sets the submit button's colours to show readiness; it does not block clicks. When news
     * is empty it also needs the card text over 15 characters (spaces counted) and the ID text
     * over 14, that is 15 or more. Otherwise a chosen bank and a non-empty card are enough.
     */
    private void setBtn() {
        if (Tools.isEmpty(news)){
            if (Tools.notEmpty(text_bankName.getText().toString().trim()) && !text_bankName.getText().toString().trim().equals(getResources().getString(R.string.text_xztkyh))
                    && Tools.notEmpty(edit_card_num.getText().toString().trim())
                    && edit_card_num.getText().toString().trim().length()>15 && edit_id_card_num.getText().toString().length()>14){
                text_sure.setTextColor(getResources().getColor(R.color.white));
                layout_sure.setBackground(getResources().getDrawable(R.drawable.background_login_btn));
            }else {
                text_sure.setTextColor(getResources().getColor(R.color.text_color));
                layout_sure.setBackground(getResources().getDrawable(R.drawable.background_registe_btn_bg));
            }
        }else {
            if (Tools.notEmpty(text_bankName.getText().toString().trim()) && !text_bankName.getText().toString().trim().equals(getResources().getString(R.string.text_xztkyh))
                    && Tools.notEmpty(edit_card_num.getText().toString().trim())){
                text_sure.setTextColor(getResources().getColor(R.color.white));
                layout_sure.setBackground(getResources().getDrawable(R.drawable.background_login_btn));
            }else {
                text_sure.setTextColor(getResources().getColor(R.color.text_color));
                layout_sure.setBackground(getResources().getDrawable(R.drawable.background_registe_btn_bg));
            }
        }
    }

    /**
     * Builds a new dialog on each call, at the bottom of the screen, full width and 60% of the
     * screen height. On a 1080×1920 display that is 1080×1152 pixels.
     */
    private void initDialog() {
        selectBankDialog = new Dialog(this, R.style.myDialog);
        selectBankDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bank_name, null);
        selectBankDialog.setContentView(view);
        RelativeLayout layout_close = (RelativeLayout) view.findViewById(R.id.layout_close);
        LRecyclerView lr1 = (LRecyclerView) view.findViewById(R.id.lr1);
        initBankAdapter(lr1);
        WindowManager m = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm);  // 获取屏幕宽、高用
        Window w = selectBankDialog.getWindow();
        w.setGravity(Gravity.BOTTOM); // 设置dialog在屏幕底部
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = dm.widthPixels * 1;
        lp.height = (int) (dm.heightPixels * 0.6);
        w.setAttributes(lp);
        selectBankDialog.show();
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBankDialog.dismiss();
            }
        });
    }

    /**
     * Wraps the shared bankAdapter in a new LRecyclerViewAdapter for this dialog's list, with
     * pull-to-refresh and load-more turned off so the list only scrolls.
     */
    private void initBankAdapter(LRecyclerView lr1) {
        lr1.setLayoutManager(new LinearLayoutManager(CommitCardActivity.this));
        lr1.setAdapter(new LRecyclerViewAdapter(bankAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(true);
    }

    /**
     * Builds the request body from the displayed bank name, the card number with formatting spaces
     * stripped, the ID text (sent even when its row is hidden) and AppTools.getbasicInfo. It then
     * starts the task against /Api/AddUserBankInfo; the catch covers only building the JSON and
     * starting the task.
     */
    private void addBank(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bankName",text_bankName.getText().toString().trim());
            jsonObject.put("bankNum",edit_card_num.getText().toString().trim().replace(" ",""));
            jsonObject.put("idCardNumber",edit_id_card_num.getText().toString().trim());
            jsonObject.put("basicInfo",AppTools.getbasicInfo(this));
            AddCardTask addCardTask = new AddCardTask("/Api/AddUserBankInfo",jsonObject.toString());
            addCardTask.execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs the add-card request off the main thread. onPreExecute shows a blocking loading dialog,
     * doInBackground stores the raw response in value, and onPostExecute dismisses the dialog and
     * acts on the response code.
     */
    private class AddCardTask extends AsyncTask {

        private String opts,infos;
        private AddCardTask(String opt,String info){
            opts=opt;
            infos=info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Neither back nor an outside touch can cancel it, so the form stays blocked until
            // onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(CommitCardActivity.this)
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
                // If the request throws, value keeps its earlier content (null on the first
                // attempt). Parsing it in onPostExecute then throws, and the catch closes the
                // loading dialog and shows an error tip.
                value = postUtils.gettask(CommitCardActivity.this,opts,infos);
                Log.e("获取手机验证码","获取手机验证码"+value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The response travels through the value field rather than this return value, so
            // onPostExecute ignores its argument.
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                // A code of 0 counts as success. Any other code shows the server's msg field as a
                // tip and leaves the form open.
                if (new JSONObject(value).getInt("code")==0){
                    Toast.makeText(CommitCardActivity.this,getResources().getString(R.string.text_add_suc),Toast.LENGTH_LONG).show();
                    Gson gson=new Gson();
                    BankInfoBean bean = gson.fromJson(value, BankInfoBean.class);
                    Intent intent = new Intent();
                    intent.setClass(CommitCardActivity.this,WithDrawMoneyActivity.class);
                    // The withdrawal screen receives type "1", and finish takes this form off the
                    // back stack.
                    intent.putExtra("type","1");
                    startActivity(intent);
                    finish();
                }else {
                    AppTools.setTipDialog(CommitCardActivity.this,new JSONObject(value).getString("msg"));
                }
            }catch (Exception e){
                e.printStackTrace();
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
                AppTools.setTipDialog(CommitCardActivity.this,"网络异常，请稍后重试");
            }
        }
    }


}
