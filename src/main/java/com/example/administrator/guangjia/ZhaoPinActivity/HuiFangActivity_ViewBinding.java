/*
 * Butter Knife binding for HuiFangActivity: the constructor looks up the required RadioGroup and
 * commit button in source, assigns the field and routes button clicks through a debouncing
 * listener to btClick. unbind undoes both and may run only once.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class HuiFangActivity_ViewBinding<T extends HuiFangActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131821027;

  @UiThread
  public HuiFangActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRgDays = Utils.findRequiredViewAsType(source, R.id.rg_days, "field 'mRgDays'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'btClick'");
    view2131821027 = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRgDays = null;

    view2131821027.setOnClickListener(null);
    view2131821027 = null;

    this.target = null;
  }
}
