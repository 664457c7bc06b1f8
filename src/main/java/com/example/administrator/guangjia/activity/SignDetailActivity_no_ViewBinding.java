/*
 * Assigns the lv1 and tvBaseright fields of a SignDetailActivity_no from views found under a
 * source view, and nulls them again on unbind.
 */
package com.example.administrator.guangjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

public class SignDetailActivity_no_ViewBinding<T extends SignDetailActivity_no> implements Unbinder {
  protected T target;

  @UiThread
  public SignDetailActivity_no_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.lv1 = Utils.findRequiredViewAsType(source, R.id.lv1, "field 'lv1'", LoadMoreListView.class);
    target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv1 = null;
    target.tvBaseright = null;

    this.target = null;
  }
}
