/*
 * Shows a two-page swipeable screen whose tab strip gives each page a custom tab with an icon, a
 * title and an underline. onCreateView inflates the layout, binds the tab strip and pager, fills
 * the title and icon arrays and then calls init. init needs those arrays to be set already. It
 * builds the two child pages, attaches them to the pager, links the tab strip to the pager and
 * gives each tab a view whose highlight follows the selected tab.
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

public class MySelectInfoFragement extends Fragment {

    @BindView(R.id.tab_type)
    TabLayout tab_type;
    @BindView(R.id.view_pager)
    ViewPager view_Pager;
    /**
     * Titles and icons are read by tab index, so entry i must describe fragments.get(i). A page
     * added without a matching entry would make init throw an ArrayIndexOutOfBoundsException.
     */
    private String[] titles;
    private int[] pics;
    /**
     * Child pages in pager order; the adapter hands back these same instances instead of creating
     * new ones.
     */
    private List<Fragment> fragments;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_select_my_info, container, false);
        ButterKnife.bind(this, view);
        titles = new String[]{"DOTA2", "英雄联盟"};
        pics = new int[]{R.drawable.icon_dota2, R.drawable.icon_lol};
        setLister();
        init();
        return view;
    }

    private void init() {
        fragments = new ArrayList<>();
        fragments.add(new MyInfoDota2Fragement());
        fragments.add(new MyInfoLolFragements());
        // Using the child fragment manager ties the pages to this fragment's lifecycle. getCount
        // comes from fragments, and it also bounds the styling loop below.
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
        // Linking creates one tab per adapter page and selects the current page before any
        // listener is attached, so the first tab is styled by hand inside the loop.
        tab_type.setupWithViewPager(view_Pager);
        for (int i = 0; i < view_Pager.getAdapter().getCount(); i++) {
            TabLayout.Tab tab = tab_type.getTabAt(i);
            // Setting the custom layout is what gives each tab the text_game, icon_game and
            // line_layout children that selectView and unSelectView look up.
            tab.setCustomView(R.layout.my_tab_text_icon);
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
            // This runs on each pass of the loop, so one listener per page is registered and all
            // of them fire on every change. The handlers only set visibility and colours, so
            // running them again gives the same result.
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
     * Highlights a tab by showing its line_layout and switching the title to white, then logs the
     * title text.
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
     * Hides line_layout with GONE, so it takes no space, and switches the title to the unselected
     * colour.
     */
    private void unSelectView(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        LinearLayout linearLayout = view.findViewById(R.id.line_layout);
        linearLayout.setVisibility(View.GONE);
        TextView textView = view.findViewById(R.id.text_game);
        textView.setTextColor(getResources().getColor(R.color.un_select_text));
    }


}
