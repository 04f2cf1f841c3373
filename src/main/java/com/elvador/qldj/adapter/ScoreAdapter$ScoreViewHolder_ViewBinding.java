/*
 * Fills the four view fields of a ScoreAdapter.ScoreViewHolder from a row view, and nulls them
 * again in unbind. A lookup throws if an id is missing or a view has another type, and a second
 * unbind throws IllegalStateException.
 */
package com.elvador.qldj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class ScoreAdapter$ScoreViewHolder_ViewBinding implements Unbinder {
  private ScoreAdapter.ScoreViewHolder target;

  public ScoreAdapter$ScoreViewHolder_ViewBinding(ScoreAdapter.ScoreViewHolder target, View source) {
    this.target = target;

    target.text_pm = Utils.findRequiredViewAsType(source, R.id.pm, "field 'text_pm'", TextView.class);
    target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", TextView.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", ImageView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreAdapter.ScoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the null check above.
    this.target = null;

    target.text_pm = null;
    target.team = null;
    target.flag = null;
    target.score = null;
  }
}
