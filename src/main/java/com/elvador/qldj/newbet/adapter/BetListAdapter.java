/*
 * Shows a list of bets, each row carrying its own nested list of bet details, and opens
 * BetListInfoActivity for a tapped bet. setItem copies a list of OddsBetListBean.OddBet.Bet into
 * the adapter and refreshes it. Each BetListViewHolder creates one BetListInfoadapter and mounts
 * it on its inner LRecyclerView when the holder is built. On every bind it fills the row's texts
 * and icon and hands the bet's detail list to that inner adapter.
 */
package com.elvador.qldj.newbet.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.elvador.qldj.R;
import com.elvador.qldj.newbet.activity.BetListInfoActivity;
import com.elvador.qldj.newbet.bean.OddsBetListBean;

import java.util.ArrayList;
import java.util.List;

public class BetListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<OddsBetListBean.OddBet.Bet> oddBetList;


    public BetListAdapter(Context mContext) {
        this.mContext = mContext;
        oddBetList = new ArrayList<>();
    }

    /**
     * The adapter keeps its own list, so the caller's list can change afterwards without affecting
     * the rows until the next setItem.
     */
    public void setItem(List<OddsBetListBean.OddBet.Bet> oddBetList) {
        this.oddBetList.clear();
        this.oddBetList.addAll(oddBetList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_bet_info, parent, false);
        return new BetListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BetListViewHolder) holder).setData(holder, oddBetList.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (oddBetList.size() != 0) {
            return oddBetList.size();
        } else {
            return 0;
        }
    }

    class BetListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_bet_status)
        TextView text_bet_status;

        @BindView(R.id.text_bet)
        TextView text_bet;

        @BindView(R.id.text_yl)
        TextView text_yl;

        @BindView(R.id.text_win_balance)
        TextView text_win_balance;

        @BindView(R.id.text_balance)
        TextView text_balance;

        @BindView(R.id.text_order)
        TextView text_order;

        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.lr1)
        LRecyclerView lr1;

        @BindView(R.id.icon_game)
        ImageView icon_game;

        @BindView(R.id.text_game_name)
        TextView text_game_name;

        @BindView(R.id.layout_bet_list)
        LinearLayout layout_bet_list;

        /**
         * Created once per holder and reused: each bind passes in the new bet's details instead of
         * building a new adapter.
         */
        private BetListInfoadapter betListInfoadapter;

        public BetListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            betListInfoadapter = new BetListInfoadapter(mContext);
            // Must follow ButterKnife.bind, because initAdapter uses lr1, which stays null until
            // binding.
            initAdapter();

        }

        private void initAdapter() {
            lr1.setLayoutManager(new LinearLayoutManager(mContext));
            lr1.setAdapter(new LRecyclerViewAdapter(betListInfoadapter));
            // Pull-to-refresh and load-more are turned off, so the nested list shows only the
            // details passed in from setData.
            lr1.setPullRefreshEnabled(false);
            lr1.setLoadMoreEnabled(false);
            lr1.setNestedScrollingEnabled(true);
        }

        public void setData(RecyclerView.ViewHolder holder, final OddsBetListBean.OddBet.Bet oddBet, final int position) {
            // State 1 uses the text_wjs and text_yjyl labels; any other state uses text_yjss and
            // text_yl and also tints the amount with text_bule.
            if (1 == oddBet.getState()) {
                text_bet.setText(mContext.getResources().getString(R.string.text_wjs));
                text_yl.setText(mContext.getResources().getString(R.string.text_yjyl));
                text_win_balance.setText(oddBet.getWinMoney());
            } else {
                text_bet.setText(mContext.getResources().getString(R.string.text_yjss));
                text_yl.setText(mContext.getResources().getString(R.string.text_yl));
                text_win_balance.setText(oddBet.getWinMoney());
                text_win_balance.setTextColor(mContext.getResources().getColor(R.color.text_bule));
            }

            // Glide loads getIcon() into icon_game, replacing the image the recycled view held.
            Glide.with(mContext).load(oddBet.getIcon()).into(icon_game);
            text_game_name.setText(oddBet.getName());
            text_bet_status.setText(oddBet.getPlayType());
            text_balance.setText(oddBet.getMoney());
            text_order.setText(oddBet.getTransactionId());
            date.setText(oddBet.getDate());
            // Hands this bet's detail list to the holder's inner adapter for the nested list.
            betListInfoadapter.setItem(oddBet.getDetail());
            layout_bet_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, BetListInfoActivity.class);
                    // The id is sent as a String under the key id; for a getId() of 42 the extra
                    // is "42", so the receiving activity has to read it with a String getter.
                    intent.putExtra("id", "" + oddBet.getId());
                    mContext.startActivity(intent);

                }
            });
        }
    }
}
