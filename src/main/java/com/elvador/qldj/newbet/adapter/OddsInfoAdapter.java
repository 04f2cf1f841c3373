/*
 * Shows the bet entries of one odds group, each row a bet title over a two-column grid of options.
 * OddsAdapter calls setItem with the entries plus the team names, match id and event id it
 * received. Each holder owns an OddsBetAdapter sharing the same click listener. On bind, the
 * holder sets the title, attaches the grid and passes the entry's options down, together with
 * those shared values and the entry's own title and pass flag.
 */
package com.elvador.qldj.newbet.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class OddsInfoAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<OddDataBean.Odds.Odd> oddList;
    private String nameA;
    private String nameB;
    private OddsListInfoOnclickLister oddsListInfoOnclickLister;
    private String matchId;
    private String oddsTitle;
    private String eventId;

    public OddsInfoAdapter(Context mContext, OddsListInfoOnclickLister oddsListInfoOnclickLister) {
        this.mContext = mContext;
        this.oddList = new ArrayList<>();
        this.oddsListInfoOnclickLister = oddsListInfoOnclickLister;
    }

    /**
     * The entries are cleared and then copied, so repeated calls replace them. The names and ids
     * are stored as fields that every holder reads when it binds.
     */
    public void setItem(List<OddDataBean.Odds.Odd> oddList, String nameA, String nameB, String matchId, String eventId) {
        this.oddList.clear();
        this.oddList.addAll(oddList);
        this.nameA = nameA;
        this.nameB = nameB;
        this.matchId = matchId;
        this.eventId = eventId;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.adapter_oddsinfo, parent, false);
        return new OddInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        OddInfoViewHolder dtTeamViewHolder = (OddInfoViewHolder) holder;
        dtTeamViewHolder.setData(holder, oddList.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (oddList.size() != 0) {
            return oddList.size();
        }
        return 0;
    }

    class OddInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_bet_name)
        TextView text_bet_name;
        @BindView(R.id.lr1)
        LRecyclerView lr1;

        private OddsBetAdapter oddsBetAdapter;

        public OddInfoViewHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
            oddsBetAdapter = new OddsBetAdapter(mContext, oddsListInfoOnclickLister);
        }

        private void initAdapter() {
            // The grid has two columns, so options fill it left to right in pairs. For example, 5
            // options take 3 rows, with the last row holding one option.
            lr1.setLayoutManager(new GridLayoutManager(mContext, 2));
            lr1.setAdapter(new LRecyclerViewAdapter(oddsBetAdapter));
            lr1.setNestedScrollingEnabled(false);
            lr1.setPullRefreshEnabled(false);//禁止下拉刷新
            lr1.setLoadMoreEnabled(false);//禁止加载更多
        }

        public void setData(RecyclerView.ViewHolder holder,
                            final OddDataBean.Odds.Odd bean, final int position) {
            text_bet_name.setText(bean.getBetTitle());
            initAdapter();
            // The entry's title fills both the second and the sixth argument. The values must
            // follow the parameter order of OddsBetAdapter.setItem, since several of them are
            // plain Strings and a swap would still compile.
            oddsBetAdapter.setItem(bean.getOdds(), bean.getBetTitle(), nameA, nameB, matchId, bean.getBetTitle(),eventId,bean.getGuessIsStringPass());
        }
    }
}
