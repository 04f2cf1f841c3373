/*
 * Butter Knife binding for SelectBetFragement. The constructor looks up tab_type, view_Pager and
 * icon_head by id in the inflated root and assigns them; unbind clears them again.
 */
package com.elvador.qldj.fragement;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;
import com.elvador.qldj.wdiget.CircleImageView;

public class SelectBetFragement_ViewBinding implements Unbinder {
  private SelectBetFragement target;

  public SelectBetFragement_ViewBinding(SelectBetFragement target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has another type.
    target.tab_type = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tab_type'", TabLayout.class);
    target.view_Pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_Pager'", ViewPager.class);
    target.icon_head = Utils.findRequiredViewAsType(source, R.id.icon_head, "field 'icon_head'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    SelectBetFragement target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_type = null;
    target.view_Pager = null;
    target.icon_head = null;
  }
}
