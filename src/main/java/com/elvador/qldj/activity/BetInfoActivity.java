/*
 * Shows the betting screen for one match and submits a wager. init parses the "odds" and "oddData"
 * JSON extras with Gson, fills the team header, and lists the odd options in a two-column grid and
 * the quick stake amounts in a three-column grid. The chosen option lives in the shared
 * Config.betList, where index 0 is parsed as the option id and index 1 as its odd value. Static
 * views and a static self-reference let the static methods change the stake, the payout and the
 * bet button from outside the instance. A confirmed bet is posted to "/Api/UserBet" by
 * BetInfoTask, and the reply either closes the screen or opens a prompt.
 */
package com.elvador.qldj.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.adapter.BetItemAdapter;
import com.elvador.qldj.adapter.OddAdapter;
import com.elvador.qldj.bean.BetInfoBean;
import com.elvador.qldj.bean.BetResultBean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.Tools;
import com.elvador.qldj.interfaces.ViewHolderItemOnClick;
import com.elvador.qldj.net.PostUtils;

import java.math.BigDecimal;

import org.json.JSONObject;

/**
 * The text of text_bet doubles as the betting state ("投注已关闭" closed, "投注已暂停" paused, "确认下注" open),
 * and the listeners compare that text before enabling or sending anything.
 */
public class BetInfoActivity extends Activity {

    @BindView(R.id.layout_live)
    LinearLayout layout_live;
    @BindView(R.id.icon_live_btn)
    ImageView icon_live_btn;
    @BindView(R.id.btn_back_layout)
    LinearLayout linearLayout;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.lr2)
    LRecyclerView lr2;
    @BindView(R.id.root_view)
    LinearLayout root_view;


    @BindView(R.id.icon_left_team)
    ImageView icon_left_team;
    @BindView(R.id.icon_right_team)
    ImageView icon_right_team;
    @BindView(R.id.text_left_team)
    TextView text_left_team;
    @BindView(R.id.text_right_team)
    TextView text_right_team;
    @BindView(R.id.text_match_name)
    TextView text_match_name;

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.text_bo)
    TextView text_bo;
    @BindView(R.id.text_tip)
    TextView text_tip;


    /**
     * Holds the raw reply: doInBackground writes it on the worker thread and onPostExecute parses
     * it on the UI thread.
     */
    private String value;  //返回的数据
    /**
     * Set in the constructor so the static methods can call getResources; each new instance
     * overwrites it, so those methods act on the most recently constructed screen.
     */
    private static BetInfoActivity betInfoActivity;
    /**
     * Assigned with findViewById in init rather than by ButterKnife, so the static setBetBtn can
     * reach the button.
     */
    private static LinearLayout layout_bet_btn;
    private static TextView text_bet;
    /**
     * Kept in a field so the dialog's own click listeners can dismiss it.
     */
    private Dialog setDeBugDialog;

    public BetInfoActivity() {
        this.betInfoActivity = this;
    }

    public BetItemAdapter betItemAdapter;
    /**
     * Static and recreated in every onCreate; it is built with viewHolderItemOnClick, which marks
     * the tapped option.
     */
    public static OddAdapter oddAdapter;

    /**
     * Parsed from the "odds" extra; its getOdd list feeds the option grid, and its first entry
     * decides the initial button state.
     */
    private BetInfoBean.Data.Odds odds;           //投注选项

    private BetInfoBean.Data betInfoBean;         //赛程信息对象

    /**
     * These three views are static and assigned in init, so setMoney, setAllTzBet and addItemMoney
     * work only after an instance has run init.
     */
    public static EditText edt_money;           //投注金额
    public static TextView text_win_money;      //赢取的金额
    public static TextView text_tz;             //投注币种


    LoadingDailog dialog;

    /**
     * The order matters: the adapters must exist before init because initAdapter attaches them,
     * and setLister must run after init because it registers listeners on edt_money and
     * layout_bet_btn, which init assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_betinfo);
        ButterKnife.bind(this);
        oddAdapter = new OddAdapter(BetInfoActivity.this, viewHolderItemOnClick);
        betItemAdapter = new BetItemAdapter(this);
        init();
        setLister();
        //清空数据
        if (Config.betList != null) {
            Config.betList.clear();
        }
    }


    /**
     * Both JSON extras are needed, because every header view below reads fields of betInfoBean.
     */
    private void init() {

        layout_bet_btn = (LinearLayout) findViewById(R.id.layout_bet_btn);
        text_bet = (TextView) findViewById(R.id.text_bet);

        String odd = getIntent().getStringExtra("odds");
        String betInfo = getIntent().getStringExtra("oddData");
        String betTitle = getIntent().getStringExtra("betTitle");

        Gson gson = new Gson();
        odds = gson.fromJson(odd, BetInfoBean.Data.Odds.class);        //投注选项实体类
        betInfoBean = gson.fromJson(betInfo, BetInfoBean.Data.class);   //赛程实体类

        initAdapter();
        edt_money = (EditText) findViewById(R.id.edt_money);
        text_win_money = (TextView) findViewById(R.id.text_win_money);
        text_tz = (TextView) findViewById(R.id.text_tz);

        // One drawable covers the loading, null-URL and failed-load cases for both team icons.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.tbd)//加载过程的默认图
                .fallback(R.drawable.tbd)//相当于之前的默认图，传入null的时候显示的图片
                .error(R.drawable.tbd);//加载失败

        /*
        * 加载icon小图标
        * */
        Glide.with(this)
                .load(betInfoBean.getTeamA().getIcon())
                .apply(options)
                .into(icon_left_team);
        Glide.with(this)
                .load(betInfoBean.getTeamB().getIcon())
                .apply(options)
                .into(icon_right_team);
        // Config.tz_info is the currency label shown next to the stake.
        text_tz.setText(Config.tz_info);
        text_left_team.setText(betInfoBean.getTeamA().getName());
        text_right_team.setText(betInfoBean.getTeamB().getName());
        text_match_name.setText(betInfoBean.getMatchName());
        time.setText(betInfoBean.getBeginTime());
        // For example, a bo value of 3 is shown as "BO3".
        text_bo.setText("BO" + betInfoBean.getBo());
        text_tip.setText(betTitle);
        initBetBtn();

    }

    /**
     * Only the first odd's OddsStatus is checked: "0" shows the closed label, "1" the confirm
     * label and "3" the paused label. All three use the inactive background, even "1", because no
     * stake or option has been chosen yet. An empty list or any other status leaves the layout's
     * default text.
     */
    public void initBetBtn(){
        if(odds.getOdd().size() > 0){
            if(odds.getOdd().get(0).getOddsStatus().equals("0")){   //未开启
                text_bet.setText("投注已关闭");
                layout_bet_btn.setBackground(betInfoActivity.getResources().getDrawable(R.drawable.background_un_btn));
            }else if(odds.getOdd().get(0).getOddsStatus().equals("1")){ //开盘中
                text_bet.setText("确认下注");
                layout_bet_btn.setBackground(betInfoActivity.getResources().getDrawable(R.drawable.background_un_btn));

            }else if(odds.getOdd().get(0).getOddsStatus().equals("3")){ //暂停
                text_bet.setText("投注已暂停");
                layout_bet_btn.setBackground(betInfoActivity.getResources().getDrawable(R.drawable.background_un_btn));
            }
        }
    }


    /**
     * Pull-to-refresh and load-more are turned off on both lists because their items are fixed for
     * the life of the screen.
     */
    private void initAdapter() {
        //下注选项
        lr1.setLayoutManager(new GridLayoutManager(this, 2));
        lr1.setAdapter(new LRecyclerViewAdapter(oddAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(false);   //适配滑动卡顿问题
        // Loads the parsed options after the adapter is attached, so lr1 shows them straight away.
        oddAdapter.setItem(odds.getOdd());

        //快速投注
        lr2.setLayoutManager(new GridLayoutManager(this, 3));
        lr2.setAdapter(new LRecyclerViewAdapter(betItemAdapter));
        lr2.setNestedScrollingEnabled(false);   //适配滑动卡顿问题
        lr2.setPullRefreshEnabled(false);
        lr2.setLoadMoreEnabled(false);
    }

    private void setLister() {
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //直播
        icon_live_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                //如果是未开赛
                if (betInfoBean.getGameStatus().equals("未开始")) {
                    intent.putExtra("liveUrl", "");
                } else if (betInfoBean.getLiveUrl().size() != 0) {
                    // The list of live URLs is turned into a JSON string with fastjson so it fits
                    // in one string extra.
                    String liveUrl = String.valueOf(JSON.toJSON(betInfoBean.getLiveUrl()));
                    intent.putExtra("liveUrl", liveUrl);
                } else {
                    intent.putExtra("liveUrl", "");
                }

                intent.putExtra("teamA", betInfoBean.getTeamA().getName());
                intent.putExtra("teamB", betInfoBean.getTeamB().getName());
                intent.putExtra("teamAIcon", betInfoBean.getTeamA().getIcon());
                intent.putExtra("teamBIcon", betInfoBean.getTeamB().getIcon());
                intent.putExtra("gameId", betInfoBean.getGameId());
                intent.putExtra("teamAId", betInfoBean.getTeamA().getId());
                intent.putExtra("teamBId", betInfoBean.getTeamB().getId());

                intent.setClass(BetInfoActivity.this, LiveActivity.class);
                startActivity(intent);
            }
        });
        //监听T币金额
        edt_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs on every edit to the stake. An empty text counts as "0" so the BigDecimal parse
            // and the payout still work.
            @Override
            public void onTextChanged(CharSequence moneys, int i, int i1, int i2) {
                String money = moneys.toString();
                if (Tools.isEmpty(money)) {
                    money = "0";
                }
                // A stake above Config.betMaxMoney is replaced by the maximum. That setText fires
                // this watcher again with the capped value, which recomputes the payout, so this
                // pass returns early.
                if (new BigDecimal(money).compareTo(BigDecimal.valueOf(Config.betMaxMoney)) > 0) {
                    edt_money.setText(String.valueOf(Config.betMaxMoney));
                    Toast.makeText(BetInfoActivity.this, "预测T钻不得大于" + String.valueOf(Config.betMaxMoney), Toast.LENGTH_LONG).show();
                    return;
                }
                if (Config.betList.size() != 0) {
                    // The payout is the odd value times the stake, rounded half-up to two places.
                    // For example, odd "1.85" with stake "100" gives 185.00. The multiply is done
                    // in float before it is wrapped in BigDecimal.
                    BigDecimal b1 = new BigDecimal(Float.valueOf(Config.betList.get(1)) * Float.valueOf(money));
                    text_win_money.setText(String.valueOf(b1.setScale(2, BigDecimal.ROUND_HALF_UP)));
                }
                // The button looks active only when the typed text is not empty, is not "0" and an
                // option is chosen.
                if (Tools.notEmpty(moneys.toString().trim()) && !"0".equals(moneys.toString().trim()) && Config.betList.size() != 0) {
                    layout_bet_btn.setBackground(betInfoActivity.getResources().getDrawable(R.drawable.background_bet_btn));
                } else {
                    layout_bet_btn.setBackground(betInfoActivity.getResources().getDrawable(R.drawable.background_un_btn));
                }

                // The closed or paused label overrides the check above, so the button stays
                // inactive whatever the stake.
                if (text_bet.getText().toString().trim().equals("投注已暂停") || text_bet.getText().toString().trim().equals("投注已关闭")) {
                    layout_bet_btn.setBackground(betInfoActivity.getResources().getDrawable(R.drawable.background_un_btn));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //投注事件
        layout_bet_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 首先判断是否赛事暂停、关闭

                if ("投注已关闭".equals(text_bet.getText().toString().trim())) {
                    Toast.makeText(BetInfoActivity.this, "投注已关闭", Toast.LENGTH_LONG).show();
                    return;
                } else if ("投注已暂停".equals(text_bet.getText().toString().trim())) {
                    Toast.makeText(BetInfoActivity.this, "投注已暂停", Toast.LENGTH_LONG).show();
                    return;
                }

                if (Config.betList.size() == 0) {
                    Toast.makeText(BetInfoActivity.this, "您尚未选择投注结果", Toast.LENGTH_LONG).show();
                    return;
                }
                if (Tools.isEmpty(edt_money.getText().toString().trim())) {
                    Toast.makeText(BetInfoActivity.this, "预测T钻不可为空", Toast.LENGTH_LONG).show();
                    return;
                }
                if (edt_money.getText().toString().trim().startsWith("0")) {
                    Toast.makeText(BetInfoActivity.this, "您输入的金额不符合规范", Toast.LENGTH_LONG).show();
                    return;
                }


                // A stake below the minimum is replaced by the minimum and the tap is dropped. For
                // example, with a minimum of 10, typing "5" sets the text to "10", and the user
                // must tap again to bet.
                if (Integer.valueOf(edt_money.getText().toString().trim()) < Config.betMinMoney) {
                    edt_money.setText(String.valueOf(Config.betMinMoney));
                    Toast.makeText(BetInfoActivity.this, "预测T钻不可小于" + Config.betMinMoney, Toast.LENGTH_LONG).show();
                    return;
                }

                if (edt_money.getText().toString().trim().startsWith("0")) {
                    Toast.makeText(BetInfoActivity.this, "请输入正确T钻数额", Toast.LENGTH_LONG).show();
                    return;
                }

                betInfo(Integer.valueOf(Config.betList.get(0)), edt_money.getText().toString().trim(), Config.betList.get(1));


            }
        });

        //监听软键盘弹出，弹出时隐藏直播入口
        root_view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (oldBottom != 0 && bottom != 0 && (oldBottom != bottom)) {
                    // The threshold is a quarter of the window height. For example, a 1920-pixel
                    // window gives 480, so a bottom moving from 1800 to 1000 (a drop of 800) hides
                    // the live entry, while a smaller change shows it.
                    int height = getWindow().getDecorView().getRootView().getHeight() / 4;
                    if ((oldBottom - bottom) > height) {

                        handler.sendEmptyMessage(1);
                    } else {
                        handler.sendEmptyMessage(0);
                    }
                    v.invalidate();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Uses the same status codes as initBetBtn. For "1" the button turns active only when the
     * stake is non-empty and not "0" and betList holds a non-empty id. An unknown status keeps the
     * current label, and the final check still forces the inactive background if that label is
     * closed or paused.
     */
    public static void setBetBtn(String status) {

        if ("0".equals(status)) {
            layout_bet_btn.setBackground(betInfoActivity.getResources().getDrawable(R.drawable.background_un_btn));
            text_bet.setText("投注已关闭");
        } else if ("1".equals(status)) {
            text_bet.setText("确认下注");
            if (Tools.notEmpty(edt_money.getText().toString().trim()) && !"0".equals(edt_money.getText().toString().trim()) && Config.betList.size() != 0 && Tools.notEmpty(Config.betList.get(0))) {
                layout_bet_btn.setBackground(betInfoActivity.getResources().getDrawable(R.drawable.background_bet_btn));
            } else {
                layout_bet_btn.setBackground(betInfoActivity.getResources().getDrawable(R.drawable.background_un_btn));
            }
        } else if ("3".equals(status)) {
            layout_bet_btn.setBackground(betInfoActivity.getResources().getDrawable(R.drawable.background_un_btn));
            text_bet.setText("投注已暂停");
        }
        if (text_bet.getText().toString().trim().equals("投注已暂停") || text_bet.getText().toString().trim().equals("投注已关闭")) {
            layout_bet_btn.setBackground(betInfoActivity.getResources().getDrawable(R.drawable.background_un_btn));
        }
    }


    /**
     * Recomputes the payout from the current stake and betList index 1, with the same formula as
     * the text watcher. An empty or "0" stake returns and leaves the old payout text unchanged.
     */
    public static void setMoney() {
        if (Tools.isEmpty(edt_money.getText().toString().trim()) || "0".equals(edt_money.getText().toString().trim())) {
            return;
        } else {
            if (Config.betList.size() != 0) {
                BigDecimal b1 = new BigDecimal(Float.valueOf(Config.betList.get(1)) * Float.valueOf(edt_money.getText().toString().trim()));
                text_win_money.setText(String.valueOf(b1.setScale(2, BigDecimal.ROUND_HALF_UP)));
            }
        }
    }

    /**
     * Replaces the stake text, which fires the text watcher, so the maximum cap and the payout
     * update apply.
     */
    public static void setAllTzBet(String tz) {
        Log.e("获取投注的Tz", "获取投注的Tz" + tz);
        edt_money.setText(tz);
    }

    /**
     * Adds the quick amount at index in Config.betItem to the current stake, treating an empty
     * stake as 0. For example, stake 50 plus an item of "100" gives 150. The setText then runs the
     * watcher's maximum cap.
     */
    public static void addItemMoney(int index) {
        int money;
        if (Tools.isEmpty(edt_money.getText().toString().trim())) {
            money = 0;
        } else {
            money = Integer.valueOf(edt_money.getText().toString().trim());
        }
        int totalMoney = Integer.valueOf(Config.betItem.get(index)) + money;
        edt_money.setText(String.valueOf(totalMoney));
    }


    /**
     * Builds the request body with the option id, the stake as a string, the odd string and the
     * device info from AppTools, then starts the task. A failure while building the JSON is only
     * printed, and nothing is sent.
     */
    public void betInfo(int id, String money, String odds) {
        try {
            //创建json对象
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("money", money);
            jsonObject.put("odds", odds);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(BetInfoActivity.this));

            BetInfoTask task = new BetInfoTask("/Api/UserBet", jsonObject.toString());
            task.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a modal loading dialog, posts the body on a worker thread through PostUtils, then
     * reads the reply on the UI thread.
     */
    private class BetInfoTask extends AsyncTask {

        private boolean load;
        private String opts;
        private String infos;
        private String msg;

        private BetInfoTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(BetInfoActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // The reply goes into the outer field value. If the request throws, the field
                // keeps whatever it held before.
                value = postUtils.gettask(BetInfoActivity.this, opts, infos);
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
                Gson gson = new Gson();
                // The server message is always shown. Code 0 clears the selection and closes the
                // screen, code -3 opens the prompt from show_bet_dialog, and any other code only
                // shows the message. A parse failure or a null reply lands in the catch, which
                // shows the network-error toast.
                BetResultBean betResultBean = gson.fromJson(value, BetResultBean.class);
                //每次点击投注，都显示返回提示。
                Toast.makeText(BetInfoActivity.this, betResultBean.getMsg(), Toast.LENGTH_LONG).show();
                if (betResultBean.getCode() == 0) {
                    Config.betList.clear();
                    finish();
                }
                if (-3 == betResultBean.getCode()) {
                    show_bet_dialog(betInfoActivity);
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    // The dialog is dismissed again here in case the exception happened before the
                    // first dismiss; a second failure is ignored.
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
                Toast.makeText(BetInfoActivity.this, "无法连接网络", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows a centred, untitled prompt that is 75% of the screen width, so a 1080-pixel-wide
     * screen gives 810 pixels. Touching outside does not close it. Cancel only dismisses it;
     * confirm finishes this screen, calls MainActivity.setMenu, then dismisses.
     */
    public void show_bet_dialog(final Context context) {
        setDeBugDialog = new Dialog(context, R.style.myDialog);
        setDeBugDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tzbz, null);

        LinearLayout layout_close = view.findViewById(R.id.layout_cancel);
        LinearLayout layout_sure = view.findViewById(R.id.layout_sure);

        setDeBugDialog.setContentView(view);
        //设置dialog占据屏幕比例
        WindowManager m = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm); //获取手机屏幕大小

        Window dialogWindow = setDeBugDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.75); //宽度为屏幕的0.75
        dialogWindow.setAttributes(lp);
        setDeBugDialog.setCanceledOnTouchOutside(false);
        setDeBugDialog.show();

        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDeBugDialog.dismiss();
            }
        });
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                MainActivity.setMenu();
                setDeBugDialog.dismiss();
            }
        });
    }

    /**
     * Receives the keyboard signal from the layout listener: 0 shows the live entry and 1 hides
     * it. Any other message is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    layout_live.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    layout_live.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Marks only the tapped option with colors "1", clears the rest, and hands the list back to
     * the adapter to redraw it. This listener does not write to Config.betList itself.
     */
    private ViewHolderItemOnClick viewHolderItemOnClick = new ViewHolderItemOnClick() {
        @Override
        public void onClick(int clickPosition) {

            for (int i = 0; i < odds.getOdd().size(); i++) {
                if (i == clickPosition) {
                    odds.getOdd().get(i).setColors("1");
                } else {
                    odds.getOdd().get(i).setColors("");
                }
            }
            oddAdapter.setItem(odds.getOdd());
        }
    };

}
