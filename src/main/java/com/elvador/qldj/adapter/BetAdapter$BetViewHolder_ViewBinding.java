/*
 * Attaches each view field of a BetAdapter.BetViewHolder to the view with the matching id inside a
 * row's layout, and sets every field back to null on unbind. The holder's constructor calls
 * ButterKnife.bind(this, itemView), and ButterKnife finds this class by its name and runs the
 * two-argument constructor with the row view as source. As a result, all fields are filled before
 * the holder's own code uses them.
 */
package com.elvador.qldj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class BetAdapter$BetViewHolder_ViewBinding implements Unbinder {
    private BetAdapter.BetViewHolder target;

    /**
     * Each lookup throws if the row layout lacks the id or its view is of another type, and the
     * quoted field name appears in that error message.
     */
    public BetAdapter$BetViewHolder_ViewBinding(BetAdapter.BetViewHolder target, View source) {
        this.target = target;

        target.layout_bet = Utils.findRequiredViewAsType(source, R.id.layout_bet, "field 'layout_bet'", RelativeLayout.class);
        target.layout_left_team = Utils.findRequiredViewAsType(source, R.id.layout_left_team, "field 'layout_left_team'", LinearLayout.class);
        target.icon_left_team = Utils.findRequiredViewAsType(source, R.id.icon_left_team, "field 'icon_left_team'", ImageView.class);
        target.text_left_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_team'", TextView.class);
        target.match_status = Utils.findRequiredViewAsType(source, R.id.match_status, "field 'match_status'", TextView.class);
        target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
        target.text_match = Utils.findRequiredViewAsType(source, R.id.text_match, "field 'text_match'", TextView.class);
        target.layout_right_team = Utils.findRequiredViewAsType(source, R.id.layout_right_team, "field 'layout_right_team'", LinearLayout.class);
        target.icon_right_team = Utils.findRequiredViewAsType(source, R.id.icon_right_team, "field 'icon_right_team'", ImageView.class);
        target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
        target.layout_live = Utils.findRequiredViewAsType(source, R.id.layout_live, "field 'layout_live'", RelativeLayout.class);
        target.layout_live_btn = Utils.findRequiredViewAsType(source, R.id.layout_live_btn, "field 'layout_live_btn'", RelativeLayout.class);
        target.layout_tip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'layout_tip'", RelativeLayout.class);
        // The field named data holds the nested LRecyclerView with id lr1, which BetAdapter fills
        // with the match's odds.
        target.data = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'data'", LRecyclerView.class);
        target.icon_live = Utils.findRequiredViewAsType(source, R.id.icon_live, "field 'icon_live'", ImageView.class);
        target.layout_list = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'layout_list'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BetAdapter.BetViewHolder target = this.target;
        // Calling unbind twice throws, because the first call sets target to null; after that call
        // every bound view field of the holder is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_bet = null;
        target.layout_left_team = null;
        target.icon_left_team = null;
        target.text_left_team = null;
        target.match_status = null;
        target.text_time = null;
        target.text_match = null;
        target.layout_right_team = null;
        target.icon_right_team = null;
        target.text_right_team = null;
        target.layout_live = null;
        target.layout_live_btn = null;
        target.layout_tip = null;
        target.data = null;
        target.icon_live = null;
        target.layout_list = null;
    }
}
