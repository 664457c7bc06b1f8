/*
 * Binds the seachline and tvBaseright fields of a Checksummary to views found in a source view,
 * and clears them again on unbind.
 */
package com.example.administrator.guangjia.theaterWork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class Checksummary_ViewBinding<T extends Checksummary> implements Unbinder {
  protected T target;

  @UiThread
  public Checksummary_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.seachline = Utils.findRequiredViewAsType(source, R.id.seachline, "field 'seachline'", LinearLayout.class);
    target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.seachline = null;
    target.tvBaseright = null;

    this.target = null;
  }
}
