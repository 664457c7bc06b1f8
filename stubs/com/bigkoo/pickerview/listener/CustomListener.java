/*
 * Stand-in for CustomListener of the Android-PickerView library (com.bigkoo.pickerview.listener),
 * which no registry serves. Written from this app's calls only: given the picker's own layout
 * (from setLayoutRes) once it is inflated, so the app can wire its buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
