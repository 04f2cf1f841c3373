/*
 * Lists past matches between two teams. Each row shows the start time, the competition name, both
 * team names and the score written as "A - B". setItem replaces the whole list and redraws it.
 * Rows are bound by position from that list, with no click handling.
 */
package com.elvador.qldj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.elvador.qldj.R;
import com.elvador.qldj.bean.DtBean;
import com.elvador.qldj.config.AppTools;

import java.util.ArrayList;
import java.util.List;

public class DtMatchAdapter extends RecyclerView.Adapter {

    /**
     * Public, so other code can read or change dtList directly. Such changes show only after a
     * notify call on the adapter.
     */
    public Context mContext;
    public List<DtBean.HistoricalConfrontation> dtList;

    public DtMatchAdapter(Context context) {
        mContext = context;
        dtList = new ArrayList<>();
    }

    /**
     * Logs the incoming list as JSON, then replaces the contents. A null argument throws at
     * addAll, after the old rows are already cleared.
     */
    public void setItem(List<DtBean.HistoricalConfrontation> dt) {
        Log.e("获取对阵", "获取对阵" + JSON.toJSON(dt));
        dtList.clear();
        dtList.addAll(dt);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_dt_match, parent, false);
        return new DtMatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates DtMatchViewHolder.
        DtMatchViewHolder match = (DtMatchViewHolder) holder;
        DtBean.HistoricalConfrontation dt = dtList.get(position);
        match.setData(dt, position);
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list gives zero rows.
        if (dtList.size() != 0) {
            return dtList.size();
        } else {
            return 0;
        }
    }

    class DtMatchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.text_cup)
        TextView text_cup;
        @BindView(R.id.text_left_team)
        TextView text_left_team;
        @BindView(R.id.text_score)
        TextView text_score;
        @BindView(R.id.text_right_team)
        TextView text_right_team;

        public DtMatchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every view is set on each bind, so nothing from a recycled row remains. For example,
         * scores 2 and 1 show "2 - 1". A null team from getTeamA or getTeamB throws
         * NullPointerException here.
         */
        public void setData(DtBean.HistoricalConfrontation dt, int position) {
            date.setText(AppTools.getTime2(dt.getBeginTime()));
            text_cup.setText(dt.getMatchName());
            text_left_team.setText(dt.getTeamA().getName());
            text_right_team.setText(dt.getTeamB().getName());
            text_score.setText(dt.getTeamA().getScore() + " - " + dt.getTeamB().getScore());
        }
    }


}
