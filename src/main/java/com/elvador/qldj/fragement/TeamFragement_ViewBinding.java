/*
 * Binding that ButterKnife.bind uses for TeamFragement. It looks up the grid list by id and stores
 * it in the rl1 field, failing if the view is missing or of another type. unbind clears the field
 * and the stored fragment, and a second call throws.
 */
package com.elvador.qldj.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class TeamFragement_ViewBinding implements Unbinder {
  private TeamFragement target;

  @UiThread
  public TeamFragement_ViewBinding(TeamFragement target, View source) {
    this.target = target;

    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl1 = null;
  }
}
