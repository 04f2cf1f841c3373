/*
 * Binds the four view fields of a GameUserAdapter.GameUserView to the views of its inflated row,
 * and clears them on unbind. Each id is a required lookup, so the row layout must contain all four
 * with the matching view types, including a CircleImageView for the avatar.
 */
package com.elvador.qldj.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;
import com.elvador.qldj.wdiget.CircleImageView;

public class GameUserAdapter$GameUserView_ViewBinding implements Unbinder {
  private GameUserAdapter.GameUserView target;

  public GameUserAdapter$GameUserView_ViewBinding(GameUserAdapter.GameUserView target, View source) {
    this.target = target;

    target.layout_user = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layout_user'", RelativeLayout.class);
    target.icon_game_user = Utils.findRequiredViewAsType(source, R.id.icon_game_user, "field 'icon_game_user'", CircleImageView.class);
    target.game_user_name = Utils.findRequiredViewAsType(source, R.id.game_user_name, "field 'game_user_name'", TextView.class);
    target.user_position = Utils.findRequiredViewAsType(source, R.id.user_position, "field 'user_position'", TextView.class);
  }

  @Override
  public void unbind() {
    GameUserAdapter.GameUserView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so calling unbind twice fails the null check instead of
    // clearing the fields again.
    this.target = null;

    target.layout_user = null;
    target.icon_game_user = null;
    target.game_user_name = null;
    target.user_position = null;
  }
}
