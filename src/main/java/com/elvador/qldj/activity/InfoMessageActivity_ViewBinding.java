/*
 * Fills InfoMessageActivity's eleven view fields from a root view and nulls them in unbind: the
 * back and send buttons, web view, title, name, time and comment texts, avatar, input box and
 * comment list. The activity-only constructor uses the window decor view as that root. target is
 * kept only until the first unbind.
 */
package com.elvador.qldj.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

/**
 * Binds the view fields of InfoMessageActivity; a missing id or a wrong view type throws.
 */
public class InfoMessageActivity_ViewBinding implements Unbinder {
  private InfoMessageActivity target;

  public InfoMessageActivity_ViewBinding(InfoMessageActivity target) {
    // Needs the content view already set; otherwise findRequiredViewAsType throws at the first id.
    this(target, target.getWindow().getDecorView());
  }

  public InfoMessageActivity_ViewBinding(InfoMessageActivity target, View source) {
    this.target = target;

    // Each lookup checks that the id is present and casts the view to the listed class, so a
    // layout that puts another widget type under the same id throws here rather than at first use.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.text_pl = Utils.findRequiredViewAsType(source, R.id.text_pl, "field 'text_pl'", TextView.class);
    target.text_titles = Utils.findRequiredViewAsType(source, R.id.text_titles, "field 'text_titles'", TextView.class);
    target.icon_user_img = Utils.findRequiredViewAsType(source, R.id.icon_user_img, "field 'icon_user_img'", ImageView.class);
    target.edt_user_send = Utils.findRequiredViewAsType(source, R.id.edt_user_send, "field 'edt_user_send'", EditText.class);
    target.layout_send = Utils.findRequiredViewAsType(source, R.id.layout_send, "field 'layout_send'", LinearLayout.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    InfoMessageActivity target = this.target;
    // Guards against unbinding twice, since target is null only after an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object outlives its
    // window.
    target.layout_back = null;
    target.webview = null;
    target.text_title = null;
    target.text_name = null;
    target.text_time = null;
    target.text_pl = null;
    target.text_titles = null;
    target.icon_user_img = null;
    target.edt_user_send = null;
    target.layout_send = null;
    target.lr1 = null;
  }
}
