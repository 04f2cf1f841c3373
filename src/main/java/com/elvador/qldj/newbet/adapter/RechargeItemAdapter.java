/*
 * Shows payment channels in a RecyclerView, one row per channel with its name, a remotely loaded
 * icon and an optional activity badge. The owner fills the adapter through setItem. RecyclerView
 * then calls onCreateViewHolder to make rows and onBindViewHolder to fill them, and
 * onBindViewHolder hands the work to the holder's setData. Tapping a row opens one of two recharge
 * screens, chosen by the channel's isQuota value, and passes the channel's details along as intent
 * extras.
 */
package com.elvador.qldj.newbet.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elvador.qldj.R;
import com.elvador.qldj.newbet.activity.DeRechargeActivity;
import com.elvador.qldj.newbet.activity.RechargePaytypeActivity;
import com.elvador.qldj.newbet.bean.ReachargeBean;
import com.elvador.qldj.newbet.interfaces.RechargeLister;

import java.util.ArrayList;
import java.util.List;

public class RechargeItemAdapter extends RecyclerView.Adapter {

    private RechargeLister rechargeLister;

    private Context mContext;

    /**
     * The adapter's own list of channels, whose order is the row order. It starts empty, so no
     * rows show before setItem.
     */
    private List<ReachargeBean.Info.PayChannel> payChannel;

    public RechargeItemAdapter (Context context){
        mContext =context;
        payChannel =new ArrayList<>();
    }

    /**
     * Replaces the whole content and redraws every row. The elements are copied into the adapter's
     * own list, so later edits to the caller's list do not show until setItem is called again.
     */
    public void setItem(List<ReachargeBean.Info.PayChannel> payChannel1){
       payChannel.clear();
       payChannel.addAll(payChannel1);
       notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_recharge_item, parent, false);
        return new RechargeItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RechargeItemViewHolder viewHolder = (RechargeItemViewHolder) holder;
        final ReachargeBean.Info.PayChannel data =  payChannel.get(position);
        viewHolder.setData(viewHolder,data,position);
    }

    @Override
    public int getItemCount() {
        return payChannel.size()!=0?payChannel.size():0;
    }


    class RechargeItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.text_pay_name)
        TextView text_pay_name;
        @BindView(R.id.icon_pay)
        ImageView icon_pay;
        @BindView(R.id.layout_recharge)
        LinearLayout layout_recharge;
        @BindView(R.id.icon_recharge_activivty)
        ImageView icon_recharge_activivty;
        public RechargeItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Fills the row and installs a fresh click listener each time, so a recycled row never
         * keeps the listener of the channel it showed before.
         */
        public void setData(RecyclerView.ViewHolder holder, final ReachargeBean.Info.PayChannel data, int position) {
            // The badge shows only when isActivity is exactly 1. Both 0 and every other value hide
            // it, so a recycled row never keeps the badge of its last channel.
            if (data.getIsActivity() == 0){
                icon_recharge_activivty.setVisibility(View.GONE);
            }else if (1 == data.getIsActivity()){
                icon_recharge_activivty.setVisibility(View.VISIBLE);
            }else {
                icon_recharge_activivty.setVisibility(View.GONE);
            }
            text_pay_name.setText(data.getName());
            Glide.with(mContext).load(data.getIcon()).into(icon_pay);
            layout_recharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isQuota 0 opens RechargePaytypeActivity, 1 opens DeRechargeActivity with the
                    // quota description as an extra, and any other value makes the tap do nothing.
                    // The id is sent as a string under payType.
                    if (data.getIsQuota() == 0){
                        Intent intent = new Intent();
                        intent.putExtra("itemName",data.getName());
                        intent.putExtra("payType",String.valueOf(data.getId()));
                        intent.putExtra("xzMoney",data.getPayLimit());
                        intent.putExtra("memo",data.getActivityDesc());
                        intent.setClass(mContext, RechargePaytypeActivity.class);
                        mContext.startActivity(intent);
                    }else if (1 == data.getIsQuota()){
                        Intent intent = new Intent();
                        intent.putExtra("itemName",data.getName());
                        intent.putExtra("payType",String.valueOf(data.getId()));
                        intent.putExtra("xzMoney",data.getPayLimit());
                        intent.putExtra("recharge",data.getQuotaDesc());
                        // Here memo is emptied only when isActivity is 0. For example, isActivity
                        // 2 sends activityDesc as memo even though setData hid the badge for that
                        // value. The isQuota 0 branch above always sends activityDesc.
                        if (data.getIsActivity() == 0){
                            intent.putExtra("memo","");
                        }else {
                            intent.putExtra("memo",data.getActivityDesc());
                        }
                        intent.setClass(mContext, DeRechargeActivity.class);
                        mContext.startActivity(intent);
                    }

                }
            });
        }
    }
}
