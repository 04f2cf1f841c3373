/*
 * Binds TeamActivity's nine annotated view fields to views found by id, and sets them back to null
 * on unbind.
 */
package com.elvador.qldj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamActivity_ViewBinding implements Unbinder {
  private TeamActivity target;

  /**
   * Searches the activity's decor view, so the content view must already be set.
   */
  public TeamActivity_ViewBinding(TeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamActivity_ViewBinding(TeamActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used in that message.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LRecyclerView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", LRecyclerView.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", LRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btn_back_layout = Utils.findRequiredViewAsType(source, R.id.btn_back_layout, "field 'btn_back_layout'", LinearLayout.class);
    target.icon_game_team = Utils.findRequiredViewAsType(source, R.id.icon_game_team, "field 'icon_game_team'", ImageView.class);
    target.team_name = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'team_name'", TextView.class);
    target.layout_team = Utils.findRequiredViewAsType(source, R.id.layout_team, "field 'layout_team'", RelativeLayout.class);
    target.layout_sc = Utils.findRequiredViewAsType(source, R.id.layout_sc, "field 'layout_sc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.rl = null;
    target.rl2 = null;
    target.rl3 = null;
    target.refreshLayout = null;
    target.btn_back_layout = null;
    target.icon_game_team = null;
    target.team_name = null;
    target.layout_team = null;
    target.layout_sc = null;
  }
}
