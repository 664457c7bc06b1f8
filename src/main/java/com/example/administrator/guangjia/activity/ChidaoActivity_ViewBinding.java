/*
 * Finds ChidaoActivity's edReason and post views in a view tree, assigns them to its fields, and
 * clears them again on unbind.
 */
package com.example.administrator.guangjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class ChidaoActivity_ViewBinding<T extends ChidaoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChidaoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Looks up each id under source and casts it to the given class; the quoted field name labels
    // the error if the view is missing.
    target.edReason = Utils.findRequiredViewAsType(source, R.id.ed_reason, "field 'edReason'", EditText.class);
    target.post = Utils.findRequiredViewAsType(source, R.id.post, "field 'post'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edReason = null;
    target.post = null;

    this.target = null;
  }
}
