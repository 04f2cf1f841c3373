/*
 * Assigns MatchInfoActivity's six bound fields from views found under a root view and clears them
 * on unbind. The one-argument constructor searches the activity window's decor view, so the layout
 * must be set first.
 */
package com.elvador.qldj.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class MatchInfoActivity_ViewBinding implements Unbinder {
  private MatchInfoActivity target;

  public MatchInfoActivity_ViewBinding(MatchInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchInfoActivity_ViewBinding(MatchInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or belongs to a view of a different
    // class; the quoted text names the field in that message.
    target.text_left_game_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_game_team'", TextView.class);
    target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.lr2 = Utils.findRequiredViewAsType(source, R.id.lr2, "field 'lr2'", LRecyclerView.class);
    target.lr3 = Utils.findRequiredViewAsType(source, R.id.lr3, "field 'lr3'", LRecyclerView.class);
    target.lr4 = Utils.findRequiredViewAsType(source, R.id.lr4, "field 'lr4'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchInfoActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_left_game_team = null;
    target.text_right_team = null;
    target.lr1 = null;
    target.lr2 = null;
    target.lr3 = null;
    target.lr4 = null;
  }
}
