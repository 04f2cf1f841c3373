/*
 * Wires RechargeActivity's widget fields to views under a root view and later detaches them. The
 * constructor looks up each id and assigns the result to the matching activity field. unbind
 * reverses this by nulling every one of those fields. The binder holds the activity only until its
 * first unbind.
 */
package com.elvador.qldj.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups fail.
   */
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent
    // under source or the view is not of the requested class, so a layout missing any of these
    // thirteen views aborts binding here.
    target.btn_back_layout = Utils.findRequiredViewAsType(source, R.id.btn_back_layout, "field 'btn_back_layout'", LinearLayout.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.recharge_layout = Utils.findRequiredViewAsType(source, R.id.recharge_layout, "field 'recharge_layout'", LinearLayout.class);
    target.check_tz = Utils.findRequiredViewAsType(source, R.id.check_tz, "field 'check_tz'", CheckBox.class);
    target.layout_tip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'layout_tip'", LinearLayout.class);
    target.check_wx = Utils.findRequiredViewAsType(source, R.id.check_wx, "field 'check_wx'", CheckBox.class);
    target.check_ali = Utils.findRequiredViewAsType(source, R.id.check_ali, "field 'check_ali'", CheckBox.class);
    target.check_union = Utils.findRequiredViewAsType(source, R.id.check_union, "field 'check_union'", CheckBox.class);
    target.layout_wx_recharge = Utils.findRequiredViewAsType(source, R.id.layout_wx_recharge, "field 'layout_wx_recharge'", LinearLayout.class);
    target.layout_ali_recharge = Utils.findRequiredViewAsType(source, R.id.layout_ali_recharge, "field 'layout_ali_recharge'", LinearLayout.class);
    target.layout_union_recharge = Utils.findRequiredViewAsType(source, R.id.layout_union_recharge, "field 'layout_union_recharge'", LinearLayout.class);
    target.layout_list = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'layout_list'", LinearLayout.class);
    target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A repeated unbind fails fast, because the first call cleared the stored reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_back_layout = null;
    target.lr1 = null;
    target.recharge_layout = null;
    target.check_tz = null;
    target.layout_tip = null;
    target.check_wx = null;
    target.check_ali = null;
    target.check_union = null;
    target.layout_wx_recharge = null;
    target.layout_ali_recharge = null;
    target.layout_union_recharge = null;
    target.layout_list = null;
    target.text_tip = null;
  }
}
