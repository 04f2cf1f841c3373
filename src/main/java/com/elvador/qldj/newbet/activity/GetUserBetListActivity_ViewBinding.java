/*
 * Binds the activity's layout_back and lr1 fields to views by id. When no source view is passed,
 * it searches the window's decor view. findRequiredViewAsType throws if a view is missing or has
 * the wrong type. unbind clears the fields again.
 */
package com.elvador.qldj.newbet.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.elvador.qldj.R;

public class GetUserBetListActivity_ViewBinding implements Unbinder {
    private GetUserBetListActivity target;

    public GetUserBetListActivity_ViewBinding(GetUserBetListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GetUserBetListActivity_ViewBinding(GetUserBetListActivity target, View source) {
        this.target = target;

        target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
        target.lr1=Utils.findRequiredViewAsType(source,R.id.lr1,"field 'lr1'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        GetUserBetListActivity target = this.target;
        // target is nulled on the first unbind, so any later unbind throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.layout_back = null;
        target.lr1 = null;
    }
}
