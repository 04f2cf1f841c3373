/*
 * Connects an OddInfoViewHolder to its bet-title TextView and nested LRecyclerView by id, and
 * unbind clears both fields. A second unbind throws IllegalStateException because the target is
 * cleared on the first call.
 */
package com.elvador.qldj.newbet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class OddsInfoAdapter$OddInfoViewHolder_ViewBinding implements Unbinder {
  private OddsInfoAdapter.OddInfoViewHolder target;

  public OddsInfoAdapter$OddInfoViewHolder_ViewBinding(OddsInfoAdapter.OddInfoViewHolder target,
      View source) {
    this.target = target;

    target.text_bet_name = Utils.findRequiredViewAsType(source, R.id.text_bet_name, "field 'text_bet_name'", TextView.class);
    // lr1 is looked up inside this holder's own row view, so it is separate from the lr1 in the
    // enclosing odds row.
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    OddsInfoAdapter.OddInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_bet_name = null;
    target.lr1 = null;
  }
}
