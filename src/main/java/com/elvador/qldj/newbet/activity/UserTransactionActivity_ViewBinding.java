/*
 * Connects UserTransactionActivity's view fields to views in its layout by id. It casts each view
 * to the declared type and later nulls them all again. One instance serves one target between
 * construction and unbind.
 */
package com.elvador.qldj.newbet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class UserTransactionActivity_ViewBinding implements Unbinder {
  private UserTransactionActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  public UserTransactionActivity_ViewBinding(UserTransactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserTransactionActivity_ViewBinding(UserTransactionActivity target, View source) {
    this.target = target;

    // A view that is missing or has the wrong type raises an exception here, named by the field
    // text passed in.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.layout_all = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layout_all'", RelativeLayout.class);
    target.layout_ck = Utils.findRequiredViewAsType(source, R.id.layout_ck, "field 'layout_ck'", RelativeLayout.class);
    target.layout_tk = Utils.findRequiredViewAsType(source, R.id.layout_tk, "field 'layout_tk'", RelativeLayout.class);
    target.layout_yh = Utils.findRequiredViewAsType(source, R.id.layout_yh, "field 'layout_yh'", RelativeLayout.class);
    target.icon_bet_all = Utils.findRequiredViewAsType(source, R.id.icon_bet_all, "field 'icon_bet_all'", ImageView.class);
    target.icon_bet_ck = Utils.findRequiredViewAsType(source, R.id.icon_bet_ck, "field 'icon_bet_ck'", ImageView.class);
    target.icon_bet_tk = Utils.findRequiredViewAsType(source, R.id.icon_bet_tk, "field 'icon_bet_tk'", ImageView.class);
    target.icon_bet_yh = Utils.findRequiredViewAsType(source, R.id.icon_bet_yh, "field 'icon_bet_yh'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserTransactionActivity target = this.target;
    // A second unbind fails because target was cleared by the first; clearing it before nulling
    // the fields makes this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_back = null;
    target.layout_all = null;
    target.layout_ck = null;
    target.layout_tk = null;
    target.layout_yh = null;
    target.icon_bet_all = null;
    target.icon_bet_ck = null;
    target.icon_bet_tk = null;
    target.icon_bet_yh = null;
  }
}
