/*
 * Connects BetListActvivity's header layouts, toggle icons, refresh layout, two lists and back
 * button to its view fields, and clears them again. The constructor finds each required id under a
 * source view and casts it to the field's type. unbind nulls those fields and detaches the
 * activity, and it may be called only once.
 */
package com.elvador.qldj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BetListActvivity_ViewBinding implements Unbinder {
  private BetListActvivity target;

  public BetListActvivity_ViewBinding(BetListActvivity target) {
    // The decor view is the lookup root, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public BetListActvivity_ViewBinding(BetListActvivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes Utils fail; the quoted text names the field in
    // that error.
    target.layout_bet_top = Utils.findRequiredViewAsType(source, R.id.layout_bet_top, "field 'layout_bet_top'", LinearLayout.class);
    target.layout_bet_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bet_bottom, "field 'layout_bet_bottom'", LinearLayout.class);
    target.icon_bet_top = Utils.findRequiredViewAsType(source, R.id.icon_bet_top, "field 'icon_bet_top'", ImageView.class);
    target.icon_bet_bottom = Utils.findRequiredViewAsType(source, R.id.icon_bet_bottom, "field 'icon_bet_bottom'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.lr2 = Utils.findRequiredViewAsType(source, R.id.lr2, "field 'lr2'", LRecyclerView.class);
    target.layout_btn_back = Utils.findRequiredViewAsType(source, R.id.layout_btn_back, "field 'layout_btn_back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BetListActvivity target = this.target;
    // Calling unbind again after the target is cleared fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_bet_top = null;
    target.layout_bet_bottom = null;
    target.icon_bet_top = null;
    target.icon_bet_bottom = null;
    target.refreshLayout = null;
    target.lr1 = null;
    target.lr2 = null;
    target.layout_btn_back = null;
  }
}
