/*
 * Each row shows one entry of the shared Config.betItem list, and a tap reports the row's index,
 * not its text, to the host. The host is chosen in this order: the context type first, then the
 * visible LOL page, then the visible CSGO page. If none matches, the tap does nothing.
 */
package com.elvador.qldj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvador.qldj.R;
import com.elvador.qldj.activity.BetInfoActivity;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.fragement.BetCSgoFragement;
import com.elvador.qldj.fragement.BetLOLFragement;

/**
 * Quick bet amounts (Config.betItem). A tap adds the amount to the open bet form through its
 * host's static addItemMoney: BetInfoActivity, or the bet dialog of the LOL or CSGO page that is
 * on screen (the DOTA2 page has no such hook).
 */
public class BetItemAdapter extends RecyclerView.Adapter {
    private Context mContext;

    public BetItemAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_money_item, parent, false);
        // An anonymous holder: the text view is found with findViewById on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView text_money_item = holder.itemView.findViewById(R.id.text_money_item);
        text_money_item.setText(Config.betItem.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked first, so inside BetInfoActivity the fragments' static fields are never
                // consulted, even if one of them is still set.
                if (mContext instanceof BetInfoActivity) {
                    BetInfoActivity.addItemMoney(position);
                } else if (BetLOLFragement.betLOLFragement != null
                        && BetLOLFragement.betLOLFragement.getUserVisibleHint()) {
                    // getUserVisibleHint tells which fragment page is current; a static instance
                    // that is still set is not enough on its own.
                    BetLOLFragement.addItemMoney(position);
                } else if (BetCSgoFragement.betCSgoFragement != null
                        && BetCSgoFragement.betCSgoFragement.getUserVisibleHint()) {
                    BetCSgoFragement.addItemMoney(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return Config.betItem.size();
    }
}
