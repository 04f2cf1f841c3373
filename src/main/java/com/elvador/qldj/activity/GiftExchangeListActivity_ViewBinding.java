/*
 * Fills GiftExchangeListActivity's list, back button and refresh layout from a root view and
 * releases them in unbind. target is the only state: it is set in the constructor and nulled on
 * the first unbind.
 */
package com.elvador.qldj.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvador.qldj.R;

/**
 * Binds the view fields of GiftExchangeListActivity; a missing id or a wrong view type throws.
 */
public class GiftExchangeListActivity_ViewBinding implements Unbinder {
  private GiftExchangeListActivity target;

  public GiftExchangeListActivity_ViewBinding(GiftExchangeListActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GiftExchangeListActivity_ViewBinding(GiftExchangeListActivity target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing id throws and leaves the later fields unset.
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.layout_btn_back = Utils.findRequiredViewAsType(source, R.id.layout_btn_back, "field 'layout_btn_back'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GiftExchangeListActivity target = this.target;
    // Each binder can be unbound once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lr1 = null;
    target.layout_btn_back = null;
    target.refreshLayout = null;
  }
}
