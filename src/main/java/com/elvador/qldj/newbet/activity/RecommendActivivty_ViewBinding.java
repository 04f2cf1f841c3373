/*
 * ButterKnife binding that fills RecommendActivivty's code_ewm and layout_back from the decor view
 * or a given root view, and clears them on unbind.
 */
package com.elvador.qldj.newbet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class RecommendActivivty_ViewBinding implements Unbinder {
  private RecommendActivivty target;

  public RecommendActivivty_ViewBinding(RecommendActivivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendActivivty_ViewBinding(RecommendActivivty target, View source) {
    this.target = target;

    target.code_ewm = Utils.findRequiredViewAsType(source, R.id.code_ewm, "field 'code_ewm'", ImageView.class);
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendActivivty target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code_ewm = null;
    target.layout_back = null;
  }
}
