/*
 * Binds TeamListPmActivity's rank list (layout id rl1, field rl) and its back button, and clears
 * them on unbind.
 */
package com.elvador.qldj.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class TeamListPmActivity_ViewBinding implements Unbinder {
  private TeamListPmActivity target;

  /**
   * Searches the decor view, so the layout must be set before binding.
   */
  public TeamListPmActivity_ViewBinding(TeamListPmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamListPmActivity_ViewBinding(TeamListPmActivity target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl'", LRecyclerView.class);
    target.layout_btn_back = Utils.findRequiredViewAsType(source, R.id.layout_btn_back, "field 'layout_btn_back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamListPmActivity target = this.target;
    // Throws on a second unbind, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.layout_btn_back = null;
  }
}
