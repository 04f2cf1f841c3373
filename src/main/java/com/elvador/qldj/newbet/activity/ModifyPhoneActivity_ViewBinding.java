/*
 * Connects each @BindView field of ModifyPhoneActivity to its view, found by id under the window's
 * decor view or under a given root. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws when an id is missing or has the wrong type, so one bad layout stops the whole binding.
 * unbind nulls all fields and can run only once.
 */
package com.elvador.qldj.newbet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // With no root given, the search starts at the activity's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target, View source) {
    // target is kept only so that unbind can reach the fields later; it becomes null once unbind
    // runs.
    this.target = target;

    // The quoted field name is used only in the error text when the view is absent or of the wrong
    // class.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.textpsd = Utils.findRequiredViewAsType(source, R.id.textpsd, "field 'textpsd'", TextView.class);
    target.edt_psd = Utils.findRequiredViewAsType(source, R.id.edt_psd, "field 'edt_psd'", EditText.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.layout_code = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layout_code'", LinearLayout.class);
    target.text_code = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'text_code'", TextView.class);
    target.layout_tip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'layout_tip'", LinearLayout.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.edt_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", EditText.class);
    target.layout_line = Utils.findRequiredViewAsType(source, R.id.layout_line, "field 'layout_line'", LinearLayout.class);
    target.layout_line2 = Utils.findRequiredViewAsType(source, R.id.layout_line2, "field 'layout_line2'", LinearLayout.class);
    target.layout_line3 = Utils.findRequiredViewAsType(source, R.id.layout_line3, "field 'layout_line3'", LinearLayout.class);
    target.layout_sure = Utils.findRequiredViewAsType(source, R.id.layout_sure, "field 'layout_sure'", LinearLayout.class);
    target.text_sure = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'text_sure'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // A second call finds target null and throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a failure below would leave this binder marked
    // as used.
    this.target = null;

    target.layout_back = null;
    target.textpsd = null;
    target.edt_psd = null;
    target.text_phone = null;
    target.edt_phone = null;
    target.layout_code = null;
    target.text_code = null;
    target.layout_tip = null;
    target.code = null;
    target.edt_code = null;
    target.layout_line = null;
    target.layout_line2 = null;
    target.layout_line3 = null;
    target.layout_sure = null;
    target.text_sure = null;
  }
}
