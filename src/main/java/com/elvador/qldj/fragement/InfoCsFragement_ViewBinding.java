/*
 * Looks up the eight views InfoCsFragement uses by id in the given root view and stores each in
 * its field; unbind nulls all eight and a second unbind throws. One field name differs from its
 * id: icon_tj_match_logo comes from tj_match_logo.
 */
package com.elvador.qldj.fragement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class InfoCsFragement_ViewBinding implements Unbinder {
  private InfoCsFragement target;

  public InfoCsFragement_ViewBinding(InfoCsFragement target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if its id is missing or the view has another
    // type, so all eight must exist in the layout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.info_re = Utils.findRequiredViewAsType(source, R.id.info_re, "field 'info_re'", LRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layout_tj_bg = Utils.findRequiredViewAsType(source, R.id.layout_tj_bg, "field 'layout_tj_bg'", LinearLayout.class);
    target.icon_tj_match_logo = Utils.findRequiredViewAsType(source, R.id.tj_match_logo, "field 'icon_tj_match_logo'", ImageView.class);
    target.text_tj_match_name = Utils.findRequiredViewAsType(source, R.id.text_tj_match_name, "field 'text_tj_match_name'", TextView.class);
    target.text_match_time = Utils.findRequiredViewAsType(source, R.id.text_match_time, "field 'text_match_time'", TextView.class);
    target.tj_bg = Utils.findRequiredViewAsType(source, R.id.tj_bg, "field 'tj_bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InfoCsFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind sees null and throws.
    this.target = null;

    target.banner = null;
    target.info_re = null;
    target.refreshLayout = null;
    target.layout_tj_bg = null;
    target.icon_tj_match_logo = null;
    target.text_tj_match_name = null;
    target.text_match_time = null;
    target.tj_bg = null;
  }
}
