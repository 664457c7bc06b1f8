/*
 * Binds SalaryList's annotated view fields from the inflated layout when constructed, and nulls
 * them again in unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which throws with
 * the quoted field name if the id is missing from the layout or the view has another type.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

public class SalaryList_ViewBinding<T extends SalaryList> implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public SalaryList_ViewBinding(T target, View source) {
    this.target = target;

    target.edDoctor = Utils.findRequiredViewAsType(source, R.id.ed_doctor, "field 'edDoctor'", EditText.class);
    target.btnDoctor = Utils.findRequiredViewAsType(source, R.id.btn_doctor, "field 'btnDoctor'", Button.class);
    target.lineAdddoctor = Utils.findRequiredViewAsType(source, R.id.line_adddoctor, "field 'lineAdddoctor'", LinearLayout.class);
    // The list field lv_income is bound to R.id.lv and must be a LoadMoreListView, because
    // SalaryList uses its footLoadingLayout.
    target.lv_income = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv_income'", LoadMoreListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    // edName is bound to R.id.tv_start, so the field name and the id differ.
    target.edName = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'edName'", EditText.class);
    target.btQuery = Utils.findRequiredViewAsType(source, R.id.bt_query, "field 'btQuery'", Button.class);
    target.lineQuery = Utils.findRequiredViewAsType(source, R.id.line_query, "field 'lineQuery'", LinearLayout.class);
    target.tvTell = Utils.findRequiredViewAsType(source, R.id.tv_tell, "field 'tvTell'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edDoctor = null;
    target.btnDoctor = null;
    target.lineAdddoctor = null;
    target.lv_income = null;
    target.swipeRefreshLayout = null;
    target.tvBaseright = null;
    target.edName = null;
    target.btQuery = null;
    target.lineQuery = null;
    target.tvTell = null;

    // Dropping the reference keeps this binder from holding the activity after unbinding.
    this.target = null;
  }
}
