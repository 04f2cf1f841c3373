/*
 * Rows are the entries of the shared Config.rechargeItem list with a yuan suffix. A tap passes
 * only the row index, not the amount, to the static RechargeActivity.addItemMoney.
 */
package com.elvador.qldj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvador.qldj.R;
import com.elvador.qldj.activity.RechargeActivity;
import com.elvador.qldj.config.Config;

/**
 * Quick recharge amounts in yuan (Config.rechargeItem). A tap adds the amount through
 * RechargeActivity.addItemMoney.
 */
public class RechargeItemAdapter extends RecyclerView.Adapter {
    private Context mContext;

    public RechargeItemAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_money_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView text_money_item = holder.itemView.findViewById(R.id.text_money_item);
        // This is string concatenation, so any element type prints; for example, an entry 50 shows
        // as "50元".
        text_money_item.setText(Config.rechargeItem.get(position) + "元");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called whatever screen hosts the list; mContext is used only for inflating rows.
                RechargeActivity.addItemMoney(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list on every layout pass.
        return Config.rechargeItem.size();
    }
}
