/*
 * Fills MyWallActivity's annotated fields: the constructor looks up each id in source and casts
 * the view into the matching field, and unbind clears them all along with the target reference.
 * ButterKnife.bind(this) in MyWallActivity creates it. findRequiredViewAsType throws when an id is
 * missing or the view has a different type, naming the field in its message.
 */
package com.example.administrator.guangjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class MyWallActivity_ViewBinding<T extends MyWallActivity> implements Unbinder {
  /**
   * Non-null while bound; null marks that unbind has already run.
   */
  protected T target;

  @UiThread
  public MyWallActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.zsy = Utils.findRequiredViewAsType(source, R.id.zsy, "field 'zsy'", TextView.class);
    target.basegz = Utils.findRequiredViewAsType(source, R.id.basegz, "field 'basegz'", TextView.class);
    target.yhdgz = Utils.findRequiredViewAsType(source, R.id.yhdgz, "field 'yhdgz'", TextView.class);
    target.tc = Utils.findRequiredViewAsType(source, R.id.tc, "field 'tc'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.myhb = Utils.findRequiredViewAsType(source, R.id.myhb, "field 'myhb'", TextView.class);
    target.kouchu = Utils.findRequiredViewAsType(source, R.id.kouchu, "field 'kouchu'", TextView.class);
    target.lineBase = Utils.findRequiredViewAsType(source, R.id.line_base, "field 'lineBase'", LinearLayout.class);
    target.lineKouchu = Utils.findRequiredViewAsType(source, R.id.line_kouchu, "field 'lineKouchu'", LinearLayout.class);
    target.rw = Utils.findRequiredViewAsType(source, R.id.myrw, "field 'rw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the activity's references to the views once bindings are released.
    target.zsy = null;
    target.basegz = null;
    target.yhdgz = null;
    target.tc = null;
    target.textView = null;
    target.myhb = null;
    target.kouchu = null;
    target.lineBase = null;
    target.lineKouchu = null;
    target.rw = null;

    this.target = null;
  }
}
