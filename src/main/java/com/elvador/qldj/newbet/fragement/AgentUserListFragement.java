/*
 * Shows the Promotion entries handed in at construction in an LRecyclerView, or an empty-state
 * view when there are none. Tapping layout_tg opens DLWebActivity on an agent detail page for the
 * current user and device. The layout is inflated and bound only once and the root view is kept in
 * a field. Later onCreateView calls therefore return the same view without rebinding or refilling
 * the list.
 */
package com.elvador.qldj.newbet.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.elvador.qldj.R;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.newbet.activity.DLWebActivity;
import com.elvador.qldj.newbet.adapter.UserAgentAdapter;
import com.elvador.qldj.newbet.bean.AgentBean;
import com.elvador.qldj.newbet.config.AppData;
import com.elvador.qldj.newbet.config.AppTools;

import java.util.List;

public class AgentUserListFragement extends Fragment {


    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.layout_tg)
    LinearLayout layout_tg;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    private View view;
    private List<AgentBean.Agent.Promotion> list;
    private UserAgentAdapter userAgentAdapter;

    /**
     * The no-argument constructor leaves list null, which initAdapter treats the same as an empty
     * list.
     */
    public AgentUserListFragement() {
    }

    /**
     * The list is kept as passed and read in initAdapter through size(); without a list,
     * empty_view is shown.
     */
    public AgentUserListFragement(List<AgentBean.Agent.Promotion> list) {
        this.list = list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A second onCreateView returns the cached view, so initAdapter and setLister run once per
        // fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_adapters, container, false);
            ButterKnife.bind(this, view);
            initAdapter();
            setLister();
        }
        return view;
    }

    private void initAdapter() {
        userAgentAdapter = new UserAgentAdapter(getContext());
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        // The LRecyclerViewAdapter wrapper is required by LRecyclerView and delegates items to
        // userAgentAdapter.
        lr1.setAdapter(new LRecyclerViewAdapter(userAgentAdapter));
        lr1.setNestedScrollingEnabled(true);
        // Pull-to-refresh and load-more are off because the list never changes after construction.
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        // Only a non-null, non-empty list is shown; otherwise the adapter is cleared with setNull
        // and empty_view appears.
        if (list != null && list.size()!=0){
            lr1.setVisibility(View.VISIBLE);
            userAgentAdapter.setItem(list);
            empty_view.setVisibility(View.GONE);
        }else{
            lr1.setVisibility(View.GONE);
            userAgentAdapter.setNull();
            empty_view.setVisibility(View.VISIBLE);
        }
    }

    public void setLister(){
        layout_tg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", getContext().getResources().getString(R.string.text_hynr));
                // The query parameters are joined with "&" and concatenated without encoding, so
                // agentDetail must already hold its own query part.
                intent.putExtra("url", Config.agentDetail + "&id=" + AppData.getUid() + "&identificationNumber=" + AppTools.getIMEI(getContext()));
                intent.putExtra("type", "2");
                intent.setClass(getContext(), DLWebActivity.class);
                getContext().startActivity(intent);
            }
        });
    }
}
