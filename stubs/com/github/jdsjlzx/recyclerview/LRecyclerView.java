// Stand-in replacement for the LRecyclerView library (com.github.jdsjlzx), written from this app's calls.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * A RecyclerView that takes an LRecyclerViewAdapter. Its header row (position 0) grows while
 * the list is dragged down at its top and, released past its full height, calls onRefresh.
 * Coming to rest on the last row calls onLoadMore once. refreshComplete ends both.
 */
public class LRecyclerView extends RecyclerView {

    public interface LScrollListener {
        void onScrollUp();

        void onScrollDown();

        void onScrolled(int distanceX, int distanceY);

        void onScrollStateChanged(int state);
    }

    private final TextView header;
    private final TextView footer;
    private final int barHeight;
    private LRecyclerViewAdapter wrapper;
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private LScrollListener scrollListener;
    private float lastY = -1;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (50 * getResources().getDisplayMetrics().density);
        header = bar(context);
        footer = bar(context);
    }

    /** A header or footer row, zero height until it is pulled or loading. */
    private static TextView bar(Context context) {
        TextView v = new TextView(context);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.DKGRAY);
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return v;
    }

    /** Changes the row's own LayoutParams, which RecyclerView uses to find the row's holder. */
    private static void setRowHeight(View v, int height) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.height = Math.max(0, height);
        v.setLayoutParams(lp);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapper = (LRecyclerViewAdapter) adapter;
        wrapper.setHeaderAndFooter(header, loadMoreEnabled ? footer : null);
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (wrapper != null) {
            wrapper.setHeaderAndFooter(header, enabled ? footer : null);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLScrollListener(LScrollListener listener) {
        scrollListener = listener;
    }

    /** Ends a refresh and a load-more; pageSize is the size of the page just shown. */
    public void refreshComplete(int pageSize) {
        refreshing = false;
        loadingMore = false;
        setRowHeight(header, 0);
        setRowHeight(footer, 0);
    }

    /**
     * Up: only when the header row is out of view or partly above the top. RecyclerView's own
     * estimate counts the zero-height header as a whole row and would say it can scroll up at
     * the top, which would keep an outer SmartRefreshLayout from pulling.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0 && header.getParent() == this) {
            return header.getTop() < getPaddingTop();
        }
        return super.canScrollVertically(direction);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        int action = e.getActionMasked();
        boolean atTop = header.getParent() != null;
        if (action == MotionEvent.ACTION_MOVE) {
            float dy = (e.getRawY() - lastY) / 2;
            lastY = e.getRawY();
            if (atTop && pullRefreshEnabled && !refreshing) {
                int height = header.getLayoutParams().height;
                if (dy > 0 || height > 0) {
                    height += (int) dy;
                    setRowHeight(header, height);
                    header.setText(height >= barHeight ? "释放立即刷新" : "下拉刷新");
                    if (height > 0) {
                        return false;
                    }
                }
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastY = -1;
            if (atTop && pullRefreshEnabled && !refreshing && header.getLayoutParams().height > 0) {
                if (header.getLayoutParams().height >= barHeight && refreshListener != null) {
                    refreshing = true;
                    setRowHeight(header, barHeight);
                    header.setText("正在刷新...");
                    refreshListener.onRefresh();
                } else {
                    setRowHeight(header, 0);
                }
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollListener != null) {
            if (dy > 0) {
                scrollListener.onScrollUp();
            } else if (dy < 0) {
                scrollListener.onScrollDown();
            }
            scrollListener.onScrolled(dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(state);
        }
        if (state == SCROLL_STATE_IDLE && loadMoreEnabled && loadMoreListener != null
                && !loadingMore && !refreshing && atEndOfLongList()) {
            loadingMore = true;
            setRowHeight(footer, barHeight);
            footer.setText("正在加载...");
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * The last item (the one before the footer row) is fully in view and the header row is
     * out of view, so the list is longer than the view: a short last page does not load more.
     */
    private boolean atEndOfLongList() {
        int lastItem = getAdapter().getItemCount() - 2;
        return header.getParent() == null
                && ((LinearLayoutManager) getLayoutManager()).findLastCompletelyVisibleItemPosition() >= lastItem;
    }
}
