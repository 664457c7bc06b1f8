/*
 * Binds the three view fields of TaskDetailActivity2 to views found by id in a source view, and
 * releases them again. The constructor fills nodata, lv_income and swipeRefreshLayout, each looked
 * up as a required view and cast to the field's type. unbind sets those fields and its own target
 * to null, so a second unbind call throws IllegalStateException.
 */
package com.example.administrator.guangjia.workTask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

public class TaskDetailActivity2_ViewBinding<T extends TaskDetailActivity2> implements Unbinder {
  protected T target;

  @UiThread
  public TaskDetailActivity2_ViewBinding(T target, View source) {
    this.target = target;

    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    target.lv_income = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv_income'", LoadMoreListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nodata = null;
    target.lv_income = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
