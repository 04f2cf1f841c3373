/*
 * Wires the fragment's rl field to the LRecyclerView found under id rl1 in the given root view,
 * failing at construction if it is absent; unbind nulls that field, and a second unbind throws.
 */
package com.elvador.qldj.fragement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class CSgoScoreFragement_ViewBinding implements Unbinder {
  private CSgoScoreFragement target;

  public CSgoScoreFragement_ViewBinding(CSgoScoreFragement target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    CSgoScoreFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
  }
}
