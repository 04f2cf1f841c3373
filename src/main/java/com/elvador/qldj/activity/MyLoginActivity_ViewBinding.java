/*
 * Connects the view fields of a MyLoginActivity to views found in a layout tree, and later clears
 * them. The constructor finds each required view by id, casts it to the field's type and stores it
 * in the target. unbind nulls the stored target and every bound field, so it can succeed only once
 * per binding.
 */
package com.elvador.qldj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class MyLoginActivity_ViewBinding implements Unbinder {
  private MyLoginActivity target;

  /**
   * Uses the activity's window decor view as the search root, so the layout must already be set
   * (for example by setContentView) before this runs.
   */
  public MyLoginActivity_ViewBinding(MyLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife's findRequiredViewAsType throws if an id is absent or the view has a different
   * type, so every view below must exist in source.
   */
  public MyLoginActivity_ViewBinding(MyLoginActivity target, View source) {
    this.target = target;

    target.close_rel = Utils.findRequiredViewAsType(source, R.id.close_rel, "field 'close_rel'", RelativeLayout.class);
    target.edt_phone_num = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edt_phone_num'", EditText.class);
    target.edt_code_num = Utils.findRequiredViewAsType(source, R.id.edt_code_num, "field 'edt_code_num'", EditText.class);
    target.layout_get_code = Utils.findRequiredViewAsType(source, R.id.layout_get_code, "field 'layout_get_code'", RelativeLayout.class);
    target.code_text = Utils.findRequiredViewAsType(source, R.id.code_text, "field 'code_text'", TextView.class);
    target.login_rel = Utils.findRequiredViewAsType(source, R.id.login_rel, "field 'login_rel'", RelativeLayout.class);
    target.wx_login = Utils.findRequiredViewAsType(source, R.id.wx_login, "field 'wx_login'", ImageView.class);
    target.qq_login = Utils.findRequiredViewAsType(source, R.id.qq_login, "field 'qq_login'", ImageView.class);
    // The lookup id is private_agree, but the result goes into the field layout_private_agree.
    target.layout_private_agree = Utils.findRequiredViewAsType(source, R.id.private_agree, "field 'layout_private_agree'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyLoginActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_rel = null;
    target.edt_phone_num = null;
    target.edt_code_num = null;
    target.layout_get_code = null;
    target.code_text = null;
    target.login_rel = null;
    target.wx_login = null;
    target.qq_login = null;
    target.layout_private_agree = null;
  }
}
