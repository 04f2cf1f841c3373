/*
 * Binds the fragment's rl field to the LRecyclerView with id rl1 in the given root view; unbind
 * later sets that field back to null.
 */
package com.elvador.qldj.fragement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class Dota2ScoreFragement_ViewBinding implements Unbinder {
  private Dota2ScoreFragement target;

  public Dota2ScoreFragement_ViewBinding(Dota2ScoreFragement target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    Dota2ScoreFragement target = this.target;
    // A second unbind call fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
  }
}
