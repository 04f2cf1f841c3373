/*
 * Shows the matches chosen for a parlay bet as a RecyclerView list, one row per BetInfoBean
 * inflated from adapter_chuan_bet_top. Callers replace the whole list through setItem, which
 * refreshes every row. onBindViewHolder hands each bean and its index to CBetViewHolder.setData,
 * which fills the texts, colours the odds by their change flag, and sets the divider and bottom
 * spacer from the row's place in the list. Tapping a row's close area only reports that index to
 * the OndeleteMatchLister given at construction; the adapter removes nothing itself.
 */
package com.elvador.qldj.newbet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvador.qldj.R;
import com.elvador.qldj.newbet.bean.BetInfoBean;
import com.elvador.qldj.newbet.config.Tools;
import com.elvador.qldj.newbet.interfaces.OndeleteMatchLister;

import java.util.ArrayList;
import java.util.List;

/**
 * 串关投注
 */

public class CBetAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate rows and to look up the odds colours.
     */
    public Context mContext;
    /**
     * The adapter's own list: setItem copies the caller's entries into it, so later changes to the
     * caller's list do not reach the adapter until setItem is called again.
     */
    private List<BetInfoBean> betList;
    private OndeleteMatchLister ondeleteMatchLister;

    public CBetAdapter(Context mContext, OndeleteMatchLister ondeleteMatchLister) {
        this.mContext = mContext;
        betList = new ArrayList<>();
        this.ondeleteMatchLister = ondeleteMatchLister;

    }

    /**
     * Clears before adding so the list holds exactly the new entries; a full refresh is needed
     * because the divider and spacer of every row depend on the list size.
     */
    public void setItem(List<BetInfoBean> bet) {
        betList.clear();
        betList.addAll(bet);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_chuan_bet_top, parent, false);

        return new CBetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((CBetViewHolder) holder).setData(holder, betList.get(position), position);
    }


    @Override
    public int getItemCount() {
        // Equals betList.size(); an empty list shows no rows.
        if (betList.size() != 0) {
            return betList.size();
        } else {
            return 0;
        }

    }

    class CBetViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_close)
        LinearLayout layout_close;
        @BindView(R.id.layout_bet_top)
        LinearLayout layout_bet_top;
        @BindView(R.id.text_bet_name)
        TextView text_bet_name;
        @BindView(R.id.text_bet_title)
        TextView text_bet_title;
        @BindView(R.id.text_left_team)
        TextView text_left_team;
        @BindView(R.id.text_right_team)
        TextView text_right_team;
        @BindView(R.id.text_odds)
        TextView text_odds;
        @BindView(R.id.line)
        LinearLayout line;
        @BindView(R.id.layout_empty)
        LinearLayout layout_empty;

        public CBetViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(CBetViewHolder.this, itemView);
        }

        public void setData(RecyclerView.ViewHolder holder, final BetInfoBean betInfoBean, final int position) {
            text_bet_name.setText(betInfoBean.getOddsName());
            text_bet_title.setText(betInfoBean.getOddsBetTitle());
            text_left_team.setText(betInfoBean.getTeamA());
            text_right_team.setText(betInfoBean.getTeamB());
            Log.e("赔率是否变化", "赔率是否变化" + betInfoBean.getIsChangeOdd());
            // An empty change flag is shown like "0", with the odds in the money colour; "1" shows
            // them in red_tip_color. In each of these cases the text is "@  " plus the odds, e.g.
            // odds 1.85 gives "@  1.85".
            if (Tools.isEmpty(betInfoBean.getIsChangeOdd())) {
                text_odds.setText("@  " + (betInfoBean.getOdds()));
                text_odds.setTextColor(mContext.getResources().getColor(R.color.money));
            } else {
                if (betInfoBean.getIsChangeOdd().equals("0")) {
                    text_odds.setText("@  " + (betInfoBean.getOdds()));
                    text_odds.setTextColor(mContext.getResources().getColor(R.color.money));
                } else if (betInfoBean.getIsChangeOdd().equals("1")) {
                    text_odds.setText("@  " + (betInfoBean.getOdds()));
                    text_odds.setTextColor(mContext.getResources().getColor(R.color.red_tip_color));
                }
            }

            // position is captured when the row is bound, and that index is what the listener
            // receives.
            layout_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ondeleteMatchLister.delete(position);
                }
            });
            // With one match there is neither divider nor spacer; with several, rows above the
            // last get the divider and the last row gets the spacer instead. E.g. three matches:
            // positions 0 and 1 show line, position 2 shows layout_empty.
            if (betList.size() == 1) {
                line.setVisibility(View.GONE);
                layout_empty.setVisibility(View.GONE);
            } else {
                if (position == betList.size() - 1) {
                    line.setVisibility(View.GONE);
                    layout_empty.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.VISIBLE);
                    layout_empty.setVisibility(View.GONE);
                }
            }


        }

    }
}
