/*
 * Binds the seven views of a BetListInfosadapter row by id into the fields of its
 * BetListInfoViewHolder and sets them back to null on unbind. The constructor fills every field
 * that setData later writes to, and unbind can succeed only once per binding.
 */
package com.elvador.qldj.newbet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class BetListInfosadapter$BetListInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null to record that the binding is cleared.
   */
  private BetListInfosadapter.BetListInfoViewHolder target;

  public BetListInfosadapter$BetListInfoViewHolder_ViewBinding(
      BetListInfosadapter.BetListInfoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view is not of the given class,
    // so every id used here must exist in the inflated row layout.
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
    BetListInfosadapter.BetListInfoViewHolder target = this.target;
    // A repeated unbind finds target null and throws rather than clearing again.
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
