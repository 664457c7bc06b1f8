/*
 * Connects a moneySalary instance to its inflated layout. The constructor looks up each required
 * view in source by id and stores it in the matching field of target. Five clickable views also
 * get a DebouncingOnClickListener that forwards to target.onClick. unbind reverses this: it nulls
 * every field on target, removes the listeners through its own saved references, and drops target,
 * so a second unbind throws IllegalStateException.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.LinePathView;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * The type bound lets moneySalary and any subclass of it use this binding.
 */
public class moneySalary_ViewBinding<T extends moneySalary> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses a null value to detect a repeated call.
     */
    protected T target;

    /**
     * Kept here as well as on target so unbind can still reach these views to remove their
     * listeners after the target fields are nulled.
     */
    private View lineMenzhen;
    private View btnQuite;
    private View tabletOk;
    private View tabletClear;
    private View tvBaseright;

    @UiThread
    public moneySalary_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused as a temporary for each view that gets a click listener.
        View view;
        // findRequiredViewAsType fails with an exception that names the field in the given text
        // when the id is absent or the view has another type.
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // Looked up untyped first so the same view can be cast into the field, kept for unbind,
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.line_menzhen, "field 'lineMenzhen' and method 'onClick'");
        target.lineMenzhen = Utils.castView(view, R.id.line_menzhen, "field 'lineMenzhen'", LinearLayout.class);
        lineMenzhen = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive before the first has been
        // handled, so onClick runs once for a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", MaterialEditText.class);
        target.lineDetial = Utils.findRequiredViewAsType(source, R.id.line_detial, "field 'lineDetial'", LinearLayout.class);
        target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", MaterialEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
        target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
        btnQuite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editSalary = Utils.findRequiredViewAsType(source, R.id.edit_salary, "field 'editSalary'", EditText.class);
        // The field named frameLayout receives the LinePathView at linepath_view, so its declared
        // type in moneySalary must accept a LinePathView.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.linepath_view, "field 'frameLayout'", LinePathView.class);
        view = Utils.findRequiredView(source, R.id.tablet_ok, "field 'tabletOk' and method 'onClick'");
        target.tabletOk = Utils.castView(view, R.id.tablet_ok, "field 'tabletOk'", Button.class);
        tabletOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tablet_clear, "field 'tabletClear' and method 'onClick'");
        target.tabletClear = Utils.castView(view, R.id.tablet_clear, "field 'tabletClear'", Button.class);
        tabletClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lineBtn = Utils.findRequiredViewAsType(source, R.id.line_btn, "field 'lineBtn'", LinearLayout.class);
        // This view is tied to two handlers, so one click runs onClick(View) first and then the
        // no-argument onClick.
        view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright', method 'onClick', and method 'onClick'");
        target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
        tvBaseright = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
                target.onClick();
            }
        });
        target.lineName = Utils.findRequiredViewAsType(source, R.id.line_name, "field 'lineName'", LinearLayout.class);
        target.radioHome = Utils.findRequiredViewAsType(source, R.id.radio_home, "field 'radioHome'", RadioButton.class);
        target.radioOuthome = Utils.findRequiredViewAsType(source, R.id.radio_outhome, "field 'radioOuthome'", RadioButton.class);
        target.radiogroupHome = Utils.findRequiredViewAsType(source, R.id.radiogroup_home, "field 'radiogroupHome'", RadioGroup.class);
        target.lineKq = Utils.findRequiredViewAsType(source, R.id.line_kq, "field 'lineKq'", LinearLayout.class);
        target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
        target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
        target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
        target.lineZhusu = Utils.findRequiredViewAsType(source, R.id.line_zhusu, "field 'lineZhusu'", LinearLayout.class);
        target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
        target.lineKeshi = Utils.findRequiredViewAsType(source, R.id.line_keshi, "field 'lineKeshi'", LinearLayout.class);
        target.editYinhangid = Utils.findRequiredViewAsType(source, R.id.edit_yinhangid, "field 'editYinhangid'", EditText.class);
        target.lineYinghang = Utils.findRequiredViewAsType(source, R.id.line_yinghang, "field 'lineYinghang'", LinearLayout.class);
        target.editYinhang = Utils.findRequiredViewAsType(source, R.id.edit_yinhang, "field 'editYinhang'", EditText.class);
        target.lineYhname = Utils.findRequiredViewAsType(source, R.id.line_yhname, "field 'lineYhname'", LinearLayout.class);
        target.lineAdd = Utils.findRequiredViewAsType(source, R.id.line_add, "field 'lineAdd'", LinearLayout.class);
        target.tvEntertime = Utils.findRequiredViewAsType(source, R.id.tv_entertime, "field 'tvEntertime'", TextView.class);
        target.lineEnterTime = Utils.findRequiredViewAsType(source, R.id.line_enterTime, "field 'lineEnterTime'", LinearLayout.class);
        target.editDeltsalary = Utils.findRequiredViewAsType(source, R.id.edit_deltsalary, "field 'editDeltsalary'", EditText.class);
    }

    /**
     * Subclasses that override unbind must call this version so the fields and listeners here are
     * still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call, or a call after the target was released, fails fast here instead of
        // clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields keeps target from holding views after the layout is gone.
        target.textName = null;
        target.textView3 = null;
        target.tvTime = null;
        target.lineMenzhen = null;
        target.editName = null;
        target.lineDetial = null;
        target.ed1 = null;
        target.btnQuite = null;
        target.editSalary = null;
        target.frameLayout = null;
        target.tabletOk = null;
        target.tabletClear = null;
        target.lineBtn = null;
        target.tvBaseright = null;
        target.lineName = null;
        target.radioHome = null;
        target.radioOuthome = null;
        target.radiogroupHome = null;
        target.lineKq = null;
        target.radio1 = null;
        target.radio2 = null;
        target.radiogroup = null;
        target.lineZhusu = null;
        target.tvKeshi = null;
        target.lineKeshi = null;
        target.editYinhangid = null;
        target.lineYinghang = null;
        target.editYinhang = null;
        target.lineYhname = null;
        target.lineAdd = null;
        target.tvEntertime = null;
        target.lineEnterTime = null;
        target.editDeltsalary = null;

        // Listeners are removed through the binding's own references because the matching target
        // fields were nulled above.
        lineMenzhen.setOnClickListener(null);
        lineMenzhen = null;
        btnQuite.setOnClickListener(null);
        btnQuite = null;
        tabletOk.setOnClickListener(null);
        tabletOk = null;
        tabletClear.setOnClickListener(null);
        tabletClear = null;
        tvBaseright.setOnClickListener(null);
        tvBaseright = null;

        // Clearing target last lets a later call to unbind detect that the bindings are already
        // cleared.
        this.target = null;
    }
}
