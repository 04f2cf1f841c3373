/*
 * Shows a list of bet entries in a RecyclerView, one row per entry, and turns taps on a row into
 * navigation, bet dialogs or selections passed to a listener. Callers replace the whole list
 * through setItem or setItems and pass a type and a status; every row bind and every tap reads
 * these. The adapter keeps its own list and hands each entry to BetViewHolder.setData. setData
 * runs several passes over the same views: odds-change arrows, match status, two odds-status
 * passes, a selection pass when Config.isPass is set, and a type override. Later passes win
 * wherever they touch the same view. setLister then attaches click handlers that capture the entry
 * just bound, and two Handlers end the odds-change blinking two seconds after it starts.
 */
package com.elvador.qldj.newbet.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.newbet.activity.GetMatchListActivity;
import com.elvador.qldj.newbet.activity.LoginActivity;
import com.elvador.qldj.newbet.activity.OddsListActivity;
import com.elvador.qldj.newbet.bean.IndexBean;
import com.elvador.qldj.newbet.config.AppData;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.config.Tools;
import com.elvador.qldj.newbet.interfaces.MainBetLister;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter type, so the create and bind methods deal in
 * RecyclerView.ViewHolder and cast to BetViewHolder themselves.
 */
public class MainBetAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflating, Glide loads, resource lookups, toasts and every startActivity call made
     * by the row click handlers.
     */
    private Context mContext;
    /**
     * Owned by the adapter: setItem and setItems copy the caller's entries into it instead of
     * keeping the caller's list. The entry objects themselves are shared, not copied.
     */
    private List<IndexBean.Info.BetInfo> betList;
    /**
     * Receives the select calls from both bet buttons when Config.isPass is set and the entry's
     * getGuessIsStringPass() is not 1.
     */
    private MainBetLister mainBetLister;
    private View view;
    private boolean isScrolling;
    /**
     * Read at every bind and every tap. A value of 2 makes setData hide the odds and grey both bet
     * buttons after all other passes. Only 1 lets a tap on the match name open
     * GetMatchListActivity.
     */
    private int type;
    /**
     * Starts as an empty string so it is non-null before the first setItem. setData calls
     * status.equals once the list has two or more entries, so passing null in setItem would throw
     * inside setData's try.
     */
    private String status = "";
    private boolean isFirst = true;

    public MainBetAdapter(Context context, MainBetLister mainBetLister) {
        this.mContext = context;
        this.betList = new ArrayList<>();
        this.mainBetLister = mainBetLister;
    }


    /**
     * Replaces the list, stores type and status, and rebinds every row through
     * notifyDataSetChanged. It also logs the new list as JSON at error level on each call.
     */
    public void setItem(List<IndexBean.Info.BetInfo> bet, int type, String status) {
        isFirst = true;
        betList.clear();
        betList.addAll(bet);
        this.type = type;
        this.status = status;

        Log.e("获取当前的游戏数据", "获取当前的游戏数据" + JSON.toJSON(bet));


        notifyDataSetChanged();
    }

    /**
     * Replaces the list the same way as setItem but reports only position as changed. Only that
     * row is rebound now, and other visible rows keep their drawn state until RecyclerView binds
     * them again. position must be a valid index in the new list.
     */
    public void setItems(List<IndexBean.Info.BetInfo> bet, int type, String status, int position) {
        isFirst = true;
        betList.clear();
        betList.addAll(bet);
        this.type = type;
        this.status = status;
        notifyItemChanged(position);
    }

    /**
     * Empties the list and rebinds. type and status keep their last values for the next setItem.
     */
    public void setnull() {
        betList.clear();
        notifyDataSetChanged();
    }

    public void setScrolling(boolean scrolling) {
        this.isScrolling = scrolling;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates against the parent with attachToRoot false, so the parent's layout params apply
        // and RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_bet, viewGroup, false);
        return new BetViewHolder(view);
    }

    /**
     * onCreateViewHolder creates only BetViewHolder instances, so this cast always holds. position
     * indexes betList directly, so the list must not change without a notify call before the next
     * bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
        BetViewHolder holder = (BetViewHolder) viewholder;
        holder.setData(viewholder, betList.get(position), position);
    }

    /**
     * Equals betList.size(), which is 0 for an empty list.
     */
    @Override
    public int getItemCount() {
        if (betList.size() != 0) {
            return betList.size();
        } else {
            return 0;
        }
    }

    class BetViewHolder extends RecyclerView.ViewHolder {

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
        RelativeLayout layout_left_bet;
        @BindView(R.id.layout_right_bet)
        RelativeLayout layout_right_bet;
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

        @BindView(R.id.icon_left_suoding)
        ImageView icon_left_suoding;
        @BindView(R.id.icon_right_suoding)
        ImageView icon_right_suoding;

        @BindView(R.id.layout_empty)
        LinearLayout layout_empty;
        @BindView(R.id.icon_left_up)
        ImageView icon_left_up;
        @BindView(R.id.icon_left_down)
        ImageView icon_left_down;
        @BindView(R.id.icon_right_up)
        ImageView icon_right_up;
        @BindView(R.id.icon_right_down)
        ImageView icon_right_down;


        /**
         * Blink used on the left arrow. setFlickerAnimationLeft replaces it on each left
         * odds-change bind, and handler message 1 cancels it.
         */
        private Animation animation;
        private Animation animations;

        /**
         * Built with the no-argument Handler constructor, so its messages run on the looper of the
         * thread that constructs the holder. Message 1 arrives 2000 ms after setData queues it; it
         * stops the left blink, hides both left arrows and puts the left odds text back to white.
         * Message 0 does nothing.
         */
        private Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:

                        break;
                    case 1:
                        // Message 1 is only queued right after setFlickerAnimationLeft assigns
                        // this field, so it is set when this runs. It cancels whichever animation
                        // the latest left-change bind stored.
                        animation.cancel();
                        icon_left_up.setVisibility(View.GONE);
                        icon_left_down.setVisibility(View.GONE);
                        text_left_odd.setTextColor(mContext.getResources().getColor(R.color.white));
                        break;

                }
            }
        };


        /**
         * Right-side counterpart of handler, working on animations, the right arrows and the right
         * odds text. Each side has its own handler so its blink ends on its own timer.
         */
        private Handler handlers = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:

                        break;
                    case 1:
                        animations.cancel();
                        icon_right_up.setVisibility(View.GONE);
                        icon_right_down.setVisibility(View.GONE);
                        text_right_odd.setTextColor(mContext.getResources().getColor(R.color.white));
                        break;

                }
            }
        };

        /**
         * Builds a fresh alpha blink and attaches it to the given arrow. Each pass lasts 200 ms
         * and REVERSE alternates the direction, so the icon fades out in 200 ms and back in
         * another 200 ms. About five full blinks fit into the 2000 ms before handler message 1
         * cancels it.
         */
        private void setFlickerAnimationLeft(ImageView iv_chat_head) {
            animation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
            animation.setDuration(200);
            animation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
            animation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
            animation.setRepeatMode(Animation.REVERSE);

            iv_chat_head.setAnimation(animation);
        }

        /**
         * Same blink as setFlickerAnimationLeft but stored in animations, which handlers cancels
         * for the right side.
         */
        private void setFlickerAnimation(ImageView iv_chat_head) {
            animations = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
            animations.setDuration(200);
            animations.setInterpolator(new LinearInterpolator()); // do not alter animation rate
            animations.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
            animations.setRepeatMode(Animation.REVERSE);
            iv_chat_head.setAnimation(animations);
        }


        /**
         * ButterKnife.bind must run before any view field is read, because it is what fills them
         * from itemView.
         */
        public BetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Redraws the row for betInfo. potion is its adapter position and is used only to decide
         * whether layout_empty shows on the last row. Glide loads and the arrow reset come first,
         * then the passes inside the try. Each pass can overwrite views set by an earlier one, so
         * the order of the passes decides how the row finally looks.
         */
        public void setData(RecyclerView.ViewHolder viewHolder, IndexBean.Info.BetInfo betInfo, int potion) {

            // Team icons show icon_tbd while loading, when the model is null and on error. They
            // skip the memory cache and keep the fetched data on disk. The placeholder also covers
            // a recycled row's previous team icon until the new one arrives.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.icon_tbd) // 设置占位图
                    .fallback(R.drawable.icon_tbd)
                    .error(R.drawable.icon_tbd)
                    .skipMemoryCache(true) // 是否跳过内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.DATA); // 设置缓存图片的样式

            // The match icon gets no options, so it uses Glide's defaults with no placeholder.
            Glide.with(mContext).load(betInfo.getIcon()).into(icon_match);
            Glide.with(mContext).load(betInfo.getTeamIconA()).apply(options).into(icon_left_team);
            Glide.with(mContext).load(betInfo.getTeamIconB()).apply(options).into(icon_right_team);
            // Hides all four arrows before the passes, so a recycled row does not keep arrows from
            // its last entry when the new entry has no odds change.
            icon_left_up.setVisibility(View.GONE);
            icon_left_down.setVisibility(View.GONE);
            icon_right_up.setVisibility(View.GONE);
            icon_right_down.setVisibility(View.GONE);
            // Everything through setLister runs in one try. An exception in any step skips the
            // rest, including the texts and setLister. The row then keeps whatever the previous
            // bind left.
            try {
                // Left odds-change pass. "1" shows a blinking up arrow with green odds text, and
                // "2" a blinking down arrow with red text. A value Tools.isEmpty accepts, "0" or
                // any other value hides both arrows and keeps white text. Only "1" and "2" queue
                // handler message 1, which ends the blink 2000 ms later.
                if (Tools.isEmpty(betInfo.getOddsAChange())) {
                    icon_left_up.setVisibility(View.GONE);
                    icon_left_down.setVisibility(View.GONE);
                    text_left_odd.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    if ("1".equals(betInfo.getOddsAChange())) {
                        icon_left_down.setVisibility(View.GONE);
                        icon_left_up.setVisibility(View.VISIBLE);
                        setFlickerAnimationLeft(icon_left_up);
                        // Each left-change bind queues another message and leaves earlier ones
                        // pending, so a row rebound quickly can have several queued at once.
                        handler.sendEmptyMessageDelayed(1, 2000);
                        text_left_odd.setTextColor(mContext.getResources().getColor(R.color.green));
                    } else if ("2".equals(betInfo.getOddsAChange())) {
                        icon_left_down.setVisibility(View.VISIBLE);
                        icon_left_up.setVisibility(View.GONE);
                        setFlickerAnimationLeft(icon_left_down);
                        handler.sendEmptyMessageDelayed(1, 2000);
                        text_left_odd.setTextColor(mContext.getResources().getColor(R.color.red_tip_color));
                    } else if ("0".equals(betInfo.getOddsAChange())) {
                        icon_left_up.setVisibility(View.GONE);
                        icon_left_down.setVisibility(View.GONE);
                        text_left_odd.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        icon_left_up.setVisibility(View.GONE);
                        icon_left_down.setVisibility(View.GONE);
                        text_left_odd.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                }

                // Right-side pass with the same codes, using getOddsBChange(), the right arrows,
                // setFlickerAnimation and handlers.
                if (Tools.isEmpty(betInfo.getOddsBChange())) {
                    icon_right_up.setVisibility(View.GONE);
                    icon_right_down.setVisibility(View.GONE);
                    text_right_odd.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    if ("1".equals(betInfo.getOddsBChange())) {
                        icon_right_down.setVisibility(View.GONE);
                        icon_right_up.setVisibility(View.VISIBLE);
                        setFlickerAnimation(icon_right_up);
                        handlers.sendEmptyMessageDelayed(1, 2000);
                        text_right_odd.setTextColor(mContext.getResources().getColor(R.color.green));
                    } else if ("2".equals(betInfo.getOddsBChange())) {
                        icon_right_down.setVisibility(View.VISIBLE);
                        icon_right_up.setVisibility(View.GONE);
                        setFlickerAnimation(icon_right_down);
                        handlers.sendEmptyMessageDelayed(1, 2000);
                        text_right_odd.setTextColor(mContext.getResources().getColor(R.color.red_tip_color));
                    } else if ("0".equals(betInfo.getOddsBChange())) {
                        icon_right_up.setVisibility(View.GONE);
                        icon_right_down.setVisibility(View.GONE);
                        text_right_odd.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        icon_right_up.setVisibility(View.GONE);
                        icon_right_down.setVisibility(View.GONE);
                        text_right_odd.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                }

                // Status "2" shows the finished layout with final scores and win/lose icons, and
                // greys both buttons. "0" shows the unstarted layout. "1" shows the running layout
                // with live scores and lock icons. A null status matches none of them.
                if ("2".equals(betInfo.getStatus())) {
                    layout_unstart.setVisibility(View.GONE);
                    layout_finish.setVisibility(View.VISIBLE);
                    layout_starting.setVisibility(View.GONE);
                    // Final scores go into the finish layout's text views. The running branch
                    // writes live scores into a separate pair.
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

                    // WinA "1" shows the win icon. "0", null and any other value show the lose
                    // icon.
                    if ("0".equals(betInfo.getWinA())) {
                        icon_left_status.setImageResource(R.drawable.icon_bet_lose);
                    } else if ("1".equals(betInfo.getWinA())) {
                        icon_left_status.setImageResource(R.drawable.icon_bet_win);
                    } else {
                        icon_left_status.setImageResource(R.drawable.icon_bet_lose);

                    }

                    // Same rule for the right status icon, using WinB.
                    if ("0".equals(betInfo.getWinB())) {
                        icon_right_status.setImageResource(R.drawable.icon_bet_lose);
                    } else if ("1".equals(betInfo.getWinB())) {
                        icon_right_status.setImageResource(R.drawable.icon_bet_win);
                    } else {
                        icon_right_status.setImageResource(R.drawable.icon_bet_lose);

                    }
                } else if ("0".equals(betInfo.getStatus())) {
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
                    text_match_status.setText(mContext.getResources().getString(R.string.text_wks));
                    icon_right_status.setVisibility(View.GONE);
                    icon_left_status.setVisibility(View.GONE);
                } else if ("1".equals(betInfo.getStatus())) {
                    layout_starting.setVisibility(View.VISIBLE);
                    layout_unstart.setVisibility(View.GONE);
                    layout_finish.setVisibility(View.GONE);
                    // Live scores go into the running layout's own views, separate from the
                    // final-score views used for status "2".
                    text_left_scoreing.setText(betInfo.getTeamScoreA());
                    text_right_scoreing.setText(betInfo.getTeamScoreB());
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    layout_yjs.setVisibility(View.GONE);
                    layout_wks.setVisibility(View.VISIBLE);
                    // getIsRoll() of 1 picks text_gp, and any other value picks text_jxz. This
                    // text is also what the click handlers send as the "type" extra.
                    if (betInfo.getIsRoll() == 1) {
                        text_match_status.setText(mContext.getResources().getString(R.string.text_gp));
                    } else {
                        text_match_status.setText(mContext.getResources().getString(R.string.text_jxz));
                    }

                    icon_match_status.setImageResource(R.drawable.icon_starting);
                    text_left_odd.setVisibility(View.GONE);
                    text_right_odd.setVisibility(View.GONE);
                    icon_left_suoding.setVisibility(View.VISIBLE);
                    icon_right_suoding.setVisibility(View.VISIBLE);
                    icon_right_status.setVisibility(View.GONE);
                    icon_left_status.setVisibility(View.GONE);

                } else {
                    // A status outside "0", "1" and "2" only switches layout_yjs off and
                    // layout_wks on. layout_unstart, layout_finish, layout_starting, the odds
                    // visibility and the status icons stay as a previous bind set them.
                    layout_yjs.setVisibility(View.GONE);
                    layout_wks.setVisibility(View.VISIBLE);
                }


                // First odds-status pass, keyed on OddsStatusA but applied to both buttons. "0"
                // hides both odds texts and locks and greys both buttons. "3" hides the odds,
                // shows both locks and keeps the bet background. "1" shows or greys the buttons
                // depending on Config.isPass and getGuessIsStringPass(), and any other value
                // changes nothing. This pass overrides the match-status pass: status "1" shows the
                // locks, but OddsStatusA "1" with isPass false hides them again.
                if ("0".equals(betInfo.getOddsStatusA())) {
                    text_left_odd.setVisibility(View.GONE);
                    text_right_odd.setVisibility(View.GONE);
                    icon_left_suoding.setVisibility(View.GONE);
                    icon_right_suoding.setVisibility(View.GONE);
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                } else if ("1".equals(betInfo.getOddsStatusA())) {

                    // With isPass set, guess 1 greys both buttons and every other value shows the
                    // odds. With it unset, only guess 2 greys them, and 1 or any other value shows
                    // the odds.
                    if (Config.isPass) {
                        if (betInfo.getGuessIsStringPass() == 1) {
                            text_left_odd.setVisibility(View.GONE);
                            text_right_odd.setVisibility(View.GONE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                        } else {
                            text_left_odd.setVisibility(View.VISIBLE);
                            text_right_odd.setVisibility(View.VISIBLE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        }
                    } else {
                        if (betInfo.getGuessIsStringPass() == 1) {
                            text_left_odd.setVisibility(View.VISIBLE);
                            text_right_odd.setVisibility(View.VISIBLE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        } else if (betInfo.getGuessIsStringPass() == 2) {
                            text_left_odd.setVisibility(View.GONE);
                            text_right_odd.setVisibility(View.GONE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                        } else {
                            text_left_odd.setVisibility(View.VISIBLE);
                            text_right_odd.setVisibility(View.VISIBLE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        }
                    }

                } else if ("3".equals(betInfo.getOddsStatusA())) {
                    text_left_odd.setVisibility(View.GONE);
                    text_right_odd.setVisibility(View.GONE);
                    icon_left_suoding.setVisibility(View.VISIBLE);
                    icon_right_suoding.setVisibility(View.VISIBLE);
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                }


                // Second pass with the same rules keyed on OddsStatusB, again applied to both
                // buttons. It overrides the first pass wherever its value is "0", "1" or "3". For
                // example, with isPass false, OddsStatusA "1" and OddsStatusB "0" end with both
                // odds hidden and both buttons greyed, because this pass runs last.
                if ("0".equals(betInfo.getOddsStatusB())) {
                    text_left_odd.setVisibility(View.GONE);
                    text_right_odd.setVisibility(View.GONE);
                    icon_left_suoding.setVisibility(View.GONE);
                    icon_right_suoding.setVisibility(View.GONE);
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                } else if ("1".equals(betInfo.getOddsStatusB())) {

                    // Same split as the OddsStatusA pass, so for "1" the final look depends on
                    // getGuessIsStringPass() exactly as it does there.
                    if (Config.isPass) {
                        if (betInfo.getGuessIsStringPass() == 1) {
                            text_left_odd.setVisibility(View.GONE);
                            text_right_odd.setVisibility(View.GONE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                        } else {
                            text_left_odd.setVisibility(View.VISIBLE);
                            text_right_odd.setVisibility(View.VISIBLE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        }
                    } else {
                        if (betInfo.getGuessIsStringPass() == 1) {
                            text_left_odd.setVisibility(View.VISIBLE);
                            text_right_odd.setVisibility(View.VISIBLE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        } else if (betInfo.getGuessIsStringPass() == 2) {
                            text_left_odd.setVisibility(View.GONE);
                            text_right_odd.setVisibility(View.GONE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                        } else {
                            text_left_odd.setVisibility(View.VISIBLE);
                            text_right_odd.setVisibility(View.VISIBLE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        }
                    }

                } else if ("3".equals(betInfo.getOddsStatusB())) {
                    text_left_odd.setVisibility(View.GONE);
                    text_right_odd.setVisibility(View.GONE);
                    icon_left_suoding.setVisibility(View.VISIBLE);
                    icon_right_suoding.setVisibility(View.VISIBLE);
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                }


                // Runs only when Config.isPass is set and reworks each button separately. An empty
                // select status falls back to that side's odds status, "1" swaps in the selected
                // background, and "0" applies the odds-status rules again. Each side sets only its
                // own button background here. The odds-text and lock visibility it sets still
                // covers both sides.
                if (Config.isPass) {
                    //判断选中状态
                    //判断是否选中颜色
                    if (Tools.isEmpty(betInfo.getSelectStatusA())) {
                        // The "0" and "3" cases match the earlier passes. "1" always shows the
                        // odds here, whatever getGuessIsStringPass() returns, so it can undo a
                        // greyed look the earlier passes drew for guess 1.
                        if ("0".equals(betInfo.getOddsStatusA())) {
                            text_left_odd.setVisibility(View.GONE);
                            text_right_odd.setVisibility(View.GONE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                        } else if ("1".equals(betInfo.getOddsStatusA())) {
                            text_left_odd.setVisibility(View.VISIBLE);
                            text_right_odd.setVisibility(View.VISIBLE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        } else if ("3".equals(betInfo.getOddsStatusA())) {
                            text_left_odd.setVisibility(View.GONE);
                            text_right_odd.setVisibility(View.GONE);
                            icon_left_suoding.setVisibility(View.VISIBLE);
                            icon_right_suoding.setVisibility(View.VISIBLE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        }
                    } else {
                        // "1" paints only the left background and keeps the visibility the earlier
                        // passes chose. A non-empty value other than "1" or "0" leaves the left
                        // button as it is.
                        if (betInfo.getSelectStatusA().equals("1")) {
                            layout_left_bet.setBackground(mContext.getResources().getDrawable(R.drawable.background_selecct_bet_btn_bg));
                        } else if (betInfo.getSelectStatusA().equals("0")) {
                            if ("0".equals(betInfo.getOddsStatusA())) {
                                text_left_odd.setVisibility(View.GONE);
                                text_right_odd.setVisibility(View.GONE);
                                icon_left_suoding.setVisibility(View.GONE);
                                icon_right_suoding.setVisibility(View.GONE);
                                layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            } else if ("1".equals(betInfo.getOddsStatusA())) {
                                text_left_odd.setVisibility(View.VISIBLE);
                                text_right_odd.setVisibility(View.VISIBLE);
                                icon_left_suoding.setVisibility(View.GONE);
                                icon_right_suoding.setVisibility(View.GONE);
                                layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));

                            } else if ("3".equals(betInfo.getOddsStatusA())) {
                                text_left_odd.setVisibility(View.GONE);
                                text_right_odd.setVisibility(View.GONE);
                                icon_left_suoding.setVisibility(View.VISIBLE);
                                icon_right_suoding.setVisibility(View.VISIBLE);
                                layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            }
                        }
                    }

                    // Right side with the same rules on SelectStatusB, OddsStatusB and
                    // layout_right_bet. It runs after the left side, so wherever it sets odds-text
                    // or lock visibility, that choice wins for both sides.
                    if (Tools.isEmpty(betInfo.getSelectStatusB())) {
                        if ("0".equals(betInfo.getOddsStatusB())) {
                            text_left_odd.setVisibility(View.GONE);
                            text_right_odd.setVisibility(View.GONE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                        } else if ("1".equals(betInfo.getOddsStatusB())) {
                            text_left_odd.setVisibility(View.VISIBLE);
                            text_right_odd.setVisibility(View.VISIBLE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        } else if ("3".equals(betInfo.getOddsStatusB())) {
                            text_left_odd.setVisibility(View.GONE);
                            text_right_odd.setVisibility(View.GONE);
                            icon_left_suoding.setVisibility(View.VISIBLE);
                            icon_right_suoding.setVisibility(View.VISIBLE);
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        }
                    } else {
                        if (betInfo.getSelectStatusB().equals("1")) {
                            layout_right_bet.setBackground(mContext.getResources().getDrawable(R.drawable.background_selecct_bet_btn_bg));
                        } else if (betInfo.getSelectStatusB().equals("0")) {
                            if ("0".equals(betInfo.getOddsStatusB())) {
                                text_left_odd.setVisibility(View.GONE);
                                text_right_odd.setVisibility(View.GONE);
                                icon_left_suoding.setVisibility(View.GONE);
                                icon_right_suoding.setVisibility(View.GONE);
                                layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            } else if ("1".equals(betInfo.getOddsStatusB())) {
                                text_left_odd.setVisibility(View.VISIBLE);
                                text_right_odd.setVisibility(View.VISIBLE);
                                icon_left_suoding.setVisibility(View.GONE);
                                icon_right_suoding.setVisibility(View.GONE);
                                layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));

                            } else if ("3".equals(betInfo.getOddsStatusB())) {
                                text_left_odd.setVisibility(View.GONE);
                                text_right_odd.setVisibility(View.GONE);
                                icon_left_suoding.setVisibility(View.VISIBLE);
                                icon_right_suoding.setVisibility(View.VISIBLE);
                                layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            }
                        }
                    }
                }


                // Last override: type 2 hides the odds and locks and greys both buttons, whatever
                // the earlier passes decided. The click handlers do not check type, so taps still
                // follow the entry's fields.
                if (type == 2) {
                    text_left_odd.setVisibility(View.GONE);
                    text_right_odd.setVisibility(View.GONE);
                    icon_left_suoding.setVisibility(View.GONE);
                    icon_right_suoding.setVisibility(View.GONE);
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                }


                text_match_name.setText(betInfo.getMatchName());
                // getBo() is appended after "BO", so 3 becomes "BO3".
                text_bo.setText("BO" + betInfo.getBo());
                // For a numeric count, appending "" makes a string, so setText takes the
                // CharSequence overload. The int overload would treat the number as a string
                // resource ID.
                text_bet_num.setText(betInfo.getBetCount() + "");
                // Parses the entry date with the pattern yyyy-MM-dd HH:mm:ss and formats it again
                // as HH:mm, so the row shows only hour and minute.
                text_time.setText(Tools.date2Str(Tools.str2Date(betInfo.getDate(), "yyyy-MM-dd HH:mm:ss"), "HH:mm"));
                text_bet_name.setText(betInfo.getBetTitle());
                text_left_team.setText(betInfo.getOddsNameA());
                text_left_odd.setText(betInfo.getOddsA());
                text_right_team.setText(betInfo.getOddsNameB());
                text_right_odd.setText(betInfo.getOddsB());
                // Listeners are set again on every bind so they capture this betInfo. A recycled
                // row's taps then act on its current entry, not the one it showed before.
                setLister(betInfo);

                // layout_empty shows only on the last row, and only when the list has two or more
                // entries and status is "1" or "2". For example, five entries with status "1" show
                // it at potion 4 and hide it at 0 to 3. With status "0" or a single entry it is
                // hidden everywhere. Explicitly hiding it elsewhere clears a visible state a
                // recycled row brings along.
                if (betList.size() == 1 || betList.size() == 0) {
                    layout_empty.setVisibility(View.GONE);
                } else {
                    if (status.equals("0")) {
                        layout_empty.setVisibility(View.GONE);
                    } else if (status.equals("1") || status.equals("2")) {
                        if (potion == betList.size() - 1) {
                            layout_empty.setVisibility(View.VISIBLE);
                        } else {
                            layout_empty.setVisibility(View.GONE);
                        }
                    } else {
                        layout_empty.setVisibility(View.GONE);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Replaces all four click listeners, each capturing betInfo. They read type,
         * Config.isPass, AppData and text_match_status at tap time, not at bind time.
         */
        public void setLister(IndexBean.Info.BetInfo betInfo) {
            // A tap on the row body always opens OddsListActivity with the entry as JSON, its
            // event ID and the trimmed status text as "type". No status "2" branch sets
            // text_match_status, so for those rows that text is whatever it held before.
            layout_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The whole entry is serialized with fastjson so the receiving activity can
                    // rebuild it from the "betInfo" string extra.
                    intent.putExtra("betInfo", JSON.toJSON(betInfo).toString());
                    intent.setClass(mContext, OddsListActivity.class);
                    intent.putExtra("type", text_match_status.getText().toString().trim());
                    intent.putExtra("eventId", betInfo.getEventId());
                    mContext.startActivity(intent);
                }
            });

            layout_left_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap is handled only when Tools.isFastDoubleClick() returns true; on
                    // false it is ignored.
                    if (Tools.isFastDoubleClick()) {

                        // A uid of "-1" from AppData sends the user to LoginActivity before any
                        // status or odds check.
                        if ("-1".equals(AppData.getUid())) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, LoginActivity.class);
                            mContext.startActivity(intent);
                        } else {
                            // Status "2", and later an OddsStatusA other than "1", both open
                            // OddsListActivity, the same screen a row tap opens.
                            if ("2".equals(betInfo.getStatus())) {
                                Intent intent = new Intent();
                                intent.putExtra("betInfo", JSON.toJSON(betInfo).toString());
                                intent.setClass(mContext, OddsListActivity.class);
                                intent.putExtra("type", text_match_status.getText().toString().trim());
                                intent.putExtra("eventId", betInfo.getEventId());
                                mContext.startActivity(intent);
                            } else {
                                // With OddsStatusA "1" and isPass set, guess 1 shows the
                                // text_gwfbzccg toast; any other value passes the left odds to
                                // mainBetLister.select tagged "left". With isPass unset, guess 2
                                // shows the text_gwfbzcdg toast, and 1 or any other value opens
                                // AppTools.singleBetDialog with the left odds and AppData's
                                // balance. The toast cases match the inputs for which setData
                                // draws greyed buttons.
                                if ("1".equals(betInfo.getOddsStatusA())) {
                                    if (Config.isPass) {
                                        if (betInfo.getGuessIsStringPass() == 1) {
                                            Toast.makeText(mContext, mContext.getResources().getString(R.string.text_gwfbzccg), Toast.LENGTH_LONG).show();
                                        } else {
                                            mainBetLister.select(betInfo.getId(), betInfo.getOddsIdA(), betInfo.getOddsA(), "left", betInfo.getTeamNameA(), betInfo.getTeamNameB(), betInfo.getOddsNameA(), betInfo.getBetTitle(), betInfo.getEventId());
                                        }
                                    } else {
                                        if (betInfo.getGuessIsStringPass() == 1) {
                                            //直接下注
                                            AppTools.singleBetDialog(mContext, betInfo.getOddsNameA(), betInfo.getBetTitle(), betInfo.getTeamNameA(), betInfo.getTeamNameB(), betInfo.getOddsA(), AppData.getBalance(), betInfo.getOddsIdA(), betInfo.getEventId());
                                        } else if (betInfo.getGuessIsStringPass() == 2) {
                                            Toast.makeText(mContext, mContext.getResources().getString(R.string.text_gwfbzcdg), Toast.LENGTH_LONG).show();
                                        } else {
                                            AppTools.singleBetDialog(mContext, betInfo.getOddsNameA(), betInfo.getBetTitle(), betInfo.getTeamNameA(), betInfo.getTeamNameB(), betInfo.getOddsA(), AppData.getBalance(), betInfo.getOddsIdA(), betInfo.getEventId());
                                        }
                                    }
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("betInfo", JSON.toJSON(betInfo).toString());
                                    intent.setClass(mContext, OddsListActivity.class);
                                    intent.putExtra("type", text_match_status.getText().toString().trim());
                                    intent.putExtra("eventId", betInfo.getEventId());
                                    mContext.startActivity(intent);
                                }
                            }

                        }

                    }
                }
            });

            // Right button: same checks in the same order on the B fields (OddsStatusB, OddsIdB,
            // OddsB, OddsNameB), tagging select calls "right". Team names A and B are passed in
            // that order from both buttons.
            layout_right_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Tools.isFastDoubleClick()) {

                        if ("-1".equals(AppData.getUid())) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, LoginActivity.class);
                            mContext.startActivity(intent);
                        } else {

                            if ("2".equals(betInfo.getStatus())) {
                                Intent intent = new Intent();
                                intent.putExtra("betInfo", JSON.toJSON(betInfo).toString());
                                intent.setClass(mContext, OddsListActivity.class);
                                intent.putExtra("type", text_match_status.getText().toString().trim());
                                intent.putExtra("eventId", betInfo.getEventId());
                                mContext.startActivity(intent);
                            } else {

                                if ("1".equals(betInfo.getOddsStatusB())) {

                                    if (Config.isPass) {
                                        if (betInfo.getGuessIsStringPass() == 1) {
                                            Toast.makeText(mContext, mContext.getResources().getString(R.string.text_gwfbzccg), Toast.LENGTH_LONG).show();
                                        } else {

                                            mainBetLister.select(betInfo.getId(), betInfo.getOddsIdB(), betInfo.getOddsB(), "right", betInfo.getTeamNameA(), betInfo.getTeamNameB(), betInfo.getOddsNameB(), betInfo.getBetTitle(), betInfo.getEventId());
                                        }
                                    } else {
                                        if (betInfo.getGuessIsStringPass() == 1) {
                                            AppTools.singleBetDialog(mContext, betInfo.getOddsNameB(), betInfo.getBetTitle(), betInfo.getTeamNameA(), betInfo.getTeamNameB(), betInfo.getOddsB(), AppData.getBalance(), betInfo.getOddsIdB(), betInfo.getEventId());
                                        } else if (betInfo.getGuessIsStringPass() == 2) {
                                            Toast.makeText(mContext, mContext.getResources().getString(R.string.text_gwfbzcdg), Toast.LENGTH_LONG).show();
                                        } else {
                                            AppTools.singleBetDialog(mContext, betInfo.getOddsNameB(), betInfo.getBetTitle(), betInfo.getTeamNameA(), betInfo.getTeamNameB(), betInfo.getOddsB(), AppData.getBalance(), betInfo.getOddsIdB(), betInfo.getEventId());
                                        }
                                    }
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("betInfo", JSON.toJSON(betInfo).toString());
                                    intent.setClass(mContext, OddsListActivity.class);
                                    intent.putExtra("type", text_match_status.getText().toString().trim());
                                    intent.putExtra("eventId", betInfo.getEventId());
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    }
                }
            });

            text_match_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only type 1 opens GetMatchListActivity with the entry's match ID and name;
                    // for any other type the tap does nothing.
                    if (type == 1) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, GetMatchListActivity.class);
                        intent.putExtra("matchId", betInfo.getMatchId());
                        intent.putExtra("name", betInfo.getMatchName());
                        mContext.startActivity(intent);
                    }
                }
            });

        }
    }
}
