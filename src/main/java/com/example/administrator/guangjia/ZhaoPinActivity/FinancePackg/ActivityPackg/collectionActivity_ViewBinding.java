/*
 * Binds collectionActivity's views by id and routes clicks on tv_account and tv_baseright to its
 * onClick. Each required view must exist in the inflated layout, and unbind clears the fields and
 * listeners and may be called only once.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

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

public class collectionActivity_ViewBinding<T extends collectionActivity> implements Unbinder {
  protected T target;

  private View tvAccountView;

  private View tvBaseRightView;

  @UiThread
  public collectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has a different type,
    // naming the field in the message.
    target.lv_income = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv_income'", LoadMoreListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    View view;
    // tv_account is both a bound field and a click source, so the view is kept to detach its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onClick'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    tvAccountView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap opens
    // BankAcountActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    target.searchLine = Utils.findRequiredViewAsType(source, R.id.search_line, "field 'searchLine'", LinearLayout.class);
    // tv_baseright has no field in the activity; it is looked up only to attach the click handler
    // and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_baseright, "method 'onClick'");
    tvBaseRightView = view;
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
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_income = null;
    target.swipeRefreshLayout = null;
    target.nodata = null;
    target.tvAccount = null;
    target.rlAccount = null;
    target.searchLine = null;

    tvAccountView.setOnClickListener(null);
    tvAccountView = null;
    tvBaseRightView.setOnClickListener(null);
    tvBaseRightView = null;

    this.target = null;
  }
}
