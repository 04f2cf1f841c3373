/*
 * Binds the message screen's list, empty view and back row to the activity's fields, and clears
 * them again on unbind.
 */
package com.elvador.qldj.newbet.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

/**
 * Binds the view fields of GetUserMessageActivity; a missing id or a wrong view type throws.
 */
public class GetUserMessageActivity_ViewBinding implements Unbinder {
  private GetUserMessageActivity target;

  public GetUserMessageActivity_ViewBinding(GetUserMessageActivity target) {
    // The decor view is the root here, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GetUserMessageActivity_ViewBinding(GetUserMessageActivity target, View source) {
    this.target = target;

    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    // Binding stops at the first missing view, leaving the later fields unset.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GetUserMessageActivity target = this.target;
    // Clearing target first makes unbind single-use; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lr1 = null;
    target.empty_view = null;
    target.layout_back = null;
  }
}
