/*
 * Connects the annotated view fields of FaTongzhiActivity to views in its layout and clears them
 * again. The constructor looks up each id under source and assigns it to the matching field.
 * unbind sets the same fields to null and drops the target, so the binding can be cleared only
 * once.
 */
package com.example.administrator.guangjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class FaTongzhiActivity_ViewBinding<T extends FaTongzhiActivity> implements Unbinder {
    protected T target;

    @UiThread
    public FaTongzhiActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // description string names the field in that error.
        target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
        target.ed_theme = Utils.findRequiredViewAsType(source, R.id.ed_theme, "field 'ed_theme'", EditText.class);
        target.tvFw = Utils.findRequiredViewAsType(source, R.id.tv_fw, "field 'tvFw'", TextView.class);
        target.lineFw = Utils.findRequiredViewAsType(source, R.id.line_fw, "field 'lineFw'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.lineTitle = Utils.findRequiredViewAsType(source, R.id.line_title, "field 'lineTitle'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // After the first unbind the target is null, so a second call throws here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ed_content = null;
        target.ed_theme = null;
        target.tvFw = null;
        target.lineFw = null;
        target.progressBar = null;
        target.lineTitle = null;

        this.target = null;
    }
}
