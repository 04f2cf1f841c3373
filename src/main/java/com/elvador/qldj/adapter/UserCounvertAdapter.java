/*
 * Keeps one growing list. setItem empties it and then goes through setMoreItem, so both paths
 * append the same way and redraw every row. Each row shows the record's name, money and date
 * strings unchanged.
 */
package com.elvador.qldj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvador.qldj.R;
import com.elvador.qldj.bean.UserCounvertBean;

import java.util.ArrayList;
import java.util.List;

/**
 * T币 records from /Api/GetUserTransactionRecord: name, amount and date per row. setItem replaces
 * the rows, setMoreItem appends the next page.
 */
public class UserCounvertAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<UserCounvertBean.Data> list;

    public UserCounvertAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();
    }

    public void setItem(List<UserCounvertBean.Data> data) {
        // Clears first; with an empty page the list ends up empty and the view still refreshes.
        list.clear();
        setMoreItem(data);
    }

    public void setMoreItem(List<UserCounvertBean.Data> data) {
        // There are no paging or duplicate checks, so the same page passed twice appears twice; a
        // null list throws.
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // adapter_record must contain text_title, text_money and text_date, or binding fails on
        // the missing view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_record, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserCounvertBean.Data data = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.text_title)).setText(data.getName());
        ((TextView) holder.itemView.findViewById(R.id.text_money)).setText(data.getMoney());
        ((TextView) holder.itemView.findViewById(R.id.text_date)).setText(data.getDate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
