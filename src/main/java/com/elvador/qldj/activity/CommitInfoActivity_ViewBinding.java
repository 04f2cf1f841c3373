/*
 * Connects CommitInfoActivity's expandable list and back layout to its fields by required id
 * lookup under a source view, and nulls them again on unbind. This object holds the activity until
 * then.
 */
package com.elvador.qldj.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class CommitInfoActivity_ViewBinding implements Unbinder {
  private CommitInfoActivity target;

  public CommitInfoActivity_ViewBinding(CommitInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommitInfoActivity_ViewBinding(CommitInfoActivity target, View source) {
    this.target = target;

    target.epd_list = Utils.findRequiredViewAsType(source, R.id.epd_list, "field 'epd_list'", ExpandableListView.class);
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommitInfoActivity target = this.target;
    // A second unbind fails here, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.epd_list = null;
    target.layout_back = null;
  }
}
