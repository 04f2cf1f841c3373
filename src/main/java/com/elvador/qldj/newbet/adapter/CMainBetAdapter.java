/*
 * Fills a RecyclerView with bet rows, each built from an IndexBean.Info.BetInfo and drawn from the
 * adapter_bet layout. setItem replaces the adapter's own copy of the list together with a mode and
 * a list-level status, and setnull empties the list; both redraw every row. For each row,
 * onBindViewHolder hands the item and its position to BetViewHolder.setData. setData switches the
 * visible sections on the item's status string, then applies odds-lock overrides and then
 * selection overrides in that fixed order, and finally attaches click listeners that open
 * OddsListActivity or, when mode is 1, GetMatchListActivity. mode and status are shared by every
 * row; until setItem runs, mode is 0 and status is an empty string.
 */
package com.elvador.qldj.newbet.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.elvador.qldj.R;
import com.elvador.qldj.newbet.activity.GetMatchListActivity;
import com.elvador.qldj.newbet.activity.OddsListActivity;
import com.elvador.qldj.newbet.bean.IndexBean;
import com.elvador.qldj.newbet.config.Tools;
import com.elvador.qldj.newbet.interfaces.MainBetLister;

import java.util.ArrayList;
import java.util.List;

public class CMainBetAdapter extends RecyclerView.Adapter {
    /**
     * Adapter-owned list; setItem copies the elements into it, so later changes to the caller's
     * list do not reach the rows until setItem is called again.
     */
    private List<IndexBean.Info.BetInfo> betList;
    private Context mContext;
    private MainBetLister mainBetLister;
    /**
     * Read only by the text_match_name click listener, where only the value 1 makes that tap open
     * GetMatchListActivity.
     */
    private int mode;
    /**
     * List-level status, compared with "0", "1" and "2" to decide whether the last row shows
     * layout_empty. It starts as an empty string, so those comparisons hide layout_empty until
     * setItem supplies a value.
     */
    private String status="";
    /**
     * The list starts empty, so getItemCount returns 0 until setItem is called; mContext is used
     * for inflating, drawables, image loading and starting activities.
     */
    public CMainBetAdapter(Context context,MainBetLister mainBetLister){
        this.mContext=context;
        betList=new ArrayList<>();
        this.mainBetLister=mainBetLister;
    }
    /**
     * clear comes before addAll, so a call replaces the list rather than appending to it. The
     * incoming list is logged as JSON, and notifyDataSetChanged rebinds every row, because mode
     * and status affect all rows and not only the changed items.
     */
    public void setItem(List<IndexBean.Info.BetInfo> bet,int mode,String status){
        betList.clear();
        betList.addAll(bet);
        this.mode=mode;
        this.status=status;
        Log.e("获取当前的游戏数据","获取当前的游戏数据"+JSON.toJSON(bet));
        this.notifyDataSetChanged();
    }

    /**
     * Empties the list but leaves mode and status unchanged; they keep their last values until the
     * next setItem.
     */
    public void setnull() {
            betList.clear();
            this.notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // Passing viewGroup with attachToRoot false gives the row the parent's layout params but
        // leaves attachment to RecyclerView, which adds the view itself.
        view = LayoutInflater.from(mContext).inflate(R.layout.adapter_bet, viewGroup, false);
        BetViewHolder holder = new BetViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BetViewHolder holder = (BetViewHolder)viewHolder;
        // The cast relies on onCreateViewHolder returning a BetViewHolder for every view type. The
        // position is passed on so setData can tell whether this is the last row.
        holder.setData(viewHolder,betList.get(i),i);
    }

    @Override
    public int getItemCount() {
        // The result equals betList.size(): 0 for an empty list, otherwise the list's size.
        int count = 0;
        if (betList.size()!=0){
            count=betList.size();
        }else
            count = 0;
        return count;
    }
    /**
     * A non-static inner class, so each row can read mContext, betList, mode and status of the
     * enclosing adapter.
     */
    class BetViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_left_suoding)
        ImageView icon_left_suoding;
        @BindView(R.id.icon_right_suoding)
        ImageView icon_right_suoding;
        @BindView(R.id.icon_match)
        ImageView icon_match;
        @BindView(R.id.text_match_name)
        TextView text_match_name;
        @BindView(R.id.text_bo)
        TextView text_bo;
        @BindView(R.id.text_bet_num)
        TextView text_bet_num;
        @BindView(R.id.icon_left_team)
        ImageView icon_left_team;
        @BindView(R.id.text_time)
        TextView text_time;
        @BindView(R.id.icon_right_team)
        ImageView icon_right_team;
        @BindView(R.id.text_bet_name)
        TextView text_bet_name;
        @BindView(R.id.text_left_team)
        TextView text_left_team;
        @BindView(R.id.text_left_odd)
        TextView text_left_odd;
        @BindView(R.id.text_right_team)
        TextView text_right_team;
        @BindView(R.id.text_right_odd)
        TextView text_right_odd;
        @BindView(R.id.layout_bet)
        RelativeLayout layout_bet;
        @BindView(R.id.layout_left_bet)
        LinearLayout layout_left_bet;
        @BindView(R.id.layout_right_bet)
        LinearLayout layout_right_bet;
        @BindView(R.id.layout_unstart)
        LinearLayout layout_unstart;
        @BindView(R.id.layout_finish)
        LinearLayout layout_finish;
        @BindView(R.id.text_left_score)
        TextView text_left_score;
        @BindView(R.id.text_right_score)
        TextView text_right_score;
        @BindView(R.id.layout_yjs)
        RelativeLayout layout_yjs;
        @BindView(R.id.layout_wks)
        LinearLayout layout_wks;
        @BindView(R.id.icon_left_status)
        ImageView icon_left_status;
        @BindView(R.id.icon_right_status)
        ImageView icon_right_status;
        @BindView(R.id.layout_starting)
        LinearLayout layout_starting;
        @BindView(R.id.text_left_scoreing)
        TextView text_left_scoreing;
        @BindView(R.id.text_right_scoreing)
        TextView text_right_scoreing;
        @BindView(R.id.text_match_status)
        TextView text_match_status;
        @BindView(R.id.icon_match_status)
        ImageView icon_match_status;
        @BindView(R.id.layout_empty)
        LinearLayout layout_empty;
        public BetViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field through CMainBetAdapter$BetViewHolder_ViewBinding; that
            // call throws if adapter_bet lacks one of the ids, so setData never receives a null
            // view from here.
            ButterKnife.bind(this, itemView);
        }
        /**
         * Context.getDrawable(int), used below, needs API 21; this annotation only silences the
         * lint check for that call.
         */
        @SuppressLint("NewApi")
        public void setData(RecyclerView.ViewHolder viewHolder, final IndexBean.Info.BetInfo betInfo, int position){
                // Every step sits in one try block. If a getter returns null and a call such as
                // equals throws, the stack trace is printed and the row keeps whatever was set
                // before the failure, including values from its previous item, since holders are
                // recycled.
                try {
                    // The item status selects one of three sets of sections. Status "2" shows
                    // layout_finish and layout_yjs with the final scores, gives both bet buttons
                    // the unbet background, and hides the odds and lock icons. A status other than
                    // "0", "1" or "2" runs none of these branches, so the visibilities and status
                    // text stay as the recycled holder last had them.
                    if (betInfo.getStatus().equals("2")){
                        layout_unstart.setVisibility(View.GONE);
                        layout_finish.setVisibility(View.VISIBLE);
                        layout_starting.setVisibility(View.GONE);
                        text_left_score.setText(betInfo.getTeamScoreA());
                        text_right_score.setText(betInfo.getTeamScoreB());
                        layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                        layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                        text_left_odd.setVisibility(View.GONE);
                        text_right_odd.setVisibility(View.GONE);
                        layout_yjs.setVisibility(View.VISIBLE);
                        layout_wks.setVisibility(View.GONE);
                        icon_left_suoding.setVisibility(View.GONE);
                        icon_right_suoding.setVisibility(View.GONE);
                        icon_left_status.setVisibility(View.VISIBLE);
                        icon_right_status.setVisibility(View.VISIBLE);
                        // Only "0" shows the lose icon; any other WinA value, an empty string
                        // included, shows the win icon. WinB below follows the same rule.
                        if (betInfo.getWinA().equals("0")){
                            icon_left_status.setImageResource(R.drawable.icon_bet_lose);
                        }else {
                            icon_left_status.setImageResource(R.drawable.icon_bet_win);
                        }
                        if (betInfo.getWinB().equals("0")){
                            icon_right_status.setImageResource(R.drawable.icon_bet_lose);
                        }else{
                            icon_right_status.setImageResource(R.drawable.icon_bet_win);
                        }
                    }else if (betInfo.getStatus().equals("0")){
                        layout_unstart.setVisibility(View.VISIBLE);
                        layout_finish.setVisibility(View.GONE);
                        layout_starting.setVisibility(View.GONE);
                        layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        text_left_odd.setVisibility(View.VISIBLE);
                        text_right_odd.setVisibility(View.VISIBLE);
                        layout_yjs.setVisibility(View.GONE);
                        layout_wks.setVisibility(View.VISIBLE);
                        icon_match_status.setImageResource(R.drawable.icon_zhong);
                        icon_left_suoding.setVisibility(View.GONE);
                        icon_right_suoding.setVisibility(View.GONE);
                        text_match_status.setText("未开始");
                    }else if (betInfo.getStatus().equals("1")){
                        layout_starting.setVisibility(View.VISIBLE);
                        layout_unstart.setVisibility(View.GONE);
                        layout_finish.setVisibility(View.GONE);
                        text_left_scoreing.setText(betInfo.getTeamScoreA());
                        text_right_scoreing.setText(betInfo.getTeamScoreB());

                        layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        text_match_status.setText("进行中");
                        icon_match_status.setImageResource(R.drawable.icon_starting);
                        layout_yjs.setVisibility(View.GONE);
                        layout_wks.setVisibility(View.VISIBLE);
                        text_left_odd.setVisibility(View.GONE);
                        text_right_odd.setVisibility(View.GONE);
                        icon_left_suoding.setVisibility(View.VISIBLE);
                        icon_right_suoding.setVisibility(View.VISIBLE);
                    }
                    // Runs after the status branch, so it overrides it. If either side's odds
                    // status is not exactly "1" (null included, since the literal is the receiver
                    // of equals), both sides lose their odds and show lock icons. For example,
                    // OddsStatusA "1" with OddsStatusB "0" still hides text_left_odd.
                    if (!"1".equals(betInfo.getOddsStatusA())) {
                        text_left_odd.setVisibility(View.GONE);
                        text_right_odd.setVisibility(View.GONE);
                        icon_left_suoding.setVisibility(View.VISIBLE);
                        icon_right_suoding.setVisibility(View.VISIBLE);
                        layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    }
                    if (!"1".equals(betInfo.getOddsStatusB())) {
                        text_left_odd.setVisibility(View.GONE);
                        text_right_odd.setVisibility(View.GONE);
                        icon_left_suoding.setVisibility(View.VISIBLE);
                        icon_right_suoding.setVisibility(View.VISIBLE);
                        layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    }
                    // Glide loads the three images into these views; each bind issues a new
                    // request for the same ImageView, so a recycled row shows the current item's
                    // images.
                    Glide.with(mContext).load(betInfo.getIcon()).into(icon_match);
                    Glide.with(mContext).load(betInfo.getTeamIconA()).into(icon_left_team);
                    Glide.with(mContext).load(betInfo.getTeamIconB()).into(icon_right_team);
                    text_match_name.setText(betInfo.getMatchName());
                    // Shows "BO" followed by getBo(); for example, a value of 3 prints BO3.
                    text_bo.setText("BO" + betInfo.getBo());
                    // Concatenating with "" always passes a String, so setText treats the value as
                    // text whatever type getBetCount returns.
                    text_bet_num.setText(betInfo.getBetCount()+"");
                    // Parses the full timestamp with the pattern yyyy-MM-dd HH:mm:ss and formats
                    // it again as HH:mm, so only the hour and minute show; for example, a value
                    // ending in 18:05:00 prints 18:05.
                    text_time.setText(Tools.date2Str(Tools.str2Date(betInfo.getDate(),"yyyy-MM-dd HH:mm:ss"),"HH:mm"));
                    text_bet_name.setText(betInfo.getBetTitle());
                    text_left_team.setText(betInfo.getOddsNameA());
                    // The odds text is set whether or not the view is visible, so it is already
                    // current if a later bind makes the view visible.
                    text_left_odd.setText(betInfo.getOddsA());
                    text_right_team.setText(betInfo.getOddsNameB());
                    text_right_odd.setText(betInfo.getOddsB());
                    // The listeners are attached again on every bind, so they capture this row's
                    // betInfo rather than the item the recycled holder showed before.
                    setLister(betInfo);
                    // layout_empty appears only on the last row, and only when the list has at
                    // least two items and the adapter status is "1" or "2". For example, with
                    // three items and status "2", position 2 shows it and positions 0 and 1 hide
                    // it. Every other case hides it, which also clears it on recycled holders.
                    if (betList.size()==1||betList.size()==0){
                        layout_empty.setVisibility(View.GONE);
                    }else {
                            if (status.equals("0")){
                                layout_empty.setVisibility(View.GONE);
                            }else if (status.equals("1")||status.equals("2")){
                                if (position==betList.size()-1){
                                    layout_empty.setVisibility(View.VISIBLE);
                                }else {
                                    layout_empty.setVisibility(View.GONE);
                                }
                            }else {
                                layout_empty.setVisibility(View.GONE);
                            }
                    }
                    // Selection state runs last and replaces any background chosen above. When
                    // Tools.isEmpty reports SelectStatusA empty, or when it is "0", the normal
                    // background is used; "1" gives the selected background; any other value keeps
                    // the earlier choice. The B side below applies the same rules to
                    // layout_right_bet.
                    if (Tools.isEmpty(betInfo.getSelectStatusA())) {
                        layout_left_bet.setBackground(mContext.getResources().getDrawable(R.drawable.background_bet_btn_bg));
                    }else{
                        if(betInfo.getSelectStatusA().equals("1")){
                            layout_left_bet.setBackground(mContext.getResources().getDrawable(R.drawable.background_selecct_bet_btn_bg));
                        }else if (betInfo.getSelectStatusA().equals("0")){
                            layout_left_bet.setBackground(mContext.getResources().getDrawable(R.drawable.background_bet_btn_bg));
                        }
                    }
                    if (Tools.isEmpty(betInfo.getSelectStatusB())) {
                        layout_right_bet.setBackground(mContext.getResources().getDrawable(R.drawable.background_bet_btn_bg));
                    }else{
                        if(betInfo.getSelectStatusB().equals("1")){
                            layout_right_bet.setBackground(mContext.getResources().getDrawable(R.drawable.background_selecct_bet_btn_bg));
                        }else if (betInfo.getSelectStatusB().equals("0")){
                            layout_right_bet.setBackground(mContext.getResources().getDrawable(R.drawable.background_bet_btn_bg));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

        }
        /**
         * Attaches four click listeners that capture betInfo. The three bet-area listeners pass
         * the item to OddsListActivity as the JSON string extra "betInfo".
         */
        public void setLister(final IndexBean.Info.BetInfo betInfo){
            // A tap on the row area opens OddsListActivity whatever the item's status.
            layout_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("betInfo",JSON.toJSON(betInfo).toString());
                    intent.setClass(mContext, OddsListActivity.class);
                    mContext.startActivity(intent);
                }
            });
            layout_left_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For status "1" or "2" the tap opens the odds list. For any other status it
                    // opens only when OddsStatusA is not "1", so an item with status "0" and
                    // OddsStatusA "1" does nothing when tapped here.
                    if (betInfo.getStatus().equals("2")||betInfo.getStatus().equals("1")){
                        Intent intent = new Intent();
                        intent.putExtra("betInfo",JSON.toJSON(betInfo).toString());
                        intent.setClass(mContext, OddsListActivity.class);
                        mContext.startActivity(intent);
                    }else {
                        if (!"1".equals(betInfo.getOddsStatusA())) {
                            Intent intent = new Intent();
                            intent.putExtra("betInfo", JSON.toJSON(betInfo).toString());
                            intent.setClass(mContext, OddsListActivity.class);
                            mContext.startActivity(intent);
                        }
                    }
                }
            });
            layout_right_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same rule as the left button, except that the odds check uses OddsStatusB.
                    if (betInfo.getStatus().equals("2")||betInfo.getStatus().equals("1")){
                        Intent intent = new Intent();
                        intent.putExtra("betInfo",JSON.toJSON(betInfo).toString());
                        intent.setClass(mContext, OddsListActivity.class);
                        mContext.startActivity(intent);
                    }else {
                        if (!"1".equals(betInfo.getOddsStatusB())) {
                            Intent intent = new Intent();
                            intent.putExtra("betInfo", JSON.toJSON(betInfo).toString());
                            intent.setClass(mContext, OddsListActivity.class);
                            mContext.startActivity(intent);
                        }
                    }
                }
            });
            text_match_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only mode 1 responds; the tap sends matchId and the match name as the extras
                    // "matchId" and "name" to GetMatchListActivity.
                    if (mode==1){
                        Intent intent = new Intent();
                        intent.setClass(mContext, GetMatchListActivity.class);
                        intent.putExtra("matchId",betInfo.getMatchId());
                        intent.putExtra("name",betInfo.getMatchName());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }
}
