/*
 * Fills the lr1 and empty_view fields of YhTransationFragement from the views under source, and
 * unbind sets them back to null. The binding holds its own reference to the fragment, so it can be
 * released only once.
 */
package com.elvador.qldj.newbet.fragement;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

/**
 * Binds the view fields of YhTransationFragement; a missing id or a wrong view type throws.
 */
public class YhTransationFragement_ViewBinding implements Unbinder {
  private YhTransationFragement target;

  public YhTransationFragement_ViewBinding(YhTransationFragement target, View source) {
    this.target = target;

    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YhTransationFragement target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lr1 = null;
    target.empty_view = null;
  }
}
