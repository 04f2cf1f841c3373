/*
 * Connects the view fields of OddsBetAdapter.OddBetViewHolder to the views inside one inflated
 * row, and later releases them. The constructor fills the 18 fields by looking up each view id in
 * the source view. unbind nulls the same fields. The two calls must come in that order, and unbind
 * can run only once per instance.
 */
package com.elvador.qldj.newbet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class OddsBetAdapter$OddBetViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled. It is set to null by unbind, and that null marks
   * the binding as released.
   */
  private OddsBetAdapter.OddBetViewHolder target;

  /**
   * Each lookup either returns the view cast to the field's type or fails with an exception whose
   * message includes the quoted field description. A row layout without one of these ids therefore
   * fails here, not later when the field is used.
   */
  public OddsBetAdapter$OddBetViewHolder_ViewBinding(OddsBetAdapter.OddBetViewHolder target,
      View source) {
    this.target = target;

    // The lookup order does not matter: each line reads only source and writes one field of
    // target.
    target.layout_left = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layout_left'", RelativeLayout.class);
    target.layout_right = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layout_right'", RelativeLayout.class);
    target.text_left_bet_name = Utils.findRequiredViewAsType(source, R.id.text_left_bet_name, "field 'text_left_bet_name'", TextView.class);
    target.text_left_odds = Utils.findRequiredViewAsType(source, R.id.text_left_odds, "field 'text_left_odds'", TextView.class);
    target.text_right_bet_name = Utils.findRequiredViewAsType(source, R.id.text_right_bet_name, "field 'text_right_bet_name'", TextView.class);
    target.text_right_odds = Utils.findRequiredViewAsType(source, R.id.text_right_odds, "field 'text_right_odds'", TextView.class);
    target.layout_left_finish = Utils.findRequiredViewAsType(source, R.id.layout_left_finish, "field 'layout_left_finish'", RelativeLayout.class);
    target.layout_right_finish = Utils.findRequiredViewAsType(source, R.id.layout_right_finish, "field 'layout_right_finish'", RelativeLayout.class);
    target.text_left_bet_name_finish = Utils.findRequiredViewAsType(source, R.id.text_left_bet_name_finish, "field 'text_left_bet_name_finish'", TextView.class);
    target.text_right_bet_name_finish = Utils.findRequiredViewAsType(source, R.id.text_right_bet_name_finish, "field 'text_right_bet_name_finish'", TextView.class);
    target.icon_left_bet_status = Utils.findRequiredViewAsType(source, R.id.icon_left_bet_status, "field 'icon_left_bet_status'", ImageView.class);
    target.icon_right_bet_status = Utils.findRequiredViewAsType(source, R.id.icon_right_bet_status, "field 'icon_right_bet_status'", ImageView.class);
    target.icon_left_suoding = Utils.findRequiredViewAsType(source, R.id.icon_left_suoding, "field 'icon_left_suoding'", ImageView.class);
    target.icon_right_suoding = Utils.findRequiredViewAsType(source, R.id.icon_right_suoding, "field 'icon_right_suoding'", ImageView.class);
    target.icon_left_up = Utils.findRequiredViewAsType(source, R.id.icon_left_up, "field 'icon_left_up'", ImageView.class);
    target.icon_left_down = Utils.findRequiredViewAsType(source, R.id.icon_left_down, "field 'icon_left_down'", ImageView.class);
    target.icon_right_up = Utils.findRequiredViewAsType(source, R.id.icon_right_up, "field 'icon_right_up'", ImageView.class);
    target.icon_right_down = Utils.findRequiredViewAsType(source, R.id.icon_right_down, "field 'icon_right_down'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so that this.target can be cleared before the fields are nulled.
    OddsBetAdapter.OddBetViewHolder target = this.target;
    // A second unbind on the same instance throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. Any use of these fields
    // after unbind will throw a NullPointerException.
    target.layout_left = null;
    target.layout_right = null;
    target.text_left_bet_name = null;
    target.text_left_odds = null;
    target.text_right_bet_name = null;
    target.text_right_odds = null;
    target.layout_left_finish = null;
    target.layout_right_finish = null;
    target.text_left_bet_name_finish = null;
    target.text_right_bet_name_finish = null;
    target.icon_left_bet_status = null;
    target.icon_right_bet_status = null;
    target.icon_left_suoding = null;
    target.icon_right_suoding = null;
    target.icon_left_up = null;
    target.icon_left_down = null;
    target.icon_right_up = null;
    target.icon_right_down = null;
  }
}
