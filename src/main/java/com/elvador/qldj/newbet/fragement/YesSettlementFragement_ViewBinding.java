/*
 * Connects the fragment's annotated view fields to the views of its inflated layout and later
 * releases them. The constructor looks up each id under the given root and casts it to the field's
 * type, failing if a required view is missing or of another type. unbind clears the stored target
 * and sets every bound field to null, so the fragment no longer holds its views.
 */
package com.elvador.qldj.newbet.fragement;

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

public class YesSettlementFragement_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  private YesSettlementFragement target;

  public YesSettlementFragement_ViewBinding(YesSettlementFragement target, View source) {
    this.target = target;

    target.iconBetToady = Utils.findRequiredViewAsType(source, R.id.icon_bet_toady, "field 'iconBetToady'", ImageView.class);
    target.layoutToady = Utils.findRequiredViewAsType(source, R.id.layout_toady, "field 'layoutToady'", RelativeLayout.class);
    target.iconBetYesterday = Utils.findRequiredViewAsType(source, R.id.icon_bet_yesterday, "field 'iconBetYesterday'", ImageView.class);
    target.layoutYesterday = Utils.findRequiredViewAsType(source, R.id.layout_yesterday, "field 'layoutYesterday'", RelativeLayout.class);
    target.iconBetWeek = Utils.findRequiredViewAsType(source, R.id.icon_bet_week, "field 'iconBetWeek'", ImageView.class);
    target.layoutWeek = Utils.findRequiredViewAsType(source, R.id.layout_week, "field 'layoutWeek'", RelativeLayout.class);
    target.textTouzhu = Utils.findRequiredViewAsType(source, R.id.text_touzhu, "field 'textTouzhu'", TextView.class);
    target.textYingli = Utils.findRequiredViewAsType(source, R.id.text_yingli, "field 'textYingli'", TextView.class);
    target.iconBetMonth = Utils.findRequiredViewAsType(source, R.id.icon_bet_month, "field 'iconBetMonth'", ImageView.class);
    target.layoutMonth = Utils.findRequiredViewAsType(source, R.id.layout_month, "field 'layoutMonth'", RelativeLayout.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YesSettlementFragement target = this.target;
    // Unbinding a second time is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above fires on any later call.
    this.target = null;

    target.iconBetToady = null;
    target.layoutToady = null;
    target.iconBetYesterday = null;
    target.layoutYesterday = null;
    target.iconBetWeek = null;
    target.layoutWeek = null;
    target.textTouzhu = null;
    target.textYingli = null;
    target.iconBetMonth = null;
    target.layoutMonth = null;
    target.lr1 = null;
    target.empty_view = null;
    target.refreshLayout = null;
  }
}
