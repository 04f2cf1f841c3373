/*
 * Connects the activity's view fields to its layout: the constructor looks up each id in a source
 * view and assigns the typed view to the matching field, and unbind sets all of them back to null.
 * Creating it with only the activity searches the window's decor view. unbind works once; a second
 * call throws IllegalStateException because target has already been cleared.
 */
package com.elvador.qldj.newbet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class BindUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private BindUserInfoActivity target;

  public BindUserInfoActivity_ViewBinding(BindUserInfoActivity target) {
    // Uses the whole window hierarchy as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field from the quoted description, if the id is missing or the
   * view has another type.
   */
  public BindUserInfoActivity_ViewBinding(BindUserInfoActivity target, View source) {
    this.target = target;

    // These assignments reach package-private fields, so this class must stay in the activity's
    // package.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.edit_real_name = Utils.findRequiredViewAsType(source, R.id.edit_real_name, "field 'edit_real_name'", EditText.class);
    target.text_kh = Utils.findRequiredViewAsType(source, R.id.text_kh, "field 'text_kh'", TextView.class);
    target.edit_card_num = Utils.findRequiredViewAsType(source, R.id.edit_card_num, "field 'edit_card_num'", EditText.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.layout_select_bank = Utils.findRequiredViewAsType(source, R.id.layout_select_bank, "field 'layout_select_bank'", LinearLayout.class);
    target.layout_sure = Utils.findRequiredViewAsType(source, R.id.layout_sure, "field 'layout_sure'", LinearLayout.class);
    target.layout_tip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'layout_tip'", LinearLayout.class);
    target.text_bankName = Utils.findRequiredViewAsType(source, R.id.text_bankName, "field 'text_bankName'", TextView.class);
    target.layout_select_bank_name = Utils.findRequiredViewAsType(source, R.id.layout_select_bank_name, "field 'layout_select_bank_name'", RelativeLayout.class);
    target.text_sure = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'text_sure'", TextView.class);
    target.edit_id_card_num = Utils.findRequiredViewAsType(source, R.id.edit_id_card_num, "field 'edit_id_card_num'", EditText.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
    target.layout_id_card_num = Utils.findRequiredViewAsType(source, R.id.layout_id_card_num, "field 'layout_id_card_num'", RelativeLayout.class);
    target.layout_tip2 = Utils.findRequiredViewAsType(source, R.id.layout_tip2, "field 'layout_tip2'", LinearLayout.class);
    target.line5 = Utils.findRequiredViewAsType(source, R.id.line5, "field 'line5'", LinearLayout.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BindUserInfoActivity target = this.target;
    // Stops a second unbind from running on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    // Drops the view references so the views can be released with the layout; the activity must
    // not read these fields afterwards.
    target.layout_back = null;
    target.edit_real_name = null;
    target.text_kh = null;
    target.edit_card_num = null;
    target.line = null;
    target.layout_select_bank = null;
    target.layout_sure = null;
    target.layout_tip = null;
    target.text_bankName = null;
    target.layout_select_bank_name = null;
    target.text_sure = null;
    target.edit_id_card_num = null;
    target.line3 = null;
    target.layout_id_card_num = null;
    target.layout_tip2 = null;
    target.line5 = null;
    target.line4 = null;
  }
}
