/*
 * Wires the views of the doctorTeamListActivity layout into that activity's fields and sends
 * clicks on the account label and the title's right button to its onClick method. The constructor
 * finds each view by id under the given root and fails at once if one is missing or has the wrong
 * type. It keeps both clickable views so that unbind can detach their listeners. unbind then nulls
 * every field and may run only once per binding.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DoctorPackg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

public class doctorTeamListActivity_ViewBinding<T extends doctorTeamListActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks this binding as already cleared.
   */
  protected T target;

  private View viewTvAccount;

  private View viewTvBaseright;

  @UiThread
  public doctorTeamListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lv_income = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv_income'", LoadMoreListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    // The description string only feeds the error message ButterKnife raises when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onClick'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    viewTvAccount = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched,
    // then forwards the clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    target.searchLine = Utils.findRequiredViewAsType(source, R.id.search_line, "field 'searchLine'", LinearLayout.class);
    // tv_baseright is looked up only for its click; no field on the target receives this view.
    view = Utils.findRequiredView(source, R.id.tv_baseright, "method 'onClick'");
    viewTvBaseright = view;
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
    // A second unbind fails here instead of dereferencing the views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_income = null;
    target.swipeRefreshLayout = null;
    target.nodata = null;
    target.tvAccount = null;
    target.rlAccount = null;
    target.searchLine = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    viewTvAccount.setOnClickListener(null);
    viewTvAccount = null;
    viewTvBaseright.setOnClickListener(null);
    viewTvBaseright = null;

    this.target = null;
  }
}
