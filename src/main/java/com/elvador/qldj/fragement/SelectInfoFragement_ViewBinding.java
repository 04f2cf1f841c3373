/*
 * Butter Knife binding for SelectInfoFragement. The constructor finds tab_type, view_Pager and
 * icon_head by id in the root view and assigns them to the target; unbind nulls those fields.
 */
package com.elvador.qldj.fragement;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class SelectInfoFragement_ViewBinding implements Unbinder {
  private SelectInfoFragement target;

  public SelectInfoFragement_ViewBinding(SelectInfoFragement target, View source) {
    this.target = target;

    target.tab_type = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tab_type'", TabLayout.class);
    target.view_Pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_Pager'", ViewPager.class);
    // Requires the icon_head view to be an ImageView. A missing id or wrong type throws
    // IllegalStateException naming the field.
    target.icon_head   =Utils.findRequiredViewAsType(source, R.id.icon_head, "field 'icon_head'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectInfoFragement target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_type = null;
    target.view_Pager = null;
    target.icon_head = null;
  }
}
