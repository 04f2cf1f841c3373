/*
 * Attaches the icon, name and container views of one game row to SelectGameAdapter.GameViewHolder,
 * and detaches them later. Lookups go by id within the row's root view and fail when a view is
 * absent or of another class. unbind empties the holder fields and rejects a second call with
 * IllegalStateException.
 */
package com.elvador.qldj.newbet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class SelectGameAdapter$GameViewHolder_ViewBinding implements Unbinder {
  private SelectGameAdapter.GameViewHolder target;

  public SelectGameAdapter$GameViewHolder_ViewBinding(SelectGameAdapter.GameViewHolder target,
      View source) {
    this.target = target;

    target.select_game_icon = Utils.findRequiredViewAsType(source, R.id.select_game_icon, "field 'select_game_icon'", ImageView.class);
    target.text_game = Utils.findRequiredViewAsType(source, R.id.text_game, "field 'text_game'", TextView.class);
    target.layout_game = Utils.findRequiredViewAsType(source, R.id.layout_game, "field 'layout_game'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectGameAdapter.GameViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_game_icon = null;
    target.text_game = null;
    target.layout_game = null;
  }
}
