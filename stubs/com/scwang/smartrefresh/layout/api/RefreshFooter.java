// Stand-in replacement for the SmartRefreshLayout library (com.scwang.smartrefresh), written from this app's calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A footer that SmartRefreshLayout shows below its content while the user pulls up. */
public interface RefreshFooter {

    /**
     * The library passes RefreshState enums, not ints.
     */
    int STATE_PULL = 0;
    int STATE_RELEASE = 1;
    int STATE_LOADING = 2;

    View getView();

    /** Shows the footer for one of the STATE_ values. */
    void onStateChanged(int state);
}
