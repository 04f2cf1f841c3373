/*
 * Connects the odds-list screen's views to the matching fields of OddsListActivity and later
 * releases them. The one-argument constructor picks the window's decor view as the root and hands
 * off to the two-argument constructor. That constructor looks up each view id under the root,
 * casts the view to the field's type and assigns it to the target. unbind reverses this by setting
 * the same fields to null and forgetting the target, and may run only once per binding object.
 */
package com.elvador.qldj.newbet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder, so the object returned from binding can later be asked to
 * release the views it assigned.
 */
public class OddsListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is non-null from construction until unbind, and null
   * afterwards marks the binding as already cleared.
   */
  private OddsListActivity target;

  @UiThread
  public OddsListActivity_ViewBinding(OddsListActivity target) {
    // Searches from the decor view, so the activity's content layout must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OddsListActivity_ViewBinding(OddsListActivity target, View source) {
    // The target is stored first so unbind can reach it; the assignments below write straight into
    // the activity's fields, which therefore cannot be private.
    this.target = target;

    // Each call finds the view with the given id under source and casts it to the class passed;
    // the quoted text names the field in the exception raised when the view is absent, so a layout
    // missing any of these ids makes binding throw instead of leaving a null field.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.icon_match = Utils.findRequiredViewAsType(source, R.id.icon_match, "field 'icon_match'", ImageView.class);
    target.icon_left_team = Utils.findRequiredViewAsType(source, R.id.icon_left_team, "field 'icon_left_team'", ImageView.class);
    target.icon_right_team = Utils.findRequiredViewAsType(source, R.id.icon_right_team, "field 'icon_right_team'", ImageView.class);
    target.text_match_name = Utils.findRequiredViewAsType(source, R.id.text_match_name, "field 'text_match_name'", TextView.class);
    target.text_bo = Utils.findRequiredViewAsType(source, R.id.text_bo, "field 'text_bo'", TextView.class);
    target.text_left_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_team'", TextView.class);
    target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // The layout id here is times while the field is text_times; field names and ids need not
    // match.
    target.text_times = Utils.findRequiredViewAsType(source, R.id.times, "field 'text_times'", TextView.class);
    // Eight RelativeLayouts, layout0 to layout7, are bound here, matched further down by eight
    // ImageViews (icon_line_all, then icon_line_bo1 to icon_line_bo7) and eight TextViews,
    // text_bo0 to text_bo7.
    target.layout0 = Utils.findRequiredViewAsType(source, R.id.layout0, "field 'layout0'", RelativeLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", RelativeLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", RelativeLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", RelativeLayout.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.layout5, "field 'layout5'", RelativeLayout.class);
    target.layout6 = Utils.findRequiredViewAsType(source, R.id.layout6, "field 'layout6'", RelativeLayout.class);
    target.layout7 = Utils.findRequiredViewAsType(source, R.id.layout7, "field 'layout7'", RelativeLayout.class);
    target.icon_line_all = Utils.findRequiredViewAsType(source, R.id.icon_line_all, "field 'icon_line_all'", ImageView.class);
    target.icon_line_bo1 = Utils.findRequiredViewAsType(source, R.id.icon_line_bo1, "field 'icon_line_bo1'", ImageView.class);
    target.icon_line_bo2 = Utils.findRequiredViewAsType(source, R.id.icon_line_bo2, "field 'icon_line_bo2'", ImageView.class);
    target.icon_line_bo3 = Utils.findRequiredViewAsType(source, R.id.icon_line_bo3, "field 'icon_line_bo3'", ImageView.class);
    target.icon_line_bo4 = Utils.findRequiredViewAsType(source, R.id.icon_line_bo4, "field 'icon_line_bo4'", ImageView.class);
    target.icon_line_bo5 = Utils.findRequiredViewAsType(source, R.id.icon_line_bo5, "field 'icon_line_bo5'", ImageView.class);
    target.icon_line_bo6 = Utils.findRequiredViewAsType(source, R.id.icon_line_bo6, "field 'icon_line_bo6'", ImageView.class);
    target.icon_line_bo7 = Utils.findRequiredViewAsType(source, R.id.icon_line_bo7, "field 'icon_line_bo7'", ImageView.class);
    // Bound with LRecyclerView as the type, so the layout element must be that class or a
    // subclass, or the cast in the lookup fails.
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.text_bo0 = Utils.findRequiredViewAsType(source, R.id.text_bo0, "field 'text_bo0'", TextView.class);
    target.text_bo1 = Utils.findRequiredViewAsType(source, R.id.text_bo1, "field 'text_bo1'", TextView.class);
    target.text_bo2 = Utils.findRequiredViewAsType(source, R.id.text_bo2, "field 'text_bo2'", TextView.class);
    target.text_bo3 = Utils.findRequiredViewAsType(source, R.id.text_bo3, "field 'text_bo3'", TextView.class);
    target.text_bo4 = Utils.findRequiredViewAsType(source, R.id.text_bo4, "field 'text_bo4'", TextView.class);
    target.text_bo5 = Utils.findRequiredViewAsType(source, R.id.text_bo5, "field 'text_bo5'", TextView.class);
    target.text_bo6 = Utils.findRequiredViewAsType(source, R.id.text_bo6, "field 'text_bo6'", TextView.class);
    target.text_bo7 = Utils.findRequiredViewAsType(source, R.id.text_bo7, "field 'text_bo7'", TextView.class);
    // Three LinearLayouts, layout_unstart, layout_finish and layout_starting, are bound
    // separately, each followed by the TextViews that sit under the same block here.
    target.layout_unstart = Utils.findRequiredViewAsType(source, R.id.layout_unstart, "field 'layout_unstart'", LinearLayout.class);
    target.layout_finish = Utils.findRequiredViewAsType(source, R.id.layout_finish, "field 'layout_finish'", LinearLayout.class);
    target.text_left_score = Utils.findRequiredViewAsType(source, R.id.text_left_score, "field 'text_left_score'", TextView.class);
    target.text_right_score = Utils.findRequiredViewAsType(source, R.id.text_right_score, "field 'text_right_score'", TextView.class);
    target.date_finish = Utils.findRequiredViewAsType(source, R.id.date_finish, "field 'date_finish'", TextView.class);
    target.text_week = Utils.findRequiredViewAsType(source, R.id.text_week, "field 'text_week'", TextView.class);
    target.layout_starting = Utils.findRequiredViewAsType(source, R.id.layout_starting, "field 'layout_starting'", LinearLayout.class);
    target.text_left_scoreing = Utils.findRequiredViewAsType(source, R.id.text_left_scoreing, "field 'text_left_scoreing'", TextView.class);
    target.text_right_scoreing = Utils.findRequiredViewAsType(source, R.id.text_right_scoreing, "field 'text_right_scoreing'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'text_info'", TextView.class);
    target.layout_bets = Utils.findRequiredViewAsType(source, R.id.layout_bets, "field 'layout_bets'", RelativeLayout.class);
    target.layout_bet_btn = Utils.findRequiredViewAsType(source, R.id.layout_bet_btn, "field 'layout_bet_btn'", LinearLayout.class);
    target.text_status = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'text_status'", TextView.class);
    // The layout id is webview but the field is live_web; the WebView is handed over as found, so
    // any settings or client setup is left to the activity.
    target.live_web = Utils.findRequiredViewAsType(source, R.id.webview, "field 'live_web'", WebView.class);
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", LinearLayout.class);
    target.icon_live = Utils.findRequiredViewAsType(source, R.id.icon_live, "field 'icon_live'", ImageView.class);
    target.icon_close = Utils.findRequiredViewAsType(source, R.id.icon_close, "field 'icon_close'", ImageView.class);
    target.layout_live = Utils.findRequiredViewAsType(source, R.id.layout_live, "field 'layout_live'", RelativeLayout.class);
  }

  /**
   * Releases the views so the activity holds no references to them after unbinding; the CallSuper
   * mark requires any overriding unbind to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    OddsListActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException, so each binding
    // object can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the view fields, and the local copy is what the following lines
    // write through.
    this.target = null;

    // The fields nulled here match the fields assigned in the constructor one for one; adding a
    // bound view means adding a line in both places, or the activity keeps holding that view after
    // unbind.
    target.layout_back = null;
    target.icon_match = null;
    target.icon_left_team = null;
    target.icon_right_team = null;
    target.text_match_name = null;
    target.text_bo = null;
    target.text_left_team = null;
    target.text_right_team = null;
    target.date = null;
    target.text_times = null;
    target.layout0 = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout5 = null;
    target.layout6 = null;
    target.layout7 = null;
    target.icon_line_all = null;
    target.icon_line_bo1 = null;
    target.icon_line_bo2 = null;
    target.icon_line_bo3 = null;
    target.icon_line_bo4 = null;
    target.icon_line_bo5 = null;
    target.icon_line_bo6 = null;
    target.icon_line_bo7 = null;
    target.lr1 = null;
    target.text_bo0 = null;
    target.text_bo1 = null;
    target.text_bo2 = null;
    target.text_bo3 = null;
    target.text_bo4 = null;
    target.text_bo5 = null;
    target.text_bo6 = null;
    target.text_bo7 = null;
    target.layout_unstart = null;
    target.layout_finish = null;
    target.text_left_score = null;
    target.text_right_score = null;
    target.date_finish = null;
    target.text_week = null;
    target.layout_starting = null;
    target.text_left_scoreing = null;
    target.text_right_scoreing = null;
    target.refreshLayout = null;
    target.text_info = null;
    target.layout_bets = null;
    target.layout_bet_btn = null;
    target.text_status = null;
    target.live_web = null;
    target.layout_top = null;
    target.icon_live = null;
    target.icon_close = null;
    target.layout_live = null;
  }
}
