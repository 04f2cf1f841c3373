/*
 * Fills the find row holder's layout_find and icon_find fields from the item view by resource id,
 * and unbind clears them again. unbind may run only once per binding, because a second call finds
 * target already null and throws.
 */
package com.elvador.qldj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class FindAdaper$FindViewHolder_ViewBinding implements Unbinder {
  private FindAdaper.FindViewHolder target;

  public FindAdaper$FindViewHolder_ViewBinding(FindAdaper.FindViewHolder target, View source) {
    this.target = target;

    target.layout_find = Utils.findRequiredViewAsType(source, R.id.layout_find, "field 'layout_find'", LinearLayout.class);
    target.icon_find = Utils.findRequiredViewAsType(source, R.id.icon_find, "field 'icon_find'", ImageView.class);
  }

  @Override
  public void unbind() {
    FindAdaper.FindViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_find = null;
    target.icon_find = null;
  }
}
