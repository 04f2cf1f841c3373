/*
 * Lists the notice titles of an IndexBean reply, one TextView row each. setItem copies the notices
 * into the adapter's own list and refreshes everything. Each bind then puts the title at its
 * position into the row.
 */
package com.elvador.qldj.newbet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvador.qldj.R;
import com.elvador.qldj.newbet.bean.IndexBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The notices of the index page, one title per row.
 */
public class NoticeAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<IndexBean.Info.Notice> list;

    public NoticeAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();
    }

    public void setItem(List<IndexBean.Info.Notice> notices) {
        list.clear();
        list.addAll(notices);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row the RecyclerView's
        // layout params while letting the RecyclerView add the row itself. The root must be a
        // TextView, since onBindViewHolder casts it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_notice, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
