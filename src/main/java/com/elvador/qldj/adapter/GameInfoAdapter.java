/*
 * Feeds a RecyclerView a list of news items and shows each as one of two cards in a single layout:
 * a text card with one thumbnail for type 1, or a picture card with three images for type 2.
 * setItem replaces the list and setMoreItem appends to it, and both redraw every row. Each bind
 * starts Glide image loads and then posts a message to a handler that later empties Glide's memory
 * cache. Tapping a card opens InfoWebViewActivity with the item's content URL, extended by channel
 * and version parameters, and its share data.
 */
package com.elvador.qldj.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvador.qldj.R;
import com.elvador.qldj.activity.InfoWebViewActivity;
import com.elvador.qldj.bean.InfoBean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.util.ChannelUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: ${游戏消息适配器}
 */
public class GameInfoAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter. Items from callers are copied in with addAll, so later changes to a
     * caller's list do not reach it.
     */
    private List<InfoBean.News> news;
    private Context mContext;
    // Clears Glide's memory cache whenever an item has started loading images
    private Handler handler = new Handler() {
        // The no-argument Handler uses the looper of the thread that builds the adapter, so the
        // cache clear runs after the current bind returns, not inside it.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // setData sends only what == 0. Any other code is ignored.
            if (msg.what == 0) {
                clearMemoryCache(mContext);
            }
        }
    };

    public GameInfoAdapter(Context context) {
        // The application context keeps the adapter from holding an activity. It is also why the
        // click handlers must add FLAG_ACTIVITY_NEW_TASK.
        this.mContext = context.getApplicationContext();
        news = new ArrayList<>();
    }

    /**
     * The old items are cleared before the new ones are added. A null argument would therefore
     * make addAll throw after the list is already empty and before any redraw.
     */
    public void setItem(List<InfoBean.News> newsZh) {
        news.clear();
        news.addAll(newsZh);
        notifyDataSetChanged();
    }

    /**
     * Appends for the next page, but still redraws every row rather than only the inserted range.
     */
    public void setMoreItem(List<InfoBean.News> newsZh) {
        news.addAll(newsZh);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent supplies layout params. attachToRoot is false because RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_game_info, viewGroup, false);
        return new GameInfoViewHolder(view);
    }

    /**
     * There is only one view type, so every holder is a GameInfoViewHolder, and setData decides
     * which half of the layout is visible.
     */
    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder viewHolder, final int i) {
        ((GameInfoViewHolder) viewHolder).setData(viewHolder, news.get(i));
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list yields 0.
        if (news.size() != 0)
            return news.size();
        else return 0;
    }

    /**
     * Asks for a garbage collection, then drops Glide's in-memory image cache. Glide expects
     * clearMemory on the main thread, which holds when the handler is created there.
     */
    public static void clearMemoryCache(Context context) {
        System.gc();
        Glide.get(context).clearMemory();
    }


    /**
     * Inner, not static, so it can reach mContext and handler. The same holder serves both card
     * kinds, hiding one half of the layout for each item.
     */
    class GameInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_pic1)
        ImageView icon_pic1;
        @BindView(R.id.icon_pic2)
        ImageView icon_pic2;
        @BindView(R.id.icon_pic3)
        ImageView icon_pic3;
        @BindView(R.id.text_looks)
        TextView text_looks;
        @BindView(R.id.layout_pic)
        RelativeLayout layout_pic;
        @BindView(R.id.text_picture_title)
        TextView text_picture_title;
        @BindView(R.id.icon_game_info)
        ImageView icon_game_info;
        @BindView(R.id.text_info_title)
        TextView text_info_title;
        @BindView(R.id.text_info)
        TextView text_info;
        @BindView(R.id.text_look)
        TextView text_look;
        @BindView(R.id.adapter_text)
        RelativeLayout layout_adapter_text;

        public GameInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only types 1 and 2 are handled. For any other type nothing is changed, so a recycled
         * holder keeps the previous item's text, images and click listener.
         */
        public void setData(RecyclerView.ViewHolder viewHolder, final InfoBean.News news) {
            if (1 == news.getNewsType()) {
                layout_adapter_text.setVisibility(View.VISIBLE);

                // The picture half is hidden explicitly so that a holder recycled from a type-2
                // row shows only the text card.
                layout_pic.setVisibility(View.GONE);
                Glide.with(mContext).load(news.getThumbnail()).into(icon_game_info);

                // Posted after the load is started, so the cache clear runs later on the handler's
                // thread.
                handler.sendEmptyMessage(0);

                text_info_title.setText(news.getTitle());
                text_info.setText(news.getDesc());
                text_look.setText(String.valueOf(news.getClick()));
                // A new listener replaces the one from the holder's previous item, so the captured
                // news is always the one just bound.
                layout_adapter_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, InfoWebViewActivity.class);
                        // The channel and version are appended as "&c=" and "&v=" parameters, so
                        // the content URL is expected to already carry a query. For example,
                        // "...?id=5" becomes "...?id=5&c=<channel>&v=<version>".
                        intent.putExtra("url", news.getContent() + "&c=" + ChannelUtils.getChannel()
                                + "&v=" + AppTools.getVersion(mContext));
                        intent.putExtra("title", "消息详情");
                        intent.putExtra("shareTitle", news.getTitle());
                        intent.putExtra("imgUrl",news.getThumbnail());
                        intent.putExtra("desc",news.getDesc());
                        // Needed because mContext is the application context, not an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                });
            } else if (2 == news.getNewsType()) {
                // Mirror of the type-1 branch: the text half is hidden so a recycled row shows
                // only the picture card.
                layout_adapter_text.setVisibility(View.GONE);

                layout_pic.setVisibility(View.VISIBLE);
                text_picture_title.setText(news.getTitle());
                // One drawable covers all three cases: shown while loading, for a null path, and
                // on a failed load.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.icon_loading)
                        .fallback(R.drawable.icon_loading)
                        .error(R.drawable.icon_loading);

               // Reads atlas entries 0, 1 and 2, so a type-2 item needs at least three images, or
               // get throws IndexOutOfBoundsException.
               Glide.with(mContext).load(news.getNewsAtlasList().get(0).getPath()).apply(options).into(icon_pic1);
               Glide.with(mContext).load(news.getNewsAtlasList().get(1).getPath()).apply(options).into(icon_pic2);
               Glide.with(mContext).load(news.getNewsAtlasList().get(2).getPath()).apply(options).into(icon_pic3);

                handler.sendEmptyMessage(0);

                text_looks.setText(String.valueOf(news.getClick()));

                layout_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, InfoWebViewActivity.class);
                        intent.putExtra("url", news.getContent() + "&c=" + ChannelUtils.getChannel()
                                + "&v=" + AppTools.getVersion(mContext));
                        intent.putExtra("title", "消息详情");
                        intent.putExtra("shareTitle", news.getTitle());
                        // The first atlas image serves as the share image. This card shows no
                        // description, so the title is also passed as desc.
                        intent.putExtra("imgUrl", news.getNewsAtlasList().get(0).getPath());
                        intent.putExtra("desc", news.getTitle());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }
}
