/*
 * Fills the view fields of a CBetActivity from its view tree and clears them again, in the
 * binding-class form that ButterKnife uses. The one-argument constructor passes the window's decor
 * view as the root to the two-argument one. That constructor looks up each field by resource id
 * and casts it to the declared type, and unbind sets the same fields back to null. Construction
 * has to come after the activity's setContentView, since the lookups need the inflated layout.
 */
package com.elvador.qldj.newbet.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class CBetActivity_ViewBinding implements Unbinder {
  private CBetActivity target;

  public CBetActivity_ViewBinding(CBetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent under source or the view has another type, so a layout
   * missing any of these ids fails at bind time rather than on first use.
   */
  public CBetActivity_ViewBinding(CBetActivity target, View source) {
    this.target = target;

    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.layout_cbet = Utils.findRequiredViewAsType(source, R.id.layout_cbet, "field 'layout_cbet'", RelativeLayout.class);
    target.layout_close = Utils.findRequiredViewAsType(source, R.id.layout_close, "field 'layout_close'", LinearLayout.class);
    target.text_status = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'text_status'", TextView.class);
    target.text_bet_money = Utils.findRequiredViewAsType(source, R.id.text_bet_money, "field 'text_bet_money'", TextView.class);
    target.text_win_money = Utils.findRequiredViewAsType(source, R.id.text_win_money, "field 'text_win_money'", TextView.class);
    target.layout_bet = Utils.findRequiredViewAsType(source, R.id.layout_bet, "field 'layout_bet'", LinearLayout.class);
    target.layout_delete_all = Utils.findRequiredViewAsType(source, R.id.layout_delete_all, "field 'layout_delete_all'", LinearLayout.class);
    target.text_bet_btn = Utils.findRequiredViewAsType(source, R.id.text_bet_btn, "field 'text_bet_btn'", TextView.class);
    // The field is named maxReturn while its id is max_return; the quoted string only feeds the
    // error message.
    target.maxReturn  = Utils.findRequiredViewAsType(source, R.id.max_return, "field 'maxReturn'", TextView.class);
  }

  @Override
  public void unbind() {
    CBetActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_back = null;
    target.lr1 = null;
    target.layout_cbet = null;
    target.layout_close = null;
    target.text_status = null;
    target.text_bet_money = null;
    target.text_win_money = null;
    target.layout_bet = null;
    target.layout_delete_all = null;
    target.text_bet_btn = null;
    target.maxReturn = null;
  }
}
