/*
 * Binds MessageBean.Data entries to rows of the adapter_record layout. setItem replaces the rows
 * and setNull empties them. Each bind looks up the three text views by id and fills them from that
 * position's entry.
 */
package com.elvador.qldj.newbet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvador.qldj.R;
import com.elvador.qldj.newbet.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's messages: title, date and text per row.
 */
public class MessageAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<MessageBean.Data> list;

    public MessageAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();
    }

    public void setItem(List<MessageBean.Data> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void setNull() {
        // Has the same effect as setItem with an empty list: the full refresh removes every row.
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TransactionAdapter uses this layout too, but text_money is never set here, so it keeps
        // whatever the layout itself shows.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_record, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Views are looked up by id on every bind, because the anonymous holder caches nothing.
        MessageBean.Data data = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.text_title)).setText(data.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.text_date)).setText(data.getDate());
        ((TextView) holder.itemView.findViewById(R.id.text_info)).setText(data.getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
