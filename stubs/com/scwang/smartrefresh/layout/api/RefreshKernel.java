// Stand-in replacement for the SmartRefreshLayout library (com.scwang.smartrefresh), written from this app's calls.
package com.scwang.smartrefresh.layout.api;

/** Only named as a type by the app's own RefreshHeader interface; the stand-in has no kernel calls. */
public interface RefreshKernel {
}
