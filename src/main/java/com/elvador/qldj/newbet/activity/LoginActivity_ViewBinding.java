/*
 * Fills LoginActivity's view fields from its layout and clears them again, in the form that
 * ButterKnife.bind expects when LoginActivity.onCreate calls it. The constructor looks up each
 * field by resource id in a source view and casts it to the field's type. unbind drops the target
 * and nulls every field, and it may run only once.
 */
package com.elvador.qldj.newbet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no source given, lookups run against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or wrong view type raises an error naming the field
    // from the description string, so ids and types must match activity_login.
    target.layout_registe_btn = Utils.findRequiredViewAsType(source, R.id.layout_registe_btn, "field 'layout_registe_btn'", LinearLayout.class);
    target.text_zh = Utils.findRequiredViewAsType(source, R.id.text_zh, "field 'text_zh'", TextView.class);
    target.text_login_name = Utils.findRequiredViewAsType(source, R.id.text_login_name, "field 'text_login_name'", EditText.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.text_psd = Utils.findRequiredViewAsType(source, R.id.text_psd, "field 'text_psd'", TextView.class);
    target.text_login_password = Utils.findRequiredViewAsType(source, R.id.text_login_password, "field 'text_login_password'", EditText.class);
    target.layout_yj = Utils.findRequiredViewAsType(source, R.id.layout_yj, "field 'layout_yj'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.layout_forgetpassword = Utils.findRequiredViewAsType(source, R.id.layout_forgetpassword, "field 'layout_forgetpassword'", LinearLayout.class);
    target.layout_login_btn = Utils.findRequiredViewAsType(source, R.id.layout_login_btn, "field 'layout_login_btn'", LinearLayout.class);
    target.layout_kf = Utils.findRequiredViewAsType(source, R.id.layout_kf, "field 'layout_kf'", LinearLayout.class);
    target.icon_yj = Utils.findRequiredViewAsType(source, R.id.icon_yj, "field 'icon_yj'", ImageView.class);
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind throw; after this call the activity's view
    // fields are null and must not be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_registe_btn = null;
    target.text_zh = null;
    target.text_login_name = null;
    target.line1 = null;
    target.text_psd = null;
    target.text_login_password = null;
    target.layout_yj = null;
    target.line2 = null;
    target.layout_forgetpassword = null;
    target.layout_login_btn = null;
    target.layout_kf = null;
    target.icon_yj = null;
    target.layout_back = null;
  }
}
