/*
 * Binds the three views of AddPersonnelTaskActivity into its fields by id and clears them again on
 * unbind. The constructor fails if any view is missing or is of another type. unbind may run only
 * once and throws IllegalStateException on a second call.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class AddPersonnelTaskActivity_ViewBinding<T extends AddPersonnelTaskActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddPersonnelTaskActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_taskName, "field 'mTvTaskName'", TextView.class);
    target.mTvTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_taskNum, "field 'mTvTaskNum'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTaskName = null;
    target.mTvTaskNum = null;
    target.mBtnSubmit = null;

    // Clearing target is what makes a second unbind throw.
    this.target = null;
  }
}
