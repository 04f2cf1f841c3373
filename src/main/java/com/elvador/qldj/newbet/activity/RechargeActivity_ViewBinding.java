/*
 * Connects RechargeActivity's eight view fields to the views with matching ids, under a given root
 * or under the window's decor view, and sets them back to null on unbind.
 */
package com.elvador.qldj.newbet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind.
   */
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent, and casts the found view to the field's type.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.layout_commit_money = Utils.findRequiredViewAsType(source, R.id.layout_commit_money, "field 'layout_commit_money'", LinearLayout.class);
    target.text_balance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'text_balance'", TextView.class);
    target.layout_recharge_list = Utils.findRequiredViewAsType(source, R.id.layout_recharge_list, "field 'layout_recharge_list'", LinearLayout.class);
    target.layout_wx = Utils.findRequiredViewAsType(source, R.id.layout_wx, "field 'layout_wx'", LinearLayout.class);
    target.layout_ali = Utils.findRequiredViewAsType(source, R.id.layout_ali, "field 'layout_ali'", LinearLayout.class);
    target.layout_union = Utils.findRequiredViewAsType(source, R.id.layout_union, "field 'layout_union'", LinearLayout.class);
    target.lr_recharge = Utils.findRequiredViewAsType(source, R.id.lr_recharge, "field 'lr_recharge'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // Unbinding twice throws, because the first call clears target before the fields; every field
    // assigned above is set back to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_back = null;
    target.layout_commit_money = null;
    target.text_balance = null;
    target.layout_recharge_list = null;
    target.layout_wx = null;
    target.layout_ali = null;
    target.layout_union = null;
    target.lr_recharge = null;
  }
}
