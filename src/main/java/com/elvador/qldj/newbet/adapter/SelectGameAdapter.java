/*
 * Lists games for the user to pick, each row showing the game's name, an icon and a background
 * that marks the selected state. The owner loads the games through setItem. Taps reach the
 * SelectGameViewHolderOnClick passed to the constructor, together with the row position, game id
 * and name. Whether a row looks selected comes entirely from its Game's status field.
 */
package com.elvador.qldj.newbet.adapter;

import android.content.Context;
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
import com.elvador.qldj.R;
import com.elvador.qldj.newbet.bean.Game;
import com.elvador.qldj.newbet.config.Tools;
import com.elvador.qldj.newbet.interfaces.SelectGameViewHolderOnClick;

import java.util.ArrayList;
import java.util.List;

public class SelectGameAdapter extends RecyclerView.Adapter{

    private Context mContext;

     /**
      * Public and never reassigned. setItem refills this same list, so a reference held elsewhere
      * sees the new games.
      */
     public List<Game> gameListBean;
     //1.声明接口
     public SelectGameViewHolderOnClick selectGameViewHolderOnClick;

    public SelectGameAdapter (Context context,SelectGameViewHolderOnClick selectGameViewHolderOnClick1){
        mContext = context;
        gameListBean = new ArrayList<>();
        selectGameViewHolderOnClick = selectGameViewHolderOnClick1;
    }

    /**
     * Swaps in a copy of the given games and redraws all rows.
     */
    public void setItem(List<Game> gameListBean1){
        gameListBean.clear();
        gameListBean.addAll(gameListBean1);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.select_game_adapter, parent, false);
        return new GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GameViewHolder viewHolder = (GameViewHolder) holder;
        final Game data = gameListBean.get(position);
        viewHolder.setData(viewHolder , data , position);
    }

    @Override
    public int getItemCount() {
        return gameListBean.size()!=0?gameListBean.size():0;
    }

    class GameViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_game_icon)
        ImageView select_game_icon;
        @BindView(R.id.text_game)
        TextView text_game;
        @BindView(R.id.layout_game)
        LinearLayout layout_game;

        public GameViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(RecyclerView.ViewHolder holder, final Game game, final int i) {
            text_game.setText(game.getName());
            // Type "1" uses the bundled all-games drawable instead of a remote icon. An empty
            // type, or any other value, loads game.getIcon with Glide.
            if (Tools.isEmpty(game.getType())){
                Glide.with(mContext).load(game.getIcon()).into(select_game_icon);
            }else if ("1".equals(game.getType())){
                select_game_icon.setImageResource(R.drawable.icon_all_game);
            }else {
                Glide.with(mContext).load(game.getIcon()).into(select_game_icon);
            }
            Log.e("显示游戏列表","显示游戏列表"+game.getName());
            //判断游戏状态进行样式切换
            if (Tools.isEmpty(game.getStatus())){
                layout_game.setBackground(mContext.getResources().getDrawable(R.drawable.bg_unselect_game));
            }else if (game.getStatus().equals("1")){
                layout_game.setBackground(mContext.getResources().getDrawable(R.drawable.bg_select_game));
            }else {
                layout_game.setBackground(mContext.getResources().getDrawable(R.drawable.bg_unselect_game));
            }
              //2.添加点击事件和接口调用
                layout_game.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a null callback the tap is ignored. i is the position this row had
                        // when it was bound, not one looked up at tap time.
                        if (selectGameViewHolderOnClick !=null){
                            selectGameViewHolderOnClick.onClick(i,game.getId(),game.getName());
                        }
                    }
                });
        }
    }
}
