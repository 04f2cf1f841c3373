/*
 * Fills the fragment's annotated view fields by looking up each id in the given view and casting
 * it to the field's type, and sets them back to null on unbind. The constructor runs when
 * ButterKnife.bind is called. Each lookup passes the field's name, for use in the error it raises
 * when the view cannot be found as that type.
 */
package com.elvador.qldj.newbet.fragement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CMatchFragement_ViewBinding implements Unbinder {
  private CMatchFragement target;

  public CMatchFragement_ViewBinding(CMatchFragement target, View source) {
    this.target = target;

    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
    target.layout_left = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layout_left'", LinearLayout.class);
    target.layout_right = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layout_right'", LinearLayout.class);
    target.icon_left_jt = Utils.findRequiredViewAsType(source, R.id.icon_left_jt, "field 'icon_left_jt'", ImageView.class);
    target.icon_right_jt = Utils.findRequiredViewAsType(source, R.id.icon_right_jt, "field 'icon_right_jt'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CMatchFragement target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lr1 = null;
    target.text_date = null;
    target.layout_left = null;
    target.layout_right = null;
    target.icon_left_jt = null;
    target.icon_right_jt = null;
    target.refreshLayout = null;
    target.empty_view = null;
  }
}
