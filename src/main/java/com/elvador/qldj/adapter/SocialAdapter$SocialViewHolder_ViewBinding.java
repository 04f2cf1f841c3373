/*
 * Connects every widget field of a social post row holder to the view with the matching id inside
 * that row, and later nulls those fields out. The constructor does all lookups at once, so the
 * holder's fields are usable as soon as it returns. unbind is the single reverse step and may run
 * only once per binding.
 */
package com.elvador.qldj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class SocialAdapter$SocialViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. unbind sets this to null, so a second unbind can be detected and the
   * binding no longer references the holder.
   */
  private SocialAdapter.SocialViewHolder target;

  public SocialAdapter$SocialViewHolder_ViewBinding(SocialAdapter.SocialViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row's view tree by id and casts the view to the given class. A
    // missing id or a view of another type throws, and the quoted field text names the field in
    // that error, so the layout must contain all twenty ids.
    target.icon_user = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'icon_user'", ImageView.class);
    target.text_nickname = Utils.findRequiredViewAsType(source, R.id.text_nickname, "field 'text_nickname'", TextView.class);
    target.text_level = Utils.findRequiredViewAsType(source, R.id.text_level, "field 'text_level'", TextView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'text_info'", TextView.class);
    target.icon_left = Utils.findRequiredViewAsType(source, R.id.icon_left, "field 'icon_left'", ImageView.class);
    target.icon_right = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'icon_right'", ImageView.class);
    target.text_game = Utils.findRequiredViewAsType(source, R.id.text_game, "field 'text_game'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.icon_nice = Utils.findRequiredViewAsType(source, R.id.icon_nice, "field 'icon_nice'", ImageView.class);
    target.text_nice = Utils.findRequiredViewAsType(source, R.id.text_nice, "field 'text_nice'", TextView.class);
    target.text_pinglun = Utils.findRequiredViewAsType(source, R.id.text_pinglun, "field 'text_pinglun'", TextView.class);
    target.layout_three = Utils.findRequiredViewAsType(source, R.id.layout_three, "field 'layout_three'", LinearLayout.class);
    target.layout_two = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layout_two'", RelativeLayout.class);
    target.icon_1 = Utils.findRequiredViewAsType(source, R.id.icon_1, "field 'icon_1'", ImageView.class);
    target.icon_2 = Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'icon_2'", ImageView.class);
    target.icon_3 = Utils.findRequiredViewAsType(source, R.id.icon_3, "field 'icon_3'", ImageView.class);
    target.layout_like = Utils.findRequiredViewAsType(source, R.id.layout_like, "field 'layout_like'", LinearLayout.class);
    target.layout_social = Utils.findRequiredViewAsType(source, R.id.layout_social, "field 'layout_social'", LinearLayout.class);
    target.layout_level = Utils.findRequiredViewAsType(source, R.id.layout_level, "field 'layout_level'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SocialAdapter.SocialViewHolder target = this.target;
    // A second call finds the target already cleared and fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding releases its own reference first, so any later unbind call hits the check above.
    this.target = null;

    // Dropping each view reference lets the row's views be reclaimed even if the holder object
    // itself lives on.
    target.icon_user = null;
    target.text_nickname = null;
    target.text_level = null;
    target.text_title = null;
    target.text_info = null;
    target.icon_left = null;
    target.icon_right = null;
    target.text_game = null;
    target.text_time = null;
    target.icon_nice = null;
    target.text_nice = null;
    target.text_pinglun = null;
    target.layout_three = null;
    target.layout_two = null;
    target.icon_1 = null;
    target.icon_2 = null;
    target.icon_3 = null;
    target.layout_like = null;
    target.layout_social = null;
    target.layout_level = null;
  }
}
