/*
 * Wires the nine wallet TextViews of MyWallActivity2 to their layout ids when constructed and
 * nulls them again in unbind; a second unbind throws.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class MyWallActivity2_ViewBinding<T extends MyWallActivity2> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so a layout that is missing one of these ids, or holds something
   * other than a TextView under it, fails here with the field name in the message.
   */
  @UiThread
  public MyWallActivity2_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvBasePay = Utils.findRequiredViewAsType(source, R.id.tv_basePay, "field 'mTvBasePay'", TextView.class);
    target.mTvSelfPay = Utils.findRequiredViewAsType(source, R.id.tv_selfPay, "field 'mTvSelfPay'", TextView.class);
    target.mTvDepartPay = Utils.findRequiredViewAsType(source, R.id.tv_departPay, "field 'mTvDepartPay'", TextView.class);
    target.mTvTeamPay = Utils.findRequiredViewAsType(source, R.id.tv_teamPay, "field 'mTvTeamPay'", TextView.class);
    target.mTvWithdrawMonty = Utils.findRequiredViewAsType(source, R.id.tv_withdrawMonty, "field 'mTvWithdrawMonty'", TextView.class);
    target.mTvOtherMoney = Utils.findRequiredViewAsType(source, R.id.tv_otherMoney, "field 'mTvOtherMoney'", TextView.class);
    target.mTvDeductMoney = Utils.findRequiredViewAsType(source, R.id.tv_deductMoney, "field 'mTvDeductMoney'", TextView.class);
    target.mTvFullMoney = Utils.findRequiredViewAsType(source, R.id.tv_fullMoney, "field 'mTvFullMoney'", TextView.class);
    target.mTvWage = Utils.findRequiredViewAsType(source, R.id.tv_wage, "field 'mTvWage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBasePay = null;
    target.mTvSelfPay = null;
    target.mTvDepartPay = null;
    target.mTvTeamPay = null;
    target.mTvWithdrawMonty = null;
    target.mTvOtherMoney = null;
    target.mTvDeductMoney = null;
    target.mTvFullMoney = null;
    target.mTvWage = null;

    // Nulling target last makes the check at the top reject any later unbind.
    this.target = null;
  }
}
