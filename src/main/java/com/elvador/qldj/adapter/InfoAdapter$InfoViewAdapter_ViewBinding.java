/*
 * Wires the five views of a news row into an InfoAdapter.InfoViewAdapter by id and releases them.
 * Three field names differ from their ids: text_info_title comes from info_title, text_see from
 * see and text_time from time. A rename on either side must therefore keep this mapping. unbind
 * nulls all five fields and throws IllegalStateException if it is called a second time.
 */
package com.elvador.qldj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class InfoAdapter$InfoViewAdapter_ViewBinding implements Unbinder {
  private InfoAdapter.InfoViewAdapter target;

  public InfoAdapter$InfoViewAdapter_ViewBinding(InfoAdapter.InfoViewAdapter target,
      View source) {
    this.target = target;

    // A missing id fails here with the field name in the message, not later as a null view.
    target.text_info_title = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'text_info_title'", TextView.class);
    target.text_see = Utils.findRequiredViewAsType(source, R.id.see, "field 'text_see'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.time, "field 'text_time'", TextView.class);
    target.icon_info = Utils.findRequiredViewAsType(source, R.id.icon_info, "field 'icon_info'", ImageView.class);
    target.adapter_info = Utils.findRequiredViewAsType(source, R.id.adapter_info, "field 'adapter_info'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InfoAdapter.InfoViewAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind detectable.
    this.target = null;

    target.text_info_title = null;
    target.text_see = null;
    target.text_time = null;
    target.icon_info = null;
    target.adapter_info = null;
  }
}
