/*
 * Binds the fragment's lRecyclerView field to the LRecyclerView with id lr1 in the source view,
 * and sets the field to null on unbind.
 */
package com.elvador.qldj.fragement;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class MatchListFragement_ViewBinding implements Unbinder {
  private MatchListFragement target;

  @UiThread
  public MatchListFragement_ViewBinding(MatchListFragement target, View source) {
    this.target = target;

    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lRecyclerView'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchListFragement target = this.target;
    // unbind may run only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRecyclerView = null;
  }
}
