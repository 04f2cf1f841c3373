/*
 * Binds the four views of a gift row into a GiftAdapter.GiftViewHolder and releases them again.
 * The constructor looks up each view by id in the source view and casts it to the field's type.
 * unbind nulls the same four fields and can run once; a second call throws IllegalStateException.
 */
package com.elvador.qldj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class GiftAdapter$GiftViewHolder_ViewBinding implements Unbinder {
  private GiftAdapter.GiftViewHolder target;

  public GiftAdapter$GiftViewHolder_ViewBinding(GiftAdapter.GiftViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field in the error text, so a layout without the id fails here at bind
    // time instead of later on a null view.
    target.icon_gift = Utils.findRequiredViewAsType(source, R.id.icon_gift, "field 'icon_gift'", ImageView.class);
    target.text_gift_title = Utils.findRequiredViewAsType(source, R.id.text_gift_title, "field 'text_gift_title'", TextView.class);
    target.text_tz = Utils.findRequiredViewAsType(source, R.id.text_tz, "field 'text_tz'", TextView.class);
    target.layout_gift = Utils.findRequiredViewAsType(source, R.id.layout_gift, "field 'layout_gift'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GiftAdapter.GiftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.icon_gift = null;
    target.text_gift_title = null;
    target.text_tz = null;
    target.layout_gift = null;
  }
}
