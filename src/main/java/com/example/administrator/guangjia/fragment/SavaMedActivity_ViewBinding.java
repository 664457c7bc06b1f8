/*
 * Connects SavaMedActivity's views and click handling. The constructor looks up each view by id in
 * source, assigns it to the activity's fields, and routes clicks on the medicine row and the save
 * button to onViewClicked. unbind reverses this once: it nulls the fields, removes both click
 * listeners and drops the target, so a second call throws IllegalStateException.
 */
package com.example.administrator.guangjia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class SavaMedActivity_ViewBinding<T extends SavaMedActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept separately so unbind can detach the listeners after the activity's fields have been
     * cleared.
     */
    private View lineMedView;
    private View btnSavaView;

    @UiThread
    public SavaMedActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvMed = Utils.findRequiredViewAsType(source, R.id.tv_med, "field 'tvMed'", TextView.class);
        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.line_med, "field 'lineMed' and method 'onViewClicked'");
        target.lineMed = Utils.castView(view, R.id.line_med, "field 'lineMed'", LinearLayout.class);
        lineMedView = view;
        // The debouncing listener ignores a click that arrives right after another, so a quick
        // double tap triggers onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edGram = Utils.findRequiredViewAsType(source, R.id.ed_gram, "field 'edGram'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_sava, "field 'btnSava' and method 'onViewClicked'");
        target.btnSava = Utils.castView(view, R.id.btn_sava, "field 'btnSava'", Button.class);
        btnSavaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edGram1 = Utils.findRequiredViewAsType(source, R.id.ed_gram1, "field 'edGram1'", EditText.class);
        target.edDay = Utils.findRequiredViewAsType(source, R.id.ed_day, "field 'edDay'", EditText.class);
        target.edPacknumber = Utils.findRequiredViewAsType(source, R.id.ed_packnumber, "field 'edPacknumber'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvMed = null;
        target.lineMed = null;
        target.edGram = null;
        target.btnSava = null;
        target.edGram1 = null;
        target.edDay = null;
        target.edPacknumber = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into the activity.
        lineMedView.setOnClickListener(null);
        lineMedView = null;
        btnSavaView.setOnClickListener(null);
        btnSavaView = null;

        this.target = null;
    }
}
