/*
 * Connects LOLScFragement's four @BindView fields to views in the inflated layout and clears them
 * on unbind. The constructor looks up each id and fails if a view is missing or of another type.
 */
package com.elvador.qldj.fragement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class LOLScFragement_ViewBinding implements Unbinder {
  private LOLScFragement target;

  public LOLScFragement_ViewBinding(LOLScFragement target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl'", LRecyclerView.class);
    target.text_today = Utils.findRequiredViewAsType(source, R.id.today, "field 'text_today'", TextView.class);
    target.left_date = Utils.findRequiredViewAsType(source, R.id.left_date, "field 'left_date'", LinearLayout.class);
    target.right_date = Utils.findRequiredViewAsType(source, R.id.right_date, "field 'right_date'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LOLScFragement target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.text_today = null;
    target.left_date = null;
    target.right_date = null;
  }
}
