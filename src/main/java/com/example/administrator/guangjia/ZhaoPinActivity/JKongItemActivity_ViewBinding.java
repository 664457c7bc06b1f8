/*
 * Wires the views of a JKongItemActivity layout into that activity's fields and later releases
 * them. The constructor looks up five required views in the given source view and assigns them, so
 * it must run after the layout is inflated. unbind clears the same fields, drops the target and
 * may be called only once.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

public class JKongItemActivity_ViewBinding<T extends JKongItemActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JKongItemActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    // The field lv_income takes the view whose id is lv, cast to LoadMoreListView. A view of
    // another type fails the lookup.
    target.lv_income = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv_income'", LoadMoreListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseright = null;
    target.headRelative = null;
    target.lv_income = null;
    target.swipeRefreshLayout = null;
    target.nodata = null;

    this.target = null;
  }
}
