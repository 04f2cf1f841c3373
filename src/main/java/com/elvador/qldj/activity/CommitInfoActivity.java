/*
 * Shows a fixed two-level list of three games, each group having one child, in epd_list through
 * MyAdapter. The adapter reports a chosen game through a SelectGameOnClick callback. That callback
 * opens CommitMessageActivity with the game under the "game" extra and closes this screen. The
 * back layout simply closes the screen.
 */
package com.elvador.qldj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvador.qldj.R;
import com.elvador.qldj.adapter.MyAdapter;
import com.elvador.qldj.interfaces.SelectGameOnClick;

import java.util.ArrayList;

public class CommitInfoActivity extends Activity {


    @BindView(R.id.layout_back)
    LinearLayout layout_back;


    @BindView(R.id.epd_list)
    ExpandableListView epd_list;


    /**
     * Group labels; the "(1)" in each label matches the single child that its list in mItemSet
     * holds.
     */
    private ArrayList<String> mGroupList;//一级列表

    /**
     * 二级列表
     **/
    private ArrayList<ArrayList<String>> mItemSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_info);
        ButterKnife.bind(this);
        init();
        setLister();
    }

    /**
     * 数据和适配器
     **/
    private void init() {
        //一级列表
        mGroupList = new ArrayList<>();
        mGroupList.add("LOL (1)");
        mGroupList.add("DOTA2 (1)");
        mGroupList.add("CSGO (1)");

        //二级列表
        mItemSet = new ArrayList<>();

        ArrayList<String> itemList3 = new ArrayList<>();
        itemList3.add("LOL");
        ArrayList<String> itemList4 = new ArrayList<>();
        itemList4.add("DOTA2");
        ArrayList<String> itemList5 = new ArrayList<>();
        itemList5.add("CSGO");
        //添加二级列表



        mItemSet.add(itemList3);
        mItemSet.add(itemList4);
        mItemSet.add(itemList5);


        // The callback passes on whatever string the adapter gives it. finish() removes this
        // screen, so going back from CommitMessageActivity skips this list.
        MyAdapter myAdapter = new MyAdapter(this, mGroupList, mItemSet, new SelectGameOnClick() {
            @Override
            public void onclick(String game) {
                Intent intent=new Intent();
                intent.putExtra("game",game);
                intent.setClass(CommitInfoActivity.this,CommitMessageActivity.class);
                startActivity(intent);
                finish();
            }
        });
        epd_list.setAdapter(myAdapter);

    }

    /**
     * Only the back button is wired here; list selection is handled through the adapter callback
     * built in init.
     */
    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
