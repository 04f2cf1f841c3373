/*
 * Shows a list of forum posts fetched from the server and lets the user toggle a like on a post.
 * onCreateView binds the views, builds the adapter, routes the adapter's like callback to
 * getOnlike and starts the first getInfo load. Pull-to-refresh calls getInfo again. Each request
 * runs as an AsyncTask that posts a JSON body through PostUtils off the main thread and handles
 * the reply back on the main thread in onPostExecute. Both task types store the raw reply in the
 * shared value field, and each onPostExecute parses that field rather than its own result
 * argument.
 */
package com.elvador.qldj.fragement;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.activity.CommitInfoActivity;
import com.elvador.qldj.adapter.SocialAdapter;
import com.elvador.qldj.bean.ForumBean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.net.PostUtils;

import java.util.List;

import org.json.JSONObject;

public class SocialFragement extends Fragment {
    /**
     * ButterKnife fills this and icon_send_info in onCreateView, so both are null before the view
     * is created.
     */
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.icon_send_info)
    ImageView icon_send_info;

    private SocialAdapter socialAdapter;
    /**
     * Raw JSON text of the latest server reply, written by either task's doInBackground; if the
     * call throws, the field keeps whatever reply came before.
     */
    private String value;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_social, container, false);
        ButterKnife.bind(this, view);
        // The send icon opens CommitInfoActivity with an explicit intent started from the
        // fragment's context.
        icon_send_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.setClass(getContext(), CommitInfoActivity.class);
                getContext().startActivity(intent);
            }
        });
           // Must run before setLikeOnClick below, because initAdapter is what creates
           // socialAdapter.
           initAdapter();
        // The adapter passes the post id and the row position; the position is kept so a
        // successful reply can update just that row.
        socialAdapter.setLikeOnClick(new SocialAdapter.LikeOnClick() {
            @Override
            public void OnLikeOnCilck(int id,int position) {
                  getOnlike(id,position);
            }
        });

        getInfo();
        return view;
    }

    private void initAdapter() {
         socialAdapter = new SocialAdapter(getContext());
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(socialAdapter));
        lr1.setLoadMoreEnabled(true);
        lr1.setHasFixedSize(true);
        lr1.setNestedScrollingEnabled(true);
        // Pull-to-refresh reloads the whole list through getInfo, and
        // GetForumDataTask.onPostExecute stops the spinner.
        lr1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                     getInfo();
            }
        });
    }

    /**
     * Sends a like-or-cancel request for the post id with the device info from AppTools, and the
     * server performs the toggle. If building the JSON body fails, the error is printed and no
     * request is sent.
     */
    public void getOnlike(int id, int position){

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));

            GetOnlikeTask getOnlikeTask = new GetOnlikeTask("/Api/ForumLikeOrCancel", jsonObject.toString(),position);
            getOnlikeTask.execute();

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Requests the full forum list with a body that holds only basicInfo. If building the body
     * fails, nothing is sent.
     */
    public void getInfo() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            GetForumDataTask getForumDataTask = new GetForumDataTask("/Api/GetForumData", jsonObject.toString());
            getForumDataTask.execute();

        } catch (Exception e) {

            e.printStackTrace();
        }

    }
    private class GetForumDataTask extends AsyncTask {
        private boolean load;
        private String opts, infos, msg;

        private GetForumDataTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Object[] objects) {    // 调用网络方法获取数据
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据111", "获取赛程数据111" + value);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
          return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // A pull-to-refresh ends with every reply.
            lr1.refreshComplete(0);
            try {
                // Only code 0 replaces the list. Any other code, or text that is not JSON, leaves
                // the current rows as they are.
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.getInt("code");
                if (0 == code) {
                    Gson gson = new Gson();
                    ForumBean forumBean = gson.fromJson(value, ForumBean.class);
                       // A reply without a data object is ignored rather than clearing the list.
                       if(forumBean!=null&&forumBean.getData()!=null){
                           socialAdapter.setList(forumBean.getData().getForumList());
                       }
                }


            } catch (Exception e) {
                e.printStackTrace();

            }

        }
    }

    /**
     * On success, flips the like state of one row locally instead of reloading the list.
     */
    private class GetOnlikeTask extends AsyncTask {
        private String opts, infos;
        private int position;
        private GetOnlikeTask(String opt, String info,int position) {
            this.opts = opt;
            this.infos = info;
            this.position = position;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Object[] objects) {    // 调用网络方法获取数据
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(getContext(), opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // Reads the shared value field like the list task does. A non-zero code changes
                // nothing and shows no message.
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.getInt("code");
                if (0 == code) {
                       List<ForumBean.Forum> forumList = socialAdapter.getDatas();
                       // An empty or missing list skips the update with no message.
                       if(forumList!=null&&!forumList.isEmpty()){
                           try{
                               // Mirrors the server toggle. For example, isLike "1" with count "5"
                               // becomes "0" and "4", and isLike "0" with count "5" becomes "1"
                               // and "6"; any value other than "1" counts as not liked.
                               ForumBean.Forum forum =     forumList.get(position);
                               int number = Integer.parseInt(forum.getUserLikeNum());
                               boolean islike = "1".equals(forum.getIsLike());
                               forum.setIsLike(islike?"0":"1");
                               forum.setUserLikeNum(String.valueOf(islike?number- 1:number+1));
                               Toast.makeText(getContext(),islike?"取消点赞成功":"点赞成功",Toast.LENGTH_SHORT).show();
                               socialAdapter.notifyItemChanged(position);
                           }catch (Exception e){
                               Toast.makeText(getContext(),"点赞失败",Toast.LENGTH_SHORT).show();
                           }

                       }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }

        }
    }
}
