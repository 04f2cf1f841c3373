/*
 * Fills the eight view fields of a MatchListAdapter.MatchViewHolder from one schedule row: icon,
 * name and tappable block for each of the two teams, plus the date and time texts. The constructor
 * resolves every field up front. After unbind, the holder's fields are null and this binding can
 * no longer be used.
 */
package com.elvador.qldj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class MatchListAdapter$MatchViewHolder_ViewBinding implements Unbinder {
  private MatchListAdapter.MatchViewHolder target;

  public MatchListAdapter$MatchViewHolder_ViewBinding(MatchListAdapter.MatchViewHolder target,
      View source) {
    this.target = target;

    target.icon_left_game = Utils.findRequiredViewAsType(source, R.id.icon_left_game, "field 'icon_left_game'", ImageView.class);
    target.text_left_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_team'", TextView.class);
    // The field names differ from their ids here: text_date comes from R.id.date and text_minutes
    // from R.id.minutes. Renaming either id in the layout has to be matched in both this lookup
    // and the holder's annotation.
    target.text_date = Utils.findRequiredViewAsType(source, R.id.date, "field 'text_date'", TextView.class);
    target.text_minutes = Utils.findRequiredViewAsType(source, R.id.minutes, "field 'text_minutes'", TextView.class);
    target.icon_right_game = Utils.findRequiredViewAsType(source, R.id.icon_right_game, "field 'icon_right_game'", ImageView.class);
    target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
    // The two team blocks are LinearLayouts; a different container type under these ids makes the
    // cast fail and the constructor throw.
    target.layout_left_team = Utils.findRequiredViewAsType(source, R.id.layout_left_team, "field 'layout_left_team'", LinearLayout.class);
    target.layout_right_team = Utils.findRequiredViewAsType(source, R.id.layout_right_team, "field 'layout_right_team'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchListAdapter.MatchViewHolder target = this.target;
    // Guards against double unbind: the target reference is cleared first, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_left_game = null;
    target.text_left_team = null;
    target.text_date = null;
    target.text_minutes = null;
    target.icon_right_game = null;
    target.text_right_team = null;
    target.layout_left_team = null;
    target.layout_right_team = null;
  }
}
