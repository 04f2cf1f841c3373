/*
 * Shows team members in a RecyclerView, one row per TeamInfo, with a round avatar, a name and a
 * position. setItem replaces the whole list and redraws. Each bind loads the avatar with Glide
 * using a default icon, and shows a fixed placeholder text when the name or position is empty.
 */
package com.elvador.qldj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvador.qldj.R;
import com.elvador.qldj.bean.TeamInfoBean;
import com.elvador.qldj.config.Tools;
import com.elvador.qldj.wdiget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: ${战队成员适配器}
 */
public class GameUserAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<TeamInfoBean.TeamInfo> teamInfoList;

    public GameUserAdapter(Context mContext){
        // Kept exactly as passed, so Glide and the inflater use the caller's context.
        this.mContext = mContext;
        teamInfoList = new ArrayList<>();
    }

    /**
     * The list is cleared before the new members are copied in, so the adapter never shares the
     * caller's list.
     */
    public void setItem(List<TeamInfoBean.TeamInfo> teamInfo){
        teamInfoList.clear();
        teamInfoList.addAll(teamInfo);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only for layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_user,viewGroup,false);
        return new GameUserView(view);
    }

    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder viewHolder, int i) {
        ((GameUserView)viewHolder).setData(viewHolder,teamInfoList.get(i));
    }

    @Override
    public int getItemCount() {
        // There is no empty-list special case: zero members simply gives zero rows.
        return teamInfoList.size();
    }

    class GameUserView extends RecyclerView.ViewHolder{
        @BindView(R.id.layout_user)
        RelativeLayout layout_user;
        @BindView(R.id.icon_game_user)
        CircleImageView icon_game_user;
        @BindView(R.id.game_user_name)
        TextView game_user_name;
        @BindView(R.id.user_position)
        TextView user_position;
        public GameUserView(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void setData(RecyclerView.ViewHolder viewHolder, TeamInfoBean.TeamInfo teamInfo){
            // The default avatar covers loading, a null icon URL and a failed load, so the circle
            // is never left blank.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.icon_game_user)
                    .fallback(R.drawable.icon_game_user)
                    .error(R.drawable.icon_game_user);
            Glide.with(mContext).load(teamInfo.getIcon()).apply(options).into(icon_game_user);
            // Each text field falls back to the same placeholder when Tools.isEmpty reports it
            // empty. This also overwrites any text left from a recycled row.
            if (Tools.isEmpty(teamInfo.getName())){
                game_user_name.setText("待定");
            }else {
                game_user_name.setText(teamInfo.getName());
            }
            if (Tools.isEmpty(teamInfo.getPosition())){
                user_position.setText("待定");
            }else {
                user_position.setText(teamInfo.getPosition());
            }
            layout_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
