/*
 * Shows live stream links in a three-column grid, built from url, a JSON array of objects with
 * h5Name and h5Url. The url constructor stores url in the arguments and builds liveList at once.
 * In that list the first link gets color "0" and the rest "1"; an empty url gives a single
 * placeholder entry. onCreateView reads url back from the arguments, creates the LiveUrlAdapter
 * with the click listener and fills the grid. It also shows either the no-live panel or the link
 * panel. A click rebuilds the whole list from url with the clicked entry marked "0". The view is
 * cached and detached from its parent in onDestroyView.
 */
package com.elvador.qldj.fragement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.elvador.qldj.R;
import com.elvador.qldj.adapter.LiveUrlAdapter;
import com.elvador.qldj.bean.LiveUrlBean;
import com.elvador.qldj.config.Tools;
import com.elvador.qldj.interfaces.ViewHolderItemOnClick;

import java.util.ArrayList;
import java.util.List;

public class LiveLineFragement extends Fragment {
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.un_live)
    LinearLayout un_live;
    @BindView(R.id.layout_live)
    LinearLayout layout_live;
    private LiveUrlAdapter liveUrlAdapter;//获取视频的适配器
    private String url;//直播地址
    private LiveUrlBean liveUrlBean;
    private View view;
    private List<LiveUrlBean.Live> liveList;

    /**
     * Each click parses url again and builds a new list; for example, with three links and
     * clickPosition 2 the colors become "1", "1", "0". setItem is called on every pass through the
     * loop, and the last call carries the full list.
     */
    private ViewHolderItemOnClick viewHolderItemOnClick = new ViewHolderItemOnClick() {
        @Override
        public void onClick(int clickPosition) {
            liveList=new ArrayList<>();
            liveList.clear();
            JSONArray jsonArray=JSON.parseArray(url);
            for (int i=0;i<jsonArray.size();i++){
                if (i==clickPosition){
                    LiveUrlBean.Live live =new LiveUrlBean.Live();
                    live.setH5Name(jsonArray.getJSONObject(i).getString("h5Name"));
                    live.setH5Url(jsonArray.getJSONObject(i).getString("h5Url"));
                    live.setColor("0");
                    liveList.add(live);
                }else {
                    LiveUrlBean.Live live =new LiveUrlBean.Live();
                    live.setH5Name(jsonArray.getJSONObject(i).getString("h5Name"));
                    live.setH5Url(jsonArray.getJSONObject(i).getString("h5Url"));
                    live.setColor("1");
                    liveList.add(live);
                }
                liveUrlAdapter.setItem(liveList);
            }
        }
    };

    /**
     * Used when the system recreates the fragment; liveList then stays null and url is read from
     * the arguments in onCreateView.
     */
    public LiveLineFragement(){
    }

    /**
     * The list is built here in the constructor, before any view exists, and init hands it to the
     * adapter later.
     */
    public LiveLineFragement(String url){
        this.url=url;
        // Kept in the arguments, so a fragment that the system recreates has it too.
        Bundle bundle=new Bundle();
        bundle.putString("url",url);
        setArguments(bundle);
        liveList=new ArrayList<>();
        liveList.clear();
        // With no url, the grid shows one placeholder entry, "暂无直播", that has an empty h5Url and
        // no color set.
        if (Tools.isEmpty(url)){
            LiveUrlBean.Live live =new LiveUrlBean.Live();
            live.setH5Url("");
            live.setH5Name("暂无直播");
            liveList.add(live);
        }else {
            JSONArray jsonArray=JSON.parseArray(url);
            for (int i=0;i<jsonArray.size();i++){
                // The first link starts out marked with color "0", the same marking a click on
                // position 0 would give.
                if (i==0){
                    LiveUrlBean.Live live =new LiveUrlBean.Live();
                    live.setH5Name(jsonArray.getJSONObject(i).getString("h5Name"));
                    live.setH5Url(jsonArray.getJSONObject(i).getString("h5Url"));
                    live.setColor("0");
                    liveList.add(live);
                }else {
                    LiveUrlBean.Live live =new LiveUrlBean.Live();
                    live.setH5Name(jsonArray.getJSONObject(i).getString("h5Name"));
                    live.setH5Url(jsonArray.getJSONObject(i).getString("h5Url"));
                    live.setColor("1");
                    liveList.add(live);
                }
            }
        }

        Log.e("获取数据111","获取数据111"+ JSON.toJSON(liveList));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // The view is cached, so reading the arguments, binding and filling the grid happen only
        // once per instance.
        if (view == null) {
            url=getArguments().getString("url");
            view=inflater.inflate(R.layout.fragement_liveline,container,false);
            ButterKnife.bind(this,view);
            //视频直播实例化adapter
            liveUrlAdapter=new LiveUrlAdapter(getContext(),viewHolderItemOnClick);
            init();
            setLister();
        }
        return view;
    }

    public void init(){
        // Three columns of link buttons.
        lr1.setLayoutManager(new GridLayoutManager(getContext(),3));
        lr1.setAdapter(new LRecyclerViewAdapter(liveUrlAdapter));
        lr1.setNestedScrollingEnabled(false);
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        // liveList is non-null only when the url constructor ran on this instance.
        if (liveList != null) {
            liveUrlAdapter.setItem(liveList);
        } else if (Tools.notEmpty(url)) {
            // A fragment that the system recreated builds its links from url, the first marked.
            viewHolderItemOnClick.onClick(0);
        }
        // The panels depend only on url: no url shows un_live, and any url shows the link grid
        // instead.
        if (Tools.isEmpty(url)){
            un_live.setVisibility(View.VISIBLE);
            layout_live.setVisibility(View.GONE);
        }else {
            un_live.setVisibility(View.GONE);
            layout_live.setVisibility(View.VISIBLE);
        }
    }

    public void setLister() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view is detached so that returning it from onCreateView next time does not
        // fail because it already has a parent.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
