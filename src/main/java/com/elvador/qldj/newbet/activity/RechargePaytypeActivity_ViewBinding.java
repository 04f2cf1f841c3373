/*
 * ButterKnife binding for RechargePaytypeActivity. The constructor finds each of the seven views
 * by id and writes it into the activity's package-private field, and unbind clears them.
 * ButterKnife.bind(this) in onCreate leads here, with the window's decor view as the search root.
 */
package com.elvador.qldj.newbet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class RechargePaytypeActivity_ViewBinding implements Unbinder {
  private RechargePaytypeActivity target;

  public RechargePaytypeActivity_ViewBinding(RechargePaytypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargePaytypeActivity_ViewBinding(RechargePaytypeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted text names the field in that error.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", EditText.class);
    target.text_balances = Utils.findRequiredViewAsType(source, R.id.text_balances, "field 'text_balances'", TextView.class);
    target.layout_sure = Utils.findRequiredViewAsType(source, R.id.layout_sure, "field 'layout_sure'", LinearLayout.class);
    target.text_sure = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'text_sure'", TextView.class);
    target.memo = Utils.findRequiredViewAsType(source, R.id.memo, "field 'memo'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargePaytypeActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_back = null;
    target.text_title = null;
    target.edit_money = null;
    target.text_balances = null;
    target.layout_sure = null;
    target.text_sure = null;
    target.memo = null;
  }
}
