/*
 * Connects the ivBaseleft, gofinish and mJiQiao fields of TaskDetailActivity to views looked up by
 * id in a source view, requiring each one and casting it to ImageView or TextView; gofinish is
 * bound from the finfish id. unbind sets those fields and its target to null, and a repeated call
 * throws IllegalStateException.
 */
package com.example.administrator.guangjia.workTask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class TaskDetailActivity_ViewBinding<T extends TaskDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TaskDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.gofinish = Utils.findRequiredViewAsType(source, R.id.finfish, "field 'gofinish'", TextView.class);
    target.mJiQiao = Utils.findRequiredViewAsType(source, R.id.tv_jiqiao, "field 'mJiQiao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBaseleft = null;
    target.gofinish = null;
    target.mJiQiao = null;

    this.target = null;
  }
}
