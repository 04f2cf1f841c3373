/*
 * Shows a list of series, one row each with an icon, a name and a date range. setData replaces the
 * backing list with a copy of the given items, and clearData empties it. Both redraw all rows, and
 * each bound row loads its icon through Glide and formats its start and end dates.
 */
package com.elvador.qldj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elvador.qldj.R;
import com.elvador.qldj.bean.SeriesBean;
import com.elvador.qldj.config.AppTools;

import java.util.ArrayList;
import java.util.List;

public class SsAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<SeriesBean.Series> seriesList;

    public SsAdapter(Context context){
        mContext=context;
        seriesList=new ArrayList<>();
    }

    /**
     * Clears before copying, so a null argument throws after the old rows are already gone.
     */
    public void setData(List<SeriesBean.Series> List1){
        seriesList.clear();
        seriesList.addAll(List1);
        notifyDataSetChanged();
    }

    public void clearData(){
        seriesList.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.adapter_ss,viewGroup,false);
        return new SsAdapter.SsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((SsViewHolder)viewHolder).setData(viewHolder,seriesList.get(i));
    }

    @Override
    public int getItemCount() {
        if (seriesList.size()!=0){
            return seriesList.size();
        }
        return 0;
    }

    class SsViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.icon_match)
        ImageView icon_match;
        @BindView(R.id.game_name)
        TextView text_game_name;
        @BindView(R.id.game_time)
        TextView text_game_time;

        public SsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(RecyclerView.ViewHolder viewHolder, SeriesBean.Series series){
            Glide.with(mContext).load(series.getIcon()).into(icon_match);
            text_game_name.setText(series.getName());
            // Each date keeps only the text before its first space, which drops any time part.
            // Both dates go through AppTools.getTimes and are joined with "~". A value with no
            // space passes through whole, and a null start or end date throws.
            text_game_time.setText(AppTools.getTimes(series.getStartDate().split(" ")[0])+"~"
                    +AppTools.getTimes(series.getEndDate().split(" ")[0]));
        }
    }
}
