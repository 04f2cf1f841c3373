/*
 * Recharge screen: the user builds an amount, picks exactly one of three payment methods and can
 * also tick an auto-convert option, then submits. The pay amount lives in text_pay and the derived
 * coin amount in text_money, which is always text_pay times Config.moneyConvertRatio. The static
 * methods addItemMoney and setMoney write both views through static fields. On submit, the click
 * handler checks the amount and the method against Config limits, and Recharge posts a JSON body
 * through RechargeTask. If the reply code is 0, the returned URL opens in WebViewActivity. Every
 * onResume clears the selection and the amounts.
 */
package com.elvador.qldj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.elvador.qldj.adapter.RechargeItemAdapter;
import com.elvador.qldj.bean.RechargeBean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.Tools;
import com.elvador.qldj.net.PostUtils;

import org.json.JSONObject;

public class RechargeActivity extends Activity {
    /**
     * Built and shown in onPreExecute and dismissed in onPostExecute. It is null until the first
     * request starts.
     */
    LoadingDailog dialog;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.recharge_layout)
    LinearLayout recharge_layout;
    @BindView(R.id.check_tz)
    CheckBox check_tz;
    @BindView(R.id.check_ali)
    CheckBox check_ali;
    @BindView(R.id.check_wx)
    CheckBox check_wx;
    @BindView(R.id.check_union)
    CheckBox check_union;
    @BindView(R.id.layout_list)
    LinearLayout layout_list;
    @BindView(R.id.layout_tip)
    LinearLayout layout_tip;
    @BindView(R.id.layout_wx_recharge)
    LinearLayout layout_wx_recharge;
    @BindView(R.id.layout_ali_recharge)
    LinearLayout layout_ali_recharge;
    @BindView(R.id.layout_union_recharge)
    LinearLayout layout_union_recharge;
    @BindView(R.id.btn_back_layout)
    LinearLayout btn_back_layout;
    @BindView(R.id.text_tip)
    TextView text_tip;
    /**
     * Static so the static addItemMoney and setMoney can reach them. init reassigns them, so they
     * point at the views of the most recently created instance.
     */
    private static TextView text_money;
    private static TextView text_pay;
    private RechargeItemAdapter rechargeItemAdapter;
    /**
     * Assigned in the constructor, so it refers to the most recently constructed instance. cancle
     * finishes that instance.
     */
    public static RechargeActivity rechargeActivity;

    public RechargeActivity() {
        this.rechargeActivity = RechargeActivity.this;
    }

    /**
     * Response body from the last request, written on the background thread and read in
     * onPostExecute. If gettask throws, it keeps whatever the previous request left.
     */
    private String value;
    private int i = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharges);
        // Binding must come before init and setLister, because both use the @BindView fields.
        ButterKnife.bind(this);
        rechargeItemAdapter = new RechargeItemAdapter(this);
        init();
        initAdapter();
        setLister();
    }

    /**
     * Sets up the static amount views and the rate label, for example " (1元=10T币) " when the ratio
     * is 10. It hides each payment row whose Config switch is 0.
     */
    private void init() {
        text_money = findViewById(R.id.text_money);
        text_pay = findViewById(R.id.text_pay);
        text_tip.setText(" (1元=" + Config.moneyConvertRatio + "T币) ");
        if (Config.wxPaySwitch == 0) {
            layout_wx_recharge.setVisibility(View.GONE);
        }
        if (Config.aliPaySwitch == 0) {
            layout_ali_recharge.setVisibility(View.GONE);
        }
        if (Config.unionPaySwith == 0) {
            layout_union_recharge.setVisibility(View.GONE);
        }
    }

    /**
     * Wires all click and checked-change handlers. Together they keep at most one of the wx, ali
     * and union boxes checked and the checked one disabled.
     */
    private void setLister() {
        btn_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回
                finish();
            }
        });
        recharge_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This check reads text_money, the converted amount. cancelPay resets it to "0",
                // so a submit right after resume stops at the zero check.
                if (Tools.isEmpty(text_money.getText().toString().trim())) {
                    Toast.makeText(RechargeActivity.this, "充值金额不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                if ("0".equals(text_money.getText().toString().trim())) {
                    Toast.makeText(RechargeActivity.this, "充值金额不能为0", Toast.LENGTH_LONG).show();
                    return;
                }
                // The range checks below compare text_pay, the pay amount, not text_money.
                // text_pay must hold an integer string here, because Integer.valueOf parses it.
                if (check_ali.isChecked() == false && check_wx.isChecked() == false&&check_union.isChecked()==false) {
                    Toast.makeText(RechargeActivity.this, "请选择充值方式", Toast.LENGTH_LONG).show();
                    return;
                }
                // The auto-convert box selects the first Recharge argument, 1 when ticked and 0
                // when not. The payType codes are 1 for wx, 2 for ali and 3 for union. For
                // example, with text_pay "50", the box ticked and wx chosen within its limits, the
                // call is Recharge(1, 50, 1). Because the methods are mutually exclusive, at most
                // one of these branches reaches Recharge.
                if (check_tz.isChecked()) {
                    if (check_wx.isChecked()) {
                        if (Config.wxMin > (Integer.valueOf(text_pay.getText().toString().trim()))) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得少于" + Config.wxMin, Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (Config.wxMax < (Integer.valueOf(text_pay.getText().toString().trim()))) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得大于" + Config.wxMax, Toast.LENGTH_LONG).show();
                            return;
                        }
                        Recharge(1, Integer.valueOf(text_pay.getText().toString().trim()), 1);
                    }
                    if (check_ali.isChecked()) {
                        if (Config.aliMin > (Integer.valueOf(text_pay.getText().toString().trim()))) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得少于" + Config.aliMin, Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (Config.aliMax < (Integer.valueOf(text_pay.getText().toString().trim()))) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得大于" + Config.aliMax, Toast.LENGTH_LONG).show();
                            return;
                        }
                        Recharge(1, Integer.valueOf(text_pay.getText().toString().trim()), 2);
                    }
                    if (check_union.isChecked()) {
                        if (Config.unionMin > (Integer.valueOf(text_pay.getText().toString().trim()))) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得少于" + Config.unionMin, Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (Config.unionMax < (Integer.valueOf(text_pay.getText().toString().trim()))) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得大于" + Config.unionMax, Toast.LENGTH_LONG).show();
                            return;
                        }
                        Recharge(1, Integer.valueOf(text_pay.getText().toString().trim()), 3);
                    }
                } else {
                    if (check_wx.isChecked()) {
                        if (Config.wxMin > (Integer.valueOf(text_pay.getText().toString().trim()))) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得少于" + Config.wxMin, Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (Config.wxMax < (Integer.valueOf(text_pay.getText().toString().trim()))) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得大于" + Config.wxMax, Toast.LENGTH_LONG).show();
                            return;
                        }
                        Recharge(0, Integer.valueOf(text_pay.getText().toString().trim()), 1);
                    }
                    if (check_ali.isChecked()) {
                        if (Config.aliMin > (Integer.valueOf(text_pay.getText().toString().trim()))) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得少于" + Config.aliMin, Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (Config.aliMax < (Integer.valueOf(text_pay.getText().toString().trim()))) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得大于" + Config.aliMax, Toast.LENGTH_LONG).show();
                            return;
                        }
                        Recharge(0, Integer.valueOf(text_pay.getText().toString().trim()), 2);
                    }

                    if (check_union.isChecked()) {
                        if (Config.unionMin > (Integer.valueOf(text_pay.getText().toString().trim()))) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得少于" + Config.unionMin, Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (Config.unionMax < (Integer.valueOf(text_pay.getText().toString().trim()))) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得大于" + Config.unionMax, Toast.LENGTH_LONG).show();
                            return;
                        }
                        Recharge(0, Integer.valueOf(text_pay.getText().toString().trim()), 3);
                    }
                }


            }
        });
        // Clicking the tip row toggles the auto-convert box, so the whole row acts as its label.
        layout_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check_tz.isChecked()) {
                    check_tz.setChecked(false);
                } else {
                    check_tz.setChecked(true);
                }
            }
        });
        // Selecting a row checks its box, unchecks the other two and disables the chosen box so a
        // tap cannot untick it. It does nothing if the box is already checked.
        layout_wx_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!check_wx.isChecked()) {
                    check_wx.setChecked(true);
                    check_ali.setChecked(false);
                    check_union.setChecked(false);
                    check_wx.setEnabled(false);
                    check_ali.setEnabled(true);
                    check_union.setEnabled(true);
                }
            }
        });

        layout_ali_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!check_ali.isChecked()) {
                    check_ali.setChecked(true);
                    check_wx.setChecked(false);
                    check_union.setChecked(false);
                    check_wx.setEnabled(true);
                    check_ali.setEnabled(false);
                    check_union.setEnabled(true);
                }
            }
        });
        layout_union_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!check_union.isChecked()) {
                    check_union.setChecked(true);
                    check_wx.setChecked(false);
                    check_ali.setChecked(false);
                    check_wx.setEnabled(true);
                    check_ali.setEnabled(true);
                    check_union.setEnabled(false);
                }
            }
        });
        // A click here can only come while the box is enabled, that is unchecked. The box has
        // already toggled itself on by then, and these lines re-assert the exclusive state.
        check_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                check_wx.setChecked(true);
                check_ali.setChecked(false);
                check_union.setChecked(false);
                check_wx.setEnabled(false);
                check_ali.setEnabled(true);
                check_union.setEnabled(true);
            }
        });

        check_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check_ali.setChecked(true);
                check_wx.setChecked(false);
                check_union.setChecked(false);
                check_wx.setEnabled(true);
                check_ali.setEnabled(false);
                check_union.setEnabled(true);

            }
        });

        check_union.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check_union.setChecked(true);
                check_wx.setChecked(false);
                check_ali.setChecked(false);
                check_wx.setEnabled(true);
                check_ali.setEnabled(true);
                check_union.setEnabled(false);

            }
        });


        // These listeners also cover checks made in code. Unchecking the others calls their
        // listeners with false, which does nothing, so the calls do not recurse.
        check_union.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    check_wx.setChecked(false);
                    check_ali.setChecked(false);
                }
            }
        });

        check_wx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    check_union.setChecked(false);
                    check_ali.setChecked(false);
                }
            }
        });
        check_ali.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    check_wx.setChecked(false);
                    check_union.setChecked(false);
                }
            }
        });
        // Opens the UserCounvertListActivity screen.
        layout_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(RechargeActivity.this, UserCounvertListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Sets up a three-column grid with pull-to-refresh and load-more turned off. onPostExecute
     * calls it again after each request, which wraps the same item adapter in a new
     * LRecyclerViewAdapter.
     */
    private void initAdapter() {
        lr1.setLayoutManager(new GridLayoutManager(this, 3));
        lr1.setAdapter(new LRecyclerViewAdapter(rechargeItemAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);

    }


    /**
     * Builds the request body from autoConvert, money (the pay amount in yuan from text_pay),
     * payType and basicInfo, then starts the task. A JSON error is only printed, and no request is
     * sent.
     */
    public void Recharge(int Type, int money, int payType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("autoConvert", Type);
            jsonObject.put("money", money);
            jsonObject.put("payType", payType);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(RechargeActivity.this));
            RechargeTask task = new RechargeTask("/Api/UserRecharge",
                    jsonObject.toString());
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raw AsyncTask: opts is the API path and infos is the JSON body sent with it.
     */
    private class RechargeTask extends AsyncTask {
        private String opts;
        private String infos;

        private RechargeTask(String opt, String info) {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog can be dismissed neither by back press nor by an outside touch, so it
            // blocks the screen until onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(RechargeActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        /**
         * Runs off the main thread. It posts through PostUtils.gettask, stores the reply in the
         * shared value field and returns it. onPostExecute reads the field, not its argument.
         */
        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(RechargeActivity.this,
                        opts, infos);
                Log.e("获取赛程数据111", "获取赛程数据111" + value);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                initAdapter();
                // Only code 0 leads anywhere: Gson maps the whole reply to RechargeBean and its
                // data url goes to WebViewActivity. For any other code the screen stays as it is.
                // A reply that cannot be parsed lands in the catch, which only tries to dismiss
                // the dialog again.
                if ((new JSONObject(value)).getInt("code") == 0) {
                    Gson gson = new Gson();
                    RechargeBean rechargeBean = gson.fromJson(value, RechargeBean.class);
                    Intent intent = new Intent();
                    intent.putExtra("url", rechargeBean.getData().getUrl());
                    intent.setClass(RechargeActivity.this, com.elvador.qldj.newbet.activity.WebViewActivity.class);
                    startActivity(intent);
                } else {
                    (new JSONObject(value)).getInt("code");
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
     * Adds the preset at index i of Config.rechargeItem, a string parsed as an integer, to the
     * current pay amount, and treats an empty text_pay as 0. For example, with text_pay "50", a
     * preset of "100" and a ratio of 10, text_pay becomes "150" and text_money becomes "1500".
     */
    public static void addItemMoney(int i) {
        int payMoney;
        if (Tools.isEmpty(text_pay.getText().toString().trim())) {
            payMoney = 0;
        } else {
            payMoney = Integer.valueOf(text_pay.getText().toString().trim());
        }
        int payMoney1 = payMoney + Integer.valueOf(Config.rechargeItem.get(i));
        text_money.setText(String.valueOf(Config.moneyConvertRatio * payMoney1));
        text_pay.setText(String.valueOf(payMoney1));
    }

    /**
     * Replaces the amount rather than adding to it. money must be an integer string: "30" with a
     * ratio of 10 shows 300 in text_money.
     */
    public static void setMoney(String money) {
        text_money.setText(String.valueOf(Integer.valueOf(money) * Config.moneyConvertRatio));
        text_pay.setText(money);
    }

    /**
     * Resets on every resume, including the return from WebViewActivity after a payment, so a
     * stale method or amount is never resubmitted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cancelPay();
    }

    /**
     * Unchecks the three methods and auto-convert, re-enables the method boxes and sets both
     * amounts to "0". Submitting again needs a new amount and method.
     */
    public void cancelPay() {
        check_ali.setChecked(false);
        check_wx.setChecked(false);
        check_union.setChecked(false);
        check_ali.setEnabled(true);
        check_wx.setEnabled(true);
        check_union.setEnabled(true);
        check_tz.setChecked(false);
        text_pay.setText("0");
        text_money.setText("0");
    }

    /**
     * Closes whichever instance rechargeActivity currently holds.
     */
    public static void cancle() {
        rechargeActivity.finish();
    }
}
