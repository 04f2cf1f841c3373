/*
 * Binds thirteen MainActivity view fields to views in its layout by resource id and clears them on
 * unbind, following the same pattern as LoginActivity_ViewBinding. Construction performs every
 * lookup at once, so all thirteen ids must exist in the source view. unbind releases the activity
 * and nulls each field, and a second call throws.
 */
package com.elvador.qldj.newbet.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the lookup root, which holds the content once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.tab_type = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tab_type'", TabLayout.class);
    // The field view_Pager differs in case from its id view_pager; renaming either side must keep
    // this mapping, and the description string only labels the field in the lookup error.
    target.view_Pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_Pager'", ViewPager.class);
    target.layout_mine = Utils.findRequiredViewAsType(source, R.id.layout_mine, "field 'layout_mine'", LinearLayout.class);
    target.layout_select_game = Utils.findRequiredViewAsType(source, R.id.layout_select_game, "field 'layout_select_game'", LinearLayout.class);
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", RelativeLayout.class);
    target.layout_kf = Utils.findRequiredViewAsType(source, R.id.layout_kf, "field 'layout_kf'", LinearLayout.class);
    target.layout_chuan = Utils.findRequiredViewAsType(source, R.id.layout_chuan, "field 'layout_chuan'", LinearLayout.class);
    target.text_dg = Utils.findRequiredViewAsType(source, R.id.text_dg, "field 'text_dg'", TextView.class);
    target.text_cg = Utils.findRequiredViewAsType(source, R.id.text_cg, "field 'text_cg'", TextView.class);
    target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'text_info'", TextView.class);
    target.layout_bets = Utils.findRequiredViewAsType(source, R.id.layout_bets, "field 'layout_bets'", RelativeLayout.class);
    target.layout_bet_btn = Utils.findRequiredViewAsType(source, R.id.layout_bet_btn, "field 'layout_bet_btn'", LinearLayout.class);
    target.icon_kf_tip = Utils.findRequiredViewAsType(source, R.id.icon_kf_tip, "field 'icon_kf_tip'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields enforces the one-call rule checked just above.
    this.target = null;

    target.tab_type = null;
    target.view_Pager = null;
    target.layout_mine = null;
    target.layout_select_game = null;
    target.layout_title = null;
    target.layout_kf = null;
    target.layout_chuan = null;
    target.text_dg = null;
    target.text_cg = null;
    target.text_info = null;
    target.layout_bets = null;
    target.layout_bet_btn = null;
    target.icon_kf_tip = null;
  }
}
