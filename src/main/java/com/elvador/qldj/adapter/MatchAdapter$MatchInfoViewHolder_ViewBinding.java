/*
 * Fills the four view fields of a MatchAdapter.MatchInfoViewHolder from its row view, and later
 * clears them. The constructor runs once per holder. Each holder gets one matching unbind call.
 */
package com.elvador.qldj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class MatchAdapter$MatchInfoViewHolder_ViewBinding implements Unbinder {
  private MatchAdapter.MatchInfoViewHolder target;

  public MatchAdapter$MatchInfoViewHolder_ViewBinding(MatchAdapter.MatchInfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by resource id and casts it to the field's type. It throws,
    // naming the field, if the id is absent or the view has another type, so setData can use these
    // fields without null checks.
    target.layout_match = Utils.findRequiredViewAsType(source, R.id.layout_match, "field 'layout_match'", RelativeLayout.class);
    target.icon_match = Utils.findRequiredViewAsType(source, R.id.icon_match, "field 'icon_match'", ImageView.class);
    target.text_match_name = Utils.findRequiredViewAsType(source, R.id.text_match_name, "field 'text_match_name'", TextView.class);
    target.text_match_time = Utils.findRequiredViewAsType(source, R.id.text_match_time, "field 'text_match_time'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchAdapter.MatchInfoViewHolder target = this.target;
    // A second unbind sees the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_match = null;
    target.icon_match = null;
    target.text_match_name = null;
    target.text_match_time = null;
  }
}
