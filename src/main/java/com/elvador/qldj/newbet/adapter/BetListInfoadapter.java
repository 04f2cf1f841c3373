/*
 * Shows bet detail entries in a RecyclerView, one row per OddsBetListBean.OddBet.Detail. setItem
 * replaces the adapter's own list and asks the view to redraw. The view then reads getItemCount,
 * inflates rows through onCreateViewHolder and fills them through onBindViewHolder, which hands
 * the entry at that position to the holder's setData. Each row shows the match icon loaded by
 * Glide, the title, both team names, the date, the odds and a win or lose mark.
 */
package com.elvador.qldj.newbet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elvador.qldj.R;
import com.elvador.qldj.newbet.bean.OddsBetListBean;

import java.util.ArrayList;
import java.util.List;

public class BetListInfoadapter extends RecyclerView.Adapter{
    /**
     * Owned by the adapter: setItem copies entries into it, so later changes to the caller's list
     * appear only after setItem runs again.
     */
    public List<OddsBetListBean.OddBet.Detail> detailList;
    public Context mContext;
    public BetListInfoadapter(Context context) {
        this.mContext = context;
        detailList=new ArrayList<>();
    }
    public void setItem(List<OddsBetListBean.OddBet.Detail> detailList) {
        // Clearing first makes the call a full replacement, not an append; a null argument makes
        // addAll throw after the old rows are already gone.
        this.detailList.clear();
        this.detailList.addAll(detailList);
        notifyDataSetChanged();
    }
@Override
public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(mContext);
    View view = layoutInflater.inflate(R.layout.adapter_bet_list_info, parent, false);
    return new BetListInfoViewHolder(view);
}

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds no other holder type.
        BetListInfoViewHolder betListInfoViewHolder = (BetListInfoViewHolder) holder;
        betListInfoViewHolder.setData(holder, detailList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Both branches yield the list size, so an empty list gives 0 rows and onBindViewHolder is
        // not called.
        if (detailList.size() != 0) {
            return detailList.size();
        } else {
            return 0;
        }
    }

    class BetListInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_match)
        ImageView icon_match;
        @BindView(R.id.text_bet_title)
        TextView text_bet_title;
        @BindView(R.id.text_left_team)
        TextView text_left_team;
        @BindView(R.id.text_right_team)
        TextView text_right_team;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.odds)
        TextView odds;
        @BindView(R.id.icon_status)
        ImageView icon_status;
        public BetListInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        /**
         * Runs on every bind, including for recycled rows, so each text view and the match icon
         * are overwritten from detail.
         */
        public void setData(RecyclerView.ViewHolder holder, OddsBetListBean.OddBet.Detail detail, final int position) {
            Glide.with(mContext).load(detail.getIcon()).into(icon_match);
            text_bet_title.setText(detail.getBetTitle());
            text_left_team.setText(detail.getTeamNameA());
            text_right_team.setText(detail.getTeamNameB());
            time.setText(detail.getDate());
            odds.setText(detail.getOdds());
            // The result code picks the status mark: 0 hides icon_status but keeps its space
            // (INVISIBLE), 1 shows icon_win, 2 shows icon_lose, and any other value changes
            // nothing on icon_status.
            if(0==detail.getResult()){
                icon_status.setVisibility(View.INVISIBLE);
            }else if(1==detail.getResult()){
                icon_status.setVisibility(View.VISIBLE);
                icon_status.setImageResource(R.drawable.icon_win);
            }else if(2==detail.getResult()){
                icon_status.setVisibility(View.VISIBLE);
                icon_status.setImageResource(R.drawable.icon_lose);
            }

        }
    }
}
