/*
 * Switches between two bet lists in layout_fragement: index 0 is NoSettlementFragement and index 1
 * is YesSettlementFragement. onTabFragmentSelected hides both, adds the chosen one under a tag the
 * first time and only shows it later, then moves the indicator icon. The tab clicks also restyle
 * the two labels, with the selected one at size 16 in white and the other at 12. After recreation
 * the fragments are found again by tag, so they are shown rather than added twice.
 */
package com.elvador.qldj.newbet.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvador.qldj.R;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.newbet.fragement.NoSettlementFragement;
import com.elvador.qldj.newbet.fragement.YesSettlementFragement;

import java.util.ArrayList;
import java.util.List;

public class UserBetListActivity extends FragmentActivity {
  @BindView(R.id.text_wjs)
  TextView textWjs;
  @BindView(R.id.text_yjss)
  TextView textYjss;
  //定义对象
  FragmentManager fm;
  FragmentTransaction transaction;
  private YesSettlementFragement yesSettlementFragement;
  private NoSettlementFragement noSettlementFragement;
  /** fragment列表 */
  private List<Fragment> fragments;
  @BindView(R.id.layout_fragement)
  FrameLayout layoutFragement;
  @BindView(R.id.layout_wjs)
  RelativeLayout layout_wjs;
  @BindView(R.id.layout_yjs)
  RelativeLayout layout_yjs;
  @BindView(R.id.icon_bet_wjs)
  ImageView icon_bet_wjs;
  @BindView(R.id.icon_bet_yjs)
  ImageView icon_bet_yjs;
  @BindView(R.id.layout_back)
  LinearLayout layout_back;

  @Override

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_bet_list);
    ButterKnife.bind(this);
    // The restored fragments are reattached by the manager. Finding them by tag lets the switch
    // show them instead of stacking new copies in the container.
    if (savedInstanceState != null) {
      noSettlementFragement = (NoSettlementFragement) getSupportFragmentManager()
          .findFragmentByTag("NoSettlementFragement");
      yesSettlementFragement = (YesSettlementFragement) getSupportFragmentManager()
          .findFragmentByTag("YesSettlementFragement");
    }
    init();
    initFragement();
    initView();
    setLister();
  }

  private void initFragement() {
    fragments = new ArrayList<>();
    fragments.add(new NoSettlementFragement());
    fragments.add(new YesSettlementFragement());
  }

  private void init() {
      // Opens the first tab at start-up. The labels keep their layout styling until a tab is
      // tapped.
      onTabFragmentSelected(0);
  }

  private void initView() {
    StatusBarUtil.setTransparentBlack(this);
  }

  private void setLister() {
    textWjs.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          // Selects the list, then makes this label large and white and the other small and grey.
          onTabFragmentSelected(0);
          textWjs.setTextSize(16);
          textWjs.setTextColor(getResources().getColor(R.color.white));
          textYjss.setTextSize(12);
          textYjss.setTextColor(getResources().getColor(R.color.text_color));

      }
    });

    textYjss.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onTabFragmentSelected(1);
        textWjs.setTextSize(12);
        textWjs.setTextColor(getResources().getColor(R.color.text_color));
        textYjss.setTextSize(16);
        textYjss.setTextColor(getResources().getColor(R.color.white));


      }
    });

    layout_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          finish();
      }
    });
  }

  /**
   * Fragment切换
   */
  public void onTabFragmentSelected(int idx) {
    //得到frameManager
    fm = getSupportFragmentManager();

    //获取事务
    transaction = fm.beginTransaction();
    // An index other than 0 or 1 changes nothing and commits an empty transaction.
    switch (idx) {
      case 0:
        //隐藏所有的fragment
        hideFragment(transaction);
        if (noSettlementFragement == null) {
          noSettlementFragement = new NoSettlementFragement();
          // The tag must match the name looked up in onCreate for restoring to work.
          transaction.add(R.id.layout_fragement, noSettlementFragement, "NoSettlementFragement");
        } else {
          transaction.show(noSettlementFragement);
        }
        icon_bet_wjs.setVisibility(View.VISIBLE);
        icon_bet_yjs.setVisibility(View.INVISIBLE);
        break;
      case 1:
        //隐藏所有的fragment
        hideFragment(transaction);
        if (yesSettlementFragement == null) {
          yesSettlementFragement = new YesSettlementFragement();
          transaction.add(R.id.layout_fragement, yesSettlementFragement, "YesSettlementFragement");
        } else {
          transaction.show(yesSettlementFragement);
        }
        icon_bet_wjs.setVisibility(View.INVISIBLE);
        icon_bet_yjs.setVisibility(View.VISIBLE);
        Log.e("MyMainActivity", "  SpeedListFragement 显示");
        break;
    }
    // Commits even after the state has been saved, accepting that this switch may be lost on
    // restore.
    transaction.commitAllowingStateLoss();
  }

  /**
   * 隐藏所有Fragment
   */
  private void hideFragment(FragmentTransaction transaction) {
    // Hides whichever fragments already exist, so only the one shown afterwards stays visible.
    if (yesSettlementFragement != null) {
      transaction.hide(yesSettlementFragement);
    }

    if (noSettlementFragement != null) {
      transaction.hide(noSettlementFragement);
    }
  }
}
