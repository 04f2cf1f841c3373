/*
 * Connects a NewBetSumViewHolder to the ten widgets of its row view: one ImageView, eight
 * TextViews and one LinearLayout. The constructor looks up each view by its id and stores it in
 * the matching holder field. unbind sets all ten fields back to null so the holder no longer
 * references the views.
 */
package com.elvador.qldj.newbet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class NewBetSumAdapter$NewBetSumViewHolder_ViewBinding implements Unbinder {
  private NewBetSumAdapter.NewBetSumViewHolder target;

  public NewBetSumAdapter$NewBetSumViewHolder_ViewBinding(NewBetSumAdapter.NewBetSumViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the given view or the view found is
    // not of the stated class. The adapter_new_bet_sum layout must therefore define every id
    // listed here with a matching widget type.
    target.icon_game = Utils.findRequiredViewAsType(source, R.id.icon_game, "field 'icon_game'", ImageView.class);
    target.text_game_name = Utils.findRequiredViewAsType(source, R.id.text_game_name, "field 'text_game_name'", TextView.class);
    target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
    target.text_order = Utils.findRequiredViewAsType(source, R.id.text_order, "field 'text_order'", TextView.class);
    target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
    target.text_play_type = Utils.findRequiredViewAsType(source, R.id.text_play_type, "field 'text_play_type'", TextView.class);
    target.text_bet_status = Utils.findRequiredViewAsType(source, R.id.text_bet_status, "field 'text_bet_status'", TextView.class);
    target.text_bet_money = Utils.findRequiredViewAsType(source, R.id.text_bet_money, "field 'text_bet_money'", TextView.class);
    target.text_reward = Utils.findRequiredViewAsType(source, R.id.text_reward, "field 'text_reward'", TextView.class);
    target.layout_bet = Utils.findRequiredViewAsType(source, R.id.layout_bet, "field 'layout_bet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewBetSumAdapter.NewBetSumViewHolder target = this.target;
    // After the first unbind, target is null, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_game = null;
    target.text_game_name = null;
    target.text_num = null;
    target.text_order = null;
    target.text_date = null;
    target.text_play_type = null;
    target.text_bet_status = null;
    target.text_bet_money = null;
    target.text_reward = null;
    target.layout_bet = null;
  }
}
