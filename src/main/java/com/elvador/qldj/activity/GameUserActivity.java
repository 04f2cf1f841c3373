/*
 * Shows a player profile screen. Intent extras "name" and "icon" fill the header, a four-column
 * grid lists twelve fixed stat labels, and a second list gets an adapter but no items here.
 * onCreate must fill the label list before init runs, because initRl hands that list to the grid
 * adapter. The outer refresh layout's pull-to-refresh and load-more handlers only check
 * connectivity, showing a toast when AppTools.checkNet returns "-1", and then end the gesture at
 * once; nothing is reloaded.
 */
package com.elvador.qldj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.elvador.qldj.R;
import com.elvador.qldj.adapter.PropertyAdapter;
import com.elvador.qldj.adapter.RoleAdapter;
import com.elvador.qldj.config.AppTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GameUserActivity extends Activity {

    @BindView(R.id.btn_back_layout)
    LinearLayout btn_back_layout;
    @BindView(R.id.game_user_img)
    ImageView game_user_img;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.rl)
    LRecyclerView rl;
    @BindView(R.id.rl2)
    LRecyclerView rl2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Label texts for the grid, built in onCreate and passed to PropertyAdapter in initRl.
     */
    private List<String> list;
    /**
     * Read from the launching intent in init; name and icon feed the header.
     */
    private String id, name, icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_user);
        ButterKnife.bind(this);
        list = new ArrayList<>();
        list.clear();
        list.add("GPM");
        list.add("XPM");
        list.add("正补/反补");
        list.add("freefram时间");
        list.add("团队经济占比");
        list.add("团队伤害占比");
        list.add("经济伤害转化率");
        list.add("场均击杀");
        list.add("补刀经济占比");
        list.add("K/A经济占比");
        list.add("参团率");
        list.add("线上抗压能力");
        // Must come after the labels are added, since initRl passes this list to the adapter.
        init();
        setLister();

    }

    private void init() {
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        icon = getIntent().getStringExtra("icon");
        // The same drawable covers three cases: while loading, when icon is null (fallback) and
        // when the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_game_user)
                .fallback(R.drawable.icon_game_user)
                .error(R.drawable.icon_game_user);
        Glide.with(this).load(icon).apply(options).into(game_user_img);
        user_name.setText(name);
        initRefreshLayout();
        initRl();
        initRl2();
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);//启用刷新
        refreshLayout.setEnableLoadMore(true);//启用加载
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
    }

    private void initRl() {
        PropertyAdapter propertyAdapter = new PropertyAdapter(this);
        // Four columns, so the twelve labels lay out as three rows.
        rl.setLayoutManager(new GridLayoutManager(this, 4));
        rl.setAdapter(new LRecyclerViewAdapter(propertyAdapter));
        // Paging, pull-refresh and nested scrolling of the inner list are switched off, so the
        // SmartRefreshLayout alone handles the gestures and the scrolling.
        rl.setLoadMoreEnabled(false);
        rl.setPullRefreshEnabled(false);
        rl.setNestedScrollingEnabled(false);
        propertyAdapter.setItem(list);
    }

    private void initRl2() {
        // rl2 is laid out as a single vertical column; this file sets no items on RoleAdapter.
        RoleAdapter roleAdapter = new RoleAdapter(this);
        rl2.setLayoutManager(new LinearLayoutManager(this));
        rl2.setAdapter(new LRecyclerViewAdapter(roleAdapter));
        rl2.setLoadMoreEnabled(false);
        rl2.setPullRefreshEnabled(false);
        rl2.setNestedScrollingEnabled(false);
    }

    private void setLister() {
        // 监听返回按钮
        btn_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only connectivity is checked. finishRefresh runs either way, so the header stops
                // spinning even without a network.
                if ("-1".equals(AppTools.checkNet(GameUserActivity.this))) {
                    Toast.makeText(GameUserActivity.this, "无法连接网络", Toast.LENGTH_LONG).show();
                }
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same check as refresh; finishLoadMore always closes the footer, whether or not
                // the network is up.
                if ("-1".equals(AppTools.checkNet(GameUserActivity.this))) {
                    Toast.makeText(GameUserActivity.this, "无法连接网络", Toast.LENGTH_LONG).show();
                }
                refreshLayout.finishLoadMore();


            }
        });
    }
}
