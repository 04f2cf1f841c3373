/*
 * Binds SettingActivity's annotated view fields. The constructor looks up each id in the source
 * view (the window's decor view by default), casts it to the declared type and assigns it. unbind
 * releases them.
 */
package com.elvador.qldj.newbet.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // The library's findRequiredViewAsType fails with a message naming the field if the id is
    // missing or of another type.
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
    SettingActivity target = this.target;
    // unbind works once: it clears target, so a second call throws.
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
