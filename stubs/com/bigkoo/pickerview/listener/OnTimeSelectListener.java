// Stand-in replacement for the Android-PickerView library (com.bigkoo.pickerview), written from this app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v: the view given to show(View), or null. */
    void onTimeSelect(Date date, View v);
}
