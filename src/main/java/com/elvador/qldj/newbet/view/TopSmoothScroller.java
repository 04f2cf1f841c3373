/*
 * Smooth scroller that scrolls a target item to the start edge of a RecyclerView, both vertically
 * and horizontally.
 */
package com.elvador.qldj.newbet.view;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {
    public TopSmoothScroller(Context context) {
        super(context);
    }

    /**
     * SNAP_TO_START aligns the item's leading edge with the list's start.
     */
    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
