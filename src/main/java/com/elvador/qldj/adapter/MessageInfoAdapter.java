/*
 * Keeps its own list, filled only through setItem, which copies the given comments and redraws
 * every row. Each bind loads the avatar with Glide and turns the post date into relative text
 * through RelativeDateFormat.
 */
package com.elvador.qldj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvador.qldj.R;
import com.elvador.qldj.bean.SendBean;
import com.elvador.qldj.config.RelativeDateFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments under a forum post: avatar, user name, time and text. setItem replaces the rows
 * (the post's comments, or the refreshed list after sending one).
 */
public class MessageInfoAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<SendBean.Comment> list;

    public MessageInfoAdapter(Context context) {
        mContext = context;
        // Starts empty, so nothing is shown before setItem is called.
        list = new ArrayList<>();
    }

    public void setItem(List<SendBean.Comment> comments) {
        // The items are copied rather than the caller's list being kept, so later changes to that
        // list do not reach the adapter unseen.
        list.clear();
        // A null argument throws here, after the old rows have already been cleared.
        list.addAll(comments);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_message_info, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SendBean.Comment comment = list.get(position);
        View view = holder.itemView;
        // The same head icon covers loading, a null url and a failed load, so a row never shows a
        // blank avatar.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_headimg)
                .fallback(R.drawable.icon_headimg).error(R.drawable.icon_headimg);
        // Glide.with(mContext) ties the image load to the lifecycle of that context.
        Glide.with(mContext).load(comment.getUserHeadImg()).apply(options)
                .into((ImageView) view.findViewById(R.id.icon_user_head));
        ((TextView) view.findViewById(R.id.text_name)).setText(comment.getUserName());
        ((TextView) view.findViewById(R.id.text_time)).setText(RelativeDateFormat.getTimeText(comment.getPostDate()));
        ((TextView) view.findViewById(R.id.text_content)).setText(comment.getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
