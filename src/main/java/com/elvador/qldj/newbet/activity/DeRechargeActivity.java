/*
 * Lets the user pick a deposit amount from a comma-separated list passed in the Intent, then runs
 * a two-step payment flow. Choosing an amount copies it into text_money, and the confirm button
 * sends it through RechargeTask; a success stores the orderId and opens the returned payment page
 * for a result. When that page returns the expected result code, a dialog asks the user whether
 * the payment went through, and SelectResultTask reports the answer with the stored orderId. Both
 * tasks share the value and dialog fields, so orderId must come from a successful deposit before
 * any result is reported.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.adapter.RechargeItemsAdapter;
import com.elvador.qldj.newbet.bean.PayBean;
import com.elvador.qldj.newbet.bean.RechargeDean;
import com.elvador.qldj.newbet.bean.RechargeResultBean;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.config.Tools;
import com.elvador.qldj.newbet.interfaces.RechargeItemOnclick;
import com.elvador.qldj.newbet.net.PostUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DeRechargeActivity extends Activity {
    @BindView(R.id.text_money)
    TextView text_money; //充值金额
    @BindView(R.id.layout_back)
    LinearLayout layout_back;   //返回
    @BindView(R.id.memo)
    TextView memo;   //备注
    @BindView(R.id.rl_recharge)
    LRecyclerView lr_recharge;   //充值金额
    @BindView(R.id.layout_sure)
    LinearLayout layout_sure; //确定
    @BindView(R.id.text_title)
    TextView text_title; //功能标题
    private RechargeItemsAdapter rechargeItemsAdapter;
    private List<RechargeDean> rechargeDeans;
    /**
     * Raw response text that the running task writes on its background thread and reads back in
     * onPostExecute; both task classes use this same field.
     */
    private String value;
    private LoadingDailog dialog;
    /**
     * Set only from a successful deposit response, and sent back with the user's answer in
     * selectResult.
     */
    private String orderId;
    private String rechargeMsg;   //充值金额信息
    /**
     * Parsed with Integer.valueOf when the request is built, so a non-numeric value throws inside
     * recharge's try block and no request is started.
     */
    private String payType;    //充值类型
    private String itemName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_de_recharge);
        ButterKnife.bind(this);
        init();
        setLister();
    }

    private void init(){
        StatusBarUtil.setTransparentBlack(this);
        rechargeDeans = new ArrayList<>();
        itemName = getIntent().getStringExtra("itemName");
        rechargeMsg = getIntent().getStringExtra("recharge");
        payType = getIntent().getStringExtra("payType");
        String memos = getIntent().getStringExtra("memo");
        // The memo is shown in parentheses, and the view is hidden when the extra is empty.
        memo.setText("("+memos+")");
        if(Tools.isEmpty(memos)){
            memo.setVisibility(View.GONE);
        }
        // The "recharge" extra must be present, or split fails. For "10,50,100" this builds three
        // unselected items with ids 0, 1 and 2 and names "10", "50" and "100".
        String[]  recharge = rechargeMsg.split(",");
        text_title.setText(itemName);
        for(int i=0;i<recharge.length;i++){
            RechargeDean rechargeDean = new RechargeDean();
            rechargeDean.setId(i);
            rechargeDean.setName(recharge[i]);
            rechargeDean.setSelect("0");
            rechargeDeans.add(rechargeDean);
        }
        rechargeItemsAdapter = new RechargeItemsAdapter(this,rechargeItemOnclick);
        rechargeItemsAdapter.item(rechargeDeans);
        initAdapter();
    }

    /**
     * Exactly one item ends up marked "1", the one whose id matches, and its name becomes the
     * amount shown; with the list above, tapping id 1 shows "50". The whole list is passed back to
     * the adapter so it can redraw.
     */
    private RechargeItemOnclick rechargeItemOnclick = new RechargeItemOnclick() {
        @Override
        public void onClick(int id,String money) {

            for(int i=0;i<rechargeDeans.size();i++){
                if(rechargeDeans.get(i).getId()==id){
                    rechargeDeans.get(i).setSelect("1");
                    text_money.setText(rechargeDeans.get(i).getName());  //充值金额
                }else{
                    rechargeDeans.get(i).setSelect("0");
                }
            }
            rechargeItemsAdapter.item(rechargeDeans);
        }
    };

    /**
     * 充值
     */
    private void recharge(){
        // The amount is sent as the text currently in text_money, and the channel id is sent as an
        // integer. Any exception while building the body is only logged, and no task is started.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("money",text_money.getText().toString().trim());
            jsonObject.put("payChannelId",Integer.valueOf(payType));
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            RechargeTask rechargeTask = new RechargeTask("/Api/UserDeposit",jsonObject.toString());
            rechargeTask.execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uses a raw AsyncTask that returns null; the response travels through the value field
     * instead. onPreExecute shows a loading dialog that cannot be cancelled, and onPostExecute
     * dismisses it on both the success and the error path.
     */
    private class RechargeTask extends AsyncTask{
        private String opts;
        private String infos;
        private RechargeTask(  String opt,String info) {
            opts = opt;
            infos = info;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(DeRechargeActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // If the call throws, the exception is logged and value is not assigned on this
                // run.
                value = postUtils.gettask(DeRechargeActivity.this,opts,infos);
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
                // Code 0 opens the payment page and expects a result, -5 sends the user to bind
                // their profile first, and any other code shows the server's msg. A parse failure
                // lands in the catch block, which still dismisses the loading dialog.
                if(new JSONObject(value).getInt("code")==0){
                    Gson gson = new Gson();
                    PayBean payBean = gson.fromJson(value,PayBean.class);
                    orderId = payBean.getData().getOrderId();
                    Intent intent = new Intent();
                    intent.putExtra("url",payBean.getData().getUrl());
                    intent.setClass(DeRechargeActivity.this,WebViewActivity.class);
                    startActivityForResult(intent,Config.sendResult);
                }else if(-5==new JSONObject(value).getInt("code")){  //绑定用户信息
                    Intent intent = new Intent();
                    intent.setClass(DeRechargeActivity.this, BindUserInfoActivity.class);
                    startActivity(intent);
                }else {
                    AppTools.setTipDialog(DeRechargeActivity.this,new JSONObject(value).getString("msg"));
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code paired with Config.receiveResult opens the confirmation dialog;
        // any other return from the payment page does nothing here.
        if(requestCode==Config.sendResult&&resultCode==Config.receiveResult){
                setRechargeDialog(this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 充值dialog
     * @param context
     */
    public void setRechargeDialog(Context context){
        // Touching outside does not close it, so the user has to choose. The close icon dismisses
        // it without reporting anything, layout_recharge reports 1 (paid) and layout_close reports
        // 2 (not paid).
        final Dialog rechargeDialog = new Dialog(context, R.style.myDialog);
        rechargeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.recharge_dialog_show, null);
        LinearLayout layout_bet_list =   view.findViewById(R.id.layout_recharge);
        LinearLayout layout_cancel =   view.findViewById(R.id.layout_close);
        ImageView icon_close = view.findViewById(R.id.icon_close);
        rechargeDialog.setContentView(view);
        rechargeDialog.setCanceledOnTouchOutside(false);
        rechargeDialog.show();

        icon_close.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                rechargeDialog.dismiss();
            }
        });

        layout_bet_list.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                //选择成功
                rechargeDialog.dismiss();
                selectResult(1);
            }
        });
        layout_cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                //选择失败
                rechargeDialog.dismiss();
                selectResult(2);
            }
        });
    }


    /**
     * Follows RechargeTask's pattern but posts the user's answer. On code 0, a result of "1" shows
     * the success toast and keeps the screen open, "2" or "3" suggest another payment method and
     * finish the activity, and any other result does nothing.
     */
    private class SelectResultTask extends AsyncTask{
        private String opts;
        private String infos;
        private SelectResultTask(  String opt,String info) {
            opts = opt;
            infos = info;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(DeRechargeActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(DeRechargeActivity.this,opts,infos);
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
                if(new JSONObject(value).getInt("code")==0){
                    Gson gson = new Gson();
                    RechargeResultBean rechargeResultBean = gson.fromJson(value,RechargeResultBean.class);
                    if(rechargeResultBean.getData().getResult().equals("1")){  //选择成功
                        Toast.makeText(DeRechargeActivity.this,getResources().getString(R.string.text_recharge_suc),Toast.LENGTH_LONG).show();
                    }else if(rechargeResultBean.getData().getResult().equals("2")){  //选择失败
                        Toast.makeText(DeRechargeActivity.this,getResources().getString(R.string.text_select_other_recharge),Toast.LENGTH_LONG).show();
                        finish();
                    }else if(rechargeResultBean.getData().getResult().equals("3")){
                        Toast.makeText(DeRechargeActivity.this,getResources().getString(R.string.text_select_other_recharge),Toast.LENGTH_LONG).show();
                        finish();
                    }
                }else{
                    AppTools.setTipDialog(DeRechargeActivity.this,new JSONObject(value).getString("msg"));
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
     * Sends the stored orderId with userClickState, which is 1 or 2 as chosen in the confirmation
     * dialog.
     */
    private void selectResult(int i){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId",orderId);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            jsonObject.put("userClickState",i);
            SelectResultTask selectResultTask = new SelectResultTask("/Api/UserRechargeQuery",jsonObject.toString());
            selectResultTask.execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 金额布局
     */
    private void initAdapter() {
        // Three amount tiles per row; pull-to-refresh and load-more are turned off because the
        // list is built locally in init.
        lr_recharge.setLayoutManager(new GridLayoutManager(this,3));
        lr_recharge.setAdapter(new LRecyclerViewAdapter(rechargeItemsAdapter));
        lr_recharge.setNestedScrollingEnabled(true);
        lr_recharge.setPullRefreshEnabled(false);
        lr_recharge.setLoadMoreEnabled(false);
    }

    /**
     * 监听
     */
    private void setLister(){
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact text "0" is stopped here, and the tip appears only when
                // Tools.isFastDoubleClick returns true; every other text is passed on to recharge.
                if(text_money.getText().toString().trim().equals("0")){
                    if (Tools.isFastDoubleClick()) {
                        AppTools.setTipDialog(DeRechargeActivity.this,"请输入充值金额");
                    }
                    return;
                }
                recharge();
            }
        });
    }

}
