/*
 * Binds SettingActivity's six widget fields to views found under a root and nulls them on unbind.
 * The constructor throws if any id is missing or has the wrong class. unbind may be called only
 * once: it clears the stored activity and throws on a repeat.
 */
package com.elvador.qldj.activity;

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
    // The decor-view root needs setContentView to have run first so the ids can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.layout_btn_back = Utils.findRequiredViewAsType(source, R.id.layout_btn_back, "field 'layout_btn_back'", LinearLayout.class);
    // layout_kf and layout_clean are bound as RelativeLayout and the two buttons as LinearLayout;
    // these classes must match the fields' declared types in SettingActivity.
    target.layout_kf = Utils.findRequiredViewAsType(source, R.id.layout_kf, "field 'layout_kf'", RelativeLayout.class);
    target.text_kf = Utils.findRequiredViewAsType(source, R.id.text_kf, "field 'text_kf'", TextView.class);
    target.text_version = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'text_version'", TextView.class);
    target.layout_clean = Utils.findRequiredViewAsType(source, R.id.layout_clean, "field 'layout_clean'", RelativeLayout.class);
    target.layout_btn_loginout = Utils.findRequiredViewAsType(source, R.id.layout_btn_loginout, "field 'layout_btn_loginout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_btn_back = null;
    target.layout_kf = null;
    target.text_kf = null;
    target.text_version = null;
    target.layout_clean = null;
    target.layout_btn_loginout = null;
  }
}
