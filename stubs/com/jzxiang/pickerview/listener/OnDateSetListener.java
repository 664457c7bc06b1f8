/*
 * Stand-in for OnDateSetListener of the TimePickerDialog library
 * (com.jzxiang.pickerview.listener, 1.0.1 API), which no registry serves. Written from this app's
 * calls only: told the chosen time when the dialog's sure button is pressed.
 */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
