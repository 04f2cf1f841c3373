/*
 * Fills TeamInfoFragement's six view fields from its inflated layout by id and clears them on
 * unbind; ButterKnife.bind(this, view) in onCreateView creates it.
 */
package com.elvador.qldj.fragement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class TeamInfoFragement_ViewBinding implements Unbinder {
  private TeamInfoFragement target;

  public TeamInfoFragement_ViewBinding(TeamInfoFragement target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has another type, naming the
    // field in the message. A layout change therefore fails at bind time.
    target.icon_team_left = Utils.findRequiredViewAsType(source, R.id.icon_team_left, "field 'icon_team_left'", ImageView.class);
    target.icon_team_right = Utils.findRequiredViewAsType(source, R.id.icon_team_right, "field 'icon_team_right'", ImageView.class);
    target.text_left_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_team'", TextView.class);
    target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'rl1'", LRecyclerView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.lr2, "field 'rl2'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamInfoFragement target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_team_left = null;
    target.icon_team_right = null;
    target.text_left_team = null;
    target.text_right_team = null;
    target.rl1 = null;
    target.rl2 = null;
  }
}
