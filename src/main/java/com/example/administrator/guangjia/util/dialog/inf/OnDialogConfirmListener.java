/*
 * Single-method callback that hands the affected AlertDialog to its implementer for confirm
 * handling.
 */
package com.example.administrator.guangjia.util.dialog.inf;

import android.support.v7.app.AlertDialog;

public interface OnDialogConfirmListener {
    void onDialogConfirmListener(AlertDialog dialog);
}
