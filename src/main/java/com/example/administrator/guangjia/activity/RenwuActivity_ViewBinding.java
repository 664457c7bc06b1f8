/*
 * Fills RenwuActivity's three layout fields when constructed and clears them in unbind. Each
 * lookup is given the field name to use in its error when the view is missing or has the wrong
 * type.
 */
package com.example.administrator.guangjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class RenwuActivity_ViewBinding<T extends RenwuActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RenwuActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.lineLjl = Utils.findRequiredViewAsType(source, R.id.line_ljl, "field 'lineLjl'", LinearLayout.class);
        target.lineSql = Utils.findRequiredViewAsType(source, R.id.line_sql, "field 'lineSql'", LinearLayout.class);
        target.lineTxl = Utils.findRequiredViewAsType(source, R.id.line_txl, "field 'lineTxl'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end, so a second unbind call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.lineLjl = null;
        target.lineSql = null;
        target.lineTxl = null;

        this.target = null;
    }
}
