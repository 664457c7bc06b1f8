/*
 * Connects the tv_baseright view of a PersonnelDetialActivity to its no-argument onClick() through
 * a debouncing listener. The view is kept in a field so unbind can detach that listener later.
 */
package com.example.administrator.guangjia.theaterWork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class PersonnelDetialActivity_ViewBinding<T extends PersonnelDetialActivity> implements Unbinder {
  protected T target;

  private View view2131821217;

  @UiThread
  public PersonnelDetialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_baseright, "method 'onClick'");
    view2131821217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null at its end, so any later call fails here before any
    // view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // The listener is removed first because it captures the final target and would otherwise still
    // call onClick after unbinding.
    view2131821217.setOnClickListener(null);
    view2131821217 = null;

    this.target = null;
  }
}
