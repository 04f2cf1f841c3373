/*
 * Lists the Info entries of a BetResultBean.BetReasult in a RecyclerView, using the same row
 * layout and the same field set as BetListInfoadapter. setItem copies the given entries into the
 * adapter's list and triggers a redraw. Each row is then built by onCreateViewHolder and filled by
 * onBindViewHolder through the holder's setData, which shows the icon loaded by Glide, the title,
 * both team names, the date, the odds and a result mark.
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
import com.elvador.qldj.newbet.bean.BetResultBean;

import java.util.ArrayList;
import java.util.List;

public class BetListInfosadapter extends RecyclerView.Adapter{
    /**
     * Owned by the adapter and never replaced; setItem refills it in place, so the caller's list
     * is not shared.
     */
    public List<BetResultBean.BetReasult.Info> detailList;
    public Context mContext;
    public BetListInfosadapter(Context context) {
        this.mContext = context;
        detailList=new ArrayList<>();
    }
    public void setItem(List<BetResultBean.BetReasult.Info> detailList) {
        // Clear then addAll makes each call a full replacement; a null argument throws from addAll
        // after the previous rows were removed.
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
        // Safe to cast since onCreateViewHolder only creates BetListInfoViewHolder.
        BetListInfoViewHolder betListInfoViewHolder = (BetListInfoViewHolder) holder;
        betListInfoViewHolder.setData(holder, detailList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Both branches return the size, so the row count equals the entry count, 0 when empty.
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
         * Called on each bind and rebind, so every view is rewritten from detail rather than kept
         * from an earlier entry.
         */
        public void setData(RecyclerView.ViewHolder holder, BetResultBean.BetReasult.Info detail, final int position) {
            Glide.with(mContext).load(detail.getIcon()).into(icon_match);
            text_bet_title.setText(detail.getBetTitle());
            text_left_team.setText(detail.getTeamNameA());
            text_right_team.setText(detail.getTeamNameB());
            time.setText(detail.getDate());
            odds.setText(detail.getOdds());
            // 0 hides icon_status but leaves its space (INVISIBLE), 1 shows icon_win, 2 shows
            // icon_lose; any other code leaves icon_status unchanged.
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
