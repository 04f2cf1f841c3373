/*
 * Shows agent promotion records in a RecyclerView, one row per record with its date, weekday and
 * amount. setItem replaces the rows and setNull removes them, and both redraw the whole list.
 */
package com.elvador.qldj.newbet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvador.qldj.R;
import com.elvador.qldj.newbet.bean.AgentBean;
import com.elvador.qldj.newbet.config.AppTools;

import java.util.ArrayList;
import java.util.List;

public class UserAgentAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private List<AgentBean.Agent.Promotion> list;

    public UserAgentAdapter (Context context){
        mContext = context;
        list = new ArrayList<>();
    }

    /**
     * Copies the given promotions into the adapter's own list, so later edits to the caller's list
     * show only after another setItem.
     */
    public void setItem(List<AgentBean.Agent.Promotion> promotion){
        list.clear();
        list.addAll(promotion);
        notifyDataSetChanged();
    }

    /**
     * Leaves the adapter with zero rows, which RecyclerView shows as an empty list.
     */
    public void setNull(){
        list.clear();
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_agent_user_list, parent, false);
        return new UserAgentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserAgentViewHolder viewHolder = (UserAgentViewHolder) holder;
        AgentBean.Agent.Promotion s = list.get(position);
        viewHolder.setData(viewHolder,s,position);
    }

    @Override
    public int getItemCount() {
        return list.size()!=0?list.size():0;
    }

    class UserAgentViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.text_date)
        TextView text_date;
        @BindView(R.id.text_week)
        TextView text_week;
        @BindView(R.id.text_money)
        TextView text_money;
        public UserAgentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(RecyclerView.ViewHolder holder, AgentBean.Agent.Promotion s, int position) {
            // Only the text before the first space is shown as the date. A value without any space
            // is shown whole.
            String[] time = s.getDate().split(" ");
            text_date.setText(time[0]);
            // The full string, including any part after the space, goes to AppTools.dateToWeek for
            // the weekday label.
            text_week.setText(AppTools.dateToWeek(s.getDate()));
            // getMoney is turned into text with String.valueOf, so it appears in its default
            // string form with no currency formatting.
            text_money.setText(String.valueOf(s.getMoney()));
        }
    }
}
