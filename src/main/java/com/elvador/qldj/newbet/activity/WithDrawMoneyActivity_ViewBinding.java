/*
 * Connects the eight @BindView fields of WithDrawMoneyActivity to their views and clears them
 * again. Each field is looked up by id under a given root view, and the lookup fails if the view
 * is missing or has the wrong type. unbind sets every field to null and can run only once.
 */
package com.elvador.qldj.newbet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class WithDrawMoneyActivity_ViewBinding implements Unbinder {
  private WithDrawMoneyActivity target;

  /**
   * Uses the window's decor view as the root, so this works once the layout has been set, as
   * onCreate does before binding.
   */
  public WithDrawMoneyActivity_ViewBinding(WithDrawMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawMoneyActivity_ViewBinding(WithDrawMoneyActivity target, View source) {
    this.target = target;

    target.layout_user_bank = Utils.findRequiredViewAsType(source, R.id.layout_user_bank, "field 'layout_user_bank'", LinearLayout.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    target.text_balances = Utils.findRequiredViewAsType(source, R.id.text_balances, "field 'text_balances'", TextView.class);
    target.text_all = Utils.findRequiredViewAsType(source, R.id.text_all, "field 'text_all'", TextView.class);
    target.edit_balance = Utils.findRequiredViewAsType(source, R.id.edit_balance, "field 'edit_balance'", EditText.class);
    target.layout_sure = Utils.findRequiredViewAsType(source, R.id.layout_sure, "field 'layout_sure'", LinearLayout.class);
    target.text_sure = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'text_sure'", TextView.class);
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithDrawMoneyActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_user_bank = null;
    target.bank_name = null;
    target.text_balances = null;
    target.text_all = null;
    target.edit_balance = null;
    target.layout_sure = null;
    target.text_sure = null;
    target.layout_back = null;
  }
}
