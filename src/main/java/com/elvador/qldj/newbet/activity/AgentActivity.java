/*
 * Shows agent account totals and switches between two fragment tabs: a withdraw list and a
 * promoted-user list. Each onResume starts GetUserAgentDataTask, which posts basicInfo off the
 * main thread into the value field. Its onPostExecute parses that text into agentBean, fills three
 * money fields and shows the tab held in id. onTabFragmentSelected needs agentBean because the
 * fragments are built from its lists, and it reuses fragments the FragmentManager already holds by
 * tag. The other clicks open a web page or the withdraw screen.
 */
package com.elvador.qldj.newbet.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.bean.AgentBean;
import com.elvador.qldj.newbet.config.AppData;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.fragement.AgentUserListFragement;
import com.elvador.qldj.newbet.fragement.WithDrawFragement;
import com.elvador.qldj.newbet.net.PostUtils;

import org.json.JSONObject;

/*
*描述：代理管理
*/
public class AgentActivity extends FragmentActivity {
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.money1)
    TextView money1;
    @BindView(R.id.money2)
    TextView money2;
    @BindView(R.id.money3)
    TextView money3;
    @BindView(R.id.layout_wh)
    LinearLayout layout_wh;
    @BindView(R.id.layout_commit_money)
    LinearLayout layout_commit_money;
    @BindView(R.id.layout_withdraw)
    RelativeLayout layout_withdraw;
    @BindView(R.id.layout_total)
    RelativeLayout layout_total;
    @BindView(R.id.icon_withdraw)
    ImageView icon_withdraw;
    @BindView(R.id.icon_total)
    ImageView icon_total;
    private String value;
    /**
     * Null until the first successful load; onTabFragmentSelected does nothing while it is null.
     */
    private AgentBean agentBean;
    FragmentManager fm;
    FragmentTransaction transaction;
    /**
     * Selected tab, 0 for withdraw and 1 for users. It survives reloads, so each onResume shows
     * the last chosen tab again.
     */
    private int id = 0;
    private WithDrawFragement withDrawFragement;
    private AgentUserListFragement agentUserListFragement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent);
        ButterKnife.bind(this);
        init();
        setLister();
    }

    private void init() {
        StatusBarUtil.setTransparentBlack(this);
    }

    //事件
    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout_wh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", getResources().getString(R.string.agent_text));
                // The page URL appends &id=<uid>&identificationNumber=<IMEI> to Config.agent;
                // DLWebActivity also receives the title and type "1".
                intent.putExtra("url", Config.agent + "&id=" + AppData.getUid() + "&identificationNumber=" + AppTools.getIMEI(AgentActivity.this));
                intent.putExtra("type", "1");
                intent.setClass(AgentActivity.this, DLWebActivity.class);
                startActivity(intent);
            }
        });

        layout_commit_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("type", "2");
                // The money extra is the current text of money2, the commission amount set by the
                // last load. Before a load finishes, it is whatever the layout shows.
                intent.putExtra("money", money2.getText().toString().trim());
                intent.setClass(AgentActivity.this, WithDrawMoneyActivity.class);
                startActivity(intent);
            }
        });
        layout_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // id is set before switching so a later reload shows this tab again. If the data
                // has not arrived yet, only id changes, and the load shows this tab when it
                // finishes.
                id = 0;
                onTabFragmentSelected(0);
            }
        });
        layout_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id = 1;
                onTabFragmentSelected(1);
            }
        });
    }

    private void GetUserAgentData() {

        try {
            JSONObject jsonObject = new JSONObject();
            // The body holds only basicInfo; the endpoint is /Api/GetUserAgentData.
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            GetUserAgentDataTask getUserAgentDataTask = new GetUserAgentDataTask("/Api/GetUserAgentData", jsonObject.toString());
            getUserAgentDataTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class GetUserAgentDataTask extends AsyncTask {
        private String opts;
        private String infos;

        private GetUserAgentDataTask(String opt, String info) {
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
                // Runs on the worker thread with the newbet PostUtils. The text lands in the
                // shared value field that onPostExecute reads.
                value = postUtils.gettask(AgentActivity.this, opts, infos);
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
                // Code 0 fills the totals and shows the current tab. Any other code shows the
                // server's msg in a tip dialog. A non-JSON value throws into the catch.
                if (new JSONObject(value).getInt("code") == 0) {
                    Gson gson = new Gson();
                    agentBean = gson.fromJson(value, AgentBean.class);
                    money1.setText(agentBean.getData().getAgentCostMoneyTotal());
                    money2.setText(agentBean.getData().getAgentCommissionMoney());
                    money3.setText(agentBean.getData().getAgentCommissionMoneyTotal());
                    // Called here because tab clicks made before the first load return early.
                    onTabFragmentSelected(id);
                } else {
                    AppTools.setTipDialog(AgentActivity.this, new JSONObject(value).getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 点击了某一个Tab
     *
     * @param position 0为提现列表，1为推广用户列表
     */
    public void onTabFragmentSelected(int position) {
        //数据未加载完成时不切换，加载完成后按id显示
        if (agentBean == null) {
            return;
        }
        fm = getSupportFragmentManager();
        // Looking fragments up by tag picks up ones the FragmentManager restored, for example
        // after the activity is recreated, so no second copy is added.
        if (withDrawFragement == null) {
            withDrawFragement = (WithDrawFragement) fm.findFragmentByTag("withdraw");
        }
        if (agentUserListFragement == null) {
            agentUserListFragement = (AgentUserListFragement) fm.findFragmentByTag("user");
        }
        transaction = fm.beginTransaction();   //用于对Fragment执行操作的事务
        switch (position) {
            case 0:
                // Hiding both fragments first leaves exactly one visible after the commit.
                hideFragment(transaction);
                if (withDrawFragement == null) {
                    // The fragment is built with the withdraw list from the current agentBean.
                    // Later reloads reach the show branch, so an existing fragment keeps the list
                    // it was built with.
                    withDrawFragement = new WithDrawFragement(agentBean.getData().getWithdrawList());
                    transaction.add(R.id.layout_fragement, withDrawFragement, "withdraw");
                } else {
                    //如果以前已经生成过一个初始fragment,只需再次显示
                    transaction.show(withDrawFragement);
                }
                // The indicator under the selected tab is shown and the other is made INVISIBLE,
                // which keeps its space in the layout.
                icon_withdraw.setVisibility(View.VISIBLE);
                icon_total.setVisibility(View.INVISIBLE);
                break;
            case 1:
                hideFragment(transaction);
                if (agentUserListFragement == null) {
                    // Same pattern as case 0, using the promotion list and the "user" tag.
                    agentUserListFragement = new AgentUserListFragement(agentBean.getData().getPromotionList());
                    transaction.add(R.id.layout_fragement, agentUserListFragement, "user");
                } else {
                    //如果以前已经生成过一个初始fragment,只需再次显示
                    transaction.show(agentUserListFragement);
                }
                icon_withdraw.setVisibility(View.INVISIBLE);
                icon_total.setVisibility(View.VISIBLE);
                Log.e("MyMainActivity", "  SpeedListFragement 显示");
                break;
        }
        // commitAllowingStateLoss does not throw if the state was already saved, but such a change
        // may be lost on restore. A position other than 0 or 1 commits an empty transaction.
        transaction.commitAllowingStateLoss();    //一旦调用了hide(),show(),add()等方法时，就必须要调用commit()来提交事务才能使修改成效
    }

    //隐藏全部已创建的Fragment
    private void hideFragment(FragmentTransaction transaction) {
        // The null checks let this run before either fragment has been created.
        if (withDrawFragement != null) {
            transaction.hide(withDrawFragement);
        }
        if (agentUserListFragement != null) {
            transaction.hide(agentUserListFragement);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the totals each time the screen returns to the foreground.
        GetUserAgentData();
    }
}
