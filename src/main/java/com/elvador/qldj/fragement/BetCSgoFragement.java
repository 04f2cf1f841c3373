/*
 * Shows a paged list of match odds and lets the user place a bet through a dialog. getCSGOBetInfo
 * posts to /Api/GetMatchOdds ten items at a time, and GetCSGOBetInfoTask either replaces or
 * appends the adapter's items. show_bet_dialog reads the selected bet from Config.betList, checks
 * the amount and calls betInfo, whose BetInfoTask posts to /Api/UserBet and closes both dialogs.
 * The two task kinds share the fields value and dialog, and the page counter i. The static fields
 * text_tz, edt_money and betAdapter stay null until onCreateView or show_bet_dialog assign them,
 * so the static helpers need that order.
 */
package com.elvador.qldj.fragement;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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

public class BetCSgoFragement extends Fragment{
    /**
     * The constructor assigns this field, so it holds the most recently constructed instance.
     */
    public static BetCSgoFragement betCSgoFragement;
    private View view;
    /**
     * Current 1-based page number. It goes up before a load-more request and goes back down when
     * that request fails.
     */
    private int i=1;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Static so other code can reach the list adapter; a new adapter replaces it when the view is
     * first inflated.
     */
    public static BetAdapter betAdapter;
    @BindView(R.id.bet_layout)
    RelativeLayout bet_layout;
    @BindView(R.id.text_odd_name)
    TextView text_odd_name;
    /**
     * The bet dialog built by show_bet_dialog. BetInfoTask dismisses it once a bet response is
     * parsed.
     */
    private Dialog setDeBugDialog;
    /**
     * Static so addItemMoney can reach the dialog's amount box. It is null until show_bet_dialog
     * runs.
     */
    private static EditText edt_money;
    @BindView(R.id.layout_bet_btn)
    LinearLayout layout_bet_btn;
    @BindView(R.id.layout_bet_list)
    LinearLayout layout_bet_list;
    @BindView(R.id.layout_dashen)
    LinearLayout layout_dashen;
    @BindView(R.id.layout_kucun)
    LinearLayout layout_kucun;
    @BindView(R.id.info_layout)
    LinearLayout info_layout;
    private static TextView text_tz;
    /**
     * Response text written by the background step of both task kinds. Each onPostExecute reads
     * this field rather than its own argument.
     */
    private String value;
    /**
     * Loading dialog created in BetInfoTask.onPreExecute. It stays null until the first bet is
     * sent.
     */
    LoadingDailog dialog;
    public BetCSgoFragement() {
        betCSgoFragement = this;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached, so inflating, binding and listener setup happen only once.
        // Later calls return the same view.
        if(view == null){
            view = inflater.inflate(R.layout.fragement_bet,container,false);
            ButterKnife.bind(this,view);
            betAdapter=new BetAdapter(getContext());
            text_tz=(TextView)view.findViewById(R.id.text_tz);
            init();
            setLister();
        }
        return view;
    }

    private void init() {
        //recyclerview设置
        initAdapter();
        //设置预测开关
        if(Config.forecastSwitch==0){
            info_layout.setVisibility(View.GONE);
        }else {
            info_layout.setVisibility(View.VISIBLE);
        }
        setTzText(Config.tz_info);
        // The bet area starts hidden. BetInfoTask sets it to GONE after a successful bet.
        bet_layout.setVisibility(View.INVISIBLE);
        // The first page is requested with load true, so its items replace whatever the adapter
        // holds.
        getCSGOBetInfo(Config.csgoId,1,10,true);
        //关闭加载更多
        refreshLayout.setEnableLoadMore(false);
    }
    /**
     * Needs onCreateView to have run, because text_tz is assigned there.
     */
    public static void setTzText(String tz){
        //设置简介
        text_tz.setText(tz);
    }
    private void initAdapter() {
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        LRecyclerViewAdapter lRecyclerViewAdapter=new LRecyclerViewAdapter(betAdapter);
        lr1.setAdapter(lRecyclerViewAdapter);
        // Pull-to-refresh comes from SmartRefreshLayout, so the list only handles load-more
        // paging.
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(true);
        lr1.setHasFixedSize(true);
        lr1.setNestedScrollingEnabled(true);
    }

    private void setLister() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 with load true, which replaces the list instead of
                // appending.
                i=1;
                getCSGOBetInfo(Config.csgoId, i, 10,true);
                // The refresh indicator is finished as soon as the request starts, not when its
                // data arrives.
                refreshlayout.finishRefresh();
            }
        });
        lr1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request. GetCSGOBetInfoTask rolls it back if the
                // page fails.
                i++;
                getCSGOBetInfo(Config.csgoId, i, 10,false);
                // This toast appears when the request is sent, before any response.
                Toast.makeText(getContext(),"加载成功",Toast.LENGTH_LONG).show();
            }
        });
        //投注按钮
        layout_bet_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_bet_dialog(getContext());
            }
        });
        //投注记录
        layout_bet_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signed-in users open the bet history; everyone else is sent to the login screen.
                if (AppTools.isLogin()){
                    Intent intent=new Intent();
                    intent.setClass(getContext(), BetListActvivity.class);
                    getContext().startActivity(intent);
                }else {
                    Intent intent=new Intent();
                    intent.setClass(getContext(), LoginActivity.class);
                    getContext().startActivity(intent);
                }
            }
        });
        //大神规划
        layout_dashen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(),"暂未开放",Toast.LENGTH_LONG).show();
            }
        });
        //库存查询
        layout_kucun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(),"暂未开放",Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * 获取赛事赔率数据
     */
    public void getCSGOBetInfo(String id,int pageNum,int pageSize,boolean log) {
        // Sends id, pageNum, pageSize and basicInfo as JSON. The log flag becomes the task's load
        // flag: true replaces the items, false appends page pageNum. If building the request
        // throws, the error is printed and no task starts.
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("id",id);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",pageSize);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            GetCSGOBetInfoTask getCSGOBetInfoTask=new GetCSGOBetInfoTask("/Api/GetMatchOdds",jsonObject.toString(),log);
            getCSGOBetInfoTask.execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Fetches one page of odds off the main thread, then applies it on the main thread according
     * to load.
     */
    private class GetCSGOBetInfoTask extends AsyncTask {
        private String opts;
        private String infos;
        private boolean load;
        private String msg;
        private GetCSGOBetInfoTask(String opt, String info,boolean log) {
            this.opts = opt;
            this.infos = info;
            this.load=log;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils post = new PostUtils();
                value = post.gettask(getContext(), opts, infos);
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
                // Only code 0 counts as success. Any other code leaves the adapter untouched.
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.getInt("code");
                if (code == 0) {
                    Gson gson = new Gson();
                    BetInfoBean betInfoBean = gson.fromJson(value, BetInfoBean.class);
                    // When load is true the items are replaced. Otherwise they are appended as
                    // page i and the load-more footer is ended.
                    if (load){
                        betAdapter.setItem(betInfoBean.getData());
                    }else {
                        betAdapter.setMoreItem(i,betInfoBean.getData());
                        // Ends the load-more state, passing the page size of 10.
                        lr1.refreshComplete(10);
                    }
                } else if (!load) {
                    // Undoes the increment from onLoadMore. If page 3 fails, i returns to 2, so
                    // the next load-more asks for page 3 again.
                    i--;
                    lr1.refreshComplete(10);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (!load) {
                    i--;
                    lr1.refreshComplete(10);
                }
                // dialog is only set once a bet has been sent, hence the null check.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }

    }
    /**
     * Sends a bet with the selection id, the amount text and the odds text, plus basicInfo. The
     * response is handled by BetInfoTask.
     */
    public  void betInfo(int id,String money,String odds){
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("id",id);
            jsonObject.put("money",money);
            jsonObject.put("odds",odds);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            BetInfoTask betInfoTask=new BetInfoTask("/Api/UserBet",jsonObject.toString());
            betInfoTask.execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Posts one bet. It shows a blocking loading dialog while the request runs.
     */
    private class BetInfoTask extends AsyncTask {
        private String opts;
        private String infos;
        private boolean load;
        private String msg;

        private BetInfoTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
                // The loading dialog cannot be cancelled or dismissed from outside, so it stays up
                // until onPostExecute.
                LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getContext())
                        .setMessage("加载中...")
                        .setCancelable(false)
                        .setCancelOutside(false);
                dialog = loadBuilder.create();
                dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils post = new PostUtils();
                value = post.gettask(getContext(), opts, infos);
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
                    // Order: close the loading dialog, parse the response, close the bet dialog,
                    // then toast the server's message whatever the code.
                    dialog.dismiss();
                    Gson gson = new Gson();
                    BetResultBean betResultBean=gson.fromJson(value,BetResultBean.class);
                    setDeBugDialog.dismiss();
                    Toast.makeText(getContext(),betResultBean.getMsg(),Toast.LENGTH_LONG).show();
                // On success the bet area is hidden, the list is redrawn and Config.betList is
                // cleared, so the previous selection is gone.
                if (betResultBean.getCode()==0){
                    bet_layout.setVisibility(View.GONE);
                    betAdapter.notifyDataSetChanged();
                    Config.betList.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Dismissal is wrapped in its own try so a second failure cannot escape
                // onPostExecute.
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
        // The cached view is detached from its parent so that onCreateView can return it again; a
        // view can have only one parent.
        if (view!=null){
            ((ViewGroup)view.getParent()).removeView(view);
        }
    }

    public  void show_bet_dialog(Context context) {
        // A new dialog is built on each call and replaces the earlier reference.
        setDeBugDialog = new Dialog(context, R.style.myDialog);
        setDeBugDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_dialog, null);
        BetItemAdapter betItemAdapter=new BetItemAdapter(context);
        // This local lr1 shadows the field; it is the dialog's own list of amount choices.
        LRecyclerView lr1=(LRecyclerView)mView.findViewById(R.id.lr1);
        edt_money=(EditText) mView.findViewById(R.id.edt_money);
        final TextView text_win_money=(TextView)mView.findViewById(R.id.text_win_money);
        TextView bet_title=(TextView)mView.findViewById(R.id.bet_title);
        TextView text_odd_name=(TextView)mView.findViewById(R.id.text_odd_name);
        TextView team=(TextView)mView.findViewById(R.id.team);
        LinearLayout layout_close=(LinearLayout)mView.findViewById(R.id.layout_close);
        LinearLayout layout_bet=(LinearLayout)mView.findViewById(R.id.layout_bet);
        // The amount choices are laid out in a three-column grid.
        lr1.setLayoutManager(new GridLayoutManager(context,3));
        LRecyclerViewAdapter lRecyclerViewAdapter=new LRecyclerViewAdapter(betItemAdapter);
        lr1.setAdapter(lRecyclerViewAdapter);
        lr1.setNestedScrollingEnabled(false);
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        setDeBugDialog.setContentView(mView);
        setDeBugDialog.setCanceledOnTouchOutside(false);
        setDeBugDialog.show();
        //投注标题
        bet_title.setText(Config.betList.get(2));
        //投注标签
        text_odd_name.setText(Config.betList.get(3)+" @ "+Config.betList.get(1));
        // Config.betList is read by position: 0 is the selection id, 1 the odds, 2 the title, 3
        // the label and 4 the team. It must hold at least five entries before the dialog opens.
        team.setText(Config.betList.get(4));
        //输入框设置可编辑，唤起键盘
        edt_money.setFocusable(true);
        edt_money.setFocusableInTouchMode(true);
        edt_money.requestFocus();
        // Message 1 makes the handler toggle the soft keyboard for the focused amount box.
        handler.sendEmptyMessage(1);
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDeBugDialog.dismiss();
            }
        });
        layout_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty, below Config.betMinMoney, leading zero. Only input
                // that passes all three is sent.
                if (Tools.isEmpty(edt_money.getText().toString().trim())){
                    Toast.makeText(getContext(),"预测T钻不可为空",Toast.LENGTH_LONG).show();
                }else if(Integer.valueOf(edt_money.getText().toString().trim())<Config.betMinMoney){
                    // An amount below the minimum is replaced with the minimum and not sent.
                    edt_money.setText(String.valueOf(Config.betMinMoney));
                    Toast.makeText(getContext(),"预测T钻不可小于"+Config.betMinMoney,Toast.LENGTH_LONG).show();
                }else if(edt_money.getText().toString().trim().startsWith("0")){
                    // Reached only after the minimum check. For example, 05 parses as 5 and may
                    // pass that check, but it is refused here.
                    Toast.makeText(getContext(),"您输入的T钻数量不符合规范",Toast.LENGTH_LONG).show();
                }else {
                    // Index 0 is parsed as the int id and index 1 is sent as the odds string.
                    betInfo(Integer.valueOf(Config.betList.get(0)),edt_money.getText().toString().trim(),Config.betList.get(1));
                }
            }
        });
        edt_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str=s.toString();
                Log.e("获取监听的金额","获取监听的金额"+str);
                // Empty input counts as 0, so the projected win shows 0.0.
                if (Tools.isEmpty(str)){
                    str="0";
                }
                //最大
                if (Integer.valueOf(str)>Config.betMaxMoney){
                    // The amount is clamped to the maximum. setText fires this listener again with
                    // the clamped value.
                    edt_money.setText(String.valueOf(Config.betMaxMoney));
                    Toast.makeText(getContext(),"预测T钻不得大于"+String.valueOf(Config.betMaxMoney),Toast.LENGTH_LONG).show();
                }
                float f1 = Float.valueOf(Config.betList.get(1));
                float f2 = Float.valueOf(str);
                // Projected win is odds times amount: odds 2.5 and amount 40 give 100.0.
                float result = f1 * f2;
                text_win_money.setText(String.valueOf(result));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Created with the no-argument Handler constructor when the fragment is built, so messages run
     * on the thread that built it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                Log.e("BOND","onRefresh");
                InputMethodManager imm = (InputMethodManager)getContext(). getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggles the soft keyboard so the amount box can be typed into straight away.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    };
    /**
     * Adds the amount at position i of Config.betItem to the typed amount, counting empty as 0.
     * For example, 50 plus an entry of 100 gives 150. It needs show_bet_dialog to have set
     * edt_money.
     */
    public static void addItemMoney(int i){
        int money;
        if (Tools.isEmpty(edt_money.getText().toString().trim())){
           money=0;
        }else {
            money=Integer.valueOf(edt_money.getText().toString().trim());
        }
        money=money+Integer.valueOf(Config.betItem.get(i));
        // Setting the text fires the dialog's TextWatcher, so the maximum clamp and the win
        // preview apply here too.
        edt_money.setText(String.valueOf(money));
    }
}
