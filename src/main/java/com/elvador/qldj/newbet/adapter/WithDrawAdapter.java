/*
 * Lists withdrawal records in rows built from the adapter_withdrawmoney layout. setItem replaces
 * the rows with a copy of the given list, and setNull empties them; both then force a full redraw.
 * onBindViewHolder passes each record to WithDrawViewHolder.setData, which formats its date,
 * amount, order id and result. The shared mContext is used only for inflation.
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

public class WithDrawAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Owned copy of the records; only setItem and setNull change it.
     */
    private List<AgentBean.Agent.Withdraw> withdrawList;

    public WithDrawAdapter(Context context) {
        mContext = context;
        withdrawList = new ArrayList<>();
    }

    /**
     * Clearing before addAll means the passed entries replace the old rows rather than being
     * appended; a null list throws after the clear.
     */
    public void setItem(List<AgentBean.Agent.Withdraw> list) {
        withdrawList.clear();
        withdrawList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the rows without needing a list argument, then redraws so the view shows nothing.
     */
    public void setNull() {

        withdrawList.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_withdrawmoney, viewGroup, false);
        WithDrawViewHolder holder = new WithDrawViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        WithDrawViewHolder holder = (WithDrawViewHolder) viewHolder;
        holder.setData(viewHolder, withdrawList.get(i), i);
    }

    @Override
    public int getItemCount() {
        // Both branches yield withdrawList.size(); an empty list gives 0 rows.
        if (withdrawList.size() != 0) {
            return withdrawList.size();
        }
        return 0;
    }

    class WithDrawViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_date)
        TextView text_date;
        @BindView(R.id.text_money)
        TextView text_money;
        @BindView(R.id.text_order)
        TextView text_order;
        @BindView(R.id.text_dates)
        TextView text_dates;
        @BindView(R.id.text_result)
        TextView text_result;

        public WithDrawViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }


        public void setData(RecyclerView.ViewHolder viewHolder, AgentBean.Agent.Withdraw data, int i) {
            // Keeps the text before the first space of the date, so "A B" gives "A"; a value with
            // no space is kept whole, and a null date throws here.
            String time=data.getDate().split(" ")[0];

            // Shows the date part, two spaces, then AppTools.dateToWeek applied to the full date
            // string.
            text_date.setText(time+"  "+ AppTools.dateToWeek(data.getDate()));
            // Prefixes a minus sign to the raw money string, so "50" is shown as "-50".
            text_money.setText("-"+data.getMoney());
            text_order.setText(data.getTransactionId());
            text_dates.setText(data.getDate());
            text_result.setText(data.getResult());
        }
    }
}
