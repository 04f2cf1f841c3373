/*
 * Collects a bank card's details (holder name, card number, chosen bank and ID number) and sends
 * them to the server. onCreate binds the views, puts a Chinese-only input filter on the name field
 * and adds a formatter that groups the card number in fours, then wires the focus, text and click
 * listeners. Text changes and bank choices call setBtn to recolour the confirm button, while the
 * confirm click runs its own checks before addBank builds a JSON body. AddCardTask posts that body
 * off the main thread and stores the reply in the shared value field; its onPostExecute closes the
 * loading dialog and either finishes the activity or shows a tip.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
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
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.config.Tools;
import com.elvador.qldj.newbet.interfaces.BankOnClick;
import com.elvador.qldj.newbet.net.PostUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class BindUserInfoActivity extends Activity {

    /**
     * Filled in by ButterKnife during onCreate. These fields stay package-private so the binding
     * class can assign them directly.
     */
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.edit_real_name)
    EditText edit_real_name;
    @BindView(R.id.text_kh)
    TextView text_kh;
    @BindView(R.id.edit_card_num)
    EditText edit_card_num;
    /**
     * Underline of the card number field; it takes the password_bg colour while that field has
     * focus.
     */
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.layout_select_bank)
    LinearLayout layout_select_bank;
    @BindView(R.id.layout_sure)
    LinearLayout layout_sure;
    @BindView(R.id.layout_tip)
    LinearLayout layout_tip;
    /**
     * Shows the bank picked in the dialog. Until a bank is picked it holds the text_xztkyh
     * placeholder, which both setBtn and the confirm check compare against.
     */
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
    /**
     * Tip shown only while the real-name field has focus; the line4 and line5 underlines are
     * recoloured at the same moments.
     */
    @BindView(R.id.layout_tip2)
    LinearLayout layout_tip2;
    @BindView(R.id.line5)
    LinearLayout line5;
    @BindView(R.id.line4)
    LinearLayout line4;

    /**
     * Replaced on every initDialog call; the bank callback and the close button dismiss whichever
     * dialog was built last.
     */
    private Dialog selectBankDialog;
    /**
     * Created once in onCreate and reused by every bank dialog, so the callback set in setLister
     * applies to all of them.
     */
    private BankAdapter bankAdapter;
    /**
     * Loading dialog created in AddCardTask.onPreExecute and closed in onPostExecute.
     */
    LoadingDailog dialog;
    /**
     * Raw server reply, written on the background thread in doInBackground and parsed in
     * onPostExecute.
     */
    private String value;
    /**
     * While empty, the ID number is required by the confirm click and counted by setBtn.
     */
    private String news = "";

    /**
     * Pattern allowing 2 to 20 characters drawn from the listed Unicode ranges plus the two
     * literal characters in the class.
     */
    public static final String REGEX_USERNAME = "^[\\u4E00-\\u9FA5\\uf900-\\ufa2d·s]{2,20}$";

    /**
     * Characters refused in the name field. getInputFilter tests this with String.contains, so an
     * inserted text is dropped only when the whole text occurs inside this string, such as a
     * single listed character.
     */
    public static final String CHINESE_RADICAL_DIGISTS = "[\u72ad\u51f5\u5ddb\u5196\u6c35\u5ef4\u7e9f\u8ba0\u793b\u4ebb\u9485\u5b80\u4ea0\u5fc4\u8fb6\u5f0b\u9963\u5202\u961d\u51ab\u5369\u7592\u8279\u758b\u8c78\u5182\u5338\u624c\u4e2c\u5c6e\u8864\u52f9\u5f73\u5f61]";
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_user_info);
        // Binding must come before init and setLister, which both read the bound views.
        ButterKnife.bind(this);
        // The adapter must exist before setLister registers its bank callback on it.
        bankAdapter=new BankAdapter(this);
        init();
        setLister();
    }

    private void init(){
        StatusBarUtil.setTransparentBlack(this);
        // Replaces any filters the layout set on the name field with this one filter.
        edit_real_name.setFilters(new InputFilter[]{getInputFilter()});
        // Also caps the card field at 24 characters and adds the grouping watcher described at
        // bankCardInput.
        bankCardInput(edit_card_num);
    }
    /**
     * 控制只能输入汉字
     */
    public InputFilter getInputFilter(){
        // Returning "" drops the whole inserted text; returning null keeps it unchanged. An empty
        // source, as in a deletion, gives "", which leaves the deletion intact since nothing was
        // being inserted.
        InputFilter emoji = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (TextUtils.isEmpty(source)) {
                    return "";
                }
                // Both tests inside the loop look at the whole inserted text rather than at the
                // character at i.
                for (int i = start; i < end; i++) {
                    if (stringFilterChinese(source) && !source.toString().contains("。") && !source.toString().contains("，")) {
                            return "";
                        }
                    if (CHINESE_RADICAL_DIGISTS.contains(source)){
                        return "";
                    }
                }
                return null;
            }
        };
        return emoji;
    }
    /**
     * 过滤汉字以外字符
     * @param str
     * @return true表示为非汉字字符，否则为汉字字符
     */
    public boolean stringFilterChinese(CharSequence str){
        // The negated class matches any one character outside 4E00-9FA5, so find() is true as soon
        // as one such character exists: "张a" gives true, "张三" gives false, and an empty string
        // gives false.
        String regEx ="[^\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if(m.find()){
            return true;
        }
        return false;
    }

    /**
     * Registers every listener on the screen. It needs bankAdapter already created, because it
     * sets the adapter's bank callback.
     */
    private void setLister(){
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Gaining focus shows the name tip and highlights its two underlines; losing focus hides
        // the tip and restores the normal line colour.
        edit_real_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    Log.e("获取焦点","获取焦点");
                    layout_tip2.setVisibility(View.VISIBLE);
                    line5.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    line4.setBackgroundColor(getResources().getColor(R.color.password_bg));
                }else {
                    Log.e("失去焦点","失去焦点");
                    layout_tip2.setVisibility(View.GONE);
                    line5.setBackgroundColor(getResources().getColor(R.color.line));
                    line4.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });
        // Name edits trigger setBtn, although setBtn's checks read only the bank, card and ID
        // fields.
        edit_real_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                setBtn();
            }
        });
        edit_id_card_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b){
                    Log.e("获取焦点","获取焦点");
                    line3.setBackgroundColor(getResources().getColor(R.color.password_bg));
                }else {
                    Log.e("失去焦点","失去焦点");
                    line3.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });
        // ID edits change the button's look only while news is empty, since only that branch of
        // setBtn reads this field.
        edit_id_card_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                setBtn();
            }
        });
        // Card field focus recolours both its label and its underline.
        edit_card_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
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
        // Clearing the card field's focus first resets its label and line colours. initDialog then
        // builds a fresh dialog on each tap.
        layout_select_bank_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit_card_num.clearFocus();
                initDialog();
            }
        });
        // Runs when a bank row is chosen. It dismisses selectBankDialog, so it depends on
        // initDialog having built the dialog that listed the bank.
        bankAdapter.setBankLister(new BankOnClick() {
            @Override
            public void selectBank(String name) {
                text_bankName.setText(name);
                text_bankName.setTextColor(getResources().getColor(R.color.white));
                selectBankDialog.dismiss();
                setBtn();
            }
        });
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure, each showing its own tip:
                // card empty, bank still the placeholder, card too short, then ID missing.
                if (Tools.isEmpty(edit_card_num.getText().toString().trim())){
                    AppTools.setTipDialog(BindUserInfoActivity.this,getResources().getString(R.string.text_qsryhkh));
                    return;
                }
                if (text_bankName.getText().toString().equals(getResources().getString(R.string.text_xztkyh))){
                    AppTools.setTipDialog(BindUserInfoActivity.this,getResources().getString(R.string.text_qxztkyh));
                    return;
                }
                // The trimmed length still includes the grouping spaces. Twelve digits shown as
                // "1234 5678 9012" count as 14 and are refused, while thirteen digits ("1234 5678
                // 9012 3") count as 16 and pass.
                if (edit_card_num.getText().toString().trim().length()<15){
                    AppTools.setTipDialog(BindUserInfoActivity.this,"银行卡格式不正确");
                    return;
                }

                // The ID number is required only while news is empty; otherwise the field is sent
                // as it stands.
                if (Tools.isEmpty(news)){

                    if (Tools.isEmpty(edit_id_card_num.getText().toString().trim())){
                        AppTools.setTipDialog(BindUserInfoActivity.this,getResources().getString(R.string.text_qsrsfzh));
                        return;
                    }
                }

                addBank();
            }
        });
    }
    /*
    *    自动输入银行卡空格  一个空格隔4个数字
    * */
    public static void bankCardInput(final EditText cardEt) {
        // A limit of 24 characters fits 20 digits plus the four spaces inserted at indices 4, 9,
        // 14 and 19.
        cardEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
        // The watcher's state lives in this anonymous class, so each EditText passed in gets its
        // own buffer and flags.
        cardEt.addTextChangedListener(new TextWatcher() {
            char kongge = ' ';
            int beforeTextLength = 0;
            int onTextLength = 0;
            // Marks a reformat pending for afterTextChanged. It also makes the watcher skip the
            // nested callbacks that its own setText causes.
            boolean isChanged = false;
            int location = 0;
            private StringBuffer buffer = new StringBuffer();
            int konggeNumberB = 0;
            private CharSequence c;
            private char[] tempChar;

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Records the length and the space count before the edit, and empties the buffer
                // for onTextChanged to refill.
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

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                // No reformat happens when the length is unchanged, when the text is 3 characters
                // or fewer, or when this call comes from the watcher's own setText (isChanged
                // already true). The flag is reset in all three cases.
                if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }

            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    location = cardEt.getSelectionEnd();
                    int index = 0;
                    // Strips every space; for example, "1234 56785" becomes "123456785".
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == kongge) {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }
                    index = 0;
                    int konggeNumberC = 0;
                    // Inserts at fixed indices of the growing buffer, so each inserted space
                    // shifts the rest and the groups come out as four: "123456785" becomes "1234
                    // 5678 5".
                    while (index < buffer.length()) {
                        if (index == 4 || index == 9 || index == 14 || index == 19) {
                            buffer.insert(index, kongge);
                            konggeNumberC++;
                        }
                        index++;
                    }
                    // Moves the cursor past the spaces this pass added. Typing a fifth digit after
                    // "1234" gives selection 5 and one new space, so the cursor lands at 6, after
                    // "1234 5".
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // Keeps the cursor inside the new text so setSelection gets a valid index.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    // setText re-enters this watcher. The before callback refills the buffer, and
                    // onTextChanged sees isChanged true, clears it and returns, so the nested
                    // afterTextChanged does nothing and no loop arises.
                    cardEt.setText(str);
                    Editable etable = cardEt.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                }
            }
        });
    }

    /**
     * Gives the card field focus and queues message 1 so the handler forces the soft keyboard
     * visible on a later pass of the main loop.
     */
    private void initBankEditText(){
        edit_card_num.setFocusable(true);
        edit_card_num.setFocusableInTouchMode(true);
        edit_card_num.requestFocus();
        handler.sendEmptyMessage(1);
    }

    /**
     * Handles only message 1, which sets the window's soft input mode to always visible.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }
    };
    /**
     * Only recolours the confirm button; the click handler still runs its own checks. While news
     * is empty, the button lights up when a bank is chosen, the trimmed card text exceeds 13
     * characters (spaces included) and the ID text exceeds 14 characters. Otherwise a chosen bank
     * and any card text are enough.
     */
    private void setBtn(){
        if (Tools.isEmpty(news)){
            if(Tools.notEmpty(text_bankName.getText().toString().trim())
                    &&!text_bankName.getText().toString().trim().equals(getResources().getString(R.string.text_xztkyh))
                    &&Tools.notEmpty(edit_card_num.getText().toString().trim())
                    &&(edit_card_num.getText().toString().trim()).length()>13
                    &&edit_id_card_num.getText().toString().length()>14){
                text_sure.setTextColor(getResources().getColor(R.color.white));
                layout_sure.setBackground(getResources().getDrawable(R.drawable.background_login_btn));
            }else {
                text_sure.setTextColor(getResources().getColor(R.color.text_color));
                layout_sure.setBackground(getResources().getDrawable(R.drawable.background_registe_btn_bg));
            }
        }else {
            if(Tools.notEmpty(text_bankName.getText().toString().trim())
                    &&!text_bankName.getText().toString().trim().equals(getResources().getString(R.string.text_xztkyh))
                    &&Tools.notEmpty(edit_card_num.getText().toString().trim())){
                text_sure.setTextColor(getResources().getColor(R.color.white));
                layout_sure.setBackground(getResources().getDrawable(R.drawable.background_login_btn));
            }else {
                text_sure.setTextColor(getResources().getColor(R.color.text_color));
                layout_sure.setBackground(getResources().getDrawable(R.drawable.background_registe_btn_bg));
            }
        }

    }
    //初始化bank Dialog
    private void initDialog() {
        // Builds a new dialog on each call and overwrites the previous reference.
        selectBankDialog = new Dialog(this, R.style.myDialog);
        selectBankDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(BindUserInfoActivity.this);
        View dialogView = inflater.inflate(R.layout.dialog_bank_name, null);
        selectBankDialog.setContentView(dialogView);
        RelativeLayout layout_close =dialogView.findViewById(R.id.layout_close);
        LRecyclerView lr1=dialogView.findViewById(R.id.lr1);
        // Wires the shared bankAdapter into this dialog's list before it is shown.
        initBankAdapter(lr1);

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        Window window = selectBankDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width and 60% of the height, anchored at the bottom. For example, a 1920 px
        // tall screen gives 1152 px, with the cast dropping any fraction.
        lp.width = (int)(dm.widthPixels*1);
        lp.height = (int)(dm.heightPixels*0.6);
        window.setAttributes(lp);

        selectBankDialog.show();
        // The close button dismisses without choosing, so text_bankName keeps its current text.
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectBankDialog.dismiss();
            }
        });


    }

    /**
     * Wraps bankAdapter in the library adapter and turns off pull-to-refresh and load-more, so the
     * list shows only the adapter's rows.
     */
    private void initBankAdapter(LRecyclerView lr1){
        lr1.setLayoutManager(new LinearLayoutManager(this));
        lr1.setAdapter(new LRecyclerViewAdapter(bankAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(true);
    }


    private void addBank() {
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("bankName", text_bankName.getText().toString().trim());
            // Drops the grouping spaces so the server gets digits only: "6222 0212 3456" becomes
            // "622202123456".
            jsonObject.put("bankNum",edit_card_num.getText().toString().trim().replace(" ",""));
            jsonObject.put("idCardNumber",edit_id_card_num.getText().toString().trim());
            jsonObject.put("realityName", edit_real_name.getText().toString().trim());
            jsonObject.put("basicInfo",AppTools.getbasicInfo(this));
            AddCardTask addCardTask = new AddCardTask("/Api/AddUserBankInfo",jsonObject.toString());
            addCardTask.execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The result travels through the activity field value rather than through doInBackground's
     * return, which is always null.
     */
    private class AddCardTask extends AsyncTask {
        private String opts;
        private String infos;

        private AddCardTask(String opt, String info) {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A non-cancellable loading dialog, kept in the activity field dialog so onPostExecute
            // can close it.
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(BindUserInfoActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog=loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils=new PostUtils();
                // If this call throws, value is left as it was and onPostExecute parses that.
                value = postUtils.gettask(BindUserInfoActivity.this,opts,infos);
                Log.e("获取手机验证码","获取手机验证码"+value);
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try{
               dialog.dismiss();
                // Code 0 means success. Any other code shows the server's "msg" text. Unparsable
                // or null responses fall to the catch, which closes the dialog and shows an error tip.
                if(new JSONObject(value).getInt("code")==0){
                    Toast.makeText(BindUserInfoActivity.this,getResources().getString(R.string.text_add_suc),Toast.LENGTH_LONG).show();
                    Gson gson=new Gson();
                    // Closes the screen after a successful add.
                    finish();

                }else {
                    // Shows the server's msg text; a missing msg key throws and lands in the catch
                    // below.
                    AppTools.setTipDialog(BindUserInfoActivity.this,new JSONObject(value).getString("msg"));
                }
            }catch (Exception e){
                e.printStackTrace();
                // The dialog may already be closed, or the first dismiss may be what failed, so
                // this dismiss is guarded to keep the error tip from being skipped.
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
                AppTools.setTipDialog(BindUserInfoActivity.this,"网络异常，请稍后重试");
            }

        }
    }

}
