/*
 * Binding that ButterKnife.bind uses for SocialFragement. The constructor finds the send icon and
 * the list by id in the inflated view and assigns them to the fragment's fields, failing if either
 * view is missing or of another type. unbind nulls both fields and forgets the fragment, so a
 * second call throws.
 */
package com.elvador.qldj.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class SocialFragement_ViewBinding implements Unbinder {
  private SocialFragement target;

  @UiThread
  public SocialFragement_ViewBinding(SocialFragement target, View source) {
    this.target = target;

    target.icon_send_info = Utils.findRequiredViewAsType(source, R.id.icon_send_info, "field 'icon_send_info'", ImageView.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_send_info = null;
    target.lr1 = null;
  }
}
