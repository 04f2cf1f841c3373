/*
 * Shows a find screen with three icons and a list fed by one POST to /Api/GetFindData. Each icon
 * opens TeamListPmActivity with a game id from Config. onCreateView inflates and binds the views,
 * creates the adapter, then init wires the icons and starts the request. The AsyncTask shows a
 * loading dialog and fetches the response text into the value field on a background thread. Back
 * on the main thread it attaches the adapter, dismisses the dialog and, when the JSON code is 0,
 * hands the parsed FindBean data to the adapter; value and dialog are fields shared between the
 * fragment and its task.
 */
package com.elvador.qldj.fragement;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.activity.TeamListPmActivity;
import com.elvador.qldj.adapter.FindAdaper;
import com.elvador.qldj.bean.FindBean;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.net.PostUtils;

import org.json.JSONObject;

public class FindInfoFragement extends Fragment{

    @BindView(R.id.lr1)
    LRecyclerView info_re;

    @BindView(R.id.icon_lol)
    ImageView icon_lol;

    @BindView(R.id.icon_csgo)
    ImageView icon_csgo;

    @BindView(R.id.icon_dota2)
    ImageView icon_dota2;

    /**
     * Raw response text, written by doInBackground and read by onPostExecute; if the request
     * throws it keeps its earlier content, which is null at first.
     */
    private String value;
    private FindAdaper findAdaper;
    /**
     * Created in onPreExecute and dismissed in onPostExecute, on both the normal and the error
     * path.
     */
    LoadingDailog dialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_find,container,false);
        // Binding must come before init, which uses the bound icons and list.
        ButterKnife.bind(this, view);
        findAdaper = new FindAdaper(getContext());
        init();
        return view;
    }

    private void init(){
        // The three listeners build the same intent; only the id extra from Config differs.
        icon_lol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("id", Config.lolId);
                intent.setClass(getContext(),TeamListPmActivity.class);
                startActivity(intent);
            }
        });
        icon_dota2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("id", Config.dota2Id);
                intent.setClass(getContext(),TeamListPmActivity.class);
                startActivity(intent);
            }
        });
        icon_csgo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("id", Config.csgoId);
                intent.setClass(getContext(),TeamListPmActivity.class);
                startActivity(intent);
            }
        });
        getFindInfo(true);
    }
    /**
     * Runs from onPostExecute on each response, wrapping the same findAdaper in a new
     * LRecyclerViewAdapter; with pull refresh and load more off, the list shows a single page.
     */
    private void initAdapter(){
        info_re.setLayoutManager(new LinearLayoutManager(getContext()));
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(findAdaper);
        info_re.setAdapter(lRecyclerViewAdapter);
        info_re.setNestedScrollingEnabled(false);
        info_re.setPullRefreshEnabled(false);
        info_re.setLoadMoreEnabled(false);
    }

    /**
     * Builds a JSON body holding only basicInfo and runs the task; a failure while building it is
     * printed and no request is sent.
     */
    public void getFindInfo(boolean isload){

        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            findInfoTask findTask=new findInfoTask("/Api/GetFindData",jsonObject.toString());
            findTask.execute();

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private class findInfoTask extends AsyncTask{

        private String opts;
        private String infos;

        private findInfoTask(String opt, String info){
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils=new PostUtils();
                // Runs off the main thread; an exception is printed and value is left unchanged.
                value=postUtils.gettask(getContext(),opts,infos);
                Log.e("获取赛程数据111","获取赛程数据111"+value);
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try{
                // The adapter is attached before parsing, so the list is set up even when the
                // response is unusable.
                initAdapter();
                dialog.dismiss();
                Gson gson=new Gson();
                // A null or malformed value throws here and goes to the catch, which only
                // dismisses the dialog; a code other than 0 leaves the list unchanged.
                JSONObject jsonObject=new JSONObject(value);
                if(jsonObject.getInt("code")==0){

                    FindBean findBean=gson.fromJson(value, FindBean.class);
                    findAdaper.setItem(findBean.getData());

                }
            }catch (Exception e){
                e.printStackTrace();
                try {
                    // Guarded because the first dismiss may already have run or been the call that
                    // threw.
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }

        }
    }

}
