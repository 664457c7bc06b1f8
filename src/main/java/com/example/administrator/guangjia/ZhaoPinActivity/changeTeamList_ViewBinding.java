/*
 * Wires the views of the changeTeamList layout into the target's fields with ButterKnife and sends
 * clicks on two of them to target.onClick(View). The constructor looks up every view under source
 * and stores it in the target. unbind reverses that: it nulls the fields and removes the two click
 * listeners it installed. The two clickable views are also kept in private fields, so unbind can
 * still reach them after the target's own references are cleared.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

public class changeTeamList_ViewBinding<T extends changeTeamList> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_baseright view so unbind can detach the listener set on it.
   */
  private View view2131821217;

  private View view2131821062;

  @UiThread
  public changeTeamList_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class; the quoted string names the field in that error.
    target.edDoctor = Utils.findRequiredViewAsType(source, R.id.ed_doctor, "field 'edDoctor'", EditText.class);
    target.btnDoctor = Utils.findRequiredViewAsType(source, R.id.btn_doctor, "field 'btnDoctor'", Button.class);
    target.lineAdddoctor = Utils.findRequiredViewAsType(source, R.id.line_adddoctor, "field 'lineAdddoctor'", LinearLayout.class);
    target.lv_income = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv_income'", LoadMoreListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // This view is fetched as a plain View because the same object is both cast into tvBaseright
    // and given a listener, and the error text names both uses.
    View view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    view2131821217 = view;
    // Both clickable views share target.onClick, and the clicked view is passed through as p0, so
    // the View argument is what tells the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edName = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'edName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_query, "field 'btQuery' and method 'onClick'");
    target.btQuery = Utils.castView(view, R.id.bt_query, "field 'btQuery'", Button.class);
    view2131821062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineQuery = Utils.findRequiredViewAsType(source, R.id.line_query, "field 'lineQuery'", LinearLayout.class);
    target.tvTell = Utils.findRequiredViewAsType(source, R.id.tv_tell, "field 'tvTell'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and fails here instead of touching cleared fields.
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

    // The saved view references, not the target's fields, are used to reach the listeners, so
    // nulling the fields above first does no harm.
    view2131821217.setOnClickListener(null);
    view2131821217 = null;
    view2131821062.setOnClickListener(null);
    view2131821062 = null;

    this.target = null;
  }
}
