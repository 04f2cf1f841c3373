/*
 * Connects the fragment's nine annotated view fields to views in its inflated layout and clears
 * them again. The constructor looks up each id in the source view and casts it to the field's
 * type, and ButterKnife's required lookup fails when an id is absent. unbind nulls every field
 * along with the stored target, so a second call throws.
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

public class InfoDota2Fragement_ViewBinding implements Unbinder {
  private InfoDota2Fragement target;

  /**
   * Field order follows the declarations in the fragment; every lookup is required, so the layout
   * must contain all nine ids.
   */
  public InfoDota2Fragement_ViewBinding(InfoDota2Fragement target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.info_re = Utils.findRequiredViewAsType(source, R.id.info_re, "field 'info_re'", LRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layout_tj_bg = Utils.findRequiredViewAsType(source, R.id.layout_tj_bg, "field 'layout_tj_bg'", LinearLayout.class);
    target.icon_tj_match_logo = Utils.findRequiredViewAsType(source, R.id.tj_match_logo, "field 'icon_tj_match_logo'", ImageView.class);
    target.text_tj_match_name = Utils.findRequiredViewAsType(source, R.id.text_tj_match_name, "field 'text_tj_match_name'", TextView.class);
    target.text_match_time = Utils.findRequiredViewAsType(source, R.id.text_match_time, "field 'text_match_time'", TextView.class);
    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", LinearLayout.class);
    target.tj_bg = Utils.findRequiredViewAsType(source, R.id.tj_bg, "field 'tj_bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InfoDota2Fragement target = this.target;
    // The stored target doubles as the bound flag: once it is null, unbind rejects any further
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.info_re = null;
    target.refreshLayout = null;
    target.layout_tj_bg = null;
    target.icon_tj_match_logo = null;
    target.text_tj_match_name = null;
    target.text_match_time = null;
    target.layout_main = null;
    target.tj_bg = null;
  }
}
