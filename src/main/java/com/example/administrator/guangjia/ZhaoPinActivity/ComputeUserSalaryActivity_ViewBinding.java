/*
 * Connects ComputeUserSalaryActivity's annotated view fields to the matching views inside a given
 * root view, and later releases them. The constructor resolves every id once, so afterwards the
 * activity can use the fields directly. unbind clears every field and then the target, and may be
 * called only once.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class ComputeUserSalaryActivity_ViewBinding<T extends ComputeUserSalaryActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public ComputeUserSalaryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested type,
    // so a layout that drops one of these ids fails at bind time rather than at first use. The
    // quoted field name appears in that error message.
    target.tv_baseSalary = Utils.findRequiredViewAsType(source, R.id.tv_baseSalary, "field 'tv_baseSalary'", TextView.class);
    target.tv_financeDeductMoney = Utils.findRequiredViewAsType(source, R.id.tv_financeDeductMoney, "field 'tv_financeDeductMoney'", TextView.class);
    target.tv_violateMoney = Utils.findRequiredViewAsType(source, R.id.tv_violateMoney, "field 'tv_violateMoney'", TextView.class);
    target.tv_taskDeductMoney = Utils.findRequiredViewAsType(source, R.id.tv_taskDeductMoney, "field 'tv_taskDeductMoney'", TextView.class);
    target.tv_breakOffPrice = Utils.findRequiredViewAsType(source, R.id.tv_breakOffPrice, "field 'tv_breakOffPrice'", TextView.class);
    target.tv_withdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdrawMoney, "field 'tv_withdrawMoney'", TextView.class);
    target.tv_monthAward = Utils.findRequiredViewAsType(source, R.id.tv_monthAward, "field 'tv_monthAward'", TextView.class);
    target.tv_sumSalary = Utils.findRequiredViewAsType(source, R.id.tv_sumSalary, "field 'tv_sumSalary'", TextView.class);
    target.tv_stockMoney = Utils.findRequiredViewAsType(source, R.id.tv_stockMoney, "field 'tv_stockMoney'", TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    target.tv_yearAward = Utils.findRequiredViewAsType(source, R.id.tv_yearAward, "field 'tv_yearAward'", TextView.class);
    target.tvNormalDay = Utils.findRequiredViewAsType(source, R.id.tv_normal_day, "field 'tvNormalDay'", TextView.class);
    target.checkWorkAttendance = Utils.findRequiredViewAsType(source, R.id.check_work_attendance, "field 'checkWorkAttendance'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released even while the activity object is still
    // referenced.
    target.tv_baseSalary = null;
    target.tv_financeDeductMoney = null;
    target.tv_violateMoney = null;
    target.tv_taskDeductMoney = null;
    target.tv_breakOffPrice = null;
    target.tv_withdrawMoney = null;
    target.tv_monthAward = null;
    target.tv_sumSalary = null;
    target.tv_stockMoney = null;
    target.tv_stock = null;
    target.tv_yearAward = null;
    target.tvNormalDay = null;
    target.checkWorkAttendance = null;

    this.target = null;
  }
}
