/*
 * Keeps a single-line label scrolling as a marquee by reporting focus at all times.
 */
package com.elvador.qldj.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/** A one-line label that scrolls (marquee) when its text is too long, without needing focus. */
public class RollTextView extends TextView {
    public RollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // Reporting focus lets the marquee start and keep running while the view holds no real
        // focus.
        return true;
    }
}
