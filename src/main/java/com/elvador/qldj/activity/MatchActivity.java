/*
 * Shows one match: a header filled with the name, logo and date from the launching Intent, and a
 * ViewPager with a TabLayout that switches among four fragments, three of which receive the match
 * id. onCreate must bind the views first. getInfo then reads the extras that init passes to the
 * fragments, and initView fills the header. Tab styling is done by hand. The first tab is styled
 * as selected during init. Later selection changes go through selectView and unSelectView, which
 * toggle the underline layout and the text color inside each tab's custom view.
 */
package com.elvador.qldj.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvador.qldj.R;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.fragement.DtMatchWebviewFragement;
import com.elvador.qldj.fragement.MatchInfoFragement;
import com.elvador.qldj.fragement.MatchListFragement;
import com.elvador.qldj.fragement.TeamFragement;

import java.util.ArrayList;
import java.util.List;

public class MatchActivity extends FragmentActivity {
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.tab_type)
    TabLayout tab_type;
    @BindView(R.id.view_pager)
    ViewPager view_Pager;

    @BindView(R.id.icon_match_logo)
    ImageView icon_match_logo;
    @BindView(R.id.text_match_name)
    TextView text_match_name;
    @BindView(R.id.text_match_time)
    TextView text_match_time;
    @BindView(R.id.layout_btn_back)
    LinearLayout layout_btn_back;
    @BindView(R.id.layout_match)
    RelativeLayout layout_match;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    /**
     * Page fragments in tab order; index i is paired with titles[i], so the two must keep the same
     * length and order.
     */
    private List<Fragment> fragments;//碎片集合

    /**
     * Match id from the "id" extra. It is null if the Intent lacks it, and is passed on as is to
     * the fragments.
     */
    private String id;
    private String icon;
    private String name;
    private String date;
    /**
     * Points at the most recently constructed instance until it is destroyed. It is assigned in the constructor, before
     * onCreate runs.
     */
    public static MatchActivity matchActivity;

    public MatchActivity() {
        matchActivity = MatchActivity.this;
    }

    /**
     * Read by index for every page in init, so adding a fifth fragment without a fifth title would
     * throw ArrayIndexOutOfBoundsException.
     */
    private String[] titles = {"赛程", "对阵表", "参赛队伍", "赛事数据"};// 标题数组  


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match);
        // Must run before any method below touches the bound views, which stay null until this
        // call.
        ButterKnife.bind(this);
        getInfo();
        init();
        initView();
        setLister();
        StatusBarUtil.setTransparentBlacks(this);
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points here, so destroying an older instance does not erase
        // the reference to a newer one created since.
        if (matchActivity == this) {
            matchActivity = null;
        }
        super.onDestroy();
    }

    private void getInfo() {
        id = getIntent().getStringExtra("id");
        icon = getIntent().getStringExtra("logo");
        name = getIntent().getStringExtra("name");
        date = getIntent().getStringExtra("date");
    }

    private void initView() {
        text_title.setText(name);
        // The loading drawable covers three cases: while the image loads, when icon is null
        // (fallback), and when the load fails.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_loading).fallback(R.drawable.icon_loading).error(R.drawable.icon_loading);
        Glide.with(this).load(icon).apply(options).into(icon_match_logo);
        text_match_name.setText(name);
        text_match_time.setText(date);
    }

    private void init() {
        fragments = new ArrayList<Fragment>();
        fragments.add(new MatchListFragement(id));
        fragments.add(new DtMatchWebviewFragement(id));
        fragments.add(new TeamFragement(id));
        fragments.add(new MatchInfoFragement());
        // getItem hands back the prebuilt instances rather than creating new ones, so each page
        // keeps the same fragment object for the life of this adapter.
        view_Pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                super.destroyItem(container, position, object);
            }
        });
        // Creates one tab per adapter page and selects tab 0, which is why getTabAt(i) below
        // returns a tab for every i under getCount().
        tab_type.setupWithViewPager(view_Pager);
        for (int i = 0; i < view_Pager.getAdapter().getCount(); i++) {
            TabLayout.Tab tab = tab_type.getTabAt(i);
            tab.setCustomView(R.layout.select_match_tab_texts);
            // The first tab is styled here by hand because the select listener is attached only
            // after setupWithViewPager has already selected it, so selectView does not run for
            // that initial selection.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.text_game).setSelected(true);
                tab.getCustomView().findViewById(R.id.line_layout).setVisibility(View.VISIBLE);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.text_game);
                textView.setTextColor(getResources().getColor(R.color.select_text_color));
                View view_line = tab.getCustomView().findViewById(R.id.view_line);
                view_line.setBackgroundColor(getResources().getColor(R.color.select_text_color));
            }
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.text_game);
            textView.setText(titles[i]);
            // Fires on every selection change of any tab and restyles the newly selected and
            // deselected tabs through their custom views.
            tab_type.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    selectView(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    unSelectView(tab);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Reselecting applies the selected look again; repeating it changes nothing.
                    selectView(tab);
                }
            });
        }
    }

    private void setLister() {
        // The header back button finishes the activity, returning to whatever launched it.
        layout_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Relies on the custom view set in init; a tab without select_match_tab_texts would return a
     * null view and throw here.
     */
    private void selectView(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        ((LinearLayout)view.findViewById(R.id.line_layout)).setVisibility(View.VISIBLE);
        TextView textView = (TextView) view.findViewById(R.id.text_game);
        textView.setTextColor(getResources().getColor(R.color.select_text_color));
        Log.e("获取当前的数据","获取当前的数据" + textView.getText().toString());
    }
    /**
     * Counterpart of selectView: hides the underline layout and applies the unselected text color.
     */
    private void unSelectView(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        ((LinearLayout)view.findViewById(R.id.line_layout)).setVisibility(View.GONE);
        TextView textView = (TextView) view.findViewById(R.id.text_game);
        textView.setTextColor(getResources().getColor(R.color.unselect_match_text));
    }
}
