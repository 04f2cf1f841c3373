/*
 * Assigns the five text views of a head-to-head match row to the holder's fields, and nulls them
 * again on unbind. Each lookup fails when the holder is created if its id is missing from the row
 * or the view is not a TextView.
 */
package com.elvador.qldj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class DtMatchAdapter$DtMatchViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound, and the marker for whether unbind may still run.
   */
  private DtMatchAdapter.DtMatchViewHolder target;

  public DtMatchAdapter$DtMatchViewHolder_ViewBinding(DtMatchAdapter.DtMatchViewHolder target,
      View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.text_cup = Utils.findRequiredViewAsType(source, R.id.text_cup, "field 'text_cup'", TextView.class);
    target.text_left_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_team'", TextView.class);
    target.text_score = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'text_score'", TextView.class);
    target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taking and clearing target before the fields makes a repeated unbind throw
    // IllegalStateException.
    DtMatchAdapter.DtMatchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.text_cup = null;
    target.text_left_team = null;
    target.text_score = null;
    target.text_right_team = null;
  }
}
