/*
 * Lists summary records of placed bets and lets the user open the detail list of one. setItem
 * replaces the adapter's list and refreshes every row. onCreateViewHolder inflates
 * adapter_new_bet_sum, and onBindViewHolder hands the record at a position to the holder's
 * setData. setData loads the icon with Glide, fills the text fields, maps numeric pass-type and
 * state codes to string and color resources, and attaches a click handler that starts
 * GetUserBetListActivity with the record's id.
 */
package com.elvador.qldj.newbet.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.elvador.qldj.R;
import com.elvador.qldj.newbet.activity.GetUserBetListActivity;
import com.elvador.qldj.newbet.bean.SumOrderBean;

import java.util.ArrayList;
import java.util.List;

public class NewBetSumAdapter extends RecyclerView.Adapter {
    public Context mContext;
    public List<SumOrderBean.Data.ListData> list;

    public NewBetSumAdapter(Context mContext) {
        this.mContext = mContext;
        list = new ArrayList<>();
    }

    /**
     * Replaces rather than appends: old entries are cleared before the new ones are copied in.
     * notifyDataSetChanged then redraws all rows, since no finer change range is given.
     */
    public void setItem(List<SumOrderBean.Data.ListData> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.adapter_new_bet_sum, parent, false);
        return new NewBetSumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        NewBetSumViewHolder newBetSumViewHolder = (NewBetSumViewHolder) holder;
        newBetSumViewHolder.setData(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (list.size() != 0) {
            return list.size();
        }
        return 0;
    }

    class NewBetSumViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_game)
        ImageView icon_game;
        @BindView(R.id.text_game_name)
        TextView text_game_name;
        @BindView(R.id.text_num)
        TextView text_num;
        @BindView(R.id.text_order)
        TextView text_order;
        @BindView(R.id.text_date)
        TextView text_date;
        @BindView(R.id.text_play_type)
        TextView text_play_type;
        @BindView(R.id.text_bet_status)
        TextView text_bet_status;
        @BindView(R.id.text_bet_money)
        TextView text_bet_money;
        @BindView(R.id.text_reward)
        TextView text_reward;
        @BindView(R.id.layout_bet)
        LinearLayout layout_bet;

        public NewBetSumViewHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
        }

        public void setData(RecyclerView.ViewHolder holder,
                            final SumOrderBean.Data.ListData bean, final int position) {
            Glide.with(mContext).load(bean.getIcon()).into(icon_game);
            text_game_name.setText(bean.getEventName());
            text_num.setText(String.valueOf(bean.getSumNum()));
            text_order.setText(bean.getBatchNumber());
            text_date.setText(bean.getDate());
            // Pass type 1 shows text_single and 2 shows text_lcgg. Any other value leaves the
            // view's current text unchanged, so a reused row keeps what it showed before.
            if (bean.getPassType() == 1) {
                text_play_type.setText(mContext.getResources().getString(R.string.text_single));
            } else if (bean.getPassType() == 2) {
                text_play_type.setText(mContext.getResources().getString(R.string.text_lcgg));
            }
            // State 1 shows the success text in text_bule, and states 2 and 3 show the failure and
            // cancel texts in red_tip_color. For any other state, neither the text nor the color
            // is touched.
            if (bean.getState() == 1) {
                text_bet_status.setText(mContext.getResources().getString(R.string.text_bet_suc));
                text_bet_status.setTextColor(mContext.getResources().getColor(R.color.text_bule));
            } else if (bean.getState() == 2) {
                text_bet_status.setText(mContext.getResources().getString(R.string.text_bet_fail));
                text_bet_status.setTextColor(mContext.getResources().getColor(R.color.red_tip_color));
            } else if(bean.getState() == 3){
                text_bet_status.setText(mContext.getResources().getString(R.string.text_bet_cancle));
                text_bet_status.setTextColor(mContext.getResources().getColor(R.color.red_tip_color));
            }
            text_bet_money.setText(bean.getCostBalance());
            text_reward.setText(bean.getCostReward());
            // A new listener is set on each bind and replaces the previous one, so a click uses
            // the record currently bound to this row. The record is captured through the final
            // parameter bean.
            layout_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, GetUserBetListActivity.class);
                    // The id is converted to a String and sent under the key "id", so the
                    // receiving activity must read it as a string extra.
                    intent.putExtra("id",String.valueOf(bean.getId()));
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
