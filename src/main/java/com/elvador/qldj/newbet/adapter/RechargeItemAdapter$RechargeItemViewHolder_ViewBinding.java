/*
 * Wires the four views of one payment-channel row to the fields of
 * RechargeItemAdapter.RechargeItemViewHolder, and later releases them. The constructor looks up
 * each view by id inside the row's root view and stores it on the holder. unbind drops those
 * references again and works only once per binding.
 */
package com.elvador.qldj.newbet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class RechargeItemAdapter$RechargeItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private RechargeItemAdapter.RechargeItemViewHolder target;

  public RechargeItemAdapter$RechargeItemViewHolder_ViewBinding(
      RechargeItemAdapter.RechargeItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view is of another class, so the
    // holder never ends up with a missing view.
    target.text_pay_name = Utils.findRequiredViewAsType(source, R.id.text_pay_name, "field 'text_pay_name'", TextView.class);
    target.icon_pay = Utils.findRequiredViewAsType(source, R.id.icon_pay, "field 'icon_pay'", ImageView.class);
    target.layout_recharge = Utils.findRequiredViewAsType(source, R.id.layout_recharge, "field 'layout_recharge'", LinearLayout.class);
    target.icon_recharge_activivty = Utils.findRequiredViewAsType(source, R.id.icon_recharge_activivty, "field 'icon_recharge_activivty'", ImageView.class);
  }

  @Override
  public void unbind() {
    RechargeItemAdapter.RechargeItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_pay_name = null;
    target.icon_pay = null;
    target.layout_recharge = null;
    target.icon_recharge_activivty = null;
  }
}
