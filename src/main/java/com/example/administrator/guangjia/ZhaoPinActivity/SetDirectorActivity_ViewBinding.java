/*
 * Wires SetDirectorActivity to its layout: it fills mTvName and sends clicks from three views
 * (ll_selector, btn_set, btn_cancel) to the one btClick handler, wrapping each in a
 * DebouncingOnClickListener. The constructor needs the activity's layout to exist already, because
 * every lookup is required. unbind detaches the listeners, drops the view references and the
 * target, and may run only once.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class SetDirectorActivity_ViewBinding<T extends SetDirectorActivity> implements Unbinder {
  protected T target;

  /**
   * Each clicked view is kept in a field only so unbind can remove its listener later.
   */
  private View view2131821736;

  private View view2131822279;

  private View view2131822280;

  @UiThread
  public SetDirectorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    View view;
    // findRequiredView throws if source has no view with this id. The description string tells the
    // error which method needed the view.
    view = Utils.findRequiredView(source, R.id.ll_selector, "method 'btClick'");
    view2131821736 = view;
    // All three listeners call the same btClick, so the target tells the sources apart by the View
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set, "method 'btClick'");
    view2131822279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'btClick'");
    view2131822280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;

    view2131821736.setOnClickListener(null);
    view2131821736 = null;
    view2131822279.setOnClickListener(null);
    view2131822279 = null;
    view2131822280.setOnClickListener(null);
    view2131822280 = null;

    this.target = null;
  }
}
