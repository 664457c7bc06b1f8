/*
 * Single-method callback that hands the affected AlertDialog to its implementer for cancel
 * handling.
 */
package com.example.administrator.guangjia.util.dialog.inf;

import android.support.v7.app.AlertDialog;

public interface OnDialogCancelListener {
    void onDialogCancelListener(AlertDialog dialog);
}
