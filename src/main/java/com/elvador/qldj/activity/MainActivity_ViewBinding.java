/*
 * Binds MainActivity's icon and container view fields and releases them, following the same
 * pattern as the login binding. The constructor finds each id under the root view, by default the
 * window's decor view, and checks its type. unbind nulls every field and can succeed only once.
 */
package com.elvador.qldj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs; null marks that the bindings have been cleared.
     */
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the layout or has a different view type, so
        // a layout change that drops a view fails here at bind time.
        target.iv_info_icon = Utils.findRequiredViewAsType(source, R.id.iv_info_icon, "field 'iv_info_icon'", ImageView.class);
        target.iv_match_icon = Utils.findRequiredViewAsType(source, R.id.iv_match_icon, "field 'iv_match_icon'", ImageView.class);
        target.iv_bet_icon = Utils.findRequiredViewAsType(source, R.id.iv_bet_icon, "field 'iv_bet_icon'", ImageView.class);
        target.iv_discover_icon = Utils.findRequiredViewAsType(source, R.id.iv_discover_icon, "field 'iv_discover_icon'", ImageView.class);
        target.right_layout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'right_layout'", RelativeLayout.class);
        target.ll_info_container = Utils.findRequiredViewAsType(source, R.id.ll_info_container, "field 'll_info_container'", LinearLayout.class);
        target.ll_match_container = Utils.findRequiredViewAsType(source, R.id.ll_match_container, "field 'll_match_container'", LinearLayout.class);
        target.ll_bet_container = Utils.findRequiredViewAsType(source, R.id.ll_bet_container, "field 'll_bet_container'", LinearLayout.class);
        target.ll_discover_container = Utils.findRequiredViewAsType(source, R.id.ll_discover_container, "field 'll_discover_container'", LinearLayout.class);
        target.ll_social_container = Utils.findRequiredViewAsType(source, R.id.ll_social_container, "field 'll_social_container'", LinearLayout.class);
        target.iv_social_icon = Utils.findRequiredViewAsType(source, R.id.iv_social_icon, "field 'iv_social_icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Repeating unbind throws IllegalStateException, because target was cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_info_icon = null;
        target.iv_match_icon = null;
        target.iv_bet_icon = null;
        target.iv_discover_icon = null;
        target.right_layout = null;
        target.ll_info_container = null;
        target.ll_match_container = null;
        target.ll_bet_container = null;
        target.ll_discover_container = null;
        target.ll_social_container = null;
        target.iv_social_icon = null;
    }
}
