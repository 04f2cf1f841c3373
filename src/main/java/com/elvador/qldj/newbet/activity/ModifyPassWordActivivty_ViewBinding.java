/*
 * Connects ModifyPassWordActivivty's @BindView fields to views: the constructor looks up each id
 * in source and assigns it to the activity's package-visible field, and unbind sets them all back
 * to null. The one-argument constructor uses the activity window's decor view as source, so the
 * content view must already be set.
 */
package com.elvador.qldj.newbet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class ModifyPassWordActivivty_ViewBinding implements Unbinder {
  private ModifyPassWordActivivty target;

  public ModifyPassWordActivivty_ViewBinding(ModifyPassWordActivivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPassWordActivivty_ViewBinding(ModifyPassWordActivivty target, View source) {
    this.target = target;

    // A required lookup fails with an exception when the id is missing or the view has a different
    // type; the quoted field name appears in that error message.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.text_old_psd = Utils.findRequiredViewAsType(source, R.id.text_old_psd, "field 'text_old_psd'", TextView.class);
    target.edt_old_psd = Utils.findRequiredViewAsType(source, R.id.edt_old_psd, "field 'edt_old_psd'", EditText.class);
    target.text_new_psd = Utils.findRequiredViewAsType(source, R.id.text_new_psd, "field 'text_new_psd'", TextView.class);
    target.edt_new_psd = Utils.findRequiredViewAsType(source, R.id.edt_new_psd, "field 'edt_new_psd'", EditText.class);
    target.layout_tip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'layout_tip'", LinearLayout.class);
    target.text_query_psd = Utils.findRequiredViewAsType(source, R.id.text_query_psd, "field 'text_query_psd'", TextView.class);
    target.edt_query_psd = Utils.findRequiredViewAsType(source, R.id.edt_query_psd, "field 'edt_query_psd'", EditText.class);
    target.layout_line_old = Utils.findRequiredViewAsType(source, R.id.layout_line_old, "field 'layout_line_old'", LinearLayout.class);
    target.layout_line_new = Utils.findRequiredViewAsType(source, R.id.layout_line_new, "field 'layout_line_new'", LinearLayout.class);
    target.layout_line_query = Utils.findRequiredViewAsType(source, R.id.layout_line_query, "field 'layout_line_query'", LinearLayout.class);
    target.layout_sure = Utils.findRequiredViewAsType(source, R.id.layout_sure, "field 'layout_sure'", LinearLayout.class);
    target.text_sure = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'text_sure'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyPassWordActivivty target = this.target;
    // Only the first unbind succeeds, because target is cleared just below and a second call finds
    // it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, anything in the activity that uses them, such as setBtn or the
    // listeners, would hit null views, so unbinding belongs after the screen stops handling input.
    target.layout_back = null;
    target.text_old_psd = null;
    target.edt_old_psd = null;
    target.text_new_psd = null;
    target.edt_new_psd = null;
    target.layout_tip = null;
    target.text_query_psd = null;
    target.edt_query_psd = null;
    target.layout_line_old = null;
    target.layout_line_new = null;
    target.layout_line_query = null;
    target.layout_sure = null;
    target.text_sure = null;
  }
}
