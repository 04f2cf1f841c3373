/*
 * Connects the bet-list row holder to the views inside its inflated row. The constructor looks up
 * each view by id inside the row and stores it in the matching holder field. unbind later drops
 * those references. ButterKnife.bind in the holder's constructor creates this object, so every
 * field is filled before setData first reads it. The target reference doubles as the
 * bound-or-cleared state, which is what allows unbind to succeed only once.
 */
package com.elvador.qldj.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class BetListAdapter$BetListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this object fills. It stays non-null while bound, and unbind sets it
   * to null to mark the bindings as cleared.
   */
  private BetListAdapter.BetListViewHolder target;

  /**
   * findRequiredViewAsType throws if an id is absent from source or the view there is not the
   * named class, and it puts the quoted description into the message. So a row layout missing any
   * of these eighteen views fails when the holder is created rather than later inside setData.
   */
  public BetListAdapter$BetListViewHolder_ViewBinding(BetListAdapter.BetListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup only reads source and writes one field, so the order of these assignments has no
    // effect.
    target.jianbian = Utils.findRequiredViewAsType(source, R.id.jianbian, "field 'jianbian'", LinearLayout.class);
    target.text_left_odds = Utils.findRequiredViewAsType(source, R.id.text_left_odds, "field 'text_left_odds'", TextView.class);
    target.text_odd_name = Utils.findRequiredViewAsType(source, R.id.text_odd_name, "field 'text_odd_name'", TextView.class);
    target.text_right_odds = Utils.findRequiredViewAsType(source, R.id.text_right_odds, "field 'text_right_odds'", TextView.class);
    target.adapter_bet_list = Utils.findRequiredViewAsType(source, R.id.adapter_bet_list, "field 'adapter_bet_list'", LinearLayout.class);
    target.layout_bet_left = Utils.findRequiredViewAsType(source, R.id.layout_bet_left, "field 'layout_bet_left'", LinearLayout.class);
    target.layout_bet_right = Utils.findRequiredViewAsType(source, R.id.layout_bet_right, "field 'layout_bet_right'", LinearLayout.class);
    target.layout_bet_two = Utils.findRequiredViewAsType(source, R.id.layout_bet_two, "field 'layout_bet_two'", LinearLayout.class);
    target.layout_bet_three = Utils.findRequiredViewAsType(source, R.id.layout_bet_three, "field 'layout_bet_three'", LinearLayout.class);
    target.text_bet_title_three = Utils.findRequiredViewAsType(source, R.id.text_bet_title_three, "field 'text_bet_title_three'", TextView.class);
    target.text_left_odds_three = Utils.findRequiredViewAsType(source, R.id.text_left_odds_three, "field 'text_left_odds_three'", TextView.class);
    target.text_center_odds_three = Utils.findRequiredViewAsType(source, R.id.text_center_odds_three, "field 'text_center_odds_three'", TextView.class);
    target.text_right_odds_three = Utils.findRequiredViewAsType(source, R.id.text_right_odds_three, "field 'text_right_odds_three'", TextView.class);
    target.text_left_team_name = Utils.findRequiredViewAsType(source, R.id.text_left_team_name, "field 'text_left_team_name'", TextView.class);
    target.text_right_team_name = Utils.findRequiredViewAsType(source, R.id.text_right_team_name, "field 'text_right_team_name'", TextView.class);
    target.text_left_team_three = Utils.findRequiredViewAsType(source, R.id.text_left_team_three, "field 'text_left_team_three'", TextView.class);
    target.text_right_team_three = Utils.findRequiredViewAsType(source, R.id.text_right_team_three, "field 'text_right_team_three'", TextView.class);
    target.text_center_team_three = Utils.findRequiredViewAsType(source, R.id.text_center_team_three, "field 'text_center_team_three'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before the fields are touched. A second unbind therefore sees
    // null and throws IllegalStateException instead of nulling the fields again.
    BetListAdapter.BetListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on every view field of the holder is null, so a later setData on this holder would
    // fail on its first field access.
    target.jianbian = null;
    target.text_left_odds = null;
    target.text_odd_name = null;
    target.text_right_odds = null;
    target.adapter_bet_list = null;
    target.layout_bet_left = null;
    target.layout_bet_right = null;
    target.layout_bet_two = null;
    target.layout_bet_three = null;
    target.text_bet_title_three = null;
    target.text_left_odds_three = null;
    target.text_center_odds_three = null;
    target.text_right_odds_three = null;
    target.text_left_team_name = null;
    target.text_right_team_name = null;
    target.text_left_team_three = null;
    target.text_right_team_three = null;
    target.text_center_team_three = null;
  }
}
