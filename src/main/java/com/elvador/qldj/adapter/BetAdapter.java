/*
 * Lists matches in a RecyclerView, one row per BetInfoBean.Data. Each row shows both teams' names
 * and icons, the start time, a status label with matching colours, the match name, and a nested
 * odds list fed by its own BetListAdapter. setItem replaces and setMoreItem appends the backing
 * list, and onBindViewHolder passes each item to the holder's setData. Tapping a live or finished
 * row opens LiveActivity with team and game extras, while tapping a not-started row expands or
 * collapses its odds list and live panel. The global Config.forecastSwitch gates the live screen,
 * the live panel and the odds section, and every bind queues a Glide memory-cache clear through
 * handler.
 */
package com.elvador.qldj.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.elvador.qldj.App;
import com.elvador.qldj.R;
import com.elvador.qldj.activity.LiveActivity;
import com.elvador.qldj.bean.BetInfoBean;
import com.elvador.qldj.config.Config;

import java.util.ArrayList;
import java.util.List;

public class BetAdapter extends RecyclerView.Adapter {
    /**
     * Application context rather than the caller's, so starting LiveActivity from it needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private Context mContext;
    private List<BetInfoBean.Data> betList;
    /**
     * Index last found by getIndexOpen, 0 until then; it is handed to every holder's setData.
     */
    private int b=0;
    /**
     * Handler() binds to the looper of the thread that builds the adapter, so the cache clear runs
     * there after the bind that queued it has returned; Glide requires clearMemory on the main
     * thread.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0){
                clearMemoryCache(mContext);
            }
        }
    };

    public BetAdapter(Context context) {
        this.mContext = context.getApplicationContext();
        this.betList = new ArrayList<>();
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show; ArrayList.addAll throws on null.
     */
    public void setItem(List<BetInfoBean.Data> betInfoBeanList){
        betList.clear();
        betList.addAll(betInfoBeanList);
        notifyDataSetChanged();
    }
    /**
     * Appends after the existing items and redraws the whole list.
     */
    public void setMoreItem(int position,List<BetInfoBean.Data> betInfoBeanList){
        betList.addAll(betInfoBeanList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_bets , viewGroup,false);
        return new BetViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // The cast holds because onCreateViewHolder creates only BetViewHolder instances.
        BetViewHolder holder=(BetViewHolder) viewHolder;
        holder.setData(viewHolder,betList.get(i) ,i,b);
    }

    @Override
    public int getItemCount() {
        if(betList.size()!=0){
            return betList.size();
        }else{
            return 0;
        }

    }

    /**
     * ButterKnife fills the views in the constructor; setData must run on each bind to reset
     * visibility, styling and click handlers for the new item.
     */
    class BetViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.layout_bet) RelativeLayout layout_bet;
        @BindView(R.id.layout_left_team)LinearLayout layout_left_team;
        @BindView(R.id.icon_left_team)ImageView icon_left_team;
        @BindView(R.id.text_left_team)TextView text_left_team;
        @BindView(R.id.match_status)TextView match_status;
        @BindView(R.id.text_time)TextView text_time;
        @BindView(R.id.text_match)TextView text_match;
        @BindView(R.id.layout_right_team)LinearLayout layout_right_team;
        @BindView(R.id.icon_right_team)ImageView icon_right_team;
        @BindView(R.id.text_right_team)TextView text_right_team;
        @BindView(R.id.layout_live)RelativeLayout layout_live;
        @BindView(R.id.layout_live_btn)RelativeLayout layout_live_btn;
        @BindView(R.id.layout_tip)RelativeLayout layout_tip;
        @BindView(R.id.lr1)LRecyclerView data;
        @BindView(R.id.icon_live)ImageView icon_live;
        @BindView(R.id.layout_list)LinearLayout layout_list;
        private  BetListAdapter betListAdapter;
        /**
         * Expand state for not-started rows, 0 collapsed and 1 expanded; it belongs to the holder,
         * so it stays with the view when RecyclerView reuses that view for another item.
         */
        int j=0;
        public BetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // One odds adapter per holder, refilled by initAdapter on each bind.
            betListAdapter=new BetListAdapter(mContext);
            //1启用0停用
            if(Config.forecastSwitch==0){
                layout_list.setVisibility(View.GONE);
            }else{
                layout_list.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Runs on every bind. It sets a fresh layout manager and wrapper adapter on the nested
         * list, turns off its refresh, load-more and nested scrolling so the outer list scrolls,
         * and then loads this match's odds.
         */
        private void initAdapter(BetInfoBean.Data betInfoBean){
            data.setLayoutManager(new LinearLayoutManager(mContext));
            data.setAdapter(new LRecyclerViewAdapter(betListAdapter));
            data.setNestedScrollingEnabled(false);
            data.setPullRefreshEnabled(false);
            data.setLoadMoreEnabled(false);
            betListAdapter.setItem(betInfoBean.getOddData(),betInfoBean);


        }

        public void setData(RecyclerView.ViewHolder viewHolder, final BetInfoBean.Data betInfoBean,int i, int b){
            this.initAdapter(betInfoBean);

            // The tbd drawable shows while an icon loads, when its URL is null, and when loading
            // fails.
            RequestOptions options=new RequestOptions().placeholder(R.drawable.tbd).fallback(R.drawable.tbd).error(R.drawable.tbd);
            Glide.with(App.getContext()).load(betInfoBean.getTeamA().getIcon()).apply(options).into(icon_left_team);
            text_left_team.setText(betInfoBean.getTeamA().getName());
            Glide.with(App.getContext()).load(betInfoBean.getTeamB().getIcon()).apply(options).into(icon_right_team);
            // Queued rather than run here; handleMessage clears Glide's memory cache after this
            // bind finishes.
            handler.sendEmptyMessage(0);
            text_right_team.setText(betInfoBean.getTeamB().getName());
            // Reformats beginTime, laid out as yyyy-MM-dd HH:mm:ss, into MM月dd日 HH:mm by splitting
            // on space, dash and colon, so month, day and hour keep any leading zero; a value with
            // no space or too few parts throws ArrayIndexOutOfBoundsException.
            text_time.setText(betInfoBean.beginTime.split(" ")[0].split("-")[1]+"月"+betInfoBean.beginTime.split(" ")[0].split("-")[2]+"日 "+betInfoBean.beginTime.split(" ")[1].split(":")[0]+":"+betInfoBean.beginTime.split(" ")[1].split(":")[1]);
            //0未开始1进行中2已结束
            if("1".equals(betInfoBean.getGameStatus())){
                layout_tip.setBackground(mContext.getResources().getDrawable(R.drawable.background_tip_red));
                layout_live_btn.setBackground(mContext.getResources().getDrawable(R.drawable.background_live_red_btn));
                icon_live.setVisibility(View.VISIBLE);
                match_status.setText("进行中");
            }else if("0".equals(betInfoBean.getGameStatus())){
                layout_tip.setBackground(mContext.getResources().getDrawable(R.drawable.background_tip_blue));
                layout_live_btn.setBackground(mContext.getResources().getDrawable(R.drawable.background_live_btn));
                icon_live.setVisibility(View.INVISIBLE);
                match_status.setText("未开始");

            }else if("2".equals(betInfoBean.getGameStatus())){
                layout_tip.setBackground(mContext.getResources().getDrawable(R.drawable.background_tip_gray));
                layout_live_btn.setBackground(mContext.getResources().getDrawable(R.drawable.background_live_gray_btn));
                icon_live.setVisibility(View.INVISIBLE);
                match_status.setText("已结束");
            }
            // Set for every status. A status other than 0, 1 or 2 matches none of the branches
            // above, so the colours, live icon and label stay as the holder's previous bind left
            // them.
            text_match.setText(betInfoBean.matchName);

            // Each bind starts collapsed, with the odds list and live panel hidden.
            data.setVisibility(View.GONE);
            layout_live.setVisibility(View.GONE);

            // A new listener replaces the old one on every bind and captures this item, so a
            // reused holder acts on its current match.
            layout_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //正在直播以及已结束的
                if("1".equals(betInfoBean.getGameStatus()) || "2".equals(betInfoBean.getGameStatus()) ){

                    //是否启用预测功能(1启用0停用)
                    if(1==Config.forecastSwitch){
                        // liveUrl carries the JSON array text of getLiveUrl(), or an empty string
                        // when that list is null or empty; the other extras carry both teams'
                        // names, icons and ids plus the game id.
                        Intent intent=new Intent();
                        //预期直播流
                        //liveUrl有多个地址该使用那个默认播放？？？
                        if(betInfoBean.getLiveUrl()!=null && betInfoBean.getLiveUrl().size()!=0){
                            intent.putExtra("liveUrl", JSON.toJSON(betInfoBean.getLiveUrl())+"");
                        }else{
                            intent.putExtra("liveUrl","");
                        }
                        //A队伍名称
                        intent.putExtra("teamA",betInfoBean.getTeamA().getName());
                        //B对名称
                        intent.putExtra("teamB",betInfoBean.getTeamB().getName());
                        //A队伍图标
                        intent.putExtra("teamAIcon",betInfoBean.getTeamA().getIcon());
                        //B队伍图标
                        intent.putExtra("teamBIcon",betInfoBean.getTeamB().getIcon());
                        //赛程ID
                        intent.putExtra("gameId",betInfoBean.getGameId());
                        //A队id
                        intent.putExtra("teamAId",betInfoBean.getTeamA().getId());
                        //B队id
                        intent.putExtra("teamBId",betInfoBean.getTeamB().getId());
                        // Needed because mContext is the application context, not an Activity.
                        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(mContext,LiveActivity.class);
                        mContext.startActivity(intent);
                    }
                }else if("0".equals(betInfoBean.getGameStatus())){
                    // Toggle: from 0 it shows the odds list, and the live panel only when
                    // forecastSwitch is 1, then sets 1; from 1 it hides both and sets 0.
                    if(j==0){
                        if(Config.forecastSwitch==0){
                            layout_live.setVisibility(View.GONE);
                        }else{
                            layout_live.setVisibility(View.VISIBLE);
                        }
                        if("0".equals(betInfoBean.getGameStatus())){
                            data.setVisibility(View.VISIBLE);
                        }else{
                            data.setVisibility(View.GONE);
                        }
                        j=1;
                        Log.e("点击展开","点击展开");
                    }else if(j==1){
                        data.setVisibility(View.GONE);
                        layout_live.setVisibility(View.GONE);
                        j=0;
                        Log.e("点击关闭","点击关闭");
                    }
                }

                }
            });

            // Opens LiveActivity whenever forecastSwitch is 1, whatever the match status, passing
            // the teams' names, icons and ids and the game id.
            layout_live_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                            //是否启用预测功能(1启用0停用)
                            if(1==Config.forecastSwitch){
                                Intent intent=new Intent();
                                if(betInfoBean.getLiveUrl()==null){
                                    intent.putExtra("liveUrl","");
                                }else{
                                    intent.putExtra("liveUrl", JSON.toJSON(betInfoBean.getLiveUrl())+"");
                                }
                                intent.putExtra("teamA",betInfoBean.getTeamA().getName());
                                intent.putExtra("teamB",betInfoBean.getTeamB().getName());
                                intent.putExtra("teamAIcon",betInfoBean.getTeamA().getIcon());
                                intent.putExtra("teamBIcon",betInfoBean.getTeamB().getIcon());
                                //赛程ID
                                intent.putExtra("gameId",betInfoBean.getGameId());
                                //A队id
                                intent.putExtra("teamAId",betInfoBean.getTeamA().getId());
                                //B队id
                                intent.putExtra("teamBId",betInfoBean.getTeamB().getId());
                                intent.putExtra("liveUrl","");
                                intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setClass(mContext,LiveActivity.class);
                                mContext.startActivity(intent);
                            }


                }
            });

        }



    }

    /**
     * 找到第一条未开始的
     * @param betList
     * @return
     */
    private int getIndexOpen(List<BetInfoBean.Data> betList){
        Log.e("","");
        // Scans in list order for the first item whose status equals the label 未开始 and whose odds
        // list is non-empty, and stores that index in b. If no item matches, b keeps its earlier
        // value, and that value is returned.
        for(int i=0;i< betList.size();i++){
            if("未开始".equals(betList.get(i).getGameStatus()) && betList.get(i).getOddData().size()!=0){
                Log.e("获取未开始的位置","获取未开始的位置："+i);
                b=i;
                break;
            }
        }
        return b;
    }

    /**
     * System.gc only asks the runtime to collect; Glide's clearMemory empties its in-memory caches
     * and must run on the main thread.
     */
    public static void clearMemoryCache(Context context){
        System.gc();
        Glide.get(context).clearMemory();
    }
 }
