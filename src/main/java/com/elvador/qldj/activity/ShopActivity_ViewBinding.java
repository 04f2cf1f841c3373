/*
 * Wires ShopActivity to its layout. The constructor finds each required view in the given root,
 * stores it in the activity's field, and attaches click listeners on the three tab views that
 * forward to onViewClicked. References to those three views are kept here so unbind can detach
 * their listeners after clearing the activity's fields. unbind may run only once. The one-argument
 * constructor binds against the window's decor view, so the content view has to be set first.
 */
package com.elvador.qldj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  /**
   * Kept only so unbind can remove the listeners, because the activity's own fields are nulled
   * before that happens.
   */
  private View layoutJmlpClickView;
  private View layoutDota2ClickView;
  private View layoutCsgoClickView;

  public ShopActivity_ViewBinding(ShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it and call onViewClicked on it.
   */
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView then checks the type
    // separately, so one lookup serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.layout_jmlp, "field 'layout_jmlp' and method 'onViewClicked'");
    target.layout_jmlp = Utils.castView(view, R.id.layout_jmlp, "field 'layout_jmlp'", RelativeLayout.class);
    layoutJmlpClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dota2, "field 'layout_dota2' and method 'onViewClicked'");
    target.layout_dota2 = Utils.castView(view, R.id.layout_dota2, "field 'layout_dota2'", RelativeLayout.class);
    layoutDota2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_csgo, "field 'layout_csgo' and method 'onViewClicked'");
    target.layout_csgo = Utils.castView(view, R.id.layout_csgo, "field 'layout_csgo'", RelativeLayout.class);
    layoutCsgoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listeners here; btn_back_layout and layout_list receive theirs in
    // ShopActivity.setLister.
    target.text_jmlp = Utils.findRequiredViewAsType(source, R.id.text_jmlp, "field 'text_jmlp'", TextView.class);
    target.text_dota2 = Utils.findRequiredViewAsType(source, R.id.text_dota2, "field 'text_dota2'", TextView.class);
    target.text_csgo = Utils.findRequiredViewAsType(source, R.id.text_csgo, "field 'text_csgo'", TextView.class);
    target.icon_jmlp_left = Utils.findRequiredViewAsType(source, R.id.icon_jmlp_left, "field 'icon_jmlp_left'", ImageView.class);
    target.icon_dota2_left = Utils.findRequiredViewAsType(source, R.id.icon_dota2_left, "field 'icon_dota2_left'", ImageView.class);
    target.icon_cs_left = Utils.findRequiredViewAsType(source, R.id.icon_cs_left, "field 'icon_cs_left'", ImageView.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.btn_back_layout = Utils.findRequiredViewAsType(source, R.id.btn_back_layout, "field 'btn_back_layout'", RelativeLayout.class);
    target.layout_list = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'layout_list'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_jmlp = null;
    target.layout_dota2 = null;
    target.layout_csgo = null;
    target.text_jmlp = null;
    target.text_dota2 = null;
    target.text_csgo = null;
    target.icon_jmlp_left = null;
    target.icon_dota2_left = null;
    target.icon_cs_left = null;
    target.lr1 = null;
    target.btn_back_layout = null;
    target.layout_list = null;

    // The three click views are non-null here, because the constructor either set all of them or
    // threw before the binding existed.
    layoutJmlpClickView.setOnClickListener(null);
    layoutJmlpClickView = null;
    layoutDota2ClickView.setOnClickListener(null);
    layoutDota2ClickView = null;
    layoutCsgoClickView.setOnClickListener(null);
    layoutCsgoClickView = null;
  }
}
