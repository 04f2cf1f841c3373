/*
 * Looks up the tab strip and pager of MySelectMatchFragement in the given view and stores them in
 * its fields; unbind sets them back to null.
 */
package com.elvador.qldj.fragement;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class MySelectMatchFragement_ViewBinding implements Unbinder {
  private MySelectMatchFragement target;

  @UiThread
  public MySelectMatchFragement_ViewBinding(MySelectMatchFragement target, View source) {
    this.target = target;

    // If a view is absent or of another class, findRequiredViewAsType throws, with the field named
    // in its message.
    target.tab_type = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tab_type'", TabLayout.class);
    target.view_Pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_Pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MySelectMatchFragement target = this.target;
    // Because target is nulled first, calling unbind twice ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_type = null;
    target.view_Pager = null;
  }
}
