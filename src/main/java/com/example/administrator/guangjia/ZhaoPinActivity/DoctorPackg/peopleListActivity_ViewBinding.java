/*
 * Connects the peopleListActivity layout to the activity: each bound field is filled from the root
 * view by id. The account label and the title's right button both forward clicks to onClick.
 * Lookups throw when an id is missing or its view has another type, so the layout must already be
 * set when this runs. unbind reverses everything exactly once by clearing the fields, tvBaseright
 * included, and removing both listeners.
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

public class peopleListActivity_ViewBinding<T extends peopleListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as a sign that it has already been
   * called.
   */
  protected T target;

  private View viewTvAccount;

  private View viewTvBaseright;

  @UiThread
  public peopleListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lv_income = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv_income'", LoadMoreListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onClick'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    viewTvAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    target.searchLine = Utils.findRequiredViewAsType(source, R.id.search_line, "field 'searchLine'", LinearLayout.class);
    // This view is used twice: it is cast into tvBaseright, whose text onClick reads to choose the
    // list mode, and it is also wired to onClick.
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    viewTvBaseright = view;
    // Extra clicks that arrive before the current click has been dispatched are ignored; the
    // clicked view is then passed to target.onClick.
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
    // Prevents a second unbind from touching views that have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_income = null;
    target.swipeRefreshLayout = null;
    target.nodata = null;
    target.tvAccount = null;
    target.rlAccount = null;
    target.searchLine = null;
    target.tvBaseright = null;

    // The listeners are removed before the references are dropped, so the views stop holding the
    // target captured by the anonymous listeners.
    viewTvAccount.setOnClickListener(null);
    viewTvAccount = null;
    viewTvBaseright.setOnClickListener(null);
    viewTvBaseright = null;

    this.target = null;
  }
}
