/*
 * Shows matches grouped by month. Each row has a month label over a nested, non-scrolling list
 * drawn by its own MatchAdapter. Months and their match groups are held in two lists that are
 * always changed together, so index i of one pairs with index i of the other. Binding a row
 * formats the month, rebuilds the nested list's adapter wrapper, and hands it the group at the
 * same position.
 */
package com.elvador.qldj.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.elvador.qldj.R;
import com.elvador.qldj.bean.MatchInfoBean;
import com.elvador.qldj.config.AppTools;

import java.util.ArrayList;
import java.util.List;

public class MonthAapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Parallel to monthList: entry i holds the matches for month i. The row count comes from
     * monthList, so matchList must be at least as long.
     */
    private List<List<MatchInfoBean.Match>> matchList;
    private List<String> monthList;

    public MonthAapter(Context mContext) {
        this.mContext = mContext;
        matchList = new ArrayList<>();
        monthList = new ArrayList<>();
    }

    /**
     * Both lists are prepended with the same call so the month-to-group pairing stays aligned.
     * Passing lists of unequal length breaks that pairing for every later index.
     */
    public void setTopItem(List<List<MatchInfoBean.Match>> match, List<String> month) {
        matchList.addAll(0, match);
        monthList.addAll(0, month);
        notifyDataSetChanged();
    }

    public void setMoreItem(List<List<MatchInfoBean.Match>> match, List<String> month) {
        matchList.addAll(match);
        monthList.addAll(month);
        notifyDataSetChanged();
    }

    public void setItem(List<List<MatchInfoBean.Match>> match, List<String> month) {
        matchList.clear();
        monthList.clear();
        matchList.addAll(match);
        monthList.addAll(month);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_month, viewGroup, false);
        return new MonthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((MonthViewHolder) viewHolder).setData(viewHolder, monthList.get(position), position);
    }

    /**
     * The row count is the number of months; an empty month list gives zero rows.
     */
    @Override
    public int getItemCount() {
        if (monthList.size() != 0)
            return monthList.size();
        return 0;
    }

    class MonthViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_date)
        TextView text_date;

        @BindView(R.id.data)
        LRecyclerView data;
        /**
         * One MatchAdapter per holder, created once and reused. A recycled holder shows the new
         * month's matches by having its contents replaced on each bind.
         */
        private MatchAdapter matchAdapter;

        public MonthViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            matchAdapter = new MatchAdapter(mContext);
        }

        /**
         * The viewHolder argument is not read here; the month string is formatted by
         * AppTools.getTime1, and the position selects the match group.
         */
        public void setData(RecyclerView.ViewHolder viewHolder, String month, int position) {
            text_date.setText(AppTools.getTime1(month));
            initAdapter(position);
        }

        /**
         * Runs on every bind. It sets a fresh layout manager and a fresh LRecyclerViewAdapter
         * around the same MatchAdapter before loading the group.
         */
        private void initAdapter(int position) {
            data.setLayoutManager(new LinearLayoutManager(mContext));
            data.setAdapter(new LRecyclerViewAdapter(matchAdapter));
            // With nested scrolling off, the inner list does not take scroll gestures from the
            // outer list. Pull-to-refresh and load-more are turned off, so the inner list only
            // shows the group it is given.
            data.setNestedScrollingEnabled(false);
            data.setPullRefreshEnabled(false);
            data.setLoadMoreEnabled(false);
            // setItem clears and copies, so the group at this position fully replaces whatever the
            // reused MatchAdapter showed before.
            matchAdapter.setItem(matchList.get(position));
        }
    }


}
