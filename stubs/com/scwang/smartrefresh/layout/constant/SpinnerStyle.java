// Stand-in replacement for the SmartRefreshLayout library (com.scwang.smartrefresh), written from this app's calls.
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves; the stand-in only moves them along with the content. */
public enum SpinnerStyle {
    /**
     * Only Translate here; the library has more styles.
     */
    Translate
}
