/*
 * Connects the game-choice row holder's icon, name, selection mark and clickable container to
 * views found by id in the item view, and unbind releases them. The holder's constructor reads
 * icon_select's drawable right after binding, so these fields must be set before that read. A
 * second unbind throws because target is already null.
 */
package com.elvador.qldj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class GameCommitAdapter$GameCommitViewHolder_ViewBinding implements Unbinder {
  private GameCommitAdapter.GameCommitViewHolder target;

  public GameCommitAdapter$GameCommitViewHolder_ViewBinding(GameCommitAdapter.GameCommitViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view class fails here, naming the field.
    target.icon_game = Utils.findRequiredViewAsType(source, R.id.icon_game, "field 'icon_game'", ImageView.class);
    target.text_game_name = Utils.findRequiredViewAsType(source, R.id.text_game_name, "field 'text_game_name'", TextView.class);
    target.icon_select = Utils.findRequiredViewAsType(source, R.id.icon_select, "field 'icon_select'", ImageView.class);
    target.layout_game = Utils.findRequiredViewAsType(source, R.id.layout_game, "field 'layout_game'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GameCommitAdapter.GameCommitViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_game = null;
    target.text_game_name = null;
    target.icon_select = null;
    target.layout_game = null;
  }
}
