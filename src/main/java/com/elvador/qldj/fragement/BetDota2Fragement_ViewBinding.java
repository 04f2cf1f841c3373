/*
 * Connects the fragment's @BindView fields to views in the inflated layout. The constructor looks
 * up each id under the source view and assigns the matching field, and unbind later sets them all
 * back to null.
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

public class BetDota2Fragement_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null means the bindings have already been cleared.
   */
  private BetDota2Fragement target;

  public BetDota2Fragement_ViewBinding(BetDota2Fragement target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is missing
    // or the view has a different type.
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
    BetDota2Fragement target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call to unbind fails fast.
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
