/*
 * Assigns AgentActivity's ten view fields from its content view by id and clears them on unbind;
 * ButterKnife.bind(this) in onCreate reaches it through the one-argument constructor.
 */
package com.elvador.qldj.newbet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class AgentActivity_ViewBinding implements Unbinder {
  private AgentActivity target;

  public AgentActivity_ViewBinding(AgentActivity target) {
    // With no source view given, lookup starts at the window's decor view, which contains the
    // layout set by setContentView. ButterKnife.bind must therefore run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AgentActivity_ViewBinding(AgentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view type differs, so renaming an id in
    // activity_agent fails here in onCreate rather than at the first click.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.money1 = Utils.findRequiredViewAsType(source, R.id.money1, "field 'money1'", TextView.class);
    target.money2 = Utils.findRequiredViewAsType(source, R.id.money2, "field 'money2'", TextView.class);
    target.money3 = Utils.findRequiredViewAsType(source, R.id.money3, "field 'money3'", TextView.class);
    target.layout_wh = Utils.findRequiredViewAsType(source, R.id.layout_wh, "field 'layout_wh'", LinearLayout.class);
    target.layout_commit_money = Utils.findRequiredViewAsType(source, R.id.layout_commit_money, "field 'layout_commit_money'", LinearLayout.class);
    target.layout_withdraw = Utils.findRequiredViewAsType(source, R.id.layout_withdraw, "field 'layout_withdraw'", RelativeLayout.class);
    target.layout_total = Utils.findRequiredViewAsType(source, R.id.layout_total, "field 'layout_total'", RelativeLayout.class);
    target.icon_withdraw = Utils.findRequiredViewAsType(source, R.id.icon_withdraw, "field 'icon_withdraw'", ImageView.class);
    target.icon_total = Utils.findRequiredViewAsType(source, R.id.icon_total, "field 'icon_total'", ImageView.class);
  }

  @Override
  public void unbind() {
    AgentActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all ten fields drops the activity's references to its views after unbind.
    target.layout_back = null;
    target.money1 = null;
    target.money2 = null;
    target.money3 = null;
    target.layout_wh = null;
    target.layout_commit_money = null;
    target.layout_withdraw = null;
    target.layout_total = null;
    target.icon_withdraw = null;
    target.icon_total = null;
  }
}
