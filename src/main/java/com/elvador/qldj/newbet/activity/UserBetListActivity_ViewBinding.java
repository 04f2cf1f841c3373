/*
 * Binds UserBetListActivity's annotated view fields. The constructor finds each id in the source
 * view (the window's decor view by default), casts it to the declared type and assigns it. unbind
 * nulls all of them.
 */
package com.elvador.qldj.newbet.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class UserBetListActivity_ViewBinding implements Unbinder {
  private UserBetListActivity target;

  public UserBetListActivity_ViewBinding(UserBetListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserBetListActivity_ViewBinding(UserBetListActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the library's lookup fail with a message naming the
    // field.
    target.textWjs = Utils.findRequiredViewAsType(source, R.id.text_wjs, "field 'textWjs'", TextView.class);
    target.textYjss = Utils.findRequiredViewAsType(source, R.id.text_yjss, "field 'textYjss'", TextView.class);
    target.layoutFragement = Utils.findRequiredViewAsType(source, R.id.layout_fragement, "field 'layoutFragement'", FrameLayout.class);
    target.layout_wjs = Utils.findRequiredViewAsType(source, R.id.layout_wjs, "field 'layout_wjs'", RelativeLayout.class);
    target.layout_yjs = Utils.findRequiredViewAsType(source, R.id.layout_yjs, "field 'layout_yjs'", RelativeLayout.class);
    target.icon_bet_wjs = Utils.findRequiredViewAsType(source, R.id.icon_bet_wjs, "field 'icon_bet_wjs'", ImageView.class);
    target.icon_bet_yjs = Utils.findRequiredViewAsType(source, R.id.icon_bet_yjs, "field 'icon_bet_yjs'", ImageView.class);
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserBetListActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textWjs = null;
    target.textYjss = null;
    target.layoutFragement = null;
    target.layout_wjs = null;
    target.layout_yjs = null;
    target.icon_bet_wjs = null;
    target.icon_bet_yjs = null;
    target.layout_back = null;
  }
}
