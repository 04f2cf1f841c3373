/*
 * Finds the five TextViews of a withdrawal row in its inflated view and assigns them to
 * WithDrawViewHolder's fields in the constructor. unbind nulls the same fields and throws if it is
 * called a second time.
 */
package com.elvador.qldj.newbet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvador.qldj.R;

public class WithDrawAdapter$WithDrawViewHolder_ViewBinding implements Unbinder {
    private WithDrawAdapter.WithDrawViewHolder target;

    public WithDrawAdapter$WithDrawViewHolder_ViewBinding(WithDrawAdapter.WithDrawViewHolder target, View source) {
        this.target = target;

        // Throws if an id is absent or the view is not a TextView; the quoted field name is used
        // in that error.
        target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
        target.text_money = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'text_money'", TextView.class);
        target.text_order = Utils.findRequiredViewAsType(source, R.id.text_order, "field 'text_order'", TextView.class);
        target.text_dates = Utils.findRequiredViewAsType(source, R.id.text_dates, "field 'text_dates'", TextView.class);
        target.text_result = Utils.findRequiredViewAsType(source, R.id.text_result, "field 'text_result'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the holder reachable after this.target is set to null. That null is
        // what makes a repeated unbind fail with IllegalStateException.
        WithDrawAdapter.WithDrawViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_date = null;
        target.text_money = null;
        target.text_order = null;
        target.text_dates = null;
        target.text_result = null;
    }
}
