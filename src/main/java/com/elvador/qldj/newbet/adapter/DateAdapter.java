/*
 * Shows a list of date strings as tappable rows and reports the tapped one to a SelectDateOnClick
 * callback. The caller fills the rows with setItem. onCreateViewHolder inflates each row once, and
 * onBindViewHolder runs each time a row scrolls into view, writing the text and setting a fresh
 * click listener.
 */
package com.elvador.qldj.newbet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvador.qldj.R;
import com.elvador.qldj.newbet.interfaces.SelectDateOnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * The match days in the date picker. A tap hands the row's own String (the same instance the
 * caller put in the list, which some callers compare with ==) to selectDate.
 */
public class DateAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private SelectDateOnClick selectDateOnClick;
    private List<String> list;

    public DateAdapter(Context context, SelectDateOnClick onClick) {
        mContext = context;
        selectDateOnClick = onClick;
        // The adapter owns this list and setItem copies into it, so later edits to the caller's
        // list don't show until setItem is called again.
        list = new ArrayList<>();
    }

    public void setItem(List<String> dates) {
        list.clear();
        list.addAll(dates);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_date, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String date = list.get(position);
        ((TextView) holder.itemView).setText(date);
        // The listener is replaced on every bind, so a recycled row reports the date of the
        // position it now shows, not the one it was created for.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDateOnClick.selectDate(date);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
