/*
 * Binds the eleven view fields of a GameInfoAdapter.GameInfoViewHolder to the views of an inflated
 * item layout, and later releases them. The constructor looks up each id under the given source
 * view, checks its type and writes it straight into the holder's field. unbind clears the same
 * fields. A binding can be unbound only once, because the target reference is dropped on the first
 * call.
 */
package com.elvador.qldj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class GameInfoAdapter$GameInfoViewHolder_ViewBinding implements Unbinder {
  private GameInfoAdapter.GameInfoViewHolder target;

  public GameInfoAdapter$GameInfoViewHolder_ViewBinding(GameInfoAdapter.GameInfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from source or the view has another type,
    // ButterKnife throws with the quoted field name in the message instead of leaving the field
    // null, so the item layout must contain every id used here.
    target.layout_adapter_text = Utils.findRequiredViewAsType(source, R.id.adapter_text, "field 'layout_adapter_text'", RelativeLayout.class);
    target.icon_game_info = Utils.findRequiredViewAsType(source, R.id.icon_game_info, "field 'icon_game_info'", ImageView.class);
    target.text_info_title = Utils.findRequiredViewAsType(source, R.id.text_info_title, "field 'text_info_title'", TextView.class);
    target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'text_info'", TextView.class);
    target.text_look = Utils.findRequiredViewAsType(source, R.id.text_look, "field 'text_look'", TextView.class);
    target.layout_pic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layout_pic'", RelativeLayout.class);
    target.text_picture_title = Utils.findRequiredViewAsType(source, R.id.text_picture_title, "field 'text_picture_title'", TextView.class);
    target.icon_pic1 = Utils.findRequiredViewAsType(source, R.id.icon_pic1, "field 'icon_pic1'", ImageView.class);
    target.icon_pic2 = Utils.findRequiredViewAsType(source, R.id.icon_pic2, "field 'icon_pic2'", ImageView.class);
    target.icon_pic3 = Utils.findRequiredViewAsType(source, R.id.icon_pic3, "field 'icon_pic3'", ImageView.class);
    target.text_looks = Utils.findRequiredViewAsType(source, R.id.text_looks, "field 'text_looks'", TextView.class);
  }

  @Override
  public void unbind() {
    GameInfoAdapter.GameInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so any second call to unbind fails the null
    // check above.
    this.target = null;

    target.layout_adapter_text = null;
    target.icon_game_info = null;
    target.text_info_title = null;
    target.text_info = null;
    target.text_look = null;
    target.layout_pic = null;
    target.text_picture_title = null;
    target.icon_pic1 = null;
    target.icon_pic2 = null;
    target.icon_pic3 = null;
    target.text_looks = null;
  }
}
