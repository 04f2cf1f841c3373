/*
 * Looks up the live row's container and name text by id into LiveUrlAdapter.LiveViewHolder and
 * fails at bind time if either view is missing. unbind clears both fields and throws
 * IllegalStateException on a second call.
 */
package com.elvador.qldj.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class LiveUrlAdapter$LiveViewHolder_ViewBinding implements Unbinder {
  private LiveUrlAdapter.LiveViewHolder target;

  public LiveUrlAdapter$LiveViewHolder_ViewBinding(LiveUrlAdapter.LiveViewHolder target,
      View source) {
    this.target = target;

    target.layout_live = Utils.findRequiredViewAsType(source, R.id.layout_live, "field 'layout_live'", LinearLayout.class);
    target.live_name = Utils.findRequiredViewAsType(source, R.id.live_name, "field 'live_name'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveUrlAdapter.LiveViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_live = null;
    target.live_name = null;
  }
}
