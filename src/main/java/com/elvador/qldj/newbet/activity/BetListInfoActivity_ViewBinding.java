/*
 * Assigns BetListInfoActivity's layout_back and lr1 fields by view id; the one-argument
 * constructor searches the window's decor view, so setContentView must already have run. A view
 * that is missing or of the wrong type makes the lookup fail. unbind nulls both fields.
 */
package com.elvador.qldj.newbet.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class BetListInfoActivity_ViewBinding implements Unbinder {
  private BetListInfoActivity target;

  public BetListInfoActivity_ViewBinding(BetListInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BetListInfoActivity_ViewBinding(BetListInfoActivity target, View source) {
    this.target = target;

    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    BetListInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call sees null and throws instead of clearing
    // the fields again.
    this.target = null;

    target.layout_back = null;
    target.lr1 = null;
  }
}
