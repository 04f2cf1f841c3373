/*
 * Looks up RegistesActivity's form widgets by id under a root view and stores them in the
 * activity's fields, then clears those same fields on unbind. Input boxes are bound as EditText,
 * labels as TextView, and the tip, button and line containers as LinearLayout. Each field's
 * declared type in the activity must match the class given here. The binder keeps its activity
 * reference only until unbind.
 */
package com.elvador.qldj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class RegistesActivity_ViewBinding implements Unbinder {
  private RegistesActivity target;

  /**
   * Defaults the root to the decor view, so call it only after setContentView, since the lookups
   * need the inflated layout.
   */
  public RegistesActivity_ViewBinding(RegistesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * An explicit source lets binding run against a view other than the window; all thirty lookups
   * search under that one root.
   */
  public RegistesActivity_ViewBinding(RegistesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException with the quoted field description if the
    // id is missing or the view has another class. One absent view therefore stops the constructor
    // and leaves the fields assigned before it already set.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", EditText.class);
    target.layout_tip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'layout_tip'", LinearLayout.class);
    target.text_password = Utils.findRequiredViewAsType(source, R.id.text_password, "field 'text_password'", EditText.class);
    target.layout_tip2 = Utils.findRequiredViewAsType(source, R.id.layout_tip2, "field 'layout_tip2'", LinearLayout.class);
    target.edit_query_password = Utils.findRequiredViewAsType(source, R.id.edit_query_password, "field 'edit_query_password'", EditText.class);
    target.edit_real_name = Utils.findRequiredViewAsType(source, R.id.edit_real_name, "field 'edit_real_name'", EditText.class);
    target.layout_tip3 = Utils.findRequiredViewAsType(source, R.id.layout_tip3, "field 'layout_tip3'", LinearLayout.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", EditText.class);
    target.layout_tip4 = Utils.findRequiredViewAsType(source, R.id.layout_tip4, "field 'layout_tip4'", LinearLayout.class);
    target.layout_get_code = Utils.findRequiredViewAsType(source, R.id.layout_get_code, "field 'layout_get_code'", LinearLayout.class);
    target.text_code = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'text_code'", TextView.class);
    target.edit_yz_code = Utils.findRequiredViewAsType(source, R.id.edit_yz_code, "field 'edit_yz_code'", EditText.class);
    target.layout_sure = Utils.findRequiredViewAsType(source, R.id.layout_sure, "field 'layout_sure'", LinearLayout.class);
    target.text_zh = Utils.findRequiredViewAsType(source, R.id.text_zh, "field 'text_zh'", TextView.class);
    target.text_psd = Utils.findRequiredViewAsType(source, R.id.text_psd, "field 'text_psd'", TextView.class);
    target.text_query_psd = Utils.findRequiredViewAsType(source, R.id.text_query_psd, "field 'text_query_psd'", TextView.class);
    target.text_xm = Utils.findRequiredViewAsType(source, R.id.text_xm, "field 'text_xm'", TextView.class);
    target.text_dh = Utils.findRequiredViewAsType(source, R.id.text_dh, "field 'text_dh'", TextView.class);
    target.text_get_code = Utils.findRequiredViewAsType(source, R.id.text_get_code, "field 'text_get_code'", TextView.class);
    target.text_tj_code = Utils.findRequiredViewAsType(source, R.id.text_tj_code, "field 'text_tj_code'", TextView.class);
    // The seven line containers are bound in one run as LinearLayout; changing any of them in the
    // layout to another view class makes its cast fail here.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", LinearLayout.class);
    target.line5 = Utils.findRequiredViewAsType(source, R.id.line5, "field 'line5'", LinearLayout.class);
    target.line6 = Utils.findRequiredViewAsType(source, R.id.line6, "field 'line6'", LinearLayout.class);
    target.line7 = Utils.findRequiredViewAsType(source, R.id.line7, "field 'line7'", LinearLayout.class);
    target.edit_tj_code = Utils.findRequiredViewAsType(source, R.id.edit_tj_code, "field 'edit_tj_code'", EditText.class);
    target.text_sure = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'text_sure'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistesActivity target = this.target;
    // Guards against a double unbind: the first call clears the stored reference, so any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so a binding added
    // above needs a matching line in this list.
    target.layout_back = null;
    target.text_name = null;
    target.layout_tip = null;
    target.text_password = null;
    target.layout_tip2 = null;
    target.edit_query_password = null;
    target.edit_real_name = null;
    target.layout_tip3 = null;
    target.text_phone = null;
    target.layout_tip4 = null;
    target.layout_get_code = null;
    target.text_code = null;
    target.edit_yz_code = null;
    target.layout_sure = null;
    target.text_zh = null;
    target.text_psd = null;
    target.text_query_psd = null;
    target.text_xm = null;
    target.text_dh = null;
    target.text_get_code = null;
    target.text_tj_code = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.line5 = null;
    target.line6 = null;
    target.line7 = null;
    target.edit_tj_code = null;
    target.text_sure = null;
  }
}
