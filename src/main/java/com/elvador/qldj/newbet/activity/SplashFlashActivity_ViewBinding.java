/*
 * Binds the splash screen's skip label and background image to SplashFlashActivity's fields, and
 * releases them on unbind.
 */
package com.elvador.qldj.newbet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

/**
 * Binds the view fields of SplashFlashActivity; a missing id or a wrong view type throws.
 */
public class SplashFlashActivity_ViewBinding implements Unbinder {
  private SplashFlashActivity target;

  public SplashFlashActivity_ViewBinding(SplashFlashActivity target) {
    // Looks views up under the decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public SplashFlashActivity_ViewBinding(SplashFlashActivity target, View source) {
    this.target = target;

    target.skip_view = Utils.findRequiredViewAsType(source, R.id.skip_view, "field 'skip_view'", TextView.class);
    target.icon_bg = Utils.findRequiredViewAsType(source, R.id.icon_bg, "field 'icon_bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashFlashActivity target = this.target;
    // Once cleared, target stays null, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are nulled so the activity keeps no view references.
    target.skip_view = null;
    target.icon_bg = null;
  }
}
