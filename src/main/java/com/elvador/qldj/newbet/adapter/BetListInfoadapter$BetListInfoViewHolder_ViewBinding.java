/*
 * Looks up each of the seven views of a bet detail row in the source view by id and stores them in
 * the matching fields of a BetListInfoadapter.BetListInfoViewHolder, then sets them all back to
 * null on unbind. The holder's constructor runs this binding before any setData call reads the
 * fields, and unbind can succeed only once per binding.
 */
package com.elvador.qldj.newbet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class BetListInfoadapter$BetListInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this reference to null, which is how it marks
   * the binding as cleared.
   */
  private BetListInfoadapter.BetListInfoViewHolder target;

  public BetListInfoadapter$BetListInfoViewHolder_ViewBinding(
      BetListInfoadapter.BetListInfoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view is not of the given class,
    // so a row layout lacking any of these ids fails here rather than later in setData.
    target.icon_match = Utils.findRequiredViewAsType(source, R.id.icon_match, "field 'icon_match'", ImageView.class);
    target.text_bet_title = Utils.findRequiredViewAsType(source, R.id.text_bet_title, "field 'text_bet_title'", TextView.class);
    target.text_left_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_team'", TextView.class);
    target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.odds = Utils.findRequiredViewAsType(source, R.id.odds, "field 'odds'", TextView.class);
    target.icon_status = Utils.findRequiredViewAsType(source, R.id.icon_status, "field 'icon_status'", ImageView.class);
  }

  @Override
  public void unbind() {
    BetListInfoadapter.BetListInfoViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_match = null;
    target.text_bet_title = null;
    target.text_left_team = null;
    target.text_right_team = null;
    target.time = null;
    target.odds = null;
    target.icon_status = null;
  }
}
