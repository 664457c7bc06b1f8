/*
 * Binds the view fields of PersonInfoActivity to views found in a layout and later clears them,
 * under Butter Knife's Unbinder contract. The constructor looks up each required view by id in
 * source, casts it and stores it straight into the target's field. unbind sets the same fields
 * back to null and drops the target. The constructor must run first, and unbind may run only once,
 * because a second call throws.
 */
package com.example.administrator.guangjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind; null means the bindings are already cleared.
     */
    protected T target;

    @UiThread
    public PersonInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, and the quoted field name appears in that error message.
        target.name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field \'name\'", EditText.class);
        target.sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field \'sex\'", TextView.class);
        target.nianling = Utils.findRequiredViewAsType(source, R.id.ed_age, "field \'nianling\'", EditText.class);
        target.marry = Utils.findRequiredViewAsType(source, R.id.tv_marry, "field \'marry\'", TextView.class);
        target.zhuanye = Utils.findRequiredViewAsType(source, R.id.tv_work, "field \'zhuanye\'", TextView.class);
        target.xueli = Utils.findRequiredViewAsType(source, R.id.ed_xueli, "field \'xueli\'", TextView.class);
        target.shengao = Utils.findRequiredViewAsType(source, R.id.ed_sg, "field \'shengao\'", EditText.class);
        target.tz = Utils.findRequiredViewAsType(source, R.id.ed_tz, "field \'tz\'", EditText.class);
        target.qy = Utils.findRequiredViewAsType(source, R.id.qy, "field \'qy\'", LinearLayout.class);
        target.qd = Utils.findRequiredViewAsType(source, R.id.qd, "field \'qd\'", LinearLayout.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.user_info_nickname, "field \'time\'", LinearLayout.class);
        target.patientTime = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field \'patientTime\'", TextView.class);
        target.tvqd = Utils.findRequiredViewAsType(source, R.id.tvqd, "field \'tvqd\'", TextView.class);
        target.qydf = Utils.findRequiredViewAsType(source, R.id.qydf, "field \'qydf\'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // This check makes a repeated unbind fail loudly instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.name = null;
        target.sex = null;
        target.nianling = null;
        target.marry = null;
        target.zhuanye = null;
        target.xueli = null;
        target.shengao = null;
        target.tz = null;
        target.qy = null;
        target.qd = null;
        target.time = null;
        target.patientTime = null;
        target.tvqd = null;
        target.qydf = null;

        // The target is cleared last, so any field reset above still reaches the activity before
        // the binding drops its reference.
        this.target = null;
    }
}
