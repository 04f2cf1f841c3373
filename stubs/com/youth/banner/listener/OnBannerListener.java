// Stand-in replacement for the Banner library 1.4 (com.youth.banner), written from this app's calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: index of the clicked page in the image list. */
    void OnBannerClick(int position);
}
