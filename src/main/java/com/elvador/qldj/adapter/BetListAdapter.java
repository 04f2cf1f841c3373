/*
 * Shows a list of betting markets, one row per Odds entry, and opens the bet page or the login
 * page when a row is tapped. A caller hands over the markets and their parent Data through
 * setItem, which replaces the list and redraws every row. Each bound row reads its own entry and,
 * on a tap, sends that entry together with the shared Data to the next screen as JSON text. The
 * row layout is chosen from how many options the entry has. Both click handlers check the login
 * state at tap time, not at bind time.
 */
package com.elvador.qldj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.elvador.qldj.R;
import com.elvador.qldj.activity.BetInfoActivity;
import com.elvador.qldj.activity.LoginActivity;
import com.elvador.qldj.bean.BetInfoBean;
import com.elvador.qldj.config.AppTools;

import java.util.ArrayList;
import java.util.List;

public class BetListAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, read resources and start activities. The intents carry
     * FLAG_ACTIVITY_NEW_TASK, so a context that is not an Activity can also launch them.
     */
    private Context mContext;
    /**
     * setItem copies the caller's elements into this list, so later adding to or removing from the
     * caller's list has no effect here. Changes made inside the shared Odds objects do show after
     * refresh.
     */
    private List<BetInfoBean.Data.Odds> oddList;

    /**
     * Parent data shared by every row. It is only read inside the click handlers, so the value
     * current when the user taps is what gets serialised, not the value at bind time.
     */
    private BetInfoBean.Data betInfoBean;

    public BetListAdapter(Context mContext) {
        this.mContext = mContext;
        oddList = new ArrayList<>();
    }

    /**
     * Clears before adding, so a repeated call replaces the rows rather than appending to them. A
     * null list throws in addAll after the old rows are already cleared. notifyDataSetChanged then
     * redraws every visible row.
     */
    public void setItem(List<BetInfoBean.Data.Odds> list, BetInfoBean.Data infoBean) {
        oddList.clear();
        oddList.addAll(list);
        betInfoBean = infoBean;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_bet_list, parent, false);
        return new BetListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast below holds because onCreateViewHolder only ever creates BetListViewHolder. The
        // position indexes oddList directly, so the list must only change through setItem, which
        // notifies straight away.
        final int index = position;
        final RecyclerView.ViewHolder hold = holder;
        final BetInfoBean.Data.Odds odds = oddList.get(index);
        BetListViewHolder betListViewHolder = (BetListViewHolder) holder;
        betListViewHolder.setData(hold, odds, index);
    }

    @Override
    public int getItemCount() {
        // Both branches return oddList.size(), so an empty list gives zero rows.
        if (oddList.size() != 0) {
            return oddList.size();
        } else {
            return 0;
        }
    }

    /**
     * Redraws every row from the current oddList and betInfoBean without replacing either one. Use
     * it after the contents of the shared Odds objects change.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Declared as an inner class rather than a static one, so setData and its click handlers can
     * read the adapter's mContext and betInfoBean.
     */
    class BetListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.jianbian)
        LinearLayout jianbian;
        @BindView(R.id.text_left_odds)
        TextView text_left_odds;
        @BindView(R.id.text_odd_name)
        TextView text_odd_name;
        @BindView(R.id.text_right_odds)
        TextView text_right_odds;
        @BindView(R.id.adapter_bet_list)
        LinearLayout adapter_bet_list;
        @BindView(R.id.layout_bet_left)
        LinearLayout layout_bet_left;
        @BindView(R.id.layout_bet_right)
        LinearLayout layout_bet_right;

        /**
         * setData makes at most one of these two containers visible, depending on the option
         * count, and it attaches the same kind of click handler to both.
         */
        @BindView(R.id.layout_bet_two)
        LinearLayout layout_bet_two;
        @BindView(R.id.layout_bet_three)
        LinearLayout layout_bet_three;


        @BindView(R.id.text_bet_title_three)
        TextView text_bet_title_three;
        @BindView(R.id.text_left_odds_three)
        TextView text_left_odds_three;
        @BindView(R.id.text_center_odds_three)
        TextView text_center_odds_three;
        @BindView(R.id.text_right_odds_three)
        TextView text_right_odds_three;

        @BindView(R.id.text_left_team_name)
        TextView text_left_team_name;
        @BindView(R.id.text_right_team_name)
        TextView text_right_team_name;

        @BindView(R.id.text_left_team_three)
        TextView text_left_team_three;
        @BindView(R.id.text_right_team_three)
        TextView text_right_team_three;
        @BindView(R.id.text_center_team_three)
        TextView text_center_team_three;

        public BetListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Layout depends on the odds count: 2 uses the two-option layout, 3 or more the
         * three-option one. With 0 or 1 odds both layouts are hidden, so a recycled holder
         * shows nothing from its previous row.
         */
        public void setData(RecyclerView.ViewHolder holder, final BetInfoBean.Data.Odds odds, int index) {

            // Every row shows jianbian. Rows after the first also get the adapter_bet_list colour
            // as its background.
            if (index == 0) {
                jianbian.setVisibility(View.VISIBLE);
            } else {
                jianbian.setVisibility(View.VISIBLE);
                jianbian.setBackgroundColor(mContext.getResources().getColor(R.color.adapter_bet_list));
            }

            // For example, two entries [A at 1.8, B at 2.0] put 1.8 and A on the left, and 2.0 and
            // B on the right.
            if (2 == odds.getOdd().size()) {
                layout_bet_two.setVisibility(View.VISIBLE);
                layout_bet_three.setVisibility(View.GONE);

                text_odd_name.setText(odds.getBetTitle());

                // Any exception while filling the texts is printed and swallowed. The texts not
                // yet reached in this branch keep the values from the row this holder showed
                // before.
                try {
                    text_left_odds.setText(odds.getOdd().get(0).getOdds());
                    text_right_odds.setText(odds.getOdd().get(1).getOdds());

                    text_left_team_name.setText(odds.getOdd().get(0).getOddsName());
                    text_right_team_name.setText(odds.getOdd().get(1).getOddsName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (3 == odds.getOdd().size()) {
                // With exactly three options, entry 0 is on the left, entry 2 in the centre and
                // entry 1 on the right, for both the odds and the names.
                layout_bet_two.setVisibility(View.GONE);
                layout_bet_three.setVisibility(View.VISIBLE);
                try {
                    text_bet_title_three.setText(odds.getBetTitle());

                    // 第一个赔率
                    text_left_odds_three.setText(odds.getOdd().get(0).getOdds());
                    // 第三个赔率 中间的
                    text_center_odds_three.setText(odds.getOdd().get(2).getOdds());
                    // 第二个赔率是在右边
                    text_right_odds_three.setText(odds.getOdd().get(1).getOdds());

                    // 左右的队伍名称
                    text_left_team_three.setText(odds.getOdd().get(0).getOddsName());
                    text_right_team_three.setText(odds.getOdd().get(1).getOddsName());
                    text_center_team_three.setText(odds.getOdd().get(2).getOddsName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (3 < odds.getOdd().size()) {
                layout_bet_two.setVisibility(View.GONE);
                layout_bet_three.setVisibility(View.VISIBLE);
                try {
                    text_bet_title_three.setText(odds.getBetTitle());

                    text_left_odds_three.setText(odds.getOdd().get(0).getOdds());
                    text_center_odds_three.setText("");
                    text_right_odds_three.setText(odds.getOdd().get(1).getOdds());

                    // 左右的队伍名称
                    text_left_team_three.setText(odds.getOdd().get(0).getOddsName());
                    text_right_team_three.setText(odds.getOdd().get(1).getOddsName());
                    text_center_team_three.setText("更多");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // With zero or one option neither container is shown, so only jianbian remains
                // visible.
                layout_bet_two.setVisibility(View.GONE);
                layout_bet_three.setVisibility(View.GONE);
            }

            // Handlers are set again on every bind and replace the previous row's handler. Each
            // handler captures this row's odds, so a recycled holder sends the entry it is showing
            // now.
            layout_bet_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Logged in: the entry goes under the key odds and the shared Data under
                    // oddData, both as JSON text, and the title goes under betTitle, to
                    // BetInfoActivity.
                    if (AppTools.isLogin()) {
                        // 去下注页
                        Intent intent = new Intent();
                        // String.valueOf turns the object built by JSON.toJSON into its JSON text.
                        // The receiving screen has to parse it back.
                        intent.putExtra("odds", String.valueOf(JSON.toJSON(odds)));
                        intent.putExtra("oddData", String.valueOf(JSON.toJSON(betInfoBean)));
                        intent.putExtra("betTitle", odds.getBetTitle());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(mContext, BetInfoActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // 弹到登录页
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                        Toast.makeText(mContext, "请先登录", Toast.LENGTH_LONG).show();
                    }

                }
            });

            // Same behaviour as the two-option handler, so both layouts lead to the same screens
            // with the same extras.
            layout_bet_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (AppTools.isLogin()) {
                        // 去下注页
                        Intent intent = new Intent();
                        intent.putExtra("odds", String.valueOf(JSON.toJSON(odds)));
                        intent.putExtra("oddData", String.valueOf(JSON.toJSON(betInfoBean)));
                        intent.putExtra("betTitle", odds.getBetTitle());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(mContext, BetInfoActivity.class);
                        mContext.startActivity(intent);

                    } else {
                        // 弹到登录页
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        Toast.makeText(mContext, "请先登录", Toast.LENGTH_LONG).show();
                    }

                }
            });
        }
    }

}
