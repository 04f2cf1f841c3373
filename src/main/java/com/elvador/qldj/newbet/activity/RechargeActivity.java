/*
 * Shows the account balance, a three-column grid of pay channels and buttons that open the
 * pay-type, withdrawal, user-binding and transaction-list screens. Every onResume starts two
 * AsyncTasks that post JSON carrying AppTools.getbasicInfo's result through PostUtils, one to
 * /Api/GetPayConfig and one to /Api/GetUserData. Their onPostExecute callbacks fill reachargeBean,
 * name, the balance text and the grid, and copy balance and reward into AppData. The pay-type
 * buttons and layout_commit_money do nothing until a pay-config reply with code 0 has been stored.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.adapter.RechargeItemAdapter;
import com.elvador.qldj.newbet.bean.ReachargeBean;
import com.elvador.qldj.newbet.bean.UserBean;
import com.elvador.qldj.newbet.config.AppData;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.net.PostUtils;

import org.json.JSONObject;

public class RechargeActivity extends Activity {

    /**
     * Raw response text written by both tasks' doInBackground. The user-data task parses it; the
     * pay-config task parses the reply it returns.
     */
    private String gamelist;
    /**
     * Filled by ButterKnife.bind in onCreate; these fields stay null until then, so nothing may
     * touch them earlier.
     */
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.layout_commit_money)
    LinearLayout layout_commit_money;
    @BindView(R.id.layout_recharge_list)
    LinearLayout layout_recharge_list;

    @BindView(R.id.layout_ali)
    LinearLayout layout_ali;
    @BindView(R.id.layout_union)
    LinearLayout layout_union;
    @BindView(R.id.layout_wx)
    LinearLayout layout_wx;

    @BindView(R.id.text_balance)
    TextView text_balance;

    @BindView(R.id.lr_recharge)
    LRecyclerView lr_recharge;

    /**
     * Last pay-config reply with code 0; null before the first one arrives, and the click handlers
     * test it before reading limits or bank info.
     */
    private ReachargeBean reachargeBean;

    private RechargeItemAdapter rechargeItemAdapter;

    /**
     * Real name from the pay config, passed on to BindUserInfoActivity; null until that reply is
     * parsed.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Binding has to come before init, because initAdapter calls into lr_recharge.
        ButterKnife.bind(this);
        // Created before init because initAdapter wraps this instance; later replies push items
        // into it through setItem.
        rechargeItemAdapter = new RechargeItemAdapter(this);
        init();
        setLister();
    }

    private void init() {
        StatusBarUtil.setTransparentBlack(this);
        initAdapter();
    }

    private void initAdapter() {
        // Three pay channels per row.
        lr_recharge.setLayoutManager(new GridLayoutManager(this, 3));
        // The list widget takes the LRecyclerViewAdapter wrapper, while data goes to the wrapped
        // rechargeItemAdapter.
        lr_recharge.setAdapter(new LRecyclerViewAdapter(rechargeItemAdapter));
        lr_recharge.setNestedScrollingEnabled(true);
        // With pull refresh and load-more off, the grid changes only when a pay-config reply calls
        // setItem.
        lr_recharge.setPullRefreshEnabled(false);
        lr_recharge.setLoadMoreEnabled(false);

    }

    private void initPaytype() {
        //获取窗口管理
        WindowManager windowManager = getWindowManager();
        //获取屏幕信息
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 1);

        ViewGroup.LayoutParams lps = layout_ali.getLayoutParams();
        lps.width = lp.width / 3;
        layout_wx.setLayoutParams(lps);
        layout_ali.setLayoutParams(lps);
        layout_union.setLayoutParams(lps);
    }

    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        layout_commit_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks before the pay config has loaded are ignored.
                if (reachargeBean != null) {

                    //判断是否绑定银行卡
                    if (reachargeBean.getData().getBankInfos() != null && reachargeBean.getData().getBankInfos().size() != 0) {
                        Intent intent = new Intent();
                        intent.putExtra("type", "1");
                        intent.putExtra("money", "0");
                        intent.setClass(RechargeActivity.this, WithDrawMoneyActivity.class);
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("name", name);
                        intent.setClass(RechargeActivity.this, BindUserInfoActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        // Opens the transaction list; unlike the other buttons it does not wait for the pay
        // config.
        layout_recharge_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(RechargeActivity.this, UserTransactionActivity.class);
                startActivity(intent);
            }
        });

        layout_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each pay-type button returns early until the config is loaded, then opens
                // RechargePaytypeActivity with a display string, payType as a string and a limit
                // as xzMoney: layout_wx sends "1" with getWeiXinPayLimit, layout_ali "2" with
                // getAliPayLimit, layout_union "3" with getUnionPayLimit.
                if (reachargeBean == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("itemName", getResources().getString(R.string.text_wx));
                intent.putExtra("payType", String.valueOf(1));
                intent.putExtra("xzMoney", reachargeBean.getData().getWeiXinPayLimit());
                intent.setClass(RechargeActivity.this, RechargePaytypeActivity.class);
                startActivity(intent);
            }
        });
        layout_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reachargeBean == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("itemName", getResources().getString(R.string.text_ali));
                intent.putExtra("payType", String.valueOf(2));
                intent.putExtra("xzMoney", reachargeBean.getData().getAliPayLimit());
                intent.setClass(RechargeActivity.this, RechargePaytypeActivity.class);
                startActivity(intent);
            }
        });
        layout_union.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reachargeBean == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("itemName", getResources().getString(R.string.text_union));
                intent.putExtra("payType", String.valueOf(3));
                intent.putExtra("xzMoney", reachargeBean.getData().getUnionPayLimit());
                intent.setClass(RechargeActivity.this, RechargePaytypeActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the body {"type":2,"basicInfo":...} and starts the task; a failure while building is
     * printed and no request is sent.
     */
    private void getRecharge() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 2);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            RechargeActivity.GetRechargeTask getPhoneCodeTask = new RechargeActivity.GetRechargeTask("/Api/GetPayConfig", jsonObject.toString());
            getPhoneCodeTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //得到当前登录玩家数据
    public void getUserData() {

        try {
            JSONObject jsonObject = new JSONObject();
            // The user-data request carries only basicInfo.
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            GetUserInfoTask getUserInfoTask = new GetUserInfoTask("/Api/GetUserData", jsonObject.toString());
            getUserInfoTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Both requests run again on every resume, so returning from another screen reloads
        // balance and channels; the replies may arrive in either order, and whichever sets
        // text_balance last decides what is shown.
        getRecharge();
        getUserData();
    }


    /**
     * Loads the current user's data and applies it on the main thread; as a raw AsyncTask its
     * result arrives as Object.
     */
    private class GetUserInfoTask extends AsyncTask {
        private String opts;
        private String infos;

        private GetUserInfoTask(String opt, String info) {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // The reply goes into the activity's gamelist field and null is returned, so
                // onPostExecute reads the field rather than its argument.
                gamelist = postUtils.gettask(RechargeActivity.this, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                Log.e("获取用户信息", "获取用户信息" + gamelist);
                Gson gson = new Gson();
                // A missing or non-JSON reply throws here and is only printed; a code other than 0
                // also leaves the screen and AppData unchanged.
                JSONObject jsonObject = new JSONObject(gamelist);
                if (jsonObject.getInt("code") == 0) {
                    UserBean userBean = gson.fromJson(gamelist, UserBean.class);

                    text_balance.setText(userBean.getData().getBalance());
                    // Balance and reward are stored in AppData as well as shown.
                    AppData.setBalance(userBean.getData().getBalance());
                    AppData.setReward(userBean.getData().getReward());

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the pay configuration and, unlike the user-data task, hands its reply to onPostExecute
     * as the result.
     */
    private class GetRechargeTask extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        private boolean load;

        private GetRechargeTask(String opt, String info) {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                gamelist = postUtils.gettask(RechargeActivity.this, opts, infos);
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
                String gamelist = (String) o;   // this task's own reply: the user-data task also writes the field
                JSONObject jsonObject = new JSONObject(gamelist);
                // On code 0 the reply is parsed into ReachargeBean and replaces the stored config,
                // name, balance text and grid items; any other code or a parse failure keeps the
                // previous values.
                if (jsonObject.getInt("code") == 0) {
                    Gson gson = new Gson();
                    reachargeBean = gson.fromJson(gamelist, ReachargeBean.class);
                    name = reachargeBean.getData().getRealityName();

                    text_balance.setText(reachargeBean.getData().getBalance());

                    rechargeItemAdapter.setItem(reachargeBean.getData().getPayChannels());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
}
