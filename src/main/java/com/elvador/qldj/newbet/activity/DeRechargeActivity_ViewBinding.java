/*
 * Binds DeRechargeActivity's six view fields by finding each id under a root view and casting it
 * to the field's type, and sets them back to null on unbind. The one-argument constructor uses the
 * activity window's decor view as that root. A required view that is missing or of the wrong type
 * makes the constructor throw.
 */
package com.elvador.qldj.newbet.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class DeRechargeActivity_ViewBinding implements Unbinder {
  private DeRechargeActivity target;

  public DeRechargeActivity_ViewBinding(DeRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeRechargeActivity_ViewBinding(DeRechargeActivity target, View source) {
    this.target = target;

    target.text_money = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'text_money'", TextView.class);
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.lr_recharge = Utils.findRequiredViewAsType(source, R.id.rl_recharge, "field 'lr_recharge'", LRecyclerView.class);
    target.layout_sure = Utils.findRequiredViewAsType(source, R.id.layout_sure, "field 'layout_sure'", LinearLayout.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.memo = Utils.findRequiredViewAsType(source, R.id.memo, "field 'memo'", TextView.class);
  }

  @Override
  public void unbind() {
    DeRechargeActivity target = this.target;
    // Binding can be cleared only once: the first unbind drops the target, and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_money = null;
    target.layout_back = null;
    target.lr_recharge = null;
    target.layout_sure = null;
    target.text_title = null;
    target.memo = null;
  }
}
