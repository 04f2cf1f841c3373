/*
 * Builds a two-page match screen: a pager holding the Dota2 and LOL match pages, with a tab strip
 * above it. Each tab carries a custom icon, a title and an underline. onCreateView binds the views
 * and fills titles and pics before calling init, because init reads both arrays by tab index while
 * it styles the tabs. After that, the tab listeners keep each tab's underline and text colour in
 * line with the selection.
 */
package com.elvador.qldj.fragement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvador.qldj.R;

import java.util.ArrayList;
import java.util.List;

public class MySelectMatchFragement extends Fragment {
    @BindView(R.id.tab_type)
    TabLayout tab_type;
    @BindView(R.id.view_pager)
    ViewPager view_Pager;
    /**
     * Indexed in step with fragments; both arrays must have at least as many entries as the
     * adapter has pages.
     */
    private String[] titles;
    private int[] pics;
    /**
     * The order of this list decides both the page order and which title and icon each tab
     * receives.
     */
    private List<Fragment> fragments;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_select_match, container, false);
        ButterKnife.bind(this, view);
        titles = new String[]{"DOTA2", "英雄联盟"};
        pics = new int[]{R.drawable.icon_dota2, R.drawable.icon_lol};
        setLister();
        init();
        return view;
    }

    private void init() {
        fragments = new ArrayList<>();
        fragments.add(new MyDota2MatchFragement());
        fragments.add(new MyLOLMatchFragement());
        // The pages live in the child fragment manager, and the adapter always returns the
        // instances stored in fragments.
        view_Pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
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
        // setupWithViewPager rebuilds the tabs from the adapter and selects page 0 before any
        // listener is added, so no select event arrives for it.
        tab_type.setupWithViewPager(view_Pager);
        for (int i = 0; i < view_Pager.getAdapter().getCount(); i++) {
            TabLayout.Tab tab = tab_type.getTabAt(i);
            tab.setCustomView(R.layout.my_tab_text_icon);
            // Since no select event reaches the first tab, it is given its selected look directly:
            // the selected state, a visible underline and white text.
            if (0 == i) {
                tab.getCustomView().findViewById(R.id.text_game).setSelected(true);
                tab.getCustomView().findViewById(R.id.icon_game).setSelected(true);
                tab.getCustomView().findViewById(R.id.line_layout).setVisibility(View.VISIBLE);
                TextView textView = tab.getCustomView().findViewById(R.id.text_game);
                textView.setTextColor(getResources().getColor(R.color.white));

            }
            TextView textView = tab.getCustomView().findViewById(R.id.text_game);
            textView.setText(titles[i]);
            ImageView icon_game = tab.getCustomView().findViewById(R.id.icon_game);
            icon_game.setImageResource(pics[i]);
            // One listener is added per loop pass, so every selection change reaches each of them.
            // Their work only sets visibility and colour, so repeat calls end in the same state.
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

    private void setLister() {
    }

    /**
     * Selected look: the underline is shown and the title turns white; the title is also logged.
     */
    private void selectView(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        LinearLayout linearLayout = view.findViewById(R.id.line_layout);
        linearLayout.setVisibility(View.VISIBLE);
        TextView textView = view.findViewById(R.id.text_game);
        textView.setTextColor(getResources().getColor(R.color.white));
        Log.e("获取当前的数据", "获取当前的数据" + textView.getText().toString());

    }

    /**
     * The underline is set to GONE and the title gets the un_select_text colour.
     */
    private void unSelectView(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        LinearLayout linearLayout = view.findViewById(R.id.line_layout);
        linearLayout.setVisibility(View.GONE);
        TextView textView = view.findViewById(R.id.text_game);
        textView.setTextColor(getResources().getColor(R.color.un_select_text));
    }
}
