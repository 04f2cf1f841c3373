/*
 * Shows a list of matches as rows with an icon, a name and a start–end time range; tapping a row
 * opens MatchActivity for that match. Callers feed data through setItem (replace), setTopItem
 * (prepend) or setbottomItem (append). Each of these edits the single backing list and then
 * redraws every row. Binding a row loads its icon through Glide and then posts message 0 to the
 * adapter's Handler. The Handler then clears Glide's memory cache. MonthAapter creates one of
 * these per month row.
 */
package com.elvador.qldj.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.elvador.qldj.activity.MatchActivity;
import com.elvador.qldj.bean.MatchInfoBean;
import com.elvador.qldj.config.AppTools;

import java.util.ArrayList;
import java.util.List;

public class MatchAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<MatchInfoBean.Match> matchList;
    private int position;

    public MatchAdapter(Context mContext) {
        // Only the application context is kept. Activities started from it need
        // FLAG_ACTIVITY_NEW_TASK, which the click handler below sets.
        this.mContext = mContext.getApplicationContext();
        matchList = new ArrayList<>();
    }

    /**
     * Replaces the whole list. The incoming list is copied element by element, so later changes to
     * the caller's list do not reach the adapter.
     */
    public void setItem(List<MatchInfoBean.Match> match) {
        matchList.clear();
        matchList.addAll(match);
        notifyDataSetChanged();

    }

    /**
     * Inserts the new matches before the existing ones in their given order; for example, [C, D]
     * on [A, B] gives [C, D, A, B].
     */
    public void setTopItem(List<MatchInfoBean.Match> match) {
        matchList.addAll(0, match);
        notifyDataSetChanged();
    }

    public void setbottomItem(List<MatchInfoBean.Match> match) {
        matchList.addAll(match);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_match, viewGroup, false);
        position = viewType;

        return new MatchInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        this.position = position;
        ((MatchInfoViewHolder) viewHolder).setData(viewHolder, matchList.get(position));
    }

    @Override
    public int getItemCount() {
        if (matchList.size() != 0)
            return matchList.size();
        return 0;
    }


    class MatchInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_match)
        RelativeLayout layout_match;
        @BindView(R.id.icon_match)
        ImageView icon_match;
        @BindView(R.id.text_match_name)
        TextView text_match_name;
        @BindView(R.id.text_match_time)
        TextView text_match_time;

        public MatchInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * The icon load and the cache-clearing message share one try block. If either throws, the
         * trace is printed and the name, time and click listener are still set.
         */
        public void setData(RecyclerView.ViewHolder viewHolder, final MatchInfoBean.Match match) {
            try {
                // The same loading drawable is shown while the icon loads, when the icon URL is
                // null, and when the load fails.
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.icon_loading)
                        .fallback(R.drawable.icon_loading)
                        .error(R.drawable.icon_loading);

                Glide.with(mContext)
                        .load(match.getIcon())
                        .apply(requestOptions)
                        .into(icon_match);
                // This message is handled on the thread whose Looper created the adapter, so
                // clearing Glide's memory cache happens there rather than inside this bind call.
                handler.sendEmptyMessage(0);
            } catch (Exception e) {
                e.printStackTrace();
            }


            text_match_name.setText(match.getName());
            // The time range is built as formatted start, a tilde, then formatted end. The same
            // string is passed as the "date" extra on click.
            text_match_time.setText(AppTools.getTime(match.getStartDate()) + "~" + AppTools.getTime(match.getEndDate()));

            layout_match.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Log.e("时间", "时间" + match.name);
                    intent.putExtra("id", match.getId());
                    intent.putExtra("name", match.getName());
                    intent.putExtra("logo", match.getIcon());
                    intent.putExtra("date", AppTools.getTime(match.getStartDate()) + "~" + AppTools.getTime(match.getEndDate()));
                    // Required because mContext is an application context, not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(mContext, MatchActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Handler built with no Looper argument, so it is tied to the Looper of the thread that
     * constructs the adapter. It only acts on what == 0; other codes fall through without effect.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    clearMemoryCache(mContext);
                    break;
            }
        }
    };

    /**
     * Asks the VM for a garbage collection, then empties Glide's in-memory bitmap cache. Glide's
     * disk cache is left untouched.
     */
    public static void clearMemoryCache(Context context) {
        System.gc();
        Glide.get(context).clearMemory();
    }
}
