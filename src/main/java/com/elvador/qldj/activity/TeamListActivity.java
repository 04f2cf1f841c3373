/*
 * Hosts three score fragments in a ViewPager behind a TabLayout, with a custom tab view per page.
 * initView builds the fragment list, attaches a pager adapter over it and links the tabs to the
 * pager. It then gives each tab the custom layout and its title from titles. The first tab is
 * styled as selected by hand, and later selection events restyle tabs through selectView and
 * unSelectView.
 */
package com.elvador.qldj.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvador.qldj.R;
import com.elvador.qldj.fragement.CSgoScoreFragement;
import com.elvador.qldj.fragement.Dota2ScoreFragement;
import com.elvador.qldj.fragement.LOLScoreFragement;

import java.util.ArrayList;
import java.util.List;

public class TeamListActivity extends FragmentActivity {

    @BindView(R.id.view_pager)
    ViewPager view_Pager;
    @BindView(R.id.tab_type)
    TabLayout tab_type;
    @BindView(R.id.layout_btn_back)
    LinearLayout layout_btn_back;

    /**
     * Titles by index, matching the fragment order in initView; both must stay the same length,
     * since titles[i] is read for each adapter page.
     */
    private String[] titles={"DOTA2","CS:GO","LOL"};
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_list);
        ButterKnife.bind(this);
        init();
        setLister();
    }
    private void init(){
        initView();
    }
    private void setLister(){
        layout_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void initView() {

        fragments = new ArrayList<Fragment>();
        fragments.add(new Dota2ScoreFragement());
        fragments.add(new CSgoScoreFragement());
        fragments.add(new LOLScoreFragement());

        // Returns the pre-built instances from fragments instead of creating new ones; destroyItem
        // only defers to the superclass.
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
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }
        });
        tab_type.setupWithViewPager(view_Pager);
        // Tabs exist only after setupWithViewPager, so getTabAt(i) finds one for each page index.
        for (int i=0;i<view_Pager.getAdapter().getCount();i++){
            TabLayout.Tab  tab =tab_type.getTabAt(i);
            tab.setCustomView(R.layout.select_tab_team);
            // Initial state for the first page: its text is selected, its underline container is
            // shown, and the text and line take the selected colour.
            if (i ==0){
                tab.getCustomView().findViewById(R.id.text_game).setSelected(true);
                tab.getCustomView().findViewById(R.id.line_layout).setVisibility(View.VISIBLE);
                TextView textView=tab.getCustomView().findViewById(R.id.text_game);
                textView.setTextColor(getResources().getColor(R.color.select_text_color));
                View view_line = tab.getCustomView().findViewById(R.id.view_line);
                view_line.setBackgroundColor(getResources().getColor(R.color.select_text_color));
            }
            TextView textView=tab.getCustomView().findViewById(R.id.text_game);
            textView.setText(titles[i]);
            // Registered inside the loop, so one listener is added per tab and each of them runs
            // on every selection change. Repeating selectView or unSelectView on a tab gives the
            // same result.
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
                    selectView(tab);
                }
            });
        }
    }
    /**
     * Shows the tab's underline container and applies the selected text colour; the view_line
     * colour is left as set at setup.
     */
    private void selectView(TabLayout.Tab tab){
        View view = tab.getCustomView();
        LinearLayout lineLayout=view.findViewById(R.id.line_layout);
        lineLayout.setVisibility(View.VISIBLE);

        TextView textView =view.findViewById(R.id.text_game);
        textView.setTextColor(getResources().getColor(R.color.select_text_color));
        Log.e("获取当前的数据","获取当前的数据"+textView.getText().toString());
    }
    /**
     * Hides the underline container and applies the unselected text colour.
     */
    private void unSelectView(TabLayout.Tab tab){
        View view = tab.getCustomView();
        LinearLayout lineLayout=view.findViewById(R.id.line_layout);
        lineLayout.setVisibility(View.GONE);
        TextView textView =view.findViewById(R.id.text_game);
        textView.setTextColor(getResources().getColor(R.color.unselect_match_text));
    }
}
