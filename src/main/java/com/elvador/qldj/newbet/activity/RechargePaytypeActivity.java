/*
 * Takes a deposit amount for one pay channel and runs a two-step recharge flow. The confirm button
 * posts the amount and channel to /Api/UserDeposit through RechargeTask. On code 0 it keeps the
 * returned orderId and opens WebViewActivity at the returned URL, waiting for a result. When that
 * screen returns Config.receiveResult, setRechargeDialog asks the user how the payment went, and
 * selectResult posts that answer with the orderId to /Api/UserRechargeQuery; the verdict shows a
 * toast and may close the screen. Both tasks share the value, dialog and orderId fields, so the
 * query only makes sense after a deposit has succeeded.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.bean.PayBean;
import com.elvador.qldj.newbet.bean.RechargeResultBean;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.config.Tools;
import com.elvador.qldj.newbet.net.PostUtils;

import org.json.JSONObject;

public class RechargePaytypeActivity extends Activity {
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.text_title)
    TextView text_title;
    /**
     * Raw response text written by whichever task ran doInBackground last, then parsed in that
     * task's onPostExecute.
     */
    private String value;
    /**
     * Loading dialog shared by both tasks; each onPreExecute replaces it and the matching
     * onPostExecute dismisses it.
     */
    LoadingDailog dialog;
    /**
     * Pay channel id from the launching intent, kept as text and parsed to an integer only when a
     * deposit is sent.
     */
    private String payType;
    @BindView(R.id.edit_money)
    EditText edit_money;
    @BindView(R.id.text_balances)
    TextView text_balances;
    @BindView(R.id.layout_sure)
    LinearLayout layout_sure;
    @BindView(R.id.text_sure)
    TextView text_sure;
    @BindView(R.id.memo)
    TextView memo;
    /**
     * Set from the deposit response; selectResult sends it back so the server can look up that
     * order.
     */
    private String orderId;
    /**
     * Message 1 forces the soft keyboard open. It is sent from init, so it is handled only after
     * onCreate returns, by which time the window exists and the amount field has focus.
     */
    private Handler handler =new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_type);
        // Binding must come before init and setLister, because both read the bound view fields.
        ButterKnife.bind(this);
        init();
        setLister();
    }

    private void init(){
        StatusBarUtil.setTransparentBlack(this);
        // Reads four string extras: payType, memo, itemName and xzMoney. itemName becomes the
        // title and xzMoney is shown unchanged in text_balances.
        payType=getIntent().getStringExtra("payType");
        String memos=getIntent().getStringExtra("memo");
        String itemName=getIntent().getStringExtra("itemName");
        String  xzMoney=getIntent().getStringExtra("xzMoney");
        // The memo is wrapped in parentheses, so a memo of "limit 100" shows as "(limit 100)"; an
        // empty memo hides the view instead.
        memo.setText("("+memos+")");
        if (Tools.isEmpty(memos)){
            memo.setVisibility(View.GONE);
        }
        text_title.setText(itemName);
        text_balances.setText(xzMoney);
        // Focus goes to the amount field so that the keyboard opened through handler types into
        // it.
        edit_money.setFocusable(true);;
        edit_money.setFocusableInTouchMode (true);;
        edit_money.requestFocus();
        handler.sendEmptyMessage(1);
    }
    private void setLister(){



        edit_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("输入金额","输入金额");
                // Runs after every edit, so the confirm button's style tracks whether the field is
                // empty.
                setBtn();
            }
        });
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is only restyled, never disabled, so the empty check is repeated
                // here: a blank or all-space amount shows a tip dialog and sends nothing.
                if (Tools.isEmpty(edit_money.getText().toString().trim())){
                    AppTools.setTipDialog(RechargePaytypeActivity.this,getResources().getString(R.string.text_qsrje));
                }else {
                    recharge();
                }
            }
        });
    }
    /**
     * Builds the deposit body and starts RechargeTask. Any failure while building, such as a
     * payType that is missing or not a whole number, is printed and drops the request with no
     * message to the user.
     */
    private void recharge(){
        try {
            JSONObject jsonObject=new JSONObject();
            // The amount is sent as trimmed text, not parsed, so " 50 " goes out as "50".
            jsonObject.put("money",edit_money.getText().toString().trim());
            jsonObject.put("payChannelId",Integer.valueOf(payType));
            jsonObject.put("basicInfo",AppTools.getbasicInfo(RechargePaytypeActivity.this));
            RechargePaytypeActivity.RechargeTask getPhoneCodeTask= new RechargePaytypeActivity.RechargeTask("/Api/UserDeposit",jsonObject.toString());
            getPhoneCodeTask.execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Confirm looks inactive while the trimmed amount is empty and active otherwise.
     */
    private void setBtn(){
        if (Tools.isEmpty(edit_money.getText().toString().trim())){
            layout_sure.setBackground(getResources().getDrawable(R.drawable.background_registe_btn_bg));
            text_sure.setTextColor(getResources().getColor(R.color.text_color));
        }else {
            layout_sure.setBackground(getResources().getDrawable(R.drawable.background_login_btn));
            text_sure.setTextColor(getResources().getColor(R.color.white));
        }
    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code used by RechargeTask, together with Config.receiveResult, opens
        // the result dialog; any other pair shows nothing.
        if (requestCode==Config.sendResult&&resultCode==Config.receiveResult){
            setRechargeDialog(RechargePaytypeActivity.this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks the user how the payment went. layout_recharge sends click state 1 and layout_close
     * sends 2 to the query; icon_close only dismisses, so no query is made. Touches outside the
     * dialog do not close it.
     */
    public void setRechargeDialog(final Context context){
        final Dialog rechargeDialog = new Dialog(context, R.style.myDialog);
        rechargeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(context).inflate(R.layout.recharge_dialog_show,null);
        LinearLayout layout_bet_list = (LinearLayout) rootView.findViewById(R.id.layout_recharge);
        LinearLayout layout_cancel = (LinearLayout) rootView.findViewById(R.id.layout_close);
        ImageView icon_close= (ImageView) rootView.findViewById(R.id.icon_close);
        rechargeDialog.setContentView(rootView);
        rechargeDialog.setCanceledOnTouchOutside(false);
        rechargeDialog.show();
        icon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargeDialog.dismiss();
            }
        });
        layout_bet_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargeDialog.dismiss();
                selectResult(1);
            }
        });
        layout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargeDialog.dismiss();
                selectResult(2);
            }
        });
    }
    /**
     * Shown when a deposit returns code -5. It displays the server's msg and, on confirm, opens
     * BindUserInfoActivity before dismissing; icon_close just dismisses.
     */
    public void setNoBindUserDialog(final Context context,String tip){
        final Dialog rechargeDialog = new Dialog(context, R.style.myDialog);
        rechargeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_no_bind_info_show,null);
        // This local layout_sure hides the activity field of the same name inside this method.
        LinearLayout layout_sure = (LinearLayout) rootView.findViewById(R.id.layout_sure);
        ImageView icon_close= (ImageView) rootView.findViewById(R.id.icon_close);
        TextView text_tip= (TextView) rootView.findViewById(R.id.text_tip);
        text_tip.setText(tip);
        rechargeDialog.setContentView(rootView);
        rechargeDialog.setCanceledOnTouchOutside(false);
        rechargeDialog.show();
        icon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargeDialog.dismiss();
            }
        });
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(RechargePaytypeActivity.this,BindUserInfoActivity.class);
                startActivity(intent);
                rechargeDialog.dismiss();
            }
        });
    }

    /**
     * Posts the user's answer (1 or 2) with orderId and basic info to /Api/UserRechargeQuery
     * through SelectResultTask.
     */
    private void selectResult(int clickState){
        try {
            JSONObject jsonObject=new JSONObject();
            // If no deposit has succeeded yet, orderId is null and org.json's put drops the key
            // rather than storing a null.
            jsonObject.put("orderId",orderId);
            jsonObject.put("basicInfo",AppTools.getbasicInfo(RechargePaytypeActivity.this));
            jsonObject.put("userClickState",clickState);
            RechargePaytypeActivity.SelectResultTask getPhoneCodeTask= new RechargePaytypeActivity.SelectResultTask("/Api/UserRechargeQuery",jsonObject.toString());
            getPhoneCodeTask.execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs the order query: a loading dialog first, a blocking post in the background, then
     * verdict handling on the main thread.
     */
    private class SelectResultTask extends AsyncTask{
        private String opts;
        private String infos;
        private SelectResultTask(String opt,String info){
            opts=opt;
            infos=info;
        }
        protected void onPreExecute(){
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(RechargePaytypeActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            // Stored in the shared dialog field so that onPostExecute can dismiss it.
            dialog=loadBuilder.create();
            dialog.show();

        }
        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils=new PostUtils();
                // The response goes into the field value rather than the return value, which is
                // always null.
                value =  postUtils.gettask(RechargePaytypeActivity.this,opts,infos);
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            try {
                dialog.dismiss();
                JSONObject jsonObject=new JSONObject(value);
                // Code 0 means the query succeeded and data.result holds the verdict; any other
                // code shows the server's msg in a tip dialog.
                if (jsonObject.getInt("code")==0){
                    Gson gson=new Gson();
                    RechargeResultBean rechargeResultBean= gson.fromJson( value,RechargeResultBean.class);
                    // Result "1" shows the success toast and keeps the screen open. "2" and "3"
                    // both ask the user to pick another method and close the screen. Any other
                    // result does nothing beyond closing the loading dialog.
                    if (rechargeResultBean.getData().getResult().equals("1")){
                        Toast.makeText(RechargePaytypeActivity.this,getResources().getString(R.string.text_recharge_suc),Toast.LENGTH_LONG).show();
                    }else if (rechargeResultBean.getData().getResult().equals("2")){
                        Toast.makeText(RechargePaytypeActivity.this,getResources().getString(R.string.text_select_other_recharge),Toast.LENGTH_LONG).show();
                        finish();
                    }else if (rechargeResultBean.getData().getResult().equals("3")){
                        Toast.makeText(RechargePaytypeActivity.this,getResources().getString(R.string.text_select_other_recharge),Toast.LENGTH_LONG).show();
                        finish();
                    }
                }else {
                    AppTools.setTipDialog(RechargePaytypeActivity.this,new JSONObject(value).getString("msg"));
                }
            }catch (Exception e){
                e.printStackTrace();
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }
    /**
     * Runs the deposit request with the same loading-dialog and shared-value pattern as
     * SelectResultTask.
     */
    private class RechargeTask extends AsyncTask{
        private String opts;
        private String infos;
        private RechargeTask(String opt,String info){
            opts=opt;
            infos=info;
        }
        protected void onPreExecute(){
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(RechargePaytypeActivity.this)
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
                value =  postUtils.gettask(RechargePaytypeActivity.this,opts,infos);
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            try {
                dialog.dismiss();
                JSONObject jsonObject=new JSONObject(value);
                // Code 0: keep the orderId for the later query and open the returned URL in
                // WebViewActivity.
                if (jsonObject.getInt("code")==0){
                    Gson gson=new Gson();
                    PayBean payBean= gson.fromJson( value,PayBean.class);
                    orderId=payBean.getData().getOrderId();
                    Intent intent=new Intent();
                    intent.putExtra("url",payBean.getData().getUrl());
                    intent.setClass(RechargePaytypeActivity.this,WebViewActivity.class);
                    // Config.sendResult as the request code is what onActivityResult checks before
                    // asking for the payment outcome.
                    startActivityForResult(intent,Config.sendResult);
                }else if (-5==jsonObject.getInt("code")){
                    setNoBindUserDialog(RechargePaytypeActivity.this,new JSONObject(value).getString("msg"));
                }else {
                    AppTools.setTipDialog(RechargePaytypeActivity.this,new JSONObject(value).getString("msg"));
                }
            }catch (Exception e){
                e.printStackTrace();
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
