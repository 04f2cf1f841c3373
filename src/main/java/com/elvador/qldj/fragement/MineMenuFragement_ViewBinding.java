/*
 * Connects the menu fragment's view fields to views in an inflated layout, and disconnects them
 * again. The constructor looks up every id in the given source view and assigns the result
 * straight onto the target's fields. unbind() reverses this by setting each field to null. The two
 * must run in order: construct once, then unbind once, because a second unbind throws.
 */
package com.elvador.qldj.fragement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class MineMenuFragement_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is set to null by unbind(), which is how a repeated
   * unbind is detected.
   */
  private MineMenuFragement target;

  /**
   * Utils.findRequiredViewAsType throws when an id is missing from source or the view is not of
   * the requested class, and the quoted field name goes into that message; any layout change must
   * keep every id and view type listed below.
   */
  public MineMenuFragement_ViewBinding(MineMenuFragement target, View source) {
    this.target = target;

    target.id_drawer_layout = Utils.findRequiredViewAsType(source, R.id.id_drawer_layout, "field 'id_drawer_layout'", LinearLayout.class);
    target.btn_back_layout = Utils.findRequiredViewAsType(source, R.id.btn_back_layout, "field 'btn_back_layout'", LinearLayout.class);
    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", LinearLayout.class);
    target.icon_user_head = Utils.findRequiredViewAsType(source, R.id.icon_user_head, "field 'icon_user_head'", ImageView.class);
    // The field name and the id differ here: text_name is read from R.id.name, not from an id with
    // the field's own name.
    target.text_name = Utils.findRequiredViewAsType(source, R.id.name, "field 'text_name'", TextView.class);
    target.text_version = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'text_version'", TextView.class);
    target.layout_qd = Utils.findRequiredViewAsType(source, R.id.layout_qd, "field 'layout_qd'", RelativeLayout.class);
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'circularProgressBar'", CircularProgressBar.class);
    target.layout_recharge = Utils.findRequiredViewAsType(source, R.id.layout_recharge, "field 'layout_recharge'", RelativeLayout.class);
    target.layout_clean = Utils.findRequiredViewAsType(source, R.id.layout_clean, "field 'layout_clean'", RelativeLayout.class);
    target.text_level = Utils.findRequiredViewAsType(source, R.id.text_level, "field 'text_level'", TextView.class);
    target.text_tcoin = Utils.findRequiredViewAsType(source, R.id.text_tcoin, "field 'text_tcoin'", TextView.class);
    target.text_tz = Utils.findRequiredViewAsType(source, R.id.text_tz, "field 'text_tz'", TextView.class);
    target.layout_dh = Utils.findRequiredViewAsType(source, R.id.layout_dh, "field 'layout_dh'", LinearLayout.class);
    target.layout_kf = Utils.findRequiredViewAsType(source, R.id.layout_kf, "field 'layout_kf'", RelativeLayout.class);
    target.text_kf = Utils.findRequiredViewAsType(source, R.id.text_kf, "field 'text_kf'", TextView.class);
    target.layout_share = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layout_share'", RelativeLayout.class);
    target.layout_setting = Utils.findRequiredViewAsType(source, R.id.layout_setting, "field 'layout_setting'", LinearLayout.class);
    target.layout_user_recharge = Utils.findRequiredViewAsType(source, R.id.layout_user_recharge, "field 'layout_user_recharge'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field cleared before the views are released, so a
    // second call finds null and throws instead of running twice.
    MineMenuFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to the old view tree, so a later call
    // through any of these fields fails with a NullPointerException.
    target.id_drawer_layout = null;
    target.btn_back_layout = null;
    target.layout_main = null;
    target.icon_user_head = null;
    target.text_name = null;
    target.text_version = null;
    target.layout_qd = null;
    target.circularProgressBar = null;
    target.layout_recharge = null;
    target.layout_clean = null;
    target.text_level = null;
    target.text_tcoin = null;
    target.text_tz = null;
    target.layout_dh = null;
    target.layout_kf = null;
    target.text_kf = null;
    target.layout_share = null;
    target.layout_setting = null;
    target.layout_user_recharge = null;
  }
}
