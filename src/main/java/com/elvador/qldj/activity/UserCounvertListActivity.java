/*
 * Shows a paged list of the user's transaction records, fetched from the server ten at a time.
 * onCreate binds the views and builds the adapter, then init requests page 1 and attaches the
 * adapter to an LRecyclerView whose own refresh and load-more are off, so the surrounding
 * SmartRefreshLayout drives both. Each request builds a JSON body and hands it to
 * GetUserRechargeConvertListTask. That task shows a blocking loading dialog, posts the body off
 * the main thread, and then replaces or appends the adapter's items. The page counter i and the
 * raw response field value are shared between the listeners and the task.
 */
package com.elvador.qldj.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.adapter.UserCounvertAdapter;
import com.elvador.qldj.bean.UserCounvertBean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.net.PostUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

public class UserCounvertListActivity extends Activity{
    @BindView(R.id.layout_btn_back)LinearLayout layout_btn_back;
    @BindView(R.id.refreshLayout)SmartRefreshLayout  refreshLayout;
    @BindView(R.id.lr1)LRecyclerView lr1;
    /**
     * Raw response text of the latest request; doInBackground writes it and onPostExecute parses
     * it instead of the task's own parameter.
     */
    private String value;
    private UserCounvertAdapter userCounvertAdapter;
    // current page, the first page is loaded in init()
    private int i=1;
    /**
     * Replaced by a new dialog in each task's onPreExecute, so it refers to the dialog of the most
     * recently started task.
     */
    LoadingDailog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usercounvert_list);
        ButterKnife.bind(this);
        userCounvertAdapter=new UserCounvertAdapter(this);
        init();
        setLister();
    }

    private void init(){

        // The request runs asynchronously, so its result reaches onPostExecute on the main thread
        // after init has returned and the adapter below is attached.
        GetUserRechargeConvertList(1,10,true);//默认加载
        lr1.setLayoutManager(new LinearLayoutManager(this));
        lr1.setAdapter(new LRecyclerViewAdapter(userCounvertAdapter));
        // refreshLayout handles paging, so the list's own pull-refresh and load-more stay off, and
        // with nested scrolling off the outer layout takes the scroll.
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(false);
    }

    private void InitAdapter() {

    }

    private  void setLister(){
        layout_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Refresh restarts at page 1 and replaces the list. finishRefresh runs at once
                // without waiting for the task; the loading dialog covers the wait.
                i=1;
                GetUserRechargeConvertList(i,10,true);
                refreshlayout.finishRefresh();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request and onPostExecute steps it back on failure.
                // Example: on page 3, load-more asks for page 4; if that fails, i returns to 3, so
                // the next load-more asks for page 4 again.
                i++;
                GetUserRechargeConvertList(i,10,false);
                refreshlayout.finishLoadMore();

            }
        });
    }

    /**
     * Posts pageNum, pageSize, type 0 and the app's basicInfo to /Api/GetUserTransactionRecord.
     * isRefresh true replaces the list and false appends to it. An exception while building the
     * body or starting the task is only printed, and no request is sent.
     */
    public void  GetUserRechargeConvertList(int pageNum,int pageSize,boolean isRefresh){
        try{
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",pageSize);
            //type 0为用户交易记录列表
            jsonObject.put("type",0);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));

            GetUserRechargeConvertListTask task=new GetUserRechargeConvertListTask("/Api/GetUserTransactionRecord",jsonObject.toString(),isRefresh);
            task.execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * opts is the API path, infos the JSON body, and load the isRefresh flag that chooses between
     * replacing and appending.
     */
    private class GetUserRechargeConvertListTask extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        private boolean load;

        private GetUserRechargeConvertListTask(String opt, String info,boolean isRefresh) {
            this.opts= opt;
            this.infos= info;
            this.load=isRefresh;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Neither back nor an outside touch cancels it, so the user waits until onPostExecute
            // dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(UserCounvertListActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {

            try {
                PostUtils postUtils = new PostUtils();
                // Runs on a background thread; the result is stored in the activity field value,
                // which is also what this method returns.
                value=postUtils.gettask(UserCounvertListActivity.this, opts, infos);
                Log.e("获取赛程数据", "获取赛程数据" + value);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            InitAdapter();
            try {
                // Dismissed before any parsing, so the dialog closes whether or not the response
                // is usable.
                dialog.dismiss();
                // Only code 0 changes the list; any other code leaves it as it was. A null or
                // non-JSON value throws here and falls into the catch, which dismisses the dialog.
                // A load-more steps its page back on both failure paths.
                if(new JSONObject(value).getInt("code")==0){
                    Gson gson=new Gson();
                    UserCounvertBean userCounvertBean=gson.fromJson(value, UserCounvertBean.class);
                    // load true (refresh) replaces the adapter's items with this page; false
                    // (load-more) appends them.
                    if(load){
                        userCounvertAdapter.setItem(userCounvertBean.getData());
                    }else{
                        userCounvertAdapter.setMoreItem(userCounvertBean.getData());
                    }

                }else {
                    new JSONObject(value).getInt("code");
                    if(!load){
                        i--;
                    }
                }
            }catch (Exception e){
                 e.printStackTrace();
                 if(!load){
                     i--;
                 }
                 // Dismissed again in case the exception came from the first dismiss; a second
                 // failure is ignored.
                 try {
                     dialog.dismiss();
                 } catch (Exception ignored) {
                 }


            }
        }
    }
}
