/*
 * Fills the refreshLayout, lr1, banner, notice and empty_view fields of TodayMatchFragement from
 * the views under source, and unbind sets them back to null. The binding holds its own reference
 * to the fragment, so it can be released only once.
 */
package com.elvador.qldj.newbet.fragement;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import ezy.ui.view.NoticeView;
import com.elvador.qldj.R;

/**
 * Binds the view fields of TodayMatchFragement; a missing id or a wrong view type throws.
 */
public class TodayMatchFragement_ViewBinding implements Unbinder {
  private TodayMatchFragement target;

  public TodayMatchFragement_ViewBinding(TodayMatchFragement target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", NoticeView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TodayMatchFragement target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's refreshLayout, lr1, banner, notice and empty_view are all null,
    // so code touching them after unbind gets a NullPointerException.
    target.refreshLayout = null;
    target.lr1 = null;
    target.banner = null;
    target.notice = null;
    target.empty_view = null;
  }
}
