// Stand-in replacement for the Android-PickerView library (com.bigkoo.pickerview), written from this app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /** v: the root of the layout given to setLayoutRes, to look up its buttons. */
    void customLayout(View v);
}
