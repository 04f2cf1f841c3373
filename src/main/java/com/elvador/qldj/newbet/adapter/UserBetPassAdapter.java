/*
 * Shows bet result records, one BetReasult per row, using the adapter_bet_info layout. Callers
 * replace the whole list through setList, which redraws every row. RecyclerView then creates
 * holders in onCreateViewHolder and fills them in onBindViewHolder, which hands the record to the
 * holder's setData. Each row also holds a nested LRecyclerView; setData builds a new
 * BetListInfosadapter for it on every bind and gives it the record's detail list. The adapter's
 * mContext is shared by the holders for inflation, strings, colors and image loading.
 */
package com.elvador.qldj.newbet.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.elvador.qldj.R;
import com.elvador.qldj.newbet.bean.BetResultBean;

import java.util.ArrayList;
import java.util.List;

public class UserBetPassAdapter extends RecyclerView.Adapter {

    /**
     * Backing list owned by the adapter; setList copies entries into it rather than keeping the
     * caller's list.
     */
    public List<BetResultBean.BetReasult> list;
    public Context mContext;

    public UserBetPassAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();
    }

    /**
     * Clears first and then adds, so afterwards the list holds exactly the passed entries; a null
     * argument makes addAll throw after the list has already been cleared.
     */
    public void setList(List<BetResultBean.BetReasult> betResultlist) {
        list.clear();
        list.addAll(betResultlist);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_bet_info, viewGroup, false);
        UserBetPassViewHolder holder = new UserBetPassViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        UserBetPassViewHolder holder = (UserBetPassViewHolder) viewHolder;
        // Position i indexes list directly, so list must not change without a notify call, or get
        // can go out of range.
        holder.setData(viewHolder, list.get(i), i);
    }

    @Override
    public int getItemCount() {
        // Both branches yield list.size(); an empty list gives 0 rows.
        if (list.size() != 0) {
            return list.size();
        }
        return 0;
    }

    /**
     * Inner (non-static) class so that setData and initAdapter can use the adapter's mContext.
     */
    class UserBetPassViewHolder extends RecyclerView.ViewHolder {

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
        private BetListInfosadapter betListInfoadapter;

        public UserBetPassViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Wraps a new BetListInfosadapter in LRecyclerViewAdapter for lr1; pull to refresh and
         * load more are turned off, so the nested list shows only the items it is given.
         */
        private void initAdapter() {
            betListInfoadapter=new BetListInfosadapter(mContext);

            lr1.setLayoutManager(new LinearLayoutManager(mContext));
            lr1.setAdapter(new LRecyclerViewAdapter(betListInfoadapter));
            lr1.setNestedScrollingEnabled(true);
            lr1.setPullRefreshEnabled(false);
            lr1.setLoadMoreEnabled(false);
        }

        public void setData(RecyclerView.ViewHolder viewHolder, BetResultBean.BetReasult data, int i) {

         // Must run before the setItem call at the end, because betListInfoadapter stays null
         // until initAdapter assigns it.
         initAdapter();

            // State 1 picks the text_wjs and text_yjyl labels. Any other state, for example 0 or
            // 2, picks text_yjs and text_yl and also applies the text_bule color to the win
            // amount.
            if(1==data.getState()) {
                text_bet.setText(mContext.getResources().getString(R.string.text_wjs));
                text_yl.setText(mContext.getResources().getString(R.string.text_yjyl));
                text_win_balance.setText(data.getWinMoney());
            }else{
                text_bet.setText(mContext.getResources().getString(R.string.text_yjs));
                text_yl.setText(mContext.getResources().getString(R.string.text_yl));
                text_win_balance.setText(data.getWinMoney());
                text_win_balance.setTextColor(mContext.getResources().getColor(R.color.text_bule));
            }
            // Glide loads the icon asynchronously, so the image may appear after the text fields
            // are already set.
            Glide.with(mContext).load(data.getIcon()).into(icon_game);
            text_game_name.setText(data.getName());
            text_bet_status.setText(data.getPlayType());
            text_balance.setText(data.getMoney());
            text_order.setText(data.getTransactionId());
            date.setText(data.getDate());
            // Hands the record's detail list to the nested adapter that initAdapter created during
            // this same call.
            betListInfoadapter.setItem(data.getDetail());

        }
    }
}
