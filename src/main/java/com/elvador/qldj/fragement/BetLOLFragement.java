/*
 * Shows a paged list of match odds for the id in Config.lolId and lets the user place a bet on the
 * selection held in Config.betList. onCreateView inflates and binds the view once, and init
 * requests page 1. Pull-to-refresh reloads page 1 and the list's load-more appends the next page;
 * both go through getLOLBetInfo and GetLOLBetInfoTask, which replace or append items in the static
 * betAdapter. The bet button opens show_bet_dialog, whose amount field feeds betInfo and
 * BetInfoTask. Both tasks write the server reply to the shared value field and read it back in
 * onPostExecute instead of using the task result.
 */
package com.elvador.qldj.fragement;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.activity.BetListActvivity;
import com.elvador.qldj.activity.LoginActivity;
import com.elvador.qldj.adapter.BetAdapter;
import com.elvador.qldj.adapter.BetItemAdapter;
import com.elvador.qldj.bean.BetInfoBean;
import com.elvador.qldj.bean.BetResultBean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.Tools;
import com.elvador.qldj.net.PostUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

public class BetLOLFragement extends Fragment {
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bet_layout)
    RelativeLayout bet_layout;
    @BindView(R.id.text_odd_name)
    TextView text_odd_name;
    @BindView(R.id.layout_bet_btn)
    LinearLayout layout_bet_btn;
    @BindView(R.id.layout_bet_list)
    LinearLayout layout_bet_list;
    @BindView(R.id.info_layout)
    LinearLayout info_layout;

    @BindView(R.id.layout_dashen)
    LinearLayout layout_dashen;

    @BindView(R.id.layout_kucun)
    LinearLayout layout_kucun;


    private View view;
    /**
     * Public and static so it can be reached without an instance; it is replaced each time a view
     * is first created.
     */
    public static BetAdapter betAdapter;
    /**
     * Page of the last odds request: starts at 1, is reset to 1 by refresh, is raised before each
     * load-more and is stepped back when that load fails, so a retry asks for the same page.
     */
    private int page=1;
    /**
     * Amount field of the most recently opened bet dialog; only show_bet_dialog sets it, so
     * addItemMoney needs a dialog to have been opened first.
     */
    private static EditText edt_money;
    /**
     * Loading dialog created by BetInfoTask; it stays null until the first bet is sent.
     */
    LoadingDailog dialog;
    /**
     * Raw reply of the last request from either task, written on the background thread and read in
     * onPostExecute.
     */
    private String value;
    public static BetLOLFragement betLOLFragement;
    private Dialog setDeBugDialog;


    /**
     * Message 1 toggles the soft keyboard. show_bet_dialog sends it after focusing the amount
     * field, so the toggle runs on a later pass of the looper, once the dialog is showing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Log.e("BOND","onRefresh");
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                //得到InputMethodManager的实例
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    };

    public BetLOLFragement(){
        betLOLFragement=this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so later calls return it without a second request or
        // listener setup; onDestroyView detaches it so it can be attached again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_bet, container, false);
            ButterKnife.bind(this, view);
            betAdapter = new BetAdapter(getContext());
            // text_tz must be set before init, because init calls setTzText, which writes through
            // it.
            text_tz=view.findViewById(R.id.text_tz);
            init();
            setLister();
        }
        return view;
    }


    private static TextView text_tz;

    /**
     * SmartRefreshLayout's own load-more is turned off because paging is driven by the
     * LRecyclerView listener set in setLister. bet_layout starts invisible but still takes its
     * space; a successful bet sets it GONE.
     */
    private void init() {
        initAdapter();
        // A forecastSwitch of 0 hides the info row; any other value shows it.
        if (Config.forecastSwitch==0){
            info_layout.setVisibility(View.GONE);
        }else {
            info_layout.setVisibility(View.VISIBLE);
        }
        setTzText(Config.tz_info);
        bet_layout.setVisibility(View.INVISIBLE);
        getLOLBetInfo(Config.lolId, 1, 10, true);
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Works only once a view has been created, since text_tz is assigned in onCreateView.
     */
    public static void setTzText(String tz_info) {
        text_tz.setText(tz_info);
    }

    private void initAdapter() {
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(betAdapter));
        // The list's own pull-refresh is off because SmartRefreshLayout handles refresh; load-more
        // stays on and appends pages.
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(true);
        lr1.setHasFixedSize(true);
        lr1.setNestedScrollingEnabled(true);
    }

    private void setLister() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts paging over and replaces every item (load true); finishRefresh
                // runs at once, without waiting for the reply.
                page=1;
                getLOLBetInfo(Config.lolId, page, 10, true);
                refreshlayout.finishRefresh();
            }
        });


        lr1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request so GetLOLBetInfoTask can pass it to
                // setMoreItem, and a failed reply lowers it again. The toast appears when the
                // request starts, not when the data arrives.
                page++;
                getLOLBetInfo(Config.lolId, page, 10, false);
                Toast.makeText(getContext(), "加载成功", Toast.LENGTH_LONG).show();
            }
        });

        layout_bet_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_bet_dialog(getContext());
            }
        });
        layout_bet_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A user who is not logged in goes to the login screen; otherwise the bet list
                // screen opens.
                if (AppTools.isLogin()==false){
                    Intent intent=new Intent();
                    intent.setClass(getContext(), LoginActivity.class);
                    getContext().startActivity(intent);
                }else {
                    Intent intent2=new Intent();
                    intent2.setClass(getContext(), BetListActvivity.class);
                    getContext().startActivity(intent2);
                }
            }
        });

        layout_dashen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getContext(), "暂未开放", Toast.LENGTH_LONG).show();
            }
        });
        //库存
        layout_kucun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getContext(), "暂未开放", Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Posts {id, pageNum, pageSize, basicInfo} to /Api/GetMatchOdds in the background; load true
     * replaces the list and false appends to it. If building the body throws, the error is printed
     * and no request is made.
     */
    public void getLOLBetInfo(String id_text, int page_info, int page_size, boolean load) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("id", id_text);
            obj.put("pageNum", page_info);
            obj.put("pageSize", page_size);
            obj.put("basicInfo", AppTools.getbasicInfo(getContext()));
            GetLOLBetInfoTask getLOLBetInfoTask = new GetLOLBetInfoTask("/Api/GetMatchOdds", obj.toString(), load);
            getLOLBetInfoTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts one bet to /Api/UserBet with the odd id, the amount as typed and the odds string;
     * show_bet_dialog passes betList entries 0 and 1 for the id and the odds.
     */
    public void betInfo(int id_text, String money_info, String odd_info) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("id", id_text);
            obj.put("money", money_info);
            obj.put("odds", odd_info);
            obj.put("basicInfo", AppTools.getbasicInfo(getContext()));
            BetInfoTask betInfoTask = new BetInfoTask("/Api/UserBet", obj.toString());
            betInfoTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one page of odds without a loading dialog; load decides between replace and append
     * when the reply arrives.
     */
    private class GetLOLBetInfoTask extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        private boolean load;

        private GetLOLBetInfoTask(String opt, String info, boolean b) {
            this.opts = opt;
            this.infos = info;
            this.load = b;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(getContext(), opts, infos);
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
                // If the request failed, parsing throws and nothing in the list changes; a
                // load-more then steps its page back.
                JSONObject obj = new JSONObject(value);
                int code = obj.getInt("code");
                // Code 0 is success. The data replaces the items on refresh, or is added for the
                // current page on load-more. refreshComplete receives the same 10 that was sent as
                // pageSize.
                if (code == 0) {
                    Gson gson = new Gson();
                    BetInfoBean betInfoBean = gson.fromJson(value, BetInfoBean.class);
                    if (load) {
                        betAdapter.setItem(betInfoBean.getData());
                    } else {
                        betAdapter.setMoreItem(page, betInfoBean.getData());
                        lr1.refreshComplete(10);
                    }
                } else {
                    // A non-zero code leaves the list as it is. For a load-more the page steps
                    // back: if page 3 fails, page returns to 2 and the next scroll asks for 3
                    // again.
                    obj.getInt("code");
                    if (!load) {
                        page--;
                        lr1.refreshComplete(10);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (!load) {
                    page--;
                    lr1.refreshComplete(10);
                }
                // this task never shows the loading dialog, so it may not exist yet
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * Posts one bet behind a non-cancelable loading dialog and shows the server's message.
     */
    private class BetInfoTask extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        private boolean load;

        private BetInfoTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getContext())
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
                value = postUtils.gettask(getContext(), opts, infos);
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
                // If parsing throws, only the loading dialog is closed and the bet dialog stays
                // open; the server's msg is shown whatever the code.
                dialog.dismiss();
                Gson gson = new Gson();
                BetResultBean betInfoBean = gson.fromJson(value, BetResultBean.class);
                setDeBugDialog.dismiss();
                Toast.makeText(getContext(), betInfoBean.getMsg(), Toast.LENGTH_LONG).show();

                // Code 0 means the bet was accepted. The bet bar is hidden, the list is redrawn
                // and Config.betList is cleared, so betList must be filled again before
                // show_bet_dialog can open.
                if (betInfoBean.getCode() == 0) {
                    bet_layout.setVisibility(View.GONE);
                    betAdapter.notifyDataSetChanged();
                    Config.betList.clear();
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Builds a new dialog without a title on each call. Its header comes from Config.betList: 1
     * odds, 2 title, 3 odd name and 4 team, with entry 0 used as the bet id, so betList needs at
     * least five entries. The dialog closes only through its close button or after a bet reply is
     * parsed; tapping outside does not close it.
     */
    public void show_bet_dialog(Context context) {
        setDeBugDialog = new Dialog(context, R.style.myDialog);
        setDeBugDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog, null);
        BetItemAdapter betItemAdapter = new BetItemAdapter(context);

        // These locals are the dialog's own views and hide the fragment fields lr1 and
        // text_odd_name; the three-column grid shows the betItemAdapter items.
        LRecyclerView lr1 = view.findViewById(R.id.lr1);
        edt_money = view.findViewById(R.id.edt_money);
        TextView text_win_money = view.findViewById(R.id.text_win_money);
        TextView bet_title = view.findViewById(R.id.bet_title);
        TextView text_odd_name = view.findViewById(R.id.text_odd_name);
        TextView team = view.findViewById(R.id.team);
        LinearLayout layout_close = view.findViewById(R.id.layout_close);
        LinearLayout layout_bet = view.findViewById(R.id.layout_bet);
        lr1.setLayoutManager(new GridLayoutManager(context, 3));
        lr1.setAdapter(new LRecyclerViewAdapter(betItemAdapter));
        lr1.setNestedScrollingEnabled(false);
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        setDeBugDialog.setContentView(view);
        setDeBugDialog.setCanceledOnTouchOutside(false);
        setDeBugDialog.show();
        bet_title.setText(Config.betList.get(2));
        text_odd_name.setText(Config.betList.get(3) + " @ " + Config.betList.get(1));
        team.setText(Config.betList.get(4));

        //弹出软键盘
        edt_money.setFocusable(true);
        edt_money.setFocusableInTouchMode(true);
        edt_money.requestFocus();
        handler.sendEmptyMessage(1);

        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDeBugDialog.dismiss();
            }
        });

        layout_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //下注动作
                if (Tools.isEmpty(edt_money.getText().toString().trim())) {
                    Toast.makeText(getContext(), "预测T钻不可为空", Toast.LENGTH_LONG).show();
                } else if (Integer.valueOf(edt_money.getText().toString().trim()) < Config.betMinMoney) {
                    edt_money.setText(String.valueOf(Config.betMinMoney));
                    Toast.makeText(getContext(), "预测T钻不可小于"+Config.betMinMoney, Toast.LENGTH_LONG).show();
                } else if(edt_money.getText().toString().trim().startsWith("0")){
                    Toast.makeText(getContext(), "您输入的T钻数量不符合规范", Toast.LENGTH_LONG).show();
                }else {
                    betInfo(Integer.valueOf(Config.betList.get(0)), edt_money.getText().toString().trim(), Config.betList.get(1));
                }
            }
        });

        edt_money.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Runs on every edit, and an empty field counts as 0. An amount above
                // Config.betMaxMoney is replaced by the maximum, and that setText runs this
                // listener again. The win preview is odds times amount: odds 1.5 and amount 20
                // show 30.0.
                String money = s.toString();
                Log.e("获取监听的金额", "获取监听的金额" + money);
                if (Tools.isEmpty(money) == true) {
                    money = "0";
                }
                if (Integer.valueOf(money)>Config.betMaxMoney){
                    edt_money.setText(String.valueOf(Config.betMaxMoney));
                    Toast.makeText(getContext(), "预测T钻不得大于"+String.valueOf(Config.betMaxMoney), Toast.LENGTH_LONG).show();
                }
                text_win_money.setText(String.valueOf(Float.valueOf(Config.betList.get(1)) * Float.valueOf(money)));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
    }

    /**
     * Adds the preset at Config.betItem[pos] to the typed amount, counting an empty field as 0; 10
     * in the field plus a preset of 50 gives 60. The setText runs the dialog's text listener,
     * which applies the maximum. show_bet_dialog must have run first so that edt_money exists.
     */
    public static void addItemMoney(int pos) {
        int money = 0;
        if (Tools.isEmpty(edt_money.getText().toString().trim())) {
            money = 0;
        } else {
            money = Integer.valueOf(edt_money.getText().toString().trim());
        }
        money = money + Integer.valueOf(Config.betItem.get(pos));
        edt_money.setText(String.valueOf(money));
    }
}
