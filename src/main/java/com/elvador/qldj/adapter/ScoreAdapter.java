/*
 * Shows team standings in a RecyclerView, one adapter_score row per RankBean.TeamRank. setItem
 * replaces the list and calls notifyDataSetChanged. onBindViewHolder then passes the entry at each
 * position to ScoreViewHolder.setData, which writes rank, name and points and loads the flag image
 * with Glide.
 */
package com.elvador.qldj.adapter;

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
import com.bumptech.glide.request.RequestOptions;
import com.elvador.qldj.App;
import com.elvador.qldj.R;
import com.elvador.qldj.bean.RankBean;

import java.util.ArrayList;
import java.util.List;

public class ScoreAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<RankBean.TeamRank> rankList;

    public ScoreAdapter(Context mContext) {
        this.mContext = mContext;
        rankList=new ArrayList<>();
    }

    /**
     * Copies the given elements into rankList, so later changes to ranks do not show without
     * another call. A null argument throws NullPointerException from addAll.
     */
    public void setItem(List<RankBean.TeamRank> ranks) {
        rankList.clear();
        rankList.addAll(ranks);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_score, viewGroup, false);

        return new ScoreViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only creates ScoreViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ScoreViewHolder) viewHolder).setData(viewHolder, rankList.get(i));
    }

    @Override
    public int getItemCount() {
        // Both branches return rankList.size(), and an empty list gives 0.
        if (rankList.size() != 0) {
            return rankList.size();
        } else {
            return 0;
        }
    }

    class ScoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pm)
        TextView text_pm;
        @BindView(R.id.team)
        TextView team;
        @BindView(R.id.flag)
        ImageView flag;
        @BindView(R.id.score)
        TextView score;

        public ScoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The viewHolder argument is not used; all values come from teamRank.
         */
        public void setData(RecyclerView.ViewHolder viewHolder, RankBean.TeamRank teamRank) {
            // String.valueOf makes setText show the rank as text, since a numeric value passed
            // straight to TextView.setText would be treated as a string resource id.
            text_pm.setText(String.valueOf(teamRank.getRank()));
            team.setText(teamRank.getTeamName());
            score.setText(teamRank.getPoints());

            // The tbd drawable stands in while the flag loads, when getFlags returns null, and
            // when loading fails.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.tbd)
                    .fallback(R.drawable.tbd)
                    .error(R.drawable.tbd);

            // Loads through App.getContext() rather than the adapter's mContext.
            Glide.with(App.getContext()).load(teamRank.getFlags()).apply(requestOptions).into(flag);

        }

    }
}
