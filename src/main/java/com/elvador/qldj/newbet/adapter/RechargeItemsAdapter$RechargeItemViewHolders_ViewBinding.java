/*
 * Connects the text_money, layout_bg and text_yuan views of one amount tile to
 * RechargeItemsAdapter.RechargeItemViewHolders and clears them again. Each lookup searches the
 * tile's root view by id and fails if the view is missing or of another class. unbind nulls the
 * fields and throws if it is called a second time.
 */
package com.elvador.qldj.newbet.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class RechargeItemsAdapter$RechargeItemViewHolders_ViewBinding implements Unbinder {
  private RechargeItemsAdapter.RechargeItemViewHolders target;

  public RechargeItemsAdapter$RechargeItemViewHolders_ViewBinding(
      RechargeItemsAdapter.RechargeItemViewHolders target, View source) {
    this.target = target;

    target.text_money = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'text_money'", TextView.class);
    target.layout_bg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layout_bg'", RelativeLayout.class);
    target.text_yuan = Utils.findRequiredViewAsType(source, R.id.text_yuan, "field 'text_yuan'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeItemsAdapter.RechargeItemViewHolders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_money = null;
    target.layout_bg = null;
    target.text_yuan = null;
  }
}
