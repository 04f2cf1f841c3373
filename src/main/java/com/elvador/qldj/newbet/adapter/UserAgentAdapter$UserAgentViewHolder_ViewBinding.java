/*
 * Binds the date, weekday and amount text views of one promotion row onto
 * UserAgentAdapter.UserAgentViewHolder and releases them. Each view is found by id within the row
 * and must exist as a TextView. unbind nulls the three fields and throws if the binding was
 * already cleared.
 */
package com.elvador.qldj.newbet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class UserAgentAdapter$UserAgentViewHolder_ViewBinding implements Unbinder {
  private UserAgentAdapter.UserAgentViewHolder target;

  public UserAgentAdapter$UserAgentViewHolder_ViewBinding(
      UserAgentAdapter.UserAgentViewHolder target, View source) {
    this.target = target;

    target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
    target.text_week = Utils.findRequiredViewAsType(source, R.id.text_week, "field 'text_week'", TextView.class);
    target.text_money = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'text_money'", TextView.class);
  }

  @Override
  public void unbind() {
    UserAgentAdapter.UserAgentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_date = null;
    target.text_week = null;
    target.text_money = null;
  }
}
