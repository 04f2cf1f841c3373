/*
 * Shows a paged list of match odds fetched from the server path "/Api/GetMatchOdds", plus a dialog
 * for entering a stake. onCreateView inflates and binds the layout once, then init loads the first
 * page and setLister wires up the refresh, load-more and button listeners. Each request builds a
 * JSON body and runs GetDota2BetInfoTask, whose onPostExecute either replaces the adapter items
 * (refresh) or appends a page (load-more). The page counter i is shared by the listeners and the
 * task, which rolls it back when a load-more fails. Static fields expose the latest instance, its
 * list adapter and the tz text view to other code.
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
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.Tools;
import com.elvador.qldj.net.PostUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

/*
 * 显示点竞猜的fragement
 * */
public class BetDota2Fragement extends Fragment {

    /**
     * Points at the most recently constructed instance, since the constructor assigns it.
     */
    public static BetDota2Fragement betDota2Fragement;
    /**
     * Replaced with a new adapter each time an instance first inflates its view.
     */
    public static BetAdapter betAdapter;
    /**
     * Cached root view, so inflation, binding and the first fetch happen only once per instance.
     */
    private View view;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    LoadingDailog dialog;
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
    /**
     * Rebuilt on every call to show_bet_dialog; the close button dismisses it.
     */
    private Dialog setDeBugDialog;
    /**
     * Reassigned to the money field of each new bet dialog.
     */
    private static EditText edt_money;
    /**
     * Set in onCreateView; setTzText needs it to be set first.
     */
    private static TextView text_tz;

    //消息1：切换软键盘
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is sent by show_bet_dialog after it focuses the money field;
            // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown.
            if (msg.what == 1) {
                Log.e("BOND", "onRefresh");
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    };

    public BetDota2Fragement() {
        betDota2Fragement = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // When the view is requested again for the same instance, the cached view is returned as
        // is, and onDestroyView has already detached it from its old parent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_bet, container, false);
            ButterKnife.bind(this, view);
            betAdapter = new BetAdapter(getContext());
            // Looked up by hand rather than bound, because the field is static.
            text_tz = (TextView) view.findViewById(R.id.text_tz);
            init();
            setLister();
        }
        return view;
    }

    //初始化参数
    private void init() {

        initAdapter();
        // A forecastSwitch of 0 hides the info panel; any other value shows it.
        if (Config.forecastSwitch == 0) {
            info_layout.setVisibility(View.GONE);
        } else {
            info_layout.setVisibility(View.VISIBLE);
        }
        setTzText(Config.tz_info);
        bet_layout.setVisibility(View.INVISIBLE);
        // Page 1 with 10 rows, and load=true, so the adapter contents are replaced.
        getDota2BetInfo(Config.dota2Id, 1, 10, true);

        // The outer layout only refreshes; paging is handled by lr1's load-more listener.
        refreshLayout.setEnableLoadMore(false);
    }


    /**
     * Throws NullPointerException if no instance has run onCreateView yet.
     */
    public static void setTzText(String str) {
        text_tz.setText(str);
    }

    //lr1   初始化
    // RecyclerView的一系列管理器参数的初始化
    private void initAdapter() {
        //这里用线性显示 类似于listview
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));

        //设置adapter
        lr1.setAdapter(new LRecyclerViewAdapter(betAdapter));

        // Pull-to-refresh is left to the surrounding SmartRefreshLayout.
        lr1.setPullRefreshEnabled(false);
        //设置加载更多
        lr1.setLoadMoreEnabled(true);
        //固定RecyclerView尺寸
        lr1.setHasFixedSize(true);
        lr1.setNestedScrollingEnabled(true);

    }

    //设置监听事件
    private void setLister() {

        // Resets paging to page 1 and replaces the list; finishRefresh runs right after the task
        // starts, not when its data arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新数据
                i = 1;
                getDota2BetInfo(Config.dota2Id, i, 10, true);
                refreshlayout.finishRefresh();
            }
        });

        //设置上拉加载的接口
        lr1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request. If it fails, onPostExecute steps i back,
                // so the next attempt asks for the same page again. For example, i=3 requests page
                // 4, and on failure i returns to 3.
                i = i + 1;
                Log.e("页数i", "页数i" + i);
                getDota2BetInfo(Config.dota2Id, i, 10, false);
                // Shown as soon as the request starts, whatever its outcome.
                Toast.makeText(getContext(), "加载成功", Toast.LENGTH_LONG).show();
            }
        });

        //显示下注的dialog
        layout_bet_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_bet_dialog(getContext());
            }
        });

        //跳到下注列表中
        layout_bet_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in are sent to the login screen instead of the bet
                // list.
                if (!AppTools.isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), LoginActivity.class);
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), BetListActvivity.class);
                    getContext().startActivity(intent);
                }
            }
        });

        //大神预测
        layout_dashen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "暂未开放", Toast.LENGTH_LONG).show();
            }
        });
        //实时库存
        layout_kucun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(getContext(), "暂未开放", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Current 1-based page number, shared by both listeners and the task.
     */
    private int i = 1;

    //获取DOTA2的竞猜信息
    public void getDota2BetInfo(String id, int pageNum, int pageSize, boolean load) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            GetDota2BetInfoTask getDota2BetInfoTask = new GetDota2BetInfoTask("/Api/GetMatchOdds", jsonObject.toString(), load);
            getDota2BetInfoTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取竞猜信息的异步线程
    private String value;

    private class GetDota2BetInfoTask extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        /**
         * true for a first load or refresh, false for load-more; this chooses between replacing
         * and appending, and controls counter rollback and footer completion.
         */
        private boolean load;

        private GetDota2BetInfoTask(String opt, String info, boolean load) {
            opts = opt;
            infos = info;
            this.load = load;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                // If gettask throws, value is not reassigned and keeps whatever it held before.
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
                Log.e("消失弹框", "消失弹框");
                Log.e("消失弹框1", "消失弹框1");
                // A null or non-JSON value throws here, which takes the catch path.
                JSONObject jsonObject1 = new JSONObject(value);
                // Code 0 is treated as success; Gson then maps the whole response onto
                // BetInfoBean.
                if (jsonObject1.getInt("code") == 0) {
                    Gson gson = new Gson();
                    BetInfoBean betInfoBean = gson.fromJson(value, BetInfoBean.class);
                    if (load) {
                        betAdapter.setItem(betInfoBean.getData());
                        Log.e("刷新数据","刷新数据");
                    } else {
                        // The adapter receives the page number together with the new rows.
                        betAdapter.setMoreItem(i, betInfoBean.getData());
                        Log.e("加载更多数据","加载更多数据"+betInfoBean.getData().size());
                    }
                } else if (!load) {
                    i--;
                }


            } catch (Exception e) {
                e.printStackTrace();
                if (!load) {
                    i--;
                }
                // The loading dialog is only dismissed on this exception path.
                if (dialog != null) {
                    dialog.dismiss();
                }
            } finally {
                // Closes lr1's load-more footer, only for load-more requests, whether they
                // succeeded or not; 10 matches the page size used in every request.
                if (!load) {
                    lr1.refreshComplete(10);
                }
            }

        }
    }

    //销毁的时候调用
    //删除view
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached view so the next onCreateView can return it to a new container;
        // Android throws IllegalStateException when a view that still has a parent is added
        // elsewhere.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

    }

    //下注的dialog。
    public void show_bet_dialog(final Context context) {

        // A new dialog is created on every tap.
        setDeBugDialog = new Dialog(context, R.style.myDialog);
        setDeBugDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialog_view = LayoutInflater.from(context).inflate(
                R.layout.layout_dialog, null);
        final BetItemAdapter betItemAdapter = new BetItemAdapter(context);
        // Shadows the field lr1; this grid shows BetItemAdapter items in 3 columns, and no items
        // are given to the adapter here.
        final LRecyclerView lr1 = (LRecyclerView) dialog_view.findViewById(R.id.lr1);
        edt_money = (EditText) dialog_view.findViewById(R.id.edt_money);
        final TextView text_win_money = (TextView) dialog_view.findViewById(R.id.text_win_money);
        final TextView bet_title = (TextView) dialog_view.findViewById(R.id.bet_title);
        // Shadows the bound field of the same name; it refers to the dialog's own view.
        final TextView text_odd_name = (TextView) dialog_view.findViewById(R.id.text_odd_name);
        final TextView team = (TextView) dialog_view.findViewById(R.id.team);
        final LinearLayout layout_close = (LinearLayout) dialog_view.findViewById(R.id.layout_close);
        LinearLayout layout = (LinearLayout) dialog_view.findViewById(R.id.layout_bet);

        lr1.setLayoutManager(new GridLayoutManager(context, 3));
        //设置adapter
        lr1.setAdapter(new LRecyclerViewAdapter(betItemAdapter));
        lr1.setNestedScrollingEnabled(false);
        lr1.setPullRefreshEnabled(false);
        //设置加载更多
        lr1.setLoadMoreEnabled(false);
        setDeBugDialog.setContentView(dialog_view);
        // With outside touches ignored, the dialog closes through layout_close (or Back).
        setDeBugDialog.setCanceledOnTouchOutside(false);
        setDeBugDialog.show();
        // Config.betList must hold at least five entries: 2 is the title, 3 and 1 are joined with
        // " @ ", and 4 is the team. Entry 1 is also the odds used for winnings.
        bet_title.setText(Config.betList.get(2));
        text_odd_name.setText(Config.betList.get(3) + " @ " + Config.betList.get(1));
        team.setText(Config.betList.get(4));
        edt_money.setFocusable(true);
        edt_money.setFocusableInTouchMode(true);
        // Focus is requested before the keyboard message so the keyboard opens for this field.
        edt_money.requestFocus();
        //弹出键盘
        handler.sendEmptyMessage(1);

        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDeBugDialog.dismiss();
            }
        });


        //设置赢取金额的监听 金额不得大于Config.betMaxMoney
        edt_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String moneys = s.toString();

                Log.e("获取监听的金额", "获取监听的金额" + moneys);
                // An empty field counts as a stake of 0.
                if (Tools.isEmpty(moneys)) {
                    moneys = "0";
                }
                // Integer.valueOf throws NumberFormatException for text that is not an integer or
                // does not fit in an int. Calling setText makes this listener run again with the
                // clamped value; with a maximum of 1000, typing 1500 re-enters with "1000".
                if (Integer.valueOf(moneys) > Config.betMaxMoney) {
                    edt_money.setText(String.valueOf(Config.betMaxMoney));
                    Toast.makeText(getContext(), "预测T钻不得大于" + String.valueOf(Config.betMaxMoney), Toast.LENGTH_LONG).show();
                }
                // Winnings are odds times stake, as floats. For example, odds "1.5" and stake
                // "200" display "300.0".
                text_win_money.setText(String.valueOf(Float.valueOf(Config.betList.get(1)) * Float.valueOf(moneys)));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


}
