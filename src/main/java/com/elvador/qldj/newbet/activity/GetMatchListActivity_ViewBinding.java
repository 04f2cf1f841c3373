/*
 * Connects GetMatchListActivity's ten view fields to views found by id, using the window's decor
 * view when no source view is given, and nulls those fields again in unbind. Each lookup checks
 * that the view exists and has the expected class.
 */
package com.elvador.qldj.newbet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class GetMatchListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings that were already released.
   */
  private GetMatchListActivity target;

  public GetMatchListActivity_ViewBinding(GetMatchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GetMatchListActivity_ViewBinding(GetMatchListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or has the wrong class, so a layout
    // that lacks any of these ids fails during construction.
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    // layout_bets is looked up as a RelativeLayout, unlike the LinearLayout containers around it.
    target.layout_bets = Utils.findRequiredViewAsType(source, R.id.layout_bets, "field 'layout_bets'", RelativeLayout.class);
    target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'text_info'", TextView.class);
    target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
    target.layout_left = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layout_left'", LinearLayout.class);
    target.layout_right = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layout_right'", LinearLayout.class);
    target.icon_left_jt = Utils.findRequiredViewAsType(source, R.id.icon_left_jt, "field 'icon_left_jt'", ImageView.class);
    target.icon_right_jt = Utils.findRequiredViewAsType(source, R.id.icon_right_jt, "field 'icon_right_jt'", ImageView.class);
  }

  @Override
  public void unbind() {
    GetMatchListActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lr1 = null;
    target.layout_back = null;
    target.text_title = null;
    target.layout_bets = null;
    target.text_info = null;
    target.text_date = null;
    target.layout_left = null;
    target.layout_right = null;
    target.icon_left_jt = null;
    target.icon_right_jt = null;
  }
}
