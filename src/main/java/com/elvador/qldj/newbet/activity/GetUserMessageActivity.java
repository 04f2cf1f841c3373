/*
 * Loads the user's message list by posting the shared basic info to /Api/GetUserMessageList on a
 * background task. It then shows either the list or an empty view. The adapter is created before
 * binding, and init both sets up the list and starts the request, so loading begins inside
 * onCreate. The task stores the raw reply in the activity field value, which onPostExecute parses
 * and then toggles lr1 and empty_view between visible and gone.
 */
package com.elvador.qldj.newbet.activity;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.adapter.MessageAdapter;
import com.elvador.qldj.newbet.bean.MessageBean;
import com.elvador.qldj.newbet.config.AppTools;
import com.elvador.qldj.newbet.net.PostUtils;

import org.json.JSONObject;

/**
 * 用户信息列表
 */


public class GetUserMessageActivity extends Activity {

    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;//返回键

    private MessageAdapter noticeAdapter;
    private String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message);
        // Created before init so that initAdapter can wrap it.
        noticeAdapter = new MessageAdapter(this);
        ButterKnife.bind(this);
        init();
        setLister();
    }

    private void init() {
        StatusBarUtil.setTransparentBlack(this);
        initAdapter();
        // The request starts here once per onCreate, and nothing reloads it later.
        getMessage(this);
    }

    private void initAdapter() {
        lr1.setLayoutManager(new LinearLayoutManager(this));
        lr1.setAdapter(new LRecyclerViewAdapter(noticeAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(true);
    }

    private void setLister() {
        //返回键
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void getMessage(Context context) {
        try {
            JSONObject object = new JSONObject();
            object.put("basicInfo", AppTools.getbasicInfo(context));
            GetMessageTask getMessageTask = new GetMessageTask("/Api/GetUserMessageList", object.toString(), context);
            getMessageTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the bet list task, this one shows no loading dialog, since onPreExecute does nothing.
     */
    private class GetMessageTask extends AsyncTask {

        private String opts;
        private String infos;
        private String msg;
        private boolean load;
        private Context context;

        private GetMessageTask(String opts, String infos, Context context) {
            this.opts = opts;
            this.infos = infos;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                // value stays null if the request throws. Parsing in onPostExecute then fails and
                // ends up in the catch.
                value = postUtils.gettask(context, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                JSONObject jsonObject = new JSONObject(value);
                // Non-zero codes leave both lr1 and empty_view as the layout set them.
                if (jsonObject.getInt("code") == 0) {
                    Gson gson = new Gson();
                    MessageBean noticeBean = gson.fromJson(value, MessageBean.class);
                    // For example, 3 messages show the list and hide the empty view. 0 messages
                    // clear the adapter through setNull, hide the list and show the empty view.
                    if (noticeBean.getData().size() != 0) {
                        lr1.setVisibility(View.VISIBLE);
                        noticeAdapter.setItem(noticeBean.getData());
                        empty_view.setVisibility(View.GONE);
                    } else {
                        noticeAdapter.setNull();
                        lr1.setVisibility(View.GONE);
                        empty_view.setVisibility(View.VISIBLE);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                // On any parse failure, this only tells the recycler that a refresh finished with
                // 0 items. Visibility is left unchanged.
                lr1.refreshComplete(0);
            }
        }
    }
}
