/*
 * Shows a summary of settled bet orders for one of four day ranges picked by four tabs: a list, a
 * total bet amount and a coloured profit/loss figure. onCreateView inflates the layout once, binds
 * the views, sets up the list adapter and starts the first fetch. The tabs and pull-to-refresh all
 * go through getUserBetList, which starts a GetUserBetTask. The task shows a modal loading dialog,
 * posts the request off the main thread into the shared gamelist field, then parses that field on
 * the main thread to fill the list, totals and empty view.
 */
package com.elvador.qldj.newbet.fragement;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.newbet.adapter.UserBetListDateAdapter;
import com.elvador.qldj.newbet.bean.SumOrderBean;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.net.PostUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

public class YesSettlementFragement extends Fragment {



    /**
     * Holds the binding from the latest onCreateView call; onDestroyView releases it, so it must
     * be set before that runs.
     */
    Unbinder unbinder;
    @BindView(R.id.icon_bet_toady)
    ImageView iconBetToady;
    @BindView(R.id.layout_toady)
    RelativeLayout layoutToady;
    @BindView(R.id.icon_bet_yesterday)
    ImageView iconBetYesterday;
    @BindView(R.id.layout_yesterday)
    RelativeLayout layoutYesterday;
    @BindView(R.id.icon_bet_week)
    ImageView iconBetWeek;
    @BindView(R.id.layout_week)
    RelativeLayout layoutWeek;
    @BindView(R.id.text_touzhu)
    TextView textTouzhu;
    @BindView(R.id.text_yingli)
    TextView textYingli;
    @BindView(R.id.icon_bet_month)
    ImageView iconBetMonth;
    @BindView(R.id.layout_month)
    RelativeLayout layoutMonth;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Raw response text, written by the task's background step and read back in onPostExecute;
     * every task shares it, so a later request overwrites what an earlier one left.
     */
    private String gamelist;
    /**
     * Inflated root kept across view recreations, so inflation, adapter setup, listener wiring and
     * the first fetch happen only once per fragment instance.
     */
    private View view;
    private UserBetListDateAdapter userBetListDateAdapter;
    /**
     * Range sent as dayType: 1 for the today tab, 2 yesterday, 3 week, 4 month, as set by each
     * tab's listener.
     */
    private int typeRequest = 1;
    LoadingDailog dialog;
    /**
     * Tab last picked; it starts at 1 like typeRequest, so tapping today before any other tab only
     * shows its icon.
     */
    private int selectType = 1;

    @Override
    public android.view.View onCreateView(LayoutInflater inflater,
                                          ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_new_settlement, container,
                    false);

            ButterKnife.bind(this, view);
            initAdapter();
            init();
        }

        // Binds again on every call, including when the cached view is reused, so unbinder refers
        // to the binding that onDestroyView will clear.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads the current range even if the tab hasn't changed; the refresh indicator
                // is closed at once, not when the task finishes.
                getUserBetList(typeRequest);
                refreshlayout.finishRefresh();
            }
        });
        getUserBetList(typeRequest);
        layoutToady.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                iconBetToady.setVisibility(android.view.View.VISIBLE);
                iconBetYesterday.setVisibility(android.view.View.INVISIBLE);
                iconBetWeek.setVisibility(android.view.View.INVISIBLE);
                iconBetMonth.setVisibility(android.view.View.INVISIBLE);
                typeRequest = 1;
                // Example: with week selected (selectType 3), tapping today sets typeRequest to 1
                // and fetches; a second tap on today finds selectType 1 and skips the request.
                if (selectType != 1) {
                    getUserBetList(typeRequest);
                }
                selectType  = 1;
            }
        });

        layoutYesterday.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                iconBetToady.setVisibility(android.view.View.INVISIBLE);
                iconBetYesterday.setVisibility(android.view.View.VISIBLE);
                iconBetWeek.setVisibility(android.view.View.INVISIBLE);
                iconBetMonth.setVisibility(android.view.View.INVISIBLE);
                typeRequest = 2;
                if (selectType != 2) {
                    getUserBetList(typeRequest);
                }
                selectType  = 2;
            }
        });

        layoutWeek.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                iconBetToady.setVisibility(android.view.View.INVISIBLE);
                iconBetYesterday.setVisibility(android.view.View.INVISIBLE);
                iconBetWeek.setVisibility(android.view.View.VISIBLE);
                iconBetMonth.setVisibility(android.view.View.INVISIBLE);
                typeRequest = 3;
                if (selectType != 3) {
                    getUserBetList(typeRequest);
                }
                selectType  = 3;
            }
        });

        layoutMonth.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                iconBetToady.setVisibility(android.view.View.INVISIBLE);
                iconBetYesterday.setVisibility(android.view.View.INVISIBLE);
                iconBetWeek.setVisibility(android.view.View.INVISIBLE);
                iconBetMonth.setVisibility(android.view.View.VISIBLE);
                typeRequest = 4;
                if (selectType != 4) {
                    getUserBetList(typeRequest);
                }
                selectType  = 4;
            }
        });
    }

    private void initAdapter() {
        userBetListDateAdapter = new UserBetListDateAdapter(getContext());
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(userBetListDateAdapter));
        lr1.setNestedScrollingEnabled(true);
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);


    }

    /**
     * Builds the body with dayType as the chosen range, a fixed type of 2 and the basicInfo from
     * AppTools, then starts a fresh task; an exception while building it is only printed and no
     * request is made.
     */
    private void getUserBetList(int type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dayType", type);
            jsonObject.put("type", 2);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            GetUserBetTask getUserBetTask = new GetUserBetTask("/Api/GetUserBetOrder", jsonObject.toString());
            getUserBetTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private class GetUserBetTask extends AsyncTask {

        private String infos;
        private String opts;
        private boolean load;
        private String msg;

        private GetUserBetTask(String opt, String info) {
            super();
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog can't be dismissed by back or outside taps; only onPostExecute cancels
            // it, on both its normal and exception paths.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getContext())
                    .setMessage(getContext().getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();


        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postTools = new PostUtils();
               gamelist = postTools.gettask(getContext(), opts, infos);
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
                // Parses the shared field rather than the passed result; a malformed response
                // throws here and goes to the catch below.
                JSONObject jsonObject = new JSONObject(gamelist);
                int code = jsonObject.getInt("code");
                // A non-zero code leaves the list and totals unchanged and only closes the dialog.
                if (code == 0) {
                    Gson gson = new Gson();
                    SumOrderBean homeBean = gson.fromJson(gamelist, SumOrderBean.class);
                   if (homeBean.getData().size() != 0){
                        lr1.setVisibility(View.VISIBLE);
                        userBetListDateAdapter.setItem(homeBean.getData());
                        empty_view.setVisibility(View.GONE);
                        textTouzhu.setText(homeBean.getOther().getBetMoney());
                       String string = homeBean.getOther().getProfitLossMoney();
                       String fist = string.substring(0, 1);
                       textYingli.setText(string);
                       // Colour follows the first character: "-25.00" starts with "-" and gets
                       // color_lose, while "25.00" gets color_win.
                       if (fist.equals("-")){
                           textYingli.setTextColor(getResources().getColor(R.color.color_lose));
                       }else {
                           textYingli.setTextColor(getResources().getColor(R.color.color_win));
                       }
                   }else {
                       // An empty result hides the list, clears the adapter, shows the empty view
                       // and resets both totals to 0 in white.
                       lr1.setVisibility(View.GONE);
                       userBetListDateAdapter.setNull();
                       empty_view.setVisibility(View.VISIBLE);
                       textTouzhu.setText("0");
                       textYingli.setText("0");
                           textYingli.setTextColor(getResources().getColor(R.color.white));
                   }

                }
                 // Reached for any code, so the dialog closes whether or not data was shown.
                 dialog.cancel();

            } catch (Exception e) {
                // A parse or view failure is logged and still closes the dialog; views updated
                // before the failing step keep their new values.
                e.printStackTrace();
                dialog.cancel();
                Log.d("iusdehfuoi", "抛出异常: " + e.toString());
            }


        }

    }

}
