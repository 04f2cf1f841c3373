/*
 * Fills the twelve view fields of a BetPassSucAdapter.BetPassSucViewHolder from the row view by
 * id, including the nested LRecyclerView lr1 and the clickable layout_bet_list, and sets them back
 * to null on unbind. This binding must finish before the holder's constructor configures lr1,
 * because that code reads the field right away.
 */
package com.elvador.qldj.newbet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class BetPassSucAdapter$BetPassSucViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind to mark the binding as cleared.
   */
  private BetPassSucAdapter.BetPassSucViewHolder target;

  public BetPassSucAdapter$BetPassSucViewHolder_ViewBinding(
      BetPassSucAdapter.BetPassSucViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class, so the
    // card layout must hold all twelve ids.
    target.text_bet_status = Utils.findRequiredViewAsType(source, R.id.text_bet_status, "field 'text_bet_status'", TextView.class);
    target.text_bet = Utils.findRequiredViewAsType(source, R.id.text_bet, "field 'text_bet'", TextView.class);
    target.text_yl = Utils.findRequiredViewAsType(source, R.id.text_yl, "field 'text_yl'", TextView.class);
    target.text_win_balance = Utils.findRequiredViewAsType(source, R.id.text_win_balance, "field 'text_win_balance'", TextView.class);
    target.text_balance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'text_balance'", TextView.class);
    target.text_order = Utils.findRequiredViewAsType(source, R.id.text_order, "field 'text_order'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // lr1 must be an LRecyclerView in the layout, since the holder calls its setPullRefreshEnabled
    // and setLoadMoreEnabled.
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.icon_game = Utils.findRequiredViewAsType(source, R.id.icon_game, "field 'icon_game'", ImageView.class);
    target.text_game_name = Utils.findRequiredViewAsType(source, R.id.text_game_name, "field 'text_game_name'", TextView.class);
    target.layout_bet_list = Utils.findRequiredViewAsType(source, R.id.layout_bet_list, "field 'layout_bet_list'", LinearLayout.class);
    target.icon_status = Utils.findRequiredViewAsType(source, R.id.icon_status, "field 'icon_status'", ImageView.class);
  }

  @Override
  public void unbind() {
    BetPassSucAdapter.BetPassSucViewHolder target = this.target;
    // Unbinding twice throws here instead of nulling already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_bet_status = null;
    target.text_bet = null;
    target.text_yl = null;
    target.text_win_balance = null;
    target.text_balance = null;
    target.text_order = null;
    target.date = null;
    target.lr1 = null;
    target.icon_game = null;
    target.text_game_name = null;
    target.layout_bet_list = null;
    target.icon_status = null;
  }
}
