/*
 * ButterKnife binding for RenwuBossGetzyActivity. The constructor looks up each required view by
 * id in source and stores it in the activity field. unbind() nulls those fields.
 */
package com.example.administrator.guangjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class RenwuBossGetzyActivity_ViewBinding<T extends RenwuBossGetzyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RenwuBossGetzyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listview1 = Utils.findRequiredViewAsType(source, R.id.listview1, "field 'listview1'", ListView.class);
    target.listview2 = Utils.findRequiredViewAsType(source, R.id.listview2, "field 'listview2'", ListView.class);
    target.edSs = Utils.findRequiredViewAsType(source, R.id.ed_ss, "field 'edSs'", EditText.class);
    target.ss = Utils.findRequiredViewAsType(source, R.id.ss, "field 'ss'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview1 = null;
    target.listview2 = null;
    target.edSs = null;
    target.ss = null;

    this.target = null;
  }
}
