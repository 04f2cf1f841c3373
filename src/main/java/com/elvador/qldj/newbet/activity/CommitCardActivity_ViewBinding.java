/*
 * Binds every @BindView field of CommitCardActivity to its view and clears them again;
 * ButterKnife.bind in onCreate reaches this class by its name. The one-argument constructor passes
 * the window's decor view as the root to the two-argument one. That constructor looks up each of
 * the fourteen ids and casts the view to the field's type, and unbind sets the same fourteen
 * fields back to null. Every id must therefore exist in activity_commit_money.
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

public class CommitCardActivity_ViewBinding implements Unbinder {
  private CommitCardActivity target;

  /**
   * Must run after setContentView, since the lookups walk the decor view's inflated tree.
   */
  public CommitCardActivity_ViewBinding(CommitCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws when the id is missing or the view has another type, so the activity never
   * runs with one of these fields left null.
   */
  public CommitCardActivity_ViewBinding(CommitCardActivity target, View source) {
    this.target = target;

    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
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
  }

  @Override
  public void unbind() {
    CommitCardActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_back = null;
    target.text_name = null;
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
  }
}
