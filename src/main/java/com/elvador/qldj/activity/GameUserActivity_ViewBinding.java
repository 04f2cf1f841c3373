/*
 * Fills GameUserActivity's six view fields from a root view and clears them again in unbind. The
 * one-argument constructor, which ButterKnife.bind(activity) uses, searches the activity's window
 * decor view. target stays set from construction until the first unbind, so that call can tell
 * whether clearing has already happened.
 */
package com.elvador.qldj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvador.qldj.R;

/**
 * Binds the view fields of GameUserActivity; a missing id or a wrong view type throws.
 */
public class GameUserActivity_ViewBinding implements Unbinder {
  private GameUserActivity target;

  public GameUserActivity_ViewBinding(GameUserActivity target) {
    // Searches the decor view, so setContentView must already have run or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public GameUserActivity_ViewBinding(GameUserActivity target, View source) {
    this.target = target;

    target.btn_back_layout = Utils.findRequiredViewAsType(source, R.id.btn_back_layout, "field 'btn_back_layout'", LinearLayout.class);
    target.game_user_img = Utils.findRequiredViewAsType(source, R.id.game_user_img, "field 'game_user_img'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LRecyclerView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", LRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GameUserActivity target = this.target;
    // A second unbind finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binder no longer keeps the activity reachable.
    this.target = null;

    target.btn_back_layout = null;
    target.game_user_img = null;
    target.user_name = null;
    target.rl = null;
    target.rl2 = null;
    target.refreshLayout = null;
  }
}
