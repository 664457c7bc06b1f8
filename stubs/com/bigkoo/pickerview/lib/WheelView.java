/*
 * Stand-in for WheelView of the Android-PickerView library (com.bigkoo.pickerview.lib), which no
 * registry serves. Written from this app's calls only: a scrolling wheel of values, here the
 * platform NumberPicker; the pickers of this package are built from it.
 */
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
