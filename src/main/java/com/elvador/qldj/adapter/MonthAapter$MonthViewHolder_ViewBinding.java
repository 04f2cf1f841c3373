/*
 * Connects a MonthAapter.MonthViewHolder to its row view. It looks up the month label and the
 * nested LRecyclerView by id and casts them, and clears both fields on unbind. The lookup throws
 * if either id is missing or has another type. A second unbind throws.
 */
package com.elvador.qldj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class MonthAapter$MonthViewHolder_ViewBinding implements Unbinder {
  private MonthAapter.MonthViewHolder target;

  public MonthAapter$MonthViewHolder_ViewBinding(MonthAapter.MonthViewHolder target, View source) {
    this.target = target;

    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", LRecyclerView.class);
    target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
  }

  @Override
  public void unbind() {
    MonthAapter.MonthViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.data = null;
    target.text_date = null;
  }
}
