/*
 * Binds the fragment's rl field to the LRecyclerView with id rl in the source view, and sets the
 * field to null on unbind.
 */
package com.elvador.qldj.fragement;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class LOLSsFragement_ViewBinding implements Unbinder {
  private LOLSsFragement target;

  @UiThread
  public LOLSsFragement_ViewBinding(LOLSsFragement target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    LOLSsFragement target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
  }
}
