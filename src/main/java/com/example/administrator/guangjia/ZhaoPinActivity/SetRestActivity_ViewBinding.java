/*
 * Attaches SetRestActivity's two TextViews from the inflated layout and clears them in unbind. No
 * listeners are set here, because the activity registers its own in setListener. Calling unbind a
 * second time throws IllegalStateException.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class SetRestActivity_ViewBinding<T extends SetRestActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SetRestActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if tv_selectTime is missing from source or is not a TextView.
    target.mTvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_selectTime, "field 'mTvSelectTime'", TextView.class);
    target.mTvSetRest = Utils.findRequiredViewAsType(source, R.id.tv_setRest, "field 'mTvSetRest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSelectTime = null;
    target.mTvSetRest = null;

    this.target = null;
  }
}
