/*
 * Binds the schedule list, the date label and the two day-step buttons of ScFragement from its
 * inflated view, and releases all four on unbind.
 */
package com.elvador.qldj.fragement;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class ScFragement_ViewBinding implements Unbinder {
  private ScFragement target;

  @UiThread
  public ScFragement_ViewBinding(ScFragement target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not of the stated
    // class. The field name is passed so the error message says which one failed.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl'", LRecyclerView.class);
    target.text_today = Utils.findRequiredViewAsType(source, R.id.today, "field 'text_today'", TextView.class);
    target.left_date = Utils.findRequiredViewAsType(source, R.id.left_date, "field 'left_date'", LinearLayout.class);
    target.right_date = Utils.findRequiredViewAsType(source, R.id.right_date, "field 'right_date'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScFragement target = this.target;
    // Because target is set to null before the fields are cleared, a repeated unbind stops here
    // with an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.text_today = null;
    target.left_date = null;
    target.right_date = null;
  }
}
