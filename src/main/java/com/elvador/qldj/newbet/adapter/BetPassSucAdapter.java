/*
 * Shows one card per bet order (BetResultBean.BetReasult) in a RecyclerView and nests in each card
 * a second list of that order's detail entries. setItem replaces the order list and redraws.
 * onBindViewHolder passes each order to the holder's setData, which fills the status, amounts,
 * game, order number and date, loads the order's details into the nested list, and makes the
 * bet-list area open BetListInfoActivity for that order. Each holder owns its own nested adapter,
 * created once in its constructor and refilled on every bind.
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
import com.elvador.qldj.newbet.bean.BetResultBean;

import java.util.ArrayList;
import java.util.List;

public class BetPassSucAdapter extends RecyclerView.Adapter {
    public Context mContext;
    /**
     * Adapter-owned copy of the orders; setItem refills it, so the caller's list is not shared.
     */
    public List<BetResultBean.BetReasult> betBeanList;

    public BetPassSucAdapter(Context mContext) {
        this.mContext = mContext;
        betBeanList = new ArrayList<>();
    }

    public void setItem(List<BetResultBean.BetReasult> betBeanList) {
        // Clearing first makes setItem a full replacement; a null argument throws from addAll
        // after the old orders were removed.
        this.betBeanList.clear();
        this.betBeanList.addAll(betBeanList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.adapter_bet_info, parent, false);
        return new BetPassSucViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds BetPassSucViewHolder.
        BetPassSucViewHolder BetPassSucViewHolder = (BetPassSucViewHolder) holder;
        BetPassSucViewHolder.setData(holder, betBeanList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Both branches return the size, so an empty list shows no cards.
        if (betBeanList.size() != 0) {
            return betBeanList.size();
        } else {
            return 0;
        }
    }

    class BetPassSucViewHolder extends RecyclerView.ViewHolder {
        /**
         * One per holder and kept across binds; setData replaces its items with the details of the
         * order now shown.
         */
        private DTTeamAdapter dtTeamAdapter;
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
        @BindView(R.id.icon_status)
        ImageView icon_status;
        public BetPassSucViewHolder(View itemView) {
            super(itemView);
            // Binding has to come first, because initAdapter reads lr1 and would meet a null field
            // otherwise.
            ButterKnife.bind(this, itemView);
            dtTeamAdapter = new DTTeamAdapter(mContext);
            initAdapter();
        }
        private void initAdapter() {
            // Wraps dtTeamAdapter in an LRecyclerViewAdapter and turns off pull-to-refresh and
            // load-more, so the nested list shows only what setData gives it.
            lr1.setLayoutManager(new LinearLayoutManager(mContext));
            lr1.setAdapter(new LRecyclerViewAdapter(dtTeamAdapter));
            lr1.setPullRefreshEnabled(false);
            lr1.setLoadMoreEnabled(false);
            lr1.setNestedScrollingEnabled(true);
        }
        public void setData(RecyclerView.ViewHolder holder, final BetResultBean.BetReasult oddBet, final int position) {
            /***订单状态
             * 1,未结算; 2,已结算
             */
            if(1 ==oddBet.getState()){
                text_bet.setText(mContext.getResources().getString(R.string.text_wjs));
                text_yl.setText(mContext.getResources().getString(R.string.text_yjyl));
                text_win_balance.setText(oddBet.getWinMoney());
                icon_status.setVisibility(View.INVISIBLE);

            }else if(2 ==oddBet.getState()){
                text_bet.setText(mContext.getResources().getString(R.string.text_yjss));
                icon_status.setVisibility(View.VISIBLE);
                // Only the exact text "0.00" picks icon_lose; any other string, such as "12.50",
                // picks icon_win, and so would "0" or a null value.
                if("0.00".equals(oddBet.getWinMoney())){
                    icon_status.setImageResource( R.drawable.icon_lose);
                }else{
                    icon_status.setImageResource( R.drawable.icon_win);
                }
                text_yl.setText(mContext.getResources().getString(R.string.text_yl));
                text_win_balance.setText(oddBet.getWinMoney());
                text_win_balance.setTextColor( mContext.getResources().getColor(R.color.text_bule));
            }
            Glide.with(mContext).load(oddBet.getIcon()).into(icon_game);
            text_game_name.setText(oddBet.getName());
            text_bet_status.setText(oddBet.getPlayType());
            text_balance.setText(oddBet.getMoney());
            text_order.setText(oddBet.getTransactionId());
            date.setText(oddBet.getDate());
            // Re-attaches lr1 with a new LinearLayoutManager and a new LRecyclerViewAdapter around
            // the same dtTeamAdapter on each bind, before this order's details are loaded into it.
            initAdapter();
            dtTeamAdapter.setItem(oddBet.getDetail());
            // A new listener replaces the previous one on each bind and captures this call's
            // oddBet, so a recycled card opens the order it currently shows.
            layout_bet_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, BetListInfoActivity.class);
                    // The id is turned into a String by concatenation and sent under the key "id".
                    intent.putExtra("id", "" + oddBet.getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
