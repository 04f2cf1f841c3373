/*
 * Binds the fragment's lr1 grid and its un_live and layout_live panels to the views with the
 * matching ids in the source view. All three are required, so a layout that lacks any of them
 * fails when the binding is created. unbind sets them back to null.
 */
package com.elvador.qldj.fragement;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class LiveLineFragement_ViewBinding implements Unbinder {
  private LiveLineFragement target;

  @UiThread
  public LiveLineFragement_ViewBinding(LiveLineFragement target, View source) {
    this.target = target;

    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.un_live = Utils.findRequiredViewAsType(source, R.id.un_live, "field 'un_live'", LinearLayout.class);
    target.layout_live = Utils.findRequiredViewAsType(source, R.id.layout_live, "field 'layout_live'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveLineFragement target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lr1 = null;
    target.un_live = null;
    target.layout_live = null;
  }
}
