/*
 * Fills the eleven view fields of a BetListAdapter.BetListViewHolder by resource id when it is
 * constructed, and nulls them in unbind; ButterKnife.bind in that holder reaches this class. The
 * holder's constructor calls initAdapter right after binding, so lr1 has to be set here before
 * that call.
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

public class BetListAdapter$BetListViewHolder_ViewBinding implements Unbinder {
  private BetListAdapter.BetListViewHolder target;

  public BetListAdapter$BetListViewHolder_ViewBinding(BetListAdapter.BetListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the adapter_bet_info layout lacks the id or holds a view of another
    // type. A renamed or removed id therefore fails when the first row is created, not when the
    // field is used.
    target.text_bet_status = Utils.findRequiredViewAsType(source, R.id.text_bet_status, "field 'text_bet_status'", TextView.class);
    target.text_bet = Utils.findRequiredViewAsType(source, R.id.text_bet, "field 'text_bet'", TextView.class);
    target.text_yl = Utils.findRequiredViewAsType(source, R.id.text_yl, "field 'text_yl'", TextView.class);
    target.text_win_balance = Utils.findRequiredViewAsType(source, R.id.text_win_balance, "field 'text_win_balance'", TextView.class);
    target.text_balance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'text_balance'", TextView.class);
    target.text_order = Utils.findRequiredViewAsType(source, R.id.text_order, "field 'text_order'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.icon_game = Utils.findRequiredViewAsType(source, R.id.icon_game, "field 'icon_game'", ImageView.class);
    target.text_game_name = Utils.findRequiredViewAsType(source, R.id.text_game_name, "field 'text_game_name'", TextView.class);
    target.layout_bet_list = Utils.findRequiredViewAsType(source, R.id.layout_bet_list, "field 'layout_bet_list'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BetListAdapter.BetListViewHolder target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_bet_status = null;
    target.text_bet = null;
    target.text_yl = null;
    target.text_win_balance = null;
    target.text_balance = null;
    target.text_order = null;
    target.date = null;
    // Nulling lr1 drops the view reference only; the holder's betListInfoadapter field is left as
    // it is.
    target.lr1 = null;
    target.icon_game = null;
    target.text_game_name = null;
    target.layout_bet_list = null;
  }
}
