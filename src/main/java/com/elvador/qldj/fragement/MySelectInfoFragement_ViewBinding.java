/*
 * Binds the tab strip and pager of MySelectInfoFragement from its inflated view, and releases both
 * again on unbind.
 */
package com.elvador.qldj.fragement;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class MySelectInfoFragement_ViewBinding implements Unbinder {
  private MySelectInfoFragement target;

  @UiThread
  public MySelectInfoFragement_ViewBinding(MySelectInfoFragement target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.tab_type = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tab_type'", TabLayout.class);
    target.view_Pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_Pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MySelectInfoFragement target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_type = null;
    target.view_Pager = null;
  }
}
