/*
 * Wires a CBetViewHolder's view fields to the matching child views of one row and clears them
 * again. The constructor looks up each id in source and casts it to the field's widget type;
 * Utils.findRequiredViewAsType throws if an id is missing or has the wrong type, naming the field
 * in its message. unbind releases the references and allows only one call.
 */
package com.elvador.qldj.newbet.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class CBetAdapter$CBetViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private CBetAdapter.CBetViewHolder target;

  public CBetAdapter$CBetViewHolder_ViewBinding(CBetAdapter.CBetViewHolder target, View source) {
    this.target = target;

    // Every id listed here must exist in the row's layout, because each lookup is required and
    // fails at bind time otherwise.
    target.layout_close = Utils.findRequiredViewAsType(source, R.id.layout_close, "field 'layout_close'", LinearLayout.class);
    target.layout_bet_top = Utils.findRequiredViewAsType(source, R.id.layout_bet_top, "field 'layout_bet_top'", LinearLayout.class);
    target.text_bet_name = Utils.findRequiredViewAsType(source, R.id.text_bet_name, "field 'text_bet_name'", TextView.class);
    target.text_bet_title = Utils.findRequiredViewAsType(source, R.id.text_bet_title, "field 'text_bet_title'", TextView.class);
    target.text_left_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_team'", TextView.class);
    target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
    target.text_odds = Utils.findRequiredViewAsType(source, R.id.text_odds, "field 'text_odds'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CBetAdapter.CBetViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_close = null;
    target.layout_bet_top = null;
    target.text_bet_name = null;
    target.text_bet_title = null;
    target.text_left_team = null;
    target.text_right_team = null;
    target.text_odds = null;
    target.line = null;
    target.layout_empty = null;
  }
}
