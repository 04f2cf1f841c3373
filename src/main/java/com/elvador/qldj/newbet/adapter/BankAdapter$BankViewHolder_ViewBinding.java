/*
 * Fills the three view fields of a BankAdapter.BankViewHolder by resource id when it is
 * constructed, and nulls them again in unbind; ButterKnife.bind in that holder reaches this class.
 */
package com.elvador.qldj.newbet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class BankAdapter$BankViewHolder_ViewBinding implements Unbinder {
  private BankAdapter.BankViewHolder target;

  public BankAdapter$BankViewHolder_ViewBinding(BankAdapter.BankViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type; the quoted
    // string names the field in that error.
    target.icon_bank = Utils.findRequiredViewAsType(source, R.id.icon_bank, "field 'icon_bank'", ImageView.class);
    target.layout_bank = Utils.findRequiredViewAsType(source, R.id.layout_bank, "field 'layout_bank'", LinearLayout.class);
    target.text_bankName = Utils.findRequiredViewAsType(source, R.id.text_bankName, "field 'text_bankName'", TextView.class);
  }

  @Override
  public void unbind() {
    BankAdapter.BankViewHolder target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_bank = null;
    target.layout_bank = null;
    target.text_bankName = null;
  }
}
