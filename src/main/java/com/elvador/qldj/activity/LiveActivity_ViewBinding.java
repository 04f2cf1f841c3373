/*
 * Assigns each @BindView field of LiveActivity by looking up its id in a source view, and unbind
 * sets those fields back to null. The one-argument constructor uses the window's decor view as the
 * source, so it must run after setContentView. The static WebView is not bound here.
 */
package com.elvador.qldj.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class LiveActivity_ViewBinding implements Unbinder {
    private LiveActivity target;

    public LiveActivity_ViewBinding(LiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LiveActivity_ViewBinding(LiveActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the message names the field it was meant for.
        target.tab_type = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tab_type'",TabLayout.class);
        target.view_Pager = Utils.findRequiredViewAsType(source,R.id.view_pager,"field 'view_Pager'", ViewPager.class);
        target.text_left_team = Utils.findRequiredViewAsType(source,R.id.text_left_team,"field 'text_left_team'", TextView.class);
        target.text_right_team = Utils.findRequiredViewAsType(source,R.id.text_right_team,"field 'text_right_team'", TextView.class);
        target.btn_back_layout = Utils.findRequiredViewAsType(source,R.id.btn_back_layout,"field 'btn_back_layout'", LinearLayout.class);
        target.layout_unlive = Utils.findRequiredViewAsType(source,R.id.layout_unlive,"field 'layout_unlive'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LiveActivity target = this.target;
        // A second unbind throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tab_type = null;
        target.view_Pager = null;
        target.text_left_team = null;
        target.text_right_team = null;
        target.btn_back_layout = null;
        target.layout_unlive = null;
    }
}
