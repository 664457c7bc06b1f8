/*
 * ButterKnife view binding: the constructor assigns the four annotated views of ClearActivity from
 * the inflated layout, and unbind nulls them.
 */
package com.example.administrator.guangjia.Yishawn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class ClearActivity_ViewBinding<T extends ClearActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClearActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has the wrong type, so
    // layout changes fail here at bind time.
    target.listview1 = Utils.findRequiredViewAsType(source, R.id.listview1, "field 'listview1'", ListView.class);
    target.listview2 = Utils.findRequiredViewAsType(source, R.id.listview2, "field 'listview2'", ListView.class);
    target.edSs = Utils.findRequiredViewAsType(source, R.id.ed_ss, "field 'edSs'", EditText.class);
    target.ss = Utils.findRequiredViewAsType(source, R.id.ss, "field 'ss'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview1 = null;
    target.listview2 = null;
    target.edSs = null;
    target.ss = null;

    this.target = null;
  }
}
