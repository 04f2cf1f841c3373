/*
 * Builds a two-level list: each outer row shows one day's date and holds an inner RecyclerView of
 * that day's entries. The inner list and its NewBetSumAdapter are created once per holder in
 * onCreateViewHolder. onBindViewHolder only hands the day's list to that existing adapter, so
 * recycled rows reuse it.
 */
package com.elvador.qldj.newbet.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvador.qldj.R;
import com.elvador.qldj.newbet.bean.SumOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's bet batches grouped by day: a date header per row, with that day's batches listed
 * below it by a NewBetSumAdapter.
 */
public class UserBetListDateAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<SumOrderBean.Data> list;

    public UserBetListDateAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();
    }

    public void setItem(List<SumOrderBean.Data> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void setNull() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_user_bet_list_date, parent, false);
        RecyclerView lr1 = view.findViewById(R.id.lr1);
        lr1.setLayoutManager(new LinearLayoutManager(mContext));
        // Turning off nested scrolling keeps the inner list from taking scroll gestures, so the
        // outer list scrolls as one.
        lr1.setNestedScrollingEnabled(false);
        lr1.setAdapter(new NewBetSumAdapter(mContext));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SumOrderBean.Data data = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.text_date)).setText(data.getDate());
        // The cast on the next line holds because every holder comes from onCreateViewHolder,
        // which always sets a NewBetSumAdapter on lr1.
        RecyclerView lr1 = holder.itemView.findViewById(R.id.lr1);
        ((NewBetSumAdapter) lr1.getAdapter()).setItem(data.getList());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
