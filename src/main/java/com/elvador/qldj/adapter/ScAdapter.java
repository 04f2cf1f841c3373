/*
 * Shows a list of matches in a RecyclerView, one row per TeamInfoBean.DtMatch. Callers replace the
 * whole list with setData or setDatas, or empty it with clearData. Each of these ends with
 * notifyDataSetChanged, so the RecyclerView re-reads getItemCount and rebinds its rows.
 * onCreateViewHolder inflates adapter_sc rows, and onBindViewHolder hands the match at each
 * position to ScViewHolder.setData, which fills text, icons and colors according to the match
 * status.
 */
package com.elvador.qldj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvador.qldj.R;
import com.elvador.qldj.bean.TeamInfoBean;
import com.elvador.qldj.view.RollTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists match rows. The item count and the bound rows both come from dtMatchList, which setData
 * and setDatas fill.
 */
public class ScAdapter extends RecyclerView.Adapter {
    private List<TeamInfoBean.DtMatch> dtMatchList;

    /**
     * Used to inflate rows, load icons with Glide and read colors, and kept for the adapter's
     * whole lifetime.
     */
    private Context mContext;

    public ScAdapter (Context context) {
        mContext = context;
        // Starts empty, so getItemCount is 0 and nothing is bound until a list is set.
        dtMatchList=new ArrayList<>();
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not show until the next call. A null argument throws NullPointerException from addAll.
     */
    public void setData (List<TeamInfoBean.DtMatch> matchBeanList) {
        dtMatchList.clear();
        dtMatchList.addAll(matchBeanList);
        notifyDataSetChanged();
    }

    /**
     * Does the same replacement as setData, but logs the incoming list first.
     */
    public void setDatas (List<TeamInfoBean.DtMatch> matchList) {

        // Serializes the whole list with fastjson on every call, so the cost grows with the list
        // size. The tag and message both mean recent matches.
        Log.e("最近的比赛", "最近的比赛" + JSON.toJSON(matchList));
        dtMatchList.clear();
        dtMatchList.addAll(matchList);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clearData() {
        dtMatchList.clear();
        // Without this notification the RecyclerView would keep showing rows for positions that no
        // longer exist in dtMatchList.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing viewGroup
        // still gives the row layout params from its parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_sc, viewGroup, false);
        return new ScViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ScViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ScViewHolder) viewHolder).setData(viewHolder, dtMatchList.get(i));
    }

    @Override
    public int getItemCount() {
        // Both branches return dtMatchList.size(), and an empty list gives 0.
        if (dtMatchList.size() != 0) {
            return dtMatchList.size();
        } else {
            return 0;
        }
    }

    /**
     * An inner, non-static class, so it reads the adapter's mContext for Glide and for colors.
     */
    class ScViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_text)
        TextView title_text;
        @BindView(R.id.time)
        TextView time_text;
        @BindView(R.id.status)
        TextView text_status;
        @BindView(R.id.left_game_team)
        RollTextView text_left_game_team;
        @BindView(R.id.icon_team_left)
        ImageView icon_team_left;
        @BindView(R.id.left_score)
        TextView text_left_score;
        @BindView(R.id.right_score)
        TextView text_right_score;
        @BindView(R.id.icon_team_right)
        ImageView icon_team_right;
        @BindView(R.id.right_game_team)
        RollTextView text_right_game_team;
        @BindView(R.id.vs)
        TextView vs;

        public ScViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through ScAdapter$ScViewHolder_ViewBinding,
            // which throws if the layout lacks one of the ids.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The viewHolder argument is not used; everything comes from matchInfo. The whole body
         * sits in one try, so any exception stops binding at that statement. The row then keeps
         * whatever the earlier steps and the previous binding left.
         */
        public void setData(RecyclerView.ViewHolder viewHolder, TeamInfoBean.DtMatch matchInfo) {
            try {
                title_text.setText(matchInfo.matchName+" "+matchInfo.getMatchStage());
                // Keeps the part after the first space of the begin time, so "X 18:30" shows
                // "18:30". With no space, index 1 throws ArrayIndexOutOfBoundsException and the
                // catch below ends the binding here.
                time_text.setText(matchInfo.getBeginTime().split(" ")[1]);
                // For example, status S with bo 3 shows as "S BO3".
                text_status.setText(matchInfo.getGameStatus()+" BO"+matchInfo.getBo());


                // The tbd drawable is shown while an icon loads, when the icon URL is null, and
                // when loading fails.
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.tbd)
                        .fallback(R.drawable.tbd)
                        .error(R.drawable.tbd);

                Glide.with(mContext).load(matchInfo.getTeamA().getIcon()).apply(requestOptions).into(icon_team_left);
                text_left_game_team.setText(matchInfo.getTeamA().getName());
                text_left_score.setText(matchInfo.getTeamA().getScore());
                Glide.with(mContext).load(matchInfo.getTeamB().getIcon()).apply(requestOptions).into(icon_team_right);
                text_right_game_team.setText(matchInfo.getTeamB().getName());
                text_right_score.setText(matchInfo.getTeamB().getScore());

                // The status is matched by exact string, and a status matching none of the three
                // branches leaves the vs text, score visibility and colors as the reused view
                // already had them. The not-started case hides both scores and greys every text.
                if ("未开始".equals(matchInfo.getGameStatus())) {
                    vs.setText("vs");
                    text_left_score.setVisibility(View.INVISIBLE);
                    text_right_score.setVisibility(View.INVISIBLE);
                    text_left_score.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    text_right_score.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    text_left_game_team.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    text_right_game_team.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    time_text.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    text_status.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    vs.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                } else if ("进行中".equals(matchInfo.getGameStatus())) {
                    vs.setText("--");
                    text_left_score.setVisibility(View.VISIBLE);
                    text_right_score.setVisibility(View.VISIBLE);
                    time_text.setTextColor(mContext.getResources().getColor(R.color.game_score));
                    text_status.setTextColor(mContext.getResources().getColor(R.color.game_score));
                } else if ("已结束".equals(matchInfo.getGameStatus())) {
                    vs.setText("--");
                    text_left_score.setVisibility(View.VISIBLE);
                    text_right_score.setVisibility(View.VISIBLE);
                    text_left_score.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    text_right_score.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    text_left_game_team.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    text_right_game_team.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    time_text.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    text_status.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    vs.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                }


            } catch (Exception e) {
                // The exception is only printed and does not reach the RecyclerView.
                e.printStackTrace();
            }
        }
    }
}
