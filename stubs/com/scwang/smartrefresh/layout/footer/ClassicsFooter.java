// Stand-in replacement for the SmartRefreshLayout library (com.scwang.smartrefresh), written from this app's calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/** A plain text footer: "pull up to load", "release to load", "loading". */
public class ClassicsFooter extends TextView implements RefreshFooter {

    /**
     * Unlike the library's footer, only text shows here: no arrow or progress spinner.
     */
    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        onStateChanged(STATE_PULL);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        setText(state == STATE_LOADING ? "正在加载..." : state == STATE_RELEASE ? "释放立即加载" : "上拉加载更多");
    }
}
