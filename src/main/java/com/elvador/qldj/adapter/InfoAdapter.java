/*
 * Lists news items in a RecyclerView. Each row shows a title, click count, relative post time and
 * thumbnail. Tapping a row opens the item's content in WebViewActivity when a network is
 * available. setItem replaces and setMoreItem appends to an adapter-owned list, and RecyclerView
 * reads the rows through getItemCount, onCreateViewHolder and onBindViewHolder.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elvador.qldj.R;
import com.elvador.qldj.activity.WebViewActivity;
import com.elvador.qldj.bean.Dota2Bean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.config.RelativeDateFormat;

import java.util.ArrayList;
import java.util.List;

public class InfoAdapter   extends RecyclerView.Adapter {

    private Context mContext;
    private List<Dota2Bean.Data.News> infoList;
    public InfoAdapter(Context context) {
    this.mContext=context;
        infoList = new ArrayList<Dota2Bean.Data.News>();
    }

    /**
     * Full replacement for a refresh; an empty list clears the rows, while null makes addAll
     * throw.
     */
    public void setItem(List<Dota2Bean.Data.News> infoLists){
        Log.e("刷新数据","刷新数据");
        infoList.clear();
        infoList.addAll(infoLists);
        notifyDataSetChanged();
    }

    /**
     * Appends after existing rows without a duplicate check and redraws the whole list.
     */
    public void setMoreItem(List<Dota2Bean.Data.News> info){
        Log.e("加载数据","加载数据");
        infoList.addAll(info);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.adapter_info,viewGroup,false);
        return new InfoViewAdapter(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        InfoViewAdapter   infoViewAdapter= (InfoViewAdapter) viewHolder;
        infoViewAdapter.setData(viewHolder,infoList.get(i));
    }

    @Override
    public int getItemCount() {
        // RecyclerView calls getItemCount repeatedly during layout, so this log line fires many
        // times per redraw.
        Log.e("获取数据的长度","获取数据的长度"+infoList.size());
        if(infoList.size()!=0){
            return infoList.size();
        }else {
            return  0;
        }
    }
     /**
      * Row holder whose fields are filled by its ViewBinding class from the adapter_info layout.
      */
     class  InfoViewAdapter extends RecyclerView.ViewHolder{
        @BindView(R.id.info_title)
        TextView text_info_title;
        @BindView(R.id.see)
        TextView text_see;
        @BindView(R.id.time)
        TextView text_time;
        @BindView(R.id.icon_info)
        ImageView icon_info;
        @BindView(R.id.adapter_info)
        LinearLayout adapter_info;

        public InfoViewAdapter(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(RecyclerView.ViewHolder viewHolder, final Dota2Bean.Data.News newss) {
           text_info_title.setText(newss.getTitle());
           // The click count is turned into text so setText shows the number instead of looking it
           // up as a resource id.
           text_see.setText(String.valueOf(newss.getClick()));
           text_time.setText(RelativeDateFormat.getTimeText(newss.getPostDate()));
            // The thumbnail load is tied to mContext, and no placeholder is set, so a recycled row
            // keeps its old image until the new one arrives.
            Glide.with(mContext).load(newss.getThumbnail()).into(icon_info);
           adapter_info.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                    // A checkNet result of "-1" is taken as offline; any other value opens the
                    // page, passing the item's content as the "url" extra with a fixed title.
                    if("-1".equals(AppTools.checkNet(mContext))){
                        Toast.makeText(mContext,"无法连接网络",Toast.LENGTH_LONG).show();
                        return;
                    }else {
                        Intent intent=new Intent();
                        intent.putExtra("url",newss.getContent());
                        intent.putExtra("title","游戏资讯");
                        intent.setClass(mContext, WebViewActivity.class);
                        mContext.startActivity(intent);
                    }
               }
           });
        }
    }

}
