// Stand-in replacement for the SmartRefreshLayout library (com.scwang.smartrefresh), written from this app's calls.
package com.scwang.smartrefresh.layout.api;

/** What a refresh or load-more callback may do with the layout that called it. */
public interface RefreshLayout {

    /** Ends a refresh and collapses the header; safe to call inside onRefresh. */
    RefreshLayout finishRefresh();

    /** Ends a load-more and collapses the footer; safe to call inside onLoadMore. */
    RefreshLayout finishLoadMore();
}
