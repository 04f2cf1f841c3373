/*
 * Finds the three tab containers, their labels and the date row of a MyDota2MatchFragement layout
 * by id and assigns them to the fragment's fields, and unbind later sets those fields back to
 * null. The ids ss, sc and jf go to fields with a _layout suffix. A binding can be unbound only
 * once.
 */
package com.elvador.qldj.fragement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class MyDota2MatchFragement_ViewBinding implements Unbinder
{
  private MyDota2MatchFragement target;

  /**
   * findRequiredViewAsType throws if any of these seven ids is absent from source or has an
   * incompatible view type, so the layout must contain all of them with these types.
   */
  public MyDota2MatchFragement_ViewBinding (MyDota2MatchFragement target, View source) {
    this.target = target;

    target.ss_layout = Utils.findRequiredViewAsType(source, R.id.ss, "field 'ss_layout'", LinearLayout.class);
    target.sc_layout = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc_layout'", LinearLayout.class);
    target.jf_layout = Utils.findRequiredViewAsType(source, R.id.jf, "field 'jf_layout'", LinearLayout.class);
    target.ss_text = Utils.findRequiredViewAsType(source, R.id.ss_text, "field 'ss_text'", TextView.class);
    target.sc_text = Utils.findRequiredViewAsType(source, R.id.sc_text, "field 'sc_text'", TextView.class);
    target.jf_text = Utils.findRequiredViewAsType(source, R.id.jf_text, "field 'jf_text'", TextView.class);
    target.date_layout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'date_layout'", LinearLayout.class);
  }

  @Override
  public void unbind () {
    MyDota2MatchFragement target = this.target;
    // The stored target is cleared before the fields, so a second unbind finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding its old views after its view is
    // destroyed.
    target.ss_layout = null;
    target.sc_layout = null;
    target.jf_layout = null;
    target.ss_text = null;
    target.sc_text = null;
    target.jf_text = null;
    target.date_layout = null;
  }
}
