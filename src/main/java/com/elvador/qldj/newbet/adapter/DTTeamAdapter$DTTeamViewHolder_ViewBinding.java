/*
 * Connects a DTTeamViewHolder to the two team-name TextViews in its row view and later releases
 * them. The constructor fills the holder's fields by id, and unbind clears them again.
 */
package com.elvador.qldj.newbet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class DTTeamAdapter$DTTeamViewHolder_ViewBinding implements Unbinder {
  private DTTeamAdapter.DTTeamViewHolder target;

  public DTTeamAdapter$DTTeamViewHolder_ViewBinding(DTTeamAdapter.DTTeamViewHolder target,
      View source) {
    this.target = target;

    target.text_left_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_team'", TextView.class);
    target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
  }

  @Override
  public void unbind() {
    DTTeamAdapter.DTTeamViewHolder target = this.target;
    // Only the first unbind succeeds. It nulls target before clearing the fields, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_left_team = null;
    target.text_right_team = null;
  }
}
