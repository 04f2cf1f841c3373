/*
 * Fills KeyBoardLinearLayout's package-private view fields from a source view by id, and clears
 * them again on unbind. Only the twelve key layouts and text_max are handled here. The query views
 * are looked up separately in the layout's init.
 */
package com.elvador.qldj.newbet.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class KeyBoardLinearLayout_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private KeyBoardLinearLayout target;

  /**
   * Uses the layout itself as the source, since its children are inflated into it.
   */
  public KeyBoardLinearLayout_ViewBinding(KeyBoardLinearLayout target) {
    this(target, target);
  }

  public KeyBoardLinearLayout_ViewBinding(KeyBoardLinearLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong view type, so
    // layout_key_board must contain all these ids.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", LinearLayout.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.layout5, "field 'layout5'", LinearLayout.class);
    target.layout6 = Utils.findRequiredViewAsType(source, R.id.layout6, "field 'layout6'", LinearLayout.class);
    target.layout7 = Utils.findRequiredViewAsType(source, R.id.layout7, "field 'layout7'", LinearLayout.class);
    target.layout8 = Utils.findRequiredViewAsType(source, R.id.layout8, "field 'layout8'", LinearLayout.class);
    target.layout9 = Utils.findRequiredViewAsType(source, R.id.layout9, "field 'layout9'", LinearLayout.class);
    target.layout0 = Utils.findRequiredViewAsType(source, R.id.layout0, "field 'layout0'", LinearLayout.class);
    target.layout_delete = Utils.findRequiredViewAsType(source, R.id.layout_delete, "field 'layout_delete'", LinearLayout.class);
    target.layout_max = Utils.findRequiredViewAsType(source, R.id.layout_max, "field 'layout_max'", LinearLayout.class);
    target.text_max = Utils.findRequiredViewAsType(source, R.id.text_max, "field 'text_max'", TextView.class);
  }

  @Override
  public void unbind() {
    KeyBoardLinearLayout target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references, so the layout must not handle clicks after
    // unbind.
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout5 = null;
    target.layout6 = null;
    target.layout7 = null;
    target.layout8 = null;
    target.layout9 = null;
    target.layout0 = null;
    target.layout_delete = null;
    target.layout_max = null;
    target.text_max = null;
  }
}
