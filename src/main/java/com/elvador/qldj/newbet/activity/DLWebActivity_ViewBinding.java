/*
 * Binds DLWebActivity's WebView, back and dl rows, dl label and title to fields, from either the
 * window or a given root, and clears them on unbind.
 */
package com.elvador.qldj.newbet.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

/**
 * Binds the view fields of DLWebActivity; a missing id or a wrong view type throws.
 */
public class DLWebActivity_ViewBinding implements Unbinder {
  private DLWebActivity target;

  public DLWebActivity_ViewBinding(DLWebActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public DLWebActivity_ViewBinding(DLWebActivity target, View source) {
    this.target = target;

    // Layout id webview feeds the field webView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.layout_dl = Utils.findRequiredViewAsType(source, R.id.layout_dl, "field 'layout_dl'", LinearLayout.class);
    target.text_dl = Utils.findRequiredViewAsType(source, R.id.text_dl, "field 'text_dl'", TextView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
  }

  @Override
  public void unbind() {
    DLWebActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.layout_back = null;
    target.layout_dl = null;
    target.text_dl = null;
    target.text_title = null;
  }
}
