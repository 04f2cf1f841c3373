// Stand-in replacement for the Banner library 1.4 (com.youth.banner), written from this app's calls.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Makes the view of one banner page and shows an image (path: whatever setImages was given) in it. */
public interface ImageLoaderInterface<T extends View> {
    /**
     * The library's interface also extends Serializable.
     */
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
