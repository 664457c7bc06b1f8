/*
 * Binds three views found under a given root view onto the fields of a Chaxunzhanqu target, and
 * clears them again on unbind. The constructor must run first. unbind may be called only once,
 * because a second call finds the target already cleared and throws.
 */
package com.example.administrator.guangjia.workTask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class Chaxunzhanqu_ViewBinding<T extends Chaxunzhanqu> implements Unbinder {
  protected T target;

  @UiThread
  public Chaxunzhanqu_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // text names the field in that error.
    target.tvAllsend = Utils.findRequiredViewAsType(source, R.id.tv_allsend, "field 'tvAllsend'", TextView.class);
    target.tvAlldel = Utils.findRequiredViewAsType(source, R.id.tv_alldel, "field 'tvAlldel'", TextView.class);
    target.lineLineset = Utils.findRequiredViewAsType(source, R.id.line_lineset, "field 'lineLineset'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAllsend = null;
    target.tvAlldel = null;
    target.lineLineset = null;

    this.target = null;
  }
}
