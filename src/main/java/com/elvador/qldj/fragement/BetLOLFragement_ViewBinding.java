/*
 * Connects the fragment's annotated view fields to the views in its inflated layout and later
 * disconnects them: the constructor fills each field by id, and unbind sets them all back to null.
 */
package com.elvador.qldj.fragement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BetLOLFragement_ViewBinding implements Unbinder {
  private BetLOLFragement target;

  /**
   * Each lookup finds the view by id under source and casts it to the field's type; ButterKnife's
   * findRequiredViewAsType throws, naming the field, when the view is missing or has another type.
   */
  public BetLOLFragement_ViewBinding(BetLOLFragement target, View source) {
    this.target = target;

    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bet_layout = Utils.findRequiredViewAsType(source, R.id.bet_layout, "field 'bet_layout'", RelativeLayout.class);
    target.text_odd_name = Utils.findRequiredViewAsType(source, R.id.text_odd_name, "field 'text_odd_name'", TextView.class);
    target.layout_bet_btn = Utils.findRequiredViewAsType(source, R.id.layout_bet_btn, "field 'layout_bet_btn'", LinearLayout.class);
    target.layout_bet_list = Utils.findRequiredViewAsType(source, R.id.layout_bet_list, "field 'layout_bet_list'", LinearLayout.class);
    target.info_layout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'info_layout'", LinearLayout.class);
    target.layout_dashen = Utils.findRequiredViewAsType(source, R.id.layout_dashen, "field 'layout_dashen'", LinearLayout.class);
    target.layout_kucun = Utils.findRequiredViewAsType(source, R.id.layout_kucun, "field 'layout_kucun'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BetLOLFragement target = this.target;
    // unbind may run only once: the target is cleared first, so a second call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lr1 = null;
    target.refreshLayout = null;
    target.bet_layout = null;
    target.text_odd_name = null;
    target.layout_bet_btn = null;
    target.layout_bet_list = null;
    target.info_layout = null;
    target.layout_dashen = null;
    target.layout_kucun = null;
  }
}
