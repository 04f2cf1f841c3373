/*
 * Attaches the match icon, name and time views of a series row holder to the views in that row,
 * and detaches them once on unbind.
 */
package com.elvador.qldj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class SsAdapter$SsViewHolder_ViewBinding implements Unbinder {
  private SsAdapter.SsViewHolder target;

  public SsAdapter$SsViewHolder_ViewBinding(SsAdapter.SsViewHolder target, View source) {
    this.target = target;

    target.icon_match = Utils.findRequiredViewAsType(source, R.id.icon_match, "field 'icon_match'", ImageView.class);
    // Field names differ from the layout ids here: text_game_name comes from game_name and
    // text_game_time from game_time.
    target.text_game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'text_game_name'", TextView.class);
    target.text_game_time = Utils.findRequiredViewAsType(source, R.id.game_time, "field 'text_game_time'", TextView.class);
  }

  @Override
  public void unbind() {
    SsAdapter.SsViewHolder target = this.target;
    // A second unbind fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_match = null;
    target.text_game_name = null;
    target.text_game_time = null;
  }
}
