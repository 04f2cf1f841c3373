/*
 * Connects BetInfoActivity's view fields to the views of its layout, and later detaches them. The
 * constructor looks up each id inside a source view, casts it to the field's type and stores it on
 * the activity; unbind sets every one of those fields back to null. This object keeps the activity
 * until unbind runs, and unbind may be called only once.
 */
package com.elvador.qldj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class BetInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared.
   */
  private BetInfoActivity target;

  public BetInfoActivity_ViewBinding(BetInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BetInfoActivity_ViewBinding(BetInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing or its view has another type, Utils fails, and
    // the quoted text names the field in that error.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.btn_back_layout, "field 'linearLayout'", LinearLayout.class);
    target.icon_left_team = Utils.findRequiredViewAsType(source, R.id.icon_left_team, "field 'icon_left_team'", ImageView.class);
    target.text_left_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_team'", TextView.class);
    target.text_match_name = Utils.findRequiredViewAsType(source, R.id.text_match_name, "field 'text_match_name'", TextView.class);
    target.text_bo = Utils.findRequiredViewAsType(source, R.id.text_bo, "field 'text_bo'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.icon_live_btn = Utils.findRequiredViewAsType(source, R.id.icon_live_btn, "field 'icon_live_btn'", ImageView.class);
    target.icon_right_team = Utils.findRequiredViewAsType(source, R.id.icon_right_team, "field 'icon_right_team'", ImageView.class);
    target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.lr2 = Utils.findRequiredViewAsType(source, R.id.lr2, "field 'lr2'", LRecyclerView.class);
    target.layout_live = Utils.findRequiredViewAsType(source, R.id.layout_live, "field 'layout_live'", LinearLayout.class);
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", LinearLayout.class);
    target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    BetInfoActivity target = this.target;
    // A second unbind call fails here instead of nulling fields on an activity that is already
    // detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.linearLayout = null;
    target.icon_left_team = null;
    target.text_left_team = null;
    target.text_match_name = null;
    target.text_bo = null;
    target.time = null;
    target.icon_live_btn = null;
    target.icon_right_team = null;
    target.text_right_team = null;
    target.lr1 = null;
    target.lr2 = null;
    target.layout_live = null;
    target.root_view = null;
    target.text_tip = null;
  }
}
