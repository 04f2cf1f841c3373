/*
 * Wires the seven match-row views of a game holder from the item view by resource id and releases
 * them on unbind. Several fields read ids with other names: icon_left_team reads left_game_img,
 * text_match_score reads match_score, and icon_right_team reads right_game_img. unbind nulls the
 * target first and then each field, and a second call throws because target is already null.
 */
package com.elvador.qldj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class GameAdapter$GameViewHolder_ViewBinding implements Unbinder {
  private GameAdapter.GameViewHolder target;

  public GameAdapter$GameViewHolder_ViewBinding(GameAdapter.GameViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent from the inflated layout or
    // the view is not of the given class.
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.icon_left_team = Utils.findRequiredViewAsType(source, R.id.left_game_img, "field 'icon_left_team'", ImageView.class);
    target.text_left_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_team'", TextView.class);
    target.text_match_score = Utils.findRequiredViewAsType(source, R.id.match_score, "field 'text_match_score'", TextView.class);
    target.icon_right_team = Utils.findRequiredViewAsType(source, R.id.right_game_img, "field 'icon_right_team'", ImageView.class);
    target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
    target.dt_match_status = Utils.findRequiredViewAsType(source, R.id.dt_match_status, "field 'dt_match_status'", TextView.class);
  }

  @Override
  public void unbind() {
    GameAdapter.GameViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_title = null;
    target.icon_left_team = null;
    target.text_left_team = null;
    target.text_match_score = null;
    target.icon_right_team = null;
    target.text_right_team = null;
    target.dt_match_status = null;
  }
}
