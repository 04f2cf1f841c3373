/*
 * Shows groups of odds, each row holding a title and a nested list of entries. setItem stores the
 * groups along with two team names, a match id and an event id, which each row later passes to its
 * nested OddsInfoAdapter. Each holder creates one OddsInfoAdapter sharing this adapter's click
 * listener. On bind, the holder sets the title, attaches the nested adapter to lr1 and hands it
 * the group's entries. The last row, or the only row, also shows layout_empty.
 */
package com.elvador.qldj.newbet.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.elvador.qldj.R;
import com.elvador.qldj.newbet.bean.OddDataBean;
import com.elvador.qldj.newbet.interfaces.OddsListInfoOnclickLister;

import java.util.ArrayList;
import java.util.List;

public class OddsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<OddDataBean.Odds> oddsList;
    private OddsListInfoOnclickLister oddsListInfoOnclickLister;
    private String nameA;
    private String nameB;
    private String matchId;
    private String eventId;

    public OddsAdapter(Context mContext, OddsListInfoOnclickLister oddsListInfoOnclickLister) {
        this.mContext = mContext;
        this.oddsList = new ArrayList<>();
        this.oddsListInfoOnclickLister = oddsListInfoOnclickLister;
    }

    /**
     * The team names and ids are shared fields read by every holder at bind time. A later setItem
     * call updates them for all rows once the refresh rebinds them.
     */
    public void setItem(List<OddDataBean.Odds> oddsList, String nameA, String nameB, String matchId, String eventId) {
        this.oddsList.clear();
        this.oddsList.addAll(oddsList);
        this.nameA = nameA;
        this.nameB = nameB;
        this.matchId = matchId;
        this.eventId = eventId;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.adapter_odds, parent, false);
        return new OddViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        OddViewHolder dtTeamViewHolder = (OddViewHolder) holder;
        dtTeamViewHolder.setData(holder, oddsList.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (oddsList.size() != 0) {
            return oddsList.size();
        }
        return 0;
    }

    class OddViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_bo)
        TextView text_bo;
        @BindView(R.id.lr1)
        LRecyclerView lr1;
        @BindView(R.id.layout_empty)
        LinearLayout layout_empty;

        private OddsInfoAdapter oddsInfoAdapter;

        public OddViewHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
            // Each holder gets one OddsInfoAdapter, which is kept when the holder is reused for
            // another group; only its contents are replaced on each bind.
            oddsInfoAdapter = new OddsInfoAdapter(mContext, oddsListInfoOnclickLister);
        }

        /**
         * Runs on every bind. Each time, it wraps the same inner adapter in a new
         * LRecyclerViewAdapter and turns off nested scrolling so lr1 moves with the outer list
         * instead of scrolling on its own.
         */
        private void initAdapter() {
            lr1.setLayoutManager(new LinearLayoutManager(mContext));
            lr1.setAdapter(new LRecyclerViewAdapter(oddsInfoAdapter));
            lr1.setNestedScrollingEnabled(false);
            lr1.setPullRefreshEnabled(false);//禁止下拉刷新
            lr1.setLoadMoreEnabled(false);//禁止加载更多
        }

        public void setData(RecyclerView.ViewHolder holder,
                            final OddDataBean.Odds bean, final int position) {
            text_bo.setText(bean.getName());
            initAdapter();
            oddsInfoAdapter.setItem(bean.getData(), nameA, nameB, matchId, eventId);
            // Example: with 3 groups, layout_empty is visible only at position 2, the last row.
            // With 1 group, it is visible at position 0.
            if (oddsList == null) {
                layout_empty.setVisibility(View.GONE);
            } else if(oddsList.size() == 1) {
                layout_empty.setVisibility(View.VISIBLE);
            } else if(oddsList.size() != 0 && oddsList.size() != 1) {
                if (position == oddsList.size() - 1) {
                    layout_empty.setVisibility(View.VISIBLE);
                } else {
                    layout_empty.setVisibility(View.GONE);
                }
            }
        }
    }
}
