/*
 * ButterKnife binding for RegisteActivity. The constructor looks up twenty-six views by id under
 * the given root, or under the window's decor view, and assigns them to the activity's fields;
 * unbind sets the same fields back to null. Each field's type comes from the class passed to
 * findRequiredViewAsType. So text_password, text_phone, edit_query_password, edit_yz_code and
 * edit_tj_code are EditText inputs, while text_code and the other text_ fields are plain
 * TextViews.
 */
package com.elvador.qldj.newbet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class RegisteActivity_ViewBinding implements Unbinder {
  private RegisteActivity target;

  /**
   * The single-argument form searches the whole activity window, so it only works after
   * setContentView has installed the layout.
   */
  public RegisteActivity_ViewBinding(RegisteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisteActivity_ViewBinding(RegisteActivity target, View source) {
    this.target = target;

    // Any id missing from the inflated layout, or bound to a view of another class, makes this
    // constructor throw. The layout must therefore keep all twenty-six ids with matching view
    // types.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.text_password = Utils.findRequiredViewAsType(source, R.id.text_password, "field 'text_password'", EditText.class);
    target.layout_tip2 = Utils.findRequiredViewAsType(source, R.id.layout_tip2, "field 'layout_tip2'", LinearLayout.class);
    target.edit_query_password = Utils.findRequiredViewAsType(source, R.id.edit_query_password, "field 'edit_query_password'", EditText.class);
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
    // line1 through line7 are bound as LinearLayouts; a layout that changes any of them to another
    // view type fails here.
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
    RegisteActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected after unbind; the activity must not touch
    // these fields afterward.
    target.layout_back = null;
    target.text_password = null;
    target.layout_tip2 = null;
    target.edit_query_password = null;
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
