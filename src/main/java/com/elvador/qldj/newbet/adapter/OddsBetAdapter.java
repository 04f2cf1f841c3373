/*
 * Fills a RecyclerView with bet buttons built from a list of odds entries. Each entry goes into a
 * left or right slot depending on whether its position is even or odd. Its result and status
 * fields decide whether it shows as a settled entry, an open clickable button, or a disabled
 * button. setItem replaces the list and the match context (title, team names, play title, event
 * id, mode), which every bound row and its click handler read from the adapter's fields. A click
 * on an open button sends the selection to the OddsListInfoOnclickLister, opens a single bet
 * dialog, or shows a toast; the global Config.isPass flag and the adapter's isPass mode decide
 * which. Each holder owns a Handler that, two seconds after a changed odds value is drawn, stops
 * the flicker and resets the arrows and text colours.
 */
package com.elvador.qldj.newbet.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.newbet.activity.LoginActivity;
import com.elvador.qldj.newbet.activity.OddsListActivity;
import com.elvador.qldj.newbet.bean.OddDataBean;
import com.elvador.qldj.newbet.config.AppData;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.config.Tools;
import com.elvador.qldj.newbet.interfaces.OddsListInfoOnclickLister;

import java.util.ArrayList;
import java.util.List;

public class OddsBetAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, read colours, drawables and strings, start LoginActivity and open the
     * bet dialog.
     */
    private Context mContext;
    /**
     * Only called from a click when Config.isPass is true and the mode is not 1.
     */
    private OddsListInfoOnclickLister oddsListInfoOnclickLister;
    /**
     * setItem copies the caller's entries into this list, so adding to or removing from the
     * caller's list later has no effect until setItem is called again.
     */
    private List<OddDataBean.Odds.Odd.OddInfo> oddbetList;
    private String betTitle;//比赛标题
    private String nameA;
    private String nameB;
    private String oddsTitle;//玩法
    private String eventId;//赛事Id
    /**
     * Compared against 1, 2 and 3 when choosing a button background and a click action. Any other
     * value gets the plain bet background. On click it triggers the listener path when
     * Config.isPass is true and does nothing when it is false.
     */
    private int isPass;//判断状态

    /**
     * The list starts empty, so getItemCount returns 0 until setItem is called.
     */
    public OddsBetAdapter(Context mContext, OddsListInfoOnclickLister oddsListInfoOnclickLister) {
        this.mContext = mContext;
        this.oddsListInfoOnclickLister = oddsListInfoOnclickLister;
        this.oddbetList = new ArrayList<>();
    }

    /**
     * match must not be null, since addAll is called on it. The list is cleared first, so entries
     * from an earlier call never mix with the new ones.
     */
    public void setItem(List<OddDataBean.Odds.Odd.OddInfo> match, String bettitle, String namea, String nameb, String matchId, String oddsTitle, String eventId, int isPass) {
        this.oddbetList.clear();
        this.oddbetList.addAll(match);
        this.betTitle = bettitle;
        this.nameA = namea;
        this.nameB = nameb;
        this.oddsTitle = oddsTitle;
        this.eventId = eventId;
        this.isPass = isPass;//1表示单主   2表示单过关   3表示单串
        // This runs last, so each rebound row sees the new list and the new context fields
        // together.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the layout params from the row's XML
        // apply while RecyclerView still attaches the view itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.adapter_odds_bet_btn, parent, false);
        return new OddBetViewHolder(inflate);
    }

    /**
     * The cast holds because onCreateViewHolder only creates OddBetViewHolder instances. The
     * adapter position is passed through because setData picks the left or right slot from it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OddBetViewHolder) holder).setData(holder, oddbetList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list yields 0 rows.
        if (oddbetList.size() != 0) {
            return oddbetList.size();
        } else {
            return 0;
        }
    }

    /**
     * 投注按钮，偶数位置显示在左侧，奇数位置显示在右侧
     */
    class OddBetViewHolder extends RecyclerView.ViewHolder {
        /**
         * For an entry that reaches one of the handled cases in setData, exactly one of the four
         * containers is made visible. layout_left and layout_right serve unsettled entries;
         * layout_left_finish and layout_right_finish serve settled ones.
         */
        @BindView(R.id.layout_left)
        RelativeLayout layout_left;
        @BindView(R.id.layout_right)
        RelativeLayout layout_right;
        @BindView(R.id.text_left_bet_name)
        TextView text_left_bet_name;
        @BindView(R.id.text_left_odds)
        TextView text_left_odds;
        @BindView(R.id.text_right_bet_name)
        TextView text_right_bet_name;
        @BindView(R.id.text_right_odds)
        TextView text_right_odds;
        @BindView(R.id.layout_left_finish)
        RelativeLayout layout_left_finish;
        @BindView(R.id.layout_right_finish)
        RelativeLayout layout_right_finish;
        @BindView(R.id.text_left_bet_name_finish)
        TextView text_left_bet_name_finish;
        @BindView(R.id.text_right_bet_name_finish)
        TextView text_right_bet_name_finish;

        /**
         * These are set only for settled entries. getWin "1" gives the win image and "0" the lose
         * image; any other value leaves the image from an earlier bind.
         */
        @BindView(R.id.icon_left_bet_status)
        ImageView icon_left_bet_status;
        @BindView(R.id.icon_right_bet_status)
        ImageView icon_right_bet_status;
        /**
         * These are shown only for oddsStatus "3" and hidden for statuses "1" and "0".
         */
        @BindView(R.id.icon_left_suoding)
        ImageView icon_left_suoding;
        @BindView(R.id.icon_right_suoding)
        ImageView icon_right_suoding;

        /**
         * An arrow is shown while a changed odds value flickers. Every arrow is hidden at the
         * start of setData and again by the handler's message 1.
         */
        @BindView(R.id.icon_left_up)
        ImageView icon_left_up;
        @BindView(R.id.icon_left_down)
        ImageView icon_left_down;
        @BindView(R.id.icon_right_up)
        ImageView icon_right_up;
        @BindView(R.id.icon_right_down)
        ImageView icon_right_down;

        /**
         * Holds only the most recently created flicker animation for this holder, and that is the
         * one the handler cancels.
         */
        private Animation animation;

        public OddBetViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds OddsBetAdapter$OddBetViewHolder_ViewBinding by this class's
            // name and runs its constructor, which fills the @BindView fields above.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The alpha goes from 1 to 0 in 200 ms, then reverses, and repeats with no limit. One
         * fade-out-and-back cycle therefore takes 400 ms, so about five cycles run before the 2000
         * ms message from setData cancels it. Each call replaces the animation field with a new
         * instance.
         */
        private void setFlickerAnimation(ImageView iv_chat_head) {
            animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(200);    //闪烁时间间隔
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(Animation.INFINITE);   //闪烁次数
            animation.setRepeatMode(Animation.REVERSE);     //闪烁方式
            iv_chat_head.setAnimation(animation);       //配置播放动画控件
        }

        /**
         * Hiding all four arrows first clears arrows that a recycled holder may still show from an
         * earlier entry. The branches below then choose the slot and the state. index must be the
         * adapter position, because only its parity is used.
         */
        public void setData(RecyclerView.ViewHolder hoder, final OddDataBean.Odds.Odd.OddInfo oddInfo, final int index) {
            icon_left_up.setVisibility(View.GONE);
            icon_left_down.setVisibility(View.GONE);
            icon_right_up.setVisibility(View.GONE);
            icon_right_down.setVisibility(View.GONE);
            //获取赛事结果，判断是否开奖
            String oddsResult = oddInfo.getOddsResult();//赛事结果结果是否产生   1-已产生   0-未产生
            // oddsResult and oddsStatus must both be non-null, because equals is called on them
            // directly.
            String oddsStatus = oddInfo.getOddsStatus();//赔率状态  0=初始化（未开盘),1=开盘中, 2=暂停（关盘）3=封盘(未关盘）,4终止（取消）
            // The result is checked before the status, so an entry with result "1" is always drawn
            // as settled, whatever its oddsStatus says.
            if (oddsResult.equals("1")) {//已经开奖
                // Even positions use the left views and odd ones the right. For example, index 4
                // gives 4 % 2 = 0 (left) and index 7 gives 7 % 2 = 1 (right).
                if (index % 2 == 0) {
                    layout_left_finish.setVisibility(View.VISIBLE);
                    layout_right_finish.setVisibility(View.GONE);
                    layout_left.setVisibility(View.GONE);
                    layout_right.setVisibility(View.GONE);
                    text_left_bet_name_finish.setText(oddInfo.getOddsName());
                    //赛事投注结果  0-未中  1-中
                    if (oddInfo.getWin().equals("1")) {
                        icon_left_bet_status.setImageResource(R.drawable.icon_bet_win);
                    } else if (oddInfo.getWin().equals("0")) {
                        icon_left_bet_status.setImageResource(R.drawable.icon_bet_lose);
                    }
                } else {
                    layout_left_finish.setVisibility(View.GONE);
                    layout_right_finish.setVisibility(View.VISIBLE);
                    layout_left.setVisibility(View.GONE);
                    layout_right.setVisibility(View.GONE);
                    text_right_bet_name_finish.setText(oddInfo.getOddsName());
                    //赛事投注结果  0-未中  1-中
                    if (oddInfo.getWin().equals("1")) {
                        icon_right_bet_status.setImageResource(R.drawable.icon_bet_win);
                    } else if (oddInfo.getWin().equals("0")) {
                        icon_right_bet_status.setImageResource(R.drawable.icon_bet_lose);
                    }
                }
            } else {
                // Only this status gets odds text, change arrows, a mode-based background and a
                // click listener.
                if (oddsStatus.equals("1")) {//开盘中
                    if (index % 2 == 0) {
                        layout_left_finish.setVisibility(View.GONE);
                        layout_right_finish.setVisibility(View.GONE);
                        layout_left.setVisibility(View.VISIBLE);
                        layout_right.setVisibility(View.GONE);
                        text_left_bet_name.setText(oddInfo.getOddsName());
                        text_left_odds.setText(oddInfo.getOdds());
                        text_left_odds.setVisibility(View.VISIBLE);
                        icon_left_suoding.setVisibility(View.GONE);
                        //赔率变更：  0-未变更  1-升  2-降
                        if (Tools.isEmpty(oddInfo.getChangeOdds())) {
                            text_left_odds.setTextColor(mContext.getResources().getColor(R.color.white));
                            icon_left_up.setVisibility(View.GONE);
                            icon_left_down.setVisibility(View.GONE);
                        } else if (oddInfo.getChangeOdds().equals("1")) {
                            icon_left_up.setVisibility(View.VISIBLE);
                            icon_left_down.setVisibility(View.GONE);
                            // The animation is created before the message is queued, so the
                            // handler always has one to cancel.
                            setFlickerAnimation(icon_left_up);
                            // 2 * 1000 = 2000 ms. When this message arrives, the handler resets
                            // both slots of this holder, not only the left one.
                            handler.sendEmptyMessageDelayed(1, 2 * 1000);
                            text_left_odds.setTextColor(mContext.getResources().getColor(R.color.green));
                        } else if (oddInfo.getChangeOdds().equals("2")) {
                            icon_left_up.setVisibility(View.GONE);
                            icon_left_down.setVisibility(View.VISIBLE);
                            setFlickerAnimation(icon_left_down);
                            handler.sendEmptyMessageDelayed(1, 2 * 1000);
                            text_left_odds.setTextColor(mContext.getResources().getColor(R.color.red_tip_color));
                        } else if (oddInfo.getChangeOdds().equals("0")) {
                            text_left_odds.setTextColor(mContext.getResources().getColor(R.color.white));
                            icon_left_up.setVisibility(View.GONE);
                            icon_left_down.setVisibility(View.GONE);
                        }
                        // Background rule: with Config.isPass true, mode 1 is greyed with the
                        // unbet background. Otherwise isSelect "1" gives the selected background,
                        // while empty or "0" give the plain one; any other isSelect value keeps
                        // the previous background. With Config.isPass false, only mode 2 is
                        // greyed.
                        if (Config.isPass) {
                            if (OddsBetAdapter.this.isPass == 1) {
                                layout_left.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            } else if (OddsBetAdapter.this.isPass == 2) {
                                // The mode 2 branch and the final else apply the same isSelect
                                // rule, so mode 3 and any unknown mode look like mode 2.
                                if (Tools.isEmpty(oddInfo.getIsSelect())) {
                                    layout_left.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                                } else if ("1".equals(oddInfo.getIsSelect())) {
                                    layout_left.setBackground(mContext.getDrawable(R.drawable.background_selecct_bet_btn_bg));
                                } else if ("0".equals(oddInfo.getIsSelect())) {
                                    layout_left.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                                }
                            } else {
                                if (Tools.isEmpty(oddInfo.getIsSelect())) {
                                    layout_left.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                                } else if ("1".equals(oddInfo.getIsSelect())) {
                                    layout_left.setBackground(mContext.getDrawable(R.drawable.background_selecct_bet_btn_bg));
                                } else if ("0".equals(oddInfo.getIsSelect())) {
                                    layout_left.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                                }
                            }
                        } else {
                            if (OddsBetAdapter.this.isPass == 1) {
                                layout_left.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            } else if (OddsBetAdapter.this.isPass == 2) {
                                layout_left.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            } else {
                                layout_left.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            }
                        }
                        //下单
                        layout_left.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The click goes on only when Tools.isFastDoubleClick() returns
                                // true.
                                if (Tools.isFastDoubleClick()) {
                                    // A uid of "-1" is treated as logged out. The code opens
                                    // LoginActivity and then finishes the list screen through the
                                    // static OddsListActivity.oddsListActivity, which must be
                                    // non-null at that moment.
                                    if ("-1".equals(AppData.getUid())) {
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, LoginActivity.class);
                                        mContext.startActivity(intent);
                                        OddsListActivity.oddsListActivity.finish();
                                    } else {
                                        // 如果用户已经登陆过了的话
                                        // 判断状态（封盘  已投注）  再者不能投注
                                        //可以投注的状态就是   单过关和单串可以进
                                        if (oddInfo.getOddsResult().equals("0")) {
                                            // With Config.isPass true, mode 1 only shows a toast.
                                            // Any other mode sends the listener the odds id, the
                                            // current selection flag, name, odds, oddsTitle and
                                            // eventId. An empty isSelect is sent as "0", and a
                                            // value other than "0" or "1" sends nothing.
                                            if (Config.isPass) {
                                                if (OddsBetAdapter.this.isPass == 1) {
                                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.text_dqdwfwfwccg), Toast.LENGTH_LONG).show();
                                                } else if (OddsBetAdapter.this.isPass == 2) {
                                                    if (Tools.isEmpty(oddInfo.getIsSelect())) {
                                                        oddsListInfoOnclickLister.onclick(oddInfo.getOddsId(), "0", oddInfo.getOddsName(), oddInfo.getOdds(), oddsTitle, eventId);
                                                    } else if ("1".equals(oddInfo.getIsSelect())) {
                                                        oddsListInfoOnclickLister.onclick(oddInfo.getOddsId(), "1", oddInfo.getOddsName(), oddInfo.getOdds(), oddsTitle, eventId);
                                                    } else if ("0".equals(oddInfo.getIsSelect())) {
                                                        oddsListInfoOnclickLister.onclick(oddInfo.getOddsId(), "0", oddInfo.getOddsName(), oddInfo.getOdds(), oddsTitle, eventId);
                                                    }
                                                } else {
                                                    if (Tools.isEmpty(oddInfo.getIsSelect())) {
                                                        oddsListInfoOnclickLister.onclick(oddInfo.getOddsId(), "0", oddInfo.getOddsName(), oddInfo.getOdds(), oddsTitle, eventId);
                                                    } else if ("1".equals(oddInfo.getIsSelect())) {
                                                        oddsListInfoOnclickLister.onclick(oddInfo.getOddsId(), "1", oddInfo.getOddsName(), oddInfo.getOdds(), oddsTitle, eventId);
                                                    } else if ("0".equals(oddInfo.getIsSelect())) {
                                                        oddsListInfoOnclickLister.onclick(oddInfo.getOddsId(), "0", oddInfo.getOddsName(), oddInfo.getOdds(), oddsTitle, eventId);
                                                    }
                                                }
                                            } else {
                                                // With Config.isPass false, modes 1 and 3 open the
                                                // single bet dialog with this entry, the match
                                                // context and AppData.getBalance(). Mode 2 shows a
                                                // toast, and any other mode does nothing.
                                                if (OddsBetAdapter.this.isPass == 1) {
                                                    AppTools.singleBetDialog(mContext, oddInfo.getOddsName(), betTitle, nameA, nameB, oddInfo.getOdds(), AppData.getBalance(), oddInfo.getOddsId(), eventId);
                                                } else if (OddsBetAdapter.this.isPass == 2) {
                                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.text_dqdwfwfwcdg), Toast.LENGTH_LONG).show();
                                                } else if (OddsBetAdapter.this.isPass == 3) {
                                                    AppTools.singleBetDialog(mContext, oddInfo.getOddsName(), betTitle, nameA, nameB, oddInfo.getOdds(), AppData.getBalance(), oddInfo.getOddsId(), eventId);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        // This mirrors the left slot for odd positions and uses the same rules
                        // with the right-hand views.
                        layout_left_finish.setVisibility(View.GONE);
                        layout_right_finish.setVisibility(View.GONE);
                        layout_left.setVisibility(View.GONE);
                        layout_right.setVisibility(View.VISIBLE);
                        text_right_bet_name.setText(oddInfo.getOddsName());
                        text_right_odds.setText(oddInfo.getOdds());
                        text_right_odds.setVisibility(View.VISIBLE);
                        icon_right_suoding.setVisibility(View.GONE);
                        //赔率变更：  0-未变更  1-升  2-降
                        if (Tools.isEmpty(oddInfo.getChangeOdds())) {
                            text_right_odds.setTextColor(mContext.getResources().getColor(R.color.white));
                            icon_right_up.setVisibility(View.GONE);
                            icon_right_down.setVisibility(View.GONE);
                        } else if (oddInfo.getChangeOdds().equals("1")) {
                            icon_right_up.setVisibility(View.VISIBLE);
                            icon_right_down.setVisibility(View.GONE);
                            // This replaces the holder's animation field, so a message queued by
                            // an earlier bind cancels this newer animation when it arrives.
                            setFlickerAnimation(icon_right_up);
                            handler.sendEmptyMessageDelayed(1, 2 * 1000);
                            text_right_odds.setTextColor(mContext.getResources().getColor(R.color.green));
                        } else if (oddInfo.getChangeOdds().equals("2")) {
                            icon_right_up.setVisibility(View.GONE);
                            icon_right_down.setVisibility(View.VISIBLE);
                            setFlickerAnimation(icon_right_down);
                            handler.sendEmptyMessageDelayed(1, 2 * 1000);
                            text_right_odds.setTextColor(mContext.getResources().getColor(R.color.red_tip_color));
                        } else if (oddInfo.getChangeOdds().equals("0")) {
                            text_right_odds.setTextColor(mContext.getResources().getColor(R.color.white));
                            icon_right_up.setVisibility(View.GONE);
                            icon_right_down.setVisibility(View.GONE);
                        }
                        // Same background rule as the left slot, applied to layout_right.
                        if (Config.isPass) {
                            if (OddsBetAdapter.this.isPass == 1) {
                                layout_right.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            } else if (OddsBetAdapter.this.isPass == 2) {
                                if (Tools.isEmpty(oddInfo.getIsSelect())) {
                                    layout_right.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                                } else if ("1".equals(oddInfo.getIsSelect())) {
                                    layout_right.setBackground(mContext.getDrawable(R.drawable.background_selecct_bet_btn_bg));
                                } else if ("0".equals(oddInfo.getIsSelect())) {
                                    layout_right.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                                }
                            } else {
                                if (Tools.isEmpty(oddInfo.getIsSelect())) {
                                    layout_right.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                                } else if ("1".equals(oddInfo.getIsSelect())) {
                                    layout_right.setBackground(mContext.getDrawable(R.drawable.background_selecct_bet_btn_bg));
                                } else if ("0".equals(oddInfo.getIsSelect())) {
                                    layout_right.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                                }
                            }
                        } else {
                            if (OddsBetAdapter.this.isPass == 1) {
                                layout_right.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            } else if (OddsBetAdapter.this.isPass == 2) {
                                layout_right.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            } else {
                                layout_right.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            }
                        }
                        //下单
                        layout_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (Tools.isFastDoubleClick()) {
                                    if ("-1".equals(AppData.getUid())) {
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, LoginActivity.class);
                                        mContext.startActivity(intent);
                                        OddsListActivity.oddsListActivity.finish();
                                    } else {
                                        // 如果用户已经登陆过了的话
                                        // 判断状态（封盘  已投注）  再者不能投注
                                        //可以投注的状态就是   单过关和单串可以进
                                        if (oddInfo.getOddsResult().equals("0")) {
                                            if (Config.isPass) {
                                                if (OddsBetAdapter.this.isPass == 1) {
                                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.text_dqdwfwfwccg), Toast.LENGTH_LONG).show();
                                                } else if (OddsBetAdapter.this.isPass == 2) {
                                                    if (Tools.isEmpty(oddInfo.getIsSelect())) {
                                                        oddsListInfoOnclickLister.onclick(oddInfo.getOddsId(), "0", oddInfo.getOddsName(), oddInfo.getOdds(), oddsTitle, eventId);
                                                    } else if ("1".equals(oddInfo.getIsSelect())) {
                                                        oddsListInfoOnclickLister.onclick(oddInfo.getOddsId(), "1", oddInfo.getOddsName(), oddInfo.getOdds(), oddsTitle, eventId);
                                                    } else if ("0".equals(oddInfo.getIsSelect())) {
                                                        oddsListInfoOnclickLister.onclick(oddInfo.getOddsId(), "0", oddInfo.getOddsName(), oddInfo.getOdds(), oddsTitle, eventId);
                                                    }
                                                } else {
                                                    if (Tools.isEmpty(oddInfo.getIsSelect())) {
                                                        oddsListInfoOnclickLister.onclick(oddInfo.getOddsId(), "0", oddInfo.getOddsName(), oddInfo.getOdds(), oddsTitle, eventId);
                                                    } else if ("1".equals(oddInfo.getIsSelect())) {
                                                        oddsListInfoOnclickLister.onclick(oddInfo.getOddsId(), "1", oddInfo.getOddsName(), oddInfo.getOdds(), oddsTitle, eventId);
                                                    } else if ("0".equals(oddInfo.getIsSelect())) {
                                                        oddsListInfoOnclickLister.onclick(oddInfo.getOddsId(), "0", oddInfo.getOddsName(), oddInfo.getOdds(), oddsTitle, eventId);
                                                    }
                                                }
                                            } else {
                                                if (OddsBetAdapter.this.isPass == 1) {
                                                    AppTools.singleBetDialog(mContext, oddInfo.getOddsName(), betTitle, nameA, nameB, oddInfo.getOdds(), AppData.getBalance(), oddInfo.getOddsId(), eventId);
                                                } else if (OddsBetAdapter.this.isPass == 2) {
                                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.text_dqdwfwfwcdg), Toast.LENGTH_LONG).show();
                                                } else if (OddsBetAdapter.this.isPass == 3) {
                                                    AppTools.singleBetDialog(mContext, oddInfo.getOddsName(), betTitle, nameA, nameB, oddInfo.getOdds(), AppData.getBalance(), oddInfo.getOddsId(), eventId);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                } else if (oddsStatus.equals("3")) {//已封盘   未关盘
                    if (index % 2 == 0) {
                        layout_left_finish.setVisibility(View.GONE);
                        layout_right_finish.setVisibility(View.GONE);
                        layout_left.setVisibility(View.VISIBLE);
                        layout_right.setVisibility(View.GONE);
                        text_left_bet_name.setText(oddInfo.getOddsName());
                        text_left_odds.setVisibility(View.GONE);
                        icon_left_suoding.setVisibility(View.VISIBLE);
                        // The listener is removed so a recycled row cannot run an older entry's
                        // click handler.
                        layout_left.setOnClickListener(null);
                    } else {
                        layout_left_finish.setVisibility(View.GONE);
                        layout_right_finish.setVisibility(View.GONE);
                        layout_left.setVisibility(View.GONE);
                        layout_right.setVisibility(View.VISIBLE);
                        text_right_bet_name.setText(oddInfo.getOddsName());
                        text_right_odds.setVisibility(View.GONE);
                        icon_right_suoding.setVisibility(View.VISIBLE);
                        layout_right.setOnClickListener(null);
                    }
                } else if (oddsStatus.equals("0")) {//初始化（未开盘）
                    if (index % 2 == 0) {
                        layout_left_finish.setVisibility(View.GONE);
                        layout_right_finish.setVisibility(View.GONE);
                        layout_left.setVisibility(View.VISIBLE);
                        layout_right.setVisibility(View.GONE);
                        text_left_bet_name.setText(oddInfo.getOddsName());
                        text_left_odds.setVisibility(View.GONE);
                        icon_left_suoding.setVisibility(View.GONE);
                        layout_left.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                        layout_left.setOnClickListener(null);
                    } else {
                        layout_left_finish.setVisibility(View.GONE);
                        layout_right_finish.setVisibility(View.GONE);
                        layout_left.setVisibility(View.GONE);
                        layout_right.setVisibility(View.VISIBLE);
                        text_right_bet_name.setText(oddInfo.getOddsName());
                        text_right_odds.setVisibility(View.GONE);
                        icon_right_suoding.setVisibility(View.GONE);
                        layout_right.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                        layout_right.setOnClickListener(null);
                    }
                }
            }
        }

        /**
         * A Handler built without a Looper uses the looper of the thread creating the holder,
         * which is the thread running onCreateViewHolder. Message 0 does nothing; only message 1
         * is sent by setData.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        break;
                    case 1:
                        // animation is non-null here, because every message 1 is queued right
                        // after setFlickerAnimation assigns it.
                        animation.cancel();
                        // All four arrows and both text colours are reset whichever slot
                        // flickered, since a holder shows only one slot at a time.
                        icon_left_up.setVisibility(View.GONE);
                        icon_left_down.setVisibility(View.GONE);
                        icon_right_up.setVisibility(View.GONE);
                        icon_right_down.setVisibility(View.GONE);
                        text_left_odds.setTextColor(mContext.getResources().getColor(R.color.white));
                        text_right_odds.setTextColor(mContext.getResources().getColor(R.color.white));
                        break;
                }
            }
        };
    }
}
