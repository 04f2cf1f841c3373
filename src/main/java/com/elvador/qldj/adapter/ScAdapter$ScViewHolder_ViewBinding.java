/*
 * Fills each view field of a ScAdapter.ScViewHolder from a row view when constructed, and clears
 * those fields again in unbind. The constructor looks up ten views by resource id and casts each
 * one to its field's type. unbind may run only once, and afterwards every bound field of the
 * holder is null.
 */
package com.elvador.qldj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;
import com.elvador.qldj.view.RollTextView;

public class ScAdapter$ScViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a second call is
   * detected.
   */
  private ScAdapter.ScViewHolder target;

  public ScAdapter$ScViewHolder_ViewBinding(ScAdapter.ScViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted field name goes into that error. Several ids differ from their field names;
    // for example, R.id.time fills time_text.
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.time_text = Utils.findRequiredViewAsType(source, R.id.time, "field 'time_text'", TextView.class);
    target.text_status = Utils.findRequiredViewAsType(source, R.id.status, "field 'text_status'", TextView.class);
    target.text_left_game_team = Utils.findRequiredViewAsType(source, R.id.left_game_team, "field 'text_left_game_team'", RollTextView.class);
    target.icon_team_left = Utils.findRequiredViewAsType(source, R.id.icon_team_left, "field 'icon_team_left'", ImageView.class);
    target.text_left_score = Utils.findRequiredViewAsType(source, R.id.left_score, "field 'text_left_score'", TextView.class);
    target.text_right_score = Utils.findRequiredViewAsType(source, R.id.right_score, "field 'text_right_score'", TextView.class);
    target.icon_team_right = Utils.findRequiredViewAsType(source, R.id.icon_team_right, "field 'icon_team_right'", ImageView.class);
    target.text_right_game_team = Utils.findRequiredViewAsType(source, R.id.right_game_team, "field 'text_right_game_team'", RollTextView.class);
    target.vs = Utils.findRequiredViewAsType(source, R.id.vs, "field 'vs'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears this.target before nulling the fields, so a second unbind finds null and
    // throws IllegalStateException instead of running again.
    ScAdapter.ScViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the holder from holding on to the row's views after
    // unbinding.
    target.title_text = null;
    target.time_text = null;
    target.text_status = null;
    target.text_left_game_team = null;
    target.icon_team_left = null;
    target.text_left_score = null;
    target.text_right_score = null;
    target.icon_team_right = null;
    target.text_right_game_team = null;
    target.vs = null;
  }
}
