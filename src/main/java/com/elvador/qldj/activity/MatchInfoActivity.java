/*
 * Shows the activity_matchinfo layout and binds four LRecyclerView lists and two team labels.
 * initView runs after binding but sets no adapter or text, so the views show only what the layout
 * defines.
 */
package com.elvador.qldj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class MatchInfoActivity extends Activity {
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.lr2)
    LRecyclerView lr2;
    @BindView(R.id.lr3)
    LRecyclerView lr3;
    @BindView(R.id.lr4)
    LRecyclerView lr4;
    @BindView(R.id.text_left_team)
    TextView text_left_game_team;
    @BindView(R.id.text_right_team)
    TextView text_right_team;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matchinfo);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
    }

}
