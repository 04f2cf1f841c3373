/*
 * Connects MyMineFragement's seven annotated views to an inflated layout. Each field is found by
 * id in source and cast to its declared type. Utils.findRequiredViewAsType fails with the quoted
 * field name if the view is absent or has another type. The version_code id feeds
 * text_version_code, the one field whose name differs from its id. unbind clears every field and
 * the stored target, so a second call throws IllegalStateException.
 */
package com.elvador.qldj.fragement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class MyMineFragement_ViewBinding implements Unbinder {
  private MyMineFragement target;

  public MyMineFragement_ViewBinding(MyMineFragement target, View source) {
    this.target = target;

    target.tx_img = Utils.findRequiredViewAsType(source, R.id.tx_img, "field 'tx_img'", ImageView.class);
    target.nick_name = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nick_name'", TextView.class);
    target.app_size = Utils.findRequiredViewAsType(source, R.id.app_size, "field 'app_size'", TextView.class);
    target.layout_clear = Utils.findRequiredViewAsType(source, R.id.layout_clear, "field 'layout_clear'", LinearLayout.class);
    target.text_version_code = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'text_version_code'", TextView.class);
    target.layout_about = Utils.findRequiredViewAsType(source, R.id.layout_about, "field 'layout_about'", LinearLayout.class);
    target.layout_loginout = Utils.findRequiredViewAsType(source, R.id.layout_loginout, "field 'layout_loginout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyMineFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_img = null;
    target.nick_name = null;
    target.app_size = null;
    target.layout_clear = null;
    target.text_version_code = null;
    target.layout_about = null;
    target.layout_loginout = null;
  }
}
