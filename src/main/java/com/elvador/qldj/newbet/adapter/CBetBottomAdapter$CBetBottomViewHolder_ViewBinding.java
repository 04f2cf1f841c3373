/*
 * Wires a CBetBottomViewHolder's fields to the child views of one row and clears them again on
 * unbind. The fields cover the odds and pass texts, the stake field, the winnings text, the ten
 * digit keys, the delete, max and query-bet buttons, and the layouts around them. Each lookup uses
 * Utils.findRequiredViewAsType, which fails with the field's name if the id is missing or the view
 * is not of the declared type, so the row layout must contain every listed id.
 */
package com.elvador.qldj.newbet.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class CBetBottomAdapter$CBetBottomViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private CBetBottomAdapter.CBetBottomViewHolder target;

  public CBetBottomAdapter$CBetBottomViewHolder_ViewBinding(CBetBottomAdapter.CBetBottomViewHolder target, View source) {
    this.target = target;

    target.layout_odd = Utils.findRequiredViewAsType(source, R.id.layout_odd, "field 'layout_odd'", LinearLayout.class);
    target.text_pass_info = Utils.findRequiredViewAsType(source, R.id.text_pass_info, "field 'text_pass_info'", TextView.class);
    target.text_odds = Utils.findRequiredViewAsType(source, R.id.text_odds, "field 'text_odds'", TextView.class);
    target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'text_info'", TextView.class);
    target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", EditText.class);
    // layout_keyboard is the container whose visibility the adapter toggles per row, while layout1
    // to layout0 below are the digit keys whose clicks the adapter routes to its keypad listener.
    target.layout_keyboard = Utils.findRequiredViewAsType(source, R.id.layout_keyboard, "field 'layout_keyboard'", LinearLayout.class);
    target.text_max = Utils.findRequiredViewAsType(source, R.id.text_max, "field 'text_max'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", LinearLayout.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.layout5, "field 'layout5'", LinearLayout.class);
    target.layout6 = Utils.findRequiredViewAsType(source, R.id.layout6, "field 'layout6'", LinearLayout.class);
    target.layout7 = Utils.findRequiredViewAsType(source, R.id.layout7, "field 'layout7'", LinearLayout.class);
    target.layout8 = Utils.findRequiredViewAsType(source, R.id.layout8, "field 'layout8'", LinearLayout.class);
    target.layout9 = Utils.findRequiredViewAsType(source, R.id.layout9, "field 'layout9'", LinearLayout.class);
    target.layout0 = Utils.findRequiredViewAsType(source, R.id.layout0, "field 'layout0'", LinearLayout.class);
    target.layout_delete = Utils.findRequiredViewAsType(source, R.id.layout_delete, "field 'layout_delete'", LinearLayout.class);
    // layout_max and layout_query_bet are the keypad's extra buttons; text_max shows the amount
    // that layout_max sends.
    target.layout_max = Utils.findRequiredViewAsType(source, R.id.layout_max, "field 'layout_max'", LinearLayout.class);
    target.layout_query_bet = Utils.findRequiredViewAsType(source, R.id.layout_query_bet, "field 'layout_query_bet'", LinearLayout.class);
    target.text_win_money = Utils.findRequiredViewAsType(source, R.id.text_win_money, "field 'text_win_money'", TextView.class);
    // layout_bet_bottom is a RelativeLayout, unlike the other layouts, so the type given here must
    // stay in step with both the field and the layout or the cast check fails at bind time.
    target.layout_bet_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bet_bottom, "field 'layout_bet_bottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CBetBottomAdapter.CBetBottomViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here must match the ones set in the constructor so that no field keeps a
    // view after unbind.
    target.layout_odd = null;
    target.text_pass_info = null;
    target.text_odds = null;
    target.text_info = null;
    target.edit_money = null;
    target.layout_keyboard = null;
    target.text_max = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout5 = null;
    target.layout6 = null;
    target.layout7 = null;
    target.layout8 = null;
    target.layout9 = null;
    target.layout0 = null;
    target.layout_delete = null;
    target.layout_max = null;
    target.layout_query_bet = null;
    target.text_win_money = null;
    target.layout_bet_bottom = null;
  }
}
