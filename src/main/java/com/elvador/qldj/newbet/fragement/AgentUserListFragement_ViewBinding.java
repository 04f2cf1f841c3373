/*
 * Fills the lr1, layout_tg and empty_view fields of AgentUserListFragement from the views under
 * source, and unbind sets them back to null. The binding holds its own reference to the fragment,
 * so it can be released only once.
 */
package com.elvador.qldj.newbet.fragement;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

/**
 * Binds the view fields of AgentUserListFragement; a missing id or a wrong view type throws.
 */
public class AgentUserListFragement_ViewBinding implements Unbinder {
  private AgentUserListFragement target;

  public AgentUserListFragement_ViewBinding(AgentUserListFragement target, View source) {
    this.target = target;

    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.layout_tg = Utils.findRequiredViewAsType(source, R.id.layout_tg, "field 'layout_tg'", LinearLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AgentUserListFragement target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fragment fields gets a NullPointerException.
    target.lr1 = null;
    target.layout_tg = null;
    target.empty_view = null;
  }
}
