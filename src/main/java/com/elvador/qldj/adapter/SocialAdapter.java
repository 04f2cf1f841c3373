/*
 * Feeds a RecyclerView with forum posts, one row per post, built from a single row layout. setList
 * replaces the whole backing list and redraws every row. onBindViewHolder then passes each post
 * and its index to the row holder, which fills the views, picks an image layout from the thumbnail
 * count and attaches two click handlers. The like handler either sends a signed-out user to the
 * login screen or forwards the post id and row index to the host's LikeOnClick callback. Tapping
 * the post body opens a detail screen.
 */
package com.elvador.qldj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elvador.qldj.R;
import com.elvador.qldj.activity.InfoMessageActivity;
import com.elvador.qldj.activity.LoginsActivity;
import com.elvador.qldj.bean.ForumBean;
import com.elvador.qldj.config.AppData;
import com.elvador.qldj.config.RelativeDateFormat;
import com.elvador.qldj.config.Tools;

import java.util.ArrayList;
import java.util.List;

public class SocialAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Backing list owned by the adapter. setList copies into it rather than keeping the caller's
     * list, so later changes to the caller's list do not reach the rows.
     */
    private List<ForumBean.Forum> fList;
    /**
     * Optional. When it is unset, taps on the like area by a signed-in user do nothing.
     */
    private LikeOnClick likeOnClick;
    public SocialAdapter(Context context){
        mContext=context;
        fList=new ArrayList<>();
    }

    public interface LikeOnClick{
        /**
         * Receives the post id parsed as an int and the adapter position captured when the row was
         * bound.
         */
        void OnLikeOnCilck(int postId, int position);
    }

    public void setLikeOnClick(LikeOnClick likeOnClick){
        this.likeOnClick = likeOnClick;
    }

    /**
     * Clears first, so an empty list shows no rows. A null list would throw from addAll after the
     * old rows were already removed.
     */
    public void setList(List<ForumBean.Forum> forumList){
        fList.clear();
        fList.addAll(forumList);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list itself, so a caller's edits change what the adapter shows but
     * need a notify call before they appear.
     */
    public List<ForumBean.Forum> getDatas(){
        return fList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.adapter_social_layout,viewGroup,false);
        return new SocialAdapter.SocialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((SocialViewHolder)viewHolder).setData(viewHolder,fList.get(i),i);
    }

    @Override
    public int getItemCount() {
        // Same as returning the size directly: an empty list gives zero rows.
        if (fList.size()!=0){
            return fList.size();
        }
        return 0;
    }

    class SocialViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.icon_user)
        ImageView icon_user;
        @BindView(R.id.text_nickname)
        TextView text_nickname;
        @BindView(R.id.text_level)
        TextView text_level;
        @BindView(R.id.text_title)
        TextView text_title;
        @BindView(R.id.text_info)
        TextView text_info;
        @BindView(R.id.icon_left)
        ImageView icon_left;
        @BindView(R.id.icon_right)
        ImageView icon_right;
        @BindView(R.id.text_game)
        TextView text_game;
        @BindView(R.id.text_time)
        TextView text_time;
        @BindView(R.id.icon_nice)
        ImageView icon_nice;
        @BindView(R.id.text_nice)
        TextView text_nice;
        @BindView(R.id.text_pinglun)
        TextView text_pinglun;
        @BindView(R.id.layout_three)
        LinearLayout layout_three;
        @BindView(R.id.layout_two)
        RelativeLayout layout_two;
        @BindView(R.id.icon_1)
        ImageView icon_1;
        @BindView(R.id.icon_2)
        ImageView icon_2;
        @BindView(R.id.icon_3)
        ImageView icon_3;
        @BindView(R.id.layout_like)
        LinearLayout layout_like;
        @BindView(R.id.layout_social)
        LinearLayout layout_social;
        @BindView(R.id.layout_level)
        LinearLayout layout_level;

        public SocialViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Listeners are replaced on each bind, so a tap acts on the post most recently bound to
         * this row.
         */
        public void setData(RecyclerView.ViewHolder viewHolder, final ForumBean.Forum forum, final int position){
            Glide.with(mContext).load(forum.getUserHeadImg()).into(icon_user);
            // The thumbnail count decides the layout: none hides both image areas, one shows the
            // two-slot layout with the right slot invisible, two fills both slots, and three
            // switches to the three-slot layout. Only a leading run of filled thumbnails counts:
            // for example, an empty thumbnail1 with thumbnail2 set takes this first branch and
            // shows no images.
            if (Tools.isEmpty(forum.getThumbnail1())){
                layout_three.setVisibility(View.GONE);
                layout_two.setVisibility(View.GONE);
            }else if (Tools.notEmpty(forum.getThumbnail1())&&Tools.isEmpty(forum.getThumbnail2())){
                layout_three.setVisibility(View.GONE);
                layout_two.setVisibility(View.VISIBLE);
                icon_right.setVisibility(View.INVISIBLE);
                Glide.with(mContext).load(forum.getThumbnail1()).into(icon_left);
            }else if (Tools.notEmpty(forum.getThumbnail1())&&Tools.notEmpty(forum.getThumbnail2())&&Tools.isEmpty(forum.getThumbnail3())){
                layout_three.setVisibility(View.GONE);
                layout_two.setVisibility(View.VISIBLE);
                icon_right.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(forum.getThumbnail1()).into(icon_left);
                Glide.with(mContext).load(forum.getThumbnail2()).into(icon_right);
            }else if (Tools.notEmpty(forum.getThumbnail1())&&Tools.notEmpty(forum.getThumbnail2())&&Tools.notEmpty(forum.getThumbnail3())){
                layout_three.setVisibility(View.VISIBLE);
                layout_two.setVisibility(View.GONE);
                Glide.with(mContext).load(forum.getThumbnail1()).into(icon_1);
                Glide.with(mContext).load(forum.getThumbnail2()).into(icon_2);
                Glide.with(mContext).load(forum.getThumbnail3()).into(icon_3);
            }
            // The like state is a string flag. "0" uses the unselected icon and text colour, "1"
            // uses the selected icon and the red text colour, and any other value changes neither.
            if("0".equals(forum.getIsLike())){
                icon_nice.setImageResource(R.drawable.icon_nice_unslect);
                text_nice.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
            }else if ("1".equals(forum.getIsLike())){
                icon_nice.setImageResource(R.drawable.icon_nice_select);
                text_nice.setTextColor(mContext.getResources().getColor(R.color.text_red));
            }
            layout_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user counts as signed out only when both user stores report "-1". A real
                    // id in either store lets the like through.
                    if ("-1".equals(AppData.getUid()) && "-1".equals(com.elvador.qldj.newbet.config.AppData.getUid())){
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginsActivity.class);
                        mContext.startActivity(intent);
                        Toast.makeText(mContext,"请先登录",Toast.LENGTH_LONG).show();
                    }else{
                        if (likeOnClick!=null){
                            // Integer.valueOf throws NumberFormatException if the post id is not a
                            // plain decimal integer.
                            likeOnClick.OnLikeOnCilck(Integer.valueOf(forum.getId()),position);
                        }
                    }
                }
            });
            text_nickname.setText(forum.getUserName());
            // The level gets an "lv" prefix, so level 5 shows as lv5.
            text_level.setText("lv"+forum.getUserLevel());
            text_title.setText(forum.getTitle());
            text_game.setText(forum.getGameName());
            text_time.setText(RelativeDateFormat.getTimeText(forum.getPostDate()));
            text_nice.setText(forum.getUserLikeNum());
            text_pinglun.setText(forum.getUserCommentNum());
            text_info.setText(forum.getContent());
            layout_social.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("url",forum.getUrl());
                    // The game name travels under the "title" key, while the post title goes under
                    // "titles".
                    intent.putExtra("title",forum.getGameName());
                    // Level and date are read back from the views, so the detail screen gets the
                    // displayed text, such as lv5 and the formatted time, rather than the raw post
                    // fields.
                    intent.putExtra("level", text_level.getText().toString().trim());
                    intent.putExtra("name",forum.getUserName());
                    intent.putExtra("date", text_time.getText().toString().trim());
                    intent.putExtra("icon",forum.getUserHeadImg());
                    intent.putExtra("id",forum.getId());
                    intent.putExtra("titles",forum.getTitle());
                    intent.setClass(mContext,InfoMessageActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
