/*
 * Shows the live stream links of a match as buttons. Each LiveUrlBean.Live supplies a label, a
 * color code and an H5 URL. Tapping a real entry reports its position to the ViewHolderItemOnClick
 * given at construction and hands the URL to LiveActivity.setLive_web. An entry labelled 暂无直播 only
 * shows a toast.
 */
package com.elvador.qldj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvador.qldj.R;
import com.elvador.qldj.activity.LiveActivity;
import com.elvador.qldj.bean.LiveUrlBean;
import com.elvador.qldj.interfaces.ViewHolderItemOnClick;

import java.util.ArrayList;
import java.util.List;

//比赛地址adapter
public class LiveUrlAdapter extends RecyclerView.Adapter {
     public   Context mContext;
    private List<LiveUrlBean.Live> liveList;
    /**
     * May be null; taps then do nothing beyond the placeholder check.
     */
    private ViewHolderItemOnClick viewHolderItemOnClick;

    public LiveUrlAdapter(Context context, ViewHolderItemOnClick viewHolderItemOnClicks) {
      mContext=context;
        liveList=new ArrayList<LiveUrlBean.Live>();
        viewHolderItemOnClick=viewHolderItemOnClicks;
    }
    /**
     * Only full replacement exists here, with no append; an empty list clears the buttons.
     */
    public void  setItem(List<LiveUrlBean.Live> live){
        liveList.clear();
        liveList.addAll(live);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View  view= LayoutInflater.from(mContext).inflate(R.layout.adapter_live,viewGroup,false);
        return new LiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LiveViewHolder liveViewHolder= (LiveViewHolder) viewHolder;
        liveViewHolder.setData(liveList.get(i),i);
    }

    @Override
    public int getItemCount() {
        if(liveList.size()!=0){
            return liveList.size();
        }else {
            return  0;
        }
    }

 class    LiveViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.layout_live)
        LinearLayout layout_live;
        @BindView(R.id.live_name)
        TextView live_name;
        public LiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        /**
         * The position i is captured when the row is bound, and that bound position is what the
         * callback later receives.
         */
        public void setData(final LiveUrlBean.Live live, final int i) {

            live_name.setText(live.getH5Name());
            // Color "0" gives a red background with white text and "1" a white background with red
            // text; any other value sets nothing, so a recycled row keeps the previous row's
            // styling.
            if("0".equals(live.getColor())){
                layout_live.setBackground(mContext.getResources().getDrawable(R.drawable.background_live_red));
                live_name.setTextColor(mContext.getResources().getColor(R.color.white));
            }else if("1".equals(live.getColor())){
                layout_live.setBackground(mContext.getResources().getDrawable(R.drawable.background_live_white));
                live_name.setTextColor(mContext.getResources().getColor(R.color.select_red_text));
            }
            layout_live.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // The placeholder label must match exactly; only a non-null callback leads on,
                   // and it runs before the URL reaches LiveActivity.
                   if("暂无直播".equals(live.getH5Name())){
                       Toast.makeText(mContext,"暂无本场直播数据",Toast.LENGTH_LONG).show();
                   }else {
                       if (viewHolderItemOnClick != null) {
                           viewHolderItemOnClick.onClick(i);
                           LiveActivity.setLive_web(live.getH5Url());
                       }
                   }
                }
            });
        }
    }
}
