/*
 * Displays a withdrawal list that is handed in through the constructor rather than fetched, and
 * offers a customer-service button that opens a web page. The first onCreateView inflates and
 * binds the layout, fills the adapter from list or shows empty_view, and attaches the click
 * listener. Later calls reuse the cached view.
 */
package com.elvador.qldj.newbet.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.newbet.activity.WebActivity;
import com.elvador.qldj.newbet.adapter.WithDrawAdapter;
import com.elvador.qldj.newbet.bean.AgentBean;
import com.elvador.qldj.newbet.config.AppData;
import com.elvador.qldj.newbet.config.AppTools;

import java.util.List;

public class WithDrawFragement extends Fragment {
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    private View view;
    private WithDrawAdapter withDrawAdapter;
    private String gamelist;
    /**
     * Set only by the one-argument constructor and read once, in initAdapter.
     */
    private List<AgentBean.Agent.Withdraw> list;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    @BindView(R.id.layout_kf)
    LinearLayout layout_kf;



    /**
     * A null list, as after a restore through the no-argument constructor, shows the empty view.
     */
    public WithDrawFragement(List<AgentBean.Agent.Withdraw> list) {
        this.list=list;
    }

    /**
     * Needed because Android instantiates fragments reflectively through a public no-argument
     * constructor.
     */
    public WithDrawFragement() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_adapter, container, false);
            ButterKnife.bind(this, view);
            initAdapter();
            setLister();
        }
        return view;
    }

    private void initAdapter() {
        withDrawAdapter = new WithDrawAdapter(getContext());
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(withDrawAdapter));
        lr1.setNestedScrollingEnabled(true);
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        // Logs the list, serialised to JSON through fastjson, before it is displayed.
        Log.e("提款记录","提款记录"+ JSON.toJSON(list));
        // A null list and an empty list are handled alike: both clear the adapter and show
        // empty_view.
        if (list != null && list.size()!=0){
            empty_view.setVisibility(View.GONE);
            lr1.setVisibility(View.VISIBLE);
            withDrawAdapter.setItem(list);
        }else {
            empty_view.setVisibility(View.VISIBLE);
            lr1.setVisibility(View.GONE);
            withDrawAdapter.setNull();
        }


    }

    private void setLister(){
        layout_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title",getContext().getResources().getString(R.string.text_kf));
                // The URL is Config.customerService followed by the uid, name and IMEI, each after
                // a slash. With a uid of 7, a name of a and an IMEI of x, it ends in "/7/a/x". The
                // values are joined as they are.
                intent.putExtra("url", Config.customerService + "/" + AppData.getUid() + "/" + AppData.getNames() + "/" + AppTools.getIMEI(getContext()));
                intent.setClass(getContext(), WebActivity.class);
                // The page title and address reach WebActivity as the "title" and "url" extras.
                getContext().startActivity(intent);
            }
        });
    }



}
