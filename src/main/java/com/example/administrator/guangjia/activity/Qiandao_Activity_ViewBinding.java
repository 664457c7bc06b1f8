/*
 * Binds each widget field of a Qiandao_Activity to its view in a given layout and later clears
 * them. The constructor looks up fifteen views by id, casts each to TextView or Button and stores
 * them on the target. unbind nulls the same fields and then its own reference, so it can succeed
 * only once per binding.
 */
package com.example.administrator.guangjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class Qiandao_Activity_ViewBinding<T extends Qiandao_Activity> implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public Qiandao_Activity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the expected class; the quoted field name only
    // appears in the error raised when it does not.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.zbqd = Utils.findRequiredViewAsType(source, R.id.zbqd, "field 'zbqd'", TextView.class);
    target.zbqdTime = Utils.findRequiredViewAsType(source, R.id.zbqd_time, "field 'zbqdTime'", TextView.class);
    target.btnZbqd = Utils.findRequiredViewAsType(source, R.id.btn_zbqd, "field 'btnZbqd'", Button.class);
    target.zbqt = Utils.findRequiredViewAsType(source, R.id.zbqt, "field 'zbqt'", TextView.class);
    target.zbqtTime = Utils.findRequiredViewAsType(source, R.id.zbqt_time, "field 'zbqtTime'", TextView.class);
    target.btnZbqt = Utils.findRequiredViewAsType(source, R.id.btn_zbqt, "field 'btnZbqt'", Button.class);
    target.wbqd = Utils.findRequiredViewAsType(source, R.id.wbqd, "field 'wbqd'", TextView.class);
    target.wbqdTime = Utils.findRequiredViewAsType(source, R.id.wbqd_time, "field 'wbqdTime'", TextView.class);
    target.btnWbqd = Utils.findRequiredViewAsType(source, R.id.btn_wbqd, "field 'btnWbqd'", Button.class);
    target.wbqt = Utils.findRequiredViewAsType(source, R.id.wbqt, "field 'wbqt'", TextView.class);
    target.wbqtTime = Utils.findRequiredViewAsType(source, R.id.wbqt_time, "field 'wbqtTime'", TextView.class);
    target.btnWbqt = Utils.findRequiredViewAsType(source, R.id.btn_wbqt, "field 'btnWbqt'", Button.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.address = null;
    target.zbqd = null;
    target.zbqdTime = null;
    target.btnZbqd = null;
    target.zbqt = null;
    target.zbqtTime = null;
    target.btnZbqt = null;
    target.wbqd = null;
    target.wbqdTime = null;
    target.btnWbqd = null;
    target.wbqt = null;
    target.wbqtTime = null;
    target.btnWbqt = null;
    target.help = null;

    // Dropping the reference arms the check above for any later call and stops the binding from
    // holding the activity.
    this.target = null;
  }
}
