/*
 * Binds the LOL info fragment's banner, two lists, pull-to-refresh layout and refresh row from its
 * inflated view, and releases them on unbind.
 */
package com.elvador.qldj.fragement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.elvador.qldj.R;

/**
 * Binds the view fields of MyInfoLolFragements; a missing id or a wrong view type throws.
 */
public class MyInfoLolFragements_ViewBinding implements Unbinder {
  private MyInfoLolFragements target;

  public MyInfoLolFragements_ViewBinding(MyInfoLolFragements target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.info_re = Utils.findRequiredViewAsType(source, R.id.info_re, "field 'info_re'", LRecyclerView.class);
    target.rv_live_game = Utils.findRequiredViewAsType(source, R.id.rv_live_game, "field 'rv_live_game'", LRecyclerView.class);
    // refreshLayout here is the SmartRefreshLayout; refresh_layout, bound next, is a separate
    // LinearLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", LinearLayout.class);
    // The field refresh_textView maps to layout id refresh_text, so rename both together.
    target.refresh_textView = Utils.findRequiredViewAsType(source, R.id.refresh_text, "field 'refresh_textView'", TextView.class);
  }

  @Override
  public void unbind() {
    MyInfoLolFragements target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared first, a second unbind fails at once with IllegalStateException.
    this.target = null;

    // Every field bound above is set back to null.
    target.banner = null;
    target.info_re = null;
    target.rv_live_game = null;
    target.refreshLayout = null;
    target.refresh_layout = null;
    target.refresh_textView = null;
  }
}
