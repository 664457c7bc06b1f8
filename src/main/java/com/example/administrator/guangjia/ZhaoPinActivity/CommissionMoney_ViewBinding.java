/*
 * Connects a CommissionMoney screen to its layout: the constructor looks up each required view in
 * source by id and stores it in the matching target field. Clicks on imageView2, btn_quite and
 * tv_baseright go to target.onClick through debouncing listeners. The three clicked views are also
 * kept here so unbind can detach their listeners. unbind may run only once after construction,
 * because it clears target and then refuses any further call.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CommissionMoney_ViewBinding<T extends CommissionMoney> implements Unbinder {

    /**
     * Set by the constructor and cleared only by unbind; a null value is what marks the bindings
     * as already released.
     */
    protected T target;
    private View imageView2Click;
    private View btnQuiteClick;
    /**
     * tv_baseright gets a click listener but no field on target, so this reference is the only
     * handle unbind has on that view.
     */
    private View tvBaseRightClick;

    @UiThread
    public CommissionMoney_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.editSalary = Utils.findRequiredViewAsType(source, R.id.edit_salary, "field 'editSalary'", EditText.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", MaterialEditText.class);
        target.lineDetial = Utils.findRequiredViewAsType(source, R.id.line_detial, "field 'lineDetial'", LinearLayout.class);
        target.editDeltsalary = Utils.findRequiredViewAsType(source, R.id.edit_deltsalary, "field 'editDeltsalary'", EditText.class);
        target.editAllsalary = Utils.findRequiredViewAsType(source, R.id.edit_allsalary, "field 'editAllsalary'", EditText.class);
        target.editYearsalary = Utils.findRequiredViewAsType(source, R.id.edit_yearsalary, "field 'editYearsalary'", EditText.class);
        target.editMonthsalary = Utils.findRequiredViewAsType(source, R.id.edit_monthsalary, "field 'editMonthsalary'", EditText.class);
        // The view is found once, then cast for the field and reused for the listener, so one
        // lookup serves both the imageView2 field and the click handler.
        view = Utils.findRequiredView(source, R.id.imageView2, "field 'imageView2' and method 'onClick'");
        target.imageView2 = Utils.castView(view, R.id.imageView2, "field 'imageView2'", ImageView.class);
        imageView2Click = view;
        // Debouncing drops a repeat click that arrives before the listener re-enables itself, so a
        // quick double tap reaches target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lineTicheng = Utils.findRequiredViewAsType(source, R.id.line_ticheng, "field 'lineTicheng'", LinearLayout.class);
        target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", MaterialEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
        target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
        btnQuiteClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lineJw = Utils.findRequiredViewAsType(source, R.id.line_jw, "field 'lineJw'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_baseright, "method 'onClick'");
        tvBaseRightClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of going on to touch listener views that were already
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editSalary = null;
        target.editName = null;
        target.lineDetial = null;
        target.editDeltsalary = null;
        target.editAllsalary = null;
        target.editYearsalary = null;
        target.editMonthsalary = null;
        target.imageView2 = null;
        target.lineTicheng = null;
        target.ed1 = null;
        target.btnQuite = null;
        target.lineJw = null;

        // Listeners are removed as well as fields cleared, because each anonymous listener holds
        // target and would keep the screen reachable from its views.
        imageView2Click.setOnClickListener(null);
        imageView2Click = null;
        btnQuiteClick.setOnClickListener(null);
        btnQuiteClick = null;
        tvBaseRightClick.setOnClickListener(null);
        tvBaseRightClick = null;

        this.target = null;
    }
}
