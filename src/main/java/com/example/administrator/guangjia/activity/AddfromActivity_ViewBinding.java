/*
 * Binds and clears the five view fields of `AddfromActivity` by layout id. The constructor assigns
 * each field with a type-checked lookup. `unbind` nulls them and then the target, so a second
 * unbind throws.
 */
package com.example.administrator.guangjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class AddfromActivity_ViewBinding<T extends AddfromActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddfromActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class raises an exception naming the quoted field.
    target.radioGroupButton0 = Utils.findRequiredViewAsType(source, R.id.radioGroupButton0, "field 'radioGroupButton0'", RadioButton.class);
    target.radioGroupButton1 = Utils.findRequiredViewAsType(source, R.id.radioGroupButton1, "field 'radioGroupButton1'", RadioButton.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    target.shouming = Utils.findRequiredViewAsType(source, R.id.shouming, "field 'shouming'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioGroupButton0 = null;
    target.radioGroupButton1 = null;
    target.radioGroup1 = null;
    target.shouming = null;
    target.edName = null;

    // Dropping the target is what makes a later `unbind` throw.
    this.target = null;
  }
}
