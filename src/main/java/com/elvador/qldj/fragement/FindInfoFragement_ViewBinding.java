/*
 * Looks up the four views FindInfoFragement uses (lr1 and the three icon ids) in the given root
 * and stores them in its fields; unbind nulls all four and throws if called a second time.
 */
package com.elvador.qldj.fragement;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class FindInfoFragement_ViewBinding implements Unbinder {
  private FindInfoFragement target;

  public FindInfoFragement_ViewBinding(FindInfoFragement target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view has
    // another type.
    target.info_re = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'info_re'", LRecyclerView.class);
    target.icon_lol = Utils.findRequiredViewAsType(source, R.id.icon_lol, "field 'icon_lol'", ImageView.class);
    target.icon_dota2 = Utils.findRequiredViewAsType(source, R.id.icon_dota2, "field 'icon_dota2'", ImageView.class);
    target.icon_csgo = Utils.findRequiredViewAsType(source, R.id.icon_csgo, "field 'icon_csgo'", ImageView.class);
  }

  @Override
  public void unbind() {
    FindInfoFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info_re = null;
    target.icon_lol = null;
    target.icon_dota2 = null;
    target.icon_csgo = null;
  }
}
