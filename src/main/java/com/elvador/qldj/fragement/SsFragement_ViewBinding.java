/*
 * Binding that ButterKnife.bind uses for SsFragement. It finds the list view by id and stores it
 * in the fragment's rl field, failing if the view is missing or of another type. unbind clears
 * that field and the stored fragment, and a second call throws.
 */
package com.elvador.qldj.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class SsFragement_ViewBinding implements Unbinder {
  private SsFragement target;

  @UiThread
  public SsFragement_ViewBinding(SsFragement target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
  }
}
