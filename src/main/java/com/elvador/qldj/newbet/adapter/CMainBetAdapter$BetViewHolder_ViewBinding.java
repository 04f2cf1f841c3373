/*
 * Copies the views of one adapter_bet row into the view fields of a CMainBetAdapter.BetViewHolder,
 * and later clears them again. ButterKnife.bind, called from the BetViewHolder constructor, finds
 * this class by the holder's binary name plus the _ViewBinding suffix. It then runs the
 * constructor below with the row's root view. Each id is resolved once here, so setData can use
 * the fields without further lookups. unbind reverses the assignments and can succeed only once
 * per instance, because it drops the target reference on its first call.
 */
package com.elvador.qldj.newbet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class CMainBetAdapter$BetViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; kept so unbind can reach the same fields, and set to null by unbind to
   * mark the binding as cleared.
   */
  private CMainBetAdapter.BetViewHolder target;

  /**
   * Each lookup searches the view tree under source for the id and casts the result to the given
   * class. findRequiredViewAsType throws IllegalStateException, with the quoted field description
   * in its message, when the id is absent or the view has another type, so the layout and these
   * fields must change together.
   */
  public CMainBetAdapter$BetViewHolder_ViewBinding(CMainBetAdapter.BetViewHolder target,
      View source) {
    this.target = target;

    // The assignments are independent, so their order does not matter; this list covers all 31
    // @BindView fields of the holder.
    target.icon_match = Utils.findRequiredViewAsType(source, R.id.icon_match, "field 'icon_match'", ImageView.class);
    target.text_match_name = Utils.findRequiredViewAsType(source, R.id.text_match_name, "field 'text_match_name'", TextView.class);
    target.text_bo = Utils.findRequiredViewAsType(source, R.id.text_bo, "field 'text_bo'", TextView.class);
    target.text_bet_num = Utils.findRequiredViewAsType(source, R.id.text_bet_num, "field 'text_bet_num'", TextView.class);
    target.icon_left_team = Utils.findRequiredViewAsType(source, R.id.icon_left_team, "field 'icon_left_team'", ImageView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.icon_right_team = Utils.findRequiredViewAsType(source, R.id.icon_right_team, "field 'icon_right_team'", ImageView.class);
    target.text_bet_name = Utils.findRequiredViewAsType(source, R.id.text_bet_name, "field 'text_bet_name'", TextView.class);
    target.text_left_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_team'", TextView.class);
    target.text_left_odd = Utils.findRequiredViewAsType(source, R.id.text_left_odd, "field 'text_left_odd'", TextView.class);
    target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
    target.text_right_odd = Utils.findRequiredViewAsType(source, R.id.text_right_odd, "field 'text_right_odd'", TextView.class);
    target.layout_bet = Utils.findRequiredViewAsType(source, R.id.layout_bet, "field 'layout_bet'", RelativeLayout.class);
    target.layout_left_bet = Utils.findRequiredViewAsType(source, R.id.layout_left_bet, "field 'layout_left_bet'", LinearLayout.class);
    target.layout_right_bet = Utils.findRequiredViewAsType(source, R.id.layout_right_bet, "field 'layout_right_bet'", LinearLayout.class);
    target.layout_unstart = Utils.findRequiredViewAsType(source, R.id.layout_unstart, "field 'layout_unstart'", LinearLayout.class);
    target.layout_finish = Utils.findRequiredViewAsType(source, R.id.layout_finish, "field 'layout_finish'", LinearLayout.class);
    target.text_left_score = Utils.findRequiredViewAsType(source, R.id.text_left_score, "field 'text_left_score'", TextView.class);
    target.text_right_score = Utils.findRequiredViewAsType(source, R.id.text_right_score, "field 'text_right_score'", TextView.class);
    target.layout_yjs = Utils.findRequiredViewAsType(source, R.id.layout_yjs, "field 'layout_yjs'", RelativeLayout.class);
    target.layout_wks = Utils.findRequiredViewAsType(source, R.id.layout_wks, "field 'layout_wks'", LinearLayout.class);
    target.icon_left_status = Utils.findRequiredViewAsType(source, R.id.icon_left_status, "field 'icon_left_status'", ImageView.class);
    target.icon_right_status = Utils.findRequiredViewAsType(source, R.id.icon_right_status, "field 'icon_right_status'", ImageView.class);
    target.layout_starting = Utils.findRequiredViewAsType(source, R.id.layout_starting, "field 'layout_starting'", LinearLayout.class);
    target.text_left_scoreing = Utils.findRequiredViewAsType(source, R.id.text_left_scoreing, "field 'text_left_scoreing'", TextView.class);
    target.text_right_scoreing = Utils.findRequiredViewAsType(source, R.id.text_right_scoreing, "field 'text_right_scoreing'", TextView.class);
    target.text_match_status = Utils.findRequiredViewAsType(source, R.id.text_match_status, "field 'text_match_status'", TextView.class);
    target.icon_match_status = Utils.findRequiredViewAsType(source, R.id.icon_match_status, "field 'icon_match_status'", ImageView.class);
    target.icon_left_suoding = Utils.findRequiredViewAsType(source, R.id.icon_left_suoding, "field 'icon_left_suoding'", ImageView.class);
    target.icon_right_suoding = Utils.findRequiredViewAsType(source, R.id.icon_right_suoding, "field 'icon_right_suoding'", ImageView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local first so the holder's fields can still be cleared after
    // this.target is nulled.
    CMainBetAdapter.BetViewHolder target = this.target;
    // A second call finds target already null and fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the row's views be collected even while the holder object
    // itself is still referenced.
    target.icon_match = null;
    target.text_match_name = null;
    target.text_bo = null;
    target.text_bet_num = null;
    target.icon_left_team = null;
    target.text_time = null;
    target.icon_right_team = null;
    target.text_bet_name = null;
    target.text_left_team = null;
    target.text_left_odd = null;
    target.text_right_team = null;
    target.text_right_odd = null;
    target.layout_bet = null;
    target.layout_left_bet = null;
    target.layout_right_bet = null;
    target.layout_unstart = null;
    target.layout_finish = null;
    target.text_left_score = null;
    target.text_right_score = null;
    target.layout_yjs = null;
    target.layout_wks = null;
    target.icon_left_status = null;
    target.icon_right_status = null;
    target.layout_starting = null;
    target.text_left_scoreing = null;
    target.text_right_scoreing = null;
    target.text_match_status = null;
    target.icon_match_status = null;
    target.icon_left_suoding = null;
    target.icon_right_suoding = null;
    target.layout_empty = null;
  }
}
