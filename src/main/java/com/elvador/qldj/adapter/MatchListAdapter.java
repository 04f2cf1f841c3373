/*
 * Lists scheduled games, each row showing a date and a time split from one begin-time string, plus
 * the two teams with icon and name. Data arrives through setItem, which replaces the list, or
 * setMoreItem, which appends. Both redraw every row. Tapping either team's block opens
 * TeamActivity with that team's id, icon, name and the game id. Each holder reads straight from
 * the DtMatch passed to setData and keeps no copy of it.
 */
package com.elvador.qldj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvador.qldj.R;
import com.elvador.qldj.activity.TeamActivity;
import com.elvador.qldj.bean.DtMatchBean;
import com.elvador.qldj.config.AppTools;

import java.util.ArrayList;
import java.util.List;

public class MatchListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<DtMatchBean.DtMatch> dtMatchList;

    /**
     * The given context is kept as is and is used for inflating, for Glide, and for starting
     * TeamActivity.
     */
    public MatchListAdapter(Context mContext) {
        this.mContext = mContext;
        dtMatchList = new ArrayList<>();
    }

    /**
     * The log line reports the list size after the copy, so it shows the new row count.
     */
    public void setItem(List<DtMatchBean.DtMatch> dtMatch) {
        dtMatchList.clear();
        dtMatchList.addAll(dtMatch);
        Log.e("获取传入赛事的数据", "获取传入赛事的数据" + dtMatchList.size());
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows, for example when another page of games has been loaded.
     */
    public void setMoreItem(List<DtMatchBean.DtMatch> dtMatch) {
        dtMatchList.addAll(dtMatch);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_match_list, viewGroup, false);
        return new MatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ((MatchViewHolder) viewHolder).setData(viewHolder, dtMatchList.get(position));
    }

    @Override
    public int getItemCount() {
        if (dtMatchList.size() != 0)
            return dtMatchList.size();
        return 0;
    }
    class MatchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_left_game)
        ImageView icon_left_game;

        @BindView(R.id.layout_left_team)
        LinearLayout layout_left_team;

        @BindView(R.id.layout_right_team)
        LinearLayout layout_right_team;

        @BindView(R.id.text_left_team)
        TextView text_left_team;

        @BindView(R.id.date)
        TextView text_date;

        @BindView(R.id.minutes)
        TextView text_minutes;

        @BindView(R.id.icon_right_game)
        ImageView icon_right_game;

        @BindView(R.id.text_right_team)
        TextView text_right_team;

        public MatchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * All three image states share one options object, so a team with a null, missing or
         * failing icon shows the same tbd drawable.
         */
        public void setData(RecyclerView.ViewHolder viewHolder, final DtMatchBean.DtMatch dtMatch) {
            RequestOptions matchOptioins = new RequestOptions()
                    .placeholder(R.drawable.tbd)
                    .fallback(R.drawable.tbd)
                    .error(R.drawable.tbd);

            // beginTime must hold a date and a time separated by a space. With "2019-05-01 18:00",
            // index 0 gives "2019-05-01", which AppTools.getTime formats. If there is no space,
            // index 1 on the next line throws.
            text_date.setText(AppTools.getTime(dtMatch.getBeginTime().split(" ")[0]));

            // Index 1 is shown as is, so "2019-05-01 18:00" displays "18:00". Anything after a
            // second space is dropped.
            text_minutes.setText(dtMatch.getBeginTime().split(" ")[1]);

            // Team A fills the left side and team B the right; the two loads are independent, so
            // one failing icon does not affect the other.
            Glide.with(mContext)
                    .load(dtMatch
                            .getTeamA().getIcon())
                    .apply(matchOptioins)
                    .into(icon_left_game);

            text_left_team.setText(dtMatch.getTeamA().getName());

            Glide.with(mContext)
                    .load(dtMatch
                            .getTeamB().getIcon())
                    .apply(matchOptioins)
                    .into(icon_right_game);
            text_right_team.setText(dtMatch.getTeamB().getName());

            // A new listener is attached on every bind, replacing the one from the row's previous
            // item. Each listener captures this bind's dtMatch, so a tap always opens the team
            // shown.
            layout_left_team.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The left block sends team A's data; the right-side listener below mirrors
                    // this with team B. Both pass the same gameId.
                    intent.putExtra("teamid", dtMatch.getTeamA().id);
                    intent.putExtra("icon", dtMatch.getTeamA().getIcon());
                    intent.putExtra("name", dtMatch.getTeamA().name);
                    intent.putExtra("gameId", dtMatch.getGameId());
                    intent.setClass(mContext, TeamActivity.class);
                    mContext.startActivity(intent);
                }
            });

            layout_right_team.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("teamid", dtMatch.getTeamB().id);
                    intent.putExtra("icon", dtMatch.getTeamB().getIcon());
                    intent.putExtra("name", dtMatch.getTeamB().name);
                    intent.putExtra("gameId", dtMatch.getGameId());
                    intent.setClass(mContext, TeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
