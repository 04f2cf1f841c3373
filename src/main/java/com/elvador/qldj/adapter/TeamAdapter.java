/*
 * Lists teams as rows that show only the team icon. setItem replaces the backing list with a copy
 * of the given teams and redraws all rows. Each bind loads the icon through Glide with one shared
 * fallback image.
 */
package com.elvador.qldj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvador.qldj.R;
import com.elvador.qldj.bean.TeamBean;

import java.util.ArrayList;
import java.util.List;

public class TeamAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<TeamBean.Team> teamList;

    public TeamAdapter(Context context){
        mContext=context;
        teamList=new ArrayList<>();
    }

    /**
     * The old rows are cleared before copying, so an empty list shows nothing and a null list
     * throws after the old rows are removed.
     */
    public void setItem(List<TeamBean.Team> List1){
        teamList.clear();
        teamList.addAll(List1);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.adapter_team,viewGroup,false);
        return new TeamAdapter.TeamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((TeamViewHolder)viewHolder).setData(viewHolder,teamList.get(i));
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or zero when the list is empty.
        if (teamList.size()!=0){
            return teamList.size();
        }
        return 0;
    }

    class TeamViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.layout_team)
        LinearLayout layout_team;
        @BindView(R.id.icon_team)
        ImageView icon_team;

        public TeamViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(RecyclerView.ViewHolder viewHolder, TeamBean.Team team){
            // One drawable covers three Glide cases: the placeholder shows while loading, the
            // fallback when the icon model is null, and the error image when loading fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.tbd)
                    .fallback(R.drawable.tbd)
                    .error(R.drawable.tbd);
            Glide.with(mContext).load(team.getIcon()).apply(options).into(icon_team);

        }
    }
}
