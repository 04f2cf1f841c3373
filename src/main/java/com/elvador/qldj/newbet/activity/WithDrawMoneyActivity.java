/*
 * Runs the withdrawal screen for one of two balance kinds, chosen by the "type" extra: "1" takes
 * its limit from the server reply, "2" from the "money" extra. onCreate posts a pay-info request
 * through GetRechargeTask, and only a reply with code 0 is parsed into reachargeBean and passed to
 * init. init preselects the first card, shows the balance and builds the card list and adapter
 * that the bottom dialog shows. The confirm button checks the amount and hands off to
 * withDrawMoney, whose WithDrawMoneyTask posts to an endpoint picked by type. Both tasks share the
 * gamelist field for the raw reply.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.adapter.BankInfoAdapter;
import com.elvador.qldj.newbet.bean.BankBean;
import com.elvador.qldj.newbet.bean.ReachargeBean;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.config.Tools;
import com.elvador.qldj.newbet.interfaces.SelectBankWithDrawMoneyLister;
import com.elvador.qldj.newbet.net.PostUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WithDrawMoneyActivity extends Activity {
    @BindView(R.id.layout_user_bank)
    LinearLayout layout_user_bank;
    @BindView(R.id.bank_name)
    TextView bank_name;
    @BindView(R.id.text_balances)
    TextView text_balances;
    @BindView(R.id.text_all)
    TextView text_all;
    @BindView(R.id.edit_balance)
    EditText edit_balance;
    @BindView(R.id.layout_sure)
    LinearLayout layout_sure;
    @BindView(R.id.text_sure)
    TextView text_sure;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;

    private String bankNum;
    private List<BankBean> list;
    private BankInfoAdapter bankInfoAdapter;
    private Dialog selectBankDialog;
    /**
     * Stays null until a pay-info reply with code 0 arrives, so the "all" and confirm handlers
     * return early for type "1" while it is missing.
     */
    private ReachargeBean reachargeBean;
    /**
     * Raw reply of the latest request, written in doInBackground and parsed again in onPostExecute
     * of whichever task ran last.
     */
    private String gamelist;
    /**
     * Real name from the pay-info reply, passed to CommitCardActivity when the user picks the
     * new-card entry.
     */
    public static String name;
    /**
     * Id of the chosen card, sent as "id" in the withdrawal body; it stays 0 until init preselects
     * a card or the user picks one.
     */
    private int BankId;
    private String BankNum;
    /**
     * "1" or "2": picks the balance source, the "all" amount, the confirm limit and the withdrawal
     * endpoint.
     */
    private String type;
    private String money;//可提款金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_money);

        type = getIntent().getStringExtra("type");
        money = getIntent().getStringExtra("money");

        ButterKnife.bind(this);
        StatusBarUtil.setTransparentBlack(this);
        list = new ArrayList<>();
        // Listeners are set right after the request starts, so until the reply arrives
        // bankInfoAdapter is null and tapping the bank row does nothing.
        getRecharge();
        setLister();
    }

    /**
     * Preselects the first bank info returned, if any, whose number must have four or more
     * characters. A number ending in 5678 is shown as "BankName(5678)".
     */
    private void init() {
        if (reachargeBean.getData().getBankInfos().size() > 0) {
            String bankNum = reachargeBean.getData().getBankInfos().get(0).getBankNum();
            BankId = reachargeBean.getData().getBankInfos().get(0).getId();
            String result = bankNum.substring(bankNum.length() - 4, bankNum.length());
            bank_name.setText(reachargeBean.getData().getBankInfos().get(0).getBankName() + "(" + result + ")");
            BankNum = reachargeBean.getData().getBankInfos().get(0).getBankNum();
        }
        // Any type other than "1" shows the money extra as passed, without waiting for the server
        // figure.
        if ("1".equals(type)) {
            text_balances.setText(reachargeBean.getData().getWithdrawMoney());
        }else {
            text_balances.setText(money);
        }


        // Clearing first keeps the list from gaining duplicate entries if init runs more than
        // once.
        list.clear();
        bankInfoAdapter = new BankInfoAdapter(this, new SelectBankWithDrawMoneyLister() {
            @Override
            public void seleckBank(String bankName, String bankNums, int bankId) {
                // Matching the localized label spots the appended new-card entry: it opens
                // CommitCardActivity with "news" = "1" and closes this screen, and any other entry
                // becomes the selected card.
                if (getResources().getString(R.string.text_select_new_card).equals(bankName)) {
                    Intent intent = new Intent();
                    intent.setClass(WithDrawMoneyActivity.this, CommitCardActivity.class);
                    intent.putExtra("news", "1");
                    intent.putExtra("name", name);
                    startActivity(intent);
                    finish();
                } else {
                    BankNum = bankNums;
                    BankId = bankId;
                    // Only the last four digits are shown, so a number ending 4321 under bankName
                    // "X" displays as "X(4321)".
                    String results = bankNums.substring(bankNums.length() - 4, bankNums.length());
                    bank_name.setText(bankName + "(" + results + ")");
                }
                // Runs in both branches; selectBankDialog is the dialog from initDialog, the only
                // place this adapter is shown.
                selectBankDialog.dismiss();
            }
        });
        Log.e("获取银行卡第二条数据","获取银行卡第二条数据"+ Config.bankList);
        //添加和返回的银行卡列表一样的银行卡到列表中
        for (int i = 0; i < reachargeBean.getData().getBankInfos().size(); i++) {
            for (int j = 0; j < Config.bankList.size(); j++) {
                if (reachargeBean.getData().getBankInfos().get(i).getBankName().equals
                        (Config.bankList.get(j).getBankName())) {
                    BankBean bankBean = new BankBean();
                    bankBean.setBankName(Config.bankList.get(j).getBankName());
                    bankBean.setBankIcon(Config.bankList.get(j).getBankIcon());
                    bankBean.setId(reachargeBean.getData().getBankInfos().get(i).getId());
                    bankBean.setBankNum(reachargeBean.getData().getBankInfos().get(i).getBankNum());
                    list.add(bankBean);
                }
            }
        }
        //添加 "使用新银行卡"
        BankBean bankBeans = new BankBean();
        bankBeans.setBankName(getResources().getString(R.string.text_select_new_card));
        list.add(bankBeans);
    }

    private void setLister() {
        // Only afterTextChanged does anything, restyling the confirm button after each edit.
        edit_balance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setBtn();
            }
        });
        layout_user_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bankInfoAdapter != null) {
                    initDialog();
                }
            }
        });
        text_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fills the field with the whole-number part of the limit, so a limit of "1234.56"
                // becomes 1234, and moves the cursor to the end.
                if (type.equals("1")) {
                    if (reachargeBean == null) {
                        return;
                    }
                    Integer moneys = Double.valueOf(reachargeBean.getData().getWithdrawMoney()).intValue();
                    edit_balance.setText(String.valueOf(moneys));
                    edit_balance.setSelection(edit_balance.getText().toString().trim().length());
                }else if (type.equals("2")){
                    Integer moneys = Double.valueOf(money).intValue();
                    edit_balance.setText(String.valueOf(moneys));
                    edit_balance.setSelection(edit_balance.getText().toString().trim().length());
                }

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

                // Disabled at once so repeated taps cannot send a second request; every early
                // return below and every failed reply turns it back on.
                layout_sure.setEnabled(false);

                Integer moneys = null;
                if (type.equals("1")) {
                    if (reachargeBean == null) {
                        layout_sure.setEnabled(true);
                        return;
                    }
                    moneys = Double.valueOf(reachargeBean.getData().getWithdrawMoney()).intValue();
                }else if (type.equals("2")){
                    moneys = Double.valueOf(money).intValue();
                }
                // An empty field shows a tip. Otherwise the entry is compared with the truncated
                // limit: with a limit of 100.9 the limit is 100, so 100 goes through and 101 is
                // refused.
                if (Tools.isEmpty(edit_balance.getText().toString().trim())) {
                    AppTools.setTipDialog(WithDrawMoneyActivity.this,
                            getResources().getString(R.string.text_qsrje));
                    layout_sure.setEnabled(true);
                    return;
                } else if (Integer.valueOf(edit_balance.getText().toString().trim()) >
                moneys) {
                    AppTools.setTipDialog(WithDrawMoneyActivity.this,
                            getResources().getString(R.string.text_srjebkdykted));
                    layout_sure.setEnabled(true);
                    return;
                } else {
                    withDrawMoney();
                }
            }
        });
    }

    /**
     * Only changes how the button looks, dimmed when the field is empty; the click handler still
     * does its own checks.
     */
    private void setBtn() {
        if (Tools.isEmpty(edit_balance.getText().toString().trim())) {
            layout_sure.setBackground(getResources().getDrawable(R.drawable.background_registe_btn_bg));
            text_sure.setTextColor(getResources().getColor(R.color.text_wh));
        } else {
            layout_sure.setBackground(getResources().getDrawable(R.drawable.background_login_btn));
            text_sure.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Builds a fresh dialog on each tap, anchored to the bottom at full screen width and 60% of
     * screen height, so a 1920-pixel-tall screen gives 1152 pixels.
     */
    private void initDialog() {
        selectBankDialog = new Dialog(this, R.style.myDialog);
        selectBankDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bankinfo, null);
        selectBankDialog.setContentView(view);
        RelativeLayout layout_close = view.findViewById(R.id.layout_close);
        LRecyclerView lr1 = view.findViewById(R.id.lr1);
        initBankAdapter(lr1);
        WindowManager windowManager = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        Window window = selectBankDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 1); // 设置宽度
        lp.height = (int) (dm.heightPixels * 0.6); // 设置高度
        window.setAttributes(lp);
        selectBankDialog.show();
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectBankDialog.dismiss();
            }
        });
    }

    /**
     * Pull-to-refresh and load-more are off because the list is built locally in init; the adapter
     * is wrapped first and then given the list.
     */
    private void initBankAdapter(LRecyclerView lr1) {
        lr1.setLayoutManager(new LinearLayoutManager(this));
        lr1.setAdapter(new LRecyclerViewAdapter(bankInfoAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(true);
        bankInfoAdapter.setItem(list);
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Asks for pay info with type 2 plus basicInfo; an exception while building the body is only
     * printed, leaving the screen without bank data.
     */
    private void getRecharge() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 2);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            GetRechargeTask getRechargeTask = new GetRechargeTask("/Api/GetPayInfo", jsonObject.toString());
            getRechargeTask.execute();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Fetches pay info off the main thread, then parses it on the main thread and calls init.
     */
    private class GetRechargeTask extends AsyncTask {
        private boolean load;
        private String opts;
        private String infos;
        private String msg;

        private GetRechargeTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils util = new PostUtils();
                // If the call throws, gamelist keeps its earlier value (null on the first run),
                // and the JSONObject built in onPostExecute then fails and is only printed.
                gamelist = util.gettask(WithDrawMoneyActivity.this, opts, infos);

            } catch (Exception e) {

                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return gamelist;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                JSONObject jsonObject = new JSONObject(gamelist);
                // Any code other than 0 is ignored, so no card is preselected and the bank row
                // stays inert.
                if (jsonObject.getInt("code") == 0) {
                    Gson gson = new Gson();
                    reachargeBean = gson.fromJson(gamelist, ReachargeBean.class);
                    name = reachargeBean.getData().getRealityName();
                    init();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the chosen card id, the trimmed amount text and basicInfo; type "2" goes to the
     * commission endpoint, type "1" to the plain withdrawal endpoint.
     */
    private void withDrawMoney() {
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", BankId);
            jsonObject.put("money", edit_balance.getText().toString().trim());
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            WithDrawMoneyTask rechargeTask = null;
            if (type.equals("2")) {
                rechargeTask = new WithDrawMoneyTask("/Api/UserWithdrawCommission", jsonObject.toString());
            } else if (type.equals("1")) {
                rechargeTask = new WithDrawMoneyTask("/Api/UserWithdraw", jsonObject.toString());
            }
             rechargeTask.execute();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Posts the withdrawal off the main thread and handles the outcome on the main thread.
     */
    private class WithDrawMoneyTask extends AsyncTask {
        private boolean load;
        private String opts;
        private String infos;
        private String msg;

        private WithDrawMoneyTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils util = new PostUtils();
                gamelist = util.gettask(WithDrawMoneyActivity.this, opts, infos);

            } catch (Exception e) {

                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return gamelist;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                JSONObject jsonObject = new JSONObject(gamelist);
                // Code 0 shows a "submitted" toast and closes the screen; any other code shows the
                // server's "msg" in a tip dialog and enables the button again, as does a reply
                // that cannot be parsed.
                if (jsonObject.getInt("code") == 0) {
                    Toast.makeText(WithDrawMoneyActivity.this, "提款申请已提交", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    AppTools.setTipDialog(WithDrawMoneyActivity.this, new JSONObject(gamelist).getString("msg"));
                    layout_sure.setEnabled(true);
                }

            } catch (Exception e) {
                e.printStackTrace();
                layout_sure.setEnabled(true);

            }
        }
    }

}
