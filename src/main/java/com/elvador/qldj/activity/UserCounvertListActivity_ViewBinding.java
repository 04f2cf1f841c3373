/*
 * Fills UserCounvertListActivity's back button, refresh layout and list from a root view and nulls
 * them in unbind. target is held from construction until the first unbind.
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
 * Binds the view fields of UserCounvertListActivity; a missing id or a wrong view type throws.
 */
public class UserCounvertListActivity_ViewBinding implements Unbinder {
  private UserCounvertListActivity target;

  public UserCounvertListActivity_ViewBinding(UserCounvertListActivity target) {
    // Looks in the window decor view, which is empty until setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public UserCounvertListActivity_ViewBinding(UserCounvertListActivity target, View source) {
    this.target = target;

    // Lookups run in this order; a missing or mistyped view throws and leaves the remaining fields
    // unset.
    target.layout_btn_back = Utils.findRequiredViewAsType(source, R.id.layout_btn_back, "field 'layout_btn_back'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    UserCounvertListActivity target = this.target;
    // target also serves as the bound flag, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_btn_back = null;
    target.refreshLayout = null;
    target.lr1 = null;
  }
}
