/*
 * Holds a copy of one market's options, filled by setItem. A tap rewrites the shared
 * Config.betList in a fixed order: the id, the odds, the activity's "betTitle" extra, then the
 * option name twice. It then calls the click callback with the position, followed by the static
 * BetInfoActivity.setBetBtn and setMoney.
 */
package com.elvador.qldj.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvador.qldj.R;
import com.elvador.qldj.activity.BetInfoActivity;
import com.elvador.qldj.bean.BetInfoBean;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.interfaces.ViewHolderItemOnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of one market on the bet page. The chosen option (colors "1") is highlighted. A tap
 * makes it the selection in Config.betList (id, odds, market title, option name, team) and
 * updates the bet button and the winnings on BetInfoActivity.
 */
public class OddAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ViewHolderItemOnClick itemOnClick;
    private List<BetInfoBean.Data.Odds.Odd> oddList;

    public OddAdapter(Context context, ViewHolderItemOnClick onClick) {
        mContext = context;
        itemOnClick = onClick;
        oddList = new ArrayList<>();
    }

    public void setItem(List<BetInfoBean.Data.Odds.Odd> list) {
        oddList.clear();
        oddList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_odd, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BetInfoBean.Data.Odds.Odd odd = oddList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.text_odd_name)).setText(odd.getOddsName());
        ((TextView) holder.itemView.findViewById(R.id.text_odds)).setText(odd.getOdds());
        // The highlight comes from the data: only colors equal to "1" selects the row, and a null
        // colors counts as not selected.
        holder.itemView.setSelected("1".equals(odd.getColors()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first, so the list holds only the five entries from the latest tap.
                Config.betList.clear();
                Config.betList.add(odd.getId());
                Config.betList.add(odd.getOdds());
                // Assumes the adapter was built with an Activity context; any other Context type
                // throws ClassCastException here.
                Config.betList.add(((Activity) mContext).getIntent().getStringExtra("betTitle"));
                Config.betList.add(odd.getOddsName());
                Config.betList.add(odd.getOddsName());
                // The callback runs before the BetInfoActivity updates, so the new selection is
                // already in Config.betList when it is called.
                itemOnClick.onClick(position);
                // Passes the option's oddsStatus on to the bet button.
                BetInfoActivity.setBetBtn(odd.getOddsStatus());
                BetInfoActivity.setMoney();
            }
        });
    }

    @Override
    public int getItemCount() {
        return oddList.size();
    }
}
