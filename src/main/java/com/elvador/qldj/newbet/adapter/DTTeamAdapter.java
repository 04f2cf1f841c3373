/*
 * Shows a list of matchups as rows of two team names in a RecyclerView. setItem copies the
 * caller's list into the adapter's own list and redraws all rows. onCreateViewHolder inflates
 * adapter_dtteam, and the holder's constructor binds its two TextViews through ButterKnife.
 * onBindViewHolder passes the entry at each position to setData, which puts team A on the left and
 * team B on the right.
 */
package com.elvador.qldj.newbet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvador.qldj.R;
import com.elvador.qldj.newbet.bean.BetResultBean;

import java.util.ArrayList;
import java.util.List;

public class DTTeamAdapter extends RecyclerView.Adapter {
    public Context mContext;
    public List<BetResultBean.BetReasult.Info> list;

    public DTTeamAdapter(Context mContext) {
        this.mContext = mContext;
        list = new ArrayList<>();
    }

    /**
     * The list is cleared before copying, so the adapter holds only the latest list rather than
     * appending to it. A null argument fails at addAll after the old rows are already cleared.
     */
    public void setItem(List<BetResultBean.BetReasult.Info> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.adapter_dtteam, parent, false);
        return new DTTeamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        DTTeamViewHolder dtTeamViewHolder = (DTTeamViewHolder) holder;
        dtTeamViewHolder.setData(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (list.size() != 0) {
            return list.size();
        }
        return 0;
    }

    class DTTeamViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_left_team)
        TextView text_left_team;
        @BindView(R.id.text_right_team)
        TextView text_right_team;

        public DTTeamViewHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
        }

        public void setData(RecyclerView.ViewHolder holder,
                            final BetResultBean.BetReasult.Info info, final int position) {
            text_left_team.setText(info.getTeamNameA());
            text_right_team.setText(info.getTeamNameB());
        }
    }
}
