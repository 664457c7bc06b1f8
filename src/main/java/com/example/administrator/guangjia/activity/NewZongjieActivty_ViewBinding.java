/*
 * Finds the four row views and the save button in the given root view and stores them in the
 * target activity's fields. unbind clears those fields again and can run only once.
 */
package com.example.administrator.guangjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class NewZongjieActivty_ViewBinding<T extends NewZongjieActivty> implements Unbinder {
  protected T target;

  @UiThread
  public NewZongjieActivty_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup: the id must exist in the layout and be a TextView, and the quoted field
    // name identifies the field if it does not.
    target.tvSwt = Utils.findRequiredViewAsType(source, R.id.tv_swt, "field 'tvSwt'", TextView.class);
    target.tvWt = Utils.findRequiredViewAsType(source, R.id.tv_wt, "field 'tvWt'", TextView.class);
    target.tvXxcl = Utils.findRequiredViewAsType(source, R.id.tv_xxcl, "field 'tvXxcl'", TextView.class);
    target.tvXdgw = Utils.findRequiredViewAsType(source, R.id.tv_xdgw, "field 'tvXdgw'", TextView.class);
    target.sava = Utils.findRequiredViewAsType(source, R.id.sava, "field 'sava'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSwt = null;
    target.tvWt = null;
    target.tvXxcl = null;
    target.tvXdgw = null;
    target.sava = null;

    // Clearing target is what lets the check above detect a repeated call.
    this.target = null;
  }
}
