/*
 * Fills the eight view fields of the betting-record row holder from its row, and clears them again
 * on unbind. A missing view or a view of the wrong type fails when the holder is created. Calling
 * unbind a second time throws, because target is already null.
 */
package com.elvador.qldj.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class BettingAapter$BettingViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it before nulling the fields.
   */
  private BettingAapter.BettingViewHolder target;

  public BettingAapter$BettingViewHolder_ViewBinding(BettingAapter.BettingViewHolder target,
      View source) {
    this.target = target;

    // The row container is looked up under the id bg_betting but stored in layout_bg_betting. The
    // quoted description names the field, not the id.
    target.layout_bg_betting = Utils.findRequiredViewAsType(source, R.id.bg_betting, "field 'layout_bg_betting'", RelativeLayout.class);
    target.bet_title = Utils.findRequiredViewAsType(source, R.id.bet_title, "field 'bet_title'", TextView.class);
    target.bet_odds = Utils.findRequiredViewAsType(source, R.id.bet_odds, "field 'bet_odds'", TextView.class);
    target.bet_team = Utils.findRequiredViewAsType(source, R.id.bet_team, "field 'bet_team'", TextView.class);
    target.bet_time = Utils.findRequiredViewAsType(source, R.id.bet_time, "field 'bet_time'", TextView.class);
    target.bet_money = Utils.findRequiredViewAsType(source, R.id.bet_money, "field 'bet_money'", TextView.class);
    target.win_money = Utils.findRequiredViewAsType(source, R.id.win_money, "field 'win_money'", TextView.class);
    target.betting_status = Utils.findRequiredViewAsType(source, R.id.betting_status, "field 'betting_status'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first is what makes a repeated unbind throw IllegalStateException.
    BettingAapter.BettingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_bg_betting = null;
    target.bet_title = null;
    target.bet_odds = null;
    target.bet_team = null;
    target.bet_time = null;
    target.bet_money = null;
    target.win_money = null;
    target.betting_status = null;
  }
}
