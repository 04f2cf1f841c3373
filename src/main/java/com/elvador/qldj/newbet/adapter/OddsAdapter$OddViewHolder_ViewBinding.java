/*
 * Connects an OddViewHolder to its title TextView, its nested LRecyclerView and its LinearLayout,
 * each found by id in the row view. unbind clears all three fields and can run only once. A second
 * call throws because the stored target reference is nulled on the first.
 */
package com.elvador.qldj.newbet.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class OddsAdapter$OddViewHolder_ViewBinding implements Unbinder {
  private OddsAdapter.OddViewHolder target;

  public OddsAdapter$OddViewHolder_ViewBinding(OddsAdapter.OddViewHolder target, View source) {
    this.target = target;

    target.text_bo = Utils.findRequiredViewAsType(source, R.id.text_bo, "field 'text_bo'", TextView.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OddsAdapter.OddViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_bo = null;
    target.lr1 = null;
    target.layout_empty = null;
  }
}
