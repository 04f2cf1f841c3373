/*
 * Shows selectable recharge amounts in a RecyclerView, each tile showing a RechargeDean's name and
 * styled by its select flag. The owner supplies the tiles through item. Taps are reported, with
 * the tile's id and name, to the RechargeItemOnclick given to the constructor. The adapter never
 * changes the select flags itself, so a new selection appears only once the owner passes an
 * updated list to item.
 */
package com.elvador.qldj.newbet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvador.qldj.R;
import com.elvador.qldj.newbet.bean.RechargeDean;
import com.elvador.qldj.newbet.interfaces.RechargeItemOnclick;

import java.util.ArrayList;
import java.util.List;

public class RechargeItemsAdapter extends RecyclerView.Adapter{

    public Context mContext;

    private List<RechargeDean> rechargeDeans;

    private RechargeItemOnclick rechargeItemOnclick;

    public RechargeItemsAdapter (Context context,RechargeItemOnclick rechargeItemOnclick1){
        mContext = context;
        rechargeItemOnclick = rechargeItemOnclick1;
        rechargeDeans = new ArrayList<>();
    }

    /**
     * Replaces all tiles with a copy of the given list and redraws them. This is the only way the
     * selection styling changes.
     */
    public void item(List<RechargeDean> rechargeDeans1){
        rechargeDeans.clear();
        rechargeDeans.addAll(rechargeDeans1);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_recharge_items, parent, false);
        return new RechargeItemViewHolders(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RechargeItemViewHolders viewHolders = (RechargeItemViewHolders) holder;
        RechargeDean s = rechargeDeans.get(position);
        viewHolders.setData(viewHolders,s,position);
    }

    @Override
    public int getItemCount() {
        return rechargeDeans.size()!=0?rechargeDeans.size():0;
    }

    class RechargeItemViewHolders extends RecyclerView.ViewHolder{

        @BindView(R.id.text_money)
        TextView text_money;
        @BindView(R.id.layout_bg)
        RelativeLayout layout_bg;
        @BindView(R.id.text_yuan)
        TextView text_yuan;

        public RechargeItemViewHolders(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(RecyclerView.ViewHolder holder, final RechargeDean s, int position) {
            text_money.setText(s.getName());
            // A select value of "0" gives the unselected background and the text_color colour on
            // both text views, and "1" gives the selected background and the money colour. Any
            // other value changes neither, so the tile keeps whatever styling it had before.
            if ("0".equals(s.getSelect())){
                layout_bg.setBackground(mContext.getResources().getDrawable(R.drawable.icon_unselect_recharge_bg));
                text_money.setTextColor(mContext.getResources().getColor(R.color.text_color));
                text_yuan.setTextColor(mContext.getResources().getColor(R.color.text_color));
            }else if ("1".equals(s.getSelect())){
                layout_bg.setBackground(mContext.getResources().getDrawable(R.drawable.icon_select_recharge_bg));
                text_money.setTextColor(mContext.getResources().getColor(R.color.money));
                text_yuan.setTextColor(mContext.getResources().getColor(R.color.money));
            }
            layout_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // s is the item bound to this holder when the listener was set, so a rebound
                    // tile reports its new item.
                    rechargeItemOnclick.onClick(s.getId(),s.getName());
                }
            });
        }
    }
}
