/*
 * Presents three match child fragments for DOTA2, CS:GO and LOL in a ViewPager tied to a
 * TabLayout, with a login-dependent head icon. onCreateView binds the views before init builds
 * pager and tabs, setLister wires the head click, and initView loads the avatar; onResume reloads
 * it. selectView and unSelectView restyle tabs through ids in the shared select_tab_text layout.
 * The fragments list and titles array correspond by index.
 */
package com.elvador.qldj.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvador.qldj.R;
import com.elvador.qldj.activity.LoginsActivity;
import com.elvador.qldj.activity.MainActivity;
import com.elvador.qldj.config.AppData;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.wdiget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事
 */
public class SelectMatchFragement extends Fragment {
    private View root;
    /**
     * Filled once in init. Entries 0 to 2 match titles and tab positions.
     */
    private List<Fragment> fragments;
    @BindView(R.id.view_pager)
    ViewPager view_Pager;
    @BindView(R.id.tab_type)
    TabLayout tab_type;
    @BindView(R.id.icon_head)
    CircleImageView icon_head;
    /**
     * Labels set manually on the custom tab views. The array must cover every fragment index, or
     * titles[i] throws ArrayIndexOutOfBoundsException.
     */
    private String[] titles = { "DOTA2", "CS:GO", "LOL"};
    /**
     * Static handle to the last constructed instance, assigned in the constructor.
     */
    public static SelectMatchFragement selectMatchFragement;

    public SelectMatchFragement() {
        selectMatchFragement = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragement_select_game_info, container, false);
        // Runs before init, setLister and initView, since each dereferences bound views and would
        // hit null fields otherwise.
        ButterKnife.bind(this, root);
        init();
        setLister();
        initView();
        return root;
    }


    /**
     * Puts back the launcher icon. The null check allows calls through the static handle when no
     * view is bound.
     */
    public void setLoginoutHead(){

        if (icon_head != null) {
            icon_head.setImageResource(R.mipmap.ic_launcher);
        }
    }


    private void initView() {
        // With a login, Glide loads AppData's head image URL, showing img_show_error as
        // placeholder, as fallback for a null URL and on error. Without a login, the launcher icon
        // is set.
        if (AppTools.isLogin()) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.img_show_error)//图片加载出来前，显示的图片
                    .fallback(R.mipmap.img_show_error) //url为空的时候,显示的图片
                    .error(R.mipmap.img_show_error);//图片加载失败后，显示的图片
            Glide.with(getContext()).load(AppData.getHeadImgUrl()).apply(options).into(icon_head);
        }else {

            icon_head.setImageResource(R.mipmap.ic_launcher);
        }
    }

    private void init(){
        fragments = new ArrayList<>();
        fragments.add(new Dota2MatchFragement());
        fragments.add(new CsgoMatchFragement());
        fragments.add(new LOLMatchFragement());
        // getItem returns the existing instance at each index, and getCount follows the list, so a
        // new fragment also needs a title entry.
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
                // Only delegates to the base class.
                super.destroyItem(container, position, object);
            }
        });

        //将TablayoutT和viewpager关联起来
        tab_type.setupWithViewPager(view_Pager);

        //为每个tab设置自定义视图和标题
        for (int i = 0; i < view_Pager.getAdapter().getCount(); i++) {
            // setupWithViewPager made one tab per page without text, because getPageTitle is not
            // overridden. Each tab therefore gets the custom view and its label here.
            TabLayout.Tab tab = tab_type.getTabAt(i);
            tab.setCustomView(R.layout.select_tab_text);

            // Initial selection styling is applied by hand, since the listener is attached
            // afterwards and does not report the already selected tab. view_line is colored only
            // here.
            if (i==0){
                tab.getCustomView().findViewById(R.id.text_game).setSelected(true);
                tab.getCustomView().findViewById(R.id.line_layout).setVisibility(View.VISIBLE);
                //设置点击选择的颜色
                TextView text_game= (TextView) tab.getCustomView().findViewById(R.id.text_game);
                text_game.setTextColor(getResources().getColor(R.color.select_text_color));
                View view_line= (View) tab.getCustomView().findViewById(R.id.view_line);
                view_line.setBackgroundColor(getResources().getColor(R.color.select_text_color));
            }
            TextView text_game= (TextView) tab.getCustomView().findViewById(R.id.text_game);
            text_game.setText(titles[i]);

            // Registered once per loop pass, three in total. selectView and unSelectView apply
            // fixed states, so duplicate calls leave the same look.
            tab_type.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                //                tab被选中时
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    selectView(tab);
                }
//                tab离开时
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    unSelectView(tab);
                }
//                TAb又回来时
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    selectView(tab);
                }
            });
        }
    }


    private void  setLister (){
        icon_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A uid other than "-1" from the newbet AppData opens the MainActivity menu; "-1"
                // launches LoginsActivity. This is distinct from the AppTools.isLogin check in
                // initView.
                if (!com.elvador.qldj.newbet.config.AppData.getUid().equals("-1")) {
                    MainActivity.setMenu();
                }else {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), LoginsActivity.class);
                        getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Makes the underline container visible, sets the selected color and logs the label text.
     */
    private void selectView(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        LinearLayout line_layout = view.findViewById(R.id.line_layout);
        line_layout.setVisibility(View.VISIBLE);
        TextView text_game= (TextView) view.findViewById(R.id.text_game);
        text_game.setTextColor(getResources().getColor(R.color.select_text_color));
        Log.e("获取当前的数据","获取当前的数据"+text_game.getText().toString());
    }

    /**
     * Sets the underline container to GONE and gives the label the adapter_info_bg color.
     */
    private void unSelectView(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        LinearLayout line_layout = view.findViewById(R.id.line_layout);
        line_layout.setVisibility(View.GONE);
        TextView text_game= (TextView) view.findViewById(R.id.text_game);
        text_game.setTextColor(getResources().getColor(R.color.adapter_info_bg));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume keeps the head in step with login changes made elsewhere, such
        // as in LoginsActivity.
        initView();
    }
}
