/*
 * Connects the activity's annotated fields to views found in a source view and routes tv_baseright
 * clicks to its no-argument onClick. unbind clears the same fields and that view's listener, so
 * the activity no longer holds the views. Each lookup names its field so that a missing view can
 * be reported. A second unbind fails because the target is already gone.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class expenseProportActivity_ViewBinding<T extends expenseProportActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_baseright view so that unbind can remove its click listener.
   */
  private View view2131821217;

  @UiThread
  public expenseProportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.riqi = Utils.findRequiredViewAsType(source, R.id.riqi, "field 'riqi'", TextView.class);
    target.radioMonth = Utils.findRequiredViewAsType(source, R.id.radio_month, "field 'radioMonth'", TextView.class);
    target.radioTime = Utils.findRequiredViewAsType(source, R.id.radio_time, "field 'radioTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    view2131821217 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since the target reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.riqi = null;
    target.radioMonth = null;
    target.radioTime = null;
    target.tvBaseright = null;
    target.startTime = null;
    target.endTime = null;

    view2131821217.setOnClickListener(null);
    view2131821217 = null;

    this.target = null;
  }
}
