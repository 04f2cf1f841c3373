/*
 * Copies the labels given to setItem into its own list and binds each one to a row whose layout
 * root is a TextView. RoleAdapter reuses it unchanged.
 */
package com.elvador.qldj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvador.qldj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of stat labels ("GPM", "胜率", …) given by setItem.
 */
public class PropertyAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<String> list;

    public PropertyAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();
    }

    public void setItem(List<String> items) {
        // Replaces the labels rather than appending; a null argument throws after the old labels
        // are already gone.
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast in onBindViewHolder needs the root view of adapter_property to be a TextView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_property, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
