/*
 * Connects SettingsActivity to its layout. The constructor looks up eight views by id in the given
 * root and writes them into the activity's fields. Later, unbind clears those fields and its own
 * reference, so the activity no longer holds the views. The one-argument constructor uses the
 * window's decor view as that root, so the content view must already be set when binding happens.
 */
package com.elvador.qldj.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the stated class; the quoted
    // text names the field in that message.
    target.layout_date = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layout_date'", RelativeLayout.class);
    target.layout_phone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layout_phone'", RelativeLayout.class);
    target.layout_psd = Utils.findRequiredViewAsType(source, R.id.layout_psd, "field 'layout_psd'", RelativeLayout.class);
    target.layout_loginout = Utils.findRequiredViewAsType(source, R.id.layout_loginout, "field 'layout_loginout'", LinearLayout.class);
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_date = null;
    target.layout_phone = null;
    target.layout_psd = null;
    target.layout_loginout = null;
    target.layout_back = null;
    target.text_name = null;
    target.date = null;
    target.text_phone = null;
  }
}
