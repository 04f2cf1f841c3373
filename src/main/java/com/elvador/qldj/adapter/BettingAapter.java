/*
 * Shows a user's placed bets, one row per bet. Each row shows the title, the chosen option and its
 * odds, both teams, the date, the stake and either the possible payout or the settled one. setItem
 * replaces the list and setMoreItem appends to it, and both redraw every row, so one batch can be
 * added after another. Each holder records the layout's starting status text and payout colours
 * when it is created and restores them before every bind. This keeps a settled row's label and
 * colour from carrying over into a recycled open one.
 */
package com.elvador.qldj.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.elvador.qldj.R;
import com.elvador.qldj.bean.BetListBean;

import java.util.ArrayList;
import java.util.List;

public class BettingAapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Holds the bets in display order. setItem and setMoreItem copy elements into it and never
     * keep the caller's list.
     */
    private List<BetListBean.Data.BetData> betList;

    public BettingAapter(Context mContext) {
        this.mContext = mContext;
        betList = new ArrayList<>();
    }

    public void setItem(List<BetListBean.Data.BetData> list) {
        betList.clear();
        Log.e("获取当前的数据", "获取当前的数据" + JSON.toJSON(list));
        betList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing and without checking for duplicates, so passing the same batch
     * twice shows those bets twice.
     */
    public void setMoreItem(List<BetListBean.Data.BetData> list) {
        betList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_betting, parent, false);
        return new BettingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int index = position;
        final RecyclerView.ViewHolder hold = holder;
        // The position indexes betList directly, and the cast holds because onCreateViewHolder
        // only creates BettingViewHolder.
        final BetListBean.Data.BetData betData = betList.get(index);
        BettingViewHolder bettingViewHolder = (BettingViewHolder) holder;
        bettingViewHolder.setData(hold, betData, index);
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size.
        if (betList.size() != 0) {
            return betList.size();
        } else {
            return 0;
        }
    }

    class BettingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bg_betting)
        RelativeLayout layout_bg_betting;
        @BindView(R.id.bet_title)
        TextView bet_title;
        @BindView(R.id.bet_odds)
        TextView bet_odds;
        @BindView(R.id.bet_team)
        TextView bet_team;
        @BindView(R.id.bet_time)
        TextView bet_time;
        @BindView(R.id.bet_money)
        TextView bet_money;
        @BindView(R.id.win_money)
        TextView win_money;
        @BindView(R.id.betting_status)
        TextView betting_status;

        /**
         * Captured from the freshly inflated row before any bind changes it, so it holds the
         * layout's own payout colours.
         */
        private ColorStateList defaultWinColors;
        /**
         * The layout's own status text, taken at the same moment for the same reason.
         */
        private CharSequence defaultStatus;


        public BettingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultWinColors = win_money.getTextColors();
            defaultStatus = betting_status.getText();
        }

        /**
         * State 1 shows the possible payout; state 2 shows the settled result from winStatus.
         * The status label and payout colour start from the layout's values; other fields not set
         * in a branch keep what a recycled holder showed before.
         */
        public void setData(RecyclerView.ViewHolder holder, BetListBean.Data.BetData betData, int index) {
            bet_title.setText(betData.getBetTitel());
            // For example, option A at odds 1.8 gives "A @ 1.8", and teams X and Y give "X VS Y".
            bet_odds.setText(betData.getBetName() + " @ " + betData.getBetOdds());
            bet_team.setText(betData.getTeamNameA() + " VS " + betData.getTeamNameB());
            bet_time.setText(betData.getBetDate());
            bet_money.setText(betData.getBetDiamond());
            betting_status.setText(defaultStatus);
            win_money.setTextColor(defaultWinColors);
            if (1 == betData.getState()) {
                layout_bg_betting.setBackground(mContext.getResources().getDrawable(R.drawable.betting_bg));
                // Open bet: the payout is stake times odds in float arithmetic. For example, stake
                // "100" and odds "1.8" show 180.0. Float.valueOf throws if either string is not a
                // number.
                win_money.setText(String.valueOf(Float.valueOf(betData.getBetDiamond()) * Float.valueOf(betData.getBetOdds())));
            } else if (2 == betData.getState()) {
                // 看是否赢 0：输   1：赢
                if (betData.getWinStatus() == 0) {
                    // A loss shows the stake itself in the lose colour. A win shows the WinDiamond
                    // amount in the select_red_text colour. Any other winStatus leaves the
                    // background and payout text unchanged.
                    layout_bg_betting.setBackground(mContext.getResources().getDrawable(R.drawable.bg_lose));
                    betting_status.setText("输");
                    win_money.setTextColor(mContext.getResources().getColor(R.color.lose));
                    win_money.setText(betData.getBetDiamond());
                } else if (1 == betData.getWinStatus()) {
                    layout_bg_betting.setBackground(mContext.getResources().getDrawable(R.drawable.bg_win));
                    win_money.setText(betData.getWinDiamond());
                    win_money.setTextColor(mContext.getResources().getColor(R.color.select_red_text));
                    betting_status.setText("赢");
                }
            }
        }
    }


}
