/*
 * Binds the LOL match fragment's list, scroll view and refresh layout from its inflated view, and
 * releases them on unbind.
 */
package com.elvador.qldj.fragement;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvador.qldj.R;

/**
 * Binds the view fields of LOLMatchFragement; a missing id or a wrong view type throws.
 */
public class LOLMatchFragement_ViewBinding implements Unbinder {
  private LOLMatchFragement target;

  public LOLMatchFragement_ViewBinding(LOLMatchFragement target, View source) {
    this.target = target;

    target.match_re = Utils.findRequiredViewAsType(source, R.id.match_re, "field 'match_re'", LRecyclerView.class);
    // The field scrollView comes from layout id scoll; the names differ, so both must change
    // together.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scoll, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LOLMatchFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the binding single-use: a repeated unbind throws.
    this.target = null;

    // The fields are cleared so the fragment keeps no views after they are released.
    target.match_re = null;
    target.scrollView = null;
    target.refreshLayout = null;
  }
}
